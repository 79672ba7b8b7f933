/*
 * Binds the views of a SearchStoreDialog to its fields and routes four of them to its onClick. It
 * returns an Unbinder that undoes this later. bind looks up each required view by id in source,
 * casts it to the field's type and stores it on target. For the clickable views it also keeps the
 * View on the InnerUnbinder so their listeners can be cleared. unbind works once: it clears those
 * listeners, nulls all twelve bound fields and then drops the target.
 */
package com.renrolix.sell.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchStoreDialog$$ViewBinder<T extends SearchStoreDialog> implements ViewBinder<T> {
  /**
   * The description strings are only used in Butter Knife's error when a required id is missing
   * from source or the view has the wrong type, so binding fails at once rather than leaving a
   * null field.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is protected so a subclass binder can return its own InnerUnbinder subclass
    // that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = (ClearEditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    // The raw View is kept so unbind can still remove the click listener after the target field
    // has been set to null.
    unbinder.editSearchView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset has run on
    // the main thread, so a quick double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = (TextView) finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    unbinder.cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener need nothing beyond their field being nulled, so the unbinder
    // keeps no reference to them.
    view = finder.findRequiredView(source, R.id.linear_search, "field 'linearSearch'");
    target.linearSearch = (LinearLayout) finder.castView(view, R.id.linear_search, "field 'linearSearch'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu, "field 'tvZhegaiwu' and method 'onClick'");
    target.tvZhegaiwu = (TextView) finder.castView(view, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    unbinder.tvZhegaiwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textview_type, "field 'textviewType' and method 'onClick'");
    target.textviewType = (TextView) finder.castView(view, R.id.textview_type, "field 'textviewType'");
    unbinder.textviewTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = (TextView) finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    target.idCbSelectParent = (CheckBox) finder.castView(view, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rlSelectContent'");
    target.rlSelectContent = (RelativeLayout) finder.castView(view, R.id.rl_select_content, "field 'rlSelectContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * bind sets all four View fields before it returns, so unbind can use them without null checks.
   */
  protected static class InnerUnbinder<T extends SearchStoreDialog> implements Unbinder {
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
      // target is set to null after the first call, so a second unbind throws instead of touching
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed before its field is nulled; otherwise the
     * fields are cleared in the order they were bound.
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
      target.tv_all = null;
      target.idCbSelectParent = null;
      target.tvOk = null;
      target.rlSelectContent = null;
    }
  }
}
