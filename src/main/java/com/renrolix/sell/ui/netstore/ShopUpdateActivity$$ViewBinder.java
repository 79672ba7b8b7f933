/*
 * Wires the shop edit screen's four views into its fields and sends clicks on the submit button to
 * target.OnClick. The unbinder keeps the button view so it can detach that listener when it clears
 * the fields.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class ShopUpdateActivity$$ViewBinder<T extends ShopUpdateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.stop_update_iv, "field 'stopUpdateIv'");
    target.stopUpdateIv = finder.castView(view, R.id.stop_update_iv, "field 'stopUpdateIv'");
    view = finder.findRequiredView(source, R.id.stop_update_et, "field 'stopUpdateEt'");
    target.stopUpdateEt = finder.castView(view, R.id.stop_update_et, "field 'stopUpdateEt'");
    view = finder.findRequiredView(source, R.id.stop_update_bt, "field 'stopUpdateBt' and method 'OnClick'");
    target.stopUpdateBt = finder.castView(view, R.id.stop_update_bt, "field 'stopUpdateBt'");
    // The unbinder keeps its own reference so unbind can still reach the button, since it nulls
    // the target field.
    unbinder.stopUpdateBtView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes right after another, so
    // rapid taps do not send duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ShopUpdateActivity> implements Unbinder {
    View stopUpdateBtView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.stopUpdateIv = null;
      target.stopUpdateEt = null;
      // The listener is removed from the held view so the button no longer calls into the unbound
      // target.
      stopUpdateBtView.setOnClickListener(null);
      target.stopUpdateBt = null;
    }
  }
}
