/*
 * Binds three required views from the layout into a ChatLogListActivity's fields and returns an
 * unbinder that later sets the same fields back to null. Finder fails the bind if a view id is
 * missing or has the wrong type. The unbinder comes from createUnbinder, so a subclass can return
 * its own unbinder that clears extra fields.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import io.rong.imkit.widget.AutoRefreshListView;

public class ChatLogListActivity$$ViewBinder<T extends ChatLogListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, so the same object that is returned can later clear
    // every field set below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.rc_list, "field 'mList'");
    target.mList = finder.<AutoRefreshListView>castView(view, R.id.rc_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.<LoadingFrameView>castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLogListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once: after the first call target is null, and any later call throws
      // instead of nulling fields on a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference also lets the activity be collected even if this unbinder is still
      // held somewhere.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mList = null;
      target.loadingFv = null;
    }
  }
}
