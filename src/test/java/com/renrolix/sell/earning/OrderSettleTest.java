/*
 * Seeds two settled order incomes through MoneyTestShop.income and checks that both the shop
 * account and OrderSettleActivity show their sum. The settled screen is also expected to list each
 * income as a record labelled 购买, from the BUY trade type income writes.
 */
package com.renrolix.sell.earning;

import static com.renrolix.sell.earning.MoneyTestShop.click;
import static com.renrolix.sell.earning.MoneyTestShop.count;
import static com.renrolix.sell.earning.MoneyTestShop.next;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.earning.MoneyTestShop.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.earning.CollectMoneyActivity;
import com.renrolix.sell.ui.earning.OrderSettleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settled orders: the shop account's settled total and its order records (OrderSettleActivity
 * from CollectMoneyActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSettleTest {

    @Test
    public void settledOrdersAddUp() throws Exception {
        MoneyTestShop s = new MoneyTestShop();
        s.income("45.50");
        s.income("20.00");
        CollectMoneyActivity home = s.account();
        // 45.50 + 20.00 = 65.50. The wait on take_balance makes sure the account has loaded before
        // ll_content is tapped.
        TestBackend.waitUntil(() -> "65.50".equals(text(home.getWindow().getDecorView(), R.id.take_balance)));
        click(home, R.id.ll_content);
        OrderSettleActivity settle = next(home, OrderSettleActivity.class);
        assertEquals("65.50", text(settle.getWindow().getDecorView(), R.id.tv_leiji));
        final RecyclerView rv = (RecyclerView) settle.findViewById(R.id.order_settle_recycler);
        // One row for each income seeded, so two.
        TestBackend.waitUntil(() -> count(rv) == 2 && rv.isShown());
        assertEquals("购买", text(row(rv, 0), R.id.state));
    }
}
