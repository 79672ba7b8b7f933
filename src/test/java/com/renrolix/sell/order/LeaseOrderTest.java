/*
 * Robolectric tests that drive the seller's lease order screen against the test backend. Each test
 * gets a fresh signed-in shop in signIn, has buyers place postpaid lease trades through the
 * backend's buyer call, then opens the lease list from the home grid and walks its tabs.
 * shipAndStart is the shared path: it moves leases from 待发货/待核销 through the deliver screen to 待收货
 * and confirms each start, so the 租赁中 and 已完成 tabs have content to check. Waits check the adapter
 * type as well as the row count, because tabs swap the adapter (RentOrderAdapter or
 * RentOrderAdapter2) and load asynchronously.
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
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.TestBackend;
import com.renrolix.sell.ui.adapter.RentOrderAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter2;
import com.renrolix.sell.ui.order.LeaseOrderDetailActivity;
import com.renrolix.sell.ui.order.OrderDeliverActivity;
import com.renrolix.sell.ui.order.RentOrderManageActivity;

import backend.J;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Lease orders: leases shipped and started from the lease order list, in progress with
 * the rent per day, the deposit and the rental fee so far; the tabs stay when one is empty.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaseOrderTest {
    /**
     * Rebuilt before every test, so each test starts with its own seller, shop and empty order
     * history.
     */
    private OrderTestShop s;

    @Before
    public void signIn() {
        s = new OrderTestShop();
    }

    /**
     * Places a LEASE_POSTPAID trade for the shop and returns its trade number. Rent and deposit
     * are passed as text, e.g. "30.00", which the list later shows as ￥30.00/天. Mobile and address
     * are fixed, so only title and buyer name tell leases apart.
     */
    private String lease(String title, String rent, String deposit, String buyer) throws Exception {
        return OrderTestShop.number(s.buyer("backend.buyer.trade.add", "shop_id", String.valueOf(s.shop.id),
                "goods_type", "LEASE_POSTPAID", "item_title", title, "rent", rent, "deposit", deposit,
                "real_name", buyer, "mobile", "13900000009", "address", "广州市天河路1号"));
    }

    /** The lease order list from the home grid, with its list. */
    private RentOrderManageActivity open() throws Exception {
        return s.fromHome("租赁订单", RentOrderManageActivity.class);
    }

    /**
     * The same RecyclerView serves every tab; only its adapter and items change, which is why
     * callers check the adapter type as well as the count.
     */
    private static RecyclerView list(RentOrderManageActivity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    /** Ships each of the n leases under 未开始 / 待发货 and starts it under 待收货 (开始租赁). */
    private void shipAndStart(RentOrderManageActivity a, int n) throws Exception {
        final RecyclerView rv = list(a);
        for (int i = 0; i < n; i++) {
            // Leases still waiting to ship. A shipped lease leaves the tab, so row 0 is always the
            // next one; with n = 2 the first pass expects 2 rows and the second expects 1.
            final int left = n - i;
            TestBackend.tapText(a.getWindow().getDecorView(), "待发货/待核销");
            TestBackend.waitUntil(() -> rv.getAdapter() instanceof RentOrderAdapter && count(rv) == left);
            View row = row(rv, 0);
            // Before shipping, the row offers no start button.
            assertFalse(row.findViewById(R.id.tv_still_send_saoma).isShown());
            TestBackend.tap(row.findViewById(R.id.img_send));
            final OrderDeliverActivity d = OrderTestShop.next(a, OrderDeliverActivity.class);
            TestBackend.waitUntil(() -> d.findViewById(R.id.bt_deliver).isShown());
            // Picks a company only while the label still reads the unpicked prompt; otherwise the
            // company already on the screen is kept.
            if ("请选择快递公司".equals(((TextView) d.findViewById(R.id.tv_express)).getText().toString())) {
                OrderTestShop.pickExpress(d, "顺丰速运");
            }
            ((EditText) d.findViewById(R.id.edit_input_num)).setText("SF" + i);
            TestBackend.tap(d.findViewById(R.id.bt_deliver));
            // Waiting for the deliver screen to finish makes sure the ship call is done before the
            // tab is tapped again.
            TestBackend.waitUntil(d::isFinishing);
        }
        TestBackend.tapText(a.getWindow().getDecorView(), "待收货");
        TestBackend.waitUntil(() -> count(rv) == n);
        for (int i = 0; i < n; i++) {
            final int left = n - i;
            TestBackend.waitUntil(() -> count(rv) == left);
            TestBackend.tap(row(rv, 0).findViewById(R.id.tv_still_send_saoma));
            OrderTestShop.confirm();
            // Each confirmed start removes one row. Once the last lease is started the list may be
            // hidden instead, so with n = 1 the wait also accepts a hidden list.
            TestBackend.waitUntil(() -> count(rv) == left - 1 || left == 1 && !rv.isShown());
        }
    }

    @Test
    public void twoLeasesShippedAndStartedShowTheirRentAndDeposit() throws Exception {
        final String camera = lease("单反相机", "30.00", "2000.00", "王五");
        lease("帐篷", "15.00", "300.00", "赵六");
        final RentOrderManageActivity a = open();
        shipAndStart(a, 2);
        // Starting a lease is checked in the stored trade as well, not only on screen.
        assertEquals("TRADE_FINISHED", J.str(s.row("trades", camera).data, "status"));

        TestBackend.tapText(a.getWindow().getDecorView(), "租赁中");
        final RecyclerView rv = list(a);
        TestBackend.waitUntil(() -> rv.getAdapter() instanceof RentOrderAdapter2 && count(rv) == 2);
        // Stays -1 if no row carries the camera's number, and row(rv, -1) then fails the test.
        int at = -1;
        for (int i = 0; i < 2; i++) {
            View r = row(rv, i);
            // a lease in progress is neither picked up nor to be started
            assertFalse(r.findViewById(R.id.tv_order_item_ziti).isShown());
            assertFalse(r.findViewById(R.id.tv_still_send_saoma).isShown());
            if (text(r, R.id.tv_order_id).equals("订单编号：" + camera)) at = i;
        }
        // found again: the list may have scrolled the first row away to show the second
        View row = row(rv, at);
        assertEquals("租赁中", text(row, R.id.tv_status));
        assertEquals("￥30.00/天", text(row, R.id.goods_price));

        TestBackend.tap(row.findViewById(R.id.goods_info));
        final LeaseOrderDetailActivity d = OrderTestShop.next(a, LeaseOrderDetailActivity.class);
        final RecyclerView lines = (RecyclerView) d.findViewById(R.id.order_details_recycler);
        // Waits until the detail has loaded its single line and shows the deposit, ￥2000.00, in
        // pay_num_second.
        TestBackend.waitUntil(() -> count(lines) == 1 && d.findViewById(R.id.pay_num_second).isShown()
                && "￥2000.00".equals(((TextView) d.findViewById(R.id.pay_num_second)).getText().toString()));
        // a lease in progress is not shipped again
        assertFalse(d.findViewById(R.id.tv_fahuo).isShown());
        assertFalse(d.findViewById(R.id.goods_image_send).isShown());
        View line = row(lines, 0);
        assertEquals("单反相机", text(line, R.id.goodsInfo));
        assertEquals("￥30.00/天", text(line, R.id.goods_price));
        // billing started today: one day's rent so far
        assertEquals("￥30.00(1天)", text(line, R.id.tv_price));
    }

    @Test
    public void anEmptyTabKeepsTheTabsAndTheOthersStillOpen() throws Exception {
        lease("帐篷", "15.00", "300.00", "赵六");
        final RentOrderManageActivity a = open();
        shipAndStart(a, 1);
        View root = a.getWindow().getDecorView();
        TestBackend.tapText(root, "已完成");
        TestBackend.waitUntil(() -> TestBackend.shows(root, "暂无需要处理的订单~"));
        // An empty tab still keeps the toolbar's back, search and filter icons.
        assertTrue(a.findViewById(R.id.img_back).isShown());
        assertTrue(a.findViewById(R.id.img_search).isShown());
        assertTrue(a.findViewById(R.id.img_loudou).isShown());

        TestBackend.tapText(root, "租赁中");
        final RecyclerView rv = list(a);
        // The list must come back, shown, under the other tab after the empty state.
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter() instanceof RentOrderAdapter2 && count(rv) == 1);
        assertEquals("租赁中", text(row(rv, 0), R.id.tv_status));
    }

    /** Starting a lease reloads the list; the first tab then opens again on its own sub-tabs. */
    @Test
    public void theFirstTabOpensAgainAfterALeaseIsStarted() throws Exception {
        lease("帐篷", "15.00", "300.00", "赵六");
        final RentOrderManageActivity a = open();
        shipAndStart(a, 1);
        View root = a.getWindow().getDecorView();
        TestBackend.tapText(root, "租赁中");
        final RecyclerView rv = list(a);
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter() instanceof RentOrderAdapter2 && count(rv) == 1);
        TestBackend.tapText(root, "未开始");
        // back on 待收货, the sub-tab it was left on, which the started lease has left
        TestBackend.waitUntil(() -> TestBackend.shows(root, "暂无需要处理的订单~"));
        assertTrue(TestBackend.shows(root, "待收货"));
    }

    /** A pull-down refresh that a tab change overtakes still closes its header. */
    @Test
    public void aRefreshOvertakenByATabChangeClosesItsHeader() throws Exception {
        lease("帐篷", "15.00", "300.00", "赵六");
        final RentOrderManageActivity a = open();
        View root = a.getWindow().getDecorView();
        final RecyclerView rv = list(a);
        TestBackend.tapText(root, "待发货/待核销");
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter() instanceof RentOrderAdapter && count(rv) == 1);
        // Starts a pull-down refresh; the tab taps that follow come before it ends.
        TestBackend.pull(a.findViewById(R.id.refresh_view), true);
        TestBackend.tapText(root, "租赁中");
        TestBackend.waitUntil(() -> TestBackend.shows(root, "暂无需要处理的订单~"));
        TestBackend.tapText(root, "未开始");
        TestBackend.waitUntil(() -> rv.isShown() && rv.getAdapter() instanceof RentOrderAdapter && count(rv) == 1);
        // The refresh header is closed once its text is gone and the list sits at the top again.
        TestBackend.waitUntil(() -> !TestBackend.shows(root, "正在刷新...") && rv.getTop() == 0);
    }
}
