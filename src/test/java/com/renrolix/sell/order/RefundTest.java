package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.confirm;
import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.order.OrderTestShop.idle;
import static com.renrolix.sell.order.OrderTestShop.row;
import static com.renrolix.sell.order.OrderTestShop.shown;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.refundservice.CustomeServiceActivity;
import com.renrolix.sell.ui.refundservice.EditRefundMessegeActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;

import backend.J;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Job 17, refunds and customer service: the refund requests of the shop, agreeing to one,
 * refusing another after telling the buyer why, each with its state and progress; and answering
 * a buyer's request to cancel an order not yet shipped.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    /** A shipped order with a buyer's request for the money back, with a picture; returns the refund id. */
    private String refundRequest(String title, String price, String buyer, String reason) throws Exception {
        String trade = s.order(title, price, "1", buyer, "13900000011");
        s.seller("chenggou.trade.delivery", "orderid", trade, "expressname", "圆通速递", "trackingnumber", "YT" + trade);
        return OrderTestShop.number(s.buyer("backend.buyer.refund.add", "tradeid", trade, "refund_type", "0", "reason", reason,
                "images", "http://127.0.0.1:" + TestBackend.get().port() + "/files/banner-1.png"));
    }

    private RefundListActivity list(String which) {
        Intent i = new Intent(SellApplication.getInstance(), RefundListActivity.class).putExtra("iscancelorrefund", which);
        return Robolectric.buildActivity(RefundListActivity.class, i).setup().get();
    }

    /** The refund's screen as a row of the list opens it. */
    private CustomeServiceActivity open(RefundListActivity a, String refundId) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        for (int i = 0; i < count(rv); i++) {
            View r = shown(rv, i);
            if (text(r, R.id.tv_order_id).equals(refundId)) {
                r.findViewById(R.id.linea_root).performClick();
                idle();
            }
        }
        Intent next = shadowOf(a).getNextStartedActivity();
        final CustomeServiceActivity c = Robolectric.buildActivity(CustomeServiceActivity.class, next).setup().get();
        TestBackend.waitUntil(() -> !text(header(c), R.id.refund_reason).isEmpty());
        return c;
    }

    /** The refund's header (goods, reason, state, buttons), shown above its progress. */
    private static View header(CustomeServiceActivity c) throws Exception {
        Field f = CustomeServiceActivity.class.getDeclaredField("view");
        f.setAccessible(true);
        return (View) f.get(c);
    }

    private JsonArray progress(String refundId) {
        return s.row("refunds", refundId).data.getAsJsonArray("histories");
    }

    @Test
    public void agreeToOneRefuseTheOtherWithAReason() throws Exception {
        final String shoes = refundRequest("跑步鞋", "199.00", "孙七", "尺码不合适");
        final String bag = refundRequest("双肩包", "89.00", "周八", "不想要了");
        final RefundListActivity a = list("isrefundmoney");
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        TestBackend.waitUntil(() -> count(rv) == 2);

        // agree to the first
        final CustomeServiceActivity one = open(a, shoes);
        assertEquals("尺码不合适", text(header(one), R.id.refund_reason));
        assertEquals("￥199.00", text(header(one), R.id.refund_manay));
        RecyclerView pictures = (RecyclerView) header(one).findViewById(R.id.images).findViewById(R.id.recyclerView);
        assertEquals(1, count(pictures));
        assertTrue(shown(pictures, 0) != null);
        header(one).findViewById(R.id.bt_agree_only_money).performClick();
        confirm();
        TestBackend.waitUntil(() -> "售后完成。".equals(text(header(one), R.id.tv_cureent_state)));
        assertEquals("SUCCESS", J.str(s.row("refunds", shoes).data, "status"));

        // tell the second buyer why, then refuse
        final CustomeServiceActivity two = open(a, bag);
        header(two).findViewById(R.id.connect_buyer).performClick();
        Intent edit = shadowOf(two).getNextStartedActivity();
        final EditRefundMessegeActivity e = Robolectric.buildActivity(EditRefundMessegeActivity.class, edit).setup().get();
        ((EditText) e.findViewById(R.id.et_messeges)).setText("商品已拆封使用，不能退款");
        e.findViewById(R.id.tv_publish).performClick();
        idle();
        TestBackend.waitUntil(e::isFinishing);
        shadowOf(two).receiveResult(edit, 100, null);
        // the screen reloads: the message shows in the progress before the seller refuses
        TestBackend.waitUntil(() -> count((RecyclerView) two.findViewById(R.id.recyclerview_history)) == 2);
        header(two).findViewById(R.id.bt_disagree_only_money).performClick();
        confirm();
        TestBackend.waitUntil(() -> text(header(two), R.id.tv_cureent_state).startsWith("您拒绝本次退货退款申请"));
        assertEquals("SELLER_REFUSE_BUYER", J.str(s.row("refunds", bag).data, "status"));
        JsonArray steps = progress(bag);
        assertEquals(3, steps.size());
        assertEquals("不想要了", J.str(steps.get(0).getAsJsonObject(), "remark"));
        assertEquals("商品已拆封使用，不能退款", J.str(steps.get(1).getAsJsonObject(), "remark"));
        assertEquals("SELLER_REFUSE_BUYER", J.str(steps.get(2).getAsJsonObject(), "status"));

        // the list shows the new states
        TestBackend.waitUntil(() -> count(rv) == 2 && stateOf(rv, shoes).equals("完成退货退款"));
    }

    private static String stateOf(RecyclerView rv, String refundId) {
        for (int i = 0; i < count(rv); i++) {
            View r = row(rv, i);
            if (text(r, R.id.tv_order_id).equals(refundId)) {
                return r.findViewById(R.id.tv_state).getVisibility() == View.VISIBLE ? text(r, R.id.tv_state) : "";
            }
        }
        return "none";
    }

    @Test
    public void anEmptyMessageIsNotSentAndACancelRequestIsAnswered() throws Exception {
        final String bag = refundRequest("双肩包", "89.00", "周八", "不想要了");
        Intent i = new Intent(SellApplication.getInstance(), EditRefundMessegeActivity.class).putExtra("refundid", bag);
        EditRefundMessegeActivity e = Robolectric.buildActivity(EditRefundMessegeActivity.class, i).setup().get();
        e.findViewById(R.id.tv_publish).performClick();
        idle();
        assertEquals("请填写您的协商内容~", ShadowToast.getTextOfLatestToast());
        assertTrue(!e.isFinishing());
        assertEquals(1, progress(bag).size());

        // a buyer asks to cancel an order that is not shipped yet; the seller agrees
        final String cup = s.order("马克杯", "29.00", "1", "吴九", "13900000012");
        s.buyer("backend.buyer.trade.cancel", "tradeid", cup, "reason", "拍错了");
        final RefundListActivity a = list("iscancel");
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1);
        assertEquals("订单编号:" + cup, text(row(rv, 0), R.id.order_num));
        shown(rv, 0).findViewById(R.id.order_agree).performClick();
        confirm();
        TestBackend.waitUntil(() -> J.str(s.row("trades", cup).data, "status").equals("TRADE_CLOSED"));
    }
}
