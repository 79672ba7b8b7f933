/*
 * Binds SelectMoreDialog's action bar, list and loading frame to the views with ids action_bar,
 * express_rv and express_fv, and clears them again on unbind. bind fills the target's fields one
 * required view at a time, then returns an InnerUnbinder holding that target so the same three
 * fields can be nulled later.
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

public class SelectMoreDialog$$ViewBinder<T extends com.renrolix.sell.ui.dialog.SelectMoreDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id stops binding with an error naming the field, so the dialog's layout must
    // contain all three.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.express_rv, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.express_rv, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
    target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.dialog.SelectMoreDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears the fields; target is nulled afterwards, so any later call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls exactly the fields bind assigned.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.expressFv = null;
    }
  }
}
