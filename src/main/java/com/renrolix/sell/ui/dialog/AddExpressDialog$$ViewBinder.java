/*
 * Copies the three views the dialog needs from its layout into the dialog's fields and returns an
 * unbinder that sets them back to null. bind looks up each id as a required view and casts it to
 * the field's type. createUnbinder is the hook that builds the returned unbinder.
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

public class AddExpressDialog$$ViewBinder<T extends AddExpressDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and keeps the target until its first unbind call.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_rv, "field 'expressRv'");
    target.expressRv = finder.castView(view, R.id.express_rv, "field 'expressRv'");
    view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
    target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AddExpressDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a second call ends up here and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      target = null;
    }

    /**
     * unbind() calls this once and then drops the target; a subclass can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.expressRv = null;
      target.expressFv = null;
    }
  }
}
