package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.order.OrderTestShop.idle;
import static com.renrolix.sell.order.OrderTestShop.row;
import static com.renrolix.sell.order.OrderTestShop.shown;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.fragment.OrderGoingFragment;
import com.renrolix.sell.ui.order.OrderDeliverActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.ui.order.OrderSearchActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 15, orders: the seller's order list by state, shipping an order with an express company and
 * number, and finding an order by its number.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
        // the shop's common express company, as the express settings screen leaves it
        Store.Rec e = s.server.store().table("common_express").add(new Store.Rec());
        e.data.addProperty("shop_id", String.valueOf(s.shop.id));
        e.data.addProperty("name", "中通快递");
    }

    /** The order manage screen as the home grid's "售卖订单" opens it. */
    private OrderManageActivity open() {
        Intent i = new Intent(SellApplication.getInstance(), OrderManageActivity.class).putExtra("orderState", "NOT_PAID");
        return Robolectric.buildActivity(OrderManageActivity.class, i).setup().get();
    }

    private static OrderGoingFragment going(OrderManageActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderGoingFragment) return (OrderGoingFragment) f;
        }
        throw new AssertionError("no going fragment");
    }

    /** The list of the "in progress" tab whose order_status is status. */
    private static RecyclerView list(OrderManageActivity a, String status) {
        for (Fragment f : going(a).getChildFragmentManager().getFragments()) {
            if (f != null && status.equals(f.getArguments().getString("order_status"))) {
                return (RecyclerView) f.getView().findViewById(R.id.order_manage_recycler);
            }
        }
        throw new AssertionError("no list " + status);
    }

    /** Taps the index-th of the small tabs (待付款, 待发货/待核销, 已发货). */
    private static TextView tab(OrderManageActivity a, int index) {
        ViewGroup tabs = (ViewGroup) going(a).getView().findViewById(R.id.small_options1);
        return (TextView) tabs.getChildAt(index);
    }

    @Test
    public void twoOrdersToShipOneShippedTheOtherFoundByNumber() throws Exception {
        final String first = s.order("纯棉T恤", "59.00", "2", "张三", "13900000001");
        final String second = s.order("遮阳帽", "20.00", "1", "李四", "13900000002");
        final OrderManageActivity a = open();
        tab(a, 1).performClick();
        TestBackend.waitUntil(() -> count(list(a, "PAID")) == 2);
        assertEquals("待发货/待核销(2)", tab(a, 1).getText().toString());
        RecyclerView paid = list(a, "PAID");
        assertEquals("订单编号:" + first, text(row(paid, 0), R.id.order_num));
        assertEquals("订单编号:" + second, text(row(paid, 1), R.id.order_num));

        // ship the first one with the shop's express company and a number
        shown(paid, 0).findViewById(R.id.order_deliver).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(first, next.getStringExtra("orderid"));
        final OrderDeliverActivity d = Robolectric.buildActivity(OrderDeliverActivity.class, next).setup().get();
        TestBackend.waitUntil(() -> "中通快递".equals(((TextView) d.findViewById(R.id.tv_express)).getText().toString())
                && "张三".equals(((TextView) d.findViewById(R.id.tv_order_name)).getText().toString()));
        ((EditText) d.findViewById(R.id.edit_input_num)).setText("ZT10086");
        d.findViewById(R.id.bt_deliver).performClick();
        TestBackend.waitUntil(d::isFinishing);
        Store.Rec shipped = s.row("trades", first);
        assertEquals("WAIT_BUYER_CONFIRM_GOODS", J.str(shipped.data, "status"));
        assertEquals("中通快递", J.str(shipped.data, "delivery_name"));
        assertEquals("ZT10086", J.str(shipped.data, "tracking_number"));

        // it moves from "to ship" to "shipped"
        tab(a, 2).performClick();
        TestBackend.waitUntil(() -> count(list(a, "SEND")) == 1 && count(list(a, "PAID")) == 1);
        assertEquals("订单编号:" + first, text(row(list(a, "SEND"), 0), R.id.order_num));
        assertEquals("订单编号:" + second, text(row(list(a, "PAID"), 0), R.id.order_num));

        // search finds the other one by its number
        a.findViewById(R.id.search).performClick();
        final OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.order_num_edit)).setText(second);
        search.findViewById(R.id.order_num_search).performClick();
        TestBackend.waitUntil(() -> count((RecyclerView) search.findViewById(R.id.order_ft_recycler)) == 1);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.order_ft_recycler);
        assertEquals("订单编号:" + second, text(row(found, 0), R.id.order_num));
        assertEquals("待发货", text(row(found, 0), R.id.order_state));
    }

    @Test
    public void noShippingWithoutANumberAndUnpaidOrdersStayUnderToPay() throws Exception {
        final String paid = s.order("保温杯", "35.00", "1", "王五", "13900000003");
        s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id), "item_title", "雨伞",
                "price", "25.00", "real_name", "赵六", "mobile", "13900000004", "address", "上海", "paid", "false");
        final OrderManageActivity a = open();
        TestBackend.waitUntil(() -> count(list(a, "WAIT_PAYING")) == 1 && count(list(a, "PAID")) == 1
                && count(list(a, "SEND")) == 0);
        assertEquals("待付款", text(row(list(a, "WAIT_PAYING"), 0), R.id.order_state));

        Intent i = new Intent(SellApplication.getInstance(), OrderDeliverActivity.class).putExtra("orderid", paid);
        final OrderDeliverActivity d = Robolectric.buildActivity(OrderDeliverActivity.class, i).setup().get();
        TestBackend.waitUntil(() -> "中通快递".equals(((TextView) d.findViewById(R.id.tv_express)).getText().toString()));
        d.findViewById(R.id.bt_deliver).performClick();
        idle();
        assertEquals("您还未填写快递单号呢，请完善~", ShadowToast.getTextOfLatestToast());
        assertTrue(!d.isFinishing());
        assertEquals("WAIT_SELLER_SEND_GOODS", J.str(s.row("trades", paid).data, "status"));
    }
}
