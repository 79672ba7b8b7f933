/*
 * Attaches FeedBackActivity's three view fields to views looked up by id in the given source, and
 * returns an unbinder that sets them back to null. A missing id, or a view of the wrong type,
 * makes the lookup or cast throw with the quoted field name. The unbinder works once; a second
 * unbind throws IllegalStateException because the target has already been dropped.
 */
package com.renrolix.sell.ui.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_feekback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feekback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the activity and marks the unbinder as spent.
      target = null;
    }

    protected void unbind(T target) {
      target.etFeedback = null;
      target.etPhone = null;
      target.actionBar = null;
    }
  }
}
