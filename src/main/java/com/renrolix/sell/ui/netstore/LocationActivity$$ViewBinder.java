/*
 * Looks up each of the four views the location screen needs by id in source, casts it to its
 * field's type and stores it on the target activity. It then hands back an unbinder that nulls
 * those same four fields. The quoted field description goes with each lookup and cast, so a
 * missing or mistyped view can be reported by field name. The unbinder keeps the target only until
 * its first unbind.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class LocationActivity$$ViewBinder<T extends com.renrolix.sell.ui.netstore.LocationActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made through createUnbinder before any lookup, so a subclass that overrides it can return
    // its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.location_et, "field 'locationEt'");
    target.locationEt = finder.castView(view, R.id.location_et, "field 'locationEt'");
    view = finder.findRequiredView(source, R.id.location_bt, "field 'locationBt'");
    target.locationBt = finder.castView(view, R.id.location_bt, "field 'locationBt'");
    view = finder.findRequiredView(source, R.id.location_lv, "field 'locationLv'");
    target.locationLv = finder.castView(view, R.id.location_lv, "field 'locationLv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.LocationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.locationEt = null;
      target.locationBt = null;
      target.locationLv = null;
    }
  }
}
