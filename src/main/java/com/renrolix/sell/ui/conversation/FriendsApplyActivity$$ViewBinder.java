/*
 * Binds FriendsApplyActivity's six views on top of whatever its parent binder binds, and clears
 * them on unbind. bind first delegates to the parent, then looks up each required id, casts the
 * view and stores it on the target. Its unbinder runs the parent's unbind before nulling its own
 * six fields, so one unbind call clears both layers.
 */
package com.renrolix.sell.ui.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FriendsApplyActivity$$ViewBinder<T extends FriendsApplyActivity> extends RefreshListActivity2$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent's result is cast to this class's InnerUnbinder; createUnbinder is overridden
    // below to build that type.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'friendsRv'");
    target.friendsRv = finder.castView(view, R.id.recyclerView, "field 'friendsRv'");
    view = finder.findRequiredView(source, R.id.no_add_btn, "field 'noAddBtn'");
    target.noAddBtn = finder.castView(view, R.id.no_add_btn, "field 'noAddBtn'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'noDataLl'");
    target.noDataLl = finder.castView(view, R.id.no_data_ll, "field 'noDataLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    // Overriding keeps the unbinder type in step with the cast in bind.
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendsApplyActivity> extends RefreshListActivity2$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Parent fields are cleared first; any field added to bind above must also be nulled here.
      super.unbind(target);

      target.actionBar = null;
      target.friendsRv = null;
      target.noAddBtn = null;
      target.noDataLl = null;
      target.loadingFv = null;
      target.refreshView = null;
    }
  }
}
