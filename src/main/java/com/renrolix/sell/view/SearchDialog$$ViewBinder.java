/*
 * Binds the dialog's views by id into its fields and sends clicks on four of them to the one
 * target.onClick, then returns an unbinder that later removes those listeners and nulls every
 * bound field. bind() fills the target and records each clickable view in the InnerUnbinder as it
 * goes. The unbinder keeps only what it needs to undo the work, and it can be used once.
 */
package com.renrolix.sell.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Fields are assigned straight onto the target, so the matching SearchDialog fields must be
 * visible from this package, not private.
 */
public class SearchDialog$$ViewBinder<T extends SearchDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each clickable view can be stored in it as soon as it is
    // found. Subclasses can supply their own through createUnbinder.
    SearchDialog$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this field and method name when the layout has no such id, so
    // every id listed here must exist in the dialog layout.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    // Each click is wrapped in a debouncing listener and forwarded to the single onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    unbinder.cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are only assigned; the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu, "field 'tvZhegaiwu' and method 'onClick'");
    target.tvZhegaiwu = finder.castView(view, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    unbinder.tvZhegaiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_type, "field 'textviewType' and method 'onClick'");
    target.textviewType = finder.castView(view, R.id.textview_type, "field 'textviewType'");
    unbinder.textviewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs. The four View fields exist only so their click listeners
   * can be removed.
   */
  protected static class InnerUnbinder<T extends SearchDialog> implements Unbinder {
    private T target;

    View editSearchView;

    View cancelSearchView;

    View tvZhegaiwuView;

    View textviewTypeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listener removal and field nulling are done together here, so an override replaces both.
     */
    protected void unbind(T target) {
      editSearchView.setOnClickListener(null);
      target.editSearch = null;

      cancelSearchView.setOnClickListener(null);
      target.cancelSearch = null;
      target.linearSearch = null;
      target.recyclerview = null;
      target.refreshView = null;
      target.loadingFv = null;
      tvZhegaiwuView.setOnClickListener(null);
      target.tvZhegaiwu = null;
      textviewTypeView.setOnClickListener(null);
      target.textviewType = null;
    }
  }
}
