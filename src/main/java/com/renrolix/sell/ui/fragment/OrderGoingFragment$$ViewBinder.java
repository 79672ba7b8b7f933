/*
 * Connects an OrderGoingFragment to its layout by finding the child-fragment container and the
 * option bar by id, casting each to its field's type and storing it on the target; the returned
 * unbinder nulls both fields.
 */
package com.renrolix.sell.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.SmallOptionView;

public class OrderGoingFragment$$ViewBinder<T extends OrderGoingFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.framelayout_fragments, "field 'framelayoutFragments'");
    target.framelayoutFragments = finder.castView(view, R.id.framelayout_fragments, "field 'framelayoutFragments'");
    view = finder.findRequiredView(source, R.id.small_options1, "field 'smallOptions'");
    // The option bar field is bound from the id small_options1, whose name differs from the
    // field's.
    target.smallOptions = finder.castView(view, R.id.small_options1, "field 'smallOptions'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderGoingFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first call has already dropped the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.framelayoutFragments = null;
      target.smallOptions = null;
    }
  }
}
