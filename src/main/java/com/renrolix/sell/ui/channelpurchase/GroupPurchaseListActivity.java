/*
 * Shows a paged, pull-to-refresh list of group-buy promotions, filtered by one of three status
 * tabs, with a header button that opens CreatePurchaseActivity in "add" mode. Choosing a tab,
 * pulling down or receiving an "update_list" event all go through onTitleClick. It resets to page
 * 1, empties the shared list and calls getList. getList appends each page's promotions to that
 * list and, on page 1, derives totalPages, which load-more checks before asking for the next page.
 * A failed request rolls pagenum back in error() and offers a retry from the error view.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GroupItemBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.GroupPurchaseListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;
import com.renrolix.sell.view.RecyclerItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class GroupPurchaseListActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.options)
    OptionView options;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean> list;
    private GroupPurchaseListAdapter adapter;
    /**
     * Page numbers are 1-based; load-more increments this before fetching.
     */
    private int pagenum;
    private int pagesize;
    private String status;
    /**
     * Set only from a page-1 response, so it stays fixed while further pages load.
     */
    private int totalPages;
    /**
     * Last chosen tab, reused by pull-down refresh and the update_list event to reload the same
     * status.
     */
    private int position;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_group_purchase);
        actionBar.setTitleText("拼团活动");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.newadd);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                bundle.putString("groupid", "");
                JumperUtils.JumpTo(GroupPurchaseListActivity.this, CreatePurchaseActivity.class, bundle);
            }
        });
        options.addOption("正在进行");
        options.addOption("未开始");
        options.addOption("已结束");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                onTitleClick(position);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(manager);
        recyclerview.addItemDecoration(new RecyclerItemDecoration(20, true, 0));
        initRefresh();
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
                // Example: 25 items at 10 per page give totalPages 3. Pages 2 and 3 load, then the
                // next pull up only ends the indicator and shows a toast.
                if (pagenum < totalPages) {
                    pagenum++;
                    getList();
                } else {
                    // Without this, the load-more indicator would stay open, because no request is
                    // made here.
                    refresh.refreshComplete();
                    ToastUtils.showToastOnly("无更多数据");
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                onTitleClick(position);
            }
        });
    }

    @Override
    protected void initData() {
        // Page size stays 10 throughout, which both the request and the totalPages calculation
        // rely on.
        pagenum = 1;
        pagesize = 10;
        list = new ArrayList<>();
        adapter = new GroupPurchaseListAdapter(this, list);
        recyclerview.setAdapter(adapter);
        options.setChoosed(0);
    }

    public void onTitleClick(int position) {
        this.position = position;
        // A position outside 0 to 2 leaves status as it was.
        switch (position) {
            case 0:
                status = "DOING";
                break;
            case 1:
                status = "PROPARE";
                break;
            case 2:
                status = "OVER";
                break;
        }
        pagenum = 1;
        // Clears the old tab's rows and notifies the adapter before the new request, so no stale
        // entries show while loading.
        recyclerview.removeAllViews();
        list.clear();
        adapter.notifyDataSetChanged();
        adapter.setStatus(status);
        loadingFv.setProgressShown(true);
        getList();
    }

    private void getList() {
        // Page number and page size are sent as strings, together with the current status.
        subscribe(StringHttp.getInstance().getGroupPurchaseList("" + pagenum, "" + pagesize, status), new HttpSubscriber<GroupItemBean>() {
            @Override
            public void onNext(GroupItemBean bean) {
                // Each response ends the refresh or load-more indicator first, whatever the
                // outcome.
                refresh.refreshComplete();
                if (bean != null && bean.getGet_group_buy_list_response()!= null) {
                    if (bean.getGet_group_buy_list_response() != null && bean.getGet_group_buy_list_response().getGroup_buy_promotions() != null) {
                        loadingFv.setContainerShown(true, 1000);
                        List<GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean> group_buy_promotion = bean.getGet_group_buy_list_response().getGroup_buy_promotions().getGroup_buy_promotion();
                        list.addAll(group_buy_promotion);
                        adapter.notifyDataSetChanged();
                        // Total pages is the ceiling of total_item over pagesize. For example, 20
                        // gives 2 and 21 gives 3. A total of 0 gives 1, so load-more on page 1
                        // stops at once.
                        if (pagenum == 1) {
                            String totalitem = bean.getGet_group_buy_list_response().getTotal_item();
                            int totalnum = Integer.parseInt(totalitem);
                            if (totalnum == 0) {
                                totalPages = 1;
                            } else if (totalnum % pagesize == 0) {
                                totalPages = totalnum / pagesize;
                            } else {
                                totalPages = totalnum / pagesize + 1;
                            }
                        }
                    } else {
                        // Without a promotions object, an empty list shows the "no data" view,
                        // while an already filled list keeps its rows and just shows a toast.
                        if (list.size() == 0) {
                            loadingFv.setNoShown(true);
                        } else {
                            ToastUtils.showToastOnly("没有更多数据了");
                        }
                    }
                } else {
                    // A null bean or a missing response object is handled the same way as a failed
                    // request.
                    error();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base subscriber's error handling, then stops the indicator before
                // showing the error view.
                super.onError(e);
                refresh.refreshComplete();
                error();
            }
        });
    }

    private void error() {
        // Undoes the load-more increment so a later load-more asks for the same page again; page 1
        // is never decremented.
        final boolean loadMoreFailed = pagenum > 1;
        if (pagenum > 1) {
            pagenum--;
        }
        // The error view's click handler is the retry path: it shows progress again and repeats
        // the request.
        loadingFv.setErrorShown(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingFv.setProgressShown(true);
                // A retry keeps the rows already loaded and refetches only the page that failed.
                if (loadMoreFailed) {
                    pagenum++;
                }
                getList();
            }
        });
    }

    /**
     * Reloads the current tab from page 1 whenever an event with this tag is posted; the string
     * payload is not used.
     */
    @Subscriber(tag = "update_list")
    public void refreshList(String s) {
        onTitleClick(position);
    }
}
