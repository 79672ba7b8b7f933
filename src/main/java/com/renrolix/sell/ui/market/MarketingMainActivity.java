/*
 * Shows one of two menus, chosen by the "ismarketorcustomeservice" intent extra. The value
 * "ismarket" shows the marketing entries. Any other non-empty value shows the after-sale entries,
 * each with a count badge added in code. In after-sale mode the counts load as a chain: the
 * cancelled-order count comes first, and only when it succeeds is the refund-count request made.
 * Both requests fill the badges through setCount. onClick sends each entry to its target screen,
 * passing a mode string for the refund list. An "updatenum" event reloads both counts.
 */
package com.renrolix.sell.ui.market;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.RefundCountBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.refundservice.RefundListActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class MarketingMainActivity extends SellBaseActivity {
    private TextView tvCountCancelOrder;
    private TextView tvCountOnlyRefund;
    private TextView tvCountRefundAll;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_marketing_main);
        // The @BindView fields must already be set when initUI runs, since actionBar is used right
        // after the layout is set.
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String str = getIntent().getStringExtra("ismarketorcustomeservice");
        // A missing or empty extra runs neither branch, so the title and section visibility stay
        // as the layout defines them.
        if (!TextUtils.isEmpty(str)) {
            if (str.equals("ismarket")) {
                actionBar.setTitleText(R.string.marketing);
                shouhou.setVisibility(View.GONE);
                // Marketing mode loads no data, so the content is shown at once.
                netLoadPic.setContainerShown(true,0);
                alreadyStoreFirst.setVisibility(View.VISIBLE);
            } else {
                actionBar.setTitleText(R.string.customeservice);
                shouhou.setVisibility(View.VISIBLE);
                alreadyStoreFirst.setVisibility(View.GONE);
                // The badges are created only in this branch; the three badge fields stay null in
                // marketing mode.
                tvCountCancelOrder = addFlagView(this, cancelOrder);
                tvCountOnlyRefund = addFlagView(this, onlyRefund);
                tvCountRefundAll = addFlagView(this, refundmoneyAndGoods);
                // The progress view covers the content until getRefundCount succeeds, or until a
                // request fails and the error view replaces it.
                netLoadPic.setProgressShown(true);
                getCancelOrderCount();
                // All three badges start hidden, since setCount with zero sets alpha to 0; counts
                // above zero show them later.
                setCount(0, tvCountCancelOrder);
                setCount(0, tvCountOnlyRefund);
                setCount(0, tvCountRefundAll);

            }
        }

    }


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.discount_paper_marketing)
    LinearLayout discountPaperMarketing;
    @BindView(R.id.timelimit_sell_marketing)
    LinearLayout timelimitSellMarketing;
    @BindView(R.id.day_subject_marketing)
    LinearLayout daySubjectMarketing;
    @BindView(R.id.already_store_first)
    LinearLayout alreadyStoreFirst;
    @BindView(R.id.activity_marketing_main)
    LinearLayout activityMarketingMain;
    @BindView(R.id.shouhou)
    LinearLayout shouhou;
    @BindView(R.id.refundmoney_and_goods)
    RelativeLayout refundmoneyAndGoods;
    @BindView(R.id.cancel_order)
    RelativeLayout cancelOrder;
    @BindView(R.id.only_refund)
    RelativeLayout onlyRefund;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    @Override
    protected void initData() {
    }

    /**
     * Coupon, time-limited sale and daily subject entries open their screens directly. The three
     * after-sale entries all open RefundListActivity and differ only in the "iscancelorrefund"
     * value they pass.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discount_paper_marketing:
                JumperUtils.JumpTo(this, CouponMainActivity.class);
                break;
            case R.id.timelimit_sell_marketing:
                JumperUtils.JumpTo(this, TimeLimitSellingActivity.class);
                break;
            case R.id.day_subject_marketing:
                JumperUtils.JumpTo(this, MarketingActivity.class);
                break;
            case R.id.cancel_order://取消订单
                Bundle bundlecancel = new Bundle();
                bundlecancel.putString("iscancelorrefund","iscancel");
                JumperUtils.JumpTo(this, RefundListActivity.class,bundlecancel);
                break;
            case R.id.only_refund://仅退款
                Bundle bundle = new Bundle();
                bundle.putString("iscancelorrefund","isrefundmoney");
                JumperUtils.JumpTo(this, RefundListActivity.class,bundle);
                break;
            case R.id.refundmoney_and_goods://退款退货
                Bundle bundle1 = new Bundle();
                bundle1.putString("iscancelorrefund","isrefundmoneyandgoods");
                JumperUtils.JumpTo(this, RefundListActivity.class,bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a small round badge and pins it to the top-right corner of the given row. It returns
     * the badge so setCount can change its text and visibility later.
     */
    private TextView addFlagView(Context context, RelativeLayout rl) {
        TextView badgerView = new TextView(context);

        // The badge size and margins are scaled with AutoUtils from layout units, so the badge
        // keeps its proportion on different screen widths.
        int widthAndHeight = AutoUtils.getPercentWidthSize(30);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(widthAndHeight, widthAndHeight);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.topMargin = AutoUtils.getPercentWidthSize(8);
        lp.rightMargin = AutoUtils.getPercentWidthSize(8);

        badgerView.setTextSize(8f);
        /** 设置初始文字 */
        badgerView.setText("0");
        badgerView.setTextColor(getResources().getColor(R.color.white));
        /** 设置圆形背景 */
        badgerView.setBackgroundResource(R.drawable.item_count);
        /** 设置文字居中 */
        badgerView.setGravity(Gravity.CENTER);
        /** 添加到当前组件中 */
        rl.addView(badgerView, lp);
        return badgerView;
    }

    public void setCount(int count, TextView bageView) {

        // Values from 1 to 99 are shown as they are. Larger values are capped, for example 150
        // shows "99". Zero or a negative count hides the badge.
        if (count > 0 && count <= 99) {
            bageView.setText(count + "");
            // The animation brings the badge from hidden to fully opaque and enlarges it to 1.2
            // times over 300 ms.
            ViewPropertyAnimator.animate(bageView).alpha(1.0f)
                    .scaleX(1.2f).scaleY(1.2f)
                    .setDuration(300)
                    .setInterpolator(new LinearInterpolator());
        } else if (count > 99) {
            bageView.setText("99");
            ViewPropertyAnimator.animate(bageView).alpha(1.0f)
                    .scaleX(1.2f).scaleY(1.2f)
                    .setDuration(300)
                    .setInterpolator(new LinearInterpolator());
        } else {
            /** 文字为0的时候就设置成隐藏不显示 */
            ViewHelper.setAlpha(bageView, 0.0f);
            ViewHelper.setScaleX(bageView, 1.0f);
            ViewHelper.setScaleY(bageView, 1.0f);
        }

    }

    /**
     * 获取取消订单数量
     */
    private void getCancelOrderCount() {
        // Asks for one page of one trade in a fixed refund state; only the response's total item
        // count is used, as the cancelled-order number.
        subscribe(StringHttp.getInstance().getSoldTradesInfo("1", "1", "NOT_SHIPPED_REFUND", "", "false", "", "", "", ""), new HttpSubscriber<TradesInfoBean>() {
            @Override
            public void onNext(TradesInfoBean orderStatusCountBean) {
                // The total arrives as a string. A parsed value above zero, for example "12", sets
                // the badge to 12; a missing response or a zero total hides the badge.
                if (orderStatusCountBean != null && (orderStatusCountBean.getGet_trades_response() != null) &&
                        (orderStatusCountBean.getGet_trades_response().getTotal_item() != null) &&
                        (Integer.parseInt(orderStatusCountBean.getGet_trades_response().getTotal_item()) > 0)) {
                    setCount(Integer.parseInt(orderStatusCountBean.getGet_trades_response().getTotal_item()), tvCountCancelOrder);
                } else {
                    setCount(0, tvCountCancelOrder);
                }
                // The refund counts load only after this request succeeds, so an error here also
                // leaves the refund badges unchanged.
                getRefundCount();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The retry button restarts at the cancelled-order count, which then runs the
                // refund request again.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getCancelOrderCount();
                    }
                });
            }
        });
    }

    /**
     * 获取退货退款数量
     */
    private void getRefundCount() {
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getRefundCount(), new HttpSubscriber<RefundCountBean>() {
            @Override
            public void onNext(RefundCountBean o) {
                // The content is shown as soon as a response arrives, before the badges are
                // filled.
                netLoadPic.setContainerShown(true,1000);

                // If any level of the response is null, both refund badges keep the values they
                // already had.
                if (o != null && (o.getGet_refunding_count_response() != null) &&
                        (o.getGet_refunding_count_response().getRefund_states_count() != null) &&
                        (o.getGet_refunding_count_response().getRefund_states_count().getRefund_state_count() != null)) {

                    List<RefundCountBean.GetRefundingCountResponseBean.RefundStatesCountBean.RefundStateCountBean> refund_state_count = o.getGet_refunding_count_response()
                            .getRefund_states_count().getRefund_state_count();
                    for (RefundCountBean.GetRefundingCountResponseBean.RefundStatesCountBean.RefundStateCountBean b :
                            refund_state_count) {
                        // Each status selects its badge; other statuses are skipped, and if a
                        // status appears twice the later entry wins.
                        if (b.getStatus().equals("ONLY_REFUND")) {
                            setCount(Integer.parseInt(b.getCount()), tvCountOnlyRefund);
                        } else if (b.getStatus().equals("RETURN_GOODS_REFUND")) {
                            setCount(Integer.parseInt(b.getCount()), tvCountRefundAll);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRefundCount();
                    }
                });
            }
        });
    }

    /**
     * Runs when an "updatenum" event is posted on the event bus. A successful cancelled-order
     * request then calls getRefundCount again, so the refund counts are requested twice.
     */
    @Subscriber(tag = "updatenum")
    public void onStateChanged(String s) {
        getRefundCount();
        getCancelOrderCount();
    }

}
