/*
 * Connects the views of a UserInfoActivity to its fields and click handling, and later undoes that
 * connection. bind looks up each view by id in source and casts it into the matching target field.
 * For the six clickable views it attaches a listener that forwards to target.onClick, and it keeps
 * those views in an InnerUnbinder. Calling unbind on that object removes the listeners and nulls
 * the fields. A second call throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class UserInfoActivity$$ViewBinder<T extends com.renrolix.sell.ui.user.UserInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be stored on it as soon as it is
    // bound; unbind reaches those listeners through these stored copies, not through the target
    // fields it nulls.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with the description string in its message when the id is absent
    // from source, so a layout missing any of these ids stops binding at that point and leaves
    // later fields unset.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.rl_consumer_search_head, "field 'rlConsumerSearchHead' and method 'onClick'");
    target.rlConsumerSearchHead = finder.castView(view, R.id.rl_consumer_search_head, "field 'rlConsumerSearchHead'");
    unbinder.consumerSearchHeadView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick; all six
    // listeners forward the clicked view to the same target.onClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName'");
    target.tvNickName = finder.castView(view, R.id.tv_nick_name, "field 'tvNickName'");
    view = finder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName' and method 'onClick'");
    target.rlNickName = finder.castView(view, R.id.rl_nick_name, "field 'rlNickName'");
    unbinder.nickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_modify_login_pwd, "field 'tvModifyLoginPwd'");
    target.tvModifyLoginPwd = finder.castView(view, R.id.tv_modify_login_pwd, "field 'tvModifyLoginPwd'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    target.rlLocation = finder.castView(view, R.id.rl_location, "field 'rlLocation'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both tv_sex and rl_sex get a listener, each with its own unbinder slot (sexTextView and
    // sexView), so both are cleared separately on unbind.
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    unbinder.sexTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex' and method 'onClick'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    unbinder.sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onClick'");
    target.rlAccount = finder.castView(view, R.id.rl_account, "field 'rlAccount'");
    unbinder.accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own InnerUnbinder whose unbind(T) clears further
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target plus the six clickable views recorded during bind; the view fields are
   * package-visible so bind can fill them directly.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.user.UserInfoActivity> implements Unbinder {
    private T target;

    View consumerSearchHeadView;

    View nickNameView;

    View locationView;

    View sexTextView;

    View sexView;

    View accountView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null after clearing, so it also acts as a once-only guard: a second call
     * throws IllegalStateException instead of touching the views again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the unbinder's own view references and fields are nulled on
     * the target, so this pass works even though the target fields go to null as it runs.
     */
    protected void unbind(T target) {
      target.ivHead = null;
      consumerSearchHeadView.setOnClickListener(null);
      target.rlConsumerSearchHead = null;
      target.tvNickName = null;
      nickNameView.setOnClickListener(null);
      target.rlNickName = null;
      target.tvModifyLoginPwd = null;
      target.tvLocation = null;
      locationView.setOnClickListener(null);
      target.rlLocation = null;
      sexTextView.setOnClickListener(null);
      target.tvSex = null;
      sexView.setOnClickListener(null);
      target.rlSex = null;
      target.tvAccount = null;
      accountView.setOnClickListener(null);
      target.rlAccount = null;
      target.actionBar = null;
    }
  }
}
