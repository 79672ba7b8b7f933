/*
 * Binds the seven views of FriendActivity's layout into its fields and later clears them. bind
 * looks up each id in the source with findRequiredView, casts the view to the field's type and
 * stores it on the target. It then returns an unbinder holding that target. Calling unbind on it
 * nulls the same seven fields and drops its reference, so a second call throws.
 */
package com.renrolix.sell.ui.conversation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LetterListView;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class FriendActivity$$ViewBinder<T extends FriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is by required id, and the quoted field name is the label the Finder reports
    // when the view is absent or of the wrong type, so a renamed field needs both strings updated.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.ll_have_friend, "field 'mLlHaveFriend'");
    target.mLlHaveFriend = finder.castView(view, R.id.ll_have_friend, "field 'mLlHaveFriend'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.activity_friend, "field 'mActivityFriend'");
    target.mActivityFriend = finder.castView(view, R.id.activity_friend, "field 'mActivityFriend'");
    view = finder.findRequiredView(source, R.id.friend_letter, "field 'friendLetter'");
    target.friendLetter = finder.castView(view, R.id.friend_letter, "field 'friendLetter'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder type, which bind then returns as is.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard makes a repeated unbind fail
      // loudly instead of writing to a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields set in bind; any field added there must also be nulled here.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mLlHaveFriend = null;
      target.mLoadingFv = null;
      target.mActivityFriend = null;
      target.friendLetter = null;
    }
  }
}
