package com.renrolix.sell.earning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.home.HomeTest;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.fragment.MainStoreFragment;
import com.renrolix.sell.ui.netstore.IdentityActivity;
import com.renrolix.sell.ui.netstore.NetShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A seller who sent no identity yet: withdrawing is refused with a note where to send it, and the
 * identity screen (店铺管理, 身份证信息库) opens on its form.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityNotSentTest {

    @Test
    public void noIdentitySentIsStateZero() throws Exception {
        MoneyTestShop s = new MoneyTestShop(false);
        CollectMoneyActivity home = s.account();
        MoneyTestShop.click(home, R.id.take_money_btn);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您的身份认证还未通过，暂时无法提现或绑定银行卡", MoneyTestShop.text(d.getWindow().getDecorView(), R.id.dialog_content));
        TestBackend.tap(d.findViewById(R.id.dialog_determine2));
        assertFalse(d.isShowing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());

        View store = s.home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainStoreFragment).findFirst().get().getView();
        TestBackend.tapText(store, "店铺管理");
        NetShopInfoActivity shop = MoneyTestShop.next(s.home, NetShopInfoActivity.class);
        TestBackend.waitUntil(() -> shop.findViewById(R.id.stop_info_ll6).isShown());
        MoneyTestShop.click(shop, R.id.stop_info_ll6);
        IdentityActivity a = HomeTest.started(shop, IdentityActivity.class);
        // state "0" leaves the notice panel as the layout has it: hidden, so the form shows
        TestBackend.waitUntil(() -> a.findViewById(R.id.ident_name).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.ident_noll).getVisibility());
    }
}
