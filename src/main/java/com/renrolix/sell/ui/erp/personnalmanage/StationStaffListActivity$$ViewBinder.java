/*
 * Connects StationStaffListActivity's action bar, RecyclerView and RoundProgressBar to its fields
 * and returns an unbinder that clears all three. Each lookup throws when the id is missing or the
 * view has another type. unbind works once and throws on any later call.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RoundProgressBar;

public class StationStaffListActivity$$ViewBinder<T extends com.renrolix.sell.ui.erp.personnalmanage.StationStaffListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups so it holds the target that receives the views.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The progress bar must be bound before the search icon is tapped, because that icon's
    // listener calls setProgress on it.
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = (RoundProgressBar) finder.castView(view, R.id.progressbar, "field 'progressbar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.erp.personnalmanage.StationStaffListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this guard turns a repeated call into an
      // IllegalStateException instead of a null dereference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.progressbar = null;
    }
  }
}
