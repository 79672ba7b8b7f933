/*
 * Wires GoodsChangeFreightTempActivity's view fields to their layout views, routes taps on three
 * of them to its onClick, and returns an unbinder that undoes all of it. bind looks up each
 * required view by id through the Finder, casts it to the field's type and assigns it to the
 * target. For tv_cancel, tv_change and rl_choose_moregoods it also records the view on the
 * unbinder and attaches a debouncing listener that calls target.onClick. InnerUnbinder keeps the
 * target until unbind runs, then clears every field and detaches those three listeners.
 */
package com.renrolix.sell.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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

public class GoodsChangeFreightTempActivity$$ViewBinder<T extends GoodsChangeFreightTempActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup so each clickable view can be recorded on it as soon
    // as it is found; a subclass can supply its own unbinder by overriding createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView does not hand back null for a missing id; the description string names the
    // field so a failed lookup can say which binding was absent.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.frieghttemp_item_recycler, "field 'frieghttempItemRecycler'");
    target.frieghttempItemRecycler = (RecyclerView) finder.castView(view, R.id.frieghttemp_item_recycler, "field 'frieghttempItemRecycler'");
    view = finder.findRequiredView(source, R.id.freighttemp_fv, "field 'freighttempFv'");
    target.freighttempFv = (LoadingFrameView) finder.castView(view, R.id.freighttemp_fv, "field 'freighttempFv'");
    view = finder.findRequiredView(source, R.id.activity_goods_change_freight_temp, "field 'activityGoodsChangeFreightTemp'");
    target.activityGoodsChangeFreightTemp = (RelativeLayout) finder.castView(view, R.id.activity_goods_change_freight_temp, "field 'activityGoodsChangeFreightTemp'");
    // The description names both the field and the click method because this one view fills the
    // field and also carries the listener.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The view is kept here because unbind nulls the target's field, and the listener still has to
    // be removed through this reference afterwards.
    unbinder.tvCancelView = view;
    // DebouncingOnClickListener ignores taps that come in quick succession, so a fast double tap
    // on cancel reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onClick'");
    target.tvChange = (TextView) finder.castView(view, R.id.tv_change, "field 'tvChange'");
    unbinder.tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_change_title, "field 'linearChangeTitle'");
    target.linearChangeTitle = (LinearLayout) finder.castView(view, R.id.linear_change_title, "field 'linearChangeTitle'");
    view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
    target.frame = (FrameLayout) finder.castView(view, R.id.frame, "field 'frame'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.rl_choose_moregoods, "field 'rlChooseMoregoods' and method 'onClick'");
    target.rlChooseMoregoods = (RelativeLayout) finder.castView(view, R.id.rl_choose_moregoods, "field 'rlChooseMoregoods'");
    unbinder.rlChooseMoregoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_goods, "field 'chooseGoods'");
    target.chooseGoods = (RelativeLayout) finder.castView(view, R.id.choose_goods, "field 'chooseGoods'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the three views that received listeners, which is everything unbind
   * needs to reverse bind.
   */
  protected static class InnerUnbinder<T extends GoodsChangeFreightTempActivity> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvChangeView;

    View rlChooseMoregoodsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that has already run, so a second unbind throws instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.frieghttempItemRecycler = null;
      target.freighttempFv = null;
      target.activityGoodsChangeFreightTemp = null;
      // Each listener is detached through the stored view before the matching field is nulled.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvChangeView.setOnClickListener(null);
      target.tvChange = null;
      target.linearChangeTitle = null;
      target.frame = null;
      target.refresh = null;
      rlChooseMoregoodsView.setOnClickListener(null);
      target.rlChooseMoregoods = null;
      target.chooseGoods = null;
    }
  }
}
