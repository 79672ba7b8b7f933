/*
 * Binds ChangeUserInfoActivity's layout views into its fields and sends clicks on the save button
 * to its no-argument onClick. bind looks up each required view, casts it into the target field and
 * keeps the save button in the unbinder. The unbinder clears that listener and nulls the fields
 * once; a second call throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

 public class ChangeUserInfoActivity$$ViewBinder<T extends ChangeUserInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Fields are bound in declaration order, and the string only names the field in Finder's error
    // for a missing view.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goods_et_add, "field 'goodsEtAdd'");
    target.goodsEtAdd = finder.castView(view, R.id.goods_et_add, "field 'goodsEtAdd'");
    view = finder.findRequiredView(source, R.id.goods_bt_save, "field 'goodsBtSave' and method 'onClick'");
    target.goodsBtSave = finder.castView(view, R.id.goods_bt_save, "field 'goodsBtSave'");
    // Saved so that unbind can detach the listener after the target field is nulled.
    unbinder.goodsBtSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no argument.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_goods_shop_category_add, "field 'activityGoodsShopCategoryAdd'");
    target.activityGoodsShopCategoryAdd = finder.castView(view, R.id.activity_goods_shop_category_add, "field 'activityGoodsShopCategoryAdd'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChangeUserInfoActivity> implements Unbinder {
    private T target;

    View goodsBtSaveView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null only after a completed unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.image = null;
      target.goodsEtAdd = null;
      // Uses the saved button, which bind always sets before returning.
      goodsBtSaveView.setOnClickListener(null);
      target.goodsBtSave = null;
      target.activityGoodsShopCategoryAdd = null;
    }
  }
}
