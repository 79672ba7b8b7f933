/*
 * Shows a shop's coupon categories in four tabs, each loading a paged list from the server with
 * its own validity-period and receive-status arguments. A tab click or an add_coupon event reaches
 * getData, which highlights one tab, records it in flag and calls canreceive for page one.
 * Pull-to-refresh reloads page one of the tab in flag, and load-more calls getMore for the pages
 * after it. list, adapter, flag and pagenum are shared by these paths: canreceive replaces list
 * and resets pagenum, getMore appends to list, and each successful response builds a new
 * CouponMainAdapter over list, whose item taps come back through goDetail.
 */
package com.renrolix.sell.ui.market;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CouponListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.CouponMainAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 优惠券首页
 */

public class CouponMainActivity extends SellBaseActivity implements CouponMainAdapter.CouponOnClick {


    /**
     * These fields are filled by the generated binder and set back to null by its unbinder; the
     * methods below use them without null checks.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.coupon_can_receive)
    TextView couponCanReceive;
    @BindView(R.id.coupon_no_begin)
    TextView couponNoBegin;
    @BindView(R.id.coupon_had_receive)
    TextView couponHadReceive;
    @BindView(R.id.coupon_past)
    TextView couponPast;
    @BindView(R.id.coupon_list)
    RecyclerView recyclerView;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    /**
     * Built only inside a successful response handler, so it stays null until the first load
     * returns; null checks elsewhere guard that window.
     */
    private CouponMainAdapter adapter;
    //默认值是可领取
    private int type = 1;

    /**
     * Rows behind the adapter. On a non-empty result canreceive points this field at the
     * response's own list, and getMore and goDetail then work on that object.
     */
    private List<CouponListBean.FindCashcouponCategoriesResponseBean.CashcouponCateogriesBean.CashcouponCateogryBean> list = new ArrayList<>();
    private List<CouponListBean.FindCashcouponCategoriesResponseBean.CashcouponCateogriesBean.CashcouponCateogryBean> list2 = new ArrayList<>();

    /**
     * Page index used only by getMore, which increments it before each request; canreceive
     * resets it to 1.
     */
    private int pagenum = 1;
    /**
     * Rows per page for getMore only; canreceive uses its own local value of 10.
     */
    private int pagesize = 10;


