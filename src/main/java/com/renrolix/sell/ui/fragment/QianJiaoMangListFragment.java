/*
 * Shows a paged list of limited-discount promotions filtered by a status picked from the
 * fragment's arguments, with pull-down refresh and pull-up paging. initViews reads the flag and
 * sets up the refresh frame and recycler. initData maps the flag to a status, reads the shop id
 * from the app cache and loads page 1. getTimeLimitList and getMore share pagenum, status, shopId
 * and the loading frame, which shows progress, content, no-data or an error with a retry button.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.TimeLimitListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.QianJiaoMangListAdapter;
import com.renrolix.sell.ui.adapter.TimeLimitSellAdapter;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.ui.market.QianJianMangDetailsActivity;
import com.renrolix.sell.utils.JumperUtils;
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
 * Implements TimeLimitSellAdapter's click listener and registers itself on each adapter built in
 * getTimeLimitList.
 */
public class QianJiaoMangListFragment extends SellBaseFragment implements TimeLimitSellAdapter.OnRecyclerViewClickListner{


    @BindView(R.id.time_limit_recycler)
    RecyclerView timeLimitRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.time_limit_fv)
    LoadingFrameView timeLimitFv;

    private QianJiaoMangListAdapter adapter;
    /**
     * timeList is the list given to the adapter. It stays the same ArrayList object and is cleared
     * and refilled on refresh. tempList holds the latest page taken from a response.
     */
    private List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> timeList;
    private List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> tempList;

    /**
     * pagenum is the 1-based page last requested: a refresh sets it to 1 and each pull-up adds 1.
     */
    private int pagenum;
    private int pagesize;
    private String status;//DOING  PROPARE   OVER
    private String shopId;



    /**
     * Set from the arguments in initViews and read in initData. If initData ran while flag was
     * still at its default 0, status would become DOING.
     */
    private int flag; //0 代表进行中   1代表即将统一  2代表已结束



    @Override

    protected void initViews() {




        // Bundle.getInt returns 0 when the key is absent, so a missing argument selects DOING.
        // getArguments itself must not be null here.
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
        status = "";

        // Maps flag to the status sent with each request, so flag 2 gives OVER. A flag of 3 or any
        // other value leaves the empty string set above.
        if(flag==0){
            status ="DOING";
        }else if(flag==1){
            status ="PROPARE";
        }else if(flag==2){
            status ="OVER";
        }else if(flag==3){
        }

        shopId = SellApplication.getACache().getAsString("net_shop_id");

        tempList = new ArrayList<>();
        timeList = new ArrayList<>();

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
        // Sideways finger movement is not taken as a pull.
        refresh.disableWhenHorizontalMove(true);

        // A pull-down reloads page 1 without the progress view, because the header already shows
        // activity. A pull-up asks for the next page. Each path closes the gesture through the
        // frame it receives.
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


    @Override
    public void onItemClick(int position) {


        // Opens the details activity with request code 500 and no extras; the tapped position is
        // not passed on.
        JumperUtils.JumpToForResult(getActivity(), QianJianMangDetailsActivity.class, 500, null);




    }
    public void getTimeLimitList(final PtrFrameLayout frame, final boolean showProgress) {

        // Restarting at page 1 keeps getMore in step: after a refresh, the next pull-up requests
        // page 2.
        pagenum = 1 ;

        if (showProgress && timeLimitFv != null) {
            timeLimitFv.setProgressShown(true);
        }
        subscribe(StringHttp.getInstance().getTimeLimitList("" + pagenum, "" + pagesize, status, shopId), new HttpSubscriber<TimeLimitListBean>() {
            @Override
            public void onNext(TimeLimitListBean timeLimitListBean) {

                // The header is closed before the data is checked, so it closes whether or not
                // rows came back.
                if (frame != null) {
                    frame.refreshComplete();
                }

                if (timeLimitListBean.getGet_limit_discount_list_response() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions() != null
                        && timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion().size()>0) {

                    //成功拿到数据
                    tempList.clear();
                    timeList.clear();
                    // tempList now refers to the response's own list. Copying its items into
                    // timeList keeps the shown list apart from it.
                    tempList = timeLimitListBean.getGet_limit_discount_list_response().getLimit_discount_promotions().getLimit_discount_dromotion();

                    for (TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean itemBean: tempList) {
                        timeList.add(itemBean);
                    }
                    timeLimitFv.delayShowContainer(true);

                    adapter = null;
                    // Each successful refresh installs a new adapter over timeList, so the
                    // recycler is rebuilt from scratch.
                    adapter = new QianJiaoMangListAdapter(timeList);
                    adapter.setOnRecyclerViewClickListner(QianJiaoMangListFragment.this);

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
        pagenum++;
        // tempList is either the empty list from initData or the list from the last refresh
        // response. Clearing it leaves timeList untouched, because those items were copied.
        tempList.clear();


        subscribe(StringHttp.getInstance().getTimeLimitList("" + pagenum, "" + pagesize, status, shopId), new HttpSubscriber<TimeLimitListBean>() {
            @Override
            public void onNext(TimeLimitListBean timeLimitListBean) {

                if (frame != null) {
                    frame.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (frame != null) {
                    frame.refreshComplete();
                }
                // Undoing the increment keeps pagenum at the last page loaded. A failed move from
                // 1 to 2 returns to 1, so the retry below asks for page 2 again.
                pagenum--;
                timeLimitFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getMore(frame);
                    }
                });
            }
        });

    }













}
