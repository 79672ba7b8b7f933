/*
 * Wires the four view fields of a SubletListActivity to views looked up by id in the given source,
 * and returns an unbinder that later clears those same fields. bind must run before the activity
 * reads those fields, and unbind may run only once, because the unbinder drops its target
 * reference after the first call.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubletListActivity$$ViewBinder<T extends com.renrolix.sell.ui.earning.SubletListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists, and the quoted field name is used
    // in that failure message; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.earning.SubletListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.netLoadPic = null;
    }
  }
}
