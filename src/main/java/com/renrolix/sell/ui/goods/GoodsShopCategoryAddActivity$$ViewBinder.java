/*
 * Binds six view fields of GoodsShopCategoryAddActivity to views looked up by id in the source,
 * and returns an unbinder that sets them back to null. bind finds each view through the Finder,
 * casts it to the field's declared type and assigns it to the target. It then returns the unbinder
 * made by createUnbinder, which keeps the target until unbind is called once.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class GoodsShopCategoryAddActivity$$ViewBinder<T extends GoodsShopCategoryAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> innerUnbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error the Finder reports when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.goods_et_add, "field 'goodsEtAdd'");
    target.goodsEtAdd = (EditText) finder.castView(view, R.id.goods_et_add, "field 'goodsEtAdd'");
    view = finder.findRequiredView(source, R.id.goods_bt_save, "field 'goodsBtSave'");
    target.goodsBtSave = (Button) finder.castView(view, R.id.goods_bt_save, "field 'goodsBtSave'");
    view = finder.findRequiredView(source, R.id.activity_goods_shop_category_add, "field 'activityGoodsShopCategoryAdd'");
    target.activityGoodsShopCategoryAdd = (LinearLayout) finder.castView(view, R.id.activity_goods_shop_category_add, "field 'activityGoodsShopCategoryAdd'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = (TextView) finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    // The unbinder was created before any field was set, so it clears exactly the fields assigned
    // above.
    return innerUnbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsShopCategoryAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears only the six fields bind set, so the activity no longer holds those views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.goodsEtAdd = null;
      target.goodsBtSave = null;
      target.activityGoodsShopCategoryAdd = null;
      target.image = null;
      target.tvIntroduce = null;
    }
  }
}
