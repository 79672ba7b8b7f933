/*
 * Connects the five views that AddStationActivity's layout must contain to fields on the activity,
 * and returns an unbinder that clears them again. bind looks up each id in source, casts the view
 * to the field's type and stores it on target. The InnerUnbinder keeps the target until unbind is
 * called once, and after that every bound field is null.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddStationActivity$$ViewBinder<T extends com.renrolix.sell.ui.erp.personnalmanage.AddStationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target that receives the
    // views. A subclass binder can override createUnbinder to supply its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the layout lacks the id, and castView throws when the view has
    // another type. A changed layout therefore fails here rather than leaving a null field to fail
    // later.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
    target.stationName = (EditText) finder.castView(view, R.id.station_name, "field 'stationName'");
    view = finder.findRequiredView(source, R.id.station_describe, "field 'stationDescribe'");
    target.stationDescribe = (EditText) finder.castView(view, R.id.station_describe, "field 'stationDescribe'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = (FrameLayout) finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.erp.personnalmanage.AddStationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This only clears field references, since bind attached no listeners to these views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.stationName = null;
      target.stationDescribe = null;
      target.recyclerview = null;
      target.fragmentLayout = null;
    }
  }
}
