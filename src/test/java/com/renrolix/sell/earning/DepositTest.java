/*
 * Tests the deposit screen reached from the shop account. Each test seeds money_deposits rows with
 * the private deposit helper, then opens CollectMoneyActivity through MoneyTestShop.account and
 * taps the deposit entry. It follows the DepositMoneyActivity that the tap started and waits for
 * its list to fill. Giving a deposit back is checked in the seeded record's status and in the
 * screen's tv_money figure. A fresh MoneyTestShop is made in signIn before each test, so deposit
 * can only run after it.
 */
package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.earning.DepositMoneyActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Deposits: what buyers paid in deposits (DepositMoneyActivity from CollectMoneyActivity),
 * giving back one the buyer asked for. A deposit paid online stays unpaid and counts nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {
    private MoneyTestShop s;

    @Before
    public void signIn() {
        s = new MoneyTestShop();
    }

    /**
     * Ties the record to the shop by putting the shop id in incomepayaccountid, adds it to
     * money_deposits and returns it. A test can later read fields the app changed on it, as
     * giveBackARequestedDeposit does with status.
     */
    private Store.Rec deposit(String money, String status, String payment) {
        Store.Rec r = new Store.Rec();
        r.data.addProperty("incomepayaccountid", String.valueOf(s.shop.id));
        r.data.addProperty("money", money);
        r.data.addProperty("status", status);
        // The table size is read before the add, so the first call gives DEPOSIT-900 and the
        // second DEPOSIT-901, one number for each row within a test.
        r.data.addProperty("trade_no", "DEPOSIT-" + (s.server.store().table("money_deposits").size() + 900));
        r.data.addProperty("buyer_name", "租客");
        r.data.addProperty("payment_code", payment);
        return s.server.store().table("money_deposits").add(r);
    }

    @Test
    public void giveBackARequestedDeposit() throws Exception {
        // Three deposits, one per status: paid, asked back, and unpaid by alipay. Only the
        // asked-back one is expected as a row and in the figure.
        deposit("200.00", "PAY", "");
        Store.Rec asked = deposit("80.00", "APPLY_REDEMPTION", "");
        deposit("500.00", "UNPAY", "alipay");
        CollectMoneyActivity home = s.account();
        click(home, R.id.relative_the_deposit);
        DepositMoneyActivity d = next(home, DepositMoneyActivity.class);
        final RecyclerView rv = (RecyclerView) d.findViewById(R.id.recyclerView);
        // count returns -1 while the list has no adapter, so this wait can't pass before the
        // adapter is set and holds its single row.
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.isShown());
        // the figure of the open tab (asked back); the unpaid online deposit counts nowhere
        assertEquals("80.00", ((TextView) d.findViewById(R.id.tv_money)).getText().toString());

        // Row 0 is the only row, the 80.00 deposit asked back.
        TestBackend.tap(row(rv, 0).findViewById(R.id.tv_return));
        TestBackend.waitUntil(() -> "返还押金成功".equals(ShadowToast.getTextOfLatestToast()));
        // Reads the record deposit returned, which the test expects to carry the status the app
        // set.
        assertEquals("REDEEMED", J.str(asked.data, "status"));
    }

    /** The asked-back figure drops to what is still asked back once a deposit is given back. */
    @Test
    public void theAskedBackFigureFollowsAGivenBackDeposit() throws Exception {
        deposit("200.00", "PAY", "");
        // No unpaid online deposit here, so the figure before the give-back is only the 80.00
        // asked back.
        deposit("80.00", "APPLY_REDEMPTION", "");
        CollectMoneyActivity home = s.account();
        click(home, R.id.relative_the_deposit);
        DepositMoneyActivity d = next(home, DepositMoneyActivity.class);
        final RecyclerView rv = (RecyclerView) d.findViewById(R.id.recyclerView);
        TestBackend.waitUntil(() -> count(rv) == 1 && rv.isShown());
        final TextView figure = (TextView) d.findViewById(R.id.tv_money);
        assertEquals("80.00", figure.getText().toString());

        TestBackend.tap(row(rv, 0).findViewById(R.id.tv_return));
        // Waits for the toast and for the emptied list together.
        TestBackend.waitUntil(() -> "返还押金成功".equals(ShadowToast.getTextOfLatestToast()) && count(rv) == 0);
        // The figure is waited on in its own step, after the list is empty, and is expected to
        // reach 0.00 once nothing is asked back.
        TestBackend.waitUntil(() -> "0.00".equals(figure.getText().toString()));
    }
}
