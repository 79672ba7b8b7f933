/*
 * Wires the views of a CollectMoneyActivity into its fields, hooks four clickable rows to its
 * onViewClicked handler, and returns an unbinder that undoes this. bind looks up each view by id
 * through the ButterKnife Finder, casts it to the field's type and stores it on the target. The
 * four clickable views are also kept on the unbinder so their listeners can be removed later.
 * unbind nulls every field that bind set and detaches those listeners; calling it a second time
 * throws.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class CollectMoneyActivity$$ViewBinder<T extends com.renrolix.sell.ui.earning.CollectMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found; createUnbinder is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, and the quoted text names
    // the field in that failure; the same find-then-cast pair repeats for every field below.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.take_balance, "field 'takeBalance'");
    target.takeBalance = finder.castView(view, R.id.take_balance, "field 'takeBalance'");
    view = finder.findRequiredView(source, R.id.wait_money, "field 'waitMoney'");
    target.waitMoney = finder.castView(view, R.id.wait_money, "field 'waitMoney'");
    view = finder.findRequiredView(source, R.id.take_money_btn, "field 'takeMoneyBtn'");
    target.takeMoneyBtn = finder.castView(view, R.id.take_money_btn, "field 'takeMoneyBtn'");
    view = finder.findRequiredView(source, R.id.waite_settle_order, "field 'waiteSettleOrder'");
    target.waiteSettleOrder = finder.castView(view, R.id.waite_settle_order, "field 'waiteSettleOrder'");
    view = finder.findRequiredView(source, R.id.ll_waite_settle_order, "field 'llWaiteSettleOrder'");
    target.llWaiteSettleOrder = finder.castView(view, R.id.ll_waite_settle_order, "field 'llWaiteSettleOrder'");
    view = finder.findRequiredView(source, R.id.total_settle_order, "field 'totalSettleOrder'");
    target.totalSettleOrder = finder.castView(view, R.id.total_settle_order, "field 'totalSettleOrder'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'orderSettle'");
    target.orderSettle = finder.castView(view, R.id.ll_content, "field 'orderSettle'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.take_money_lin, "field 'takeMoneyLin'");
    target.takeMoneyLin = finder.castView(view, R.id.take_money_lin, "field 'takeMoneyLin'");
    view = finder.findRequiredView(source, R.id.tv_add_result, "field 'tvAddResult'");
    target.tvAddResult = finder.castView(view, R.id.tv_add_result, "field 'tvAddResult'");
    view = finder.findRequiredView(source, R.id.relative_add_money, "field 'relativeAddMoney' and method 'onViewClicked'");
    target.relativeAddMoney = finder.castView(view, R.id.relative_add_money, "field 'relativeAddMoney'");
    // The view is kept on the unbinder because unbind needs it to clear this listener after the
    // target's field has already been nulled.
    unbinder.relativeAddMoneyView = view;
    // ButterKnife's debouncing listener swallows repeated clicks fired in quick succession, so a
    // double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same onViewClicked, which tells them apart by the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_the_deposit, "field 'relativeTheDeposit' and method 'onViewClicked'");
    target.relativeTheDeposit = finder.castView(view, R.id.relative_the_deposit, "field 'relativeTheDeposit'");
    unbinder.relativeTheDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_money_list, "field 'relativeMoneyList' and method 'onViewClicked'");
    target.relativeMoneyList = finder.castView(view, R.id.relative_money_list, "field 'relativeMoneyList'");
    unbinder.relativeMoneyListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.relative_band_card, "field 'relativeBandCard' and method 'onViewClicked'");
    target.relativeBandCard = finder.castView(view, R.id.relative_band_card, "field 'relativeBandCard'");
    unbinder.relativeBandCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_top gets no listener, so it is bound as a field only and needs no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass can override this to return an InnerUnbinder subclass that clears
   * extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the four views whose click listeners must be detached on unbind.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.earning.CollectMoneyActivity>
      implements Unbinder {
    /**
     * Set to null once unbinding is done; a null value marks the bindings as already cleared.
     */
    private T target;

    View relativeAddMoneyView;

    View relativeTheDepositView;

    View relativeMoneyListView;

    View relativeBandCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here instead of dereferencing views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Each clickable view loses its listener before its field is nulled, which drops the anonymous
     * listeners that capture the target activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.totalMoney = null;
      target.takeBalance = null;
      target.waitMoney = null;
      target.takeMoneyBtn = null;
      target.waiteSettleOrder = null;
      target.llWaiteSettleOrder = null;
      target.totalSettleOrder = null;
      target.orderSettle = null;
      target.netLoadPic = null;
      target.takeMoneyLin = null;
      target.tvAddResult = null;
      relativeAddMoneyView.setOnClickListener(null);
      target.relativeAddMoney = null;
      relativeTheDepositView.setOnClickListener(null);
      target.relativeTheDeposit = null;
      relativeMoneyListView.setOnClickListener(null);
      target.relativeMoneyList = null;
      relativeBandCardView.setOnClickListener(null);
      target.relativeBandCard = null;
      target.ll_top = null;
    }
  }
}