    /**
     * Selected tab, 1 to 4, set by getData and read by the refresh handlers to pick the request
     * arguments; any value other than 1, 2 or 3 loads with tab 4's arguments.
     */
    private int flag = 1;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_main_coupon);
        actionBar.setTitleText(R.string.coupon);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.newadd);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Opens AddCouponActivity with type "newadd"; this screen reloads tab 1 when an add_coupon
        // event with a String reaches couponChange.
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "newadd");
                JumperUtils.JumpTo(CouponMainActivity.this, AddCouponActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefresh();

    }

    @Override
    protected void initData() {
        // Loads tab 1 through the type field (1) with validity "2" and an empty receive status,
        // whereas the tab-1 paths in getData and the refresh handler pass "0"; the background
        // calls below then mark tab 1 as selected.
        canreceive(type, "2", "", true);
        couponCanReceive.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
        couponNoBegin.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
        couponHadReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
        couponPast.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
    }


    @OnClick({R.id.coupon_can_receive, R.id.coupon_no_begin, R.id.coupon_had_receive, R.id.coupon_past})
    public void onClick(View view) {
        // Maps each tab view to its tab number 1 to 4 for getData; any other id does nothing.
        switch (view.getId()) {
            case R.id.coupon_can_receive:
                getData(1);
                break;
            case R.id.coupon_no_begin:
                getData(2);
                break;
            case R.id.coupon_had_receive:
                getData(3);
                break;

            case R.id.coupon_past:
                getData(4);
                break;
            default:
                break;
        }
    }

    /**
     * Also registered under the add_coupon tag. Each case gives one tab the arrow background and
     * the other three rarrow, stores the tab in flag, then loads page one with the progress view
     * shown. Arguments (validity, receive status): 1 is "2","0"; 2 is "1",""; 3 is "2","1"; 4 is
     * "3",""; any other number changes nothing. The parameter hides the type field, which stays 1.
     */
    @Subscriber(tag = "add_coupon")
    private void getData(int type) {

        switch (type) {
            case 1:
                couponCanReceive.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                couponNoBegin.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponHadReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponPast.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                flag = 1;
                canreceive(1, "2", "0", true);


                break;
            case 2:
                couponCanReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponNoBegin.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                couponHadReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponPast.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                flag = 2;
                canreceive(2, "1", "", true);
                break;

            case 3:

                couponCanReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponNoBegin.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponHadReceive.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                couponPast.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                flag = 3;
                canreceive(3, "2", "1", true);

                break;


            case 4:
                couponCanReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponNoBegin.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponHadReceive.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
                couponPast.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
                flag = 4;
                canreceive(4, "3", "", true);

                break;
            default:
                break;
        }

    }

    /**
     * Registered under the same add_coupon tag; whatever string arrives, it switches back to tab 1
     * and reloads page one.
     */
    @Subscriber(tag = "add_coupon")
    private void couponChange(String s) {
        getData(1);

    }

    /**
     * Loads page one of one tab and replaces the shown rows. The shop id comes from the ACache key
     * net_shop_id; when that id is empty, no request is sent and only the refresh header is
     * closed.
     */
    private void canreceive(final int type, final String validityperiod, final String receivestatus, final boolean isShowProgress) {
        if (isShowProgress) {
            netLoadPic.setProgressShown(true);
        }
        // These locals hide the fields, so this request is always page 1 with 10 rows; the
        // pagenum field is reset so the next load-more asks for page 2.
        this.pagenum = 1;
        final int pagenum = 1;
        final int pagesize = 10;

        final String shopid = SellApplication.getACache().getAsString("net_shop_id");

        if (!EmptyUtils.isEmpty(shopid)) {
            subscribe(StringHttp.getInstance().getCouponList(pagenum + "", pagesize + "", shopid, validityperiod, receivestatus), new HttpSubscriber<CouponListBean>() {
                @Override
                public void onNext(CouponListBean response) {
                    refresh.refreshComplete();
                    // The old list is cleared first. When the response has rows, the field then
                    // points at the response's list; with no rows it stays empty and the no-data
                    // view is shown.
                    list.clear();
                    if (response != null && response.getFind_cashcoupon_categories_response() != null && response.getFind_cashcoupon_categories_response().getCashcoupon_cateogries() != null && response.getFind_cashcoupon_categories_response().getCashcoupon_cateogries().getCashcoupon_cateogry().size() > 0) {
                        netLoadPic.delayShowContainer(true);
                        list = response.getFind_cashcoupon_categories_response().getCashcoupon_cateogries().getCashcoupon_cateogry();
                    } else {
                        netLoadPic.setNoShown(true);
                    }
                    // A new adapter is built on either branch, so an empty result also empties the
                    // screen; it receives the tab number and this activity as its click target.
                    adapter = new CouponMainAdapter(CouponMainActivity.this, type, list);
                    adapter.setCouponOnClick(CouponMainActivity.this);
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refresh.refreshComplete();
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry requests the first page with this tab's arguments and the
                            // original progress setting; flag is not changed.
                            canreceive(type, validityperiod, receivestatus, isShowProgress);
                        }
                    });

                }
            });

        } else {
            refresh.refreshComplete();
        }
    }

    /**
     * Appends the next page to list. adapter is only notified once a first load has built it.
     * With pagenum at 1 after a refresh, the first call requests page 2 with 10 rows.
     */
    private void getMore(final int type, final String validityperiod, final String receivestatus) {
        // pagenum advances before the request is sent, so a failed request still leaves it
        // advanced until canreceive or a refresh resets it; after a refresh, two load-mores ask
        // for pages 2 and then 3.
        pagenum++;
        // This runs before any new rows arrive, so it only redraws the rows already in list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The shop id here comes from SellApplication.getShopId, not from the ACache key that
        // canreceive reads.
        final String shopid = SellApplication.getInstance().getShopId();
        if (!EmptyUtils.isEmpty(shopid)) {
            subscribe(StringHttp.getInstance().getCouponList(pagenum + "", pagesize + "", shopid, validityperiod, receivestatus), new HttpSubscriber<CouponListBean>() {
                @Override
                public void onNext(CouponListBean response) {
                    refresh.refreshComplete();
                    netLoadPic.delayShowContainer(true);

                    // New rows are appended to list. When the response chain is missing, a toast
                    // is shown and list is left unchanged.
                    if (response != null && response.getFind_cashcoupon_categories_response() != null && response.getFind_cashcoupon_categories_response().getCashcoupon_cateogries() != null) {
                        list.addAll(response.getFind_cashcoupon_categories_response().getCashcoupon_cateogries().getCashcoupon_cateogry());
                    }else {
                        ToastUtils.showToastOnlyOnce(CouponMainActivity.this,"没有数据了");
                    }
                    // A fresh adapter over the whole list replaces the old one, so the screen
                    // shows every row fetched so far; while list is empty, the previous adapter
                    // stays in place.
                    if (!EmptyUtils.isEmpty(list) && list.size() > 0) {
                        adapter = new CouponMainAdapter(CouponMainActivity.this, type, list);
                        adapter.setCouponOnClick(CouponMainActivity.this);
                        recyclerView.setAdapter(adapter);
                    }


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refresh.refreshComplete();
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry goes through canreceive, which reloads page one and drops the
                            // appended pages instead of repeating this page.
                            canreceive(type, validityperiod, receivestatus,true);
                        }
                    });
                }
            });

        } else {
            refresh.refreshComplete();
        }
    }

    @Override
    public void goDetail(int num, int position) {
        // position indexes list, so it must match the rows the current adapter was built from; the
        // id and the count num go to CouponDetailActivity as strings.
        String id = list.get(position).getId();
        Bundle bundle = new Bundle();
        bundle.putString("coupon_id", id);
        bundle.putString("coupon_num", num + "");
        JumperUtils.JumpTo(this, CouponDetailActivity.class, bundle);
    }

    private void initRefresh() {
        //下拉刷新
        MaterialHeader header = new MaterialHeader(this);
        // Pull tuning: drag resistance 1.7, refresh triggered once the header is pulled to 1.2
        // times its height, header kept during the refresh and closed over 1000 ms.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        // The MaterialHeader is added as a UI handler, so it receives the pull and refresh state
        // changes.
        refresh.addPtrUIHandler(header);
        // 水平滑动时禁用下拉
        refresh.disableWhenHorizontalMove(true);
        //响应刷新事件
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // getMore advances the page number itself
                if (flag == 1) {
                    // flag picks the same tab arguments that getData uses; flag 3, for example,
                    // loads validity "2" with receive status "1".
                    getMore(1, "2", "0");
                } else if (flag == 2) {
                    getMore(2, "1", "");
                } else if (flag == 3) {
                    getMore(3, "2", "1");
                } else {
                    getMore(4, "3", "");
                }


            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Rows are cleared and the adapter notified before reloading so stale rows
                // disappear; the adapter is notified only once it exists.
                list.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pagenum = 1;
                if (flag == 1) {
                    // Refresh passes false, so the progress view is not shown and the pull header
                    // alone marks the reload.
                    canreceive(1, "2", "0",false);
                } else if (flag == 2) {
                    canreceive(2, "1", "",false);
                } else if (flag == 3) {
                    canreceive(3, "2", "1",false);
                } else {
                    canreceive(4, "3", "",false);
                }

            }
        });
    }
}
