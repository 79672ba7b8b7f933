/*
 * Looks up the sixteen views that a row of the evaluation list needs and stores each one on its
 * holder field, cast to that field's type. It returns an unbinder that later sets those same
 * fields back to null. bind runs the lookups in a fixed order after it has created the unbinder
 * through createUnbinder. Calling unbind on the returned object clears the fields once, and a
 * second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class EvaluateListAdapter$MyViewHolder$$ViewBinder<T extends EvaluateListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that it already holds the target when bind
    // returns it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView looks the id up under source. The quoted field description is the text the
    // Finder uses to name this field if the lookup fails.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView turns the plain View into the field's declared type, here SimpleDraweeView, which
    // is inferred from the assignment.
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_commodity_desc, "field 'tvCommodityDesc'");
    target.tvCommodityDesc = finder.castView(view, R.id.tv_commodity_desc, "field 'tvCommodityDesc'");
    view = finder.findRequiredView(source, R.id.tv_commodity_attribute, "field 'tvCommodityAttribute'");
    target.tvCommodityAttribute = finder.castView(view, R.id.tv_commodity_attribute, "field 'tvCommodityAttribute'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    target.tvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'tvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.tv_commodity_num, "field 'tvCommodityNum'");
    target.tvCommodityNum = finder.castView(view, R.id.tv_commodity_num, "field 'tvCommodityNum'");
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'tvEvaluate'");
    target.tvEvaluate = finder.castView(view, R.id.tv_evaluate, "field 'tvEvaluate'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    view = finder.findRequiredView(source, R.id.rl_reply, "field 'rlReply'");
    target.rlReply = finder.castView(view, R.id.rl_reply, "field 'rlReply'");
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingBar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // This is the nested RecyclerView inside the row, and the evaluation images are later shown in
    // it.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rlOrder'");
    target.rlOrder = finder.castView(view, R.id.rl_order, "field 'rlOrder'");
    view = finder.findRequiredView(source, R.id.tv_reply_evaluate, "field 'tvReplyEvaluate'");
    target.tvReplyEvaluate = finder.castView(view, R.id.tv_reply_evaluate, "field 'tvReplyEvaluate'");
    // By this point all sixteen fields are set, so the holder can use any of them right after
    // binding.
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own InnerUnbinder, which can clear more fields
   * than the sixteen cleared here.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateListAdapter.MyViewHolder> implements Unbinder {
    /**
     * A null value means the bindings were already cleared. unbind() relies on this to reject a
     * second call.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind fails here instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference to the holder is dropped only after the fields are cleared, so the next call
      // sees null.
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the holder no longer keeps references to the
     * row's views.
     */
    protected void unbind(T target) {
      target.ivHead = null;
      target.tvShopName = null;
      target.tvOrderTime = null;
      target.ivCommodity = null;
      target.tvCommodityDesc = null;
      target.tvCommodityAttribute = null;
      target.tvCommodityPrice = null;
      target.tvCommodityNum = null;
      target.tvEvaluate = null;
      target.tvReply = null;
      target.rlReply = null;
      target.ratingBar = null;
      target.recyclerView = null;
      target.tvOrderNum = null;
      target.rlOrder = null;
      target.tvReplyEvaluate = null;
    }
  }
}
