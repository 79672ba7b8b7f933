/*
 * Looks up eight views of a SetMoreAttr screen by resource id, stores them in its fields, and
 * later clears them again. bind fetches each view with findRequiredView, casts it to the field's
 * type with castView, and returns an InnerUnbinder that keeps the target until unbind nulls the
 * same eight fields.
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

public class SetMoreAttr$$ViewBinder<T extends SetMoreAttr> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Every id is required, and the quoted field description is what the Finder reports if the
    // view is absent or has the wrong type, so the layout must contain all eight ids.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.check_sku, "field 'checkSku'");
    target.checkSku = finder.castView(view, R.id.check_sku, "field 'checkSku'");
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'relativeSku'");
    target.relativeSku = finder.castView(view, R.id.relative_sku, "field 'relativeSku'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_new_price, "field 'etNewPrice'");
    target.etNewPrice = finder.castView(view, R.id.et_new_price, "field 'etNewPrice'");
    view = finder.findRequiredView(source, R.id.rl_new_price, "field 'rlNewPrice'");
    target.rlNewPrice = finder.castView(view, R.id.rl_new_price, "field 'rlNewPrice'");
    view = finder.findRequiredView(source, R.id.et_old_price, "field 'etOldPrice'");
    target.etOldPrice = finder.castView(view, R.id.et_old_price, "field 'etOldPrice'");
    view = finder.findRequiredView(source, R.id.rl_old_price, "field 'rlOldPrice'");
    target.rlOldPrice = finder.castView(view, R.id.rl_old_price, "field 'rlOldPrice'");
    return unbinder;
  }

  /**
   * Kept as an overridable hook, so a subclass binder can return an unbinder that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SetMoreAttr> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind set, which releases the view references held by the
     * activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.checkSku = null;
      target.relativeSku = null;
      target.recyclerView = null;
      target.etNewPrice = null;
      target.rlNewPrice = null;
      target.etOldPrice = null;
      target.rlOldPrice = null;
    }
  }
}
