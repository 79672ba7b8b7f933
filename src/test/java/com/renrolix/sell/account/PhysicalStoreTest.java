/*
 * Drives the physical-store screens through a signed-in test account and checks what they show
 * against shops placed in the test backend's store. Each test first builds a company of three
 * shops with mineTab, then walks from the Mine tab to the store list or the sub-account form.
 * openPicker reports the intent that started the picker through a one-slot array. The tests later
 * pass that intent, with the picker's result, to receiveResult, so the form updates as it would
 * when the picker closes.
 */
package com.renrolix.sell.account;

import static com.renrolix.sell.order.OrderTestShop.count;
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
import android.widget.ListView;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.MainMineFragment;
import com.renrolix.sell.ui.map.BaiduMapPoiActivity;
import com.renrolix.sell.ui.realstore.RealStoreAddActivity;
import com.renrolix.sell.ui.realstore.RealStoreListActivity;
import com.renrolix.sell.ui.realstore.SelectStoreActivity;
import com.renrolix.sell.ui.user.AddChildIdActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;
import com.renrolix.sell.view.ActionBar;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Physical stores. The Mine tab's store list and add form (address from the map picker),
 * and the store picker of the sub-account form, fed by the company's stores on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicalStoreTest {

    /**
     * A shopkeeper of a company that owns the shop 林记总店 and two more stores, signed in on the
     * login screen; the Mine tab open.
     */
    private static View mineTab() throws Exception {
        BackendServer server = TestBackend.get();
        Store.User user = new Store.User();
        Store.Shop own = new Store.Shop();
        own.title = "林记总店";
        own.address = "人民路 1 号";
        // The company id follows the size of the store's user list, e.g. 900004 when four users
        // are stored, so a later call made after more users are added gets another company.
        user.companyId = 900000 + server.store().users.size();
        own.companyId = user.companyId;
        // Only these two shops are added to the store here; the shop 林记总店 goes to
        // TestBackend.signIn with the user.
        for (String[] st : new String[][]{{"林记水果城西店", "文二路 12 号"}, {"林记茶铺湖滨店", "平海路 3 号"}}) {
            Store.Shop shop = new Store.Shop();
            shop.title = st[0];
            shop.address = st[1];
            shop.companyId = user.companyId;
            server.store().shops.add(shop);
        }
        MainActivity2 home = TestBackend.signIn(user, own);
        TestBackend.tap(home.findViewById(R.id.tab_mine));
        // The tab's fragment is found by type among the home's fragments, because the Mine tab
        // adds no view id of its own to look up.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMineFragment) {
                // the tab keeps the company of the account for the store calls
                TestBackend.waitUntil(() -> String.valueOf(user.companyId).equals(
                        SellApplication.getACache().getAsString("company_id")));
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The shown row of the picker with that store name. */
    private static View storeRow(RecyclerView rv, String name) {
        // Only rows the RecyclerView has laid out are searched, so a store scrolled out of view is
        // reported as missing.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (name.equals(text(r, R.id.goodsInfo))) return r;
        }
        throw new AssertionError("no " + name + " in the picker");
    }

    /**
     * Reaches the sub-account form in two steps: 用户管理 on the Mine tab opens the sub-account list,
     * and its add button opens the form.
     */
    private static AddChildIdActivity subAccountForm(View mine) throws Exception {
        ChildIdSettingActivity subs = Account.follow(mine, "用户管理", ChildIdSettingActivity.class);
        return Account.follow(subs.findViewById(R.id.img_add), AddChildIdActivity.class);
    }

    /** Opens the store picker from the form, as the form asks for it, with the company's three stores. */
    private static SelectStoreActivity openPicker(AddChildIdActivity form, Intent[] asked) throws Exception {
        Account.tap(form, R.id.ll_store);
        // The intent is kept for the caller, which must hand it back with the picker's result so
        // the form takes that result as the answer to its own request.
        asked[0] = Account.waitForStart(form, SelectStoreActivity.class);
        SelectStoreActivity pick = Robolectric.buildActivity(SelectStoreActivity.class, asked[0]).setup().get();
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.recyclerview);
        // Three rows means the picker has loaded all of the company's stores: the two added in
        // mineTab and 林记总店.
        TestBackend.waitUntil(() -> stores.isShown() && stores.getChildCount() == 3);
        return pick;
    }

    @Test
    public void addAStoreWithAMapAddressAndGiveASubAccountAStore() throws Exception {
        View mine = mineTab();

        RealStoreListActivity list = Account.follow(mine, "添加实体店铺", RealStoreListActivity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        assertEquals(4, count(rows));
        assertEquals("1", text(rows.getChildAt(0), R.id.tv_name));
        RealStoreAddActivity add = Account.follow(list.findViewById(R.id.action_bar), "新增", RealStoreAddActivity.class);
        // The frame starts the map picker for a result; a tap on the address field alone is not
        // used.
        TestBackend.tap(add.findViewById(R.id.frame));
        Intent asked = Account.waitForStart(add, BaiduMapPoiActivity.class);
        BaiduMapPoiActivity map = Robolectric.buildActivity(BaiduMapPoiActivity.class, asked).setup().get();
        ListView places = (ListView) map.findViewById(R.id.listview);
        // More than one row is awaited because the place is taken from the second row, index 1.
        TestBackend.waitUntil(() -> places.isShown() && places.getChildCount() > 1);
        String place = text(places.getChildAt(1), R.id.tv_location_seek);
        TestBackend.tapText(places, place);
        Account.tap(map, R.id.tv_location_seek_ok);
        // The map screen's result goes back to the add form by hand, and the form must then show
        // the picked place as its address.
        shadowOf(add).receiveResult(asked, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals(place, text(add.findViewById(android.R.id.content), R.id.et_address));

        AddChildIdActivity form = subAccountForm(mine);
        Intent[] picked = new Intent[1];
        SelectStoreActivity pick = openPicker(form, picked);
        RecyclerView stores = (RecyclerView) pick.findViewById(R.id.recyclerview);
        // goods_price is the row's view that shows the store's address.
        assertEquals("平海路 3 号", text(storeRow(stores, "林记茶铺湖滨店"), R.id.goods_price));
        TestBackend.tapText(stores, "林记水果城西店");
        Account.tap(pick, R.id.tv_ok);

        assertTrue(pick.isFinishing());
        // The picker closes with result code 1000 when stores are picked, and the form is handed
        // that same code.
        assertEquals(1000, shadowOf(pick).getResultCode());
        shadowOf(form).receiveResult(picked[0], 1000, shadowOf(pick).getResultIntent());
        assertEquals("共 1 家", text(form.findViewById(android.R.id.content), R.id.tv_store));
        assertEquals("林记水果城西店", text(form.findViewById(R.id.ll_add_view), R.id.tv_name));
    }

    @Test
    public void nothingPickedLeavesNoStoreAndASearchNarrowsThePicker() throws Exception {
        AddChildIdActivity form = subAccountForm(mineTab());
        View content = form.findViewById(android.R.id.content);
        Intent[] asked = new Intent[1];
        SelectStoreActivity pick = openPicker(form, asked);
        // Confirming with nothing checked makes the picker close as cancelled.
        Account.tap(pick, R.id.tv_ok);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
        // A cancelled result carries no intent, so null is passed, and the form must then count
        // zero stores.
        shadowOf(form).receiveResult(asked[0], Activity.RESULT_CANCELED, null);
        assertEquals("共 0 家", text(content, R.id.tv_store));

        pick = openPicker(form, asked);
        // The search opens as a dialog from the action bar's right image, and the test takes the
        // latest dialog shown.
        TestBackend.tap(((ActionBar) pick.findViewById(R.id.action_bar)).getRightImageView());
        Dialog search = ShadowDialog.getLatestDialog();
        EditText box = (EditText) search.findViewById(R.id.edit_search);
        box.setText("茶铺");
        // The search runs on the keyboard's search action, not on typing, so the text is set first
        // and the action sent after it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerview);
        // Only 林记茶铺湖滨店 contains 茶铺, so the search narrows the list to one row.
        TestBackend.waitUntil(() -> found.isShown() && found.getChildCount() == 1);
        TestBackend.tapText(found, "林记茶铺湖滨店");
        TestBackend.tap(search.findViewById(R.id.tv_ok));
        Account.tap(pick, R.id.tv_ok);
        shadowOf(form).receiveResult(asked[0], shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("共 1 家", text(content, R.id.tv_store));
        assertEquals("林记茶铺湖滨店", text(form.findViewById(R.id.ll_add_view), R.id.tv_name));

        // the picker opens again with the store of the form checked; checking the rest checks 全选
        pick = openPicker(form, asked);
        RecyclerView again = (RecyclerView) pick.findViewById(R.id.recyclerview);
        assertTrue(((CheckBox) storeRow(again, "林记茶铺湖滨店").findViewById(R.id.cb_check)).isChecked());
        CheckBox all = (CheckBox) pick.findViewById(R.id.id_cb_select_parent);
        // With one of three stores checked from the last visit, tapping a second leaves 全选
        // unchecked.
        TestBackend.tapText(again, "林记水果城西店");
        assertFalse(all.isChecked());
        // The checkbox itself is tapped here rather than the row, and checking this last store
        // checks 全选.
        TestBackend.tap(storeRow(again, "林记总店").findViewById(R.id.cb_check));
        assertTrue(all.isChecked());
    }

    @Test
    public void theStoreSearchTakesSelectAllBeforeASearch() throws Exception {
        SelectStoreActivity pick = openPicker(subAccountForm(mineTab()), new Intent[1]);
        TestBackend.tap(((ActionBar) pick.findViewById(R.id.action_bar)).getRightImageView());
        Dialog search = ShadowDialog.getLatestDialog();
        // 全选 is checked before any search has filled the dialog's list.
        TestBackend.tap(search.findViewById(R.id.id_cb_select_parent));
        EditText box = (EditText) search.findViewById(R.id.edit_search);
        box.setText("茶铺");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.recyclerview);
        // The test passes when the search still narrows the list to one row after 全选 was checked
        // on an empty list.
        TestBackend.waitUntil(() -> found.isShown() && found.getChildCount() == 1);
    }
}
