/*
 * Binds the views of EditRefundMessegeActivity from its layout into the activity's fields and
 * sends taps on the publish view to the activity's onClick(). Every lookup is required, so bind
 * must run after the layout is set. The returned unbinder keeps the publish view so it can later
 * detach that listener and null every bound field, and it can be used only once.
 */
package com.renrolix.sell.ui.refundservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class EditRefundMessegeActivity$$ViewBinder<T extends EditRefundMessegeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.et_messeges, "field 'etMesseges'");
    target.etMesseges = finder.castView(view, R.id.et_messeges, "field 'etMesseges'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = finder.castView(view, R.id.tv_publish, "field 'tvPublish'");
    unbinder.tvPublishView = view;
    // A debouncing listener is used, so quick repeated taps on the publish view are collapsed
    // rather than each calling target.onClick().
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

  protected static class InnerUnbinder<T extends EditRefundMessegeActivity> implements Unbinder {
    private T target;

    View tvPublishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws, so each unbinder works only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.etMesseges = null;
      // The listener is cleared through the view saved at bind time, because target.tvPublish is
      // nulled on the next line.
      tvPublishView.setOnClickListener(null);
      target.tvPublish = null;
    }
  }
}
