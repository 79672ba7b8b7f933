/*
 * Fills the two text fields of ExpressNumAdapter's row holder from a source by resource id, and
 * returns an unbinder that sets them back to null. Both lookups are required, so a missing id
 * stops binding with an error that names the field. The unbinder works once and throws if it is
 * called again.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ExpressNumAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.adapter.ExpressNumAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_expressname, "field 'tvExpressname'");
    target.tvExpressname = finder.castView(view, R.id.tv_expressname, "field 'tvExpressname'");
    view = finder.findRequiredView(source, R.id.tv_expressnum, "field 'tvExpressnum'");
    target.tvExpressnum = finder.castView(view, R.id.tv_expressnum, "field 'tvExpressnum'");
    return unbinder;
  }

  /**
   * An overridable hook that builds the unbinder which holds the target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.adapter.ExpressNumAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder, and the null check above then rejects a repeat
      // call.
      target = null;
    }

    protected void unbind(T target) {
      target.tvExpressname = null;
      target.tvExpressnum = null;
    }
  }
}
