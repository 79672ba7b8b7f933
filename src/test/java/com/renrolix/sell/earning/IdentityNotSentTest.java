package com.renrolix.sell.earning;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.netstore.IdentityActivity;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A seller who sent no identity yet: the identity screen, opened as the money screen opens it, notes state "0". */
@RunWith(RobolectricTestRunner.class)
public class IdentityNotSentTest {

    @Test
    public void noIdentitySentIsStateZero() throws Exception {
        TestBackend.signIn(new Store.User(), null);
        SellApplication.getACache().put("user_state", "");
        IdentityActivity a = Robolectric.buildActivity(IdentityActivity.class, new Intent().putExtra("id_type", 0)).setup().get();
        TestBackend.waitUntil(() -> "0".equals(SellApplication.getACache().getAsString("user_state")));
        // state "0" leaves the notice panel as the layout has it: hidden, so the form shows
        assertEquals(View.GONE, a.findViewById(R.id.ident_noll).getVisibility());
    }
}
