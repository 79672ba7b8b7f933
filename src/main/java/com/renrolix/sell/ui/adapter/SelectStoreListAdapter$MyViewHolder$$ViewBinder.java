/*
 * Looks up the seven views of a SelectStoreListAdapter.MyViewHolder by resource id in the given
 * source and stores each one, cast to the field's type, in the holder. bind returns an
 * InnerUnbinder that keeps the holder until unbind nulls those same fields. The unbinder works
 * only once: it drops its target after the first unbind, and a second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SelectStoreListAdapter$MyViewHolder$$ViewBinder<T extends SelectStoreListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the target while the fields are filled in
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so the
    // row layout must contain all seven ids.
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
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
    return unbinder;
  }

  /**
   * Kept as a protected method so that a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectStoreListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after clearing, so this check makes a repeated unbind an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same fields that bind filled, in the same order.
     */
    protected void unbind(T target) {
      target.cbCheck = null;
      target.goodsFramelayoutPictrue = null;
      target.goodsInfo = null;
      target.goodsPrice = null;
      target.itemBtn = null;
      target.goodsFreighttempAlphe = null;
      target.frameAll = null;
    }
  }
}
