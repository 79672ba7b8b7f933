/*
 * Lists limited-discount promotions for one status tab, loading them page by page with pull-down
 * refresh and pull-up paging. initViews reads the tab flag from the arguments and configures the
 * refresh frame and recycler. initData turns the flag into a status, reads the shop id from the
 * app cache and fetches page 1. getTimeLimitList replaces the whole list and adapter, while
 * getMore appends later pages to the same timeList and notifies the adapter per item. A tapped
 * item opens its details screen with its numeric id.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.TimeLimitListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.TimeLimitSellAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.market.TimeLimitDetailsActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.CustomeLayoutManager;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.RecyclerItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener of TimeLimitSellAdapter and sets itself on each adapter created in
 * getTimeLimitList.
 */
public class TimeLimitGoingFragment extends SellBaseFragment implements TimeLimitSellAdapter.OnRecyclerViewClickListner{


    @BindView(R.id.time_limit_recycler)
    RecyclerView timeLimitRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.time_limit_fv)
    LoadingFrameView timeLimitFv;

    /**
     * The adapter is replaced on every successful refresh; getMore only notifies the current one.
     */
    private TimeLimitSellAdapter adapter;
    /**
     * timeList is the single ArrayList shown by the adapter; refresh clears and refills it, and
     * getMore appends to it. tempList points at the most recent page from a response.
     */
    private List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> timeList;
    private List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> tempList;

    /**
     * pagenum is the 1-based page last requested. It is reset to 1 by refresh, raised by each
     * pull-up, and lowered again when a pull-up fails or comes back empty.
     */
    private int pagenum;
    private int pagesize;
    private String status;//DOING  PROPARE   OVER
    private String shopId;



    /**
     * initViews sets it and initData reads it. If initData ran first, flag would still be 0 and
     * status would be DOING.
     */
    private int flag; //0 代表进行中   1代表即将统一  2代表已结束



    @Override

    protected void initViews() {




        // getInt yields 0 for a missing key, which selects DOING; getArguments must not return
        // null.
        flag = getArguments().getInt("changefragment");




        initRefresh();
        timeLimitRecycler.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new CustomeLayoutManager(getActivity(), RecyclerView.VERTICAL,
                false);
        timeLimitRecycler.addItemDecoration(new RecyclerItemDecoration(20, true, 0));
        timeLimitRecycler.setLayoutManager(layoutManager);

    }

    @Override
    public void initData() {


        pagenum = 1;
        pagesize = 10;

        // Turns flag into the status sent with every request; for example, flag 1 gives PROPARE.
        // Any other value leaves status as it was, which is null before any assignment.
        if(flag==0){
            status ="DOING";
        }else if(flag==1){
            status ="PROPARE";
        }else if(flag==2){
            status ="OVER";
        }

        shopId = SellApplication.getACache().getAsString("net_shop_id");

        tempList = new ArrayList<>();
        timeList = new ArrayList<>();

        // The first load has no pull gesture to close, so it passes no frame and shows the
        // progress view instead.
        getTimeLimitList(null,true);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_timelimit_sell;
    }

    private void initRefresh() {
        final MaterialHeader header = new MaterialHeader(getActivity());
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);

        // A pull-down reloads page 1 without the progress view, since the header already shows
        // activity. A pull-up fetches the next page. Both close the gesture through the frame they
        // are given.
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                getMore(frame);

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                getTimeLimitList(frame,false);
            }
        });
    }

    //活动详情页的请求码
    private static final int REQUEST_DETAILS_UPTATA = 500;


    @Override
    public void onItemClick(int position) {


        Bundle bundle = new Bundle();
        // getId must hold a decimal integer, or parseInt throws NumberFormatException. The id is
        // sent under the key activityid, and REQUEST_DETAILS_UPTATA is passed as the request code.
        bundle.putInt("activityid",Integer.parseInt(timeList.get(position).getId()));
        JumperUtils.JumpToForResult(getActivity(), TimeLimitDetailsActivity.class, REQUEST_DETAILS_UPTATA, bundle);




    }
    public void getTimeLimitList(final PtrFrameLayout frame, final boolean showProgress) {

        // Every refresh restarts at page 1, so the following pull-up asks for page 2.
        pagenum = 1 ;

        if (showProgress && timeLimitFv != null) {
            timeLimitFv.setProgressShown(true);
        }
        subscribe(StringHttp.getInstance().getTimeLimitList("" + pagenum, "" + pagesize, status, shopId), new HttpSubscriber<TimeLimitListBean>() {
            @Override
            public void onNext(TimeLimitListBean timeLimitListBean) {

                // Ending the gesture first closes the header whether the response has rows or not.
                if (frame != null) {
                    frame.refreshComplete();
                }

                if (timeLimitListBean.getGet_limit_discount_list_response() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion().size()>0) {

                    //成功拿到数据
                    tempList.clear();
                    timeList.clear();
                    // tempList now refers to the response's list. Its items are copied so that
                    // timeList stays the one list the adapter is built on.
                    tempList = timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion();

                    for (TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean itemBean: tempList) {
                        timeList.add(itemBean);
                    }
                    timeLimitFv.delayShowContainer(true);

                    adapter = null;
                    // A new adapter over timeList replaces the old one, so the recycler redraws
                    // from the first row.
                    adapter = new TimeLimitSellAdapter(timeList,getActivity());
                    adapter.setOnRecyclerViewClickListner(TimeLimitGoingFragment.this);

                    timeLimitRecycler.setAdapter(adapter);

                } else {
                    //失败,没有数据
                    timeLimitFv.setNoShown(true);

                }
            }

            @Override
            public void onError(Throwable e) {
                if (frame != null) {
                    frame.refreshComplete();
                }
                super.onError(e);
                // The retry button repeats the same request with the original frame and progress
                // choice.
                timeLimitFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimeLimitList(frame,showProgress);
                    }
                });
            }
        });

    }
    private void getMore(final PtrFrameLayout frame) {
        // The page advances before the request. For example, after a refresh pagenum is 1, so this
        // asks for page "2" with size "10".
        pagenum++;
        // tempList may be the previous response's list; clearing it does not touch timeList,
        // because those items were copied.
        tempList.clear();


        subscribe(StringHttp.getInstance().getTimeLimitList("" + pagenum, "" + pagesize, status, shopId), new HttpSubscriber<TimeLimitListBean>() {
            @Override
            public void onNext(TimeLimitListBean timeLimitListBean) {

                if (frame != null) {
                    frame.refreshComplete();
                }

                // Only a non-empty page adds items. A null or empty page keeps the current items.
                if (timeLimitListBean.getGet_limit_discount_list_response() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion().size() > 0) {
                    timeLimitFv.delayShowContainer(true);
                    // The new page's items are appended behind the rows already shown.
                    tempList = timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion();
                    for (TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean itemBean: tempList) {
                        timeList.add(itemBean);
                        if (adapter != null) {
                            // Each item is announced at its own index, so with 10 rows shown a
                            // page of 10 notifies positions 10 through 19. The null check covers a
                            // pull-up before any refresh has built an adapter.
                            adapter.notifyItemInserted(timeList.size() - 1);
                        }
                    }
                } else {
                    // A null or empty page with items already shown means the end was reached.
                    // With no items at all, the no-data view is shown instead. The page steps back
                    // so the next pull-up asks for the same page again.
                    pagenum--;
                    if (timeList.size() > 0) {
                        ToastUtils.showToastOnlyOnce(getActivity(), "没有数据了");

                    } else {
                        timeLimitFv.setNoShown(true);

                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Stepping back keeps pagenum at the last page that loaded. A failed move from 2
                // to 3 returns to 2.
                pagenum--;
                timeLimitFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getMore raises pagenum again, so the retry asks for the same page that
                        // failed.
                        getMore(frame);
                    }
                });
            }
        });

    }













}
