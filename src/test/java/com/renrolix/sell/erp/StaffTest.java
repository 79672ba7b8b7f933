/*
 * Exercises the staff list's role filter and the screens reached beside it. openRoles taps the
 * title, expects a showing ManagerDialog and waits for its five role rows. arrow reads which
 * drawable resource sits to the right of the title, so the tests can see it point up while the
 * dialog is open and down once it closes. The first test also opens the add-staff screen and the
 * shopping-guide list from the basic-data menu. The second test checks that a role chosen once is
 * the only one marked when the dialog reopens, and that closing the dialog without a choice keeps
 * the title.
 */
package com.renrolix.sell.erp;

import static com.renrolix.sell.erp.ErpBasicData.click;
import static com.renrolix.sell.erp.ErpBasicData.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.erp.adapter.ShoppingGuideAdapter;
import com.renrolix.sell.ui.erp.manager.AddStaffActivity;
import com.renrolix.sell.ui.erp.manager.ShoppingGuideActivity;
import com.renrolix.sell.ui.erp.manager.StaffManagerActivity;
import com.renrolix.sell.ui.erp.utils.ManagerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The staff list with its role filter dialog, the add-staff screen, and the shopping-guide list.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    private static int arrow(Activity a) {
        // getCompoundDrawables returns left, top, right and bottom, so index 2 is the drawable to
        // the right of the text; its shadow gives the resource id it was created from.
        return shadowOf(((TextView) a.findViewById(R.id.tv_title)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    /** Taps the title and returns the role rows of the dialog it opens. */
    private static RecyclerView openRoles(Activity a) throws Exception {
        click(a.findViewById(R.id.tv_title));
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog must be a showing ManagerDialog, so a tap that opened nothing fails
        // here.
        assertTrue(d instanceof ManagerDialog && d.isShowing());
        RecyclerView rv = (RecyclerView) d.findViewById(R.id.spinner_recycle);
        // Five role rows must exist as child views before callers index rows 0 to 4.
        TestBackend.waitUntil(() -> rv.isShown() && rv.getChildCount() == 5);
        return rv;
    }

    @Test
    public void staffRolesAddAndShoppingGuides() throws Exception {
        ErpBasicData app = new ErpBasicData().erpTab().menu();
        StaffManagerActivity staff = app.open("员工管理", StaffManagerActivity.class);
        // Before any choice the title reads 全部 with the down arrow.
        assertEquals("全部", ((TextView) staff.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.icon_money_down, arrow(staff));
        RecyclerView roles = openRoles(staff);
        assertEquals(R.drawable.icon_money_up, arrow(staff));
        // Row 2 is 采购员; taking it writes that name into the title, closes the dialog and turns the
        // arrow back down.
        assertEquals("采购员", ((TextView) TestBackend.row(roles, 2).findViewById(R.id.dialog_item_tv)).getText().toString());
        click(TestBackend.row(roles, 2).findViewById(R.id.dialog_item_ll));
        assertEquals("采购员", ((TextView) staff.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.drawable.icon_money_down, arrow(staff));

        // The add icon starts AddStaffActivity, which must not finish itself on start.
        click(staff.findViewById(R.id.img_add_store));
        assertFalse(follow(staff, AddStaffActivity.class).isFinishing());
        // The back view finishes the staff list itself.
        click(staff.findViewById(R.id.img_back));
        assertTrue(staff.isFinishing());

        ShoppingGuideActivity guides = app.open("导购员管理", ShoppingGuideActivity.class);
        RecyclerView list = (RecyclerView) guides.findViewById(R.id.recyclerView);
        // the adapter is handed no list, so the screen shows no rows
        assertTrue(list.getAdapter() instanceof ShoppingGuideAdapter);
        assertEquals(0, list.getAdapter().getItemCount());
        click(guides.findViewById(R.id.img_back));
        assertTrue(guides.isFinishing());
    }

    @Test
    public void reopeningMarksTheCachedRoleOnly() throws Exception {
        StaffManagerActivity staff = new ErpBasicData().erpTab().menu().open("员工管理", StaffManagerActivity.class);
        // Row 4 is taken first; openRoles then taps the title again, so the rows are read from the
        // dialog opened second.
        click(TestBackend.row(openRoles(staff), 4).findViewById(R.id.dialog_item_ll));
        RecyclerView roles = openRoles(staff);
        // Only row 4 shows its mark: for i from 0 to 3 the check expects the image not visible,
        // and for i equal to 4 it expects it visible.
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 4, TestBackend.row(roles, i).findViewById(R.id.dialog_item_iv).getVisibility() == View.VISIBLE);
        }
        // a tap on the dialog's own area closes it and leaves the title as it was
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_content));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The title still reads 仓库管理员, the row-4 role taken above, and the arrow has turned back
        // down.
        assertEquals("仓库管理员", ((TextView) staff.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(R.drawable.icon_money_down, arrow(staff));
    }
}
