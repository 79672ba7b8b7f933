/*
 * Binds the five views of the coupon goods screen onto the activity's fields, and returns an
 * unbinder that clears them again. bind looks up each required view by its id in the source, casts
 * it to the field's type and assigns it. createUnbinder is an overridable hook for supplying the
 * unbinder. The unbinder keeps the target only until its first unbind call, and any later call
 * throws.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class CouponGoodsListActivity$$ViewBinder<T extends CouponGoodsListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that it captures the same target the fields are written to,
    // and it is returned once every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the failure that is raised when no view with this id
    // exists in the source.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.time_choose_goods, "field 'timeChooseGoods'");
    target.timeChooseGoods = (RelativeLayout) finder.castView(view, R.id.time_choose_goods, "field 'timeChooseGoods'");
    view = finder.findRequiredView(source, R.id.coupon_choose_goods, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.coupon_choose_goods, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder subclass, for example one that
   * also clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponGoodsListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so the check allows exactly one unbind per
      // binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if the unbinder object is kept.
      target = null;
    }

    /**
     * This nulls the same five fields that bind assigned, so the detached views are no longer held
     * by the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.timeChooseGoods = null;
      target.recyclerView = null;
      target.refresh = null;
      target.netLoadPic = null;
    }
  }
}
