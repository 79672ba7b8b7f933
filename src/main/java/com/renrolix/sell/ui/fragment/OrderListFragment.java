/*
 * Shows a paged list of trades for one order status and start time, which are read from the
 * fragment arguments. Pages of 10 are fetched through StringHttp and appended to the shared trade
 * list that the adapter displays. Pull-down resets to page 1 and clears the list; pull-up advances
 * pagenum, and a failed page is stepped back and offered for retry. Each page that succeeds shows
 * its own money sum and posts that sum and the server's total item count on the event bus. Two bus
 * events, "updateorderinfo" and "changeordertime", restart loading from page 1 without a pull
 * gesture.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.OrderEventbusTotalPriceBean;
import com.renrolix.sell.model.bean.OrderNumEventBusBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderSearchAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderListFragment extends SellBaseFragment {

    @BindView(R.id.order_manage_recycler)
    RecyclerView orderManageRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.order_manage_fv)
    LoadingFrameView orderManageFv;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_details_state)
    RelativeLayout orderDetailsState;
    /**
     * The list given to the adapter. It is cleared and appended in place rather than replaced, and
     * every load path writes into it.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade;
    private OrderSearchAdapter adapter;
    /**
     * One-based page index, sent to the server as a decimal string.
     */
    private int pagenum;
    private int pagesize;
    private boolean isRefreshing;

    private String status;
    /**
     * Total count from the last response that carried one. While it is still null, totalItem + ""
     * posts the text "null".
     */
    private String totalItem;
    private String mincreatetime;

    @Override
    protected void initViews() {
        // Expects arguments holding "order_status" and "order_time". A missing key leaves status
        // or mincreatetime null, and that value goes into every request.
        Bundle args = getArguments();
        status = args.getString("order_status");
        mincreatetime = args.getString("order_time");
        initRefresh();
        // Vertical, not reversed; the adapter is attached later in initData.
        RecyclerView.LayoutManager manager = new CustomeLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        orderManageRecycler.setHasFixedSize(true);
        orderManageRecycler.setLayoutManager(manager);
    }

    @Override
    public void initData() {
        // Every load starts from page 1 with pages of 10.
        pagenum = 1;
        pagesize = 10;
        isRefreshing = false;
        trade = new ArrayList<>();
        adapter = new OrderSearchAdapter(getActivity(), trade);
        orderManageRecycler.setAdapter(adapter);

        // The progress view stays up until the first response switches the frame to content, empty
        // or error.
        orderManageFv.setProgressShown(true);
        // A null frame means no pull gesture is waiting to be completed.
        getTradesInfo(null);
    }

    private void initRefresh() {

        MaterialHeader header = new MaterialHeader(getActivity());
        //刷新
        refreshView.setResistance(1.7f);
        // Pulling past 1.2 times the header height starts a refresh. The header stays visible
        // while loading and closes over 1000 ms.
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        // Horizontal drags do not start a pull, so sideways swipes can reach other views.
        refreshView.disableWhenHorizontalMove(true);

        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            //加载更多
            @Override
            public void onLoadMoreBegin(final PtrFrameLayout frame) {
                // The page is advanced before the request. onError steps it back, so a failed
                // pull-up does not skip a page.
                pagenum = pagenum + 1;
                getTradesInfo(frame);
            }


            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // Clearing and notifying before the request keeps stale rows from showing while
                // page 1 loads.
                pagenum = 1;
                trade.clear();
                adapter.notifyDataSetChanged();
                getTradesInfo(frame);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_going;
    }


    /**
     * 获取订单内容
     */

    private void getTradesInfo(final PtrFrameLayout frame) {
        // Page and size go as strings. Status and start time come from the arguments or a later
        // time event; the remaining arguments are fixed values.
        subscribe(StringHttp.getInstance().getSoldTradesInfo("" + pagenum, "" + pagesize, status, mincreatetime, "false",
                "NEW", "", "", ""), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (frame != null) {
                    // Ends the pull animation before the data is handled. Initial and event-driven
                    // loads pass null and have nothing to end.
                    frame.refreshComplete();
                }

                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null) {
                    // Updated whenever a response is present, even one without trades, so the
                    // count posted below reflects the latest reply.
                    totalItem = tradesInfoBean.getGet_trades_response().getTotal_item();
                }

                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null &&
                        tradesInfoBean.getGet_trades_response().getTrades() != null &&
                        tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {

                    orderManageFv.setContainerShown(true, 0);
                    // The sum covers only this page's trades, not the whole list. For example,
                    // money values "12.5" and "7.5" give 20.0, which is then formatted by
                    // EditTextUtil.round. A money value that is not a number makes
                    // Double.parseDouble throw.
                    double totalPrice = 0;
                    for (TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tb : tradesInfoBean.getGet_trades_response().getTrades().getTrade()) {
                        totalPrice += Double.parseDouble(tb.getMoney());
                        trade.add(tb);
                    }

                    orderMoney.setText(EditTextUtil.round(totalPrice));

                    // Posted under the tag "order_totalPrice" so listeners outside this fragment
                    // can show the same sum.
                    EventBus.getDefault().post(new OrderEventbusTotalPriceBean(EditTextUtil.round(totalPrice), 1), "order_totalPrice");

                    orderDetailsState.setVisibility(View.VISIBLE);

                    // The status goes along with the count so a listener can tell which status
                    // list it belongs to.
                    EventBus.getDefault().post(new OrderNumEventBusBean(status, totalItem + ""), "order_num");
                    adapter.notifyDataSetChanged();

                } else {
                    // No trades came back. With nothing loaded at all, the empty image is shown
                    // and the money summary is hidden; otherwise a later page was empty and only a
                    // toast appears.
                    if (trade == null || trade.size() <= 0) {
                        orderManageFv.setNoIcon(R.drawable.pic_dfh);
                        orderManageFv.setNoShown(true);
                        orderDetailsState.setVisibility(View.GONE);

                    } else {
                        ToastUtils.showToastOnly("没有数据了");

                    }
                    EventBus.getDefault().post(new OrderNumEventBusBean(status, totalItem + ""), "order_num");
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Captured before the step-back so the retry asks for the page that actually
                // failed. For example, if page 3 fails, pagenum drops to 2 and the retry sets it
                // back to 3.
                final int failedPage = pagenum;
                // Page 1 is never decremented, so pagenum stays at least 1.
                if (pagenum != 1)
                    pagenum--;
                if (frame != null) {
                    frame.refreshComplete();
                }
                orderManageFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses the same frame and asks again for the page that
                        // failed.
                        pagenum = failedPage;
                        getTradesInfo(frame);
                    }
                });
            }
        });
    }

    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String falg) {
        // Resets to page 1 and reloads with no frame, the same path as the first load.
        trade.clear();
        pagenum = 1;
        getTradesInfo(null);
    }

    @Subscriber(tag = "changeordertime")
    public void onTimeChanged(OrderNumEventBusBean timebean) {
        // The new start time arrives in the bean's num field and is kept for every later request.
        mincreatetime = timebean.getNum();
        refreshdata("");
    }
}
