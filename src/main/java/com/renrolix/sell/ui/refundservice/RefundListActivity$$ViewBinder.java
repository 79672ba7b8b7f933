/*
 * Connects the refund list screen's fields to views found by resource id, and routes clicks on the
 * search field and the cancel-search button to the activity's onClick. bind() fills every field
 * and records the two clickable views on an InnerUnbinder, which it returns. A later unbind()
 * removes those two listeners and nulls every field, and it may be called only once.
 */
package com.renrolix.sell.ui.refundservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RefundListActivity$$ViewBinder<T extends RefundListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Butter Knife's findRequiredView throws when no view has this id, and the quoted text names
    // the field in that error, so a layout missing any of these ids fails here at bind time.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // The view is kept here as well because unbind nulls target.editSearch before it could be used
    // to remove the listener.
    unbinder.editSearchView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both clickable views call the same onClick, which tells them apart by view id.
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    unbinder.cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_manage_recycler, "field 'orderManageRecycler'");
    target.orderManageRecycler = finder.castView(view, R.id.order_manage_recycler, "field 'orderManageRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    target.tvZhegaiwu = finder.castView(view, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    view = finder.findRequiredView(source, R.id.activity_linear, "field 'activityLinear'");
    target.activityLinear = finder.castView(view, R.id.activity_linear, "field 'activityLinear'");
    view = finder.findRequiredView(source, R.id.textview_importantword, "field 'textviewImportantword'");
    target.textviewImportantword = finder.castView(view, R.id.textview_importantword, "field 'textviewImportantword'");
    view = finder.findRequiredView(source, R.id.search_choose, "field 'searchChoose'");
    target.searchChoose = finder.castView(view, R.id.search_choose, "field 'searchChoose'");
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundListActivity> implements Unbinder {
    private T target;

    /**
     * Saved in bind() only so unbind can clear the click listener.
     */
    View editSearchView;

    View cancelSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a second call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      // The listener is cleared through the saved view because the matching target field is nulled
      // in this same method.
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      cancelSearchView.setOnClickListener(null);
      target.cancelSearch = null;
      target.orderManageRecycler = null;
      target.refreshView = null;
      target.loadingFv = null;
      target.tvZhegaiwu = null;
      target.activityLinear = null;
      target.textviewImportantword = null;
      target.searchChoose = null;
      target.linearSearch = null;
    }
  }
}
