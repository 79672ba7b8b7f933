/*
 * Connects the views of a GoodsManageActivity's layout to its fields, wires the location field's
 * click to onViewClicked, and returns an unbinder that undoes both. bind looks up each required
 * view by id through the Finder, casts it to the field's type and stores it on the target. The
 * location view is also kept on the InnerUnbinder so its listener can be removed later. unbind may
 * run only once, since the second call finds the target reference already cleared and throws.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.OptionView;

public class GoodsManageActivity$$ViewBinder<T extends GoodsManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before any view is found so the location view can be stored on it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.goods_manage_sale_remove, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.goods_manage_sale_remove, "field 'frameLayout'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses.
    view = finder.findRequiredView(source, R.id.location_et, "field 'etLocation' and method 'onViewClicked'");
    target.etLocation = finder.castView(view, R.id.location_et, "field 'etLocation'");
    unbinder.etLocationView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens one search dialog
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.linear_edit, "field 'linearEdit'");
    target.linearEdit = finder.castView(view, R.id.linear_edit, "field 'linearEdit'");
    view = finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = finder.castView(view, R.id.options, "field 'options'");
    view = finder.findRequiredView(source, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    target.activityGoodsManage = finder.castView(view, R.id.activity_goods_manage, "field 'activityGoodsManage'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsManageActivity> implements Unbinder {
    View etLocationView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so a repeated unbind fails here instead of touching
      // released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.action_bar = null;
      target.frameLayout = null;
      // The listener is removed so the view no longer calls back into an activity whose fields are
      // gone.
      etLocationView.setOnClickListener(null);
      target.etLocation = null;
      target.linearEdit = null;
      target.options = null;
      target.activityGoodsManage = null;
    }
  }
}
