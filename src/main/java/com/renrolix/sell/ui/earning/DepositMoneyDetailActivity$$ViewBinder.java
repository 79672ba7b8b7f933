/*
 * Binds the views of a DepositMoneyDetailActivity: bind looks up each required view by id through
 * the Finder, casts it to the type of the field it fills, and assigns it to that field. It then
 * returns an InnerUnbinder that holds the same target. Calling unbind once sets every bound field
 * back to null, and a second call throws.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class DepositMoneyDetailActivity$$ViewBinder<T extends DepositMoneyDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the same target whose fields are assigned
    // below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field description is used in the error message if the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.rl_3, "field 'rl3'");
    target.rl3 = finder.castView(view, R.id.rl_3, "field 'rl3'");
    view = finder.findRequiredView(source, R.id.rl_1, "field 'rl1'");
    target.rl1 = finder.castView(view, R.id.rl_1, "field 'rl1'");
    view = finder.findRequiredView(source, R.id.rl_2, "field 'rl2'");
    target.rl2 = finder.castView(view, R.id.rl_2, "field 'rl2'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends DepositMoneyDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: null means unbind already ran, so a repeat call
      // fails instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared after the fields are nulled, so the unbinder no longer keeps a reference to the
      // activity.
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the views can be collected while the activity object
     * may still exist.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.rl3 = null;
      target.rl1 = null;
      target.rl2 = null;
      target.recyclerView = null;
    }
  }
}
