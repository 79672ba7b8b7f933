/*
 * Connects the five view fields of an order delivery row holder to their views and clears them
 * again. bind finds each view by resource id in the source, casts it to the field's declared type
 * and assigns it. The returned unbinder keeps the holder until its first unbind, which nulls the
 * same fields and forgets the holder.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class OrderDeliversAdapter$MyViewHolder$$ViewBinder<T extends OrderDeliversAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups; it only stores the holder, so its place relative to the
    // assignments does not matter.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.order_info, "field 'orderInfo'");
    target.orderInfo = finder.castView(view, R.id.order_info, "field 'orderInfo'");
    view = finder.findRequiredView(source, R.id.order_goods_type, "field 'orderGoodsType'");
    target.orderGoodsType = finder.castView(view, R.id.order_goods_type, "field 'orderGoodsType'");
    view = finder.findRequiredView(source, R.id.order_goods_num, "field 'orderGoodsNum'");
    target.orderGoodsNum = finder.castView(view, R.id.order_goods_num, "field 'orderGoodsNum'");
    view = finder.findRequiredView(source, R.id.item_btn_order, "field 'itemBtnOrder'");
    target.itemBtnOrder = finder.castView(view, R.id.item_btn_order, "field 'itemBtnOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderDeliversAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a repeated unbind, since the holder reference is dropped after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to bind but not here stays
     * referenced after unbind.
     */
    protected void unbind(T target) {
      target.goodsPicture = null;
      target.orderInfo = null;
      target.orderGoodsType = null;
      target.orderGoodsNum = null;
      target.itemBtnOrder = null;
    }
  }
}
