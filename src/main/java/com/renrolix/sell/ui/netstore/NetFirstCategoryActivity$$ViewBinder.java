/*
 * Connects the activity's view fields to views in its layout. bind looks up each required view by
 * resource id through the Finder, casts it to the field's type, assigns it, and returns an
 * InnerUnbinder that holds the activity. Calling unbind on that object nulls the same six fields
 * and drops its target reference. A second unbind call therefore throws IllegalStateException.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class NetFirstCategoryActivity$$ViewBinder<T extends NetFirstCategoryActivity>
    implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails the whole bind when the id is absent from source. The quoted field
    // description is only used in the error it reports.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.category_parent_tv, "field 'categoryParentTv'");
    target.categoryParentTv = finder.castView(view, R.id.category_parent_tv, "field 'categoryParentTv'");
    view = finder.findRequiredView(source, R.id.category_parent, "field 'categoryParent'");
    target.categoryParent = finder.castView(view, R.id.category_parent, "field 'categoryParent'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.category_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.category_sort, "field 'categorySort'");
    target.categorySort = finder.castView(view, R.id.category_sort, "field 'categorySort'");
    view = finder.findRequiredView(source, R.id.commit_code_btn, "field 'commitCodeBtn'");
    target.commitCodeBtn = finder.castView(view, R.id.commit_code_btn, "field 'commitCodeBtn'");
    return unbinder;
  }

  /**
   * Overriding this hook lets a subclass binder return an InnerUnbinder subclass whose unbind(T)
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NetFirstCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the already-unbound flag: it is nulled after clearing, so the check
      // above rejects any repeat call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigns; a view field added to bind must also be nulled here,
     * or the activity keeps a reference to it after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.categoryParentTv = null;
      target.categoryParent = null;
      target.categoryName = null;
      target.categorySort = null;
      target.commitCodeBtn = null;
    }
  }
}
