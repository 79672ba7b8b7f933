package com.renrolix.sell.erp;

import static com.renrolix.sell.erp.ErpBasicData.child;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.erp.storesmanage.StoresManageListActivity;
import com.renrolix.sell.ui.fragment.ERPBasicDataFragment;
import com.renrolix.sell.ui.fragment.ERPFragment;
import com.renrolix.sell.ui.fragment.ERPMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ERP screens are reached from the signed-in home: its ERP tab shows the work bench (ERPMainFragment),
 * whose menu opens the basic data (ERPBasicDataFragment) and from there the store list.
 */
@RunWith(RobolectricTestRunner.class)
public class ErpTabTest {

    @Test
    public void theErpTabLeadsToTheStoreList() throws Exception {
        ErpBasicData app = new ErpBasicData().erpTab();
        ERPFragment erp = app.erp;
        assertTrue(erp != null && erp.isVisible());
        ERPMainFragment bench = child(erp, ERPMainFragment.class);
        RecyclerView grid = (RecyclerView) bench.getView().findViewById(R.id.recyclerview);
        assertEquals(9, grid.getAdapter().getItemCount());

        ERPBasicDataFragment basic = app.menu().basic;
        assertTrue(basic.isVisible() && bench.isHidden());
        app.open("门店列表", StoresManageListActivity.class);
    }
}
