/*
 * Connects SettingActivity to its views: the action bar and the password label are stored in its
 * fields. The five setting rows and the sign-out text get click listeners that all call
 * onViewClicked with the tapped view, and the activity's switch tells them apart by id. The
 * unbinder keeps the six clicked views so unbind can detach those listeners along with the fields.
 */
package com.renrolix.sell.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

/**
 * Binds SettingActivity's fields from activity_setting and wires its rows to onViewClicked.
 */
public class SettingActivity$$ViewBinder<T extends com.renrolix.sell.ui.setting.SettingActivity> implements ViewBinder<T> {
  /**
   * The source must already hold the layout, since every lookup here is required and throws when a
   * view is missing.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field or method in the error thrown when the id is absent
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_setting_modify_pwd, "field 'tvSettingModifyPwd'");
    target.tvSettingModifyPwd = (TextView) finder.castView(view, R.id.tv_setting_modify_pwd, "field 'tvSettingModifyPwd'");
    // The rows have no fields; each keeps its view so unbind can remove the listener.
    view = finder.findRequiredView(source, R.id.ll_setting_modify_pwd, "method 'onViewClicked'");
    unbinder.llSettingModifyPwdView = view;
    // The debouncing listener drops a click that arrives before the main thread has finished with
    // the previous one, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_reception, "method 'onViewClicked'");
    unbinder.llSettingReceptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_customer, "method 'onViewClicked'");
    unbinder.llSettingCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_feedback, "method 'onViewClicked'");
    unbinder.llSettingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_setting_about, "method 'onViewClicked'");
    unbinder.llSettingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting_sign_out, "method 'onViewClicked'");
    // The sign-out TextView is held only as a View, since the listener needs nothing more.
    unbinder.tvSettingSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.setting.SettingActivity> implements Unbinder {
    private T target;

    /**
     * Package-visible so bind can fill them on the unbinder it has just created.
     */
    View llSettingModifyPwdView;

    View llSettingReceptionView;

    View llSettingCustomerView;

    View llSettingFeedbackView;

    View llSettingAboutView;

    View tvSettingSignOutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // A second unbind then throws instead of running on a cleared target.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.tvSettingModifyPwd = null;
      // Removing the listeners also drops their hold on target, which each one captures to call
      // onViewClicked.
      llSettingModifyPwdView.setOnClickListener(null);
      llSettingReceptionView.setOnClickListener(null);
      llSettingCustomerView.setOnClickListener(null);
      llSettingFeedbackView.setOnClickListener(null);
      llSettingAboutView.setOnClickListener(null);
      tvSettingSignOutView.setOnClickListener(null);
    }
  }
}
