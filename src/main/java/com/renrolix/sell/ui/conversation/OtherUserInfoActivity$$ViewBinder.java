/*
 * Connects OtherUserInfoActivity's annotated view fields and its click handler to the inflated
 * layout. bind looks up each required view by id in the source and casts it into the matching
 * field of the target. For the four clickable views it also stores the view in an InnerUnbinder
 * and installs a debouncing listener that forwards to onViewClicked. The returned InnerUnbinder
 * later reverses this by detaching those listeners and nulling every bound field, and it can be
 * used only once.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class OtherUserInfoActivity$$ViewBinder<T extends com.renrolix.sell.ui.conversation.OtherUserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found; unbind needs those references to clear the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description text when the id is absent, so a layout without
    // one of these views stops binding instead of leaving a null field. The description names the
    // method too because this view also gets a click listener.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeated taps. Every clickable view funnels into
    // the single onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The label inside the add-friend row gets no listener; taps are handled by the enclosing row,
    // rlFriendAddFriend, bound next.
    view = finder.findRequiredView(source, R.id.tv_friend_add_friend, "field 'tvFriendAddFriend'");
    target.tvFriendAddFriend = finder.castView(view, R.id.tv_friend_add_friend, "field 'tvFriendAddFriend'");
    view = finder.findRequiredView(source, R.id.rl_friend_add_friend, "field 'rlFriendAddFriend' and method 'onViewClicked'");
    target.rlFriendAddFriend = finder.castView(view, R.id.rl_friend_add_friend, "field 'rlFriendAddFriend'");
    unbinder.rlFriendAddFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_friend_gender, "field 'ivFriendGender'");
    target.ivFriendGender = finder.castView(view, R.id.iv_friend_gender, "field 'ivFriendGender'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rl_actionbar, "field 'rlActionbar'");
    target.rlActionbar = finder.castView(view, R.id.rl_actionbar, "field 'rlActionbar'");
    view = finder.findRequiredView(source, R.id.tv_friend_send_message, "field 'tvFriendSendMessage' and method 'onViewClicked'");
    target.tvFriendSendMessage = finder.castView(view, R.id.tv_friend_send_message, "field 'tvFriendSendMessage'");
    unbinder.tvFriendSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friend_send_card, "field 'tvFriendSendCard' and method 'onViewClicked'");
    target.tvFriendSendCard = finder.castView(view, R.id.tv_friend_send_card, "field 'tvFriendSendCard'");
    unbinder.tvFriendSendCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_no_info, "field 'tvNoInfo'");
    target.tvNoInfo = finder.castView(view, R.id.tv_no_info, "field 'tvNoInfo'");
    return unbinder;
  }

  /**
   * Subclasses of the binder can override this to supply their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four views that received listeners. The target's fields are nulled
   * during unbind, so they could not be used to reach those views.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.conversation.OtherUserInfoActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View rlFriendAddFriendView;

    View tvFriendSendMessageView;

    View tvFriendSendCardView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so a second call throws instead of
      // touching nulled views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the per-field work so that the guard above catches any later call.
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listeners drops the references that the anonymous listeners hold to the
      // target activity.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvFriendAddFriend = null;
      rlFriendAddFriendView.setOnClickListener(null);
      target.rlFriendAddFriend = null;
      target.ivHead = null;
      target.ivFriendGender = null;
      target.rlHead = null;
      target.tvUsername = null;
      target.tvLocation = null;
      target.rlActionbar = null;
      tvFriendSendMessageView.setOnClickListener(null);
      target.tvFriendSendMessage = null;
      tvFriendSendCardView.setOnClickListener(null);
      target.tvFriendSendCard = null;
      target.recyclerview = null;
      target.loadingFv = null;
      target.tvNoInfo = null;
    }
  }
}
