/*
 * Shows one cash coupon's details and a paged list of its usage records, and lets the user take
 * the coupon down, put it back up or open it in the edit screen. initUI sets up the layout,
 * pull-to-refresh and action bar, and initData starts the detail request and the first page of
 * records. getCouponDetail copies the server's values into instance fields that godown, the edit
 * button, the goods row and finish read later. The tab clicks, refresh and load-more handlers
 * share the paging state (pagenum, list, adapter and useOrNot).
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CouponDetailBean;
import com.renrolix.sell.model.bean.CouponUseBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.CouponDetailAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CouponDetailActivity extends SellBaseActivity {
    @BindView(R.id.coupon_choose_goods)
    RelativeLayout couponChooseGoods;

    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.coupon_money)
    TextView couponMoney;
    @BindView(R.id.coupon_num)
    TextView couponNum;
    @BindView(R.id.coupon_statue)
    TextView couponStatue;
    @BindView(R.id.coupon_way)
    TextView couponWay;
    @BindView(R.id.coupon_cats)
    TextView couponCats;
    @BindView(R.id.coupon_goods_time)
    TextView couponGoodsTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.activity_coupon_detail)
    LinearLayout activityCouponDetail;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.coupon_already_use)
    TextView couponAlreadyUse;
    @BindView(R.id.coupon_no_use)
    TextView couponNoUse;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.choosegoods)
    TextView choosegoods;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.net_load_pic2)
    LoadingFrameView netLoadPic2;
    @BindView(R.id.choose_goods_jiantou)
    ImageView chooseGoodsJiantou;
    /**
     * Comma-separated related ids, set only when the coupon's range is not "0".
     */
    private String relate_object_id;
    private boolean isRefreshing;
    /**
     * Stays null when the intent carries no coupon_id; both loaders then send no request.
     */
    private String coupon_id;
    private CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean cashcoupon_cateogry;
    /**
     * Set only by getCouponDetail: 1 when status is "0", otherwise 2. It stays 0 until the detail
     * loads, so the right button does nothing before then.
     */
    private int type;     //1.优惠券上架  2优惠券下架
    private String id;
    private String name;
    private String quantity;
    /**
     * Starts empty and is replaced by the detail response's relate_object_id; it is passed to
     * editCoupon and to the beans for the edit and goods screens.
     */
    private String relate_object_id1 = "";
    private String begin_time;
    private String end_time;
    private String coupon_type;
    private String credit;
    private String min_price;
    private String range;
    private String display_position;
    /**
     * From the intent; the value "4" shows the oldtime text on the right button and keeps the edit
     * button hidden.
     */
    private String coupon_num;
    private int useOrNot;//1表示已使用，2表示未使用
    /**
     * Holds only the most recent page returned by the server.
     */
    private List<CouponUseBean.FindCashCouponResponseBean.CashCouponsBean.CashCouponBean> cash_coupon = new ArrayList<>();
    /**
     * Accumulates every page loaded for the current tab and backs the adapter.
     */
    private List<CouponUseBean.FindCashCouponResponseBean.CashCouponsBean.CashCouponBean> list = new ArrayList<>();
    private CouponDetailAdapter adapter;
    /**
     * 1-based page index sent with each record request.
     */
    private int pagenum;
    private int pagesize;
    /**
     * Set to 3 just before a take-down so a successful reply hides the edit button; a tab switch
     * resets it to 0.
     */
    private int flag;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_coupon_detail);
        initRefresh();
        coupon_num = getIntent().getStringExtra("coupon_num");
        // getExtras must be non-null here; a missing coupon_id leaves the field null.
        if ((getIntent().getExtras().getString("coupon_id") != null)) {
            coupon_id = getIntent().getExtras().getString("coupon_id");
        }
        LogUtils.e("id",coupon_id);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightTextView(R.string.down);
        actionBar.addRight2TextView(R.string.edit);
        actionBar.setTitleText("优惠券详情");
        // Both right buttons start hidden and are shown once the detail response reports the
        // coupon's status.
        actionBar.setRightTextVisibility(false);
        actionBar.setRight2TextVisibility(false);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // No listener is attached to the right button in this branch, so it only shows the oldtime
        // text.
        if (coupon_num != null && coupon_num.equals("4")) {
            actionBar.setRightText(R.string.oldtime);
        } else {
            actionBar.setRightText(R.string.down);
            actionBar.setRightTextVisibility(false);
            actionBar.setRight2Text(R.string.edit);
            actionBar.setRight2TextVisibility(false);
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status sent is the opposite of the current one: a listed coupon (type 1,
                    // detail status "0") sends "1" to take it down, and a taken-down one (type 2)
                    // sends "0" to list it again.
                    switch (type) {
                        case 1:
                            flag = 3;
                            godown("1");
                            break;
                        case 2:
                            godown("0");
                            break;
                        default:
                            break;
                    }

                }
            });
            actionBar.setRight2TextListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a listed coupon can be edited; for type 2 the tap does nothing.
                    switch (type) {
                        case 1:
                            // The "edit" mode bean is filled from the fields cached by the last
                            // detail load, so a tap before that load passes null values.
                            CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean getcashCouponCategoryResponseBean = new CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean("edit",
                                    id, begin_time, coupon_type, credit, display_position, end_time, min_price, name, quantity, range, relate_object_id1);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("coupondetail", getcashCouponCategoryResponseBean);
                            JumperUtils.JumpTo(CouponDetailActivity.this, AddCouponActivity.class, bundle);
                            break;
                    }

                }
            });
        }


    }

    /**
     * Sends editCoupon with the cached name, credit, range, related ids, id and display position,
     * and the new status in statue.
     */
    private void godown(final String statue) {
        netLoadPic.setProgressShown(true);
        // Name and credit are checked first, and each gets its own toast.
        if (EmptyUtils.isEmpty(name)) {
            ToastUtils.showToastOnly("优惠券名称为空");
        } else if (EmptyUtils.isEmpty(credit)) {
            ToastUtils.showToastOnly("优惠券金额为空");
        } else if (EmptyUtils.isEmpty(id) || EmptyUtils.isEmpty(range)) {

        } else {
            subscribe(StringHttp.getInstance().editCoupon(name,credit,range,relate_object_id1,statue,id,display_position), new HttpSubscriber<UserResponse>() {
                @Override
                public void onNext(UserResponse o) {
                    // The change counts as successful only when number_result parses to a positive
                    // integer; for example "1" succeeds and "0" reports failure.
                    if (o != null && o.number_result_response!=null&&o.number_result_response.number_result!=null&&Integer.parseInt(o.number_result_response.number_result)>0) {
                        if (flag==3){
                            actionBar.setRight2TextVisibility(false);
                        }

                        // getCouponDetail subscribes to this tag, so a successful change reloads
                        // the detail and the status label and buttons update.
                        EventBus.getDefault().post("","add_coupon");
                        netLoadPic.delayShowContainer(true);
                        ToastUtils.showToastOnly("修改成功");
                    } else {
                        netLoadPic.delayShowContainer(true);
                        ToastUtils.showToastOnly("修改失败");
                    }

                }

                @Override
                public void onError(final Throwable e) {
                    super.onError(e);
                    // Retrying resubmits the same status; flag keeps its value, so a retried
                    // take-down still hides the edit button.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showToastOnly("修改失败");
                            godown(statue);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void finish() {
        // The current coupon name goes back as the result with code 1000 on every exit, including
        // the action bar back button; it is null if the detail never loaded.
        Intent intent = new Intent();
        intent.putExtra("couponName",name);
        setResult(1000,intent);
        super.finish();

    }
    @Override
    protected void initData() {
        // Paging starts at page 1 with 10 records per page.
        pagenum = 1;
        pagesize = 10;
        isRefreshing = false;
        getCouponDetail("");
        // The first list is the used tab with filter "-1", which matches useOrNot being set to 1
        // just below.
        getCouponList("-1", true);
        useOrNot = 1;
    }

    @OnClick({R.id.coupon_choose_goods, R.id.coupon_already_use, R.id.coupon_no_use})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_choose_goods:
                // Only id, credit, name, range and the related ids are filled; the "show" flag is
                // passed with the bean to the goods list screen.
                CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean getcashCouponCategoryResponseBean = new CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean("detail",
                        id, "", "", credit, "", "", "", name, "", range, relate_object_id1);
                Bundle bundle = new Bundle();
                bundle.putString("choose_goods_coupon", "show");
                bundle.putSerializable("coupongoods_ids", getcashCouponCategoryResponseBean);
                JumperUtils.JumpTo(CouponDetailActivity.this, CouponGoodsListActivity.class, bundle);
                break;
            case R.id.coupon_already_use:
                // A tap on the tab already shown does nothing; otherwise paging resets, and the
                // rows are cleared and the adapter notified before the new request, so old rows
                // are not shown while it loads.
                if (useOrNot != 1) {
                    couponAlreadyUse.setTextColor(getResources().getColor(R.color.beijing));
                    couponNoUse.setTextColor(getResources().getColor(R.color.textColor));
                    pagenum = 1;
                    flag = 0;
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    cash_coupon.clear();
                    getCouponList("-1", true);
                    useOrNot = 1;
                }

                break;
            case R.id.coupon_no_use:
                if (useOrNot != 2) {
                    couponAlreadyUse.setTextColor(getResources().getColor(R.color.textColor));
                    couponNoUse.setTextColor(getResources().getColor(R.color.beijing));
                    pagenum = 1;
                    flag = 0;
                    list.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    cash_coupon.clear();
                    getCouponList("0", true);
                    useOrNot = 2;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Registered for the "add_coupon" event tag, so godown's post calls it again; the string
     * argument is not used.
     */
    @Subscriber(tag = "add_coupon")
    private void getCouponDetail(String str) {
        netLoadPic.setProgressShown(true);
        if (!EmptyUtils.isEmpty(coupon_id)) {
            subscribe(StringHttp.getInstance().getCouponDetail(coupon_id), new HttpSubscriber<CouponDetailBean>() {
                @Override
                public void onNext(CouponDetailBean o) {
                    // Every later action reads the values cached here, so they reflect the latest
                    // successful load.
                    cashcoupon_cateogry = o.getGet_cash_coupon_category_response().getCashcoupon_cateogry();
                    netLoadPic.delayShowContainer(true);
                    id = cashcoupon_cateogry.getId();
                    name = cashcoupon_cateogry.getName();
                    quantity = cashcoupon_cateogry.getQuantity();
                    relate_object_id1 = cashcoupon_cateogry.getRelate_object_id();
                    begin_time = cashcoupon_cateogry.getBegin_time();
                    end_time = cashcoupon_cateogry.getEnd_time();
                    coupon_type = cashcoupon_cateogry.getCoupon_type();
                    credit = cashcoupon_cateogry.getCredit();
                    min_price = cashcoupon_cateogry.getMin_price();
                    range = cashcoupon_cateogry.getRange();
                    display_position = cashcoupon_cateogry.getDisplay_position();
                    couponName.setText(cashcoupon_cateogry.getName());
                    couponMoney.setText("¥" + cashcoupon_cateogry.getCredit());

                    // Remaining count is quantity minus has_bind; for example 100 and 30 give 70.
                    // Both values must be numeric strings.
                    int m = Integer.parseInt(cashcoupon_cateogry.getQuantity())-Integer.parseInt(cashcoupon_cateogry.getHas_bind());
                    couponNum.setText("剩余" + m + "张");
                    // Status "0" means listed. Display position "1" or "0" selects the visibility
                    // label, and any other value leaves the label unchanged.
                    if (cashcoupon_cateogry.getStatus().equals("0")) {
                        if (cashcoupon_cateogry.getDisplay_position().equals("1")) {
                            couponStatue.setText("店铺不可见");
                        } else if (cashcoupon_cateogry.getDisplay_position().equals("0")) {
                            couponStatue.setText("店铺可见");
                        }
                        // For coupon_num other than "4" both the take-down and edit buttons
                        // appear; for "4" only the oldtime text is shown.
                        if (!"4".equals(coupon_num)) {
                            actionBar.setRightTextVisibility(true);
                            actionBar.setRight2TextVisibility(true);
                            actionBar.setRightText(R.string.down);
                            actionBar.setRight2Text(R.string.edit);
                        }else {
                            actionBar.setRightText(R.string.oldtime);
                            actionBar.setRightTextVisibility(true);
                        }
                        type = 1;
                        llDetail.setBackgroundResource(R.drawable.pic_yhqbg);
                    } else {
                        couponStatue.setText("已下架");
                        actionBar.setRightText(R.string.update);
                        actionBar.setRightTextVisibility(true);
                        type = 2;
                        llDetail.setBackgroundResource(R.drawable.pic_yhqbg_gray);
                    }
                    couponWay.setText("满" + cashcoupon_cateogry.getMin_price() + "可用");
                    // Keeps the first 10 characters of each timestamp, so both must be at least
                    // that long, or substring throws.
                    couponGoodsTime.setText(cashcoupon_cateogry.getBegin_time().substring(0, 10) + "至" + cashcoupon_cateogry.getEnd_time().substring(0, 10));
                    // Range "0" means the coupon applies to every product in the shop, so the
                    // goods row is disabled and its arrow hidden.
                    if (cashcoupon_cateogry.getRange().equals("0")) {
                        choosegoods.setText("店铺所有商品适用");
                        couponCats.setText("店铺所有商品适用");
                        couponChooseGoods.setEnabled(false);
                        chooseGoodsJiantou.setVisibility(View.INVISIBLE);

                    } else {
                        relate_object_id = cashcoupon_cateogry.getRelate_object_id();
                        if (relate_object_id != null) {
                            // The product count is the number of comma-separated ids; for example
                            // "12,15,20" gives 3.
                            String[] split = relate_object_id.split(",");
                            int couponNum = 0;
                            if (split.length < 1) {
                                choosegoods.setText("共0件商品正在适用");
                                couponCats.setText("共0件商品正在适用");
                                chooseGoodsJiantou.setVisibility(View.VISIBLE);
                                couponChooseGoods.setEnabled(true);
                            } else {
                                for (int i = 0; i < split.length; i++) {
                                    couponNum++;
                                }
                                couponCats.setText("共" + couponNum + "件商品正在适用");
                                choosegoods.setText("共" + couponNum + "件商品正在适用");
                                chooseGoodsJiantou.setVisibility(View.VISIBLE);
                                couponChooseGoods.setEnabled(true);
                            }

                        } else {
                            choosegoods.setText("共0件商品正在适用");
                            couponCats.setText("共0件商品正在适用");
                            chooseGoodsJiantou.setVisibility(View.VISIBLE);
                            couponChooseGoods.setEnabled(true);
                        }

                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The retry reloads the whole detail.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LogUtils.i("1111","111111111111");
                            getCouponDetail("");
                        }
                    });
                }
            });
        }
    }


    //优惠券使用记录
    private void getCouponList(final String usertr, final boolean isShowProgress) {
        // Records load only when both a shop id and a coupon id are known; otherwise no request is
        // sent and nothing changes.
        String shopId = SellApplication.getInstance().getShopId();
        if (!EmptyUtils.isEmpty(shopId) && !EmptyUtils.isEmpty(coupon_id)) {
            // Refresh and load-more pass false because the pull header already shows progress.
            if (isShowProgress) {
                netLoadPic2.setProgressShown(true);
            }
            subscribe(StringHttp.getInstance().getCouponDetailList(pagenum + "", pagesize + "", shopId, coupon_id, usertr), new HttpSubscriber<CouponUseBean>() {
                @Override
                public void onNext(CouponUseBean o) {
                    // Closes the pull header on every reply, whether or not it has records.
                    refresh.refreshComplete();
                    // Any null level in the reply means no records for this page.
                    if (o.getFind_cash_coupon_response()!=null&&o.getFind_cash_coupon_response().getCash_coupons()!=null&&o.getFind_cash_coupon_response().getCash_coupons().getCash_coupon() != null) {

                        // Each page replaces cash_coupon and is appended to list. The adapter is
                        // built once over list and notified for later pages.
                        cash_coupon = o.getFind_cash_coupon_response().getCash_coupons().getCash_coupon();
                        netLoadPic2.delayShowContainer(true);
                        list.addAll(cash_coupon);

                        if (adapter == null) {
                            adapter = new CouponDetailAdapter(CouponDetailActivity.this, list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(CouponDetailActivity.this));
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    }else if (list.size() != 0) {
                        ToastUtils.showToastOnly("没有数据了");
                    } else {
                        netLoadPic2.setNoShown(true);
                        netLoadPic2.setNoInfo("该优惠券暂无使用记录");
                        netLoadPic2.setNoIcon(null);
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refresh.refreshComplete();
                    // Undoes the increment made by load-more, so a later load-more asks for the
                    // same page again. Page 1 is never decremented.
                    final boolean loadMoreFailed = pagenum != 1;
                    if (pagenum != 1) {
                        pagenum--;
                    }
                    netLoadPic2.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The retry asks for the page that failed again.
                            if (loadMoreFailed) {
                                pagenum++;
                            }
                            getCouponList(usertr, true);
                        }
                    });
                }
            });
        }
    }


    /**
     * Configures pull-down refresh and pull-up load-more on the record list.
     */
    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        // The view pulls with resistance 1.7 and starts a refresh once it is pulled 1.2 times the
        // header height. The header stays visible while loading and closes over 1000 ms.
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        // Horizontal drags are not treated as pulls.
        refresh.disableWhenHorizontalMove(true);

        // PtrDefaultHandler2 handles both pull directions, so each direction has its own callback
        // below.
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

                // The page is advanced before the request; getCouponList's error path undoes this.
                pagenum++;

                // Only the last-page buffer is cleared; list keeps earlier pages so the new page
                // is appended.
                cash_coupon.clear();
                // The used tab (useOrNot 1) loads with filter "-1". The unused tab loads with "0".
                if (useOrNot == 1) {
                    getCouponList("-1", false);
                } else {
                    getCouponList("0", false);
                }

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh drops every loaded row and restarts from page 1 on the current tab.
                cash_coupon.clear();
                list.clear();
                // the adapter only exists once a page of records has been loaded
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                pagenum = 1;
                if (useOrNot == 1) {
                    getCouponList("-1", false);
                } else {
                    getCouponList("0", false);
                }

            }
        });
    }


}
