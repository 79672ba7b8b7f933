/*
 * Drives the opening-stock screens of the ERP basic data under Robolectric. Each test starts from
 * the basic-data menu that openBasicData sets up and opens a screen by its label through open. It
 * then checks the title, the row count and the search dialog. The helpers share one pattern: each
 * tap is followed by idle, so work posted by that tap has run before the result is read. search
 * then takes the latest dialog Robolectric recorded, so it relies on no other dialog opening
 * between the tap and the read.
 */
package com.renrolix.sell.erp;

import static com.renrolix.sell.erp.ErpBasicData.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.erp.begin.BeginSearchDialog;
import com.renrolix.sell.ui.erp.begin.BeginStockActivity;
import com.renrolix.sell.ui.erp.setting.AddStandardActivity;
import com.renrolix.sell.ui.erp.setting.StandardActivity;
import com.renrolix.sell.view.ActionBar;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opening stock, receivables, payables, balances (BeginStockActivity and its search dialog)
 * and the standards screens, reached from the ERP tab's basic data.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningStockTest {
    /**
     * Holds the basic-data menu the tests open screens from; openBasicData sets it anew before
     * each test.
     */
    private ErpBasicData app;

    @Before
    public void openBasicData() {
        // The calls run in order: erpTab first, then menu on what erpTab returns, as ErpTabTest
        // does.
        app = new ErpBasicData().erpTab().menu();
    }

    /** Taps a basic-data label, opens the activity it starts, then idles the main looper. */
    private <T extends Activity> T open(String label, Class<T> type) {
        T a = app.open(label, type);
        idle();
        return a;
    }

    private static String title(Activity a) {
        // Reads the title through the app's ActionBar at R.id.action_bar; a screen without that
        // view makes this throw instead of returning a title.
        return ((ActionBar) a.findViewById(R.id.action_bar)).getTitleTextView().getText().toString();
    }

    private static BeginSearchDialog search(Activity a) {
        // The right action-bar view is the one that opens the search dialog on these screens.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_view_click));
        idle();
        // getLatestDialog is the most recent dialog Robolectric saw shown, so the cast holds only
        // if the tap above opened a BeginSearchDialog last.
        BeginSearchDialog d = (BeginSearchDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    @Test
    public void openingStockListsRowsAndSearchesByType() throws Exception {
        // Label and title are the same text here, so comparing them confirms the label opened the
        // matching screen.
        BeginStockActivity a = open("期初商品库存", BeginStockActivity.class);
        assertEquals("期初商品库存", title(a));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = TestBackend.row(rv, 0);
        // Rows are in their plain mode: the check box is gone and the stock column is shown.
        assertEquals(View.GONE, first.findViewById(R.id.cb_check).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_stock).getVisibility());

        // pulled down, the list refreshes and the refresh ends at once
        final int[] began = {0}, ended = {0};
        PtrFrameLayout frame = (PtrFrameLayout) a.findViewById(R.id.swipe_refresh_layout);
        // One-element arrays let the anonymous handler count calls, because locals it captures
        // must be effectively final.
        frame.addPtrUIHandler(new PtrUIHandler() {
            public void onUIPositionChange(PtrFrameLayout f, int offset, boolean over) { }
            public void onUIRefreshBegin(PtrFrameLayout f, boolean more) { began[0]++; }
            public void onUIRefreshComplete(PtrFrameLayout f) { ended[0]++; }
            public void onUIReset(PtrFrameLayout f) { }
        });
        // The downward pull must give exactly one begin and one complete after idle, so a refresh
        // that never ends or fires twice fails here.
        TestBackend.pull(frame, true);
        idle();
        assertEquals(1, began[0]);
        assertEquals(1, ended[0]);

        BeginSearchDialog d = search(a);
        EditText edit = (EditText) d.findViewById(R.id.edit_search);
        assertEquals("请输入商品条码", edit.getHint().toString());
        // A barcode-length number is typed, matching the hint that this screen's field asks for a
        // barcode.
        edit.setText("6901234567890");
        // the keyboard's search key only keeps the keyword: no search call is written yet
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(d.isShowing());
        TextView type = (TextView) d.findViewById(R.id.textview_type);
        assertEquals(View.VISIBLE, type.getVisibility());
        TestBackend.tap(type);
        idle();
        // The type selector opens a PopupWindow, which is read from the application's shadow
        // rather than the activity's.
        PopupWindow p = shadowOf(SellApplication.getInstance()).getLatestPopupWindow();
        RecyclerView names = (RecyclerView) p.getContentView().findViewById(R.id.spinner_recycle);
        assertEquals(3, names.getAdapter().getItemCount());
        // A count of three on the adapter does not mean three child rows exist, so this waits for
        // them before tapping one by its text.
        TestBackend.waitUntil(() -> names.isShown() && names.getChildCount() == 3);
        TestBackend.tapText(names, "条形码");
        // Choosing a name writes it into the type text and closes the popup.
        assertEquals("条形码", type.getText().toString());
        assertFalse(p.isShowing());
        // The cancel view closes the dialog once idle has run.
        TestBackend.tap(d.findViewById(R.id.cancel_search));
        idle();
        assertFalse(d.isShowing());
    }

    @Test
    public void receivablesPayablesAndBalancesShowNoRowsAndSearchByNameOnly() {
        // Each case is a label and the expected row count as text; null means the list has no
        // adapter at all.
        String[][] cases = {{"期初应收欠款", "0"}, {"期初应付欠款", "0"}, {"期初账户余额", null}};
        for (String[] c : cases) {
            BeginStockActivity a = open(c[0], BeginStockActivity.class);
            assertEquals(c[0], title(a));
            RecyclerView.Adapter adapter = ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
            // String.valueOf turns the count into text so one assertion covers both a count of
            // rows and a list with no adapter.
            assertEquals(c[1], adapter == null ? null : String.valueOf(adapter.getItemCount()));
            BeginSearchDialog d = search(a);
            // On these three screens the field asks for a goods name and the type selector is
            // gone.
            assertEquals("请输入商品名称", ((EditText) d.findViewById(R.id.edit_search)).getHint().toString());
            assertEquals(View.GONE, d.findViewById(R.id.textview_type).getVisibility());
            // a tap on the cover over the empty list closes the dialog
            TestBackend.tap(d.findViewById(R.id.tv_zhegaiwu));
            idle();
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void standardsListFiveRowsAndTheAddIconOpensTheForm() throws Exception {
        // The expected title comes from R.string.standard rather than from the label.
        StandardActivity a = open("商品预置验收标准", StandardActivity.class);
        assertEquals(a.getString(R.string.standard), title(a));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        assertEquals(5, rv.getAdapter().getItemCount());
        // Position 4 is the last of the five rows; its swipe menu view carries the delete text.
        View last = TestBackend.row(rv, 4);
        assertEquals("条件5", ((TextView) last.findViewById(R.id.cardname)).getText().toString());
        assertEquals("删除", ((TextView) last.findViewById(R.id.smMenuView)).getText().toString());

        // getNextStartedActivity takes the intent the tap started off Robolectric's queue of
        // started activities.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_view_click));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AddStandardActivity.class.getName(), i.getComponent().getClassName());
        // Building the activity from that intent and running setup checks that it does not finish
        // itself on start.
        assertFalse(Robolectric.buildActivity(AddStandardActivity.class, i).setup().get().isFinishing());
    }
}
