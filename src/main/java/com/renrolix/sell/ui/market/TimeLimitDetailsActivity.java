/*
 * Shows one time-limited discount promotion in read-only form and lets the user end it or open it
 * for editing. initUI greys out and disables the inputs and sets up a horizontal goods list;
 * initData reads the promotion id from the intent and calls getTimeLimitDetail. That request fills
 * the text fields and, on success, calls getGoodsById with the promotion's item ids, whose result
 * fills the list and reveals the content. The loaded promotion and goods list stay in fields that
 * the end button (through stopTimeLimit) and the edit action read later. Result codes from ending
 * the promotion or from the edit screen are passed back to the caller before the screen closes.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsAddBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.TimeLimitDetailBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.TimeLimitGoodsListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.RecyclerItemDecoration;

import java.util.ArrayList;

/**
 * Bound view fields are package-private so the view binder in this package can assign and clear
 * them.
 */
public class TimeLimitDetailsActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.price_signle)
    TextView priceSignle;
    @BindView(R.id.rl_price_signle)
    RelativeLayout rlPriceSignle;
    @BindView(R.id.way_begin_tv)
    TextView wayBeginTv;
    @BindView(R.id.time_begin_ll)
    RelativeLayout timeBeginLl;
    @BindView(R.id.time_begin_num)
    TextView timeBeginNum;
    @BindView(R.id.linear_time_choose)
    LinearLayout linearTimeChoose;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.time_end_rl)
    RelativeLayout timeEndRl;
    @BindView(R.id.goods_nums)
    TextView goodsNums;
    @BindView(R.id.time_choose_goods)
    RelativeLayout timeChooseGoods;
    @BindView(R.id.goods_list_recycler)
    RecyclerView goodsListRecycler;
    @BindView(R.id.way_coupon_tv)
    TextView wayCouponTv;
    @BindView(R.id.way_coupon_rl)
    RelativeLayout wayCouponRl;
    @BindView(R.id.sign_time)
    TextView signTime;
    @BindView(R.id.coupon_money)
    EditText couponMoney;
    @BindView(R.id.coupon_money_rl)
    RelativeLayout couponMoneyRl;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    @BindView(R.id.lin_edit_finish)
    LinearLayout linEditFinish;
    @BindView(R.id.bt_publish)
    TextView btPublish;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.activity_time_to_buy_detail)
    LinearLayout activityTimeToBuyDetail;
    /**
     * Read from the launching intent; 0 when the extra is absent.
     */
    private int activityId;
    private TimeLimitGoodsListAdapter adapter;
    /**
     * Goods from the last successful getGoodsById call; null until that call succeeds, and handed
     * to the edit screen as is.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> items;
    /**
     * Promotion from the last successful detail load; onClick and stopTimeLimit dereference it, so
     * they rely on that load having finished.
     */
    private TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean limit_discount_promotion;
    @BindView(R.id.coupon_discount)
    EditText couponDiscount;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_time_to_buy_detail);
        actionBar.setTitleText("限时购详情");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read-only view: hide the arrows and disable all inputs
        priceSignle.setCompoundDrawables(null, null, null, null);
        wayBeginTv.setCompoundDrawables(null, null, null, null);
        timeEndTv.setCompoundDrawables(null, null, null, null);
        goodsNums.setCompoundDrawables(null, null, null, null);
        wayCouponTv.setCompoundDrawables(null, null, null, null);

        // Grey text marks values that cannot be changed here, while the two amount fields keep red
        // text but lose focus and clicks so they cannot be edited.
        priceSignle.setTextColor(getResources().getColor(R.color.text_gray));
        wayBeginTv.setTextColor(getResources().getColor(R.color.text_gray));
        goodsNums.setTextColor(getResources().getColor(R.color.text_gray));
        wayCouponTv.setTextColor(getResources().getColor(R.color.text_gray));
        timeEndTv.setTextColor(getResources().getColor(R.color.text_gray));
        couponMoney.setTextColor(getResources().getColor(R.color.red1));
        couponMoney.setFocusable(false);
        couponMoney.setClickable(false);

        couponDiscount.setTextColor(getResources().getColor(R.color.red1));
        couponDiscount.setFocusable(false);
        couponDiscount.setClickable(false);
        rlPriceSignle.setClickable(false);
        timeBeginLl.setClickable(false);
        linearTimeChoose.setClickable(false);
        timeEndRl.setClickable(false);
        timeChooseGoods.setClickable(false);
        wayCouponRl.setClickable(false);
        couponMoneyRl.setClickable(false);
        // The end button row starts visible; the detail load hides it again once the promotion's
        // end time has passed.
        btPublish.setVisibility(View.GONE);
        btFinish.setVisibility(View.VISIBLE);
        linEditFinish.setVisibility(View.VISIBLE);
        goodsListRecycler.setHasFixedSize(true);
        //创建默认的线性LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Goods scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsListRecycler.setLayoutManager(layoutManager);
        //每个item间距
        RecyclerItemDecoration itemDecoration = new RecyclerItemDecoration(10, false, 0);
        goodsListRecycler.addItemDecoration(itemDecoration);

    }

    @Override
    protected void initData() {
        // The id is sent as text, so a missing extra is requested as "0".
        activityId = getIntent().getIntExtra("activityid", 0);
        getTimeLimitDetail(activityId + "");
    }

    private void getTimeLimitDetail(final String activityId) {
        // The progress view stays up until the goods request reports back, or until this request
        // fails and an error view with retry replaces it.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getTimeLimitDetail(activityId), new HttpSubscriber<TimeLimitDetailBean>() {
            @Override
            public void onNext(TimeLimitDetailBean timeLimitDetailBean) {
                // Any missing level of the response counts as failure and offers the same retry as
                // a network error, re-requesting with the same id.
                if (timeLimitDetailBean == null || timeLimitDetailBean.getGet_limit_discount_response() == null || timeLimitDetailBean.getGet_limit_discount_response().getLimit_discount_promotion() == null) {
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getTimeLimitDetail(activityId);
                        }
                    });
                } else {
                    limit_discount_promotion = timeLimitDetailBean.getGet_limit_discount_response().getLimit_discount_promotion();
                    priceSignle.setText(limit_discount_promotion.getName());
                    wayBeginTv.setText(limit_discount_promotion.getStart_time());
                    timeEndTv.setText(limit_discount_promotion.getEnd_time());
                    goodsNums.setText("共" + limit_discount_promotion.getItem_num() + "件");
                    // goodIds stays empty when the promotion lists no items, and getGoodsById is
                    // still called with that empty string.
                    String goodIds = "";
                    if (limit_discount_promotion.getItems_discount() != null && limit_discount_promotion.getItems_discount().getItem_discount() != null && limit_discount_promotion.getItems_discount().getItem_discount().size() > 0) {    //赋值商品id
                        // Only the first item's flags and amounts decide how the discount is
                        // shown; the other items contribute only their ids.
                        TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean.ItemsDiscountBean.ItemDiscountBean itemDiscountBean = limit_discount_promotion.getItems_discount().getItem_discount().get(0);
                        for (TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean.ItemsDiscountBean.ItemDiscountBean item : limit_discount_promotion.getItems_discount().getItem_discount()
                                ) {
                            // Joins the ids with commas, then the trailing comma is trimmed, e.g.
                            // items 11 and 12 give "11,12," and then "11,12".
                            goodIds = goodIds + item.getItem_id() + ",";
                        }
                        if (goodIds.endsWith(",")) {
                            goodIds = goodIds.substring(0, goodIds.length() - 1);
                        }
                        // The amount layout is used only when the first item is a money decrease
                        // and not a discount; any other pair of flags falls to the discount
                        // layout.
                        if (itemDiscountBean.getIs_decrease_money().equals("true") && itemDiscountBean.getIs_discount().equals("false")) {
                            wayCouponTv.setText("具体金额");
                            signTime.setText("¥");
                            couponMoney.setHint("填写限时优惠金额");
                            couponMoney.setText(itemDiscountBean.getDecrease_amount() + "");
                            couponDiscount.setVisibility(View.GONE);
                            couponMoney.setVisibility(View.VISIBLE);
                        } else {
                            wayCouponTv.setText("固定折扣");
                            couponMoney.setHint("填写限时折扣（1-99）");
                            signTime.setText("折扣");
                            couponMoney.setVisibility(View.GONE);
                            couponDiscount.setVisibility(View.VISIBLE);

                            // The rate string is multiplied by 10 and rounded to a whole number,
                            // e.g. "0.85" gives 8.5 and then 9, and "0.8" gives 8.
                            couponDiscount.setText(Math.round(Double.parseDouble(
                                    itemDiscountBean.getDiscount_rate()) * 10)+"");
                        }
                    }
                    // Compares DateUtil's current time with the end time converted by
                    // getStringToDate; a promotion past its end loses both the end button row and
                    // the edit action.
                    if (DateUtil.getCurrentTime() > DateUtil.getStringToDate(limit_discount_promotion.getEnd_time())) {
                        linEditFinish.setVisibility(View.GONE);
                        // The right text view is created only the first time an unfinished
                        // promotion loads; later loads just toggle its visibility.
                        if (null != actionBar.getRightTextView())
                            actionBar.setRightTextVisibility(false);
                    } else {
                        linEditFinish.setVisibility(View.VISIBLE);
                        if (null != actionBar.getRightTextView())
                            actionBar.setRightTextVisibility(true);
                        else {

                            actionBar.addRightTextView(R.string.edit);
                            actionBar.setRightTextVisibility(true);
                            // The listener reads the fields at tap time, so it sends the current
                            // promotion and whatever goods list has arrived by then, null if the
                            // goods request has not succeeded; request code 500 is the one
                            // onActivityResult checks.
                            actionBar.setRightTextListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("timelimitdetail", limit_discount_promotion);
                                    bundle.putString("isaddoredit", "edittimelimitgoods");
                                    bundle.putSerializable("goodslist", items);
                                    JumperUtils.JumpToForResult(TimeLimitDetailsActivity.this, TimeToBuyDetailActivity.class, 500, bundle);

                                }
                            });
                        }
                    }
                    // Runs in both the ended and active cases, after the fields are filled; the
                    // item count is passed as the page size so one page can hold every item.
                    getGoodsById(goodIds, limit_discount_promotion.getItem_num() + "");

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getTimeLimitDetail(activityId);
                    }
                });
            }
        });
    }

    private void stopTimeLimit(final String activityId, String endTime) {
        // Ends the promotion by editing it with only a new end time and the id; the other three
        // arguments are sent empty.
        subscribe(StringHttp.getInstance().editTimeLimit("", "", endTime, activityId, ""), new HttpSubscriber<GoodsAddBean>(this) {
            @Override
            public void onNext(GoodsAddBean goodsAddBean) {
                // A missing response or a number result of 0 or below counts as failure and leaves
                // the screen open.
                if (goodsAddBean == null || goodsAddBean.getNumber_result_response() == null || goodsAddBean.getNumber_result_response().getNumber_result() == null || Integer.parseInt(goodsAddBean.getNumber_result_response().getNumber_result()) <= 0) {
                    ToastUtils.showToastOnly("网络异常，请重试~");
                } else {
                    ToastUtils.showToastOnly("已结束此限时购");
                    // The result code tells the caller which state the promotion was in: 1000 when
                    // DateUtil's current time divided by 1000 is still before the start time from
                    // getStringToMilles, otherwise 900.
                    if (DateUtil.getCurrentTime() / 1000 < DateUtil.getStringToMilles(limit_discount_promotion.getStart_time())) {
                        setResult(1000);
                    } else {
                        setResult(900);
                    }
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("网络异常，请重试~");
            }
        });
    }

    private void getGoodsById(String item_id, String pagesize) {
        // Requests page "1" with the given page size, filtered to the comma-joined ids.
        subscribe(StringHttp.getInstance().getGoodsById("1", pagesize, item_id), new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsListBean) {
                if (goodsListBean == null || goodsListBean.getGet_items_response() == null || goodsListBean.getGet_items_response().getItems() == null || goodsListBean.getGet_items_response().getItems().getItem() == null) {
                    // Every outcome reveals the content container; only the goods list's
                    // visibility depends on the result, so a failed goods load still shows the
                    // promotion details.
                    netLoadPic.setContainerShown(true, 1000);
                    goodsListRecycler.setVisibility(View.GONE);
                } else {
                    netLoadPic.setContainerShown(true, 1000);
                    // Kept as an ArrayList so the edit action can put it in the bundle with
                    // putSerializable.
                    items = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) goodsListBean.getGet_items_response().getItems().getItem();
                    // A new adapter is built for each response instead of updating an earlier one.
                    adapter = new TimeLimitGoodsListAdapter(TimeLimitDetailsActivity.this, items);
                    goodsListRecycler.setAdapter(adapter);
                    goodsListRecycler.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setContainerShown(true, 1000);
                goodsListRecycler.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reached for bt_finish through this annotation and the binder's listener; the switch handles
     * only that id.
     */
    @OnClick(R.id.bt_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finish:
                // Asks for confirmation first: cancel and key presses do nothing, and only the
                // confirm button ends the promotion.
                SystemDialog systemDialog = new SystemDialog(TimeLimitDetailsActivity.this, "确定立即结束该限时购活动吗？", SystemDialog.TYPE_Determine_Cancel, "立即结束", "取消");
                systemDialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object appInfoBean) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object appInfoBean) {
                    }

                    @Override
                    public void setOnqueding(Object appInfoBean) {
                        // The new end time is DateUtil's current time minus 1000, formatted by
                        // getDateToString, so the promotion is set to end just before now.
                        stopTimeLimit(limit_discount_promotion.getId() + "", DateUtil.getDateToString(DateUtil.getCurrentTime() - 1000));
                    }
                });
                systemDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the edit screen (request 500) straight back to this screen's caller
        // and closes; only 1000, 900 and 901 are forwarded, and any other code leaves this screen
        // open.
        if (requestCode == 500 && (resultCode == 1000 || resultCode == 900 || resultCode == 901)) {
            setResult(resultCode);
            finish();
        }
    }
}
