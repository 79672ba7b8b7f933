/*
 * Binds the action bar view into a ShareFriendsActivity after the parent list-activity binder has
 * bound its own views, and clears that field again on unbind through a subclassed unbinder.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder;
import com.renrolix.sell.view.ActionBar;

public class ShareFriendsActivity$$ViewBinder<T extends ShareFriendsActivity> extends RefreshListActivity2$$ViewBinder<T> {


  @Override  public Unbinder bind(Finder finder, T target, Object source)  {
    // The cast relies on the parent bind returning the unbinder built by createUnbinder, which is
    // overridden below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks action_bar.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  @Override  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }
  protected static class InnerUnbinder<T extends ShareFriendsActivity> extends RefreshListActivity2$$ViewBinder.InnerUnbinder<T> {
      

    protected InnerUnbinder(T target)  {
      super(target);
    }
    

    @Override    protected void unbind(T target) {
      super.unbind(target);

      // Parent fields are cleared first by super.unbind, then this class's own field.
      target.actionBar = null;
    }
  }
}
