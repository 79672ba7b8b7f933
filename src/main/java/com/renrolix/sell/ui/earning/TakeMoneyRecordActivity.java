/*
 * Shows the user's withdrawal history as a paged list with pull-to-refresh and pull-up load-more.
 * initUI sets up the action bar, the refresh control and the RecyclerView whose adapter is built
 * over mList. initData resets state and requests the current page. getRecordList fetches page
 * pagenum of size pagesize, and its subscriber either appends the results to mList or switches
 * netLoadPic to its no-data or error view. Refresh resets pagenum to 1 and empties the list, while
 * load-more raises pagenum so the next page is appended after the rows already shown.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.TakeMoneyBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.TakeMoneyAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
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

public class TakeMoneyRecordActivity extends SellBaseActivity {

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
    private int status;
    private boolean isRefreshing;
    /**
     * Current page, starting at 1. Load-more increments it and refresh sets it back to 1, so a
     * retry after an error requests the same page again.
     */
    private int pagenum = 1;
    private int pagesize = 10;
    private String real_name;
    private List<TakeMoneyBean.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetailBean>
            mList = new ArrayList<>();

    private TakeMoneyAdapter adapter;
    private List<TakeMoneyBean.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetailBean>
            withdrawals_detail = new ArrayList<>();
    private List<TakeMoneyBean.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetailBean>
            detailBeen = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_take_money_record);
        actionBar.setTitleText("提现记录");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(false);
        this.actionBar.setLeftImageVisibility(true);
        this.actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakeMoneyRecordActivity.this.finish();
            }
        });
        initRefresh();

        recordRecycler.setHasFixedSize(true);
        CustomeLayoutManager layoutManager = new CustomeLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recordRecycler.setLayoutManager(layoutManager);

        // The adapter is built over mList, and each later change to mList is followed by
        // notifyDataSetChanged so the rows redraw.
        adapter = new TakeMoneyAdapter(this, mList);
        recordRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        //刷新数据要加的标志
        status = 1;
        isRefreshing = false;
        netLoadPic.setProgressShown(true);
        // Clearing here means the first page is never appended after stale rows.
        mList.clear();
        getRecordList();
    }

    private void getRecordList() {
        if (TextUtils.isEmpty(Integer.toString(pagenum)) ||
                TextUtils.isEmpty(Integer.toString(pagesize)) ||
                TextUtils.isEmpty(Integer.toString(status))) {
            return;
        }
        subscribe(StringHttp.getInstance().getRecordList(pagenum + "", pagesize + ""), new HttpSubscriber<TakeMoneyBean>() {
            @Override
            public void onNext(TakeMoneyBean takeMoneyBean) {
                actionBar.setLeftImageVisibility(true);
                // The refresh header is closed on success and on failure alike; otherwise it would
                // stay open after a pull.
                refreshView.refreshComplete();
                String total_item = takeMoneyBean.getGet_withdrawals_detail_list_response().getTotal_item();
                // There are three outcomes. A positive total with details present appends the
                // page, or shows the empty view if nothing has ever been loaded. A positive total
                // with no details only shows a "no more data" toast. A total of zero or less shows
                // the empty view. For example, with 25 records and pagesize 10, pages 1 to 3 add
                // 10, 10 and 5 rows, for 25 in all.
                if (Integer.parseInt(total_item) > 0 && takeMoneyBean.getGet_withdrawals_detail_list_response().getWithdrawals_details() != null) {
                    detailBeen = takeMoneyBean.getGet_withdrawals_detail_list_response().getWithdrawals_details()
                            .getWithdrawals_detail();
                    if (detailBeen != null && detailBeen.size() > 0) {
                        netLoadPic.delayShowContainer(true);
                        mList.addAll(detailBeen);
                        adapter.notifyDataSetChanged();
                    } else if (mList.size() <= 0) {
                        netLoadPic.setNoShown(true);
                    }
                } else if (Integer.parseInt(total_item) > 0 && takeMoneyBean.getGet_withdrawals_detail_list_response().getWithdrawals_details() ==
                        null) {
                    ToastUtils.showToast(TakeMoneyRecordActivity.this, "没有数据了");
                } else {
                    netLoadPic.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionBar.setLeftImageVisibility(true);
                refreshView.refreshComplete();
                // The error view's retry re-requests the current pagenum, and a tap is ignored
                // while ToastUtils.isFastClick returns true.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!ToastUtils.isFastClick()) {
                            netLoadPic.setProgressShown(true);
                            getRecordList();
                        }
                    }
                });
            }
        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        // Pull resistance is 1.7, and a refresh starts once the pull reaches 1.2 times the header
        // height. The header stays open while loading and closes over 1000 ms, and horizontal
        // swipes do not start a pull.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Load-more keeps mList and asks for the next page, whose rows getRecordList
                // appends.
                pagenum++;
                detailBeen.clear();
                getRecordList();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                detailBeen.clear();
                // The list is emptied and redrawn before the request so stale rows vanish at once,
                // and pagenum returns to 1 so paging restarts from the first page.
                mList.clear();
                adapter.notifyDataSetChanged();
                pagenum = 1;
                getRecordList();
            }
        });

    }
}
