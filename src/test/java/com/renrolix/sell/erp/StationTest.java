/*
 * Drives the 岗位管理 screens opened from the ERP basic data: the station list, the add screen whose
 * tab row switches list pages, the add dialog, the detail screen and its staff list. tapRow taps a
 * bound row, or a view inside it, and then idles. pages collects the AddStationItemListFragment
 * instances in the add screen's fragment manager, and shown returns the one page not hidden. The
 * tests read each page's "arguments" string to tell which tab a page belongs to. That lets them
 * match a tab chosen, chosen again, or restored after recreate to its page.
 */
package com.renrolix.sell.erp;

import static com.renrolix.sell.erp.ErpBasicData.follow;
import static com.renrolix.sell.erp.ErpBasicData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.dialog.AddPersonalStationDialog;
import com.renrolix.sell.ui.erp.personnalmanage.AddStationActivity;
import com.renrolix.sell.ui.erp.personnalmanage.StationDetailActivity;
import com.renrolix.sell.ui.erp.personnalmanage.StationManageActivity;
import com.renrolix.sell.ui.erp.personnalmanage.StationStaffListActivity;
import com.renrolix.sell.ui.fragment.AddStationItemListFragment;
import com.renrolix.sell.view.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * The station screens of the ERP basic data (岗位管理), fixed rows without server calls.
 */
@RunWith(RobolectricTestRunner.class)
public class StationTest {

    private static void tapRow(View list, int position, int id) {
        RecyclerView rv = (RecyclerView) list;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so only rows
        // already bound can be tapped this way.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        // An id of 0 taps the whole row instead of a view inside it.
        TestBackend.tap((id == 0 ? row : row.findViewById(id)));
        idle();
    }

    private static List<AddStationItemListFragment> pages(AddStationActivity a) {
        List<AddStationItemListFragment> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Other fragments the manager holds are skipped; only station list pages are counted.
            if (f instanceof AddStationItemListFragment) out.add((AddStationItemListFragment) f);
        }
        return out;
    }

    private static AddStationItemListFragment shown(AddStationActivity a) {
        // Stays null when every page is hidden, and that null is what the caller gets.
        AddStationItemListFragment shown = null;
        for (AddStationItemListFragment f : pages(a)) {
            if (!f.isHidden()) {
                // A second page not hidden fails the test with this message.
                assertTrue("one page at a time", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void basicDataOpensTheStationsAndTheirScreens() {
        ErpBasicData app = new ErpBasicData().erpTab().menu();
        StationManageActivity manage = app.open("岗位管理", StationManageActivity.class);
        assertEquals("岗位管理", ((ActionBar) manage.findViewById(R.id.action_bar)).getTitleText());
        assertEquals(5, ((RecyclerView) manage.findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        TestBackend.tap(manage.findViewById(R.id.actionbar_right_view_click));
        AddStationActivity add = follow(manage, AddStationActivity.class);
        // The add screen opens on the page whose argument is "0".
        assertEquals("0", shown(add).getArguments().getString("arguments"));
        // Tapping tab 2 adds its page, so the manager then holds two, and the page shown carries
        // "2".
        tapRow(add.findViewById(R.id.recyclerview), 2, R.id.linear_root);
        assertEquals(2, pages(add).size());
        AddStationItemListFragment page = shown(add);
        assertEquals("2", page.getArguments().getString("arguments"));
        // Row 1 of the new page opens the AddPersonalStationDialog checked next.
        tapRow(page.getView().findViewById(R.id.recyclerview), 1, R.id.linear_root);
        AddPersonalStationDialog dialog = (AddPersonalStationDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView cells = (RecyclerView) dialog.findViewById(R.id.recyclerview);
        tapRow(cells, 1, R.id.cb_name);
        cells.setAdapter(cells.getAdapter()); // a fresh bind shows the flag the dialog flipped
        idle();
        // Only row 1 ends checked while row 0 stays unchecked, so the tap changed that single
        // entry.
        assertTrue(((CheckBox) cells.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_name)).isChecked());
        assertFalse(((CheckBox) cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_name)).isChecked());

        // Passing 0 taps row 0 itself, which starts the detail screen.
        tapRow(manage.findViewById(R.id.recyclerview), 0, 0);
        StationDetailActivity detail = follow(manage, StationDetailActivity.class);
        assertEquals("岗位详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // station_tiaogang starts the station's staff list, which shows five rows.
        TestBackend.tap(detail.findViewById(R.id.station_tiaogang));
        StationStaffListActivity staff = follow(detail, StationStaffListActivity.class);
        assertEquals(5, ((RecyclerView) staff.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        TestBackend.tap(staff.findViewById(R.id.actionbar_right_view_click));
        // The progress bar's private progress field is read by reflection; after the right
        // action-bar tap it is 50.
        assertEquals(50, (int) ReflectionHelpers.getField(staff.findViewById(R.id.progressbar), "progress"));
        // The back image finishes the detail screen.
        TestBackend.tap(detail.findViewById(R.id.image_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTabChosenAgainShowsItsOwnPage() {
        StationManageActivity manage = new ErpBasicData().erpTab().menu().open("岗位管理", StationManageActivity.class);
        TestBackend.tap(manage.findViewById(R.id.actionbar_right_view_click));
        AddStationActivity add = follow(manage, AddStationActivity.class);
        AddStationItemListFragment first = shown(add);
        RecyclerView tabs = (RecyclerView) add.findViewById(R.id.recyclerview);
        // Choosing tab 3 marks it by showing its tv_1 view.
        tapRow(tabs, 3, R.id.linear_root);
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_1).getVisibility());
        // Going back to tab 0 adds no page: the manager still holds two, the page shown is the
        // same instance as before, and the mark moves from tab 3 to tab 0.
        tapRow(tabs, 0, R.id.linear_root);
        assertEquals(2, pages(add).size());
        assertTrue(shown(add) == first);
        assertEquals(View.VISIBLE, tabs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_1).getVisibility());
        assertEquals(View.GONE, tabs.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_1).getVisibility());
    }

    @Test
    public void aTurnedScreenShowsOnePageAtATime() {
        StationManageActivity manage = new ErpBasicData().erpTab().menu().open("岗位管理", StationManageActivity.class);
        TestBackend.tap(manage.findViewById(R.id.actionbar_right_view_click));
        // The activity is built from the intent the list started, so the controller can recreate
        // it later.
        ActivityController<AddStationActivity> c = Robolectric.buildActivity(AddStationActivity.class,
                ErpBasicData.started(manage, AddStationActivity.class)).setup();
        // Tab 2 makes a second page before the screen is recreated.
        tapRow(c.get().findViewById(R.id.recyclerview), 2, R.id.linear_root);
        // the screen turned: its pages come back, and still only the chosen one shows
        c.recreate();
        idle();
        // After recreate, the page shown carries "0", and the manager again holds two pages.
        assertEquals("0", shown(c.get()).getArguments().getString("arguments"));
        assertEquals(2, pages(c.get()).size());
    }
}
