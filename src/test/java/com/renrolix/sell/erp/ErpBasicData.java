package com.renrolix.sell.erp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.fragment.ERPBasicDataFragment;
import com.renrolix.sell.ui.fragment.ERPFragment;
import com.renrolix.sell.ui.fragment.ERPMainFragment;

import backend.BackendServer;
import backend.Store;

import org.robolectric.Robolectric;

/**
 * A new account signed in on the platform stand-in, and the way the ERP tests reach their screens:
 * the home's ERP tab, the work bench's menu (the basic data) and a label there.
 */
final class ErpBasicData {
    final BackendServer server;
    final Store.User user;
    MainActivity2 home;
    ERPFragment erp;
    ERPBasicDataFragment basic;

    ErpBasicData() {
        server = TestBackend.get();
        user = new Store.User();
        home = TestBackend.signIn(user, null);
    }

    /** Taps the ERP tab of the home that the login opened. */
    ErpBasicData erpTab() {
        click(home.findViewById(R.id.tab_erp));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ERPFragment) erp = (ERPFragment) f;
        }
        return this;
    }

    /** Taps the work bench's menu, which shows the basic data. */
    ErpBasicData menu() {
        click(child(erp, ERPMainFragment.class).getView().findViewById(R.id.img_menu));
        basic = child(erp, ERPBasicDataFragment.class);
        return this;
    }

    /** Taps a basic-data label and opens the activity it starts. */
    <T extends Activity> T open(String label, Class<T> type) {
        TestBackend.tapText(basic.getView(), label);
        return follow(home, type);
    }

    /** The next intent from started for an activity of type, or null. */
    static Intent started(Activity from, Class<? extends Activity> type) {
        Intent i = shadowOf(from).getNextStartedActivity();
        while (i != null && !type.getName().equals(i.getComponent().getClassName())) {
            i = shadowOf(from).getNextStartedActivity();
        }
        return i;
    }

    /** Opens the activity of type that from started, from the app's own intent. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent i = started(from, type);
        assertTrue("no " + type.getSimpleName(), i != null);
        return Robolectric.buildActivity(type, i).setup().get();
    }

    static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View v) {
        TestBackend.tap(v);
    }

    /** Types a storehouse's fields (the store form's and the storehouse form's share their ids). */
    static void fillHouse(Activity a, String name, String number, String contact, String phone,
                          String email, String qq, String wechat) {
        int[] ids = {R.id.et_house_name, R.id.et_house_code, R.id.et_house_contact_name, R.id.et_house_contact_phone,
                R.id.et_house_contact_email, R.id.et_house_contact_qq, R.id.et_house_contact_wechat};
        String[] values = {name, number, contact, phone, email, qq, wechat};
        for (int k = 0; k < ids.length; k++) {
            ((TextView) a.findViewById(ids[k])).setText(values[k]);
        }
    }
}
