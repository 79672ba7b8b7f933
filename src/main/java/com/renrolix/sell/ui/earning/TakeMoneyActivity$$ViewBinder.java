/*
 * Binds each annotated view field of the withdrawal screen to the view with its id, and returns an
 * unbinder that later sets those same fields back to null. bind looks up each id as a required
 * view, casts it to the field's declared type and stores it on the target. The returned
 * InnerUnbinder keeps the target until its unbind is called, which may happen only once.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

/**
 * The type bound lets a subclass of the activity reuse this binder for the fields it inherits.
 */
public class TakeMoneyActivity$$ViewBinder<T extends TakeMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is built through a protected factory, so a subclass binder can return an
    // unbinder that also clears its own extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView throws when the id is not in the source, and castView throws
    // when the view is not of the cast type; the description string lets either error name the
    // field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.take_balance_first, "field 'takeBalanceFirst'");
    target.takeBalanceFirst = (TextView) finder.castView(view, R.id.take_balance_first, "field 'takeBalanceFirst'");
    view = finder.findRequiredView(source, R.id.take_balance_second, "field 'takeBalanceSecond'");
    target.takeBalanceSecond = (TextView) finder.castView(view, R.id.take_balance_second, "field 'takeBalanceSecond'");
    view = finder.findRequiredView(source, R.id.take_money_num, "field 'takeMoneyNum'");
    target.takeMoneyNum = (EditText) finder.castView(view, R.id.take_money_num, "field 'takeMoneyNum'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = (TextView) finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = (TextView) finder.castView(view, R.id.bank, "field 'bank'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'personName'");
    target.personName = (TextView) finder.castView(view, R.id.person_name, "field 'personName'");
    view = finder.findRequiredView(source, R.id.phone_num, "field 'phoneNum'");
    target.phoneNum = (TextView) finder.castView(view, R.id.phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.verify_num, "field 'verifyNum'");
    target.verifyNum = (EditText) finder.castView(view, R.id.verify_num, "field 'verifyNum'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode'");
    target.verifyCode = (Button) finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    view = finder.findRequiredView(source, R.id.commit_code_btn, "field 'commitCodeBtn'");
    target.commitCodeBtn = (TextView) finder.castView(view, R.id.commit_code_btn, "field 'commitCodeBtn'");
    view = finder.findRequiredView(source, R.id.activity_take_money, "field 'activityTakeMoney'");
    target.activityTakeMoney = (LinearLayout) finder.castView(view, R.id.activity_take_money, "field 'activityTakeMoney'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    // Each of the thirteen fields is set before the unbinder is handed back, so the caller never
    // sees a partly bound target with a usable unbinder.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holding the target lets unbind clear the same object that bind filled.
   */
  protected static class InnerUnbinder<T extends TakeMoneyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after the first call, a second unbind throws instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the thirteen fields that bind sets, so the activity stops holding its views;
     * subclasses override this hook, not the final unbind.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.takeBalanceFirst = null;
      target.takeBalanceSecond = null;
      target.takeMoneyNum = null;
      target.cardNum = null;
      target.bank = null;
      target.personName = null;
      target.phoneNum = null;
      target.verifyNum = null;
      target.verifyCode = null;
      target.commitCodeBtn = null;
      target.activityTakeMoney = null;
      target.netLoadPic = null;
    }
  }
}
