/*
 * Looks up each of the eleven views that the login activity's fields need by resource id, casts
 * each one to its field's type and assigns it into the target. It then returns an unbinder that
 * later sets those same fields back to null. bind runs first; the returned InnerUnbinder keeps the
 * target until unbind is called exactly once.
 */
package com.renrolix.sell.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class LoginPwdActivity$$ViewBinder<T extends LoginPwdActivity> implements ViewBinder<T> {
  /**
   * findRequiredView is used for every id, so a layout that lacks one of these ids fails here
   * rather than leaving a field null. The quoted text only names the field in the resulting error
   * message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One View variable is reused for each lookup before it is cast into its field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_login, "field 'login'");
    target.login = finder.castView(view, R.id.iv_login, "field 'login'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.login_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.login_msg_num, "field 'editMsgNum'");
    target.editMsgNum = finder.castView(view, R.id.login_msg_num, "field 'editMsgNum'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'btn_verify'");
    target.btn_verify = finder.castView(view, R.id.verify_code, "field 'btn_verify'");
    view = finder.findRequiredView(source, R.id.iv_check_box, "field 'imageCheck'");
    target.imageCheck = finder.castView(view, R.id.iv_check_box, "field 'imageCheck'");
    view = finder.findRequiredView(source, R.id.login_custom_xieyi, "field 'xieyi'");
    target.xieyi = finder.castView(view, R.id.login_custom_xieyi, "field 'xieyi'");
    // The field iv_login gets the view with id login_code_btn, while the field login got iv_login;
    // the ids, not the field names, decide which view each field holds.
    view = finder.findRequiredView(source, R.id.login_code_btn, "field 'iv_login'");
    target.iv_login = finder.castView(view, R.id.login_code_btn, "field 'iv_login'");
    view = finder.findRequiredView(source, R.id.change_code2, "field 'change_code'");
    target.change_code = finder.castView(view, R.id.change_code2, "field 'change_code'");
    view = finder.findRequiredView(source, R.id.iv_scrollview, "field 'ivScrollview'");
    target.ivScrollview = finder.castView(view, R.id.iv_scrollview, "field 'ivScrollview'");
    view = finder.findRequiredView(source, R.id.agree, "field 'agree'");
    target.agree = finder.castView(view, R.id.agree, "field 'agree'");
    view = finder.findRequiredView(source, R.id.login_delete, "field 'loginDelete'");
    target.loginDelete = finder.castView(view, R.id.login_delete, "field 'loginDelete'");
    return unbinder;
  }

  /**
   * This is a factory hook, so a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LoginPwdActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running the clearing step again on nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eleven fields that bind set, so any field added to bind must be added
     * here too.
     */
    protected void unbind(T target) {
      target.login = null;
      target.editPhone = null;
      target.editMsgNum = null;
      target.btn_verify = null;
      target.imageCheck = null;
      target.xieyi = null;
      target.iv_login = null;
      target.change_code = null;
      target.ivScrollview = null;
      target.agree = null;
      target.loginDelete = null;
    }
  }
}
