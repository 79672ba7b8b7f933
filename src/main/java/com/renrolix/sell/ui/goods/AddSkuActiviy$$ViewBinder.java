/*
 * Connects the add-SKU screen's view fields to views found by id, and returns an object that
 * clears them again. bind looks up each id in the source through the finder, casts the view to the
 * field's type and stores it on the target. The returned InnerUnbinder later sets the same six
 * fields to null.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MyFlowLayout;

public class AddSkuActiviy$$ViewBinder<T extends AddSkuActiviy> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sale_num, "field 'saleNum'");
    target.saleNum = finder.castView(view, R.id.sale_num, "field 'saleNum'");
    view = finder.findRequiredView(source, R.id.edit_sku_name, "field 'editSkuName'");
    target.editSkuName = finder.castView(view, R.id.edit_sku_name, "field 'editSkuName'");
    view = finder.findRequiredView(source, R.id.old_num, "field 'oldNum'");
    target.oldNum = finder.castView(view, R.id.old_num, "field 'oldNum'");
    // The flow layout field is filled from the edit_attr_name id. A layout change must keep that
    // id on a MyFlowLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.edit_attr_name, "field 'myFlowLayout'");
    target.myFlowLayout = finder.castView(view, R.id.edit_attr_name, "field 'myFlowLayout'");
    view = finder.findRequiredView(source, R.id.old_goods_type, "field 'oldGoodsType'");
    target.oldGoodsType = finder.castView(view, R.id.old_goods_type, "field 'oldGoodsType'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddSkuActiviy> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call is rejected because target is cleared on the first. Clearing it also
      // drops the unbinder's reference to the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear further fields. It runs only from unbind(), after the null
     * check.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.saleNum = null;
      target.editSkuName = null;
      target.oldNum = null;
      target.myFlowLayout = null;
      target.oldGoodsType = null;
    }
  }
}
