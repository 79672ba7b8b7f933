/*
 * Finds the three text views of a coupon detail row holder in a source view and assigns them to
 * the holder's fields. It returns an unbinder that sets those fields back to null. The unbinder
 * permits one unbind, and a second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CouponDetailAdapter$MyHolder$$ViewBinder<T extends CouponDetailAdapter.MyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail, so every field is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.coupon_detail_time, "field 'couponDetailTime'");
    target.couponDetailTime = finder.castView(view, R.id.coupon_detail_time, "field 'couponDetailTime'");
    view = finder.findRequiredView(source, R.id.coupon_detail_num, "field 'couponDetailNum'");
    target.couponDetailNum = finder.castView(view, R.id.coupon_detail_num, "field 'couponDetailNum'");
    view = finder.findRequiredView(source, R.id.coupon_detail_id, "field 'couponDetailId'");
    target.couponDetailId = finder.castView(view, R.id.coupon_detail_id, "field 'couponDetailId'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CouponDetailAdapter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind nulls target, which is how a repeated call is caught.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.couponDetailTime = null;
      target.couponDetailNum = null;
      target.couponDetailId = null;
    }
  }
}
