/*
 * Connects BeginSearchDialog's annotated fields and click handler to views found in the dialog's
 * layout. bind fills eight fields. For four of them (the type selector, the search box, the cancel
 * button and tv_zhegaiwu) it also sets a debouncing click listener that forwards to
 * target.onClick, and it keeps those views in the unbinder. unbind removes those four listeners
 * and sets all eight fields to null.
 */
package com.renrolix.sell.ui.erp.begin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class BeginSearchDialog$$ViewBinder<T extends BeginSearchDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the onClick method, so an error for a missing view
    // reports both uses.
    view = finder.findRequiredView(source, R.id.textview_type, "field 'textviewType' and method 'onClick'");
    target.textviewType = finder.castView(view, R.id.textview_type, "field 'textviewType'");
    // The view is kept here so that unbind can still remove its listener after target.textviewType
    // has been set to null.
    unbinder.textviewTypeView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread message, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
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
    // The next four views have no click handler, so only their fields are set and the unbinder
    // keeps no reference to them.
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
    // The caller must keep this returned object in order to unbind later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BeginSearchDialog> implements Unbinder {
    private T target;

    /**
     * These four views are held here and not read back from the target, because unbind clears the
     * target's fields.
     */
    View textviewTypeView;

    View editSearchView;

    View cancelSearchView;

    View tvZhegaiwuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated call throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed before its field is cleared, so a late click cannot reach the
      // dialog after unbinding.
      textviewTypeView.setOnClickListener(null);
      target.textviewType = null;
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
    }
  }
}
