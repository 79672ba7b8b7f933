/*
 * Shows a shop's finance settlement records: two values passed in through the launching Intent
 * appear at the top, and a paged list of records fills a RecyclerView below. initUI sets up the
 * action bar, the pull-to-refresh frame and the adapter. initData fills in the two values and
 * requests the first page. Every load (the first one, pull-down refresh, pull-up load-more and
 * error retry) goes through getShopFinancialRecord, which reads the shared pagenum and appends
 * results to mList. The loading view switches between progress, content, empty and error states
 * depending on each response.
 */
package com.renrolix.sell.ui.earning;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FinancilaRecordList;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderSettleAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderSettleActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_daijiesuan)
    TextView tvDaijiesuan;
    @BindView(R.id.linear_daijiesuan)
    LinearLayout linearDaijiesuan;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.linear_leiji)
    LinearLayout linearLeiji;
    @BindView(R.id.order_settle_recycler)
    RecyclerView orderSettleRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.activity_order_settle)
    LinearLayout activityOrderSettle;

    private OrderSettleAdapter adapter;
    /**
     * pagenum is the 1-based page that was last requested. pagesize stays at 10, and both are sent
     * to the server as strings.
     */
    private int pagenum = 1, pagesize = 10;
    /**
     * This list is handed to the adapter in initUI. This class only changes it in place, with
     * addAll or clear, and calls notifyDataSetChanged after each change.
     */
    List<FinancilaRecordList.FindShopFinanceRecordResponseBean.ShopFinanceRecordListBean.ShopFinanceRecordBean> mList = new ArrayList<>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_settle);
        actionBar.setTitleText("商品订单结算");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The handler reads adapter only when a pull begins, and by then adapter has been assigned
        // a few lines below.
        initRefresh();

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderSettleRecycler.setLayoutManager(linearLayoutManager);
        adapter = new OrderSettleAdapter(this, mList);
        orderSettleRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String wait_settle = intent.getStringExtra("wait_settle");
        String total_settle = intent.getStringExtra("total_settle");
        // A missing or empty extra shows blank text. Otherwise the string is parsed as a double
        // and formatted by EditTextUtil.round before display.
        tvDaijiesuan.setText(TextUtils.isEmpty(wait_settle) ? "" : EditTextUtil.round(Double.parseDouble(wait_settle)));
        tvLeiji.setText(TextUtils.isEmpty(total_settle) ? "" : EditTextUtil.round(Double.parseDouble(total_settle)));
        // The progress state stays visible until onNext or onError replaces it.
        netLoadPic.setProgressShown(true);
        getShopFinancialRecord();
    }

    private void initRefresh() {
        MaterialHeader materialHeader = new MaterialHeader(this);
        // With a resistance of 1.7 the header moves slower than the finger. A pull of 1.2 times
        // the header height triggers a refresh, the header stays visible while loading, and it
        // closes over 1000 ms.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(materialHeader);
        // Horizontal drags are ignored, so sideways swipes inside the list do not start a refresh.
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The page is advanced before the request, for example from 1 to 2, and the new
                // rows are appended after the existing ones.
                pagenum++;
                getShopFinancialRecord();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts at page 1 and empties the list first, so the response
                // replaces the old rows instead of repeating them. Notifying here clears the
                // screen while the request is running.
                pagenum = 1;
                mList.clear();
                adapter.notifyDataSetChanged();
                getShopFinancialRecord();
            }
        });
    }

    private void getShopFinancialRecord() {
        subscribe(StringHttp.getInstance().financialRecordList(pagenum + "", pagesize + ""), new HttpSubscriber<FinancilaRecordList>() {
            @Override
            public void onNext(FinancilaRecordList financilaRecordList) {
                // The pull animation is ended in both onNext and onError, so the frame never stays
                // stuck in its loading state.
                refreshView.refreshComplete();
                // Every level of the response is checked for null, and any missing level goes to
                // the else branch. A list that is present but empty still takes this branch: it
                // shows the content and adds no rows.
                if (financilaRecordList != null && financilaRecordList.getFind_shop_finance_record_response() != null &&
                        financilaRecordList.getFind_shop_finance_record_response().getShop_finance_record_list() != null &&
                        financilaRecordList.getFind_shop_finance_record_response().getShop_finance_record_list().getShop_finance_record() != null) {
                    List<FinancilaRecordList.FindShopFinanceRecordResponseBean.ShopFinanceRecordListBean.ShopFinanceRecordBean>
                            tempList = financilaRecordList.getFind_shop_finance_record_response().
                            getShop_finance_record_list().getShop_finance_record();
                    netLoadPic.setContainerShown(true, 1000);
                    mList.addAll(tempList);
                    adapter.notifyDataSetChanged();
                } else {
                    // If rows are already shown, for example after loading more past the end, only
                    // a toast appears and the list stays as it is. If there are no rows at all,
                    // the empty state is shown.
                    if (mList.size() > 0) {
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        netLoadPic.setNoShown(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshView.refreshComplete();
                // The failed page is saved before pagenum is rolled back. For example, if
                // load-more of page 3 fails, pagenum drops to 2, so the next pull-up asks for page
                // 3 again. A failure on page 1 leaves pagenum at 1.
                final int failedPage = pagenum;
                if (pagenum > 1) {
                    pagenum--;
                }
                // Retry repeats the request for the page that failed.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress state returns so that the error view disappears while the
                        // retry request is running.
                        netLoadPic.setProgressShown(true);
                        pagenum = failedPage;
                        getShopFinancialRecord();
                    }
                });
            }
        });
    }

}
