/*
 * Finds the RecyclerView and pull-to-refresh frame of a ContainRecvBaseFragment by id and casts
 * them into mRecyclerView and mRefreshView. It returns an unbinder that sets both fields back to
 * null. initViews dereferences both fields, so binding has to come first.
 */
package com.renrolix.sell.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ContainRecvBaseFragment$$ViewBinder<T extends ContainRecvBaseFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the view has no recyclerView or refresh_view id, binding stops with an error naming the
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContainRecvBaseFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The stored target is dropped after the first unbind, so clearing twice throws instead of
      // silently repeating.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
      target.mRefreshView = null;
    }
  }
}
