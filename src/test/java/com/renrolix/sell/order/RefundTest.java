/*
 * Drives the seller's refund and cancel screens under Robolectric against TestBackend, and checks
 * both what the screens show and the rows the backend stores afterwards. Each test first creates
 * orders and buyer requests through the OrderTestShop built before it. It then opens a list from
 * the home grid entry named by its label, taps into one request and acts on the header buttons,
 * confirming each dialog. The helpers share this path: refundRequest creates the data, list and
 * open navigate, header finds the buttons, and progress and stateOf read the backend row and the
 * list row. Waits poll because screens fill only after replies arrive.
 */
package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.confirm;
import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.TestBackend.row;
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
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.netstore.AddAddressActivity;
import com.renrolix.sell.ui.netstore.SelectAddressActivity2;
import com.renrolix.sell.ui.refundservice.CustomeServiceActivity;
import com.renrolix.sell.ui.refundservice.EditRefundMessegeActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;

import backend.J;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Refunds and customer service: the refund requests of the shop, agreeing to one,
 * refusing another after telling the buyer why, each with its state and progress; agreeing to a
 * return once the shop has a default address to take the goods back; and answering a buyer's
 * request to cancel an order not yet shipped.
 */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * Replaced with a new OrderTestShop before every test, so no test reuses another test's
     * instance; every helper goes through it to place orders and read backend rows.
     */
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    /** A shipped order with a buyer's request (0 money back, 1 goods and money back), with a picture; returns the refund id. */
    private String refundRequest(String type, String title, String price, String buyer, String reason) throws Exception {
        // Shipping comes before the buyer call, so the request is made on a shipped order. The
        // picture URL is built from TestBackend's port, so the image is served by the same local
        // server.
        String trade = s.order(title, price, "1", buyer, "13900000011");
        s.ship(trade, "圆通速递", "YT" + trade);
        // The buyer call's reply goes through OrderTestShop.number, and that result is the id that
        // the list rows later show in tv_order_id.
        return OrderTestShop.number(s.buyer("backend.buyer.refund.add", "tradeid", trade, "refund_type", type, "reason", reason,
                "images", "http://127.0.0.1:" + TestBackend.get().port() + "/files/banner-1.png"));
    }

    /** The refund list as the home grid's entry opens it. */
    private RefundListActivity list(String entry) throws Exception {
        // The entry label picks the list: these tests use 仅退款 for money-back requests, 退货退款 for
        // goods-and-money requests and 取消订单 for cancel requests.
        return s.fromHome(entry, RefundListActivity.class);
    }

    /** The refund's screen as a tap on its row opens it. */
    private CustomeServiceActivity open(RefundListActivity a, String refundId) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        // The list fills asynchronously, so rows are searched only once it is shown and holds at
        // least one row; otherwise the loop would find nothing to tap.
        TestBackend.waitUntil(() -> rv.isShown() && count(rv) > 0);
        // The loop does not stop at a match, so every row carrying this id is tapped; each id must
        // appear only once in the list for a single screen to open.
        for (int i = 0; i < count(rv); i++) {
            View r = row(rv, i);
            if (text(r, R.id.tv_order_id).equals(refundId)) {
                TestBackend.tap(r.findViewById(R.id.tv_order_id));
            }
        }
        final CustomeServiceActivity c = OrderTestShop.next(a, CustomeServiceActivity.class);
        // Ready means the header row is bound and refund_reason has text; until then header
        // returns the empty history list itself, which has no such text.
        TestBackend.waitUntil(() -> header(c).isShown() && !text(header(c), R.id.refund_reason).isEmpty());
        return c;
    }

    /** The refund's header (goods, reason, state, buttons), shown above its progress. */
    private static View header(CustomeServiceActivity c) {
        RecyclerView history = (RecyclerView) c.findViewById(R.id.recyclerview_history);
        // Row 0 of the history list is the header. While the list is still empty the RecyclerView
        // is returned instead, so polling such as header(c).isShown() always has a view to ask.
        return count(history) > 0 ? row(history, 0) : history;
    }

    private JsonArray progress(String refundId) {
        // Reads the backend's histories array, one entry per step, without looking at the screen:
        // a request alone gives size 1, and request, seller message and refusal give 3.
        return s.row("refunds", refundId).data.getAsJsonArray("histories");
    }

    @Test
    public void agreeToOneRefuseTheOtherWithAReason() throws Exception {
        // Two money-back requests (type "0") on separate orders, so the 仅退款 list must reach
        // exactly two rows before either one is opened.
        final String shoes = refundRequest("0", "跑步鞋", "199.00", "孙七", "尺码不合适");
        final String bag = refundRequest("0", "双肩包", "89.00", "周八", "不想要了");
        final RefundListActivity a = list("仅退款");
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        TestBackend.waitUntil(() -> count(rv) == 2);

        // agree to the first
        final CustomeServiceActivity one = open(a, shoes);
        assertEquals("尺码不合适", text(header(one), R.id.refund_reason));
        // The price passed to refundRequest as 199.00 is shown with a ￥ prefix.
        assertEquals("￥199.00", text(header(one), R.id.refund_manay));
        RecyclerView pictures = (RecyclerView) header(one).findViewById(R.id.images).findViewById(R.id.recyclerView);
        // The one picture URL sent with the request shows as a single row of the nested images
        // list.
        assertEquals(1, count(pictures));
        assertTrue(row(pictures, 0) != null);
        TestBackend.tap(header(one).findViewById(R.id.bt_agree_only_money));
        confirm();
        TestBackend.waitUntil(() -> "售后完成。".equals(text(header(one), R.id.tv_cureent_state)));
        // Success is checked on screen through the header state and in the backend through status
        // SUCCESS.
        assertEquals("SUCCESS", J.str(s.row("refunds", shoes).data, "status"));

        // tell the second buyer why, then refuse
        final CustomeServiceActivity two = open(a, bag);
        TestBackend.tap(header(two).findViewById(R.id.connect_buyer));
        // Peeked, not taken, so the intent is still there for next; receiveResult below must be
        // given the same intent that started the editor.
        Intent edit = shadowOf(two).peekNextStartedActivity();
        final EditRefundMessegeActivity e = OrderTestShop.next(two, EditRefundMessegeActivity.class);
        ((EditText) e.findViewById(R.id.et_messeges)).setText("商品已拆封使用，不能退款");
        TestBackend.tap(e.findViewById(R.id.tv_publish));
        TestBackend.waitUntil(e::isFinishing);
        // The editor's result is delivered by hand to the refund screen with result code 100 and
        // no data.
        shadowOf(two).receiveResult(edit, 100, null);
        // the screen reloads: the message shows in the progress before the seller refuses
        TestBackend.waitUntil(() -> count((RecyclerView) two.findViewById(R.id.recyclerview_history)) == 2
                && header(two).isShown());
        TestBackend.tap(header(two).findViewById(R.id.bt_disagree_only_money));
        confirm();
        // Only the opening of the state text is compared, so whatever follows it does not affect
        // the check.
        TestBackend.waitUntil(() -> text(header(two), R.id.tv_cureent_state).startsWith("您拒绝本次退货退款申请"));
        assertEquals("SELLER_REFUSE_BUYER", J.str(s.row("refunds", bag).data, "status"));
        JsonArray steps = progress(bag);
        // Three steps in order: the buyer's request carrying its reason, the seller's message,
        // then the refusal status.
        assertEquals(3, steps.size());
        assertEquals("不想要了", J.str(steps.get(0).getAsJsonObject(), "remark"));
        assertEquals("商品已拆封使用，不能退款", J.str(steps.get(1).getAsJsonObject(), "remark"));
        assertEquals("SELLER_REFUSE_BUYER", J.str(steps.get(2).getAsJsonObject(), "status"));

        // the list shows the new states
        TestBackend.waitUntil(() -> count(rv) == 2 && stateOf(rv, shoes).equals("完成退货退款"));
    }

    /**
     * Returns the row's tv_state text when it is visible, an empty string when it is hidden, and
     * none when no row has the id, so a missing row and a blank state can be told apart.
     */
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
    public void aReturnIsAgreedOnceTheShopHasADefaultAddress() throws Exception {
        // Type "1" asks for goods and money back, which is why this request is opened from the
        // 退货退款 entry.
        final String coat = refundRequest("1", "羽绒服", "399.00", "郑十", "颜色不对");
        final CustomeServiceActivity c = open(list("退货退款"), coat);
        TestBackend.tap(header(c).findViewById(R.id.bt_agree));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Without a return address, agreeing opens this prompt rather than agreeing, and the
        // dialog's 去添加 leads to the address form.
        assertTrue(TestBackend.shows(dialog, "你还没有添加收货地址呢，请添加~"));
        TestBackend.tapText(dialog, "去添加");

        // the new address, picked region, made the default
        Intent add = shadowOf(c).peekNextStartedActivity();
        final AddAddressActivity form = OrderTestShop.next(c, AddAddressActivity.class);
        ((EditText) form.findViewById(R.id.et_recipient)).setText("店主");
        ((EditText) form.findViewById(R.id.et_contact_phone)).setText("13800001111");
        ((EditText) form.findViewById(R.id.et_address_in_detail)).setText("人民路1号");
        TestBackend.tap(form.findViewById(R.id.et_area));
        SelectAddressActivity2 areas = OrderTestShop.next(form, SelectAddressActivity2.class);
        RecyclerView levels = (RecyclerView) areas.findViewById(R.id.recyclerview);
        // A one-element array holds the last adapter seen, because the lambda can only capture
        // effectively final locals while the value changes per level.
        RecyclerView.Adapter<?>[] shownLevel = new RecyclerView.Adapter<?>[1];
        for (int level = 0; level < 3; level++) {
            final RecyclerView.Adapter<?> previous = shownLevel[0];
            // Waiting for an adapter other than the previous one keeps each tap from landing on
            // the level just left; the first row is picked at each of the three levels.
            TestBackend.waitUntil(() -> levels.getAdapter() != null && levels.getAdapter() != previous && count(levels) > 0
                    && levels.isShown());
            shownLevel[0] = levels.getAdapter();
            TestBackend.tap(row(levels, 0));
        }
        // The area field fills only after the third pick returns to the form.
        TestBackend.waitUntil(() -> !text(form.getWindow().getDecorView(), R.id.et_area).isEmpty());
        TestBackend.tap(form.findViewById(R.id.tv_state));
        TestBackend.tap(form.findViewById(R.id.actionbar_right_text_click));
        TestBackend.waitUntil(form::isFinishing);
        // The result code is RESULT_CANCELED with no data; the agree below still has to work, so
        // it relies on the address saved in the backend, not on anything returned.
        shadowOf(c).receiveResult(add, android.app.Activity.RESULT_CANCELED, null);

        // agreed: the buyer is to send the goods back to that address
        TestBackend.waitUntil(() -> {
            // Agree is tapped again on every poll until the dialog offers 同意退款, since the screen
            // can still show the add-address prompt before it sees the new address.
            TestBackend.tap(header(c).findViewById(R.id.bt_agree));
            return TestBackend.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意退款");
        });
        TestBackend.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意退款");
        TestBackend.waitUntil(() -> "WAIT_BUYER_RETURN_GOODS".equals(J.str(s.row("refunds", coat).data, "status")));
        // The stored return address must end with the detail line typed into the form.
        assertTrue(J.str(s.row("refunds", coat).data.getAsJsonObject("return_address"), "address").endsWith("人民路1号"));
    }

    @Test
    public void anEmptyMessageIsNotSentAndACancelRequestIsAnswered() throws Exception {
        final String bag = refundRequest("0", "双肩包", "89.00", "周八", "不想要了");
        CustomeServiceActivity c = open(list("仅退款"), bag);
        TestBackend.tap(header(c).findViewById(R.id.connect_buyer));
        EditRefundMessegeActivity e = OrderTestShop.next(c, EditRefundMessegeActivity.class);
        // Publishing with the message field left empty must show the toast, keep the editor open
        // and leave the progress at the single request step.
        TestBackend.tap(e.findViewById(R.id.tv_publish));
        assertEquals("请填写您的协商内容~", ShadowToast.getTextOfLatestToast());
        assertTrue(!e.isFinishing());
        assertEquals(1, progress(bag).size());

        // a buyer asks to cancel an order that is not shipped yet; the seller agrees
        final String cup = s.order("马克杯", "29.00", "1", "吴九", "13900000012");
        s.buyer("backend.buyer.trade.cancel", "tradeid", cup, "reason", "拍错了");
        final RefundListActivity a = list("取消订单");
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        TestBackend.waitUntil(() -> count(rv) == 1);
        // Cancel rows show the trade id after the 订单编号: prefix, not a refund id.
        assertEquals("订单编号:" + cup, text(row(rv, 0), R.id.order_num));
        TestBackend.tap(row(rv, 0).findViewById(R.id.order_agree));
        confirm();
        TestBackend.waitUntil(() -> J.str(s.row("trades", cup).data, "status").equals("TRADE_CLOSED"));
    }

    /** Cancel requests answered in turn leave the list, the last one to the empty list. */
    @Test
    public void cancelRequestsAnsweredInTurnLeaveTheList() throws Exception {
        final String cup = s.order("马克杯", "29.00", "1", "吴九", "13900000012");
        final String pen = s.order("钢笔", "15.00", "1", "钱二", "13900000013");
        s.buyer("backend.buyer.trade.cancel", "tradeid", cup, "reason", "拍错了");
        s.buyer("backend.buyer.trade.cancel", "tradeid", pen, "reason", "不想要了");
        final RefundListActivity a = list("取消订单");
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.order_manage_recycler);
        TestBackend.waitUntil(() -> count(rv) == 2);
        // Row 0 is answered twice: once the first agree drops the list to one row, the request
        // left over moves to index 0.
        TestBackend.tap(row(rv, 0).findViewById(R.id.order_agree));
        confirm();
        TestBackend.waitUntil(() -> count(rv) == 1);
        TestBackend.tap(row(rv, 0).findViewById(R.id.order_agree));
        confirm();
        View root = a.getWindow().getDecorView();
        // With both requests answered, the list shows the empty message and has no rows, and both
        // trades are closed.
        TestBackend.waitUntil(() -> TestBackend.shows(root, "暂无需要处理的订单~"));
        assertEquals(0, count(rv));
        assertEquals("TRADE_CLOSED", J.str(s.row("trades", cup).data, "status"));
        assertEquals("TRADE_CLOSED", J.str(s.row("trades", pen).data, "status"));
    }
}
