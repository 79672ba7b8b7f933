/*
 * Checks the seller's evaluation list against buyer evaluations created through the backend. Each
 * test gets a fresh OrderTestShop, which places an order, ships it and has the buyer evaluate it;
 * the list is then opened from the home grid. Rows are found by their order id text rather than by
 * position, and replies are checked both on screen and in the evaluates table.
 */
package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.evaluate.EvaluateListActivity;
import com.renrolix.sell.view.ActionBar;

import backend.J;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Evaluations: the buyers' evaluations of the shop's orders, and the seller's reply to
 * one of them; an empty reply is not sent.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTest {
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    /** A shipped order evaluated by its buyer; returns the order id. */
    private String evaluated(String title, String buyer, String star, String words) throws Exception {
        // Each order gets its own trade id, which rowOf uses to find the row.
        String trade = s.order(title, "49.00", "1", buyer, "13900000021");
        // The order is shipped before the buyer evaluates it, and its tracking number is built
        // from the trade id.
        s.ship(trade, "韵达快递", "YD" + trade);
        // The buyer's call sends the star rating and text for this trade.
        s.buyer("backend.buyer.evaluate.add", "tradeid", trade, "star", star, "content", words);
        return trade;
    }

    private static View rowOf(RecyclerView rv, String trade) {
        for (int i = 0; i < count(rv); i++) {
            // Rows are matched by their "订单ID: " text, because the list order is not fixed by the
            // test.
            if (text(row(rv, i), R.id.tv_order_num).equals("订单ID: " + trade)) {
                return row(rv, i);
            }
        }
        // Fails with the trade id if no laid-out row matches.
        throw new AssertionError("no row for " + trade);
    }

    /** The evaluation list as the home grid's "评价管理" opens it, once it lists n. */
    private EvaluateListActivity open(int n) throws Exception {
        final EvaluateListActivity a = s.fromHome("评价管理", EvaluateListActivity.class);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
        // Waits for the list to show exactly n rows, so later lookups by trade id find the right
        // rows.
        TestBackend.waitUntil(() -> rv.isShown() && count(rv) == n);
        return a;
    }

    @Test
    public void replyToOneOfTwoEvaluations() throws Exception {
        final String lamp = evaluated("台灯", "郑十", "5", "做工很好，亮度合适");
        final String mug = evaluated("保温杯", "钱一", "3", "一般般");
        final EvaluateListActivity a = open(2);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
        assertEquals("做工很好，亮度合适", text(rowOf(rv, lamp), R.id.tv_evaluate));
        // A row without a seller reply shows "待回复".
        assertEquals("待回复", text(rowOf(rv, lamp), R.id.tv_reply));
        assertEquals("待回复", text(rowOf(rv, mug), R.id.tv_reply));

        // the reply box shows once a reply is asked for
        assertFalse(a.findViewById(R.id.tv_send_content).isShown());
        TestBackend.tap(rowOf(rv, lamp).findViewById(R.id.tv_reply_evaluate));
        assertTrue(a.findViewById(R.id.ll_evaluate).isShown());
        ((EditText) a.findViewById(R.id.et_et1)).setText("感谢您的支持，欢迎再来");
        TestBackend.tap(a.findViewById(R.id.tv_send_content));
        // After sending, the list reloads; the wait needs both rows back and the reply text on the
        // lamp's row.
        TestBackend.waitUntil(() -> count(rv) == 2 && "感谢您的支持，欢迎再来".equals(text(rowOf(rv, lamp), R.id.tv_reply)));
        // The other evaluation is untouched by the reply.
        assertEquals("待回复", text(rowOf(rv, mug), R.id.tv_reply));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    /** With the 3-star evaluations chosen in the menu, a reply keeps the list to those. */
    @Test
    public void aReplyKeepsTheChosenStars() throws Exception {
        evaluated("台灯", "郑十", "5", "做工很好，亮度合适");
        final String mug = evaluated("保温杯", "钱一", "3", "一般般");
        final EvaluateListActivity a = open(2);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
        // The action bar's right image opens a dialog for choosing evaluations by star rating.
        TestBackend.tap(((ActionBar) a.findViewById(R.id.action_bar)).getRightImageView());
        TestBackend.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3星评价");
        // With "3星评价" chosen, only the 3-star evaluation is listed.
        TestBackend.waitUntil(() -> rv.isShown() && count(rv) == 1);
        assertEquals("一般般", text(rowOf(rv, mug), R.id.tv_evaluate));

        TestBackend.tap(rowOf(rv, mug).findViewById(R.id.tv_reply_evaluate));
        ((EditText) a.findViewById(R.id.et_et1)).setText("抱歉，我们会改进");
        TestBackend.tap(a.findViewById(R.id.tv_send_content));
        // Waits for the success toast and the reloaded list before counting it.
        TestBackend.waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && rv.isShown() && count(rv) > 0);
        // One row after the reply shows the reload kept the 3-star choice.
        assertEquals(1, count(rv));
        assertEquals("抱歉，我们会改进", text(rowOf(rv, mug), R.id.tv_reply));
    }

    @Test
    public void anEmptyReplyIsRefused() throws Exception {
        final String mug = evaluated("保温杯", "钱一", "3", "一般般");
        final EvaluateListActivity a = open(1);
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerview);
        TestBackend.tap(rowOf(rv, mug).findViewById(R.id.tv_reply_evaluate));
        // Sending with an empty box fails at once with a toast, and the reply box stays open.
        TestBackend.tap(a.findViewById(R.id.tv_send_content));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.ll_evaluate).isShown());

        // The store's seller_evaluate for this trade is still empty, so nothing was sent.
        assertEquals("", J.str(s.server.store().table("evaluates").first(e -> mug.equals(J.str(e.data, "trade_id"))).data, "seller_evaluate"));
    }
}
