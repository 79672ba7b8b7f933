package com.renrolix.sell.erp;

import static com.renrolix.sell.erp.ErpBasicData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.erp.storesmanage.AddStorehouseActivity;
import com.renrolix.sell.ui.erp.storesmanage.StoreHouseActivity;
import com.renrolix.sell.ui.fragment.ErpWarehouseListFregment;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The storehouse list (StoreHouseActivity), its tabs 独立仓库 (warehouse_type "1") and
 * 门店仓库 ("0"), and its add icon (AddStorehouseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class StoreHouseTest {
    private ErpBasicData app;
    private StoreHouseActivity houses;

    /** Signs a new account in and opens 仓库列表 from the ERP tab's basic data. */
    @Before
    public void openStoreHouses() {
        app = new ErpBasicData().erpTab().menu();
        houses = app.open("仓库列表", StoreHouseActivity.class);
        idle();
    }

    /** The list of the visible tab. */
    private RecyclerView shown() {
        for (Fragment f : houses.getSupportFragmentManager().getFragments()) {
            if (f instanceof ErpWarehouseListFregment && f.isVisible()) {
                return (RecyclerView) f.getView().findViewById(R.id.goods_manage_sale);
            }
        }
        throw new AssertionError("no list shown");
    }

    private static String name(RecyclerView rv, int position) throws Exception {
        return ((TextView) TestBackend.row(rv, position).findViewById(R.id.tv_warehouse_name)).getText().toString();
    }

    /** Taps the add icon, fills the form and saves; returns the form. */
    private AddStorehouseActivity add(boolean independent, String name, String number) throws Exception {
        TestBackend.tap(houses.findViewById(R.id.img_add_store));
        idle();
        AddStorehouseActivity a = ErpBasicData.follow(houses, AddStorehouseActivity.class);
        assertEquals("新增仓库", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        if (independent) {
            TestBackend.tap(a.findViewById(R.id.cb_store_house));
        }
        ErpBasicData.fillHouse(a, name, number, "赵六", "13700000000", "house@example.com", "10003", "zhaoliu");
        TestBackend.tap(a.findViewById(R.id.tv_save));
        idle();
        return a;
    }

    @Test
    public void savedStorehousesAreListedUnderTheirType() throws Exception {
        RecyclerView independent = shown();
        // the form's box left alone saves a storehouse of a store, which this tab does not list
        AddStorehouseActivity ofStore = add(false, "门店仓", "CK003");
        TestBackend.waitUntil(ofStore::isFinishing);
        TestBackend.waitUntil(() -> says(houses.findViewById(R.id.fremLayout), "暂无独立仓库"));

        AddStorehouseActivity first = add(true, "总仓", "CK001");
        TestBackend.waitUntil(first::isFinishing);
        TestBackend.waitUntil(() -> independent.getAdapter().getItemCount() == 1);
        AddStorehouseActivity second = add(true, "北仓", "CK002");
        TestBackend.waitUntil(second::isFinishing);
        TestBackend.waitUntil(() -> independent.getAdapter().getItemCount() == 2);
        assertEquals("总仓", name(independent, 0));
        assertEquals("北仓", name(independent, 1));
        assertEquals("赵六", ((TextView) TestBackend.row(independent, 0).findViewById(R.id.tv_name)).getText().toString());
        TestBackend.waitUntil(() -> !says(houses.findViewById(R.id.fremLayout), "暂无独立仓库"));

        TestBackend.tap(((ViewGroup) houses.findViewById(R.id.options)).getChildAt(1));
        idle();
        RecyclerView stores = shown();
        TestBackend.waitUntil(() -> stores.getAdapter().getItemCount() == 1);
        assertEquals("门店仓", name(stores, 0));
    }

    /** A pull on the list's frame: downwards refreshes, upwards at the end loads the next page. */
    private void pull(boolean down) {
        RecyclerView rv = shown();
        rv.scrollToPosition(down ? 0 : rv.getAdapter().getItemCount() - 1);
        idle();
        TestBackend.pull((View) rv.getParent(), down);
    }

    @Test
    public void theListPagesByTenAndARefusedSaveLeavesItAsItWas() throws Exception {
        for (int k = 1; k <= 11; k++) {
            Store.Rec w = new Store.Rec();
            w.data.addProperty("owner_id", String.valueOf(app.user.id));
            w.data.addProperty("warehouse_type", "1");
            w.data.addProperty("warehouse_name", "仓" + k);
            w.data.addProperty("warehouse_number", "CK" + k);
            app.server.store().table("erp_warehouses").add(w);
        }
        // the list opened again shows the first page
        houses = app.open("仓库列表", StoreHouseActivity.class);
        RecyclerView rv = shown();
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter().getItemCount() == 10);
        pull(false);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 11);
        assertEquals("仓11", name(rv, 10));
        // past the end the rows stay and a toast says so
        pull(false);
        TestBackend.waitUntil(() -> "没有数据了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, rv.getAdapter().getItemCount());
        // a refresh starts again from page 1 instead of adding to the rows
        pull(true);
        TestBackend.waitUntil(() -> rv.getAdapter().getItemCount() == 10);

        // a storehouse number already taken is refused: the form stays open and the list unchanged
        AddStorehouseActivity taken = add(true, "重号仓", "CK3");
        TestBackend.waitUntil(() -> "添加失败，请重试~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(taken.isFinishing());
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    @Test
    public void theSearchIconFindsStorehousesOfBothTypesByName() throws Exception {
        TestBackend.waitUntil(add(true, "总仓", "CK001")::isFinishing);
        TestBackend.waitUntil(add(false, "门店仓", "CK002")::isFinishing);
        TestBackend.tap(houses.findViewById(R.id.img_search_store));
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView found = (RecyclerView) d.findViewById(R.id.recyclerview);
        search(d, "仓");
        TestBackend.waitUntil(() -> found.isShown() && found.getAdapter() != null && found.getAdapter().getItemCount() == 2);
        search(d, "总");
        TestBackend.waitUntil(() -> found.isShown() && found.getAdapter().getItemCount() == 1);
        assertEquals("总仓", name(found, 0));
        // a row taken opens the storehouse form, as a row of the list does
        TestBackend.tapText(found, "总仓");
        assertTrue(ErpBasicData.started(houses, AddStorehouseActivity.class) != null);
        // a name that matches nothing says so instead of keeping the last rows
        search(d, "西仓");
        TestBackend.waitUntil(() -> says(d.findViewById(R.id.loading_fv), "暂无数据") && !found.isShown());
    }

    /** Types words into the search dialog's field and presses the keyboard's search key. */
    private static void search(Dialog d, String words) {
        EditText edit = (EditText) d.findViewById(R.id.edit_search);
        assertTrue("the search field is not shown", edit.isShown());
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Whether a shown view under v says text (the list's no-data panel). */
    private static boolean says(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                if (says(((ViewGroup) v).getChildAt(k), text)) return true;
            }
        }
        return false;
    }
}
