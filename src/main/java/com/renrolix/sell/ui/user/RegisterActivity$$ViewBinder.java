/*
 * Binds the register screen's views into the activity's fields and sends clicks on seven of them
 * to the activity's single onViewClicked handler. It uses ButterKnife's Finder to look up each id
 * in the source. bind fills ten target fields in a fixed order, gives each clickable view a
 * DebouncingOnClickListener and records that view on an InnerUnbinder. The returned unbinder later
 * clears those fields and listeners. It may be called only once, because a second call throws.
 * Subclasses can supply their own unbinder through createUnbinder.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

/**
 * The type parameter lets the same binder fill any subclass of RegisterActivity, since each field
 * is assigned through target.
 */
public class RegisterActivity$$ViewBinder<T extends com.renrolix.sell.ui.user.RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target,
                                         Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field in that failure. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.login_num, "field 'loginNum'");
    target.loginNum = finder.castView(view, R.id.login_num, "field 'loginNum'");
    view = finder.findRequiredView(source, R.id.login_delete, "field 'loginDelete' and method 'onViewClicked'");
    target.loginDelete = finder.castView(view, R.id.login_delete, "field 'loginDelete'");
    unbinder.loginDeleteView = view;
    // Every listener forwards the clicked view to the same onViewClicked, which tells the views
    // apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.login_code, "field 'loginCode'");
    target.loginCode = finder.castView(view, R.id.login_code, "field 'loginCode'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onViewClicked'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    unbinder.verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_eye, "field 'loginEye' and method 'onViewClicked'");
    target.loginEye = finder.castView(view, R.id.login_eye, "field 'loginEye'");
    unbinder.loginEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // actionBar and tvPlatformName get fields but no listener, so the unbinder keeps no view for
    // them.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    // iv_select and ll_more_platform get a listener but no field, so the view stored on the
    // unbinder is the only reference kept for removing the listener.
    view = finder.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    unbinder.ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_platform, "method 'onViewClicked'");
    unbinder.llMorePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Hook for subclasses that need an unbinder with extra views to release.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and each view that received a listener, so unbind can detach the listeners
   * even though the matching target fields are nulled.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.user.RegisterActivity> implements Unbinder {
    private T target;

    View loginDeleteView;

    View verifyCodeView;

    View loginEyeView;

    View loginBtnView;

    View tvProtocolView;

    View ivSelectView;

    View llMorePlatformView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings that were already cleared, so a repeated unbind fails instead
      // of running twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is dropped only after the per-field clearing has run, because unbind(T) needs
      // it.
      target = null;
    }

    /**
     * Nulls all ten bound fields and removes all seven listeners. After that, neither the activity
     * nor the listeners hold the views, and the views no longer reach the activity through a
     * listener.
     */
    protected void unbind(T target) {
      target.loginNum = null;
      loginDeleteView.setOnClickListener(null);
      target.loginDelete = null;
      target.loginPwd = null;
      target.loginCode = null;
      verifyCodeView.setOnClickListener(null);
      target.verifyCode = null;
      loginEyeView.setOnClickListener(null);
      target.loginEye = null;
      loginBtnView.setOnClickListener(null);
      target.loginBtn = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      target.actionBar = null;
      target.tvPlatformName = null;
      ivSelectView.setOnClickListener(null);
      llMorePlatformView.setOnClickListener(null);
    }
  }
}
