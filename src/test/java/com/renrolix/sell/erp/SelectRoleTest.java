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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 31, roles of a staff account (SelectRoleActivity, as the sub-account form opens it): the roles
 * to choose from and the functions the chosen one grants.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRoleTest {

    @Test
    public void chooseARoleAndSeeWhatItGrants() throws Exception {
        new ErpBasicData(); // a new account signed in

        Intent i = new Intent(SellApplication.getInstance(), SelectRoleActivity.class)
                .putExtra("rolename", "请选择角色").putExtra("roleid", "");
        SelectRoleActivity a = Robolectric.buildActivity(SelectRoleActivity.class, i).setup().get();
        a.findViewById(R.id.actionbar_right_text_click).performClick();
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());

        TestBackend.waitUntil(() -> {
            a.findViewById(R.id.ll_select_role).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView roles = (RecyclerView) d.findViewById(R.id.express_rv);
        assertEquals(4, roles.getAdapter().getItemCount());
        roles.measure(0, 0);
        roles.layout(0, 0, 480, 1600);
        View seller = roles.getLayoutManager().findViewByPosition(2);
        assertEquals("销售员", ((TextView) seller.findViewById(R.id.dialog_item_tv)).getText().toString());
        seller.findViewById(R.id.dialog_item_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("销售员", ((TextView) a.findViewById(R.id.tv_role)).getText().toString());

        final RecyclerView granted = (RecyclerView) a.findViewById(R.id.recyclerview);
        // 销售员 holds the order functions: one group
        TestBackend.waitUntil(() -> granted.getAdapter().getItemCount() == 1);
        a.findViewById(R.id.actionbar_right_text_click).performClick();
        assertTrue(a.isFinishing());
    }
}
