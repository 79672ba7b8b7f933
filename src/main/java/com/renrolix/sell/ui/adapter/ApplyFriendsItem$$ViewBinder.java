/*
 * Finds each view of an ApplyFriendsItem row by resource id and assigns it to the item's matching
 * field. It returns an InnerUnbinder that sets the same fields back to null. bind fills all eight
 * fields before it returns, so handleData can use them freely. Calling unbind twice throws,
 * because the first call drops the target.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ApplyFriendsItem$$ViewBinder<T extends ApplyFriendsItem> implements ViewBinder<T> {
  /**
   * A row layout lacking any of these ids fails here rather than later in handleData; the quoted
   * text names the missing field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
    target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.pass_tv, "field 'passTv'");
    target.passTv = finder.castView(view, R.id.pass_tv, "field 'passTv'");
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'tv_refuse'");
    target.tv_refuse = finder.castView(view, R.id.tv_refuse, "field 'tv_refuse'");
    view = finder.findRequiredView(source, R.id.passed_tv, "field 'passedTv'");
    target.passedTv = finder.castView(view, R.id.passed_tv, "field 'passedTv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.al_accept_state, "field 'al_accept_state'");
    target.al_accept_state = finder.castView(view, R.id.al_accept_state, "field 'al_accept_state'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the item only between bind and the first unbind, so the row's views are not held after
   * they are released.
   */
  protected static class InnerUnbinder<T extends ApplyFriendsItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind is rejected
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the eight fields that bind set, so the item no longer holds references to the
     * row layout.
     */
    protected void unbind(T target) {
      target.userIcon = null;
      target.userIcon1 = null;
      target.userName = null;
      target.passTv = null;
      target.tv_refuse = null;
      target.passedTv = null;
      target.llItem = null;
      target.al_accept_state = null;
    }
  }
}
