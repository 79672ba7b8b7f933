/*
 * Binds the seven views of RefundGoodsOrMoneyActivity from its layout into the activity's fields,
 * and every lookup is required. The search field and the cancel view both get debouncing click
 * listeners that call the same target.onClick(View), passing the tapped view so the activity can
 * tell them apart by id. The returned unbinder remembers those two views so it can remove their
 * listeners, nulls every bound field, and throws if unbind is called a second time.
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

public class RefundGoodsOrMoneyActivity$$ViewBinder<T extends RefundGoodsOrMoneyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The description names both the field and the click method, so a failure message covers both
    // bindings.
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    unbinder.editSearchView = view;
    // p0 is the tapped view, passed on so onClick can tell edit_search and cancel_search apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onClick'");
    target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
    unbinder.cancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RefundGoodsOrMoneyActivity> implements Unbinder {
    private T target;

    /**
     * These two views are kept separately because the target's fields are nulled during unbind
     * while their listeners still need removing.
     */
    View editSearchView;

    View cancelSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks this unbinder as used, which the null check above relies on.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      // Each listener is removed before its field is nulled, so no click path into the activity
      // remains.
      editSearchView.setOnClickListener(null);
      target.editSearch = null;
      cancelSearchView.setOnClickListener(null);
      target.cancelSearch = null;
      target.orderManageRecycler = null;
      target.refreshView = null;
      target.loadingFv = null;
      target.tvZhegaiwu = null;
      target.activityLinear = null;
    }
  }
}
