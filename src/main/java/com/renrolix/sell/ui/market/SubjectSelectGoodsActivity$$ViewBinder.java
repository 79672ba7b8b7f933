/*
 * Binds the four view fields of SubjectSelectGoodsActivity from a layout source and hands back an
 * unbinder that nulls the same four fields again. For each field, bind looks the id up through the
 * Finder, casts the view to the field's type and stores it on the target. The InnerUnbinder is
 * created before any lookup and keeps the target until unbind runs. Unbinding works once, and a
 * second call throws.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubjectSelectGoodsActivity$$ViewBinder<T extends SubjectSelectGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made through an overridable factory, so a subclass binder can supply its own
    // unbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The findRequiredView lookup must find the id in source, and the quoted field description is
    // only used in the error raised when it is missing.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SubjectSelectGoodsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so repeated unbinding fails loudly instead of
      // passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This list must stay in step with the fields assigned in bind, or a released view stays
     * reachable from the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.loadingFv = null;
    }
  }
}
