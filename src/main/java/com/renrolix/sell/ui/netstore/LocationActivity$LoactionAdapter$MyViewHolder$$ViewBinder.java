/*
 * Binds one location list row: both text views and the row's LinearLayout are found by id in
 * source, cast and stored on the view holder. The returned unbinder later sets those three fields
 * back to null. Lookups run in declaration order, and each carries its field description for error
 * reporting.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class LocationActivity$LoactionAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.netstore.LocationActivity.LoactionAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through the overridable createUnbinder, so the same target is the one that
    // unbind later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.location_item_tv1, "field 'locationItemTv1'");
    target.locationItemTv1 = finder.castView(view, R.id.location_item_tv1, "field 'locationItemTv1'");
    view = finder.findRequiredView(source, R.id.location_item_tv2, "field 'locationItemTv2'");
    target.locationItemTv2 = finder.castView(view, R.id.location_item_tv2, "field 'locationItemTv2'");
    view = finder.findRequiredView(source, R.id.location_item_ll, "field 'locationItemLl'");
    target.locationItemLl = finder.castView(view, R.id.location_item_ll, "field 'locationItemLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.LocationActivity.LoactionAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: target is nulled after the fields are cleared, so a repeat call
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.locationItemTv1 = null;
      target.locationItemTv2 = null;
      target.locationItemLl = null;
    }
  }
}
