/*
 * Binds the seven view fields of EvaluateListActivity from a layout source and sets them back to
 * null on unbind. bind looks up each required view by id, casts it to the field's type and assigns
 * it. It returns an InnerUnbinder, which is the one object that can later clear those same fields.
 */
package com.renrolix.sell.ui.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class EvaluateListActivity$$ViewBinder<T extends com.renrolix.sell.ui.evaluate.EvaluateListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned at the end, so the caller always gets the handle
    // that can undo these assignments.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from source. The quoted field name is only used
    // in that error message.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView casts the found view to the declared type of actionBar. A layout whose view has a
    // different type fails here.
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.et_et1, "field 'etEt1'");
    target.etEt1 = finder.castView(view, R.id.et_et1, "field 'etEt1'");
    view = finder.findRequiredView(source, R.id.tv_send_content, "field 'tvSendContent'");
    target.tvSendContent = finder.castView(view, R.id.tv_send_content, "field 'tvSendContent'");
    view = finder.findRequiredView(source, R.id.ll_evaluate, "field 'llEvaluate'");
    target.llEvaluate = finder.castView(view, R.id.ll_evaluate, "field 'llEvaluate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound activity until unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.evaluate.EvaluateListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference makes a repeat call hit the check above and releases the activity.
      target = null;
    }

    /**
     * Nulls the same seven fields that bind assigned. A field added to bind must also be cleared
     * here, or it will keep its view after unbind.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.loadingFv = null;
      target.swipeRefreshLayout = null;
      target.etEt1 = null;
      target.tvSendContent = null;
      target.llEvaluate = null;
    }
  }
}
