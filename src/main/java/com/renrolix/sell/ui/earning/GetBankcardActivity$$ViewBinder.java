/*
 * Binds the withdrawal screen's view fields to the views in the inflated layout and wires their
 * clicks. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. Six clickable views get a DebouncingOnClickListener that forwards to the target's
 * onViewClicked, and each is also recorded on an InnerUnbinder. The views must already exist in
 * source when bind runs. The returned unbinder undoes all of this exactly once, removing those
 * listeners and nulling every bound field.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class GetBankcardActivity$$ViewBinder<T extends GetBankcardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookups so that each clickable view can be recorded on it
    // as soon as it is bound.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method in that failure.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    // The view is kept on the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    viewBinding.bankNameView = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks across all such
    // listeners; every click still ends in the single onViewClicked, which switches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bank_card, "field 'tvBankCard' and method 'onViewClicked'");
    target.tvBankCard = (TextView) finder.castView(view, R.id.tv_bank_card, "field 'tvBankCard'");
    viewBinding.bankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remain_money, "field 'tvRemainMoney' and method 'onViewClicked'");
    target.tvRemainMoney = (TextView) finder.castView(view, R.id.tv_remain_money, "field 'tvRemainMoney'");
    viewBinding.remainMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_turnto_cardlist, "field 'rlTurntoCardlist' and method 'onViewClicked'");
    target.rlTurntoCardlist = (RelativeLayout) finder.castView(view, R.id.rl_turnto_cardlist, "field 'rlTurntoCardlist'");
    viewBinding.cardlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input and display-only views get no listener, so the unbinder keeps no reference to them and
    // only nulls their fields.
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) finder.castView(view, R.id.et_num, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.verify_num, "field 'verifyNum'");
    target.verifyNum = (EditText) finder.castView(view, R.id.verify_num, "field 'verifyNum'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onViewClicked'");
    target.verifyCode = (TextView) finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    viewBinding.verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm_takemoney, "field 'tvConfirmTakemoney' and method 'onViewClicked'");
    target.tvConfirmTakemoney = (TextView) finder.castView(view, R.id.tv_confirm_takemoney, "field 'tvConfirmTakemoney'");
    viewBinding.confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return viewBinding;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the six views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends GetBankcardActivity> implements Unbinder {
    private T target;

    View bankNameView;

    View bankCardView;

    View remainMoneyView;

    View cardlistView;

    View verifyCodeView;

    View confirmView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching
      // already cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners drops the anonymous objects that capture the target, and nulling the
     * fields stops the activity from holding its views.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      bankNameView.setOnClickListener(null);
      target.tvBankName = null;

      bankCardView.setOnClickListener(null);
      target.tvBankCard = null;

      remainMoneyView.setOnClickListener(null);
      target.tvRemainMoney = null;

      cardlistView.setOnClickListener(null);
      target.rlTurntoCardlist = null;

      target.etNum = null;
      target.tvPhone = null;
      target.verifyNum = null;

      verifyCodeView.setOnClickListener(null);
      target.verifyCode = null;

      confirmView.setOnClickListener(null);
      target.tvConfirmTakemoney = null;

      target.netLoadPic = null;
    }
  }
}
