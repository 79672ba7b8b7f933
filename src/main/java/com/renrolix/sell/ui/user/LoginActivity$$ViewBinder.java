/*
 * Connects LoginActivity's view fields and click handling to its inflated layout. bind looks up
 * each required view by id in source and casts it into the matching target field. For the
 * clickable views it also installs a listener that forwards to target.onClick. Each view that
 * received a listener is kept on an InnerUnbinder, which bind returns. A single later call to its
 * unbind detaches all fourteen listeners and nulls all eighteen bound fields of the target; a
 * second call throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.Button;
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

/**
 * Implements ButterKnife's ViewBinder for LoginActivity and any subclass of it. The type bound
 * lets bind write the target's package-visible view fields directly and call its onClick.
 */
public class LoginActivity$$ViewBinder<T extends com.renrolix.sell.ui.user.LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored on it as soon
    // as its listener is set. If a later lookup throws, bind ends without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is missing from source, and the quoted
    // text names the field and, where present, the click method in that message. castView then
    // casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.login_num, "field 'loginNum'");
    target.loginNum = finder.castView(view, R.id.login_num, "field 'loginNum'");
    view = finder.findRequiredView(source, R.id.login_delete, "field 'loginDelete' and method 'onClick'");
    target.loginDelete = finder.castView(view, R.id.login_delete, "field 'loginDelete'");
    // Kept on the unbinder, not only on the target, because views bound only for a click have no
    // target field, and unbind needs a reference to clear each listener.
    unbinder.loginDeleteView = view;
    // Each listener only forwards to target.onClick. ButterKnife's debouncing base class filters
    // rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fourteen click bindings call the same onClick, which tells the views apart by getId.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.login_eye, "field 'loginEye' and method 'onClick'");
    target.loginEye = finder.castView(view, R.id.login_eye, "field 'loginEye'");
    unbinder.loginEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onClick'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    unbinder.verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_verifycode_login, "field 'tvVerifycodeLogin' and method 'onClick'");
    target.tvVerifycodeLogin = finder.castView(view, R.id.tv_verifycode_login, "field 'tvVerifycodeLogin'");
    unbinder.tvVerifycodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onClick'");
    target.tvPwdLogin = finder.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'");
    unbinder.tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    unbinder.tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_pwd, "field 'tvFindPwd' and method 'onClick'");
    target.tvFindPwd = finder.castView(view, R.id.tv_find_pwd, "field 'tvFindPwd'");
    unbinder.tvFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onClick'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    unbinder.tvProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only assigned to fields and are not stored on the unbinder,
    // since unbind only has to null their fields.
    view = finder.findRequiredView(source, R.id.rl_content_background, "field 'rlContentBackground'");
    target.rlContentBackground = finder.castView(view, R.id.rl_content_background, "field 'rlContentBackground'");
    view = finder.findRequiredView(source, R.id.iv_verify, "field 'ivVerify'");
    target.ivVerify = finder.castView(view, R.id.iv_verify, "field 'ivVerify'");
    view = finder.findRequiredView(source, R.id.iv_pwd, "field 'ivPwd'");
    target.ivPwd = finder.castView(view, R.id.iv_pwd, "field 'ivPwd'");
    view = finder.findRequiredView(source, R.id.rl_eye, "field 'rlEye'");
    target.rlEye = finder.castView(view, R.id.rl_eye, "field 'rlEye'");
    // The target field keeps its declared name rl_select, while the unbinder's copy is named
    // rlSelectView.
    view = finder.findRequiredView(source, R.id.rl_select, "field 'rl_select' and method 'onClick'");
    target.rl_select = finder.castView(view, R.id.rl_select, "field 'rl_select'");
    unbinder.rlSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_more_platform, "field 'llMorePlatform' and method 'onClick'");
    target.llMorePlatform = finder.castView(view, R.id.ll_more_platform, "field 'llMorePlatform'");
    unbinder.llMorePlatformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    // ivSelect, llPwd and llVerify get a listener but no field on the target, so the unbinder
    // holds the only reference used to clear them.
    view = finder.findRequiredView(source, R.id.iv_select, "method 'onClick'");
    unbinder.ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_pwd, "method 'onClick'");
    unbinder.llPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_verify, "method 'onClick'");
    unbinder.llVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The returned unbinder is the caller's only handle for undoing these bindings.
    return unbinder;
  }

  /**
   * Overridable factory: a subclass binder can return its own InnerUnbinder whose unbind(T) clears
   * extra bindings and then calls super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.user.LoginActivity> implements Unbinder {
    /**
     * Non-null while bindings are active; unbind sets it to null and uses that as the
     * already-cleared marker.
     */
    private T target;

    View loginDeleteView;

    View loginEyeView;

    View verifyCodeView;

    View loginBtnView;

    View tvVerifycodeLoginView;

    View tvPwdLoginView;

    View tvRegisterView;

    View tvFindPwdView;

    View tvProtocolView;

    View rlSelectView;

    View llMorePlatformView;

    View ivSelectView;

    View llPwdView;

    View llVerifyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of touching views that were already
      // released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(T) finishes, so an override of unbind(T) still receives the live
      // target.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled. Listeners are
     * cleared through the unbinder's own view references, so this also covers views that have no
     * target field.
     */
    protected void unbind(T target) {
      target.loginNum = null;
      loginDeleteView.setOnClickListener(null);
      target.loginDelete = null;
      target.loginPwd = null;
      loginEyeView.setOnClickListener(null);
      target.loginEye = null;
      verifyCodeView.setOnClickListener(null);
      target.verifyCode = null;
      loginBtnView.setOnClickListener(null);
      target.loginBtn = null;
      tvVerifycodeLoginView.setOnClickListener(null);
      target.tvVerifycodeLogin = null;
      tvPwdLoginView.setOnClickListener(null);
      target.tvPwdLogin = null;
      tvRegisterView.setOnClickListener(null);
      target.tvRegister = null;
      tvFindPwdView.setOnClickListener(null);
      target.tvFindPwd = null;
      tvProtocolView.setOnClickListener(null);
      target.tvProtocol = null;
      target.rlContentBackground = null;
      target.ivVerify = null;
      target.ivPwd = null;
      target.rlEye = null;
      rlSelectView.setOnClickListener(null);
      target.rl_select = null;
      llMorePlatformView.setOnClickListener(null);
      target.llMorePlatform = null;
      target.tvPlatformName = null;
      ivSelectView.setOnClickListener(null);
      llPwdView.setOnClickListener(null);
      llVerifyView.setOnClickListener(null);
    }
  }
}
