/*
 * Wires the three views of an EvaluateClassifyDialog layout into the dialog's fields and returns
 * an Unbinder that clears them again. bind looks each view up by id in the source, casts it to the
 * field's type and assigns it. The matching InnerUnbinder later sets the same three fields back to
 * null.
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

public class EvaluateClassifyDialog$$ViewBinder<T extends EvaluateClassifyDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source; the quoted field name serves
    // only as text for that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_rv, "field 'expressRv'");
    target.expressRv = finder.castView(view, R.id.express_rv, "field 'expressRv'");
    view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
    target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EvaluateClassifyDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call on the same instance throws, because target is nulled after the first.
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
