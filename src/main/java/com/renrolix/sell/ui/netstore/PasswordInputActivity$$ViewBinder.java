/*
 * Connects the password input screen's views to its fields and sends next-button taps to its
 * onClick, then undoes that connection later. bind looks up each required view by id in the source
 * and casts it into the matching field on the target. It keeps the next button in the unbinder so
 * its listener can be removed, and returns that unbinder. unbind works once; after that the target
 * is released.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.PasswordView;

public class PasswordInputActivity$$ViewBinder<T extends PasswordInputActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so bind can store the next-button view in it as soon as that view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = (View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = (PasswordView) finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = (View) finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = (TextView) finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = (View) finder.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onClick'");
    target.nextBtn = (ImageView) finder.castView(view, R.id.next_btn, "field 'nextBtn'");
    // Kept here so unbind can detach the click listener from the view itself, since the target's
    // field is nulled afterwards.
    unbinder.nextBtnView = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeated taps, then hands each
    // accepted tap to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends PasswordInputActivity> implements Unbinder {
    private T target;

    View nextBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails here rather than touching a target that has already been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.titleTv = null;
      target.passwordEt = null;
      target.contentTv = null;
      // The listener is removed before the field is cleared, which drops the view's reference back
      // into the activity.
      nextBtnView.setOnClickListener(null);
      target.nextBtn = null;
    }
  }
}
