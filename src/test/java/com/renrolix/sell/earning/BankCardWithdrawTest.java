package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.earning.MoneyTestShop.open;
import static com.renrolix.sell.earning.MoneyTestShop.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static com.renrolix.sell.earning.MoneyTestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.BankCardListActivity;
import com.renrolix.sell.ui.earning.BindBackcardActivity;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.earning.GetBankcardActivity;
import com.renrolix.sell.ui.earning.TakeMoneyRecordActivity;
import com.renrolix.sell.ui.netstore.PasswordInputActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 25: binding bank cards (BindBackcardActivity, BankCardListActivity) and withdrawing to one
 * (CollectMoneyActivity -> GetBankcardActivity -> PasswordInputActivity -> TakeMoneyRecordActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class BankCardWithdrawTest {
    private static final String ICBC = "6222020200000000006";
    private static final String CCB = "6217000000000000004";
    private static final String ID = MoneyTestShop.HOLDER_ID;
    private MoneyTestShop s;

    @Before
    public void signIn() {
        s = new MoneyTestShop();
    }

    private void bind(String card) throws Exception {
        final int before = s.rows("money_cards", "payaccountid").size();
        BindBackcardActivity a = open(BindBackcardActivity.class, null);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_personcardid, ID);
        type(a, R.id.et_card, card);
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(() -> s.rows("money_cards", "payaccountid").size() > before);
        TestBackend.waitUntil(a::isFinishing);
    }

    @Test
    public void bindTwoCardsAndSeeBoth() throws Exception {
        bind(ICBC);
        bind(CCB);
        BankCardListActivity list = open(BankCardListActivity.class, null);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 2);
        assertEquals("中国工商银行", text(row(rv, 0), R.id.cardname));
        assertEquals("中国建设银行", text(row(rv, 1), R.id.cardname));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    /** From the shop account screen, once the platform approved the seller's identity. */
    @Test
    public void anApprovedIdentityOpensTheCardFormFilledIn() throws Exception {
        SellApplication.getACache().put("user_state", "");
        CollectMoneyActivity home = open(CollectMoneyActivity.class, null);
        TestBackend.waitUntil(() -> "2".equals(SellApplication.getACache().getAsString("user_state")));
        click(home, R.id.relative_band_card);
        BindBackcardActivity a = next(home, BindBackcardActivity.class);
        TestBackend.waitUntil(() -> "张三".equals(text(a.getWindow().getDecorView(), R.id.et_name)));
        assertEquals(ID, text(a.getWindow().getDecorView(), R.id.et_personcardid));
        type(a, R.id.et_card, ICBC);
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(a::isFinishing);
        assertEquals(1, s.rows("money_cards", "payaccountid").size());
    }

    @Test
    public void aWrongCardNumberIsRefused() throws Exception {
        BindBackcardActivity a = open(BindBackcardActivity.class, null);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_personcardid, ID);
        type(a, R.id.et_card, "6222020200000000001");
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(() -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.rows("money_cards", "payaccountid").isEmpty());
    }

    /** From the shop account screen to the record, with a pay password verified on the way. */
    @Test
    public void withdrawLessThanTheBalanceAndSeeTheRecord() throws Exception {
        bind(ICBC);
        s.income("120.00");
        setPayPassword("246810");
        CollectMoneyActivity home = open(CollectMoneyActivity.class, null);
        TestBackend.waitUntil(() -> "120.00".equals(text(home.getWindow().getDecorView(), R.id.take_balance)));
        click(home, R.id.take_money_btn);
        GetBankcardActivity g = next(home, GetBankcardActivity.class);
        TestBackend.waitUntil(() -> "中国工商银行".equals(text(g.getWindow().getDecorView(), R.id.tv_bank_name)));

        type(g, R.id.et_num, "200");
        click(g, R.id.tv_confirm_takemoney);
        assertEquals("提现金额大于可用金额", ShadowToast.getTextOfLatestToast());

        type(g, R.id.et_num, "50");
        click(g, R.id.verify_code);
        TestBackend.waitUntil(() -> !g.findViewById(R.id.verify_code).isEnabled());
        type(g, R.id.verify_num, s.server.lastSmsCode(s.user.mobile));
        click(g, R.id.tv_confirm_takemoney);
        ShadowActivity.IntentForResult started = startedForResult(g, PasswordInputActivity.class);
        PasswordInputActivity pwd = Robolectric.buildActivity(PasswordInputActivity.class, started.intent).setup().get();
        type(pwd, R.id.password_et, "246810");
        if (!pwd.isFinishing()) {
            click(pwd, R.id.next_btn);
        }
        TestBackend.waitUntil(pwd::isFinishing);
        assertEquals(666, shadowOf(pwd).getResultCode());
        shadowOf(g).receiveResult(started.intent, 666, null);
        TestBackend.waitUntil(() -> withdrawals() == 1);

        Store.Rec w = null;
        for (Store.Rec r : s.rows("money_records", "payaccountid")) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))) w = r;
        }
        assertEquals("50.00", J.str(w.data, "total_amount"));
        TakeMoneyRecordActivity rec = open(TakeMoneyRecordActivity.class, null);
        final RecyclerView rv = (RecyclerView) rec.findViewById(R.id.record_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1);
        assertEquals("中国工商银行", text(row(rv, 0), R.id.bank_name));
        assertEquals("(待处理)", text(row(rv, 0), R.id.statue));
    }

    @Test
    public void aWrongPayPasswordIsRefused() throws Exception {
        setPayPassword("246810");
        PasswordInputActivity pwd = Robolectric.buildActivity(PasswordInputActivity.class,
                new android.content.Intent(SellApplication.getInstance(), PasswordInputActivity.class)
                        .putExtra("password_type", 1000)).setup().get();
        type(pwd, R.id.password_et, "135790");
        TestBackend.waitUntil(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pwd.isFinishing());
    }

    private int withdrawals() {
        int n = 0;
        for (Store.Rec r : s.rows("money_records", "payaccountid")) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))) n++;
        }
        return n;
    }

    /** Waits for the screen to start type for a result (earlier starts are passed over). */
    private static ShadowActivity.IntentForResult startedForResult(GetBankcardActivity g, Class<?> type) throws Exception {
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        TestBackend.waitUntil(() -> {
            ShadowActivity.IntentForResult i = shadowOf(g).getNextStartedActivityForResult();
            while (i != null && !type.getName().equals(i.intent.getComponent().getClassName())) {
                i = shadowOf(g).getNextStartedActivityForResult();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    private void setPayPassword(String pwd) {
        Store.Rec a = new Store.Rec();
        a.data.addProperty("payaccountid", String.valueOf(s.shop.id));
        a.data.addProperty("paypassword", pwd);
        s.server.store().table("money_accounts").add(a);
    }
}
