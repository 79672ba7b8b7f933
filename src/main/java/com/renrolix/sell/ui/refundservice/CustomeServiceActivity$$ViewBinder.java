/*
 * Looks up five views of a CustomeServiceActivity by resource id, assigns them to the activity's
 * fields, and returns an unbinder that sets those same five fields back to null. bind asks the
 * Finder for each view in source, casts it to the field's type and stores it, then hands back the
 * unbinder built by createUnbinder. That unbinder works once only: its first unbind clears the
 * fields and drops its target, and any later call throws.
 */
package com.renrolix.sell.ui.refundservice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CustomeServiceActivity$$ViewBinder<T extends CustomeServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built before any lookup through a protected factory, so a subclass of this
    // binder can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required: if an id is missing, or the view cannot be cast to the field's type,
    // the Finder fails and the quoted string names the field in the error. Fields assigned before
    // the failure stay set, and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview_history, "field 'recyclerviewHistory'");
    target.recyclerviewHistory = finder.castView(view, R.id.recyclerview_history, "field 'recyclerviewHistory'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.iv_connect_buyer, "field 'ivConnectBuyer'");
    target.ivConnectBuyer = finder.castView(view, R.id.iv_connect_buyer, "field 'ivConnectBuyer'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CustomeServiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerviewHistory = null;
      target.loadingFv = null;
      target.ivConnectBuyer = null;
      target.refresh = null;
    }
  }
}
