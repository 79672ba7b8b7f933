/*
 * Connects the two buttons and three wheels of an AddressSelectDialog to its fields by id. bind
 * finds, casts and assigns each of the five views in turn and returns an InnerUnbinder. That
 * unbinder's unbind nulls the same five fields once and throws if it is called again.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.wheel.WheelView;

public class AddressSelectDialog$$ViewBinder<T extends AddressSelectDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so dialog_address_select must contain all five ids with views
    // castable to TextView or WheelView.
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancel'");
    target.btCancel = finder.castView(view, R.id.bt_cancel, "field 'btCancel'");
    view = finder.findRequiredView(source, R.id.bt_ok, "field 'btOk'");
    target.btOk = finder.castView(view, R.id.bt_ok, "field 'btOk'");
    view = finder.findRequiredView(source, R.id.dialog_add_province, "field 'dialogAddProvince'");
    target.dialogAddProvince = finder.castView(view, R.id.dialog_add_province, "field 'dialogAddProvince'");
    view = finder.findRequiredView(source, R.id.dialog_add_city, "field 'dialogAddCity'");
    target.dialogAddCity = finder.castView(view, R.id.dialog_add_city, "field 'dialogAddCity'");
    view = finder.findRequiredView(source, R.id.dialog_add_area, "field 'dialogAddArea'");
    target.dialogAddArea = finder.castView(view, R.id.dialog_add_area, "field 'dialogAddArea'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddressSelectDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so this check turns a repeated unbind into an
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btCancel = null;
      target.btOk = null;
      target.dialogAddProvince = null;
      target.dialogAddCity = null;
      target.dialogAddArea = null;
    }
  }
}
