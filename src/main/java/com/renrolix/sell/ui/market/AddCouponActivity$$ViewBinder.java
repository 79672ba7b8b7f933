/*
 * Connects AddCouponActivity to its layout with ButterKnife. bind looks up each required view by
 * resource id through the Finder, casts it and stores it in the matching field of the target. For
 * the six clickable rows and the toggle icon it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. It keeps those six views in the returned InnerUnbinder, so that
 * unbind can detach their listeners and clear every field the bind step set.
 */
package com.renrolix.sell.ui.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * The type bound T lets a subclass of AddCouponActivity reuse this binder with the same fields.
 */
public class AddCouponActivity$$ViewBinder<T extends AddCouponActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each id must exist in source. ButterKnife fails the
   * bind when one is missing, and the quoted description appears in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded in it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.coupon_type, "field 'couponType'");
    target.couponType = finder.castView(view, R.id.coupon_type, "field 'couponType'");
    view = finder.findRequiredView(source, R.id.coupon_type_rl, "field 'couponTypeRl' and method 'onClick'");
    target.couponTypeRl = finder.castView(view, R.id.coupon_type_rl, "field 'couponTypeRl'");
    // The view is kept separately from the target field because unbind nulls the field but still
    // needs the view to remove its listener.
    unbinder.couponTypeRlView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_time_begin, "field 'couponTimeBegin'");
    target.couponTimeBegin = finder.castView(view, R.id.coupon_time_begin, "field 'couponTimeBegin'");
    view = finder.findRequiredView(source, R.id.coupon_begin_rl, "field 'couponBeginRl' and method 'onClick'");
    target.couponBeginRl = finder.castView(view, R.id.coupon_begin_rl, "field 'couponBeginRl'");
    unbinder.couponBeginRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_time_end, "field 'couponTimeEnd'");
    target.couponTimeEnd = finder.castView(view, R.id.coupon_time_end, "field 'couponTimeEnd'");
    view = finder.findRequiredView(source, R.id.coupon_end_rl, "field 'couponEndRl' and method 'onClick'");
    target.couponEndRl = finder.castView(view, R.id.coupon_end_rl, "field 'couponEndRl'");
    unbinder.couponEndRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the other click targets, this one is the image view itself rather than a surrounding
    // row, and it serves as the display-position toggle.
    view = finder.findRequiredView(source, R.id.stop_info_ll4_iv, "field 'stopInfoLl4Iv' and method 'onClick'");
    target.stopInfoLl4Iv = finder.castView(view, R.id.stop_info_ll4_iv, "field 'stopInfoLl4Iv'");
    unbinder.stopInfoLl4IvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll5, "field 'stopInfoLl5'");
    target.stopInfoLl5 = finder.castView(view, R.id.stop_info_ll5, "field 'stopInfoLl5'");
    view = finder.findRequiredView(source, R.id.coupon_goods_way, "field 'couponGoodsWay'");
    target.couponGoodsWay = finder.castView(view, R.id.coupon_goods_way, "field 'couponGoodsWay'");
    view = finder.findRequiredView(source, R.id.coupon_way_rl, "field 'couponWayRl' and method 'onClick'");
    target.couponWayRl = finder.castView(view, R.id.coupon_way_rl, "field 'couponWayRl'");
    unbinder.couponWayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_goods_way_num, "field 'couponGoodsWayNum'");
    target.couponGoodsWayNum = finder.castView(view, R.id.coupon_goods_way_num, "field 'couponGoodsWayNum'");
    view = finder.findRequiredView(source, R.id.coupon_way_num_rl, "field 'couponWayNumRl' and method 'onClick'");
    target.couponWayNumRl = finder.castView(view, R.id.coupon_way_num_rl, "field 'couponWayNumRl'");
    unbinder.couponWayNumRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields are bound without click handling, so the unbinder does not need to keep
    // their views.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = finder.castView(view, R.id.coupon_name, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_minmoney, "field 'couponMinmoney'");
    target.couponMinmoney = finder.castView(view, R.id.coupon_minmoney, "field 'couponMinmoney'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = finder.castView(view, R.id.coupon_num, "field 'couponNum'");
    // The caller holds this unbinder and calls unbind once the activity's views are no longer in
    // use.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the clickable views until the bindings are released.
   */
  protected static class InnerUnbinder<T extends AddCouponActivity> implements Unbinder {
    private T target;

    /**
     * The six view fields below mirror the six listeners set in bind, one each.
     */
    View couponTypeRlView;

    View couponBeginRlView;

    View couponEndRlView;

    View stopInfoLl4IvView;

    View couponWayRlView;

    View couponWayNumRlView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the one-time guard cannot be skipped. A second call finds target null and
     * throws instead of clearing the fields twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is cleared first, which drops the listener's reference
     * to the activity. Then the field is nulled. The views themselves are left in the layout.
     */
    protected void unbind(T target) {
      target.couponType = null;
      couponTypeRlView.setOnClickListener(null);
      target.couponTypeRl = null;
      target.couponTimeBegin = null;
      couponBeginRlView.setOnClickListener(null);
      target.couponBeginRl = null;
      target.couponTimeEnd = null;
      couponEndRlView.setOnClickListener(null);
      target.couponEndRl = null;
      stopInfoLl4IvView.setOnClickListener(null);
      target.stopInfoLl4Iv = null;
      target.stopInfoLl5 = null;
      target.couponGoodsWay = null;
      couponWayRlView.setOnClickListener(null);
      target.couponWayRl = null;
      target.couponGoodsWayNum = null;
      couponWayNumRlView.setOnClickListener(null);
      target.couponWayNumRl = null;
      target.actionBar = null;
      target.couponName = null;
      target.couponMoney = null;
      target.couponMinmoney = null;
      target.couponNum = null;
    }
  }
}
