/*
 * Shows a paged list of payment records that can be filtered to all, income or expense. initUI
 * sets up the title bar, pull-to-refresh and a RecyclerView whose adapter is built on mList.
 * initData, each filter choice and each pull-down refresh clear mList and request page 1, while
 * load-more increments pagenum and appends the next page. getRecordList asks StringHttp for one
 * page and, in its callbacks, fills mList or switches the LoadingFrameView to its empty or error
 * state. The title text acts as the filter button: it opens a MoneyListDialog, and the choice is
 * read back from the ACache key MONEYPOSITION.
 */
package com.renrolix.sell.ui.earning;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PaymentMoneyListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.PaymentMoneyListAdapter;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.MoneyListDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付账户页面
 */
public class  BillListActivity extends SellBaseActivity implements SpinnerItemAdapter.OnRecycleViewListner {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.record_recycler)
    RecyclerView recordRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.activity_take_money_record)
    LinearLayout activityTakeMoneyRecord;

    /**
     * The 1-based page number sent with each request. It is reset to 1 for a new filter or a
     * refresh and incremented on load-more.
     */
    private int pagenum = 1;

    private int pagesize = 10;//每页显示数量

    private PaymentMoneyListAdapter adapter;
    private String status = "";//0：进账，1：出账,空为全部
    /**
     * The one backing list given to the adapter. Pages are appended here, so it must be cleared,
     * with the adapter notified, before a fresh page 1 is loaded.
     */
    private List<PaymentMoneyListBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> mList = new ArrayList<>();

    /**
     * Filter labels in dialog order, matching the titles that initDialog sets for MONEYPOSITION
     * "0", "1" and "2".
     */
    private List<String> list = new ArrayList<>();
    /**
     * True while the filter dialog is open, and decides which arrow icon the title shows.
     */
    private boolean isShow;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_take_money_record);

        String title = "全部";
        actionBar.setTitleText(title);
        actionBar.setTitleViewVisibility(true);
        // The down arrow marks the closed filter menu, and the padding keeps it apart from the
        // title text.
        initDrawable(R.drawable.icon_money_down);
        actionBar.getTitleTextView().setCompoundDrawablePadding(10);

        list.add("全部");
        list.add("收入");
        list.add("支出");

        initDialog();
        actionBar.addLeftImageView(R.drawable.header_back);
        //隐藏返回键
        actionBar.setLeftImageVisibility(false);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRefresh();
        recordRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordRecycler.setLayoutManager(layoutManager);

        // The adapter gets mList itself, so later changes to mList appear after a notify or
        // setmList call.
        adapter = new PaymentMoneyListAdapter(this, mList);
        recordRecycler.setAdapter(adapter);

    }

    private void initDialog() {
        // Seeds the filter position with "0" so the first read in the dialog callback maps to the
        // unfiltered list.
        SellApplication.getACache().put("MONEYPOSITION", "0");
        actionBar.getTitleTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the dialog is shown, and the dismiss listener flips
                // isShow back and restores the down arrow.
                if (!isShow) {
                    initDrawable(R.drawable.icon_money_up);
                } else {
                    initDrawable(R.drawable.icon_money_down);
                }
                isShow = !isShow;
                MoneyListDialog eDialog = new MoneyListDialog(BillListActivity.this,
                        list, 0, new MoneyListDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String which) {
                        // The position comes from the cache, not from the callback arguments. "0"
                        // gives status "" (all), "1" gives "0" (income) and "2" gives "1"
                        // (expense). An empty or other value keeps the current status but still
                        // reloads.
                        String moneyposition = SellApplication.getACache().getAsString("MONEYPOSITION");
                        if (!TextUtils.isEmpty(moneyposition)) {
                            switch (moneyposition) {
                                case "0":
                                    status = "";
                                    actionBar.setTitleText("全部");
                                    break;
                                case "1":
                                    status = "0";
                                    actionBar.setTitleText("收入");
                                    break;
                                case "2":
                                    status = "1";
                                    actionBar.setTitleText("支出");
                                    break;
                            }
                        }

                        // Clearing and notifying before the request keeps the old filter's rows
                        // from staying on screen or mixing with the new page 1.
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        pagenum = 1;
                        getRecordList(status);

                    }
                });
                eDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        isShow = !isShow;
                        initDrawable(R.drawable.icon_money_down);
                    }
                });
                eDialog.show();
            }
        });
    }

    /**
     * setCompoundDrawables draws nothing without bounds, so the drawable is first sized to its
     * minimum width and height, then placed to the right of the title.
     */
    private void initDrawable(int drawableId) {
        Drawable nav_up = getResources().getDrawable(
                drawableId);
        //对图片设置其边界
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        actionBar.getTitleTextView().setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    protected void initData() {
        // Starts unfiltered, with the full-screen progress shown until the first response arrives.
        status = "";
        netLoadPic.setProgressShown(true);
        mList.clear();
        getRecordList(status);
    }

    private void getRecordList(String type) {


        // Page number and size are sent as strings. For example, after a refresh followed by two
        // load-mores, the request carries "3" and "10" with the current status.
        subscribe(StringHttp.getInstance().getPayAccountInfo("" + pagenum, "" + pagesize,  type), new HttpSubscriber<PaymentMoneyListBean>() {
            @Override
            public void onNext(PaymentMoneyListBean paymentMoneyListBean) {
                // Stops any pull-down or load-more animation before the result is handled,
                // whatever the outcome.
                refreshView.refreshComplete();
                if (paymentMoneyListBean != null && paymentMoneyListBean.getGet_payment_orders_response() != null) {

                    if (paymentMoneyListBean.getGet_payment_orders_response().getPayment_trade_records() != null) {

                        if (paymentMoneyListBean.getGet_payment_orders_response().getPayment_trade_records() != null) {


                            PaymentMoneyListBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean payment_trade_records = paymentMoneyListBean.getGet_payment_orders_response().getPayment_trade_records();
                            // Appends instead of replacing, so load-more pages accumulate, and
                            // callers that want a fresh list clear mList first.
                            mList.addAll(payment_trade_records.getPayment_trade_record());

                            netLoadPic.showContainer(true);
                            adapter.setmList(mList);
                        }
                    } else {
                        // A null record set ends the list. With nothing loaded yet the empty state
                        // is shown, otherwise only a toast appears.
                        if (mList.size() == 0) {
                            netLoadPic.setNoIcon(R.drawable.yd_gj_icon);
                            netLoadPic.setNoInfo("暂无记录");
                            netLoadPic.setNoShown(true);
                        } else {
                            ToastUtils.showToast("没有数据了");
                        }

                    }


                } else {
                    // A missing response body shows the error view, and its retry refetches the
                    // current page with the current filter.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            netLoadPic.setProgressShown(true);
                            getRecordList(status);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                actionBar.setLeftImageVisibility(true);
                refreshView.refreshComplete();
                // This retry ignores quick repeated taps through isFastClick before showing
                // progress and refetching the same page.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ToastUtils.isFastClick()) {
                            netLoadPic.setProgressShown(true);
                            getRecordList(status);
                        }
                    }
                });
            }

        });
    }

    private void initRefresh() {

        MaterialHeader header = new MaterialHeader(this);
        // Drags meet 1.7 resistance and must pass 1.2 times the header height to trigger. The
        // header stays visible during refresh and closes over 1000 ms.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);

        refreshView.setPtrHandler(new PtrDefaultHandler2() {

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The next page is fetched with the same status filter and appended to mList in
                // onNext.
                pagenum++;
                getRecordList(status);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {


                // A refresh empties the list and restarts from page 1, keeping the current filter.
                mList.clear();
                adapter.notifyDataSetChanged();
                pagenum = 1;
                getRecordList(status);
            }


        });

    }

    /**
     * Item clicks from the SpinnerItemAdapter listener are accepted and ignored.
     */
    @Override
    public void onItemClick(int position) {

    }
}
