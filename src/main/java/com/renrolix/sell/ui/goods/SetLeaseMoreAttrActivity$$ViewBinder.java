/*
 * Looks up each of ten views of SetLeaseMoreAttrActivity by resource id in the given source and
 * stores it in the matching field of the target. It then returns an unbinder that clears those
 * same fields. bind and InnerUnbinder.unbind cover the same ten fields, so a field added to one
 * must be added to the other.
 */
package com.renrolix.sell.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class SetLeaseMoreAttrActivity$$ViewBinder<T extends SetLeaseMoreAttrActivity> implements
    ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it can be returned once every field has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent, so a layout without any of these ids fails
    // here. The quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The id check_sku fills the field checkLeasePrice, so the error text names the field rather
    // than the id.
    view = finder.findRequiredView(source, R.id.check_sku, "field 'checkLeasePrice'");
    target.checkLeasePrice = finder.castView(view, R.id.check_sku, "field 'checkLeasePrice'");
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'relativeSku'");
    target.relativeSku = finder.castView(view, R.id.relative_sku, "field 'relativeSku'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_new_price, "field 'etNewPrice'");
    target.etNewPrice = finder.castView(view, R.id.et_new_price, "field 'etNewPrice'");
    view = finder.findRequiredView(source, R.id.rl_new_price, "field 'rlNewPrice'");
    target.rlNewPrice = finder.castView(view, R.id.rl_new_price, "field 'rlNewPrice'");
    view = finder.findRequiredView(source, R.id.check_price, "field 'checkPrice'");
    target.checkPrice = finder.castView(view, R.id.check_price, "field 'checkPrice'");
    view = finder.findRequiredView(source, R.id.relative_price, "field 'relativePrice'");
    target.relativePrice = finder.castView(view, R.id.relative_price, "field 'relativePrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rlPrice'");
    target.rlPrice = finder.castView(view, R.id.rl_price, "field 'rlPrice'");
    return unbinder;
  }

  /**
   * Kept as a separate protected method so a subclass can return its own InnerUnbinder that also
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SetLeaseMoreAttrActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every bound field back to null so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.checkLeasePrice = null;
      target.relativeSku = null;
      target.recyclerView = null;
      target.etNewPrice = null;
      target.rlNewPrice = null;
      target.checkPrice = null;
      target.relativePrice = null;
      target.etPrice = null;
      target.rlPrice = null;
    }
  }
}
