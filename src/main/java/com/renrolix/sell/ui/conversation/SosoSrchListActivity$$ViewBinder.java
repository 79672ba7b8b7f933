/*
 * Binds the required action bar view of the search list activity into its actionBar field, layered
 * on the parent list binder. bind lets the parent bind its views first and returns the unbinder
 * from createUnbinder. That unbinder clears actionBar after the parent clears its own fields.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class SosoSrchListActivity$$ViewBinder<T extends SosoSrchListActivity> extends com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent bind obtains its unbinder through createUnbinder, which is overridden below, so
    // the returned object is this subclass's InnerUnbinder and the cast holds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SosoSrchListActivity> extends com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      super.unbind(target);

      // Cleared after the parent unbind so the activity keeps no reference to the view.
      target.actionBar = null;
    }
  }
}
