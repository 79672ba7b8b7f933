package com.renrolix.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.user.GuideActivity;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.RegisterActivity;
import com.renrolix.sell.ui.user.SelectPlatformActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The way in from the launcher on a phone of 360 x 740 dp, drawn as a device draws it, by touches
 * at the middle of what is shown: guide, login, register with its platform, sign-in, each tab of
 * the home with the store tab's add-goods menu, and the last entry of the ERP tab's menu. On each
 * screen every shown control and text that the code looks up must have a size, lie on the screen
 * (or in a list or scroll view that brings it there) and, when it takes taps, be the one that a
 * touch at its middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WalkFromStartTest {
    private static final String[] SETTINGS = {"backend.port", "sell.api.url", "sell.h5api.url", "sell.upload.url"};
    private static final String[] KEPT = new String[SETTINGS.length];

    /**
     * Native graphics run in a class loader of their own, where the stand-in of the other tests
     * can't be reached: this one's stand-in takes the next port, and the app here points there.
     */
    @BeforeClass
    public static void ownStandIn() {
        String port = String.valueOf(Integer.getInteger("backend.port", 18700));
        String next = String.valueOf(Integer.parseInt(port) + 1);
        for (int i = 0; i < SETTINGS.length; i++) {
            KEPT[i] = System.getProperty(SETTINGS[i]);
            if (i == 0 || KEPT[i] != null) {
                System.setProperty(SETTINGS[i], i == 0 ? next : KEPT[i].replace(":" + port + "/", ":" + next + "/"));
            }
        }
    }

    @AfterClass
    public static void othersStandIn() {
        for (int i = 0; i < SETTINGS.length; i++) {
            if (KEPT[i] == null) {
                System.clearProperty(SETTINGS[i]);
            } else {
                System.setProperty(SETTINGS[i], KEPT[i]);
            }
        }
    }

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartCanBeUsed() throws Exception {
        TestBackend.get();
        Activity guide = StartPathTest.launch();
        assertEquals(GuideActivity.class, guide.getClass());
        LoginActivity login = next(guide, R.id.btn_guide_skip, LoginActivity.class);

        RegisterActivity register = next(login, R.id.tv_register, RegisterActivity.class);
        SelectPlatformActivity platforms = next(register, R.id.iv_select, SelectPlatformActivity.class);
        RecyclerView list = (RecyclerView) platforms.findViewById(R.id.rv_other_platform);
        TestBackend.waitUntil(() -> list.getChildCount() == 3);
        check(platforms);
        touch(TestBackend.shownText(list, "多鼠在找你"));
        assertTrue(platforms.isFinishing());
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivityForResult().intent,
                shadowOf(platforms).getResultCode(), shadowOf(platforms).getResultIntent());
        String phone = "137" + (10000000 + TestBackend.get().store().users.size());
        type(register, R.id.login_num, phone);
        touch(register.findViewById(R.id.verify_code));
        TestBackend.waitUntil(() -> TestBackend.get().lastSmsCode(phone) != null);
        type(register, R.id.login_code, TestBackend.get().lastSmsCode(phone));
        type(register, R.id.login_pwd, "walk123");
        touch(register.findViewById(R.id.login_btn));
        TestBackend.waitUntil(() -> "注册成功,快去登录吧".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(register.isFinishing());

        check(login);
        touch(login.findViewById(R.id.tv_pwd_login));
        type(login, R.id.login_num, phone);
        type(login, R.id.login_pwd, "walk123");
        MainActivity2 home = next(login, R.id.login_btn, MainActivity2.class);
        for (int tab : new int[]{R.id.tab_store, R.id.tab_notification, R.id.tab_mine, R.id.tab_erp}) {
            touch(home.findViewById(tab));
            check(home);
            if (tab == R.id.tab_store) {
                touch(TestBackend.shownText(home.getWindow().getDecorView(), "添加商品"));
                View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                check(menu.getRootView(), menu.getRootView());
                touch(menu);
                assertTrue("a touch beside the menu closes it", !menu.isShown());
            }
        }
        touch(home.findViewById(R.id.img_menu));
        check(home);
        TextView last = TestBackend.shownText(home.getWindow().getDecorView(), "岗位管理");
        assertNotNull("the ERP tab shows 岗位管理: " + StartPathTest.texts(home), last);
        touch(last);
        assertNotNull("岗位管理 opens a screen", shadowOf(home).getNextStartedActivity());
    }

    /** Taps what, as a finger on screen, then opens and checks the screen that from started. */
    private static <T extends Activity> T next(Activity from, int what, Class<T> screen) throws Exception {
        touch(from.findViewById(what));
        Intent[] started = new Intent[1];
        TestBackend.waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, started[0]).setup().get();
        check(opened);
        return opened;
    }

    private static void type(Activity a, int id, String text) {
        EditText field = (EditText) a.findViewById(id);
        touch(field);
        field.setText(text);
    }

    /**
     * A finger's tap at the middle of v, handed down from its window as a device does; v is first
     * scrolled to when it is not wholly shown. The tap must reach v or the parent that takes it.
     */
    private static void touch(View v) {
        assertNotNull(v);
        assertTrue(TestBackend.describe(v) + " is shown", v.isShown());
        scrollTo(v);
        View root = v.getRootView();
        int[] at = middle(v);
        View hit = hit(root, at[0], at[1]);
        View taker = v;
        while (taker != null && !taker.isClickable() && !taker.isLongClickable()) {
            taker = taker.getParent() instanceof View ? (View) taker.getParent() : null;
        }
        assertTrue("a touch on " + TestBackend.describe(v) + " reaches "
                + (hit == null ? "nothing" : TestBackend.describe(hit)),
                hit != null && (hit == taker || within(hit, v) || hit instanceof AbsListView
                        || hit instanceof RecyclerView));
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        long t = SystemClock.uptimeMillis();
        float x = at[0] - rootAt[0];
        float y = at[1] - rootAt[1];
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        TestBackend.freshTapGuards();
    }

    /**
     * Every shown view of the window with an id of the app, holding a word or taking taps: it has
     * a size, lies on the screen unless a list or scroll view holds it, and a touch reaches it.
     */
    private static void check(Activity a) {
        View root = a.getWindow().getDecorView();
        check(root, root);
    }

    private static void check(View root, View v) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) {
            return;
        }
        boolean used = v.getId() != View.NO_ID && v.getId() >>> 24 == 0x7f;
        boolean word = v instanceof TextView && ((TextView) v).getText().length() > 0;
        if (used && (word || v.isClickable())) {
            assertTrue(TestBackend.describe(v) + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            scrollTo(v);
            int[] middle = middle(v);
            Rect screen = new Rect();
            root.getGlobalVisibleRect(screen);
            Rect shown = new Rect();
            v.getGlobalVisibleRect(shown);
            assertTrue(TestBackend.describe(v) + " lies on the screen", screen.contains(shown)
                    && shown.width() * 2 >= Math.min(v.getWidth(), screen.width())
                    && shown.height() * 2 >= Math.min(v.getHeight(), screen.height()));
            if (v.isClickable()) {
                View hit = hit(root, middle[0], middle[1]);
                assertTrue(TestBackend.describe(v) + " is reached by a touch, not "
                        + (hit == null ? "nothing" : TestBackend.describe(hit)),
                        hit == v || hit != null && within(hit, v));
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                check(root, ((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Scrolls v, when it is not wholly shown, to the middle third of the lists and scroll views around it. */
    private static void scrollTo(View v) {
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || shown.width() < v.getWidth() || shown.height() < v.getHeight()) {
            int room = v.getRootView().getHeight() / 3;
            v.requestRectangleOnScreen(new Rect(0, -room, v.getWidth(), v.getHeight() + room), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Whether v lies on a page of a pager other than the one it shows. */
    private static boolean offPage(View v) {
        View page = v;
        for (ViewParent p = v.getParent(); p instanceof View; page = (View) p, p = p.getParent()) {
            if (p instanceof android.support.v4.view.ViewPager && page.getLeft() != ((View) p).getScrollX()) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(View inner, View outer) {
        for (ViewParent p = inner.getParent(); p instanceof View; p = p.getParent()) {
            if (p == outer) {
                return true;
            }
        }
        return false;
    }

    private static int[] middle(View v) {
        Rect shown = new Rect();
        assertTrue(TestBackend.describe(v) + " is on the screen", v.getGlobalVisibleRect(shown));
        return new int[]{shown.centerX(), shown.centerY()};
    }

    /** The view that takes a touch at x, y of the screen, as each group hands it to its topmost child. */
    private static View hit(View v, int x, int y) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
    }
}
