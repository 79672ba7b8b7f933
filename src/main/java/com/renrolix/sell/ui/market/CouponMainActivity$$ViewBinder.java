/*
 * Binds the coupon screen's views into CouponMainActivity's fields, routes clicks from the four
 * tab views to the activity's onClick, and undoes both on unbind. bind looks up each id in source
 * through the Finder, casts the view and assigns the field. It stores the four clickable views in
 * the InnerUnbinder it returns. That unbinder's unbind clears the listeners on those same stored
 * views and sets every field that bind filled back to null.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets the same binder serve CouponMainActivity or a subclass of it.
 */
public class CouponMainActivity$$ViewBinder<T extends com.renrolix.sell.ui.market.CouponMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded in it as
    // soon as its listener is attached; createUnbinder is the hook a subclass can override to
    // supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // When an id is absent from source, findRequiredView throws with the quoted description, so
    // binding stops at that field and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.coupon_can_receive, "field 'couponCanReceive' and method 'onClick'");
    target.couponCanReceive = (TextView) finder.castView(view, R.id.coupon_can_receive, "field 'couponCanReceive'");
    unbinder.canReceiveView = view;
    // DebouncingOnClickListener passes only the first of several clicks arriving together on to
    // doClick; all four tabs share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_no_begin, "field 'couponNoBegin' and method 'onClick'");
    target.couponNoBegin = (TextView) finder.castView(view, R.id.coupon_no_begin, "field 'couponNoBegin'");
    unbinder.noBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_had_receive, "field 'couponHadReceive' and method 'onClick'");
    target.couponHadReceive = (TextView) finder.castView(view, R.id.coupon_had_receive, "field 'couponHadReceive'");
    unbinder.hadReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_past, "field 'couponPast' and method 'onClick'");
    target.couponPast = (TextView) finder.castView(view, R.id.coupon_past, "field 'couponPast'");
    unbinder.pastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The list, the loading frame and the pull-to-refresh layout get no listener, so the unbinder
    // keeps no reference to them and only nulls their fields.
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.coupon_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.CouponMainActivity> implements Unbinder {
    private T target;

    View canReceiveView;

    View noBeginView;

    View hadReceiveView;

    View pastView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the views saved during bind, so this does not depend on the
     * activity's fields still holding those views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      canReceiveView.setOnClickListener(null);
      target.couponCanReceive = null;
      noBeginView.setOnClickListener(null);
      target.couponNoBegin = null;
      hadReceiveView.setOnClickListener(null);
      target.couponHadReceive = null;
      pastView.setOnClickListener(null);
      target.couponPast = null;
      target.recyclerView = null;
      target.netLoadPic = null;
      target.refresh = null;
    }
  }
}
