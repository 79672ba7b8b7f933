package com.renrolix.sell.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.view.wheel.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Going from screen to screen of the marketing and channel-purchase tests as a user does: the
 * screen a tap started, what a closed picker hands back, the rows a list shows, the dialog on top.
 */
public final class Screens {
    private Screens() {
    }

    /** The screen that from started last, opened with the intent it was started with. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Hands what the closed screen child set back to parent, which started it for a result. */
    public static void back(Activity parent, Activity child) throws Exception {
        TestBackend.waitUntil(child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the app until a saving screen closes or 3 s pass; tells whether it closed. */
    public static boolean closes(Activity a) throws Exception {
        long until = System.currentTimeMillis() + 3000;
        while (!a.isFinishing() && System.currentTimeMillis() < until) {
            idle();
            Thread.sleep(20);
        }
        return a.isFinishing();
    }

    /** Taps the action bar's right text (新增, 保存, 编辑 ...). */
    public static void tapRight(Activity a) {
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
    }

    /** The number of rows a shown list holds (-1 without an adapter). */
    public static int count(RecyclerView rv) {
        return rv.isShown() && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : -1;
    }

    /** The dialog on top, once its texts are laid out. */
    public static View dialog() throws Exception {
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        idle();
        return d.getWindow().getDecorView();
    }

    /** Taps the row of the dialog on top that reads text, once the dialog has listed it. */
    public static void choose(String text) throws Exception {
        View d = dialog();
        TestBackend.waitUntil(() -> TestBackend.shows(d, text));
        TestBackend.tapText(d, text);
    }

    /**
     * Turns the wheels of the date-and-hour picker on top to the day and hour of t (within this
     * month and the next) and confirms; the picker answers "yyyy-MM-dd HH:00:00".
     */
    public static void pickTime(long t) throws Exception {
        View d = dialog();
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(t);
        ((WheelView) d.findViewById(R.id.dialog_time_year)).setCurrentItem(c.get(Calendar.YEAR) - now.get(Calendar.YEAR));
        ((WheelView) d.findViewById(R.id.dialog_time_month)).setCurrentItem(c.get(Calendar.MONTH));
        ((WheelView) d.findViewById(R.id.dialog_time_day)).setCurrentItem(c.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) d.findViewById(R.id.dialog_time_wvh1)).setCurrentItem(c.get(Calendar.HOUR_OF_DAY));
        TestBackend.tap(d.findViewById(R.id.dialog_determine));
    }

    /** The text a view below root shows. */
    public static String text(View root, int id) {
        TextView v = (TextView) root.findViewById(id);
        assertTrue(v.isShown());
        return v.getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Types s into the field as a user would. */
    public static void type(Activity a, int id, String s) {
        TextView v = (TextView) a.findViewById(id);
        assertTrue(v.isShown());
        v.setText(s);
    }
}
