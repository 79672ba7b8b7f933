/*
 * Shows a paged, pull-to-refresh list of either cancelled orders or refund requests, with the mode
 * picked once from the "iscancelorrefund" intent extra. ADAPTERFLAG, pagenum and the active list
 * (trade or refundTrade) are shared by the refresh handler, the search buttons and the event-bus
 * handlers, which read ADAPTERFLAG to choose a loader. Each loader reads pagenum to build its
 * request. On success, page 1 replaces the list and its adapter while later pages append. On
 * failure, pagenum is stepped back and the loading frame offers a retry.
 */
package com.renrolix.sell.ui.refundservice;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.SellerRefundsListBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderRefundAdapter;
import com.renrolix.sell.ui.adapter.RefundGoodsOrMoneyAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SearchDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RefundListActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.cancel_search)
    TextView cancelSearch;
    @BindView(R.id.order_manage_recycler)
    RecyclerView orderManageRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    @BindView(R.id.activity_linear)
    LinearLayout activityLinear;
    @BindView(R.id.textview_importantword)
    TextView textviewImportantword;
    @BindView(R.id.search_choose)
    LinearLayout searchChoose;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    /**
     * This is the page to request. It starts at 1, is reset to 1 on refresh and in update(), is
     * incremented on load-more, and is stepped back when a load fails.
     */
    private int pagenum;
    /**
     * Only getCancelOrderList sends this value; getRefundList sends a literal "10".
     */
    private int pagesize;
    private OrderRefundAdapter cancelAdapter;
    private RefundGoodsOrMoneyAdapter refundAdapter;
    private String intentFlag;
    public final int CANCEL = 1;
    public final int REFUND = 2;
    /**
     * Set to CANCEL or REFUND when getIntentInfo matches an extra, and left at 0 otherwise; in
     * that case the refresh handler and update() match no case and load nothing.
     */
    public int ADAPTERFLAG = 0;
    /**
     * Must be the same list instance that refundAdapter was built with, because pages after the
     * first are appended to it in place.
     */
    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refundTrade;
    /**
     * Kept in step with cancelAdapter in the same way.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade;
    /**
     * Sent to the refund list request: 0 in the "isrefundmoney" mode and 1 in the
     * "isrefundmoneyandgoods" mode.
     */
    private int refundType;
    /**
     * Holds the last search dialog created, so that the cancel button can dismiss it.
     */
    private SearchDialog dialog;

    @Override
    protected void initUI() {
        // The layout must be set before actionBar and the recycler are used below.
        setContentView(R.layout.activity_refund_list);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        orderManageRecycler.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        pagenum = 1;
        pagesize = 10;
        // The refresh handler is set up before the first load starts. Both lists are created
        // before getIntentInfo because the adapters it builds wrap them.
        initRefresh();
        trade = new ArrayList<>();
        refundTrade = new ArrayList<>();
        getIntentInfo();
    }

    private void getIntentInfo() {
        // A missing or unmatched extra leaves the mode at 0, so no adapter is set and no load
        // starts.
        intentFlag = getIntent().getStringExtra("iscancelorrefund");
        if (intentFlag != null) {
            if ("iscancel".equals(intentFlag)) {//取消订单
                ADAPTERFLAG = CANCEL;
                editSearch.setHint("搜索订单编号、手机号");
                actionBar.setTitleText("取消订单");
                initCancelAdapter();
                // The progress view stays up until the first response switches the loading frame
                // to content, empty or error.
                loadingFv.setProgressShown(true);
                getCancelOrderList(null);
            } else if ("isrefundmoney".equals(intentFlag)) {//退款
                ADAPTERFLAG = REFUND;
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                actionBar.setTitleText("只退款");
                refundType = 0;
                initRefundAdapter();
                loadingFv.setProgressShown(true);
                getRefundList(null);
            } else if ("isrefundmoneyandgoods".equals(intentFlag)) {//退货退款
                ADAPTERFLAG = REFUND;
                editSearch.setHint("搜索订单编号、售后单号、手机号");
                actionBar.setTitleText("退货退款");
                initRefundAdapter();
                // Only the request reads refundType, so setting it after the adapter is built
                // still takes effect on the load below.
                refundType = 1;
                loadingFv.setProgressShown(true);
                getRefundList(null);
            }
        }
    }

    private void initCancelAdapter() {
        // The adapter holds the trade list it is given, so this runs again whenever trade is
        // replaced by a new list.
        cancelAdapter = new OrderRefundAdapter(RefundListActivity.this, trade);
        orderManageRecycler.setAdapter(cancelAdapter);
    }

    private void initRefundAdapter() {
        refundAdapter = new RefundGoodsOrMoneyAdapter(RefundListActivity.this, refundTrade);
        orderManageRecycler.setAdapter(refundAdapter);
    }

    //刷新
    private void initRefresh() {
        // header
        MaterialHeader header = new MaterialHeader(this);
        // A pull needs 1.7 times the finger distance, and a refresh triggers once the header is
        // pulled 1.2 of its height. The header stays visible while loading and takes 1000 ms to
        // close.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        // PtrDefaultHandler2 handles both pull-down refresh and pull-up load-more. Both pass the
        // frame to the loader so it can end the animation.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                switch (ADAPTERFLAG) {
                    case CANCEL:
                        // The page is raised before the request. If the request fails, the loader
                        // steps it back: from page 2, a load-more asks for 3 and a failure returns
                        // pagenum to 2.
                        pagenum++;
                        getCancelOrderList(frame);
                        break;
                    case REFUND:
                        pagenum++;
                        getRefundList(frame);
                        break;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                switch (ADAPTERFLAG) {
                    case CANCEL:
                        // A refresh restarts at page 1, which makes the loader replace the list
                        // instead of appending to it.
                        pagenum = 1;
                        getCancelOrderList(frame);
                        break;
                    case REFUND:
                        pagenum = 1;
                        getRefundList(frame);
                        break;
                }

            }
        });
    }

    /**
     * The view binder wires this method to both ids through a debounced click listener.
     */
    @OnClick({R.id.edit_search, R.id.cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                showSearch(true);
                break;
            case R.id.cancel_search:
                showSearch(false);
                break;
        }
    }

    private void showSearch(boolean flag) {
        if (flag) {
            // Each extra selects its own SearchDialog mode, matching the search hint set in
            // getIntentInfo.
            switch (intentFlag) {
                case "iscancel":
                    dialog = new SearchDialog(this, SearchDialog.SEARCH_ORDER_ID_PHONE);
                    break;
                case "isrefundmoney":
                    dialog = new SearchDialog(this, SearchDialog.SEARCH_ORDER_ID_PHONE_REFUNDID1);
                    break;
                case "isrefundmoneyandgoods":
                    dialog = new SearchDialog(this, SearchDialog.SEARCH_ORDER_ID_PHONE_REFUNDID2);
                    break;
            }
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    // When the dialog appears, the soft keyboard is toggled so typing can start at
                    // once.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            });
            // The inline search field is hidden while the dialog is up, and the dismiss listener
            // shows it again however the dialog closes.
            editSearch.setVisibility(View.GONE);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    editSearch.setVisibility(View.VISIBLE);
                }
            });
            dialog.show();
        } else {
            // Does nothing when no dialog has been created yet or the dialog is already closed.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    //退货，退款
    private void getRefundList(final PtrFrameLayout frame) {
        // Requests page pagenum with a page size of "10" and the current refundType; the four
        // remaining filters are sent empty.
        subscribe(StringHttp.getInstance().getSellerRefundsList(pagenum + "", "10", refundType + "", "", "", "", ""), new HttpSubscriber<SellerRefundsListBean>() {
            @Override
            public void onNext(SellerRefundsListBean sellerRefundsListBean) {
                // Ends the pull animation whatever the result. Initial loads and update() pass
                // null, so there is no animation to end.
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Every level of the response is checked for null; a missing level at any depth
                // leads to the empty branch.
                if (sellerRefundsListBean != null && sellerRefundsListBean.getGet_refunds_response() != null && sellerRefundsListBean.getGet_refunds_response().getRefunds() != null && sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund() != null) {
                    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refund = sellerRefundsListBean.getGet_refunds_response().getRefunds().getRefund();
                    // Switches the loading frame from progress to the list and shows the search
                    // bar.
                    loadingFv.setContainerShown(true, 0);
                    linearSearch.setVisibility(View.VISIBLE);
                    if (pagenum == 1) {
                        // Page 1 takes the response list itself and rebuilds the adapter around
                        // it, because the adapter keeps the list it was built with. Later pages
                        // are appended to that same list.
                        refundTrade = refund;
                        initRefundAdapter();
                    } else {
                        for (SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean refundBean : refund) {
                            refundTrade.add(refundBean);
                        }
                        refundAdapter.notifyDataSetChanged();
                    }

                } else {
                    // An empty later page only shows a toast and keeps the list. An empty page 1
                    // (first load or reload) clears the list and shows the empty view.
                    if (pagenum != 1 && refundTrade != null && refundTrade.size() > 0) {
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        refundTrade.clear();
                        refundAdapter.notifyDataSetChanged();
                        loadingFv.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Captured before the rollback: if page 3 fails, pagenum drops to 2 but the retry
                // still requests 3.
                final int failedPage = pagenum;
                // The page is rolled back so the next load-more repeats the failed page. Page 1 is
                // never decremented below 1.
                if (pagenum != 1) {
                    pagenum = pagenum - 1;
                }

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The retry reuses the original frame, so refreshComplete() may be called
                        // on it again. It asks again for the page that failed.
                        pagenum = failedPage;
                        getRefundList(frame);
                    }
                });
            }
        });
    }

    //取消订单
    private void getCancelOrderList(final PtrFrameLayout frame) {
        // Requests page pagenum of size pagesize, filtered by the status string
        // NOT_SHIPPED_REFUND.
        subscribe(StringHttp.getInstance().getSoldTradesInfo(pagenum + "", pagesize + "", "NOT_SHIPPED_REFUND", "0", "false", "", "", "", ""), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                // A page counts as data only if total_item is present and parses to a number above
                // 0 and the trade list exists. Integer.parseInt throws if total_item is not
                // numeric.
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null && tradesInfoBean.getGet_trades_response().getTotal_item() != null && Integer.parseInt(tradesInfoBean.getGet_trades_response().getTotal_item()) > 0 && tradesInfoBean.getGet_trades_response().getTrades() != null && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
                    loadingFv.setContainerShown(true, 0);
                    linearSearch.setVisibility(View.VISIBLE);
                    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeInfo = tradesInfoBean.getGet_trades_response().getTrades().getTrade();
                    if (pagenum == 1) {
                        // As in getRefundList, page 1 swaps in the response list and rebuilds the
                        // adapter, and later pages append to it in place.
                        trade = tradeInfo;
                        initCancelAdapter();
                    } else {
                        for (TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tradeBean : tradeInfo) {
                            trade.add(tradeBean);
                        }
                        cancelAdapter.notifyDataSetChanged();
                    }

                } else {
                    // Follows the same rule as the refund loader. An empty later page only shows a
                    // toast, while an empty page 1 clears the list and shows the empty view with
                    // its own message.
                    if (pagenum != 1 && trade != null && trade.size() > 0) {
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        trade.clear();
                        cancelAdapter.notifyDataSetChanged();
                        loadingFv.setNoInfo("暂无需要处理的订单~");
                        loadingFv.setNoShown(true);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Uses the same rollback and retry as getRefundList. If page 1 fails, pagenum
                // stays at 1 and the retry asks for page 1 again.
                final int failedPage = pagenum;
                if (pagenum != 1) {
                    pagenum = pagenum - 1;
                }

                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pagenum = failedPage;
                        getCancelOrderList(frame);
                    }
                });
            }
        });
    }

    private void update(){
        //更新订单数量
        EventBus.getDefault().post("UPDATENUM", "updatenum");

        switch (ADAPTERFLAG) {
            case CANCEL:
                pagenum = 1;
                getCancelOrderList(null);
                break;

            case REFUND:
                pagenum = 1;
                getRefundList(null);
                break;
        }
    }

    /**
     * Any post on this tag reloads the current mode; the string payload is ignored.
     */
    @Subscriber(tag = "onrefundstatechanged")
    public void onStateChanged(String content) {
        update();
    }


    /**
     * The string payload is not read.
     */
    @Subscriber(tag = "updateorderinfo")
    public void updateOrderInfo(String content) {
        update();
    }


    /**
     * Shares its tag with updateOrderInfo and also calls update(), ignoring the payload.
     */
    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String falg) {
        update();

    }
}
