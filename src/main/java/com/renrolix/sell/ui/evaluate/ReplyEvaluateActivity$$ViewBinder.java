/*
 * Binds the three view fields of ReplyEvaluateActivity and routes taps on the tv_reply view to the
 * activity's onClick method. The listener is a DebouncingOnClickListener, which ignores further
 * taps that arrive right after one is handled, so a fast double tap sends one reply. The unbinder
 * keeps the clicked view so it can remove that listener later, and it nulls the fields.
 */
package com.renrolix.sell.ui.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ReplyEvaluateActivity$$ViewBinder<T extends com.renrolix.sell.ui.evaluate.ReplyEvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_reply, "field 'tvReply' and method 'onClick'");
    target.tvReply = finder.castView(view, R.id.tv_reply, "field 'tvReply'");
    // The view is kept in the unbinder so unbind can detach the listener even after target.tvReply
    // has been set to null.
    unbinder.view2131756253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.evaluate.ReplyEvaluateActivity> implements Unbinder {
    private T target;

    View view2131756253;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etContent = null;
      // The listener is removed so the view no longer calls into the activity after unbind.
      view2131756253.setOnClickListener(null);
      target.tvReply = null;
    }
  }
}
