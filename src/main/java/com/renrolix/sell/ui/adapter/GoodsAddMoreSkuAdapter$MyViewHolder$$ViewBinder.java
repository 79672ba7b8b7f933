/*
 * Attaches the six views of a GoodsAddMoreSkuAdapter.MyViewHolder by id, and later detaches them,
 * through Butter Knife's ViewBinder and Unbinder contracts. bind looks up each required view in
 * the source and casts it into the matching holder field. It then returns an InnerUnbinder that
 * keeps the holder until unbind clears every field.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GoodsAddMoreSkuAdapter$MyViewHolder$$ViewBinder<T extends GoodsAddMoreSkuAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is labelled with its field name, so a missing id can be reported against that
    // field.
    view = finder.findRequiredView(source, R.id.sale_num, "field 'saleNum'");
    target.saleNum = finder.castView(view, R.id.sale_num, "field 'saleNum'");
    view = finder.findRequiredView(source, R.id.sku_name, "field 'skuName'");
    target.skuName = finder.castView(view, R.id.sku_name, "field 'skuName'");
    view = finder.findRequiredView(source, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    target.tvSkuAttr = finder.castView(view, R.id.tv_sku_attr, "field 'tvSkuAttr'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.new_goods_type, "field 'newGoodsType'");
    target.newGoodsType = finder.castView(view, R.id.new_goods_type, "field 'newGoodsType'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsAddMoreSkuAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here, because target is set to null after the first call clears the
      // bindings.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same six fields that bind assigns.
     */
    protected void unbind(T target) {
      target.saleNum = null;
      target.skuName = null;
      target.tvSkuAttr = null;
      target.ivDelete = null;
      target.newGoodsType = null;
      target.llContent = null;
    }
  }
}
