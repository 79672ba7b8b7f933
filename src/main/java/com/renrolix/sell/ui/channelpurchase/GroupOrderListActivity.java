/*
 * Shows one group-buy's orders with its buyer count and trade amount, filtered by order status and
 * paged through pull to refresh. initUI builds the action bar, filter button and refresh handlers.
 * initData reads the group id, sets up the filter options and paging state, and calls getDetail;
 * its result fills the totals and then starts the first getTradesInfo. Pull down, load more, a
 * filter choice and each retry all call getTradesInfo, which appends each page to the shared trade
 * list behind the adapter.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GroupDetailBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GroupOrderListAdapter;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderListActivity extends SellBaseActivity implements SpinnerItemAdapter.OnRecycleViewListner {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_volume)
    TextView tvVolume;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.loading_fv)
    LoadingFrameView orderManageFv;
    /**
     * Group id from the launching Intent, sent with both the detail request and the trades
     * requests.
     */
    private String id;
    private GroupOrderListAdapter adapter;
    /**
     * Page number sent to the server, starting at 1. Load-more increments it before fetching, and
     * a failure rolls it back.
     */
    private int pagenum;
    private int pagesize;
    /**
     * Backing list handed to the adapter. After initData it is only cleared and appended in place,
     * so the adapter keeps seeing this same instance.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade;
    /**
     * Status filter sent to the server, set from the chosen filter label in onItemClick.
     */
    private String status;
    /**
     * Index into listBean of the current filter, used to mark the selected row when the popup
     * opens.
     */
    private int position;
    private SpinnerItemAdapter.SpinnerItemBean[] listBean;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_order_list);
        actionBar.setTitleText("本团订单");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightImageView(R.drawable.icon_choose_right);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-marks only the current filter as selected before the popup is shown.
                if (position >= 0) {
                    for (SpinnerItemAdapter.SpinnerItemBean aListBean : listBean) {
                        aListBean.isSelected = false;
                    }
                    listBean[position].isSelected = true;
                }
                // This activity is passed as the listener, so a choice in the popup comes back
                // through onItemClick.
                OrderUtils.initDropDownPopwindow2(GroupOrderListActivity.this, listBean, GroupOrderListActivity.this, actionBar.getRightImageView());
            }
        });
        initRefresh();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
    }

    @Override
    protected void initData() {

        orderManageFv.setProgressShown(true);
        id = getIntent().getStringExtra("group_activity_id");
        // An empty id shows the empty state, but setup and getDetail still continue below.
        if (TextUtils.isEmpty(id)) {
            orderManageFv.setNoShown(true);

        }
        // Labels must match the case strings in onItemClick, which maps each label to a status.
        // Their order gives positions 0 to 6.
        listBean = new SpinnerItemAdapter.SpinnerItemBean[]{
                new SpinnerItemAdapter.SpinnerItemBean("全部订单", false),
                new SpinnerItemAdapter.SpinnerItemBean("待付款", false),
                new SpinnerItemAdapter.SpinnerItemBean("待发货", false),
                new SpinnerItemAdapter.SpinnerItemBean("待收货", false),
                new SpinnerItemAdapter.SpinnerItemBean("待评价", false),
                new SpinnerItemAdapter.SpinnerItemBean("已完成", false),
                new SpinnerItemAdapter.SpinnerItemBean("已取消", false),

        };
        trade = new ArrayList<>();
        position = 0;
        // Starts at page 1, with 10 trades a page and all statuses.
        pagenum = 1;
        pagesize = 10;
        status = "ALL";
        adapter = new GroupOrderListAdapter(this, trade);
        recyclerview.setAdapter(adapter);
        // Trades are not loaded here; getDetail fetches them once its response arrives.
        getDetail();
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Advances to the next page, for example from 2 to 3, so its results are appended
                // after the existing rows.
                pagenum++;
                getTradesInfo();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets to page 1 and empties the list first, so the reloaded page is not
                // appended to stale rows.
                pagenum = 1;
                trade.clear();
                adapter.notifyDataSetChanged();
                getTradesInfo();
            }
        });
    }

    /**
     * Requests page pagenum of pagesize trades for the current status and group id. The other
     * literal arguments are the same on every request.
     */
    private void getTradesInfo() {
        subscribe(StringHttp.getInstance().getSoldTradesInfo(pagenum + "", pagesize + "", status,
                "", "false", "NEW", "", "", "", id), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                // Ends the pull indicator whichever branch runs below.
                refresh.refreshComplete();
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null) {

                    if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null
                            && tradesInfoBean.getGet_trades_response().getTrades() != null
                            && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
                        // Any reply carrying a trade list, even an empty one, shows the list
                        // container and appends its rows.
                        orderManageFv.setContainerShown(true, 0);
                        trade.addAll(tradesInfoBean.getGet_trades_response().getTrades().getTrade());
                        adapter.notifyDataSetChanged();
                    } else {
                        // No trade list in the reply: a toast is shown if earlier pages already
                        // loaded rows, otherwise the empty state.
                        if (trade != null && trade.size() > 0) {
                            ToastUtils.showToastOnly("没有数据了");
                        } else {
                            orderManageFv.setNoIcon(R.drawable.pic_dfh);
                            orderManageFv.setNoShown(true);
                        }
                    }
                } else {
                    // The failed page is remembered so a retry asks for the same page. pagenum
                    // steps back, but never below 1, so a later load-more asks for that page
                    // again. For example, a failure on page 3 sets pagenum to 2, and a retry
                    // restores 3.
                    final int failedPage = pagenum;
                    if (pagenum != 1) {
                        pagenum--;
                    }
                    refresh.refreshComplete();
                    orderManageFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pagenum = failedPage;
                            getTradesInfo();
                        }
                    });
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refresh.refreshComplete();
                // Same rollback and retry as the case where the reply has no trades response.
                final int failedPage = pagenum;
                if (pagenum != 1) {
                    pagenum--;
                }
                refresh.refreshComplete();
                orderManageFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagenum = failedPage;
                        getTradesInfo();
                    }
                });
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Choosing a filter restarts from page 1 with an empty list and a progress view.
        this.position = position;
        trade.clear();
        adapter.notifyDataSetChanged();
        pagenum = 1;
        // Maps the label back to a server status; a label not listed here leaves status unchanged.
        switch (listBean[position].name) {

            case "全部订单":
                status = "ALL";
                break;
            case "待付款":
                status = "NOT_PAID";
                break;
            case "待发货":
                status = "PAID";
                break;
            case "待收货":
                status = "SEND";
                break;
            case "待评价":
                // Two values joined by a comma are sent as one status string.
                status = "SUCCESS,BUYER_HAS_NOT_COMMENT";
                break;
            case "已完成":
                status = "SUCCESS";
                break;
            case "已取消":
                status = "DROP";
                break;
        }
        orderManageFv.setProgressShown(true);
        getTradesInfo();
    }

    public void getDetail() {
        StringHttp.getInstance().turntoGetGroupDetail(id)
                .subscribe(new HttpSubscriber<GroupDetailBean>() {
                    @Override
                    public void onNext(GroupDetailBean group) {

                        if (group != null) {
                            if (group.getGet_group_buy_response() != null &&
                                    group.getGet_group_buy_response().getGroup_buy() != null
                                    && group.getGet_group_buy_response().getGroup_buy().getItems_groupbuy() != null &&
                                    group.getGet_group_buy_response().getGroup_buy().getItems_groupbuy().getItem_groupbuy() != null
                                    &&
                                    group.getGet_group_buy_response().getGroup_buy().getItems_groupbuy().getItem_groupbuy()
                                            .size() > 0) {

                                // Totals come from the first item_groupbuy entry only.
                                tvVolume.setText(group.getGet_group_buy_response().getGroup_buy().getItems_groupbuy().getItem_groupbuy()
                                        .get(0).getBuyer_number() + "笔");
                                // The trade amount arrives as a string; it is parsed to a double,
                                // rounded by StringUtils.round, and suffixed with 元.
                                tvMoney.setText(StringUtils.round(Double.parseDouble(group.
                                        getGet_group_buy_response().getGroup_buy().getItems_groupbuy().getItem_groupbuy()
                                        .get(0).getTrade_amount())) + "元");
                            } else {
                                // If any level of the response is missing or the item list is
                                // empty, dashes show instead of totals.
                                tvVolume.setText("——");
                                tvMoney.setText("——");
                            }

                        } else {
                            tvVolume.setText("——");
                            tvMoney.setText("——");
                        }
                        // Trades load only after a detail response, whether or not totals were
                        // found.
                        getTradesInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure no trades are requested. Tapping the loading view retries
                        // getDetail, which then loads the trades.
                        orderManageFv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getDetail();
                            }
                        });
                    }
                });
    }

}
