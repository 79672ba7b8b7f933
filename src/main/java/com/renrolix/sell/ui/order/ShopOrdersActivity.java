/*
 * Shows one shop's orders in a list with two tabs, sold orders (type 0) and lease orders (type 1),
 * fetched page by page from StringHttp using the shop id and nick taken from the intent. Both tabs
 * share the single list trade and one adapter. The type field decides which request a
 * pull-to-refresh, load-more or tab change sends, and which response may add rows. pNum tracks the
 * page being requested. Each response also rewrites its own tab's count label, whichever tab is
 * showing.
 */
package com.renrolix.sell.ui.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GroupOrderListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopOrdersActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.small_options1)
    SmallOptionView smallOptions;
    private String mShopid;
    private String mNick;
    private String shopname;
    //页码
    private int pNum = 1;
    /**
     * Backing list shared by both tabs and given to the adapter. Refresh and tab change clear it,
     * and each page appends to it, so every change is followed by notifyDataSetChanged.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade = new ArrayList<>();
    //适配器
    private GroupOrderListAdapter adapter;
    /**
     * 0 means sold orders and 1 means lease orders. It matches the tab position from
     * SmallOptionView and the value passed to adapter.setOrderType.
     */
    private int type = 0;
    /**
     * Stays false until the first lease response arrives. getLeaseOrder adds rows only once this
     * is true and the lease tab is chosen.
     */
    private boolean isFirst = false;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_customer_manager);
        mShopid = getIntent().getStringExtra("shopid");
        shopname = getIntent().getStringExtra("shopname");
        mNick = getIntent().getStringExtra("nick");
        actionBar.setTitleText(R.string.customermanage);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // Replaces the resource title set above with the shop name followed by a suffix.
        actionBar.setTitleText(shopname + "的订单");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both labels start at a zero count. Each response rewrites its tab's label with the
        // total_item count from the server.
        smallOptions.addOption("售卖订单(0)");
        smallOptions.addOption("租赁订单(0)");
        // Tab 0 is chosen to match the starting value of type.
        smallOptions.setChoosed(0);
        smallOptions.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                onTitleClick(position);
            }
        });
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // refreshComplete runs before the request is sent, so the pull indicator closes at
                // once rather than when the data arrives.
                refreshView.refreshComplete();
                // Load more requests the next page of the tab that is showing and appends it to
                // trade. For example, after pages 1 and 2, pNum becomes 3.
                pNum++;
                if (type == 0) {
                    getTradesInfo(pNum, mShopid);
                } else {
                    getLeaseOrder(pNum, mShopid);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshView.refreshComplete();
                // Refresh starts over at page 1. The list is emptied and the adapter notified
                // before the request, so old rows do not stay next to the new page.
                pNum = 1;
                recyclerView.removeAllViews();
                trade.clear();
                adapter.notifyDataSetChanged();
                if (type == 0) {
                    getTradesInfo(pNum, mShopid);
                } else {
                    getLeaseOrder(pNum, mShopid);
                }
            }
        });
        // The adapter is built on the shared trade list. Later changes to that list are followed
        // by notifyDataSetChanged.
        adapter = new GroupOrderListAdapter(this,trade);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Requests page 1 of both types so that both tab counts get filled in. Only the sold
        // response adds rows, because type starts at 0 and the lease callback skips the list on
        // its first response.
        getTradesInfo(pNum, mShopid);
        getLeaseOrder(pNum, mShopid);
    }
    private void getTradesInfo(int pagenum, String shopid) {
        // The page number is sent as a string. The shop id and nick come from the intent extras.
        subscribe(StringHttp.getInstance().getSoldTradesInfo(pagenum + "", shopid,mNick), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null) {
                    // The count label is updated before the type check, so the sold tab shows its
                    // total even while the lease tab is showing.
                    smallOptions.setText(0, "售卖订单(" + tradesInfoBean.getGet_trades_response().getTotal_item() + ")");
                    // A sold response that arrives after a switch to the lease tab must not add
                    // rows to the shared list.
                    if (type != 0) {
                        return;
                    }
                    if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null && tradesInfoBean.getGet_trades_response().getTrades() != null && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
                        loadingFv.delayShowContainer(true);
                        trade.addAll(tradesInfoBean.getGet_trades_response().getTrades().getTrade());
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page when rows are already listed means the end was reached, so
                        // only a toast shows. With an empty list, the no-data view shows instead.
                        if (trade != null && trade.size() > 0 && type == 0) {
                            ToastUtils.showToastOnly("没有数据了");
                        } else {
                            loadingFv.setNoIcon(R.drawable.icon_no_claim_shop);
                            loadingFv.setNoInfo("暂无数据");
                            loadingFv.setNoShown(true);
                        }
                    }
                } else {
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    private void getLeaseOrder(int pagenum, String shopid) {
        subscribe(StringHttp.getInstance().getLeaseOrder(pagenum + "", shopid,mNick), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean tradesInfoBean) {
                if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null) {
                    smallOptions.setText(1, "租赁订单(" + tradesInfoBean.getGet_trades_response().getTotal_item() + ")");
                    // Rows are added only when this is not the first lease response and the lease
                    // tab is the one showing.
                    if (isFirst && type == 1) {
                        if (tradesInfoBean != null && tradesInfoBean.getGet_trades_response() != null && tradesInfoBean.getGet_trades_response().getTrades() != null && tradesInfoBean.getGet_trades_response().getTrades().getTrade() != null) {
                            loadingFv.delayShowContainer(true);
                            trade.addAll(tradesInfoBean.getGet_trades_response().getTrades().getTrade());
                            adapter.notifyDataSetChanged();
                        } else {
                            if (trade != null && trade.size() > 0 && type == 1) {
                                ToastUtils.showToastOnly("没有数据了");
                            } else {
                                loadingFv.setNoIcon(R.drawable.icon_no_claim_shop);
                                loadingFv.setNoInfo("暂无数据");
                                loadingFv.setNoShown(true);
                            }
                        }
                    } else {
                        // the initial load only fills in the count; the list shows sold orders first
                        isFirst = true;
                    }
                } else {
                    // isFirst is set here as well, so a first response without a body still lets
                    // later lease responses fill the list.
                    isFirst = true;
                    loadingFv.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }


    private void onTitleClick(int position) {

        switch (position) {
            case 0:
                // Switching tabs shows the progress view, empties the shared list and restarts at
                // page 1 of the chosen type.
                loadingFv.setProgressShown(true);
                recyclerView.removeAllViews();
                trade.clear();
                pNum = 1;
                getTradesInfo(pNum, mShopid);
                type = 0;
                adapter.setOrderType(type);
                break;
            case 1:
                loadingFv.setProgressShown(true);
                recyclerView.removeAllViews();
                trade.clear();
                pNum = 1;
                getLeaseOrder(pNum, mShopid);
                type = 1;
                adapter.setOrderType(type);
                break;
        }

    }
}
