package com.renrolix.sell.market;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.market.QianJianMangDetailsActivity;
import com.renrolix.sell.ui.market.QianJiaoMangMainActivity;

import backend.J;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The deduction-activity list ("抵扣活动") shows the running promotions and a row opens its details. */
@RunWith(RobolectricTestRunner.class)
public class DeductionDetailsReachTest {

    @Test
    public void aRunningPromotionIsListedAndOpensTheDetails() throws Exception {
        Store store = TestBackend.get().store();
        Store.Shop shop = new Store.Shop();
        shop.title = "抵扣测试店";
        TestBackend.signIn(new Store.User(), shop);
        Store.Rec sale = new Store.Rec();
        sale.data.addProperty("shop_id", String.valueOf(shop.id));
        sale.data.addProperty("name", "周末抵扣");
        sale.data.addProperty("start_time", J.time(System.currentTimeMillis() - 60000));
        sale.data.addProperty("end_time", J.time(System.currentTimeMillis() + 3600000));
        sale.data.add("items", new JsonArray());
        sale.data.addProperty("additional", "");
        store.table("limit_discounts").add(sale);

        QianJiaoMangMainActivity main = Robolectric.buildActivity(QianJiaoMangMainActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) main.findViewById(R.id.time_limit_recycler);
        TestBackend.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        assertEquals("周末抵扣", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());

        rv.getChildAt(0).findViewById(R.id.linear_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(QianJianMangDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
