/*
 * Wires AccountSetActivity's views from a source by resource id. bind looks up each required view
 * and casts it into the activity's field. For the three password rows it also attaches a debounced
 * click listener that forwards to the activity's onClick. It returns an InnerUnbinder holding
 * those three views, so a single later unbind can detach the listeners and null every bound field.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class AccountSetActivity$$ViewBinder<T extends AccountSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded on it as it is found, before the method
    // returns it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.set_password, "field 'setPassword' and method 'onClick'");
    target.setPassword = finder.castView(view, R.id.set_password, "field 'setPassword'");
    unbinder.setPasswordView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once; all three rows share the activity's single onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_password, "field 'modifyPassword' and method 'onClick'");
    target.modifyPassword = finder.castView(view, R.id.modify_password, "field 'modifyPassword'");
    unbinder.modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword' and method 'onClick'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    unbinder.forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The action bar and loading view get fields only, with no listener, so the unbinder keeps no
    // view for them.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AccountSetActivity> implements Unbinder {
    private T target;

    /**
     * Kept so unbind can still reach the view to clear its listener, since the matching field on
     * the target is nulled in the same pass.
     */
    View setPasswordView;

    View modifyPasswordView;

    View forgetPasswordView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second call fails instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      setPasswordView.setOnClickListener(null);
      target.setPassword = null;
      modifyPasswordView.setOnClickListener(null);
      target.modifyPassword = null;
      forgetPasswordView.setOnClickListener(null);
      target.forgetPassword = null;
      target.actionBar = null;
      target.netLoadPic = null;
    }
  }
}
