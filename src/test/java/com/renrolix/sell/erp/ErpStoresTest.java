package com.renrolix.sell.erp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.erp.storesmanage.AddStoreActivity;
import com.renrolix.sell.ui.erp.storesmanage.AddStorehouseActivity;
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
 * Job 35: physical stores of the ERP basic data (StoresManageListActivity, AddStoreActivity) and a
 * storehouse of its own (AddStorehouseActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ErpStoresTest {
    private ErpBasicData app;

    @Before
    public void signIn() {
        app = new ErpBasicData();
    }

    private List<Store.Rec> mine(String table) {
        String id = String.valueOf(app.user.id);
        return app.server.store().table(table).where(r -> id.equals(J.str(r.data, "owner_id")));
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AddStoreActivity newStore(StoresManageListActivity list) {
        click(list, R.id.img_add_store);
        Intent i = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddStoreActivity.class, i).setup().get();
    }

    private void fill(AddStoreActivity a, String name, String code) {
        type(a, R.id.et_store_name, name);
        type(a, R.id.et_store_code, code);
        // what the location picker leaves
        type(a, R.id.et_store_location, "人民广场");
        type(a, R.id.et_store_address, "南京东路1号");
        type(a, R.id.et_store_contact_name, "李四");
        type(a, R.id.et_store_contact_phone, "13500000000");
        type(a, R.id.et_store_contact_email, "store@example.com");
        type(a, R.id.et_store_contact_qq, "10001");
        type(a, R.id.et_store_contact_wechat, "lisi");
    }

    @Test
    public void addTwoStoresAndAStorehouse() throws Exception {
        StoresManageListActivity list = Robolectric.buildActivity(StoresManageListActivity.class).setup().get();
        AddStoreActivity first = newStore(list);
        fill(first, "南京路店", "MD001");
        click(first, R.id.tv_save);
        TestBackend.waitUntil(first::isFinishing);

        AddStoreActivity second = newStore(list);
        fill(second, "淮海路店", "MD002");
        ((android.widget.CheckBox) second.findViewById(R.id.cb_store_house)).setChecked(true);
        ErpBasicData.fillHouse(second, "淮海路仓", "CK002", "王五", "13500000001", "house@example.com", "10002", "wangwu");
        click(second, R.id.tv_save);
        TestBackend.waitUntil(second::isFinishing);

        AddStorehouseActivity house = Robolectric.buildActivity(AddStorehouseActivity.class,
                new Intent(SellApplication.getInstance(), AddStorehouseActivity.class).putExtra("storeinfo", "")).setup().get();
        ErpBasicData.fillHouse(house, "总仓", "CK001", "赵六", "13500000002", "main@example.com", "10003", "zhaoliu");
        click(house, R.id.tv_save);
        TestBackend.waitUntil(house::isFinishing);

        assertEquals(2, mine("erp_stores").size());
        assertEquals(2, mine("erp_warehouses").size());
        StoresManageListActivity again = Robolectric.buildActivity(StoresManageListActivity.class).setup().get();
        final RecyclerView rv = (RecyclerView) again.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void aStoreNameIsTakenOnce() throws Exception {
        StoresManageListActivity list = Robolectric.buildActivity(StoresManageListActivity.class).setup().get();
        AddStoreActivity first = newStore(list);
        fill(first, "徐家汇店", "MD101");
        click(first, R.id.tv_save);
        TestBackend.waitUntil(first::isFinishing);
        AddStoreActivity again = newStore(list);
        fill(again, "徐家汇店", "MD102");
        click(again, R.id.tv_save);
        TestBackend.waitUntil(() -> "门店名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mine("erp_stores").size());
    }
}
