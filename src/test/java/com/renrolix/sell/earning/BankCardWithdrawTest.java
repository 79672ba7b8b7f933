package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static com.renrolix.sell.earning.MoneyTestShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.BankCardListActivity;
import com.renrolix.sell.ui.earning.BindBackcardActivity;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.earning.GetBankcardActivity;
import com.renrolix.sell.ui.earning.TakeMoneyRecordActivity;
import com.renrolix.sell.ui.netstore.CheckInfoActivity;
import com.renrolix.sell.ui.netstore.PasswordInputActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Binding bank cards (BindBackcardActivity, BankCardListActivity) and withdrawing to one
 * (CollectMoneyActivity -> GetBankcardActivity -> PasswordInputActivity -> TakeMoneyRecordActivity),
 * the pay password set on the way (CheckInfoActivity with an SMS code, PasswordInputActivity).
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

    /** The card form, as the shop account's 绑定银行卡 opens it for an approved seller. */
    private BindBackcardActivity cardForm() throws Exception {
        CollectMoneyActivity home = s.account();
        click(home, R.id.relative_band_card);
        return next(home, BindBackcardActivity.class);
    }

    /** The card's phone (another number than the seller's): typed, a code sent to it; returns that code. */
    private String sendCode(BindBackcardActivity a) throws Exception {
        String phone = "139" + s.user.mobile.substring(3);
        type(a, R.id.et_phone, phone);
        click(a, R.id.verify_code);
        TestBackend.waitUntil(() -> !a.findViewById(R.id.verify_code).isEnabled());
        return s.server.lastSmsCode(phone);
    }

    private void bind(String card) throws Exception {
        final int before = s.rows("money_cards", "payaccountid").size();
        BindBackcardActivity a = cardForm();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_personcardid, ID);
        type(a, R.id.et_card, card);
        type(a, R.id.et_verify_num, sendCode(a));
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(() -> s.rows("money_cards", "payaccountid").size() > before);
        TestBackend.waitUntil(a::isFinishing);
    }

    /** The withdrawal screen, from the shop account's 提现, once it shows its card. */
    private GetBankcardActivity withdrawal() throws Exception {
        CollectMoneyActivity home = s.account();
        click(home, R.id.take_money_btn);
        GetBankcardActivity g = next(home, GetBankcardActivity.class);
        TestBackend.waitUntil(() -> g.findViewById(R.id.tv_bank_name).isShown());
        return g;
    }

    @Test
    public void bindTwoCardsAndSeeBoth() throws Exception {
        bind(ICBC);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        bind(CCB);
        GetBankcardActivity g = withdrawal();
        click(g, R.id.rl_turnto_cardlist);
        BankCardListActivity list = next(g, BankCardListActivity.class);
        final RecyclerView rv = (RecyclerView) list.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 2 && rv.isShown());
        assertEquals("中国工商银行", text(row(rv, 0), R.id.cardname));
        assertEquals("中国建设银行", text(row(rv, 1), R.id.cardname));
    }

    /** From the shop account screen, once the platform approved the seller's identity. */
    @Test
    public void anApprovedIdentityOpensTheCardFormFilledIn() throws Exception {
        BindBackcardActivity a = cardForm();
        TestBackend.waitUntil(() -> "张三".equals(text(a.getWindow().getDecorView(), R.id.et_name)));
        assertEquals(ID, text(a.getWindow().getDecorView(), R.id.et_personcardid));
        type(a, R.id.et_card, ICBC);
        type(a, R.id.et_verify_num, sendCode(a));
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(a::isFinishing);
        assertEquals(1, s.rows("money_cards", "payaccountid").size());
    }

    @Test
    public void aWrongCardNumberIsRefused() throws Exception {
        BindBackcardActivity a = cardForm();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_personcardid, ID);
        type(a, R.id.et_card, "6222020200000000001");
        type(a, R.id.et_verify_num, sendCode(a));
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(() -> "银行卡号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(s.rows("money_cards", "payaccountid").isEmpty());
    }

    @Test
    public void aWrongSmsCodeBindsNoCard() throws Exception {
        BindBackcardActivity a = cardForm();
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_personcardid, ID);
        type(a, R.id.et_card, ICBC);
        String code = sendCode(a);
        type(a, R.id.et_verify_num, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.tv_bind);
        TestBackend.waitUntil(() -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
        assertTrue(s.rows("money_cards", "payaccountid").isEmpty());
    }

    /** Types pwd on the pay-password screen the activity started. */
    private static PasswordInputActivity password(android.app.Activity from, String pwd) throws Exception {
        PasswordInputActivity p = next(from, PasswordInputActivity.class);
        // six digits complete the input
        type(p, R.id.password_et, pwd);
        return p;
    }

    /**
     * From the shop account to the record: the SMS code, a pay password set on the way (SMS code,
     * typed twice), a wrong and the right pay password.
     */
    @Test
    public void withdrawLessThanTheBalanceAndSeeTheRecord() throws Exception {
        bind(ICBC);
        s.income("120.00");
        GetBankcardActivity g = withdrawal();
        assertEquals("可用余额120.0元", text(g.getWindow().getDecorView(), R.id.tv_remain_money));
        assertEquals("中国工商银行", text(g.getWindow().getDecorView(), R.id.tv_bank_name));

        type(g, R.id.et_num, "200");
        click(g, R.id.tv_confirm_takemoney);
        assertEquals("提现金额大于可用金额", ShadowToast.getTextOfLatestToast());

        // no pay password yet: set one, after an SMS code to the seller's number
        CheckInfoActivity check = fiftyUntilThePayPasswordCode(g);
        type(check, R.id.et_verification_code, s.server.lastSmsCode(s.user.mobile));
        click(check, R.id.img_check);
        PasswordInputActivity first = password(check, "246810");
        password(first, "246810");
        TestBackend.waitUntil(() -> "密码设置成功~".equals(ShadowToast.getTextOfLatestToast()));

        // that SMS replaced the withdrawal's code: a minute on, a new one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        click(g, R.id.verify_code);
        TestBackend.waitUntil(() -> !g.findViewById(R.id.verify_code).isEnabled());
        type(g, R.id.verify_num, s.server.lastSmsCode(s.user.mobile));

        // the withdrawal asks for it: a wrong one, then the right one
        click(g, R.id.tv_confirm_takemoney);
        ShadowActivity.IntentForResult started = startedForResult(g, PasswordInputActivity.class);
        PasswordInputActivity pwd = Robolectric.buildActivity(PasswordInputActivity.class, started.intent).setup().get();
        type(pwd, R.id.password_et, "135790");
        TestBackend.waitUntil(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pwd.isFinishing());
        type(pwd, R.id.password_et, "246810");
        TestBackend.waitUntil(pwd::isFinishing);
        assertEquals(666, shadowOf(pwd).getResultCode());
        shadowOf(g).receiveResult(started.intent, 666, null);
        TestBackend.waitUntil(() -> withdrawals() == 1);

        Store.Rec w = null;
        for (Store.Rec r : s.rows("money_records", "payaccountid")) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))) w = r;
        }
        assertEquals("50.00", J.str(w.data, "total_amount"));
        TestBackend.tap(determine("提现申请已提交，将在1~2个工作日内处理完成~"));
        TakeMoneyRecordActivity rec = next(g, TakeMoneyRecordActivity.class);
        final RecyclerView rv = (RecyclerView) rec.findViewById(R.id.record_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.isShown());
        assertEquals("中国工商银行", text(row(rv, 0), R.id.bank_name));
        assertEquals("(待处理)", text(row(rv, 0), R.id.statue));
    }

    /** The platform checks the withdrawal's code: one that a later SMS to the number replaced is refused. */
    @Test
    public void aReplacedSmsCodeIsRefusedAtTheWithdrawal() throws Exception {
        bind(ICBC);
        s.income("120.00");
        GetBankcardActivity g = withdrawal();
        fiftyUntilThePayPasswordCode(g).onBackPressed();

        click(g, R.id.tv_confirm_takemoney);
        TestBackend.waitUntil(() -> "请输入正确的验证码".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Asks for 50 with the SMS code, goes to set the missing pay password and has its SMS code sent
     * to the seller's number.
     */
    private CheckInfoActivity fiftyUntilThePayPasswordCode(GetBankcardActivity g) throws Exception {
        type(g, R.id.et_num, "50");
        click(g, R.id.verify_code);
        TestBackend.waitUntil(() -> !g.findViewById(R.id.verify_code).isEnabled());
        type(g, R.id.verify_num, s.server.lastSmsCode(s.user.mobile));
        click(g, R.id.tv_confirm_takemoney);
        TestBackend.tap(determine("您还未设置支付密码，是否前去设置？"));
        CheckInfoActivity check = next(g, CheckInfoActivity.class);
        click(check, R.id.tv_get_verification_code);
        TestBackend.waitUntil(() -> !check.findViewById(R.id.tv_get_verification_code).isEnabled());
        return check;
    }

    /** The confirm button of the message dialog on show that reads content. */
    private static android.view.View determine(String content) throws Exception {
        android.view.View[] found = new android.view.View[1];
        TestBackend.waitUntil(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                android.view.View text = d.findViewById(R.id.dialog_content);
                if (d.isShowing() && text != null && content.equals(((android.widget.TextView) text).getText().toString())) {
                    found[0] = d.findViewById(R.id.dialog_determine).isShown()
                            ? d.findViewById(R.id.dialog_determine) : d.findViewById(R.id.dialog_determine2);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private int withdrawals() {
        int n = 0;
        for (Store.Rec r : s.rows("money_records", "payaccountid")) {
            if ("WITHDRAWALS".equals(J.str(r.data, "trade_type"))) n++;
        }
        return n;
    }

    /** Waits for the screen to start type for a result to check the pay password (other starts are passed over). */
    private static ShadowActivity.IntentForResult startedForResult(GetBankcardActivity g, Class<?> type) throws Exception {
        final ShadowActivity.IntentForResult[] found = new ShadowActivity.IntentForResult[1];
        TestBackend.waitUntil(() -> {
            ShadowActivity.IntentForResult i = shadowOf(g).getNextStartedActivityForResult();
            while (i != null && !(type.getName().equals(i.intent.getComponent().getClassName())
                    && i.intent.getIntExtra("password_type", 0) == 1000)) {
                i = shadowOf(g).getNextStartedActivityForResult();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }
}
