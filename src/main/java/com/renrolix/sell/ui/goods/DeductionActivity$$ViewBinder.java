/*
 * Binds the views of DeductionActivity's layout to its fields and routes taps on five of them to
 * its onClick method, then returns an unbinder that reverses this. bind looks up each view in
 * source by id and casts it into the matching field. For each clickable view it also keeps the
 * view in the unbinder and installs a debounced listener. The unbinder holds the target plus those
 * clickable views; unbind may run once, clearing the listeners and nulling the target's fields.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class DeductionActivity$$ViewBinder<T extends DeductionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted description is what
    // the error message names, so a layout missing any of these ids fails here instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.num_qianjiaomang, "field 'numQianjiaomang'");
    target.numQianjiaomang = finder.castView(view, R.id.num_qianjiaomang, "field 'numQianjiaomang'");
    view = finder.findRequiredView(source, R.id.num_ratio, "field 'numRatio'");
    target.numRatio = finder.castView(view, R.id.num_ratio, "field 'numRatio'");
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onClick'");
    target.commitBtn = finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    // Saved so unbind can later remove the click listener installed on this view just below.
    unbinder.commitBtnView = view;
    // The debounced listener drops taps that arrive while an earlier tap is still being handled,
    // so one press cannot reach onClick twice; all five clickable views call the same
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disicount_type, "field 'tvDisicountType'");
    target.tvDisicountType = finder.castView(view, R.id.tv_disicount_type, "field 'tvDisicountType'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle' and method 'onClick'");
    target.rlChooseDiscountTyle = finder.castView(view, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle'");
    unbinder.rlChooseDiscountTyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_money_unit, "field 'llMoneyUnit' and method 'onClick'");
    target.llMoneyUnit = finder.castView(view, R.id.ll_money_unit, "field 'llMoneyUnit'");
    unbinder.llMoneyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_unit_name, "field 'tvMoneyunitname' and method 'onClick'");
    target.tvMoneyunitname = finder.castView(view, R.id.tv_money_unit_name, "field 'tvMoneyunitname'");
    unbinder.tvMoneyUnitNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id has a click handler but no target field, so the view is kept only in the unbinder.
    view = finder.findRequiredView(source, R.id.tv_money_unit, "method 'onClick'");
    unbinder.tvMoneyUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DeductionActivity> implements Unbinder {
    private T target;

    View commitBtnView;

    View rlChooseDiscountTyleView;

    View llMoneyUnitView;

    View tvMoneyUnitNameView;

    View tvMoneyUnitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the saved views; tvMoneyUnitView only loses its listener
     * because the target holds no field for it.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.numQianjiaomang = null;
      target.numRatio = null;
      commitBtnView.setOnClickListener(null);
      target.commitBtn = null;
      target.tvDisicountType = null;
      rlChooseDiscountTyleView.setOnClickListener(null);
      target.rlChooseDiscountTyle = null;
      llMoneyUnitView.setOnClickListener(null);
      target.llMoneyUnit = null;
      tvMoneyUnitNameView.setOnClickListener(null);
      target.tvMoneyunitname = null;
      tvMoneyUnitView.setOnClickListener(null);
    }
  }
}
