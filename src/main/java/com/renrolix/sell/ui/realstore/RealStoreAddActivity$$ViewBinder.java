/*
 * Binds nine views of RealStoreAddActivity to its fields and sends clicks on the choose-store row
 * and on the frame to the activity's onClick. The two clickable views are also kept on the
 * unbinder. When unbinding, it removes their listeners first and then sets every field to null.
 * Bindings are cleared once, and any further unbind call is rejected.
 */
package com.renrolix.sell.ui.realstore;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class RealStoreAddActivity$$ViewBinder<T extends RealStoreAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error that names the field when the id is absent from the layout
    // or the view has another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.img_choose_address, "field 'imgChooseAddress'");
    target.imgChooseAddress = finder.castView(view, R.id.img_choose_address, "field 'imgChooseAddress'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    target.cbStartStorehouse = finder.castView(view, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    view = finder.findRequiredView(source, R.id.store_num, "field 'storeNum'");
    target.storeNum = finder.castView(view, R.id.store_num, "field 'storeNum'");
    // The description names both the field and the method, so a missing view is reported against
    // both.
    view = finder.findRequiredView(source, R.id.rl_choose_store, "field 'rlChooseStore' and method 'onClick'");
    target.rlChooseStore = finder.castView(view, R.id.rl_choose_store, "field 'rlChooseStore'");
    // The view itself is stored on the unbinder, so its listener can still be removed after the
    // activity field has been cleared.
    unbinder.rlChooseStoreView = view;
    // DebouncingOnClickListener ignores clicks that follow in quick succession until it re-enables
    // itself, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
    target.frame = finder.castView(view, R.id.frame, "field 'frame'");
    unbinder.frameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RealStoreAddActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    View rlChooseStoreView;

    View frameView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a repeated call, because target is set to null after the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etStoreName = null;
      target.etAddress = null;
      target.imgChooseAddress = null;
      target.etPhone = null;
      target.cbStartStorehouse = null;
      target.storeNum = null;

      // Listeners are removed before the fields are cleared. A view that outlives the activity
      // then holds no listener that captures the activity.
      rlChooseStoreView.setOnClickListener(null);
      target.rlChooseStore = null;
      frameView.setOnClickListener(null);
      target.frame = null;
    }
  }
}
