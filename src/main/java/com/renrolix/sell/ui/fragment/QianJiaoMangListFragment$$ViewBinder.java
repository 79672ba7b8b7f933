/*
 * Attaches three views of a QianJiaoMangListFragment layout to the fragment's fields and later
 * detaches them. bind looks up the recycler, the pull-to-refresh frame and the loading frame by id
 * in source, casts each one and stores it on target. It then returns an InnerUnbinder that holds
 * the target. Its unbind nulls the same three fields and may be called only once.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class QianJiaoMangListFragment$$ViewBinder<T extends QianJiaoMangListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.time_limit_recycler, "field 'timeLimitRecycler'");
    target.timeLimitRecycler = finder.castView(view, R.id.time_limit_recycler, "field 'timeLimitRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.time_limit_fv, "field 'timeLimitFv'");
    target.timeLimitFv = finder.castView(view, R.id.time_limit_fv, "field 'timeLimitFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends QianJiaoMangListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so the fields are released at most
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.timeLimitRecycler = null;
      target.refresh = null;
      target.timeLimitFv = null;
    }
  }
}
