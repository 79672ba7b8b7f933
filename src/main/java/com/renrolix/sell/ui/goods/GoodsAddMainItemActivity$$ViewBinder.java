/*
 * Binds the add-category screen's four views onto the activity's fields and returns an unbinder
 * that clears them. bind finds each required view by resource id in source, casts it to the
 * field's type and assigns it. The description string is used in the error when a view is absent
 * or has the wrong type. createUnbinder supplies the InnerUnbinder. A single later unbind call
 * nulls the same four fields.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class GoodsAddMainItemActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.GoodsAddMainItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first, but handed back only after every lookup and cast has succeeded.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_firstitem, "field 'etFirstitem'");
    target.etFirstitem = (EditText) finder.castView(view, R.id.et_firstitem, "field 'etFirstitem'");
    view = finder.findRequiredView(source, R.id.goods_bt_save, "field 'goodsBtSave'");
    target.goodsBtSave = (Button) finder.castView(view, R.id.goods_bt_save, "field 'goodsBtSave'");
    view = finder.findRequiredView(source, R.id.activity_goods_add_main_item, "field 'activityGoodsAddMainItem'");
    target.activityGoodsAddMainItem = (LinearLayout) finder.castView(view, R.id.activity_goods_add_main_item, "field 'activityGoodsAddMainItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.GoodsAddMainItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws here, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target stops this unbinder from keeping the activity reachable once its fields
      // are released.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etFirstitem = null;
      target.goodsBtSave = null;
      target.activityGoodsAddMainItem = null;
    }
  }
}
