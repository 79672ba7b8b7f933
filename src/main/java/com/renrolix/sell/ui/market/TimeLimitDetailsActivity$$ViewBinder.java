/*
 * Wires the views of the time-limit details screen into the fields of a TimeLimitDetailsActivity
 * and later undoes that wiring. bind looks up each view by resource id in source, casts it to the
 * field's declared type and assigns it. It also gives the bt_finish view a click listener that
 * forwards to the activity's onClick. It returns an InnerUnbinder that remembers the target and
 * that one clicked view; calling unbind on it nulls every bound field and detaches the listener,
 * and a second call throws.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

/**
 * Generic over T so the same binder can serve subclasses of the activity; the bound fields are
 * non-private so the direct assignments below can reach them from this package.
 */
public class TimeLimitDetailsActivity$$ViewBinder<T extends TimeLimitDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the finish view can be recorded on it while
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source, so every view here must exist in the layout; castView then checks the view against
    // the field's type, using the same description in its message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.price_signle, "field 'priceSignle'");
    target.priceSignle = finder.castView(view, R.id.price_signle, "field 'priceSignle'");
    view = finder.findRequiredView(source, R.id.rl_price_signle, "field 'rlPriceSignle'");
    target.rlPriceSignle = finder.castView(view, R.id.rl_price_signle, "field 'rlPriceSignle'");
    view = finder.findRequiredView(source, R.id.way_begin_tv, "field 'wayBeginTv'");
    target.wayBeginTv = finder.castView(view, R.id.way_begin_tv, "field 'wayBeginTv'");
    view = finder.findRequiredView(source, R.id.time_begin_ll, "field 'timeBeginLl'");
    target.timeBeginLl = finder.castView(view, R.id.time_begin_ll, "field 'timeBeginLl'");
    view = finder.findRequiredView(source, R.id.time_begin_num, "field 'timeBeginNum'");
    target.timeBeginNum = finder.castView(view, R.id.time_begin_num, "field 'timeBeginNum'");
    view = finder.findRequiredView(source, R.id.linear_time_choose, "field 'linearTimeChoose'");
    target.linearTimeChoose = finder.castView(view, R.id.linear_time_choose, "field 'linearTimeChoose'");
    view = finder.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv'");
    target.timeEndTv = finder.castView(view, R.id.time_end_tv, "field 'timeEndTv'");
    view = finder.findRequiredView(source, R.id.time_end_rl, "field 'timeEndRl'");
    target.timeEndRl = finder.castView(view, R.id.time_end_rl, "field 'timeEndRl'");
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = finder.findRequiredView(source, R.id.time_choose_goods, "field 'timeChooseGoods'");
    target.timeChooseGoods = finder.castView(view, R.id.time_choose_goods, "field 'timeChooseGoods'");
    view = finder.findRequiredView(source, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    target.goodsListRecycler = finder.castView(view, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    view = finder.findRequiredView(source, R.id.way_coupon_tv, "field 'wayCouponTv'");
    target.wayCouponTv = finder.castView(view, R.id.way_coupon_tv, "field 'wayCouponTv'");
    view = finder.findRequiredView(source, R.id.way_coupon_rl, "field 'wayCouponRl'");
    target.wayCouponRl = finder.castView(view, R.id.way_coupon_rl, "field 'wayCouponRl'");
    view = finder.findRequiredView(source, R.id.sign_time, "field 'signTime'");
    target.signTime = finder.castView(view, R.id.sign_time, "field 'signTime'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_money_rl, "field 'couponMoneyRl'");
    target.couponMoneyRl = finder.castView(view, R.id.coupon_money_rl, "field 'couponMoneyRl'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = finder.castView(view, R.id.bt_finish, "field 'btFinish'");
    // Kept on the unbinder so unbind can clear this view's listener even after target.btFinish has
    // been nulled.
    unbinder.btFinishView = view;
    // The debouncing listener ignores a second click arriving before the first has been handled;
    // the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_edit_finish, "field 'linEditFinish'");
    target.linEditFinish = finder.castView(view, R.id.lin_edit_finish, "field 'linEditFinish'");
    view = finder.findRequiredView(source, R.id.bt_publish, "field 'btPublish'");
    target.btPublish = finder.castView(view, R.id.bt_publish, "field 'btPublish'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.activity_time_to_buy_detail, "field 'activityTimeToBuyDetail'");
    target.activityTimeToBuyDetail = finder.castView(view, R.id.activity_time_to_buy_detail, "field 'activityTimeToBuyDetail'");
    view = finder.findRequiredView(source, R.id.coupon_discount, "field 'couponDiscount'");
    target.couponDiscount = finder.castView(view, R.id.coupon_discount, "field 'couponDiscount'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target afterwards is how a repeated unbind is
   * detected.
   */
  protected static class InnerUnbinder<T extends TimeLimitDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Package-private so bind can set it directly; it is the only view whose listener has to be
     * removed.
     */
    View btFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, which makes unbind single-use.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled so the unbinder no longer references the activity.
      target = null;
    }

    /**
     * Overridable step that receives the still-set target and clears fields in the same order bind
     * assigned them.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.frame = null;
      target.priceSignle = null;
      target.rlPriceSignle = null;
      target.wayBeginTv = null;
      target.timeBeginLl = null;
      target.timeBeginNum = null;
      target.linearTimeChoose = null;
      target.timeEndTv = null;
      target.timeEndRl = null;
      target.goodsNums = null;
      target.timeChooseGoods = null;
      target.goodsListRecycler = null;
      target.wayCouponTv = null;
      target.wayCouponRl = null;
      target.signTime = null;
      target.couponMoney = null;
      target.couponMoneyRl = null;
      // The anonymous listener closes over target, so detaching it stops the view from keeping a
      // path back to the activity.
      btFinishView.setOnClickListener(null);
      target.btFinish = null;
      target.linEditFinish = null;
      target.btPublish = null;
      target.netLoadPic = null;
      target.activityTimeToBuyDetail = null;
      target.couponDiscount = null;
    }
  }
}
