/*
 * Tests ERP physical stores and storehouses. Before each test, ErpBasicData signs in a new account
 * and opens the ERP tab and its basic-data menu. Tests open list screens by label with app.open
 * and follow each activity a tap starts with ErpBasicData.follow. Forms are filled by setting
 * their text fields directly, and the location field is filled by driving LocationSeekActivity by
 * hand and handing back its result. Results are checked in erp_stores and erp_warehouses rows
 * whose owner_id is the signed-in user, and on the list and detail screens.
 */
package com.renrolix.sell.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.erp.storesmanage.AddStoreActivity;
import com.renrolix.sell.ui.goods.LocationSeekActivity;
import com.renrolix.sell.ui.erp.storesmanage.AddStorehouseActivity;
import com.renrolix.sell.ui.erp.storesmanage.StoreHouseActivity;
import com.renrolix.sell.ui.erp.storesmanage.StoresManageListActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Physical stores of the ERP basic data (StoresManageListActivity, AddStoreActivity) and a
 * storehouse of its own (AddStorehouseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ErpStoresTest {
    /**
     * Built in signIn already on the basic-data menu, so app.open can tap its labels.
     */
    private ErpBasicData app;

    @Before
    public void signIn() {
        app = new ErpBasicData().erpTab().menu();
    }

    /**
     * The table's rows whose owner_id is the signed-in user's id.
     */
    private List<Store.Rec> mine(String table) {
        String id = String.valueOf(app.user.id);
        return app.server.store().table(table).where(r -> id.equals(J.str(r.data, "owner_id")));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the tap runs the work queued on the main thread, such as
     * activity starts and toasts, before the next step.
     */
    private static void click(Activity a, int id) {
        TestBackend.tap(a.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The add button on the list starts the store form, which is followed from the list's started
     * activities.
     */
    private AddStoreActivity newStore(StoresManageListActivity list) {
        click(list, R.id.img_add_store);
        return ErpBasicData.follow(list, AddStoreActivity.class);
    }

    private void fill(AddStoreActivity a, String name, String code) throws Exception {
        type(a, R.id.et_store_name, name);
        type(a, R.id.et_store_code, code);
        // The place is picked before the address is typed. pickPlace already checks the location
        // field it fills.
        pickPlace(a);
        type(a, R.id.et_store_address, "南京东路1号");
        type(a, R.id.et_store_contact_name, "李四");
        type(a, R.id.et_store_contact_phone, "13500000000");
        type(a, R.id.et_store_contact_email, "store@example.com");
        type(a, R.id.et_store_contact_qq, "10001");
        type(a, R.id.et_store_contact_wechat, "lisi");
    }

    /** Picks the second place of the map's list on the location picker the form opens. */
    private static void pickPlace(AddStoreActivity a) throws Exception {
        click(a, R.id.ll_contact_location);
        // Reads the intent the form started for the picker, skipping any other starts.
        Intent asked = ErpBasicData.started(a, LocationSeekActivity.class);
        LocationSeekActivity seek = Robolectric.buildActivity(LocationSeekActivity.class, asked).setup().get();
        RecyclerView rows = (RecyclerView) seek.findViewById(R.id.recyclerView);
        // Row index 1 is read next, so the wait needs more than one row laid out.
        TestBackend.waitUntil(() -> rows.isShown() && rows.getChildCount() > 1);
        String place = ((TextView) rows.getChildAt(1).findViewById(R.id.tv_location_seek)).getText().toString();
        // The row is tapped by its shown text rather than by position.
        TestBackend.tapText(rows, place);
        click(seek, R.id.tv_location_seek_ok);
        // Hands the picker's result back to the form as if it had returned.
        shadowOf(a).receiveResult(asked, shadowOf(seek).getResultCode(), shadowOf(seek).getResultIntent());
        assertEquals(place, ((TextView) a.findViewById(R.id.et_store_location)).getText().toString());
    }

    @Test
    public void addTwoStoresAndAStorehouse() throws Exception {
        StoresManageListActivity list = app.open("门店列表", StoresManageListActivity.class);
        AddStoreActivity first = newStore(list);
        fill(first, "南京路店", "MD001");
        click(first, R.id.tv_save);
        // A form that saved finishes itself, so isFinishing marks a successful save.
        TestBackend.waitUntil(first::isFinishing);

        AddStoreActivity second = newStore(list);
        fill(second, "淮海路店", "MD002");
        // Ticking cb_store_house makes the store keep a storehouse of its own. Its fields are then
        // filled with fillHouse, because they share the storehouse form's ids.
        click(second, R.id.cb_store_house);
        ErpBasicData.fillHouse(second, "淮海路仓", "CK002", "王五", "13500000001", "house@example.com", "10002", "wangwu");
        click(second, R.id.tv_save);
        TestBackend.waitUntil(second::isFinishing);

        StoreHouseActivity houses = app.open("仓库列表", StoreHouseActivity.class);
        click(houses, R.id.img_add_store);
        AddStorehouseActivity house = ErpBasicData.follow(houses, AddStorehouseActivity.class);
        ErpBasicData.fillHouse(house, "总仓", "CK001", "赵六", "13500000002", "main@example.com", "10003", "zhaoliu");
        click(house, R.id.tv_save);
        TestBackend.waitUntil(house::isFinishing);

        // Two stores, and two storehouses: the one made with the second store, and 总仓 added from
        // 仓库列表.
        assertEquals(2, mine("erp_stores").size());
        assertEquals(2, mine("erp_warehouses").size());
        StoresManageListActivity again = app.open("门店列表", StoresManageListActivity.class);
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerView);
        // The reopened list lays out one child for each saved store.
        TestBackend.waitUntil(() -> rv.isShown() && rv.getChildCount() == 2);

        // a tap on a store's name opens its details, with the place's region as its location
        TestBackend.tapText(rv, "南京路店");
        AddStoreActivity detail = ErpBasicData.follow(again, AddStoreActivity.class);
        TextView name = (TextView) detail.findViewById(R.id.et_store_name);
        TestBackend.waitUntil(() -> "南京路店".equals(name.getText().toString()));
        // The same AddStoreActivity opens in detail mode, titled 门店详情.
        assertEquals("门店详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        String location = ((TextView) detail.findViewById(R.id.et_store_location)).getText().toString();
        // The location text is the assertion message, so a failure shows what the field held.
        assertTrue(location, location.startsWith("浙江省"));
    }

    @Test
    public void aStoreNameIsTakenOnce() throws Exception {
        StoresManageListActivity list = app.open("门店列表", StoresManageListActivity.class);
        AddStoreActivity first = newStore(list);
        fill(first, "徐家汇店", "MD101");
        click(first, R.id.tv_save);
        TestBackend.waitUntil(first::isFinishing);
        AddStoreActivity again = newStore(list);
        fill(again, "徐家汇店", "MD102");
        click(again, R.id.tv_save);
        // The second form reuses the first store's name with a new code and is refused with this
        // toast.
        TestBackend.waitUntil(() -> "门店名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        // Only the first store was saved.
        assertEquals(1, mine("erp_stores").size());
    }

    @Test
    public void theNextPageOfStoresKeepsTheListWhereItWas() throws Exception {
        // Eleven stores, one more than the first page of ten that the wait below expects.
        for (int k = 1; k <= 11; k++) {
            Store.Rec r = new Store.Rec();
            r.data.addProperty("owner_id", String.valueOf(app.user.id));
            r.data.addProperty("store_name", "门店" + k);
            r.data.addProperty("store_number", "MD" + k);
            app.server.store().table("erp_stores").add(r);
        }
        StoresManageListActivity list = app.open("门店列表", StoresManageListActivity.class);
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter().getItemCount() == 10);
        // a pull up at the end of the list loads the next page below the rows already seen
        rv.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        int seen = ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition();
        View frame = (View) rv.getParent();
        TestBackend.pull(frame, false);
        // The pull loads the eleventh store onto the list.
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        shadowOf(Looper.getMainLooper()).idle();
        // seen must be above 0 to show the list really was scrolled; otherwise a jump back to the
        // top would go unnoticed.
        assertTrue("seen " + seen, seen > 0);
        // After the next page is appended, the first visible row is the same one as before the
        // pull.
        assertEquals(seen, ((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
