/*
 * Wires EnrollActivity's view fields through ButterKnife's Finder and attaches click listeners.
 * bind looks up each view by id from the source and casts it into the matching field on the
 * target. It gives six of those views a debounced listener that forwards to target.onViewClicked.
 * The returned InnerUnbinder keeps those six views so it can remove their listeners and null every
 * field later. unbind may run only once per bind; a second call throws IllegalStateException.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class EnrollActivity$$ViewBinder<T extends EnrollActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string in its error when the id is absent, so
    // every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_apps, "field 'tvApps' and method 'onViewClicked'");
    target.tvApps = finder.castView(view, R.id.tv_apps, "field 'tvApps'");
    // The unbinder keeps its own reference to the view, which is the only way it can reach the
    // listener after the target's fields are nulled.
    unbinder.tvAppsView = view;
    // ButterKnife's debouncing wrapper drops taps that arrive while an earlier tap is still being
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row layout and its label both forward to the same method, and onViewClicked tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.rl_apps, "field 'rlApps' and method 'onViewClicked'");
    target.rlApps = finder.castView(view, R.id.rl_apps, "field 'rlApps'");
    unbinder.rlAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods, "field 'tvGoods' and method 'onViewClicked'");
    target.tvGoods = finder.castView(view, R.id.tv_goods, "field 'tvGoods'");
    unbinder.tvGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods' and method 'onViewClicked'");
    target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
    unbinder.rlGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_other_apps, "field 'tvOtherApps' and method 'onViewClicked'");
    target.tvOtherApps = finder.castView(view, R.id.tv_other_apps, "field 'tvOtherApps'");
    unbinder.tvOtherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_other_apps, "field 'rlOtherApps' and method 'onViewClicked'");
    target.rlOtherApps = finder.castView(view, R.id.rl_other_apps, "field 'rlOtherApps'");
    unbinder.rlOtherAppsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RecyclerView gets no listener, so the unbinder stores no view for it and only nulls the
    // field.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this hook to return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EnrollActivity> implements Unbinder {
    private T target;

    /**
     * These fields have package access so that bind can assign them directly.
     */
    View tvAppsView;

    View rlAppsView;

    View tvGoodsView;

    View rlGoodsView;

    View tvOtherAppsView;

    View rlOtherAppsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so the null check and the clearing of target cannot be skipped, and that
     * clearing is what makes a repeated call throw.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before its field is nulled, which is what releases the activity
     * captured by the anonymous listeners.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      tvAppsView.setOnClickListener(null);
      target.tvApps = null;

      rlAppsView.setOnClickListener(null);
      target.rlApps = null;

      tvGoodsView.setOnClickListener(null);
      target.tvGoods = null;

      rlGoodsView.setOnClickListener(null);
      target.rlGoods = null;

      tvOtherAppsView.setOnClickListener(null);
      target.tvOtherApps = null;

      rlOtherAppsView.setOnClickListener(null);
      target.rlOtherApps = null;

      target.recyclerView = null;
    }
  }
}
