/*
 * Binds the topic screen's views and connects five of them to the activity's onViewClicked. bind
 * looks up each required view by id in source and casts it to the field's type. For clickable
 * views it sets a debounced listener that passes the clicked view to the target, and it keeps that
 * view in the unbinder. unbind later removes those listeners and nulls every field, and it may run
 * only once.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SubJectDetailActivity$$ViewBinder<T extends com.renrolix.sell.ui.market.SubJectDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any listener is set, so each clickable view can be stored in it as soon as it
    // is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.app_recyclerView, "field 'appRecyclerView'");
    target.appRecyclerView = finder.castView(view, R.id.app_recyclerView, "field 'appRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_underway, "field 'tvUnderway' and method 'onViewClicked'");
    target.tvUnderway = finder.castView(view, R.id.tv_underway, "field 'tvUnderway'");
    // The raw view is kept separately from the typed field so that unbind can remove its listener
    // after the field is cleared.
    unbinder.tvUnderwayView = view;
    // DebouncingOnClickListener passes a click through only if no other debounced click has just
    // been handled, so fast repeated taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWait gets the same treatment as tvUnderway, and so do tvName, rlName and tvToEnroll below:
    // each is stored in the unbinder and forwards clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_wait, "field 'tvWait' and method 'onViewClicked'");
    target.tvWait = finder.castView(view, R.id.tv_wait, "field 'tvWait'");
    unbinder.tvWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goodsRecyclerView, ivUnderway, ivWait and refreshView are bound as fields only and get no
    // listener.
    view = finder.findRequiredView(source, R.id.goods_recyclerView, "field 'goodsRecyclerView'");
    target.goodsRecyclerView = finder.castView(view, R.id.goods_recyclerView, "field 'goodsRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    unbinder.tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    unbinder.rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_enroll, "field 'tvToEnroll' and method 'onViewClicked'");
    target.tvToEnroll = finder.castView(view, R.id.tv_to_enroll, "field 'tvToEnroll'");
    unbinder.tvToEnrollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_underway, "field 'ivUnderway'");
    target.ivUnderway = finder.castView(view, R.id.iv_underway, "field 'ivUnderway'");
    view = finder.findRequiredView(source, R.id.iv_wait, "field 'ivWait'");
    target.ivWait = finder.castView(view, R.id.iv_wait, "field 'ivWait'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.swipe_refresh_layout, "field 'refreshView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five clickable views whose listeners bind attached.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.SubJectDetailActivity> implements Unbinder {
    private T target;

    View tvUnderwayView;

    View tvWaitView;

    View tvNameView;

    View rlNameView;

    View tvToEnrollView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeat call throws and does not run the
      // clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed through the stored view before its field is nulled. The removal
     * does not depend on the activity field, which is cleared next.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.appRecyclerView = null;
      tvUnderwayView.setOnClickListener(null);
      target.tvUnderway = null;
      tvWaitView.setOnClickListener(null);
      target.tvWait = null;
      target.goodsRecyclerView = null;
      tvNameView.setOnClickListener(null);
      target.tvName = null;
      rlNameView.setOnClickListener(null);
      target.rlName = null;
      tvToEnrollView.setOnClickListener(null);
      target.tvToEnroll = null;
      target.ivUnderway = null;
      target.ivWait = null;
      target.refreshView = null;
    }
  }
}
