/*
 * Binds the deposit screen's fourteen view fields from a layout source and returns an object that
 * later clears them. bind looks up each view by resource id, casts it to the field's type and
 * stores it on the activity, then returns the InnerUnbinder made by createUnbinder. Calling unbind
 * on that object nulls the same fields, and a second call fails.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T lets this binder fill the package-visible fields of DepositMoneyActivity or of any subclass of
 * it.
 */
public class DepositMoneyActivity$$ViewBinder<T extends com.renrolix.sell.ui.earning.DepositMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds only the target, so it does not depend
    // on which views were found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not found in source, so
    // each of these views must exist in the layout; castView reports the same name if the view's
    // class does not match the field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_apply_list, "field 'tvApplyList'");
    target.tvApplyList = (TextView) finder.castView(view, R.id.tv_apply_list, "field 'tvApplyList'");
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply'");
    target.tvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    view = finder.findRequiredView(source, R.id.tv_deposit_list, "field 'tvDepositList'");
    target.tvDepositList = (TextView) finder.castView(view, R.id.tv_deposit_list, "field 'tvDepositList'");
    view = finder.findRequiredView(source, R.id.options, "field 'optionView'");
    target.optionView = (SmallOptionView) finder.castView(view, R.id.options, "field 'optionView'");
    view = finder.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType'");
    target.tvMoneyType = (TextView) finder.castView(view, R.id.tv_money_type, "field 'tvMoneyType'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = (TextView) finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tv_wait_balance, "field 'tvWaitBalance'");
    target.tvWaitBalance = (TextView) finder.castView(view, R.id.tv_wait_balance, "field 'tvWaitBalance'");
    view = finder.findRequiredView(source, R.id.linear_wait_balance, "field 'linearWaitBalance'");
    target.linearWaitBalance = (LinearLayout) finder.castView(view, R.id.linear_wait_balance, "field 'linearWaitBalance'");
    // If any lookup throws, the fields assigned before it stay set and no unbinder is returned.
    return unbinder;
  }

  /**
   * Overridable so that a binder for a subclass can return an unbinder that also clears the
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the bound activity until unbind runs; setting target to null afterwards is what lets a
   * repeated unbind be detected.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.earning.DepositMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Rejects a second unbind, which would otherwise pass a null target to unbind(T).
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so the activity no longer references these views;
     * an override that skips this call leaves them set.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.tvMoney = null;
      target.tvApplyList = null;
      target.tvApply = null;
      target.tvBack = null;
      target.tvDepositList = null;
      target.optionView = null;
      target.tvMoneyType = null;
      target.recyclerView = null;
      target.refreshView = null;
      target.loadingFv = null;
      target.tvLine = null;
      target.tvWaitBalance = null;
      target.linearWaitBalance = null;
    }
  }
}
