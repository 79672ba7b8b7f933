/*
 * Binds the about screen's views into an AboutUsActivity and later clears them again. bind looks
 * up each required view by its R.id in the source, casts it to the field's type and stores it on
 * the target. The rl_function view also gets a debounced click listener that calls
 * target.onViewClicked, and that view is kept on the returned InnerUnbinder. The unbinder works
 * once: unbind nulls every bound field, detaches the listener and drops its target, so a second
 * call throws IllegalStateException.
 */
package com.renrolix.sell.ui.setting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class AboutUsActivity$$ViewBinder<T extends com.renrolix.sell.ui.setting.AboutUsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable view can be stored on it before it is
    // returned; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure message; castView reuses the same text when the view has the wrong
    // type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.phone_rl, "field 'phoneRl'");
    target.phoneRl = finder.castView(view, R.id.phone_rl, "field 'phoneRl'");
    view = finder.findRequiredView(source, R.id.user_rl, "field 'userRl'");
    target.userRl = finder.castView(view, R.id.user_rl, "field 'userRl'");
    view = finder.findRequiredView(source, R.id.jinshou_rl, "field 'jinshouRl'");
    target.jinshouRl = finder.castView(view, R.id.jinshou_rl, "field 'jinshouRl'");
    view = finder.findRequiredView(source, R.id.manager_rl, "field 'managerRl'");
    target.managerRl = finder.castView(view, R.id.manager_rl, "field 'managerRl'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.version_rl, "field 'versionRl'");
    target.versionRl = finder.castView(view, R.id.version_rl, "field 'versionRl'");
    view = finder.findRequiredView(source, R.id.rl_check_version, "field 'rl_check_version'");
    target.rl_check_version = finder.castView(view, R.id.rl_check_version, "field 'rl_check_version'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.rl_function, "field 'rlFunction' and method 'onViewClicked'");
    target.rlFunction = finder.castView(view, R.id.rl_function, "field 'rlFunction'");
    // Kept so unbind can detach the listener later, since the target's rlFunction field is cleared
    // separately.
    unbinder.rlFunctionView = view;
    // The debouncing listener guards against rapid repeat taps, so a double tap triggers
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.setting.AboutUsActivity> implements Unbinder {
    /**
     * Set to null by unbind and then used as the already-cleared marker.
     */
    private T target;

    View rlFunctionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise fail on the nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.phoneRl = null;
      target.userRl = null;
      target.jinshouRl = null;
      target.managerRl = null;
      target.weibo = null;
      target.telephone = null;
      target.email = null;
      target.netLoadPic = null;
      target.versionRl = null;
      target.rl_check_version = null;
      target.tvVersion = null;
      // The anonymous listener captures target, so it is removed before the field is nulled;
      // otherwise the view would still keep the activity reachable after unbinding.
      rlFunctionView.setOnClickListener(null);
      target.rlFunction = null;
    }
  }
}
