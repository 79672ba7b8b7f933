/*
 * Binds the nineteen views of a lease-order row holder. For each field it finds the view with the
 * matching resource id in source, casts it to the field's declared type and assigns it on target,
 * in a fixed order. The returned unbinder keeps a reference to the holder, and its one allowed
 * unbind call nulls all nineteen fields; a second call throws IllegalStateException. The fields
 * assigned in bind and cleared in unbind must stay in step with the annotated fields of
 * LeaseOrderDetailListAdapter.MyViewHolder.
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

public class LeaseOrderDetailListAdapter$MyViewHolder$$ViewBinder<T extends LeaseOrderDetailListAdapter.MyViewHolder> implements ViewBinder<T> {
  /**
   * When reached through ButterKnife.bind(this, mView) in MyViewHolder, source is that row's
   * inflated view, and each lookup searches within it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all nineteen views are
    // found; a failed lookup throws out of bind, and the caller gets no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is missing from source, so every id used here must exist
    // in the row layout the adapter inflates; the quoted text labels the field in that error.
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    // castView converts to the field's declared type, SimpleDraweeView here, so a view of another
    // class in the layout fails at this step rather than later in onBindViewHolder.
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.goods_id, "field 'goodsId'");
    target.goodsId = finder.castView(view, R.id.goods_id, "field 'goodsId'");
    view = finder.findRequiredView(source, R.id.goodsInfo, "field 'goodsInfo'");
    target.goodsInfo = finder.castView(view, R.id.goodsInfo, "field 'goodsInfo'");
    view = finder.findRequiredView(source, R.id.goodsSize, "field 'goodsSize'");
    target.goodsSize = finder.castView(view, R.id.goodsSize, "field 'goodsSize'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.item_btn_details, "field 'itemBtnDetails'");
    target.itemBtnDetails = finder.castView(view, R.id.item_btn_details, "field 'itemBtnDetails'");
    view = finder.findRequiredView(source, R.id.tv_profile_name, "field 'tvProfileName'");
    target.tvProfileName = finder.castView(view, R.id.tv_profile_name, "field 'tvProfileName'");
    view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
    target.tvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
    target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_not_price, "field 'tvNotPrice'");
    target.tvNotPrice = finder.castView(view, R.id.tv_not_price, "field 'tvNotPrice'");
    view = finder.findRequiredView(source, R.id.ll_depoist, "field 'llDeposit'");
    target.llDeposit = finder.castView(view, R.id.ll_depoist, "field 'llDeposit'");
    view = finder.findRequiredView(source, R.id.ll_not_depoist, "field 'llNotDeposit'");
    target.llNotDeposit = finder.castView(view, R.id.ll_not_depoist, "field 'llNotDeposit'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LeaseOrderDetailListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this method cannot be overridden to skip the guard or the clearing of target;
     * subclasses change unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the holder reference marks this unbinder as spent and stops it from keeping the
      // holder reachable.
      target = null;
    }

    /**
     * Every field is set back to null, so any use of the holder's views after unbind throws
     * NullPointerException.
     */
    protected void unbind(T target) {
      target.goodsPicture = null;
      target.goodsId = null;
      target.goodsInfo = null;
      target.goodsSize = null;
      target.goodsPrice = null;
      target.goodsNum = null;
      target.itemBtnDetails = null;
      target.tvProfileName = null;
      target.tvOwnerName = null;
      target.tv1 = null;
      target.tvCreateTime = null;
      target.tv2 = null;
      target.tvPayTime = null;
      target.tvPrice = null;
      target.tvNotPrice = null;
      target.llDeposit = null;
      target.llNotDeposit = null;
      target.rlEndTime = null;
      target.rlStartTime = null;
    }
  }
}
