/*
 * Binds the seven views of the basic-data screen (one action bar and six menu views) from the
 * layout onto the fragment's fields. It returns an unbinder that nulls the same seven fields once.
 * bind and the unbinder's field list must stay in step: a field added to one but not the other is
 * either never set or never cleared.
 */
package com.renrolix.sell.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.MenuView;

public class ERPBasicDataFragment$$ViewBinder<T extends ERPBasicDataFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so it can be returned once all seven lookups succeed; if any required view is
    // missing, findRequiredView fails and no unbinder is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a view by id and casts it to the field's declared type, using the quoted
    // field name in the error message if either step fails.
    view = finder.findRequiredView(source, R.id.menu_good_data, "field 'menuGoodData'");
    target.menuGoodData = finder.castView(view, R.id.menu_good_data, "field 'menuGoodData'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.menu_account, "field 'menuAccount'");
    target.menuAccount = finder.castView(view, R.id.menu_account, "field 'menuAccount'");
    view = finder.findRequiredView(source, R.id.menu_store_manage, "field 'menuStoreManage'");
    target.menuStoreManage = finder.castView(view, R.id.menu_store_manage, "field 'menuStoreManage'");
    view = finder.findRequiredView(source, R.id.menu_qichu, "field 'menuQichu'");
    target.menuQichu = finder.castView(view, R.id.menu_qichu, "field 'menuQichu'");
    view = finder.findRequiredView(source, R.id.menu_person_accessable, "field 'menuPersonAccessable'");
    target.menuPersonAccessable = finder.castView(view, R.id.menu_person_accessable, "field 'menuPersonAccessable'");
    view = finder.findRequiredView(source, R.id.menu_system_set, "field 'menuSystemSet'");
    target.menuSystemSet = finder.castView(view, R.id.menu_system_set, "field 'menuSystemSet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ERPBasicDataFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The final unbind guards against double calls, then delegates to the overridable unbind(T)
      // and drops the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same seven fields bind assigned, so the fragment no longer holds views after its
     * layout is gone.
     */
    protected void unbind(T target) {
      target.menuGoodData = null;
      target.actionBar = null;
      target.menuAccount = null;
      target.menuStoreManage = null;
      target.menuQichu = null;
      target.menuPersonAccessable = null;
      target.menuSystemSet = null;
    }
  }
}
