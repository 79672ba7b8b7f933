package com.renrolix.sell.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.erp.storesmanage.StoresManageListActivity;
import com.renrolix.sell.ui.fragment.ERPBasicDataFragment;
import com.renrolix.sell.ui.fragment.ERPFragment;
import com.renrolix.sell.ui.fragment.ERPMainFragment;

import backend.BackendServer;
import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 35-37 are reached from the signed-in home: its ERP tab shows the work bench (ERPMainFragment),
 * whose menu opens the basic data (ERPBasicDataFragment) and from there the store list.
 */
@RunWith(RobolectricTestRunner.class)
public class ErpTabTest {

    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void theErpTabLeadsToTheStoreList() throws Exception {
        BackendServer server = TestBackend.get();
        Store.User user = new Store.User();
        user.mobile = "134" + (10000000 + server.store().users.size());
        server.store().users.add(user);
        SellApplication.getACache().put("user_token", server.store().newSession(user, "").token);

        MainActivity2 home = Robolectric.buildActivity(MainActivity2.class).setup().get();
        home.findViewById(R.id.tab_erp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ERPFragment erp = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ERPFragment) erp = (ERPFragment) f;
        }
        assertTrue(erp != null && erp.isVisible());
        ERPMainFragment bench = child(erp, ERPMainFragment.class);
        RecyclerView grid = (RecyclerView) bench.getView().findViewById(R.id.recyclerview);
        assertEquals(9, grid.getAdapter().getItemCount());

        bench.getView().findViewById(R.id.img_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ERPBasicDataFragment basic = child(erp, ERPBasicDataFragment.class);
        assertTrue(basic.isVisible() && bench.isHidden());
        basic.onClick("门店列表");
        Intent started = shadowOf(home).getNextStartedActivity();
        while (started != null && !StoresManageListActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(home).getNextStartedActivity();
        }
        assertTrue(started != null);
    }
}
