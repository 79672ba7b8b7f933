/*
 * Binds six views of the password reset screen to fields on the target. It routes clicks on the
 * two eye icons and the button to the target's onViewClicked through DebouncingOnClickListener,
 * which ignores repeat clicks that arrive in quick succession. The unbinder keeps its own
 * references to the three clickable views so it can remove their listeners on unbind, then sets
 * every field back to null. A second unbind throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class FindPwd2Activity$$ViewBinder<T extends FindPwd2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.login_first_pwd, "field 'loginFirstPwd'");
    target.loginFirstPwd = finder.castView(view, R.id.login_first_pwd, "field 'loginFirstPwd'");
    view = finder.findRequiredView(source, R.id.login_first_eye, "field 'loginFirstEye' and method 'onViewClicked'");
    target.loginFirstEye = finder.castView(view, R.id.login_first_eye, "field 'loginFirstEye'");
    // Kept on the unbinder as well as the target, because unbind must reach this view to clear its
    // listener after the target field may already be null.
    unbinder.loginFirstEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_second_pwd, "field 'loginSecondPwd'");
    target.loginSecondPwd = finder.castView(view, R.id.login_second_pwd, "field 'loginSecondPwd'");
    view = finder.findRequiredView(source, R.id.login_second_eye, "field 'loginSecondEye' and method 'onViewClicked'");
    target.loginSecondEye = finder.castView(view, R.id.login_second_eye, "field 'loginSecondEye'");
    // Saved for the same reason as the first eye icon: the unbinder clears its listener later.
    unbinder.loginSecondEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    // The button's view is kept so its listener can be removed on unbind.
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FindPwd2Activity> implements Unbinder {
    private T target;

    /**
     * Package-private and set only during bind, one for each view with a click binding.
     */
    View loginFirstEyeView;

    View loginSecondEyeView;

    View loginBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // One-shot guard: target becomes null after the first unbind, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.loginFirstPwd = null;
      // Removing the listener drops the anonymous listener, which captured the target, so the view
      // no longer refers to the activity.
      loginFirstEyeView.setOnClickListener(null);
      target.loginFirstEye = null;
      target.loginSecondPwd = null;
      loginSecondEyeView.setOnClickListener(null);
      target.loginSecondEye = null;
      loginBtnView.setOnClickListener(null);
      target.loginBtn = null;
    }
  }
}
