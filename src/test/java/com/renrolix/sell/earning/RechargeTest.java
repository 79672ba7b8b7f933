/*
 * Tests topping up the shop account. fromHome opens CollectMoneyActivity through a fresh
 * MoneyTestShop, taps relative_add_money and follows the AddMoneyActivity it started. Each test
 * types an amount, taps pay and checks the money_records rows whose payaccountid is the shop id:
 * the stored amount, the UNPAY status, the RECHARGE- trade number and the chosen payment method.
 * Whether WeChat counts as installed is set on Robolectric's package manager before the screen
 * opens, and that choice decides which toast follows a payment.
 */
package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static com.renrolix.sell.earning.MoneyTestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.AddMoneyActivity;
import com.renrolix.sell.ui.earning.BillListActivity;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Topping the shop account up (CollectMoneyActivity -> AddMoneyActivity). WeChat Pay is a
 * billing service the stand-in can't reach: the order is made, the payment ends unpaid, and the bill
 * list (BillListActivity) shows it so.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private MoneyTestShop s;

    @Before
    public void signIn() {
        s = new MoneyTestShop();
    }

    /**
     * Set by fromHome and used after AddMoneyActivity finishes to go on to the bill list. It is
     * null until fromHome runs.
     */
    private CollectMoneyActivity home;

    private AddMoneyActivity fromHome() throws Exception {
        home = s.account();
        click(home, R.id.relative_add_money);
        return next(home, AddMoneyActivity.class);
    }

    @Test
    public void aWeChatPaymentEndsUnpaid() throws Exception {
        // Registering a package named com.tencent.mm makes the app find WeChat installed. This has
        // to happen before fromHome opens the form.
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weixin);
        AddMoneyActivity a = fromHome();
        // Typed as "30", the amount is expected to be stored as "30.00".
        type(a, R.id.et_recharge_amount, "30");
        click(a, R.id.btn_pay);
        // String.valueOf turns a missing toast into "null", so contains can run before any toast
        // has shown.
        TestBackend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未支付"));
        List<Store.Rec> orders = s.rows("money_records", "payaccountid");
        assertEquals(1, orders.size());
        assertEquals("30.00", J.str(orders.get(0).data, "total_amount"));
        assertEquals("UNPAY", J.str(orders.get(0).data, "status"));

        // Finishing the form returns to the account screen. The next activity read from home is
        // then the bill list that relative_money_list starts.
        a.finish();
        click(home, R.id.relative_money_list);
        BillListActivity bills = next(home, BillListActivity.class);
        final RecyclerView rv = (RecyclerView) bills.findViewById(R.id.record_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.isShown());
        assertEquals("充值", text(row(rv, 0), R.id.bank_name));
        // The unpaid recharge shows in the bill list as 充值 with the status 未支付.
        assertEquals("未支付", text(row(rv, 0), R.id.statue));
    }

    @Test
    public void withoutWeChatNothingIsPaidAndAnEmptyAmountIsRefused() throws Exception {
        // No WeChat package is registered in this test.
        AddMoneyActivity a = fromHome();
        // With the amount left empty, the tap is refused at once with a toast.
        click(a, R.id.btn_pay);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_recharge_amount, "12.5");
        click(a, R.id.btn_pay);
        // With an amount of 12.5, the missing-WeChat toast comes only after the order was made.
        TestBackend.waitUntil(() -> "请安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        List<Store.Rec> orders = s.rows("money_records", "payaccountid");
        // Exactly one row: the refused empty tap made none, and the tap with an amount made one.
        assertEquals(1, orders.size());
        assertEquals("UNPAY", J.str(orders.get(0).data, "status"));
        assertTrue(J.str(orders.get(0).data, "merchant_trade_no").startsWith("RECHARGE-"));
    }

    /** The Alipay check box tapped itself, not its row, picks Alipay as the row does. */
    @Test
    public void tappingTheAlipayBoxPaysByAlipay() throws Exception {
        AddMoneyActivity a = fromHome();
        // Taps the Alipay check box directly, which must also clear the WeChat box.
        click(a, R.id.iv_selected);
        assertTrue(((CheckBox) a.findViewById(R.id.iv_selected)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.iv_selected_wx)).isChecked());
        type(a, R.id.et_recharge_amount, "30");
        click(a, R.id.btn_pay);
        // Waits until the order row exists before reading its payment method.
        TestBackend.waitUntil(() -> s.rows("money_records", "payaccountid").size() == 1);
        assertEquals("alipay", J.str(s.rows("money_records", "payaccountid").get(0).data, "paymentins"));
    }
}
