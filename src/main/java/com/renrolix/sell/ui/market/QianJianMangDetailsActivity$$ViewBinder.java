/*
 * Connects a QianJianMangDetailsActivity to its inflated views and later releases them. bind looks
 * up each required view by id, casts it to the field's declared type and stores it on the target.
 * For the discount-history row and the finish button, it also installs a debouncing click listener
 * that forwards to target.onClick. The returned InnerUnbinder keeps the target plus those two
 * clickable views, so unbind can detach the listeners and null every bound field. An InnerUnbinder
 * can be unbound only once; a second call throws.
 */
package com.renrolix.sell.ui.market;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class QianJianMangDetailsActivity$$ViewBinder<T extends com.renrolix.sell.ui.market.QianJianMangDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    target.goodsFramelayoutPictrue = finder.castView(view, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    view = finder.findRequiredView(source, R.id.qianjiaomang_title, "field 'qianjiaomangTitle'");
    target.qianjiaomangTitle = finder.castView(view, R.id.qianjiaomang_title, "field 'qianjiaomangTitle'");
    view = finder.findRequiredView(source, R.id.qianjiaomang_price, "field 'qianjiaomangPrice'");
    target.qianjiaomangPrice = finder.castView(view, R.id.qianjiaomang_price, "field 'qianjiaomangPrice'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.qiajiaomang_discount_num, "field 'qiajiaomangDiscountNum'");
    target.qiajiaomangDiscountNum = finder.castView(view, R.id.qiajiaomang_discount_num, "field 'qiajiaomangDiscountNum'");
    view = finder.findRequiredView(source, R.id.item_btn, "field 'itemBtn'");
    target.itemBtn = finder.castView(view, R.id.item_btn, "field 'itemBtn'");
    view = finder.findRequiredView(source, R.id.tv_disicount_type, "field 'tvDisicountType'");
    target.tvDisicountType = finder.castView(view, R.id.tv_disicount_type, "field 'tvDisicountType'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle'");
    target.rlChooseDiscountTyle = finder.castView(view, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle'");
    view = finder.findRequiredView(source, R.id.tv_disicount_num, "field 'tvDisicountNum'");
    target.tvDisicountNum = finder.castView(view, R.id.tv_disicount_num, "field 'tvDisicountNum'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_num, "field 'rlChooseDiscountNum'");
    target.rlChooseDiscountNum = finder.castView(view, R.id.rl_choose_discount_num, "field 'rlChooseDiscountNum'");
    view = finder.findRequiredView(source, R.id.way_begin_tv, "field 'wayBeginTv'");
    target.wayBeginTv = finder.castView(view, R.id.way_begin_tv, "field 'wayBeginTv'");
    view = finder.findRequiredView(source, R.id.time_begin_ll, "field 'timeBeginLl'");
    target.timeBeginLl = finder.castView(view, R.id.time_begin_ll, "field 'timeBeginLl'");
    view = finder.findRequiredView(source, R.id.way_end_tv, "field 'wayEndTv'");
    target.wayEndTv = finder.castView(view, R.id.way_end_tv, "field 'wayEndTv'");
    view = finder.findRequiredView(source, R.id.time_end_rl, "field 'timeEndRl'");
    target.timeEndRl = finder.castView(view, R.id.time_end_rl, "field 'timeEndRl'");
    view = finder.findRequiredView(source, R.id.tv_disicount_history, "field 'tvDisicountHistory'");
    target.tvDisicountHistory = finder.castView(view, R.id.tv_disicount_history, "field 'tvDisicountHistory'");
    // This view carries both a field binding and a click binding, so its description names both.
    // The raw view is kept on the unbinder so unbind can remove the listener from exactly the view
    // it was set on.
    view = finder.findRequiredView(source, R.id.rl_dicount_history, "field 'rlDicountHistory' and method 'onClick'");
    target.rlDicountHistory = finder.castView(view, R.id.rl_dicount_history, "field 'rlDicountHistory'");
    unbinder.rlDicountHistoryView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a double tap reaches onClick once; doClick passes the clicked view so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onClick'");
    target.btFinish = finder.castView(view, R.id.bt_finish, "field 'btFinish'");
    unbinder.btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable hook for supplying a different InnerUnbinder, for example one that also clears
   * fields declared by a subclass of the activity.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.QianJianMangDetailsActivity> implements Unbinder {
    private T target;

    /**
     * Views whose click listeners unbind must clear; set only in bind.
     */
    View rlDicountHistoryView;

    View btFinishView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first call, a repeated unbind fails fast with
      // IllegalStateException instead of touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener is removed before the matching field is nulled. Any field added to bind must
     * be cleared here too, or the activity keeps referencing that view after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.goodsPicture = null;
      target.goodsFramelayoutPictrue = null;
      target.qianjiaomangTitle = null;
      target.qianjiaomangPrice = null;
      target.tv = null;
      target.qiajiaomangDiscountNum = null;
      target.itemBtn = null;
      target.tvDisicountType = null;
      target.rlChooseDiscountTyle = null;
      target.tvDisicountNum = null;
      target.rlChooseDiscountNum = null;
      target.wayBeginTv = null;
      target.timeBeginLl = null;
      target.wayEndTv = null;
      target.timeEndRl = null;
      target.tvDisicountHistory = null;
      rlDicountHistoryView.setOnClickListener(null);
      target.rlDicountHistory = null;
      btFinishView.setOnClickListener(null);
      target.btFinish = null;
    }
  }
}
