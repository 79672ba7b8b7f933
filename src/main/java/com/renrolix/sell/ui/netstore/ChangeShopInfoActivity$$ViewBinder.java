/*
 * Binds the action bar, icon, text field and save button of the shop-info edit screen into the
 * activity's fields, and returns an unbinder that nulls them again. Each view is found by its
 * resource id and cast to its field type. The field name string is passed along so a missing id or
 * wrong type can be reported against the right field. Unbinding works once and throws on a second
 * call.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class ChangeShopInfoActivity$$ViewBinder<T extends com.renrolix.sell.ui.netstore.ChangeShopInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.goods_et_add, "field 'goodsEtAdd'");
    target.goodsEtAdd = (EditText) finder.castView(view, R.id.goods_et_add, "field 'goodsEtAdd'");
    view = (View) finder.findRequiredView(source, R.id.goods_bt_save, "field 'goodsBtSave'");
    target.goodsBtSave = (Button) finder.castView(view, R.id.goods_bt_save, "field 'goodsBtSave'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.ChangeShopInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so repeated unbinding is reported instead of
      // ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only these four fields are cleared; the intent-derived strings on the activity are left as
     * they are.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.image = null;
      target.goodsEtAdd = null;
      target.goodsBtSave = null;
    }
  }
}
