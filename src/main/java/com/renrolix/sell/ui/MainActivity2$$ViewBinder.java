/*
 * Fills and later clears the five TabSpec fields of a MainActivity2 for Butter Knife. bind looks
 * up each view by id, casts it to TabSpec and stores it on the target, then returns an unbinder
 * that holds that target. Calling unbind on it nulls the same five fields.
 */
package com.renrolix.sell.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.TabSpec;

/**
 * Binds the four bottom tabs of MainActivity2 from activity_main2.
 */
public class MainActivity2$$ViewBinder<T extends MainActivity2> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view is not a TabSpec. The quoted field name appears in those messages.
    view = finder.findRequiredView(source, R.id.tab_data, "field 'tabData'");
    target.tabData = (TabSpec) finder.castView(view, R.id.tab_data, "field 'tabData'");
    view = finder.findRequiredView(source, R.id.tab_store, "field 'tabStore'");
    target.tabStore = (TabSpec) finder.castView(view, R.id.tab_store, "field 'tabStore'");
    view = finder.findRequiredView(source, R.id.tab_notification, "field 'tabNotification'");
    target.tabNotification = (TabSpec) finder.castView(view, R.id.tab_notification, "field 'tabNotification'");
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'tabMine'");
    target.tabMine = (TabSpec) finder.castView(view, R.id.tab_mine, "field 'tabMine'");
    view = finder.findRequiredView(source, R.id.tab_erp, "field 'tabErp'");
    target.tabErp = (TabSpec) finder.castView(view, R.id.tab_erp, "field 'tabErp'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainActivity2> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same fields that bind filled, so the activity no longer holds the views.
     */
    protected void unbind(T target) {
      target.tabData = null;
      target.tabStore = null;
      target.tabNotification = null;
      target.tabMine = null;
      target.tabErp = null;
    }
  }
}
