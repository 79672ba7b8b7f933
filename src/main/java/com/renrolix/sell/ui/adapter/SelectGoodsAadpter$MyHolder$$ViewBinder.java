/*
 * Looks up the seven views of a SelectGoodsAadpter.MyHolder by resource id in the given source and
 * stores each one in the matching holder field, cast to that field's type. bind returns an
 * InnerUnbinder that holds the same holder and later clears those fields. The unbinder works only
 * once: after its first unbind it drops the target, and a second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class SelectGoodsAadpter$MyHolder$$ViewBinder<T extends SelectGoodsAadpter.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so it holds the target while the fields are
    // filled in below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name when the id is not in source, so a layout
    // missing any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.coupon_goods_state_iv, "field 'couponGoodsStateIv'");
    target.couponGoodsStateIv = finder.castView(view, R.id.coupon_goods_state_iv, "field 'couponGoodsStateIv'");
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.order_info, "field 'orderInfo'");
    target.orderInfo = finder.castView(view, R.id.order_info, "field 'orderInfo'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
    target.orderPrice = finder.castView(view, R.id.order_price, "field 'orderPrice'");
    view = finder.findRequiredView(source, R.id.coupon_goods_state_ll, "field 'couponGoodsStateLl'");
    target.couponGoodsStateLl = finder.castView(view, R.id.coupon_goods_state_ll, "field 'couponGoodsStateLl'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.iv_xiajia, "field 'ivxiajia'");
    target.ivxiajia = finder.castView(view, R.id.iv_xiajia, "field 'ivxiajia'");
    return unbinder;
  }

  /**
   * Kept as a protected method so that a subclass binder can return its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectGoodsAadpter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after clearing, this check turns a repeated unbind into an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, in the same order.
     */
    protected void unbind(T target) {
      target.couponGoodsStateIv = null;
      target.goodsPicture = null;
      target.orderInfo = null;
      target.orderPrice = null;
      target.couponGoodsStateLl = null;
      target.llContent = null;
      target.ivxiajia = null;
    }
  }
}
