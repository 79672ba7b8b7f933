/*
 * Binds the seven views used by QianJiaoMangMainActivity, including the four tab labels and the
 * fragment container, and clears them again on unbind. It installs no click listeners, so its
 * unbinder keeps only the target.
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

public class QianJiaoMangMainActivity$$ViewBinder<T extends com.renrolix.sell.ui.market.QianJiaoMangMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.goingOn, "field 'goingOn'");
    target.goingOn = finder.castView(view, R.id.goingOn, "field 'goingOn'");
    view = finder.findRequiredView(source, R.id.notbegin, "field 'notbegin'");
    target.notbegin = finder.castView(view, R.id.notbegin, "field 'notbegin'");
    view = finder.findRequiredView(source, R.id.ended, "field 'ended'");
    target.ended = finder.castView(view, R.id.ended, "field 'ended'");
    view = finder.findRequiredView(source, R.id.goods_manage_sale_remove, "field 'goodsManageSaleRemove'");
    target.goodsManageSaleRemove = finder.castView(view, R.id.goods_manage_sale_remove, "field 'goodsManageSaleRemove'");
    view = finder.findRequiredView(source, R.id.activity_time_limit_selling, "field 'activityTimeLimitSelling'");
    target.activityTimeLimitSelling = finder.castView(view, R.id.activity_time_limit_selling, "field 'activityTimeLimitSelling'");
    view = finder.findRequiredView(source, R.id.wait_to_review, "field 'waitToReview'");
    target.waitToReview = finder.castView(view, R.id.wait_to_review, "field 'waitToReview'");
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder returned from bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.QianJiaoMangMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a second unbind throws IllegalStateException rather
      // than running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list exactly the fields bound above so that no view stays referenced by the activity
     * after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.goingOn = null;
      target.notbegin = null;
      target.ended = null;
      target.goodsManageSaleRemove = null;
      target.activityTimeLimitSelling = null;
      target.waitToReview = null;
    }
  }
}
