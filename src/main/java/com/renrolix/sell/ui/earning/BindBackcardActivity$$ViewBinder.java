/*
 * Connects the bind-card screen's fields to views looked up by id in source, and wires the two
 * clickable views to the activity's single click handler. bind finds each view as required, casts
 * it to the field's type and assigns it; for tv_bind and verify_code it also keeps the view in the
 * unbinder so the listener can be removed later. The returned unbinder holds the target until
 * unbind runs once, and after that every further call throws.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class BindBackcardActivity$$ViewBinder<T extends com.renrolix.sell.ui.earning.BindBackcardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be stored into it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = (TextView) finder.castView(view, R.id.tv_bind, "field 'tvBind'");
    unbinder.tvBindView = view;
    // Both click listeners forward to the same onViewClicked, which tells the two views apart by
    // their id; the debouncing base class drops clicks that come in rapid succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    view = (View) finder.findRequiredView(source, R.id.et_card, "field 'etCard'");
    target.etCard = (EditText) finder.castView(view, R.id.et_card, "field 'etCard'");
    view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = (View) finder.findRequiredView(source, R.id.et_verify_num, "field 'etVerifyNum'");
    target.etVerifyNum = (EditText) finder.castView(view, R.id.et_verify_num, "field 'etVerifyNum'");
    view = (View) finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onViewClicked'");
    target.verifyCode = (TextView) finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    unbinder.verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankname'");
    target.tvBankname = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'tvBankname'");
    view = (View) finder.findRequiredView(source, R.id.et_personcardid, "field 'etPersoncardid'");
    target.etPersoncardid = (EditText) finder.castView(view, R.id.et_personcardid, "field 'etPersoncardid'");
    return unbinder;
  }

  /**
   * Factory hook: a subclass binder can override it to return an extended unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.earning.BindBackcardActivity> implements Unbinder {
    /**
     * Doubles as the bound flag: non-null while bindings are live, null once they have been
     * cleared.
     */
    private T target;

    View tvBindView;

    View verifyCodeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here instead of running against fields that were already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      // Listeners are removed through the views kept in the unbinder, because the matching target
      // fields are nulled in the same pass.
      tvBindView.setOnClickListener(null);
      target.tvBind = null;
      target.etName = null;
      target.etCard = null;
      target.etPhone = null;
      target.etVerifyNum = null;
      verifyCodeView.setOnClickListener(null);
      target.verifyCode = null;
      target.tvBankname = null;
      target.etPersoncardid = null;
    }
  }
}
