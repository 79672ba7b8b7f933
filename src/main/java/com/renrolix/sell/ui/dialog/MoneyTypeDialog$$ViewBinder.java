/*
 * Copies the three views a MoneyTypeDialog uses out of its inflated layout into the dialog's
 * package-visible fields, and returns an unbinder that clears them again. bind looks up each id
 * through the Finder, casts the view to the field's declared type and assigns it. The text
 * argument names the field for the error raised when a required view is missing. The unbinder
 * keeps the target until unbind, which nulls those fields and then its own reference.
 */
package com.renrolix.sell.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class MoneyTypeDialog$$ViewBinder<T extends MoneyTypeDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_rv, "field 'expressRv'");
    target.expressRv = finder.castView(view, R.id.express_rv, "field 'expressRv'");
    view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
    target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass can return an InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MoneyTypeDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target null and throws instead of running again; the reference
      // is dropped only after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.expressRv = null;
      target.expressFv = null;
    }
  }
}
