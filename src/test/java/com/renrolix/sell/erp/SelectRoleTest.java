/*
 * Walks from the 我的 tab through 用户管理 and the sub-account form to SelectRoleActivity.
 * ErpBasicData.follow takes, at each step, the activity the previous screen started, so the taps
 * must run in this order. The test then checks three things in turn: a save before a role is
 * chosen shows a toast; a role picked from the dialog shows on the screen with one group of
 * granted functions; and saving finishes the screen and puts that role on the form.
 */
package com.renrolix.sell.erp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.realstore.SelectRoleActivity;
import com.renrolix.sell.ui.user.AddChildIdActivity;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Roles of a staff account (SelectRoleActivity, as the sub-account form opens it): the roles
 * to choose from and the functions the chosen one grants.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRoleTest {

    @Test
    public void chooseARoleAndSeeWhatItGrants() throws Exception {
        // a new account signed in: 我的 -> 用户管理 -> + -> 选择角色
        ErpBasicData app = new ErpBasicData();
        // The user management entry is found by its text anywhere under the activity's content
        // view, once the 我的 tab is shown.
        TestBackend.tap(app.home.findViewById(R.id.tab_mine));
        TestBackend.tapText(app.home.findViewById(android.R.id.content), "用户管理");
        // follow reads what home started, so it must come after the tap that starts it.
        ChildIdSettingActivity subs = ErpBasicData.follow(app.home, ChildIdSettingActivity.class);
        TestBackend.tap(subs.findViewById(R.id.img_add));
        AddChildIdActivity form = ErpBasicData.follow(subs, AddChildIdActivity.class);
        TestBackend.tapText(form.findViewById(android.R.id.content), "请选择角色");
        SelectRoleActivity a = ErpBasicData.follow(form, SelectRoleActivity.class);
        // Saving before any role is chosen only yields the toast checked next.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());

        // The tap sits inside the wait, so it is repeated until the latest dialog is showing and
        // holds the role list view.
        TestBackend.waitUntil(() -> {
            TestBackend.tap(a.findViewById(R.id.ll_select_role));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.express_rv) != null;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView roles = (RecyclerView) d.findViewById(R.id.express_rv);
        // Four roles must exist as laid-out rows before one can be tapped by its text.
        TestBackend.waitUntil(() -> roles.getChildCount() == 4);
        TestBackend.tapText(roles, "销售员");
        assertEquals("销售员", ((TextView) a.findViewById(R.id.tv_role)).getText().toString());

        final RecyclerView granted = (RecyclerView) a.findViewById(R.id.recyclerview);
        // 销售员 holds the order functions: one group
        TestBackend.waitUntil(() -> granted.getAdapter().getItemCount() == 1);
        // With a role chosen, the same save view finishes the screen, and the form's own tv_role
        // shows the chosen name.
        TestBackend.tap(a.findViewById(R.id.actionbar_right_text_click));
        assertTrue(a.isFinishing());
        assertEquals("销售员", ((TextView) form.findViewById(R.id.tv_role)).getText().toString());
    }
}
