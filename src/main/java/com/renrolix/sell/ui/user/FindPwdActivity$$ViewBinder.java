/*
 * Connects the views of a FindPwdActivity layout to its fields and sends clicks on three of them
 * to onViewClicked. bind looks up each id in source, casts it and stores it on the target. It also
 * records the three clickable views in an InnerUnbinder so their listeners can be removed later.
 * The returned unbinder holds the only reference to the target. unbind may be called once after
 * bind, and it clears fields and listeners in the same order bind set them.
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

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every listed view must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.login_num, "field 'loginNum'");
    target.loginNum = finder.castView(view, R.id.login_num, "field 'loginNum'");
    view = finder.findRequiredView(source, R.id.login_delete, "field 'loginDelete' and method 'onViewClicked'");
    target.loginDelete = finder.castView(view, R.id.login_delete, "field 'loginDelete'");
    // The view is kept here so that unbind removes the listener from the same view instance that
    // received it.
    unbinder.loginDeleteView = view;
    // The debounced listener forwards to the single onViewClicked, which tells the three views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_pwd, "field 'loginPwd'");
    target.loginPwd = finder.castView(view, R.id.login_pwd, "field 'loginPwd'");
    view = finder.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onViewClicked'");
    target.verifyCode = finder.castView(view, R.id.verify_code, "field 'verifyCode'");
    unbinder.verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    unbinder.loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Hook that creates the unbinder; bind fills in its view fields before returning it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindPwdActivity> implements Unbinder {
    private T target;

    View loginDeleteView;

    View verifyCodeView;

    View loginBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.loginNum = null;
      // Removing each listener drops the reference to target that the view holds through the
      // anonymous listener.
      loginDeleteView.setOnClickListener(null);
      target.loginDelete = null;
      target.loginPwd = null;
      verifyCodeView.setOnClickListener(null);
      target.verifyCode = null;
      loginBtnView.setOnClickListener(null);
      target.loginBtn = null;
    }
  }
}
