/*
 * Fills SearchView's twelve @BindView fields by id from source and returns an Unbinder that nulls
 * the same twelve fields. Every lookup uses findRequiredView, so a layout missing any of these ids
 * fails during bind with the field name in the message. castView converts each view to its field's
 * type. SearchView.init calls ButterKnife.bind right after inflating search_view_layout, so these
 * fields are set before init uses them.
 */
package com.renrolix.sell.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchView$$ViewBinder<T extends SearchView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fields are assigned one after another; if a lookup throws partway, the fields assigned
    // before it stay set.
    view = finder.findRequiredView(source, R.id.recyclerview1, "field 'recyclerview1'");
    target.recyclerview1 = finder.castView(view, R.id.recyclerview1, "field 'recyclerview1'");
    view = finder.findRequiredView(source, R.id.refresh_view1, "field 'refreshView1'");
    target.refreshView1 = finder.castView(view, R.id.refresh_view1, "field 'refreshView1'");
    view = finder.findRequiredView(source, R.id.loading_fv1, "field 'loadingFv1'");
    target.loadingFv1 = finder.castView(view, R.id.loading_fv1, "field 'loadingFv1'");
    view = finder.findRequiredView(source, R.id.textview_type, "field 'textviewType'");
    target.textviewType = finder.castView(view, R.id.textview_type, "field 'textviewType'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    // The second list, its refresh frame and its loading frame use ids parallel to the first group
    // of three.
    view = finder.findRequiredView(source, R.id.recyclerview2, "field 'recyclerview2'");
    target.recyclerview2 = finder.castView(view, R.id.recyclerview2, "field 'recyclerview2'");
    view = finder.findRequiredView(source, R.id.refresh_view2, "field 'refreshView2'");
    target.refreshView2 = finder.castView(view, R.id.refresh_view2, "field 'refreshView2'");
    view = finder.findRequiredView(source, R.id.loading_fv2, "field 'loadingFv2'");
    target.loadingFv2 = finder.castView(view, R.id.loading_fv2, "field 'loadingFv2'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    target.tvZhegaiwu = finder.castView(view, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    view = finder.findRequiredView(source, R.id.linear_search_view, "field 'linearSearchView'");
    target.linearSearchView = finder.castView(view, R.id.linear_search_view, "field 'linearSearchView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is cleared after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the twelve fields that bind assigned, so SearchView no longer holds
     * references to those views.
     */
    protected void unbind(T target) {
      target.recyclerview1 = null;
      target.refreshView1 = null;
      target.loadingFv1 = null;
      target.textviewType = null;
      target.editSearch = null;
      target.cancelSearch = null;
      target.linearSearch = null;
      target.recyclerview2 = null;
      target.refreshView2 = null;
      target.loadingFv2 = null;
      target.tvZhegaiwu = null;
      target.linearSearchView = null;
    }
  }
}
