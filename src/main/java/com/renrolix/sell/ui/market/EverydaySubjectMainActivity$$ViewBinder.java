/*
 * Binds EverydaySubjectMainActivity's five view fields through ButterKnife's Finder, failing if
 * any id is absent from the source. No listeners are attached, so the returned unbinder keeps no
 * views and only nulls the target's fields. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class EverydaySubjectMainActivity$$ViewBinder<T extends EverydaySubjectMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups only so that it can be returned at the end, since no views are
    // stored on it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The view with id swipe_refresh_layout is cast to the pull-to-refresh frame that the activity
    // drives.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.freighttemp_fv, "field 'freighttempFv'");
    target.freighttempFv = finder.castView(view, R.id.freighttemp_fv, "field 'freighttempFv'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EverydaySubjectMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call is what makes a second call land here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.llContent = null;
      target.refreshView = null;
      target.freighttempFv = null;
    }
  }
}
