/*
 * Binds the eighteen row views of DepositMoneyAdapter.MyViewHolder to its fields and returns an
 * unbinder that clears them again. bind looks up each view by its resource ID through the Finder,
 * casts it to the field's type and stores it on the target. It then returns the InnerUnbinder it
 * created before the lookups. Calling unbind on that object nulls the same eighteen fields and
 * works only once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class DepositMoneyAdapter$MyViewHolder$$ViewBinder<T extends DepositMoneyAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only returned after every field is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for every lookup, and each castView call takes the view found
    // just before it.
    View view;
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.relative_band_card, "field 'relativeBandCard'");
    target.relativeBandCard = finder.castView(view, R.id.relative_band_card, "field 'relativeBandCard'");
    // rl1 to rl4 are the four rows whose visibility onBindViewHolder switches for each record
    // status.
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.rl_4, "field 'rl4'");
    target.rl4 = finder.castView(view, R.id.rl_4, "field 'rl4'");
    view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
    target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
    view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
    target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
    view = finder.findRequiredView(source, R.id.tv_time3, "field 'tvTime3'");
    target.tvTime3 = finder.castView(view, R.id.tv_time3, "field 'tvTime3'");
    view = finder.findRequiredView(source, R.id.tv_return, "field 'tvReturn'");
    target.tvReturn = finder.castView(view, R.id.tv_return, "field 'tvReturn'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    // Each rl*Num and rlPayWay container is bound beside its text view, although the adapter only
    // writes to the text views.
    view = finder.findRequiredView(source, R.id.rl_order_num, "field 'rlOrderNum'");
    target.rlOrderNum = finder.castView(view, R.id.rl_order_num, "field 'rlOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_trade_num, "field 'tvTradeNum'");
    target.tvTradeNum = finder.castView(view, R.id.tv_trade_num, "field 'tvTradeNum'");
    view = finder.findRequiredView(source, R.id.rl_trade_num, "field 'rlTradeNum'");
    target.rlTradeNum = finder.castView(view, R.id.rl_trade_num, "field 'rlTradeNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
    target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
    view = finder.findRequiredView(source, R.id.rl_pay_way, "field 'rlPayWay'");
    target.rlPayWay = finder.castView(view, R.id.rl_pay_way, "field 'rlPayWay'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass return its own InnerUnbinder, which can override unbind(T)
   * to clear more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the view holder from bind until the first unbind call, then drops it.
   */
  protected static class InnerUnbinder<T extends DepositMoneyAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first call target is null, so a second call throws here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must clear every field that bind sets, or the holder keeps a reference to that view
     * after unbinding.
     */
    protected void unbind(T target) {
      target.llContent = null;
      target.tvName = null;
      target.tvMoney = null;
      target.relativeBandCard = null;
      target.rl1 = null;
      target.rl2 = null;
      target.rl3 = null;
      target.rl4 = null;
      target.tvTime1 = null;
      target.tvTime2 = null;
      target.tvTime3 = null;
      target.tvReturn = null;
      target.tvOrderNum = null;
      target.rlOrderNum = null;
      target.tvTradeNum = null;
      target.rlTradeNum = null;
      target.tvPayWay = null;
      target.rlPayWay = null;
    }
  }
}
