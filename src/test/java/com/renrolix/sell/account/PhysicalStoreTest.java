package com.renrolix.sell.account;

import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.order.OrderTestShop.idle;
import static com.renrolix.sell.order.OrderTestShop.row;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.order.OrderTestShop;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.ui.realstore.RealStoreAddActivity;
import com.renrolix.sell.ui.realstore.RealStoreListActivity;
import com.renrolix.sell.ui.realstore.SelectStoreActivity;
import com.renrolix.sell.ui.user.AddChildIdActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.view.ActionBar;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 31: physical stores. The Mine tab's store list and add form (address from the map picker),
 * and the store picker of the sub-account form, fed by the company's stores on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalStoreTest {

    /** A shopkeeper of a company that owns the shop and two more stores; the Mine tab open. */
    private static View mineTab(OrderTestShop s) throws Exception {
        s.user.companyId = 900000 + s.user.id;
        s.shop.companyId = s.user.companyId;
        for (String[] st : new String[][]{{"林记水果城西店", "文二路 12 号"}, {"林记茶铺湖滨店", "平海路 3 号"}}) {
            Store.Shop shop = new Store.Shop();
            shop.title = st[0];
            shop.address = st[1];
            shop.companyId = s.user.companyId;
            s.server.store().shops.add(shop);
        }
        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home.findViewById(R.id.tab_mine).performClick();
        idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment) {
                // the tab keeps the company of the account for the store calls
                TestBackend.waitUntil(() -> String.valueOf(s.user.companyId).equals(
                        SellApplication.getACache().getAsString("company_id")));
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static <T extends Activity> T follow(View from, Class<T> screen) throws Exception {
        from.performClick();
        idle();
        Activity a = (Activity) from.getContext();
        return Robolectric.buildActivity(screen, Account.waitForStart(a, screen)).setup().get();
    }

    private static void clickBarText(Activity a, String label) {
        ViewGroup bar = (ViewGroup) a.findViewById(R.id.action_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View v = bar.getChildAt(i);
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " on the action bar");
    }

    /** A bound row of the picker, by store name. */
    private static View storeRow(RecyclerView rv, String name) {
        for (int i = 0; i < count(rv); i++) {
            View r = row(rv, i);
            if (name.equals(text(r, R.id.goodsInfo))) return r;
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    private static AddChildIdActivity subAccountForm(View mine) throws Exception {
        ChildIdSettingActivity subs = follow(mine.findViewById(R.id.ll_setting_child_id), ChildIdSettingActivity.class);
        return follow(subs.findViewById(R.id.img_add), AddChildIdActivity.class);
    }

    /** Opens the store picker from the form, as the form asks for it, with the company's three stores. */
    private static SelectStoreActivity openPicker(AddChildIdActivity form, Intent[] asked) throws Exception {
        Account.click(form, R.id.ll_store);
        asked[0] = Account.waitForStart(form, SelectStoreActivity.class);
        SelectStoreActivity pick = Robolectric.buildActivity(SelectStoreActivity.class, asked[0]).setup().get();
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(stores) == 3);
        return pick;
    }

    @Test
    public void addAStoreWithAMapAddressAndGiveASubAccountAStore() throws Exception {
        OrderTestShop s = new OrderTestShop();
        View mine = mineTab(s);

        RealStoreListActivity list = follow(mine.findViewById(R.id.ll_add_store), RealStoreListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals(4, count(rows));
        assertEquals("1", text(row(rows, 0), R.id.tv_name));
        clickBarText(list, "新增");
        RealStoreAddActivity add = Robolectric.buildActivity(RealStoreAddActivity.class,
                Account.waitForStart(list, RealStoreAddActivity.class)).setup().get();
        add.findViewById(R.id.frame).performClick();
        PoiInfo place = new PoiInfo();
        place.name = "西湖文化广场";
        shadowOf(add).receiveResult(Account.waitForStart(add, BaiduMapPoiActivity.class), 2001,
                new Intent().putExtra("PoiItem", place));
        assertEquals("西湖文化广场", text(add.findViewById(android.R.id.content), R.id.et_address));

        AddChildIdActivity form = subAccountForm(mine);
        Intent[] asked = new Intent[1];
        SelectStoreActivity pick = openPicker(form, asked);
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.recyclerview);
        assertEquals("平海路 3 号", text(storeRow(stores, "林记茶铺湖滨店"), R.id.goods_price));
        storeRow(stores, "林记水果城西店").findViewById(R.id.frame_all).performClick();
        pick.findViewById(R.id.tv_ok).performClick();

        assertTrue(pick.isFinishing());
        assertEquals(1000, shadowOf(pick).getResultCode());
        shadowOf(form).receiveResult(asked[0], 1000, shadowOf(pick).getResultIntent());
        assertEquals("共 1 家", text(form.findViewById(android.R.id.content), R.id.tv_store));
        assertEquals("林记水果城西店", text(form.findViewById(R.id.ll_add_view), R.id.tv_name));
    }

    @Test
    public void nothingPickedLeavesNoStoreAndASearchNarrowsThePicker() throws Exception {
        AddChildIdActivity form = subAccountForm(mineTab(new OrderTestShop()));
        View content = form.findViewById(android.R.id.content);
        Intent[] asked = new Intent[1];
        SelectStoreActivity pick = openPicker(form, asked);
        Account.click(pick, R.id.tv_ok);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
        shadowOf(form).receiveResult(asked[0], Activity.RESULT_CANCELED, null);
        assertEquals("共 0 家", text(content, R.id.tv_store));

        pick = openPicker(form, asked);
        ((ActionBar) pick.findViewById(R.id.action_bar)).getRightImageView().performClick();
        idle();
        Dialog search = ShadowDialog.getLatestDialog();
        EditText box = (EditText) search.findViewById(R.id.edit_search);
        box.setText("茶铺");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> count(found) == 1);
        row(found, 0).findViewById(R.id.frame_all).performClick();
        search.findViewById(R.id.tv_ok).performClick();
        idle();
        Account.click(pick, R.id.tv_ok);
        shadowOf(form).receiveResult(asked[0], shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("共 1 家", text(content, R.id.tv_store));
        assertEquals("林记茶铺湖滨店", text(form.findViewById(R.id.ll_add_view), R.id.tv_name));

        // the picker opens again with the store of the form checked; checking the rest checks 全选
        pick = openPicker(form, asked);
        RecyclerView again = (RecyclerView) pick.findViewById(R.id.recyclerview);
        assertTrue(((CheckBox) storeRow(again, "林记茶铺湖滨店").findViewById(R.id.cb_check)).isChecked());
        CheckBox all = (CheckBox) pick.findViewById(R.id.id_cb_select_parent);
        storeRow(again, "林记水果城西店").findViewById(R.id.frame_all).performClick();
        assertFalse(all.isChecked());
        storeRow(again, "订单测试店").findViewById(R.id.cb_check).performClick();
        assertTrue(all.isChecked());
    }
}
