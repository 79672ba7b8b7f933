/*
 * Shows orders in a paged list with pull-to-refresh, filtered by a row of five status tabs, a
 * sub-tab row under three of them, and a creation-time dropdown. Each tab handler picks a status
 * string and starts again from page 1. Main tab 0 (through its sub-tabs) and tab 4 load trade
 * records with getTradeInfo, and tabs 1 to 3 load lease records with getLeaseOrderInfo. Both
 * fetchers share pagenum, status, minCreateTime and the in-flight subscriber. They record in
 * refreshFlag which kind of list was fetched last, so pull-down, pull-up and the updateorderinfo
 * event repeat the same query. Only the newest request is kept: starting one unsubscribes the
 * previous one and closes any pull header it left open.
 */
package com.renrolix.sell.ui.order;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LeaseOrderInfoBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.RentOrderAdapter;
import com.renrolix.sell.ui.adapter.RentOrderAdapter2;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;
import com.renrolix.sell.view.SearchDialog;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class RentOrderManageActivity extends SellBaseActivity implements SpinnerItemAdapter.OnRecycleViewListner {

    // Flags for setSmallOptionVisibility
    public final int SHOW_NO = 1;
    public final int SHOW_SMALL1 = 2;
    public final int SHOW_SMALL2 = 3;
    public final int SHOW_SAMLL3 = 4;
    public final int NORMAL = 1;
    public final int RENT = 2;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.img_loudou)
    ImageView imgLoudou;
    @BindView(R.id.options)
    OptionView options;
    @BindView(R.id.small_options1)
    SmallOptionView smallOptions1;
    @BindView(R.id.small_options2)
    SmallOptionView smallOptions2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.small_options3)
    SmallOptionView smallOptions3;
    /**
     * Trade rows behind RentOrderAdapter. On page 1 the reply's own list replaces this object, and
     * later pages append to it.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trades;
    private RentOrderAdapter adapter;
    private RentOrderAdapter2 adapter2;

    /**
     * Items of the creation-time dropdown; position indexes the chosen one.
     */
    private SpinnerItemAdapter.SpinnerItemBean listBean[];

    /**
     * Page requested next, counted from 1. Load-more raises it before the call, and a failed call
     * lowers it back.
     */
    private int pagenum;
    private int pagesize;
    private long minCreateTime;
    private String status;
    /**
     * Last chosen index in each sub-tab row, replayed when its main tab is picked again. The third
     * row is never set in initData and starts at the int default 0.
     */
    private int smallOptionTempPosition1;
    private int smallOptionTempPosition2;
    private int smallOptionTempPosition3;
    /**
     * Subscriber of the request still in flight, kept so the next request can unsubscribe it.
     */
    private HttpSubscriber tempSubscriber;
    // Frame of the pull that tempSubscriber answers; a newer request closes its header
    private PtrFrameLayout tempFrame;
    // 1: trade list is shown, 2: lease list is shown
    private int refreshFlag;

    /**
     * Lease rows behind RentOrderAdapter2. This list is handled like trades: replaced on page 1
     * and appended to afterwards.
     */
    private List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> leaseOrderList;
    /**
     * Index of the chosen dropdown item; it starts at the last item.
     */
    private int position;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_rent_order_manage);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        initRefresh();

        // Tab indexes 0 to 4, in the order added, are the cases handled in optionChange.
        options.addOption("未开始");
        options.addOption("租赁中");
        options.addOption("回仓中");
        options.addOption("已完成");
        options.addOption("已取消");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                optionChange(position);
            }
        });

        // These indexes map to status values in smallOptionChange1, and the two rows below map in
        // smallOptionChange2 and smallOptionChange3.
        smallOptions1.addOption("待付款");
        smallOptions1.addOption("待发货/待核销");
        smallOptions1.addOption("待收货");
        smallOptions1.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                smallOptionChange1(position);
            }
        });

        smallOptions2.addOption("租赁中");
        smallOptions2.addOption("等待转租");
        smallOptions2.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                smallOptionChange2(position);
            }
        });
        setSmallOptionVisibility(SHOW_SMALL1);

        smallOptions3.addOption("等待回仓");
        smallOptions3.addOption("回仓中");
        smallOptions3.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                smallOptionChange3(position);
            }
        });
        // Only the first sub-tab row starts visible, matching main tab 0, which is where the first
        // load happens.
        setSmallOptionVisibility(SHOW_SMALL1);
    }

    @Override
    protected void initData() {
        // Paging starts at page 1 with 10 rows per request, and no creation-time filter value set
        // yet.
        pagenum = 1;
        pagesize = 10;
        minCreateTime = 0;

        trades = new ArrayList<>();

        // Exactly one item, the last, is built as selected, and position below points at it.
        listBean = new SpinnerItemAdapter.SpinnerItemBean[]{
             new SpinnerItemAdapter.SpinnerItemBean("今日订单", false),
            new SpinnerItemAdapter.SpinnerItemBean("本周订单", false),
            new SpinnerItemAdapter.SpinnerItemBean("本月订单", false),
            new SpinnerItemAdapter.SpinnerItemBean("三月内订单", false),
            new SpinnerItemAdapter.SpinnerItemBean("全部订单", true)
        };
        // Five items, so position starts at 4.
        position = listBean.length - 1;

        leaseOrderList = new ArrayList<>();

        smallOptionTempPosition1 = 0;
        smallOptionTempPosition2 = 0;
        smallOptions1.setChoosed(smallOptionTempPosition1);
        status = "NOT_PAID";
        // An adapter must be attached before the first fetch, because smallOptionChange1 calls
        // recyclerView.getAdapter().notifyDataSetChanged() and would otherwise call it on null.
        adapter = new RentOrderAdapter(this, trades);
        recyclerView.setAdapter(adapter);
        // First load: trade records with status NOT_PAID, page 1, no pull frame.
        smallOptionChange1(smallOptionTempPosition1);
    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);

        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        // The header stays open until refreshComplete is called on the frame. For that reason,
        // every fetch path that receives a frame closes it, on success and on error.
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);

        refreshView.disableWhenHorizontalMove(true);
        // PtrDefaultHandler2 drives both the pull-down refresh and the pull-up load-more.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is raised before fetching. Example: after pages 1 and 2, pagenum goes
                // from 2 to 3 and page 3 is requested; if that fails, onError sets it back to 2.
                pagenum++;
                switch (refreshFlag){
                    case 1:
                        getTradeInfo(frame);
                        break;
                    case 2:
                        getLeaseOrderInfo(frame);
                        break;
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Both lists are cleared and the attached adapter is notified, so the list shows
                // empty while page 1 loads.
                pagenum = 1;
                trades.clear();
                leaseOrderList.clear();
                recyclerView.getAdapter().notifyDataSetChanged();
                switch (refreshFlag){
                    case 1:
                        getTradeInfo(frame);
                        break;
                    case 2:
                        getLeaseOrderInfo(frame);
                        break;
                }
            }

        });
    }

    /**
     * Resets to page 1 with the progress view shown. It then either passes control to the chosen
     * tab's sub-tab handler, replaying that row's last choice, or, for tabs without a sub-row,
     * sets the status itself and fetches.
     */
    private void optionChange(int position) {

        trades.clear();
        leaseOrderList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        pagenum = 1;
        loadingFv.setProgressShown(true);

        switch (position) {
            case 0:
                setSmallOptionVisibility(SHOW_SMALL1);
                smallOptionChange1(smallOptionTempPosition1);
                smallOptions1.setChoosed(smallOptionTempPosition1);
                break;
            case 1:
                setSmallOptionVisibility(SHOW_SMALL2);
                smallOptionChange2(smallOptionTempPosition2);
                smallOptions2.setChoosed(smallOptionTempPosition2);
                break;
            case 2:
                setSmallOptionVisibility(SHOW_SAMLL3);
                smallOptionChange3(smallOptionTempPosition3);
                smallOptions3.setChoosed(smallOptionTempPosition3);
                break;
            // Tab 3 lists lease records with status BACK_END and tab 4 lists trade records with
            // status DROP; neither tab has a sub-tab row.
            case 3:
                setSmallOptionVisibility(SHOW_NO);
                status = "BACK_END";
                getLeaseOrderInfo(null);
                break;
            case 4:
                setSmallOptionVisibility(SHOW_NO);
                status = "DROP";
                getTradeInfo(null);
                break;

        }

    }

    /**
     * Trade sub-tabs: 0 is NOT_PAID, 1 is PAID, 2 is SEND. Any other index keeps the previous
     * status, but the list is still reloaded from page 1.
     */
    private void smallOptionChange1(int position) {
        trades.clear();
        leaseOrderList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        // Remembered so optionChange can restore this choice when tab 0 is picked again.
        smallOptionTempPosition1 = position;
        loadingFv.setProgressShown(true);
        pagenum = 1;
        switch (position) {
            case 0:
                status = "NOT_PAID";
                break;
            case 1:
                status = "PAID";
                break;
            case 2:
                status = "SEND";
                break;
        }

        getTradeInfo(null);
    }

    /**
     * Lease sub-tabs under main tab 1: 0 is IN_LEASE, 1 is WAITING_LEASE.
     */
    private void smallOptionChange2(int position) {
        smallOptionTempPosition2 = position;
        loadingFv.setProgressShown(true);
        trades.clear();
        leaseOrderList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        pagenum = 1;
        switch (position) {
            case 0:
                status = "IN_LEASE";
                break;
            case 1:
                status = "WAITING_LEASE";
                break;
        }
        leaseOrderList.clear();
        getLeaseOrderInfo(null);
    }

    /**
     * Lease sub-tabs under main tab 2: 0 is WAITING_BACK, 1 is BACK.
     */
    private void smallOptionChange3(int position) {
        smallOptionTempPosition3 = position;
        loadingFv.setProgressShown(true);
        trades.clear();
        leaseOrderList.clear();
        recyclerView.getAdapter().notifyDataSetChanged();
        pagenum = 1;
        switch (position) {
            case 0:
                status = "WAITING_BACK";
                break;
            case 1:
                status = "BACK";
                break;
        }
        leaseOrderList.clear();
        getLeaseOrderInfo(null);
    }

    /**
     * Shows at most one sub-tab row. A flag outside 1 to 4 matches no case and leaves all three
     * rows as they were.
     */
    private void setSmallOptionVisibility(int flag) {
        switch (flag) {
            case SHOW_NO:
                smallOptions1.setVisibility(View.GONE);
                smallOptions2.setVisibility(View.GONE);
                smallOptions3.setVisibility(View.GONE);
                break;
            case SHOW_SMALL1:
                smallOptions1.setVisibility(View.VISIBLE);
                smallOptions2.setVisibility(View.GONE);
                smallOptions3.setVisibility(View.GONE);
                break;
            case SHOW_SMALL2:
                smallOptions1.setVisibility(View.GONE);
                smallOptions2.setVisibility(View.VISIBLE);
                smallOptions3.setVisibility(View.GONE);
                break;
            case SHOW_SAMLL3:
                smallOptions1.setVisibility(View.GONE);
                smallOptions2.setVisibility(View.GONE);
                smallOptions3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Event-bus handler for the refreshOrder tag. It reloads page 1 of the trade list with the
     * current status, whichever kind of list was shown before.
     */
    @Subscriber(tag = "refreshOrder")
    public void refreshOrder(String tag) {
        trades.clear();
        leaseOrderList.clear();
        loadingFv.setProgressShown(true);
        pagenum = 1;
        getTradeInfo(null);
    }

    /**
     * frame is the pull layout to close when the reply arrives. It is null for tab changes, events
     * and dropdown picks.
     */
    private void getTradeInfo(final PtrFrameLayout frame) {
        // Set first, so pull-down and load-more started while this request is running repeat a
        // trade query.
        refreshFlag = 1;
        // Drops the previous request so an older reply for another status or page is not delivered
        // into the list being rebuilt.
        if (tempSubscriber != null) {
            tempSubscriber.unsubscribe();
        }
        // An earlier pull whose subscriber was just dropped would otherwise keep its header open
        // for good. The same frame is left open for this request to close.
        if (tempFrame != null && tempFrame != frame) {
            tempFrame.refreshComplete();
        }
        tempFrame = frame;

        HttpSubscriber<TradesInfoBean> httpSubscriber = new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                // No frame is pending any more, so a later request will not try to close this one.
                tempFrame = null;
                if (frame != null) {
                    frame.refreshComplete();
                }
                // The reply counts as data only when total_item parses to more than zero and the
                // trade list is present.
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null
                        && tradesInfoBean.getGet_trades_response().getTotal_item() != null
                        && Integer.parseInt(tradesInfoBean.getGet_trades_response().getTotal_item()) > 0
                        && tradesInfoBean.getGet_trades_response().getTrades() != null
                        && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {

                    loadingFv.setContainerShown(true, 0);
                    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> tradeInfo
                            = tradesInfoBean.getGet_trades_response().getTrades().getTrade();
                    // Page 1 takes over the reply's list and attaches a new adapter, which also
                    // replaces RentOrderAdapter2 if lease rows were shown. Later pages append to
                    // the same list and only notify.
                    if (pagenum == 1) {
                        trades = tradeInfo;
                        adapter = new RentOrderAdapter(RentOrderManageActivity.this, trades);
                        recyclerView.setAdapter(adapter);
                    } else {
                        trades.addAll(tradeInfo);
                        adapter.notifyDataSetChanged();
                    }
                } else if (trades != null && trades.size() > 0) {
                    loadingFv.setContainerShown(true, 0);
                    ToastUtils.showToastOnly("没有数据了");
                } else {
                    // No rows at all, so the empty-state message is shown instead of the list.
                    loadingFv.setNoInfo("暂无需要处理的订单~");
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tempFrame = null;
                if (frame != null) {
                    frame.refreshComplete();
                }
                // The failed page is saved before the count is rolled back. Example: load-more
                // asked for page 3 and failed, so pagenum drops to 2 and the next load-more asks
                // for 3 again, while the retry button sets 3 directly. Page 1 is never lowered.
                final int failedPage = pagenum;
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry reuses the same frame and status and asks again for the page
                        // that failed.
                        pagenum = failedPage;
                        getTradeInfo(frame);
                    }
                });
            }
        };
        tempSubscriber = httpSubscriber;
        // Paging values and minCreateTime are sent as strings. status comes from the tab handlers,
        // and minCreateTime comes from the dropdown.
        subscribe(StringHttp.getInstance().getSoldTradesInfo(pagenum + "", pagesize + "", status, minCreateTime + "",
                "false","LEASE_POSTPAID","","",""), httpSubscriber);
    }

    /**
     * Same flow as getTradeInfo for lease records, recording refreshFlag 2. Here the reply counts
     * as data when the lease list is non-empty.
     */
    private void getLeaseOrderInfo(final PtrFrameLayout frame) {
        refreshFlag = 2;
        if (tempSubscriber != null) {
            tempSubscriber.unsubscribe();
        }
        if (tempFrame != null && tempFrame != frame) {
            tempFrame.refreshComplete();
        }
        tempFrame = frame;

        HttpSubscriber<LeaseOrderInfoBean> httpSubscriber = new HttpSubscriber<LeaseOrderInfoBean>() {

            @Override
            public void onNext(LeaseOrderInfoBean bean) {
                tempFrame = null;
                if (frame != null) {
                    frame.refreshComplete();
                }
                if (bean != null &&
                        bean.getGet_lease_list_response() != null &&
                        bean.getGet_lease_list_response().getLease_info_list() != null &&
                        bean.getGet_lease_list_response().getLease_info_list().getLease_info() != null &&
                        bean.getGet_lease_list_response().getLease_info_list().getLease_info().size() > 0) {

                    loadingFv.setContainerShown(true, 0);
                    List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> lease_info = bean.getGet_lease_list_response().getLease_info_list().getLease_info();
                    if (pagenum == 1) {
                        // As with trades, page 1 replaces the list and attaches RentOrderAdapter2,
                        // and later pages append and notify.
                        leaseOrderList = lease_info;
                        adapter2 = new RentOrderAdapter2(RentOrderManageActivity.this, leaseOrderList);
                        recyclerView.setAdapter(adapter2);
                    } else {
                        leaseOrderList.addAll(lease_info);
                        adapter2.notifyDataSetChanged();
                    }
                } else if (leaseOrderList != null && leaseOrderList.size() > 0) {
                    loadingFv.setContainerShown(true, 0);
                    ToastUtils.showToastOnly("没有数据了");
                } else {
                    loadingFv.setNoInfo("暂无需要处理的订单~");
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tempFrame = null;
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Same rollback as the trade request: the failed page is kept for the retry, and
                // pagenum steps back unless it is 1.
                final int failedPage = pagenum;
                if (pagenum != 1) {
                    pagenum--;
                }
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagenum = failedPage;
                        getLeaseOrderInfo(frame);
                    }
                });
            }
        };
        tempSubscriber = httpSubscriber;
        // The seller id sent with the request is read from the application cache under the key
        // user_seller_id.
        subscribe(StringHttp.getInstance().getLeaseOrder(pagenum + "", pagesize + "", status, SellApplication.getACache().getAsString("user_seller_id"),
                "", ""), httpSubscriber);
    }

    @OnClick({R.id.img_back, R.id.img_search, R.id.img_loudou})
    public void onClick(View view) {
        // Handles the three image buttons bound in the view binder.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_search:
                // Opens the order search dialog in its rent mode.
                final SearchDialog dialog = new SearchDialog(this, SearchDialog.SEARCH_ORDER_ID_RENT);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // Toggles the soft keyboard once the dialog is on screen, so typing can
                        // start without tapping the field.
                        InputMethodManager m = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                dialog.show();

                break;
            case R.id.img_loudou:
                // Marks only the current filter as selected before the dropdown shows the items.
                // The activity is passed as the listener, so a pick arrives in onItemClick.
                if (position >= 0) {
                    for (SpinnerItemAdapter.SpinnerItemBean spinnerItemBean : listBean) {
                        spinnerItemBean.isSelected = false;
                    }
                    listBean[position].isSelected = true;
                }
                OrderUtils.initDropDownPopwindow2(this, listBean, this, imgLoudou);
                break;
        }
    }

    /**
     * Event-bus handler for the updateorderinfo tag, also called by onItemClick. It reloads page 1
     * of whichever kind of list was fetched last, keeping the current status and minCreateTime.
     */
    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String flag) {
        trades.clear();
        leaseOrderList.clear();
        pagenum = 1;
        switch (refreshFlag) {
            case 1:
                getTradeInfo(null);
                break;
            case 2:
                getLeaseOrderInfo(null);
                break;
        }
    }

    /**
     * A dropdown pick: its index is stored for the next time the dropdown opens, its label is
     * turned into minCreateTime by OrderUtils.getDate, and the current list is reloaded from page
     * 1.
     */
    @Override
    public void onItemClick(int position) {
        this.position = position;
        minCreateTime = OrderUtils.getDate(listBean[position].name);
        refreshdata("");
    }
}
