/*
 * Connects a GroupOrderDetailActivity to its layout. bind looks up each required view by resource
 * id, casts it into the matching field on the target, and attaches click listeners that forward to
 * the activity's single onViewClicked handler. The views that carry listeners are also stored on
 * an InnerUnbinder, which bind returns. Calling unbind on that object later detaches those
 * listeners and nulls every field bind filled, after which the bindings cannot be used again.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

/**
 * Typed on T so subclasses of the activity can reuse the same bindings; every field it writes must
 * be visible from this package.
 */
public class GroupOrderDetailActivity$$ViewBinder<T extends GroupOrderDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the inflated
    // layout, so a layout change that drops one of these ids shows up here at bind time rather
    // than as a null field later. The description names both the field and the method because this
    // view feeds both.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Stored so InnerUnbinder.unbind(T) can clear the listener; the view itself is needed there
    // because the target's field is nulled separately.
    unbinder.imgBackView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable step posted by the previous click from any debouncing listener, so a fast
    // double tap, for example, does not open the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views route to this one handler, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views get a field but no listener, so they need no entry on the unbinder.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit' and method 'onViewClicked'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
    unbinder.imgEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    unbinder.imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    target.goodsFramelayoutPictrue = finder.castView(view, R.id.goods_framelayout_pictrue, "field 'goodsFramelayoutPictrue'");
    view = finder.findRequiredView(source, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    target.tvGoodsInfo = finder.castView(view, R.id.tv_goods_info, "field 'tvGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsInfo = finder.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goodsItem'");
    target.goodsItem = finder.castView(view, R.id.goods_item, "field 'goodsItem'");
    view = finder.findRequiredView(source, R.id.rl_choose_goods, "field 'rlChooseGoods'");
    target.rlChooseGoods = finder.castView(view, R.id.rl_choose_goods, "field 'rlChooseGoods'");
    view = finder.findRequiredView(source, R.id.tv_destion, "field 'tvDestion'");
    target.tvDestion = finder.castView(view, R.id.tv_destion, "field 'tvDestion'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_conditions, "field 'tvConditions'");
    target.tvConditions = finder.castView(view, R.id.tv_conditions, "field 'tvConditions'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_now_money, "field 'tvNowMoney'");
    target.tvNowMoney = finder.castView(view, R.id.tv_now_money, "field 'tvNowMoney'");
    // The action button is bound like the header icons; the handler decides what it does from the
    // button's current text.
    view = finder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = finder.castView(view, R.id.tv_btn, "field 'tvBtn'");
    unbinder.tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_progress_view, "field 'llProgressView'");
    target.llProgressView = finder.castView(view, R.id.ll_progress_view, "field 'llProgressView'");
    view = finder.findRequiredView(source, R.id.rl_group_order, "field 'rlGroupOrder' and method 'onViewClicked'");
    target.rlGroupOrder = finder.castView(view, R.id.rl_group_order, "field 'rlGroupOrder'");
    unbinder.rlGroupOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.rl_group_target, "field 'rlGroupTarget'");
    target.rlGroupTarget = finder.castView(view, R.id.rl_group_target, "field 'rlGroupTarget'");
    view = finder.findRequiredView(source, R.id.rl_conditions, "field 'rlConditions'");
    target.rlConditions = finder.castView(view, R.id.rl_conditions, "field 'rlConditions'");
    // The returned unbinder is the only handle for releasing these bindings, so the caller must
    // keep it until teardown.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an InnerUnbinder subclass that clears extra fields
   * in its own unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus the five views that received listeners; a non-null target doubles as the
   * flag that bindings are still live.
   */
  protected static class InnerUnbinder<T extends GroupOrderDetailActivity> implements Unbinder {
    private T target;

    /**
     * This and the next four view fields are set by bind and read only by unbind(T), to remove
     * each view's listener.
     */
    View imgBackView;

    View imgEditView;

    View imgDeleteView;

    View tvBtnView;

    View rlGroupOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the single-use check and the clearing of target cannot be bypassed by subclasses.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and stops here rather than touching views that
      // were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the per-field work returns, so if that work throws, target is still
      // set.
      target = null;
    }

    /**
     * Mirrors bind in the same order: listeners are removed from the stored views, then the
     * activity's fields are nulled so the activity no longer holds references to those views.
     */
    protected void unbind(T target) {
      // Removing the listener drops the anonymous listener's reference to the activity captured
      // through target.
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.tvTitle = null;
      imgEditView.setOnClickListener(null);
      target.imgEdit = null;
      imgDeleteView.setOnClickListener(null);
      target.imgDelete = null;
      target.goodsPicture = null;
      target.goodsFramelayoutPictrue = null;
      target.tvGoodsInfo = null;
      target.tvGoodsPrice = null;
      target.llGoodsInfo = null;
      target.tvName = null;
      target.goodsItem = null;
      target.rlChooseGoods = null;
      target.tvDestion = null;
      target.tvPrice = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.tvConditions = null;
      target.tvDiscount = null;
      target.progressbar = null;
      target.tvTotalMoney = null;
      target.tvNowMoney = null;
      tvBtnView.setOnClickListener(null);
      target.tvBtn = null;
      target.llProgressView = null;
      rlGroupOrderView.setOnClickListener(null);
      target.rlGroupOrder = null;
      target.loadingFv = null;
      target.rlGroupTarget = null;
      target.rlConditions = null;
    }
  }
}
