/*
 * Binds the timing dialog's two buttons and five wheels to its fields and sends clicks on both
 * buttons to onViewClicked. bind keeps the two button views in the returned unbinder so that
 * unbind can detach their click listeners as well as null the seven fields. unbind may run once; a
 * second call throws IllegalStateException.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.wheel.WheelView;

public class SelectTimingDialog$$ViewBinder<T extends SelectTimingDialog>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The raw view is saved on the unbinder because the target's field is nulled on unbind, while
    // the listener still has to be removed from the view itself.
    unbinder.tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wheels get no listeners here; the dialog adds its own scroll listeners in init.
    view = finder.findRequiredView(source, R.id.wv_year, "field 'wvYear'");
    target.wvYear = finder.castView(view, R.id.wv_year, "field 'wvYear'");
    view = finder.findRequiredView(source, R.id.wv_month, "field 'wvMonth'");
    target.wvMonth = finder.castView(view, R.id.wv_month, "field 'wvMonth'");
    view = finder.findRequiredView(source, R.id.wv_day, "field 'wvDay'");
    target.wvDay = finder.castView(view, R.id.wv_day, "field 'wvDay'");
    view = finder.findRequiredView(source, R.id.wv_when, "field 'wvWhen'");
    target.wvWhen = finder.castView(view, R.id.wv_when, "field 'wvWhen'");
    view = finder.findRequiredView(source, R.id.wv_min, "field 'wvMin'");
    target.wvMin = finder.castView(view, R.id.wv_min, "field 'wvMin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Extends the plain unbinder with the two button views whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends SelectTimingDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each button's listener, which holds the target, is removed before that button's field is
      // cleared.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.wvYear = null;
      target.wvMonth = null;
      target.wvDay = null;
      target.wvWhen = null;
      target.wvMin = null;
    }
  }
}
