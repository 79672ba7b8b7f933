/*
 * Binds each view of the coupon detail layout to its field on the activity, and routes clicks on
 * three of those views to the activity's onClick. bind finds every view by id in source through
 * the Finder, casts it to the field's type and stores it on the target. It records the three
 * clickable views on an InnerUnbinder and returns that unbinder. unbind reverses all of this and
 * may run only once per bind.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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

/**
 * The type bound lets a subclass of CouponDetailActivity reuse this binder, because every field it
 * sets is declared on that class.
 */
public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded on it
    // as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, so every id used here must exist in the
    // layout; the description string only names the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.coupon_choose_goods, "field 'couponChooseGoods' and method 'onClick'");
    target.couponChooseGoods = (RelativeLayout) finder.castView(view, R.id.coupon_choose_goods, "field 'couponChooseGoods'");
    unbinder.couponChooseGoodsView = view;
    // The debouncing listener drops a repeat click that arrives before the first is handled; all
    // three clickable views call the same target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = (TextView) finder.castView(view, R.id.coupon_name, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = (TextView) finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
    target.couponNum = (TextView) finder.castView(view, R.id.coupon_num, "field 'couponNum'");
    view = finder.findRequiredView(source, R.id.coupon_statue, "field 'couponStatue'");
    target.couponStatue = (TextView) finder.castView(view, R.id.coupon_statue, "field 'couponStatue'");
    view = finder.findRequiredView(source, R.id.coupon_way, "field 'couponWay'");
    target.couponWay = (TextView) finder.castView(view, R.id.coupon_way, "field 'couponWay'");
    view = finder.findRequiredView(source, R.id.coupon_cats, "field 'couponCats'");
    target.couponCats = (TextView) finder.castView(view, R.id.coupon_cats, "field 'couponCats'");
    view = finder.findRequiredView(source, R.id.coupon_goods_time, "field 'couponGoodsTime'");
    target.couponGoodsTime = (TextView) finder.castView(view, R.id.coupon_goods_time, "field 'couponGoodsTime'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.activity_coupon_detail, "field 'activityCouponDetail'");
    target.activityCouponDetail = (LinearLayout) finder.castView(view, R.id.activity_coupon_detail, "field 'activityCouponDetail'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.coupon_already_use, "field 'couponAlreadyUse' and method 'onClick'");
    target.couponAlreadyUse = (TextView) finder.castView(view, R.id.coupon_already_use, "field 'couponAlreadyUse'");
    // Kept so unbind can detach this view's listener later.
    unbinder.couponAlreadyUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_no_use, "field 'couponNoUse' and method 'onClick'");
    target.couponNoUse = (TextView) finder.castView(view, R.id.coupon_no_use, "field 'couponNoUse'");
    unbinder.couponNoUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    // The field is named refresh, although the id is refresh_view.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.choosegoods, "field 'choosegoods'");
    target.choosegoods = (TextView) finder.castView(view, R.id.choosegoods, "field 'choosegoods'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.net_load_pic2, "field 'netLoadPic2'");
    target.netLoadPic2 = (LoadingFrameView) finder.castView(view, R.id.net_load_pic2, "field 'netLoadPic2'");
    view = finder.findRequiredView(source, R.id.choose_goods_jiantou, "field 'chooseGoodsJiantou'");
    target.chooseGoodsJiantou = (ImageView) finder.castView(view, R.id.choose_goods_jiantou, "field 'chooseGoodsJiantou'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until the first unbind; bind writes the three view fields directly.
   */
  protected static class InnerUnbinder<T extends CouponDetailActivity> implements Unbinder {
    private T target;

    View couponChooseGoodsView;
    View couponAlreadyUseView;
    View couponNoUseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here and does not
      // touch the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the fields are cleared because the anonymous listeners
     * capture target, so a view left attached would keep the activity reachable.
     */
    protected void unbind(T target) {
      couponChooseGoodsView.setOnClickListener(null);
      target.couponChooseGoods = null;
      target.couponName = null;
      target.couponMoney = null;
      target.couponNum = null;
      target.couponStatue = null;
      target.couponWay = null;
      target.couponCats = null;
      target.couponGoodsTime = null;
      target.recyclerView = null;
      target.activityCouponDetail = null;
      target.actionBar = null;
      couponAlreadyUseView.setOnClickListener(null);
      target.couponAlreadyUse = null;
      couponNoUseView.setOnClickListener(null);
      target.couponNoUse = null;
      target.llDetail = null;
      target.refresh = null;
      target.choosegoods = null;
      target.netLoadPic = null;
      target.netLoadPic2 = null;
      target.chooseGoodsJiantou = null;
    }
  }
}
