/*
 * Binds the three views that AddPlanActivity uses and clears them again later. bind looks up each
 * required view by id in source, casts it and stores it in the target's field. It then returns an
 * unbinder that holds the target.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddPlanActivity$$ViewBinder<T extends AddPlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that it can be returned holding the same target whose fields
    // are assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.cotainer_view, "field 'cotainerView'");
    target.cotainerView = finder.castView(view, R.id.cotainer_view, "field 'cotainerView'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AddPlanActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // An unbinder can be used only once: target is nulled after the first call, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Runs before the target reference is dropped; subclasses can override it to clear more
     * fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.cotainerView = null;
      target.tvAdd = null;
    }
  }
}
