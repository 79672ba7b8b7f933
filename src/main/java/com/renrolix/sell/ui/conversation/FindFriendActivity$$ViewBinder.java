/*
 * Extends the base list screen's binder for FindFriendActivity. It first lets the base bind its
 * own fields, then binds eight required views of the search screen. Its unbinder extends the base
 * unbinder: it clears the base fields first, then these eight. The createUnbinder override makes
 * the base bind build this subclass's unbinder, and the cast on the returned value relies on that.
 */
package com.renrolix.sell.ui.conversation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class FindFriendActivity$$ViewBinder<T extends FindFriendActivity> extends RefreshListActivity2$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The base bind calls the overridden createUnbinder, so it returns this class's InnerUnbinder;
    // without that override the cast would throw ClassCastException.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each findRequiredView throws IllegalStateException if the id is absent from the layout, so a
    // layout change that drops a view fails here at bind time.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.<EditText>castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.clear_btn, "field 'clearBtn'");
    target.clearBtn = finder.<ImageView>castView(view, R.id.clear_btn, "field 'clearBtn'");
    view = finder.findRequiredView(source, R.id.search_btn, "field 'searchBtn'");
    target.searchBtn = finder.<ImageView>castView(view, R.id.search_btn, "field 'searchBtn'");
    view = finder.findRequiredView(source, R.id.no_search_ll, "field 'noSearchLl'");
    target.noSearchLl = finder.<LinearLayout>castView(view, R.id.no_search_ll, "field 'noSearchLl'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.<LoadingFrameView>castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.<PtrFrameLayout>castView(view, R.id.refresh_view, "field 'refreshView'");
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FindFriendActivity> extends RefreshListActivity2$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      target.searchEt = null;
      target.clearBtn = null;
      target.searchBtn = null;
      target.noSearchLl = null;
      target.loadingFv = null;
      target.recyclerView = null;
      target.refreshView = null;
    }
  }
}
