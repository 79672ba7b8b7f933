/*
 * Binds the five views of a GroupPurchaseListActivity by resource id and returns an unbinder that
 * later clears them. For each view, bind looks the id up in the source, casts the view to the
 * field's type and assigns it to the target. The returned InnerUnbinder keeps the target until its
 * first unbind call. That call nulls the same five fields and then drops the target, so a second
 * call throws.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GroupPurchaseListActivity$$ViewBinder<T extends GroupPurchaseListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, with the quoted field description, when the id is missing from the
    // source, so binding stops at the first absent view.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = (OptionView) finder.castView(view, R.id.options, "field 'options'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * A subclass can override this to supply its own InnerUnbinder subclass with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupPurchaseListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this guard turns any repeated unbind into
      // an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, leaving the target with no references to the
     * views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.options = null;
      target.recyclerview = null;
      target.refresh = null;
      target.loadingFv = null;
    }
  }
}
