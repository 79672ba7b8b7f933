/*
 * Binds CheckInfoActivity's view fields to the views found by id in the given source, and routes
 * clicks on the code-request text and the check image to the activity's onClick. It returns an
 * unbinder that remembers those two clickable views, so it can later detach their listeners and
 * null every bound field. Unbinding works exactly once, and only after bind has returned.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class CheckInfoActivity$$ViewBinder<T extends CheckInfoActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call requires its id to exist in source, and the quoted text names the
   * field in the failure. Fields are assigned in layout-id order, and a missing view stops binding
   * partway.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    // This description names both the field and the method because the same view also gets the
    // click listener below.
    view = finder.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
    target.tvGetVerificationCode = finder.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'");
    // Keeps the raw view in the unbinder so its listener can still be removed after the target's
    // field has been nulled.
    unbinder.tvGetVerificationCodeView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, then
    // forwards the view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_verification_code, "field 'linearVerificationCode'");
    target.linearVerificationCode = finder.castView(view, R.id.linear_verification_code, "field 'linearVerificationCode'");
    view = finder.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onClick'");
    target.imgCheck = finder.castView(view, R.id.img_check, "field 'imgCheck'");
    unbinder.imgCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so that a subclass of this binder can supply its own unbinder holding extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CheckInfoActivity> implements Unbinder {
    private T target;

    View tvGetVerificationCodeView;

    View imgCheckView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The listeners are cleared through the stored views rather than the target fields, which are
     * nulled alongside them.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.tvInfo = null;
      target.etVerificationCode = null;
      tvGetVerificationCodeView.setOnClickListener(null);
      target.tvGetVerificationCode = null;
      target.linearVerificationCode = null;
      imgCheckView.setOnClickListener(null);
      target.imgCheck = null;
    }
  }
}
