/*
 * Looks up each of the activity's views by resource id, casts it and stores it in the matching
 * activity field, and routes clicks on the select-all checkbox and the confirm text to the
 * activity's single onViewClicked handler. bind returns an InnerUnbinder that remembers the two
 * clickable views. Calling unbind on it removes their listeners and clears every field it set. A
 * second unbind throws, so the bindings can be cleared only once.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectGoodsActivity$$ViewBinder<T extends com.renrolix.sell.ui.channelpurchase.reward.SelectGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses of that id.
    view = finder.findRequiredView(source, R.id.id_cb_select_parent, "field 'idCbSelectParent' and method 'onViewClicked'");
    target.idCbSelectParent = (CheckBox) finder.castView(view, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    unbinder.idCbSelectParentView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before its posted
    // reset runs, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = (TextView) finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rlSelectContent'");
    target.rlSelectContent = (RelativeLayout) finder.castView(view, R.id.rl_select_content, "field 'rlSelectContent'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity and the raw clickable views so that unbinding can detach them later.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.channelpurchase.reward.SelectGoodsActivity> implements Unbinder {
    private T target;

    /**
     * The raw view is kept here so that its listener can still be removed after the activity's
     * typed field has been nulled.
     */
    View idCbSelectParentView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first run, so this check turns any repeated unbind into an
      // exception instead of a silent second clear.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.refreshView = null;
      // Each listener is removed together with its field, so the view no longer holds a callback
      // that reaches the activity.
      idCbSelectParentView.setOnClickListener(null);
      target.idCbSelectParent = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.rlSelectContent = null;
      target.loadingFv = null;
    }
  }
}
