/*
 * Fills the nine view fields of BeginStockAdapter's MyViewHolder from an item view and clears them
 * again. bind looks up each required id in source, casts the found view to the field's declared
 * type and assigns it. It returns an InnerUnbinder that keeps the holder. Calling unbind on that
 * object nulls all nine fields and drops the holder, so a second call throws.
 */
package com.renrolix.sell.ui.erp.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class BeginStockAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.erp.adapter.BeginStockAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. Because createUnbinder and unbind(T) are
    // protected, a subclass can supply an InnerUnbinder that clears further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id fails the lookup with the quoted field name in its message. castView then
    // requires the view to match the field type; for example, cb_check must be a CheckBox.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    target.goodsFramelayoutPictrue = finder.castView(view, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    view = finder.findRequiredView(source, R.id.goodsInfo, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goodsInfo, "field 'goodsInfo'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.item_btn, "field 'itemBtn'");
    target.itemBtn = finder.castView(view, R.id.item_btn, "field 'itemBtn'");
    view = finder.findRequiredView(source, R.id.goods_freighttemp_alphe, "field 'goodsFreighttempAlphe'");
    target.goodsFreighttempAlphe = finder.castView(view, R.id.goods_freighttemp_alphe, "field 'goodsFreighttempAlphe'");
    view = finder.findRequiredView(source, R.id.frame_all, "field 'frameAll'");
    target.frameAll = finder.castView(view, R.id.frame_all, "field 'frameAll'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.erp.adapter.BeginStockAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is the only state, so once it is nulled after the first unbind, any repeat call
      // fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Every field assigned in bind is nulled here, so the holder keeps no reference to those
      // views after unbinding.
      target.cbCheck = null;
      target.goodsPicture = null;
      target.goodsFramelayoutPictrue = null;
      target.goodsInfo = null;
      target.goodsPrice = null;
      target.itemBtn = null;
      target.goodsFreighttempAlphe = null;
      target.frameAll = null;
      target.tvStock = null;
    }
  }
}
