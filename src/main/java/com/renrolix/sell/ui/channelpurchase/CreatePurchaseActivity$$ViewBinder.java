/*
 * Connects CreatePurchaseActivity's views to its fields and sends clicks on seven of them to
 * onViewClicked, then undoes all of that on unbind. bind looks up each view by id in source with
 * findRequiredView, casts it to the type of its field and assigns it. For each clickable view it
 * also stores the view in the InnerUnbinder and attaches a DebouncingOnClickListener. The
 * InnerUnbinder that bind returns is the only shared state: it holds the target and the seven
 * clickable views, so unbind can detach their listeners and null every field.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Generic over T so subclasses of CreatePurchaseActivity can use the same bindings; the fields are
 * assigned directly, so the activity must not declare them private.
 */
public class CreatePurchaseActivity$$ViewBinder<T extends CreatePurchaseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored in it as
    // soon as it is found; createUnbinder is the hook a subclass can override.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted string only names the field for the error that findRequiredView raises when the
    // id is missing from source; castView then casts to the field's declared type, so a wrong view
    // type fails here at bind time.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_title1, "field 'etTitle1'");
    target.etTitle1 = finder.castView(view, R.id.et_title1, "field 'etTitle1'");
    // tv_title2 is both a bound field and a click target, so the view found once is cast, stored
    // in the unbinder and given a listener.
    view = finder.findRequiredView(source, R.id.tv_title2, "field 'tvTitle2' and method 'onViewClicked'");
    target.tvTitle2 = finder.castView(view, R.id.tv_title2, "field 'tvTitle2'");
    // Stored so that unbind can still reach this view to clear its listener after the target's
    // field has been nulled.
    unbinder.view2131755560 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click targets go to the single onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_title2, "field 'etTitle2'");
    target.etTitle2 = finder.castView(view, R.id.et_title2, "field 'etTitle2'");
    view = finder.findRequiredView(source, R.id.goods_item, "field 'goodsItem'");
    target.goodsItem = finder.castView(view, R.id.goods_item, "field 'goodsItem'");
    view = finder.findRequiredView(source, R.id.rl_choose_goods, "field 'rlChooseGoods' and method 'onViewClicked'");
    target.rlChooseGoods = finder.castView(view, R.id.rl_choose_goods, "field 'rlChooseGoods'");
    unbinder.view2131755562 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = finder.castView(view, R.id.rl_type, "field 'rlType'");
    unbinder.view2131755569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_discount, "field 'etDiscount'");
    target.etDiscount = finder.castView(view, R.id.et_discount, "field 'etDiscount'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime' and method 'onViewClicked'");
    target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
    unbinder.view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tv_set_conditions, "field 'tvSetConditions'");
    target.tvSetConditions = finder.castView(view, R.id.tv_set_conditions, "field 'tvSetConditions'");
    view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime' and method 'onViewClicked'");
    target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
    unbinder.view2131755576 = view;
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
    // The id et_youhui_type is bound to the TextView field tvYouhuiType; the cast follows the
    // field's declared type, not the id.
    view = finder.findRequiredView(source, R.id.et_youhui_type, "field 'tvYouhuiType'");
    target.tvYouhuiType = finder.castView(view, R.id.et_youhui_type, "field 'tvYouhuiType'");
    view = finder.findRequiredView(source, R.id.ll_goods_info, "field 'llGoodsInfo'");
    target.llGoodsInfo = finder.castView(view, R.id.ll_goods_info, "field 'llGoodsInfo'");
    view = finder.findRequiredView(source, R.id.tv_set_end_time, "field 'tvSetEndTime'");
    target.tvSetEndTime = finder.castView(view, R.id.tv_set_end_time, "field 'tvSetEndTime'");
    view = finder.findRequiredView(source, R.id.rl_set_end_time, "field 'rlSetEndTime' and method 'onViewClicked'");
    target.rlSetEndTime = finder.castView(view, R.id.rl_set_end_time, "field 'rlSetEndTime'");
    unbinder.view2131755578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_discount_type, "field 'tvDiscountType'");
    target.tvDiscountType = finder.castView(view, R.id.tv_discount_type, "field 'tvDiscountType'");
    // rl_discount is bound only so the activity can change its visibility, and it gets no click
    // listener.
    view = finder.findRequiredView(source, R.id.rl_discount, "field 'rlDiscount'");
    target.rlDiscount = finder.castView(view, R.id.rl_discount, "field 'rlDiscount'");
    view = finder.findRequiredView(source, R.id.rl_conditions, "field 'rlConditions' and method 'onViewClicked'");
    target.rlConditions = finder.castView(view, R.id.rl_conditions, "field 'rlConditions'");
    unbinder.view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The returned unbinder is the only handle for releasing these bindings.
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder carrying extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps the target and every view that was given a click listener until unbind releases them.
   */
  protected static class InnerUnbinder<T extends CreatePurchaseActivity> implements Unbinder {
    private T target;

    /**
     * Each of these is assigned in bind before the unbinder is returned, and unbind dereferences
     * all of them.
     */
    View view2131755560;

    View view2131755562;

    View view2131755569;

    View view2131755574;

    View view2131755576;

    View view2131755578;

    View view2131755580;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check below always runs; subclasses extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so unbinding twice is reported rather
      // than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be garbage-collected even if this unbinder lives
      // longer.
      target = null;
    }

    /**
     * Nulls every bound field and detaches each listener, since the anonymous listeners capture
     * target and would otherwise keep the activity reachable.
     */
    protected void unbind(final T target) {
      target.actionBar = null;
      target.etTitle1 = null;
      // The listener is removed through the stored view because the target field for this view is
      // nulled on the next line.
      view2131755560.setOnClickListener(null);
      target.tvTitle2 = null;
      target.etTitle2 = null;
      target.goodsItem = null;
      view2131755562.setOnClickListener(null);
      target.rlChooseGoods = null;
      target.etPrice = null;
      view2131755569.setOnClickListener(null);
      target.rlType = null;
      target.etDiscount = null;
      target.tvStartTime = null;
      view2131755574.setOnClickListener(null);
      target.rlStartTime = null;
      target.tvEndTime = null;
      target.tvSetConditions = null;
      view2131755576.setOnClickListener(null);
      target.rlEndTime = null;
      target.goodsPicture = null;
      target.goodsFramelayoutPictrue = null;
      target.tvGoodsInfo = null;
      target.tvGoodsPrice = null;
      target.tvYouhuiType = null;
      target.llGoodsInfo = null;
      target.tvSetEndTime = null;
      view2131755578.setOnClickListener(null);
      target.rlSetEndTime = null;
      target.tvDiscountType = null;
      target.rlDiscount = null;
      view2131755580.setOnClickListener(null);
      target.rlConditions = null;
    }
  }
}
