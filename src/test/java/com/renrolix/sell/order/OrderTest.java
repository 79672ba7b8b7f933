/*
 * Robolectric tests of the seller's sale order screen. Each test gets a fresh signed-in shop, has
 * buyers place, leave unpaid or cancel trades through the backend's buyer calls, then opens 售卖订单
 * from the home grid. The screen's in-progress fragment holds one child list per order_status
 * (WAIT_PAYING, PAID, SEND), found with list(), and small tabs at indexes 0, 1 and 2 for those
 * lists. Shipping runs through deliver(), the deliver screen and pickExpress. Its result is
 * checked both on screen and in the trade record's status, delivery_name and tracking_number.
 */
package com.renrolix.sell.order;

import static com.renrolix.sell.order.OrderTestShop.count;
import static com.renrolix.sell.order.OrderTestShop.list;
import static com.renrolix.sell.TestBackend.row;
import static com.renrolix.sell.order.OrderTestShop.tab;
import static com.renrolix.sell.order.OrderTestShop.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.order.OrderDeliverActivity;
import com.renrolix.sell.ui.order.OrderManageActivity;
import com.renrolix.sell.ui.order.OrderManageDetailsActivity;
import com.renrolix.sell.ui.order.OrderSearchActivity;

import backend.J;
import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders: the seller's order list by state, shipping an order with an express company and
 * number, and finding an order by its number.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Rebuilt before every test, so no orders carry over between tests.
     */
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    /** The order manage screen as the home grid's "售卖订单" opens it. */
    private OrderManageActivity open() throws Exception {
        return s.fromHome("售卖订单", OrderManageActivity.class);
    }

    /** The deliver screen that the send button of the list's first row opens. */
    private static OrderDeliverActivity deliver(OrderManageActivity a, RecyclerView rv) throws Exception {
        TestBackend.tap(row(rv, 0).findViewById(R.id.order_deliver));
        final OrderDeliverActivity d = OrderTestShop.next(a, OrderDeliverActivity.class);
        TestBackend.waitUntil(() -> d.findViewById(R.id.bt_deliver).isShown());
        return d;
    }

    @Test
    public void twoOrdersToShipOneShippedTheOtherFoundByNumber() throws Exception {
        // Placement order fixes the row order in the PAID list: first is row 0 and second is row
        // 1.
        final String first = s.order("纯棉T恤", "59.00", "2", "张三", "13900000001");
        final String second = s.order("遮阳帽", "20.00", "1", "李四", "13900000002");
        final OrderManageActivity a = open();
        TestBackend.tap(tab(a, 1));
        TestBackend.waitUntil(() -> count(list(a, "PAID")) == 2);
        // The tab title carries its order count in parentheses.
        assertEquals("待发货/待核销(2)", tab(a, 1).getText().toString());
        RecyclerView paid = list(a, "PAID");
        assertEquals("订单编号:" + first, text(row(paid, 0), R.id.order_num));
        assertEquals("订单编号:" + second, text(row(paid, 1), R.id.order_num));

        // ship the first one: no company chosen yet, then the one the picker leads to, and a number
        final OrderDeliverActivity d = deliver(a, paid);
        // Waits until the buyer's name has loaded, so the screen is filled for this order before
        // typing.
        TestBackend.waitUntil(() -> "张三".equals(text(d.getWindow().getDecorView(), R.id.tv_order_name)));
        ((EditText) d.findViewById(R.id.edit_input_num)).setText("ZT10086");
        TestBackend.tap(d.findViewById(R.id.bt_deliver));
        // Without a company the send is refused with a toast and the screen stays open, even
        // though a number was typed.
        assertEquals("您还未选择快递公司呢，请完善~", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        OrderTestShop.pickExpress(d, "中通快递");
        assertEquals("中通快递", ((TextView) d.findViewById(R.id.tv_express)).getText().toString());
        TestBackend.tap(d.findViewById(R.id.bt_deliver));
        TestBackend.waitUntil(d::isFinishing);
        Store.Rec shipped = s.row("trades", first);
        // The trade record, keyed by trade id, holds the shipped status, the company and the
        // number.
        assertEquals("WAIT_BUYER_CONFIRM_GOODS", J.str(shipped.data, "status"));
        assertEquals("中通快递", J.str(shipped.data, "delivery_name"));
        assertEquals("ZT10086", J.str(shipped.data, "tracking_number"));

        // it moves from "to ship" to "shipped"
        TestBackend.tap(tab(a, 2));
        // The shipped order moves from the PAID list to the SEND list, and the second order stays
        // under PAID.
        TestBackend.waitUntil(() -> count(list(a, "SEND")) == 1 && count(list(a, "PAID")) == 1);
        assertEquals("订单编号:" + first, text(row(list(a, "SEND"), 0), R.id.order_num));
        TestBackend.tap(tab(a, 1));
        // No wait is needed here; both lists were already loaded by the wait above.
        assertEquals("订单编号:" + second, text(row(list(a, "PAID"), 0), R.id.order_num));

        // search finds the other one by its number
        TestBackend.tap(a.findViewById(R.id.search));
        final OrderSearchActivity search = OrderTestShop.next(a, OrderSearchActivity.class);
        ((EditText) search.findViewById(R.id.order_num_edit)).setText(second);
        // Searches by the exact trade number; the single hit keeps the paid-but-unshipped label
        // 待发货.
        TestBackend.tap(search.findViewById(R.id.order_num_search));
        TestBackend.waitUntil(() -> count((RecyclerView) search.findViewById(R.id.order_ft_recycler)) == 1);
        RecyclerView found = (RecyclerView) search.findViewById(R.id.order_ft_recycler);
        assertEquals("订单编号:" + second, text(row(found, 0), R.id.order_num));
        assertEquals("待发货", text(row(found, 0), R.id.order_state));
    }

    @Test
    public void noShippingWithoutANumberAndUnpaidOrdersStayUnderToPay() throws Exception {
        final String paid = s.order("保温杯", "35.00", "1", "王五", "13900000003");
        // "paid" set to "false" leaves this trade unpaid; its number is not needed.
        s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id), "item_title", "雨伞",
                "price", "25.00", "real_name", "赵六", "mobile", "13900000004", "address", "上海", "paid", "false");
        final OrderManageActivity a = open();
        // SEND must stay empty, so neither order shows as shipped.
        TestBackend.waitUntil(() -> count(list(a, "WAIT_PAYING")) == 1 && count(list(a, "PAID")) == 1
                && count(list(a, "SEND")) == 0);
        View unpaid = row(list(a, "WAIT_PAYING"), 0);
        assertEquals("待付款", text(unpaid, R.id.order_state));
        // an unpaid row offers neither shipping nor pick-up
        assertFalse(unpaid.findViewById(R.id.order_deliver).isShown());
        assertFalse(unpaid.findViewById(R.id.tv_ziti).isShown());
        assertFalse(unpaid.findViewById(R.id.tv_order_ziti).isShown());

        TestBackend.tap(tab(a, 1));
        View row = row(list(a, "PAID"), 0);
        // a paid order sent by express: send, no pick-up tag, no second refusal
        assertFalse(row.findViewById(R.id.tv_order_ziti).isShown());
        assertFalse(row.findViewById(R.id.tv_ziti).isShown());
        assertFalse(row.findViewById(R.id.order_disagree1).isShown());
        final OrderDeliverActivity d = deliver(a, list(a, "PAID"));
        OrderTestShop.pickExpress(d, "中通快递");
        TestBackend.tap(d.findViewById(R.id.bt_deliver));
        // With a company but no number the send is refused, the screen stays open and the trade is
        // not shipped.
        assertEquals("您还未填写快递单号呢，请完善~", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isFinishing());
        assertEquals("WAIT_SELLER_SEND_GOODS", J.str(s.row("trades", paid).data, "status"));
    }

    /** An unpaid order's row shows until when it may be paid. */
    @Test
    public void anUnpaidOrderShowsItsPaymentDeadline() throws Exception {
        s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id), "item_title", "雨伞",
                "price", "25.00", "real_name", "赵六", "mobile", "13900000004", "address", "上海", "paid", "false");
        final OrderManageActivity a = open();
        TestBackend.waitUntil(() -> count(list(a, "WAIT_PAYING")) == 1);
        View unpaid = row(list(a, "WAIT_PAYING"), 0);
        assertTrue(unpaid.findViewById(R.id.wait_pay_time).isShown());
        // Only the prefix is checked, since the deadline itself depends on when the order was
        // placed.
        assertTrue(text(unpaid, R.id.wait_pay_time).startsWith("付款时间截止到"));
    }

    @Test
    public void aPaidOrderOffersOnlySendingAndAShippedOneOnlyContact() throws Exception {
        final String paid = s.order("保温杯", "35.00", "1", "王五", "13900000003");
        final OrderManageActivity a = open();
        TestBackend.tap(tab(a, 1));
        TestBackend.waitUntil(() -> count(list(a, "PAID")) == 1);
        // item_btn_order opens the order's detail rather than the deliver screen.
        TestBackend.tap(row(list(a, "PAID"), 0).findViewById(R.id.item_btn_order));
        final OrderManageDetailsActivity d = OrderTestShop.next(a, OrderManageDetailsActivity.class);
        TestBackend.waitUntil(() -> d.findViewById(R.id.order_state).isShown());
        assertEquals("待发货", text(d.getWindow().getDecorView(), R.id.order_state));
        assertTrue(d.findViewById(R.id.tv_send).isShown());
        assertTrue(d.findViewById(R.id.tv_connect_buyer1).isShown());
        for (int id : new int[]{R.id.tv_still_send, R.id.tv_agree_cancel, R.id.tv_scan_qr_code,
                R.id.tv_connect_buyer2, R.id.tv_connect_buyer3}) {
            // The button's resource name is the failure message, so a failing check names the
            // button that showed.
            assertFalse(d.getResources().getResourceEntryName(id), d.findViewById(id).isShown());
        }

        // sent from the detail, it offers only to contact the buyer
        TestBackend.tap(d.findViewById(R.id.tv_send));
        final OrderDeliverActivity send = OrderTestShop.next(d, OrderDeliverActivity.class);
        TestBackend.waitUntil(() -> send.findViewById(R.id.bt_deliver).isShown());
        OrderTestShop.pickExpress(send, "顺丰速运");
        ((EditText) send.findViewById(R.id.edit_input_num)).setText("SF123");
        TestBackend.tap(send.findViewById(R.id.bt_deliver));
        // Waits both for the deliver screen to close and for the detail, still open beneath it, to
        // refresh to 已发货.
        TestBackend.waitUntil(() -> send.isFinishing() && "已发货".equals(text(d.getWindow().getDecorView(), R.id.order_state)));
        assertEquals("WAIT_BUYER_CONFIRM_GOODS", J.str(s.row("trades", paid).data, "status"));
        assertTrue(d.findViewById(R.id.tv_connect_buyer3).isShown());
        for (int id : new int[]{R.id.tv_send, R.id.tv_scan_qr_code, R.id.tv_still_send, R.id.tv_agree_cancel}) {
            assertFalse(d.getResources().getResourceEntryName(id), d.findViewById(id).isShown());
        }
    }

    /** Turned while 已取消 shows, the screen shows its tabs one at a time, each order once. */
    @Test
    public void aTurnedScreenShowsOneTabAndEachOrderOnce() throws Exception {
        final String paid = s.order("保温杯", "35.00", "1", "王五", "13900000003");
        final String dropped = OrderTestShop.number(s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id),
                "item_title", "雨伞", "price", "25.00", "real_name", "赵六", "mobile", "13900000004", "address", "上海", "paid", "false"));
        // Cancelling the unpaid trade moves it under 已取消.
        s.buyer("backend.buyer.trade.cancel", "tradeid", dropped, "reason", "拍错了");
        s.tapHome("售卖订单");
        // Built with a controller instead of next() so the screen can be recreated below.
        ActivityController<OrderManageActivity> c = Robolectric.buildActivity(OrderManageActivity.class,
                shadowOf(s.home).getNextStartedActivity()).setup();
        TestBackend.tapText(c.get().getWindow().getDecorView(), "已取消");
        TestBackend.waitUntil(() -> shown(c.get().getWindow().getDecorView(), "订单编号:" + dropped) == 1);

        // the screen turned: it opens on 进行中 again, over nothing else
        c.recreate();
        final View root = c.get().getWindow().getDecorView();
        TestBackend.waitUntil(() -> shown(root, "订单编号:" + paid) > 0);
        // A one-second wall-clock wait lets late loads arrive, so a duplicate or leftover list
        // would show up before counting.
        final long settled = System.currentTimeMillis() + 1000;
        TestBackend.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, shown(root, "订单编号:" + paid));
        assertEquals(0, shown(root, "订单编号:" + dropped));
    }

    /** How many shown text views below v read text. */
    private static int shown(View v, String text) {
        int n = v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += shown(((ViewGroup) v).getChildAt(i), text);
            }
        }
        return n;
    }
}
