/*
 * Binds the deposit screen's layout views to the activity's fields and returns an unbinder that
 * later clears them. bind looks up each required view by id and casts it to the field's type. For
 * the two clickable rows it also attaches a debouncing click listener that forwards to
 * target.onClick, and it records those two views on the unbinder so the listeners can be detached.
 * The unbinder is single-use: a second unbind throws.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class DepositSetActivity$$ViewBinder<T extends DepositSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable row views can be stored on it while binding
    // proceeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.money_type, "field 'moneyType'");
    target.moneyType = (TextView) finder.castView(view, R.id.money_type, "field 'moneyType'");
    view = finder.findRequiredView(source, R.id.rl_money_type, "field 'rlMoneyType' and method 'onClick'");
    target.rlMoneyType = (RelativeLayout) finder.castView(view, R.id.rl_money_type, "field 'rlMoneyType'");
    // Kept on the unbinder because unbind must reach the view to detach its listener after the
    // target's field is nulled.
    unbinder.rlMoneyTypeView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap opens only one
    // selection dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (EditText) finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.rl_money, "field 'rlMoney'");
    target.rlMoney = (RelativeLayout) finder.castView(view, R.id.rl_money, "field 'rlMoney'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum' and method 'onClick'");
    target.rlNum = (RelativeLayout) finder.castView(view, R.id.rl_num, "field 'rlNum'");
    unbinder.rlNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = (TextView) finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    view = finder.findRequiredView(source, R.id.ll_mayi, "field 'll_mayi'");
    target.ll_mayi = (LinearLayout) finder.castView(view, R.id.ll_mayi, "field 'll_mayi'");
    view = finder.findRequiredView(source, R.id.ll_mayi_hint, "field 'll_mayi_hint'");
    target.ll_mayi_hint = (LinearLayout) finder.castView(view, R.id.ll_mayi_hint, "field 'll_mayi_hint'");
    view = finder.findRequiredView(source, R.id.img_kaiguan, "field 'img_kaiguan'");
    target.img_kaiguan = (ImageView) finder.castView(view, R.id.img_kaiguan, "field 'img_kaiguan'");
    view = finder.findRequiredView(source, R.id.tv_kaiguan, "field 'tv_kaiguan'");
    target.tv_kaiguan = (TextView) finder.castView(view, R.id.tv_kaiguan, "field 'tv_kaiguan'");
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = (EditText) finder.castView(view, R.id.et_num, "field 'et_num'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends DepositSetActivity> implements Unbinder {
    private T target;

    View rlMoneyTypeView;

    View rlNumView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a repeat call throws instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind: each bound field is nulled, and the two stored row views lose their click
     * listeners.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.moneyType = null;
      rlMoneyTypeView.setOnClickListener(null);
      target.rlMoneyType = null;
      target.money = null;
      target.rlMoney = null;
      target.num = null;
      rlNumView.setOnClickListener(null);
      target.rlNum = null;
      target.tvDetails = null;
      target.ll_mayi = null;
      target.ll_mayi_hint = null;
      target.img_kaiguan = null;
      target.tv_kaiguan = null;
      target.et_num = null;
    }
  }
}
