/*
 * Binds each view field of an OrderSettleAdapter.SettleHolder to the view with the matching id
 * found through the given Finder and source, and returns an Unbinder that later nulls those same
 * fields. bind looks up and casts the fourteen views one after another. createUnbinder supplies
 * the InnerUnbinder, which holds the target until unbind is called once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class OrderSettleAdapter$SettleHolder$$ViewBinder<T extends OrderSettleAdapter.SettleHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and wraps the same target whose fields are written
    // below. Each following pair of lines finds a required view by id, passing the quoted text for
    // the failure message, and then casts it to the field's declared type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single local is reused for every lookup; only the cast result is kept, in the target
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.state, "field 'state'");
    target.state = (TextView) finder.castView(view, R.id.state, "field 'state'");
    view = finder.findRequiredView(source, R.id.goods_picture1, "field 'goods_picture1'");
    target.goods_picture1 = (SimpleDraweeView) finder.castView(view, R.id.goods_picture1, "field 'goods_picture1'");
    view = finder.findRequiredView(source, R.id.goods_picture2, "field 'goods_picture2'");
    target.goods_picture2 = (SimpleDraweeView) finder.castView(view, R.id.goods_picture2, "field 'goods_picture2'");
    view = finder.findRequiredView(source, R.id.goods_picture3, "field 'goods_picture3'");
    target.goods_picture3 = (SimpleDraweeView) finder.castView(view, R.id.goods_picture3, "field 'goods_picture3'");
    view = finder.findRequiredView(source, R.id.tv_imagenum, "field 'tvImagenum'");
    target.tvImagenum = (TextView) finder.castView(view, R.id.tv_imagenum, "field 'tvImagenum'");
    view = finder.findRequiredView(source, R.id.goods_linear, "field 'goodsLinear'");
    target.goodsLinear = (LinearLayout) finder.castView(view, R.id.goods_linear, "field 'goodsLinear'");
    view = finder.findRequiredView(source, R.id.item_btn_order, "field 'itemBtnOrder'");
    target.itemBtnOrder = (LinearLayout) finder.castView(view, R.id.item_btn_order, "field 'itemBtnOrder'");
    view = finder.findRequiredView(source, R.id.tv_real_pay, "field 'tvRealPay'");
    target.tvRealPay = (TextView) finder.castView(view, R.id.tv_real_pay, "field 'tvRealPay'");
    view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
    target.tvRefund = (TextView) finder.castView(view, R.id.tv_refund, "field 'tvRefund'");
    view = finder.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay'");
    target.tvWaitPay = (TextView) finder.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'");
    view = finder.findRequiredView(source, R.id.goods_quantity, "field 'goodsQuantity'");
    target.goodsQuantity = (TextView) finder.castView(view, R.id.goods_quantity, "field 'goodsQuantity'");
    view = finder.findRequiredView(source, R.id.rl_refund, "field 'rlRefund'");
    target.rlRefund = (RelativeLayout) finder.castView(view, R.id.rl_refund, "field 'rlRefund'");
    view = finder.findRequiredView(source, R.id.lin1, "field 'lin1'");
    target.lin1 = (TextView) finder.castView(view, R.id.lin1, "field 'lin1'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderSettleAdapter.SettleHolder> implements Unbinder {
    /**
     * Null marks the bindings as already cleared, which is the state unbind checks for.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails instead of silently doing nothing, because target was nulled by the
      // first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind sets. A field added to bind needs a matching null here,
     * or the holder keeps a reference to that view after unbinding.
     */
    protected void unbind(T target) {
      target.num = null;
      target.state = null;
      target.goods_picture1 = null;
      target.goods_picture2 = null;
      target.goods_picture3 = null;
      target.tvImagenum = null;
      target.goodsLinear = null;
      target.itemBtnOrder = null;
      target.tvRealPay = null;
      target.tvRefund = null;
      target.tvWaitPay = null;
      target.goodsQuantity = null;
      target.rlRefund = null;
      target.lin1 = null;
    }
  }
}
