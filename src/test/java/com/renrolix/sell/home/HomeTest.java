package com.renrolix.sell.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.order.OrderTestShop;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.fragment.NotificationFragment;
import com.renrolix.sell.utils.JurisdictionUtils;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Jobs 7-9: the signed-in home, its figures, notifications and mine tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private static String text(View root, int id) {
        return OrderTestShop.text(root, id);
    }

    private static <T extends Fragment> T tab(MainActivity2 home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static OrderTestShop signedIn() {
        OrderTestShop s = new OrderTestShop();
        s.user.realName = "王店主";
        // a company owns the signed-in account and its shop
        s.user.companyId = 900000 + s.user.id;
        s.shop.companyId = s.user.companyId;
        JurisdictionUtils.clean(SellApplication.getInstance());
        return s;
    }

    @Test
    public void theHomeShowsTheFiguresOfTheShopsOrders() throws Exception {
        OrderTestShop s = signedIn();
        s.order("羊毛衫", "30.00", "1", "李四", "13900001111");
        s.order("围巾", "12.50", "2", "张三", "13900002222");

        ActivityController<MainActivity2> c = Robolectric.buildActivity(MainActivity2.class).setup();
        // the store tab loads the function menu and keeps the permissions it grants
        TestBackend.waitUntil(() -> JurisdictionUtils.isJurisdiction(SellApplication.getInstance(), "Fund_AllFunds"));
        c.pause().resume();
        MainActivity2 home = c.get();
        View tabData = home.findViewById(R.id.tab_data);
        assertEquals(View.VISIBLE, tabData.getVisibility());
        tabData.performClick();
        OrderTestShop.idle();
        View v = tab(home, com.renrolix.sell.ui.fragment.MainStoreNewFragment.class).getView();
        TestBackend.waitUntil(() -> "55.00".equals(text(v, R.id.tv_today_money)));
        assertEquals("2", text(v, R.id.tv_pay_order));
        assertEquals("55.00", text(v, R.id.tv_total_money));
        TestBackend.waitUntil(() -> "订单测试店".equals(text(v, R.id.tv_title)));
    }

    @Test
    public void notificationsAreListedAndMarkedRead() throws Exception {
        OrderTestShop s = signedIn();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home.findViewById(R.id.tab_notification).performClick();
        OrderTestShop.idle();
        View v = tab(home, NotificationFragment.class).getView();
        RecyclerView list = (RecyclerView) v.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> OrderTestShop.count(list) == 2);
        assertEquals("平台服务升级公告", text(OrderTestShop.row(list, 0), R.id.tv_notification_title));
        assertEquals("商户入驻须知", text(OrderTestShop.row(list, 1), R.id.tv_notification_title));
        TestBackend.waitUntil(() -> {
            java.util.Set<String> read = s.server.store().readAnnouncements.get(s.user.id);
            return read != null && read.size() == 2;
        });
    }

    @Test
    public void mineShowsTheUserAndTheShop() throws Exception {
        OrderTestShop s = signedIn();
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        OrderTestShop.idle();
        View v = tab(home, MainMineFragment.class).getView();
        TestBackend.waitUntil(() -> "王店主".equals(text(v, R.id.tv_user_name)));
        TestBackend.waitUntil(() -> "订单测试店".equals(text(v, R.id.tv_store_name)));
        assertEquals(s.user.mobile, text(v, R.id.tv_user_phone));
    }
}
