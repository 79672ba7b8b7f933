/*
 * Connects the order-shipping screen's view fields to views in its layout, and later detaches
 * them. bind finds each required view by resource id in the given source, casts it to the field's
 * type, stores it on the target and returns an InnerUnbinder that holds the target. Calling unbind
 * on that object sets the same seventeen fields back to null, and it may be called only once.
 */
package com.renrolix.sell.ui.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * The fields are written directly from here, so they must stay visible to this package and cannot
 * be private in the activity.
 */
public class OrderDeliverActivity$$ViewBinder<T extends com.renrolix.sell.ui.order.OrderDeliverActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.bt_deliver, "field 'btDeliver'");
    target.btDeliver = finder.castView(view, R.id.bt_deliver, "field 'btDeliver'");
    view = finder.findRequiredView(source, R.id.activity_order_deliver, "field 'activityOrderDeliver'");
    target.activityOrderDeliver = finder.castView(view, R.id.activity_order_deliver, "field 'activityOrderDeliver'");
    view = finder.findRequiredView(source, R.id.edit_input_num, "field 'editInputNum'");
    target.editInputNum = finder.castView(view, R.id.edit_input_num, "field 'editInputNum'");
    view = finder.findRequiredView(source, R.id.rl_choose_company, "field 'rlChooseCompany'");
    target.rlChooseCompany = finder.castView(view, R.id.rl_choose_company, "field 'rlChooseCompany'");
    view = finder.findRequiredView(source, R.id.rl_input_num, "field 'rlInputNum'");
    target.rlInputNum = finder.castView(view, R.id.rl_input_num, "field 'rlInputNum'");
    view = finder.findRequiredView(source, R.id.tv_order_name, "field 'tvOrderName'");
    target.tvOrderName = finder.castView(view, R.id.tv_order_name, "field 'tvOrderName'");
    view = finder.findRequiredView(source, R.id.tv_order_phone, "field 'tvOrderPhone'");
    target.tvOrderPhone = finder.castView(view, R.id.tv_order_phone, "field 'tvOrderPhone'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.rcy_order_goods, "field 'rcyOrderGoods'");
    target.rcyOrderGoods = finder.castView(view, R.id.rcy_order_goods, "field 'rcyOrderGoods'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading_fv, "field 'loading'");
    // Ids and field names need not match: tv_express fills tvCompany and loading_fv fills loading.
    // Renaming either side means editing the lookup, the cast and the description string together.
    view = finder.findRequiredView(source, R.id.tv_express, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_express, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.ll_order_person_info, "field 'llOrderPersonInfo'");
    target.llOrderPersonInfo = finder.castView(view, R.id.ll_order_person_info, "field 'llOrderPersonInfo'");
    view = finder.findRequiredView(source, R.id.image_input_num, "field 'imageInputNum'");
    target.imageInputNum = finder.castView(view, R.id.image_input_num, "field 'imageInputNum'");
    view = finder.findRequiredView(source, R.id.tv_order_shouqi_zhankai, "field 'tvOrderShouqiZhankai'");
    target.tvOrderShouqiZhankai = finder.castView(view, R.id.tv_order_shouqi_zhankai, "field 'tvOrderShouqiZhankai'");
    view = finder.findRequiredView(source, R.id.iv_order_zhankai_shouqi, "field 'ivOrderZhankaiShouqi'");
    target.ivOrderZhankaiShouqi = finder.castView(view, R.id.iv_order_zhankai_shouqi, "field 'ivOrderZhankaiShouqi'");
    view = finder.findRequiredView(source, R.id.ll_order_zhankai_shouqi, "field 'llOrderZhankaiShouqi'");
    target.llOrderZhankaiShouqi = finder.castView(view, R.id.ll_order_zhankai_shouqi, "field 'llOrderZhankaiShouqi'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass binder can return its own InnerUnbinder subclass whose unbind(T)
   * clears extra fields as well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a strong reference to the activity from bind until unbind is called.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.order.OrderDeliverActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already been used, so a second unbind throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are reset is what arms the check above for any later
      // call.
      target = null;
    }

    /**
     * Resets exactly the fields that bind sets. A field added to bind must be added here too, or
     * its view stays referenced after unbind.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.btDeliver = null;
      target.activityOrderDeliver = null;
      target.editInputNum = null;
      target.rlChooseCompany = null;
      target.rlInputNum = null;
      target.tvOrderName = null;
      target.tvOrderPhone = null;
      target.tvOrderAddress = null;
      target.rcyOrderGoods = null;
      target.loading = null;
      target.tvCompany = null;
      target.llOrderPersonInfo = null;
      target.imageInputNum = null;
      target.tvOrderShouqiZhankai = null;
      target.ivOrderZhankaiShouqi = null;
      target.llOrderZhankaiShouqi = null;
    }
  }
}
