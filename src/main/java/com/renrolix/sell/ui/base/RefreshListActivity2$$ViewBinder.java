/*
 * Connects RefreshListActivity2's three view fields to the views with ids loading_fv, recyclerView
 * and refresh_view. It hands back an unbinder that later nulls those same fields. bind must run
 * after the target's layout is in place, because each lookup is a required one.
 */
package com.renrolix.sell.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RefreshListActivity2$$ViewBinder<T extends RefreshListActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  /**
   * Overridable so that a binder for a subclass can return an unbinder that also clears that
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  public static class InnerUnbinder<T extends RefreshListActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so the fields are cleared
      // exactly once for each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.loadingFv = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
