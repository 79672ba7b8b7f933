/*
 * Binds the detail activity's views and click handlers for Butter Knife. bind looks up each
 * required view by id inside source and casts it into the matching field of target. For the nine
 * clickable views it also stores the view in the unbinder and attaches a debouncing listener that
 * forwards to target.onClick. The returned InnerUnbinder keeps those nine views so that unbind can
 * detach their listeners and null every bound field. It can be unbound only once.
 */
package com.renrolix.sell.ui.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * T is bounded by the activity type, so the same bindings also apply to subclasses of it.
 */
public class TimeToBuyDetailActivity$$ViewBinder<T extends TimeToBuyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up, so each clickable view can be recorded
    // in it as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries each found view from findRequiredView
    // to castView and setOnClickListener.
    View view;
    // findRequiredView fails with an error naming the quoted field when source has no view with
    // this id, so a layout without one of these ids breaks binding at once.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.price_signle, "field 'priceSignle'");
    target.priceSignle = finder.castView(view, R.id.price_signle, "field 'priceSignle'");
    // The description names both the field and the method because this view also receives a click
    // handler; the description in castView names only the field.
    view = finder.findRequiredView(source, R.id.rl_price_signle, "field 'rlPriceSignle' and method 'onClick'");
    target.rlPriceSignle = finder.castView(view, R.id.rl_price_signle, "field 'rlPriceSignle'");
    // The raw view is kept so unbind can remove the listener through this reference after the
    // activity's field has been set to null.
    unbinder.rlPriceSingleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then calls doClick once for the click
    // it accepts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All nine handlers call the same target.onClick, which tells the views apart by
        // view.getId().
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.way_begin_tv, "field 'wayBeginTv'");
    target.wayBeginTv = finder.castView(view, R.id.way_begin_tv, "field 'wayBeginTv'");
    // Like the price tag row, this row is bound to a field and also routed to onClick.
    view = finder.findRequiredView(source, R.id.time_begin_ll, "field 'timeBeginLl' and method 'onClick'");
    target.timeBeginLl = finder.castView(view, R.id.time_begin_ll, "field 'timeBeginLl'");
    unbinder.timeBeginLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.time_begin_num, "field 'timeBeginNum' and method 'onClick'");
    target.timeBeginNum = finder.castView(view, R.id.time_begin_num, "field 'timeBeginNum'");
    unbinder.timeBeginNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end_tv, "field 'timeEndTv'");
    target.timeEndTv = finder.castView(view, R.id.time_end_tv, "field 'timeEndTv'");
    view = finder.findRequiredView(source, R.id.time_end_rl, "field 'timeEndRl' and method 'onClick'");
    target.timeEndRl = finder.castView(view, R.id.time_end_rl, "field 'timeEndRl'");
    unbinder.timeEndRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    view = finder.findRequiredView(source, R.id.time_choose_goods, "field 'timeChooseGoods' and method 'onClick'");
    target.timeChooseGoods = finder.castView(view, R.id.time_choose_goods, "field 'timeChooseGoods'");
    unbinder.timeChooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.way_coupon_tv, "field 'wayCouponTv'");
    target.wayCouponTv = finder.castView(view, R.id.way_coupon_tv, "field 'wayCouponTv'");
    view = finder.findRequiredView(source, R.id.way_coupon_rl, "field 'wayCouponRl' and method 'onClick'");
    target.wayCouponRl = finder.castView(view, R.id.way_coupon_rl, "field 'wayCouponRl'");
    unbinder.wayCouponRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sign_time, "field 'signTime'");
    target.signTime = finder.castView(view, R.id.sign_time, "field 'signTime'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_money_rl, "field 'couponMoneyRl' and method 'onClick'");
    target.couponMoneyRl = finder.castView(view, R.id.coupon_money_rl, "field 'couponMoneyRl'");
    unbinder.couponMoneyRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = finder.castView(view, R.id.bt_finish, "field 'btFinish'");
    unbinder.btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onClick'");
    target.btPublish = finder.castView(view, R.id.bt_publish, "field 'btPublish'");
    unbinder.btPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The views from here to the end are bound as fields only; none of them gets a click handler
    // from the binder.
    view = finder.findRequiredView(source, R.id.activity_time_to_buy_detail, "field 'activityTimeToBuyDetail'");
    target.activityTimeToBuyDetail = finder.castView(view, R.id.activity_time_to_buy_detail, "field 'activityTimeToBuyDetail'");
    view = finder.findRequiredView(source, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    target.goodsListRecycler = finder.castView(view, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    view = finder.findRequiredView(source, R.id.lin_edit_finish, "field 'linEditFinish'");
    target.linEditFinish = finder.castView(view, R.id.lin_edit_finish, "field 'linEditFinish'");
    view = finder.findRequiredView(source, R.id.linear_time_choose, "field 'linearTimeChoose'");
    target.linearTimeChoose = finder.castView(view, R.id.linear_time_choose, "field 'linearTimeChoose'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    // couponDiscount gets no click listener here; the activity attaches its own tap listeners to
    // it.
    view = finder.findRequiredView(source, R.id.coupon_discount, "field 'couponDiscount'");
    target.couponDiscount = finder.castView(view, R.id.coupon_discount, "field 'couponDiscount'");
    // The caller must keep this unbinder and call unbind once to release the views and listeners.
    return unbinder;
  }

  /**
   * A subclass of this binder can override this to return its own unbinder that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the nine views that carry click listeners, so it can undo exactly
   * what bind set up.
   */
  protected static class InnerUnbinder<T extends TimeToBuyDetailActivity> implements Unbinder {
    /**
     * Set to null after the first unbind; the null value marks the bindings as cleared.
     */
    private T target;

    /**
     * Each View field here holds the same object as the activity's matching field, kept separately
     * so its listener can still be removed.
     */
    View rlPriceSingleView;

    View timeBeginLlView;

    View timeBeginNumView;

    View timeEndRlView;

    View timeChooseGoodsView;

    View wayCouponRlView;

    View couponMoneyRlView;

    View btFinishView;

    View btPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of dereferencing fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The overridable unbind does the clearing; this final method only adds the once-only guard
      // and clears the reference.
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the field is nulled, and the removal
     * goes through the stored view. The anonymous listeners hold a reference to target, so
     * clearing them releases the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.frame = null;
      target.priceSignle = null;
      rlPriceSingleView.setOnClickListener(null);
      target.rlPriceSignle = null;
      target.wayBeginTv = null;
      timeBeginLlView.setOnClickListener(null);
      target.timeBeginLl = null;
      timeBeginNumView.setOnClickListener(null);
      target.timeBeginNum = null;
      target.timeEndTv = null;
      timeEndRlView.setOnClickListener(null);
      target.timeEndRl = null;
      target.goodsNums = null;
      timeChooseGoodsView.setOnClickListener(null);
      target.timeChooseGoods = null;
      target.wayCouponTv = null;
      wayCouponRlView.setOnClickListener(null);
      target.wayCouponRl = null;
      target.signTime = null;
      target.couponMoney = null;
      couponMoneyRlView.setOnClickListener(null);
      target.couponMoneyRl = null;
      btFinishView.setOnClickListener(null);
      target.btFinish = null;
      btPublishView.setOnClickListener(null);
      target.btPublish = null;
      target.activityTimeToBuyDetail = null;
      target.goodsListRecycler = null;
      target.linEditFinish = null;
      target.linearTimeChoose = null;
      target.netLoadPic = null;
      target.couponDiscount = null;
    }
  }
}
