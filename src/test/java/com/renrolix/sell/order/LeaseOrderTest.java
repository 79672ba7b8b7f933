package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.order.OrderTestShop.row;
import static com.renrolix.sell.order.OrderTestShop.shown;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.adapter.RentOrderAdapter2;
import com.renrolix.sell.ui.order.LeaseOrderDetailActivity;
import com.renrolix.sell.ui.order.RentOrderManageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16, lease orders: a lease in progress in the lease order list, and its detail with the rent
 * per day, the deposit and the rental fee so far.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseOrderTest {
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    private String leaseStarted(String title, String rent, String deposit, String buyer) throws Exception {
        String trade = OrderTestShop.number(s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id),
                "goods_type", "LEASE_POSTPAID", "item_title", title, "rent", rent, "deposit", deposit,
                "real_name", buyer, "mobile", "13900000009", "address", "广州市天河路1号"));
        s.seller("chenggou.trade.delivery", "orderid", trade, "expressname", "顺丰速运", "trackingnumber", "SF" + trade);
        s.seller("chenggou.trade.confirm", "tradeid", trade);
        return trade;
    }

    @Test
    public void aLeaseInProgressShowsItsRentAndDeposit() throws Exception {
        final String camera = leaseStarted("单反相机", "30.00", "2000.00", "王五");
        leaseStarted("帐篷", "15.00", "300.00", "赵六");
        final RentOrderManageActivity a = Robolectric.buildActivity(RentOrderManageActivity.class,
                new Intent(SellApplication.getInstance(), RentOrderManageActivity.class)).setup().get();
        ((ViewGroup) a.findViewById(R.id.options)).getChildAt(1).performClick();   // 租赁中
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> list.getAdapter() instanceof RentOrderAdapter2 && count(list) == 2);
        View row = null;
        for (int i = 0; i < 2; i++) {
            View r = shown(list, i);
            if (text(r, R.id.tv_order_id).equals("订单编号：" + camera)) row = r;
        }
        assertEquals("租赁中", text(row, R.id.tv_status));
        assertEquals("￥30.00/天", text(row, R.id.goods_price));

        row.findViewById(R.id.linear_root).performClick();
        OrderTestShop.idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(camera, next.getStringExtra("orderid"));
        final LeaseOrderDetailActivity d = Robolectric.buildActivity(LeaseOrderDetailActivity.class, next).setup().get();
        final RecyclerView lines = (RecyclerView) d.findViewById(R.id.order_details_recycler);
        TestBackend.waitUntil(() -> count(lines) == 1 && "￥2000.00".equals(((TextView) d.findViewById(R.id.pay_num_second)).getText().toString()));
        View line = row(lines, 0);
        assertEquals("单反相机", text(line, R.id.goodsInfo));
        assertEquals("￥30.00/天", text(line, R.id.goods_price));
        // billing started today: one day's rent so far
        assertEquals("￥30.00(1天)", text(line, R.id.tv_price));
    }
}
