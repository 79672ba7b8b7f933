/*
 * Binds the six view fields of TimeLimitSellingActivity, that is the action bar, three tab labels,
 * the fragment container and the root layout, and returns an unbinder that nulls them. bind
 * fetches each required id from source through the Finder, casts it to the field type and assigns
 * it to the target. InnerUnbinder holds the target until its single allowed unbind call, after
 * which further calls throw.
 */
package com.renrolix.sell.ui.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class TimeLimitSellingActivity$$ViewBinder<T extends TimeLimitSellingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first through a protected factory that subclasses may override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The three tab labels bound here are the views the activity later groups into its tab list
    // and restyles when switching tabs.
    view = finder.findRequiredView(source, R.id.goingOn, "field 'goingOn'");
    target.goingOn = finder.castView(view, R.id.goingOn, "field 'goingOn'");
    view = finder.findRequiredView(source, R.id.notbegin, "field 'notbegin'");
    target.notbegin = finder.castView(view, R.id.notbegin, "field 'notbegin'");
    view = finder.findRequiredView(source, R.id.ended, "field 'ended'");
    target.ended = finder.castView(view, R.id.ended, "field 'ended'");
    // The container bound here is the same id the activity adds its tab fragments into.
    view = finder.findRequiredView(source, R.id.goods_manage_sale_remove, "field 'goodsManageSaleRemove'");
    target.goodsManageSaleRemove = finder.castView(view, R.id.goods_manage_sale_remove, "field 'goodsManageSaleRemove'");
    view = finder.findRequiredView(source, R.id.activity_time_limit_selling, "field 'activityTimeLimitSelling'");
    target.activityTimeLimitSelling = finder.castView(view, R.id.activity_time_limit_selling, "field 'activityTimeLimitSelling'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TimeLimitSellingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target marks the bindings as already released, so a second unbind throws instead
      // of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear exactly the fields bind set, so none of the bound views stays referenced
     * after release.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.goingOn = null;
      target.notbegin = null;
      target.ended = null;
      target.goodsManageSaleRemove = null;
      target.activityTimeLimitSelling = null;
    }
  }
}
