/*
 * Binds the views of QianJiaoMangAddOrEditActvity's layout to that activity's fields by resource
 * id, using ButterKnife's Finder to look up and cast each view. Nine clickable containers also get
 * a debouncing click listener that forwards to the activity's single onClick(View). The returned
 * InnerUnbinder keeps those nine views so it can remove their listeners later and null every bound
 * field. bind is expected once per target, and unbind may be called only once afterwards, since a
 * second call throws.
 */
package com.renrolix.sell.ui.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type or a subtype; source is the object
 * views are looked up in, which may differ from target.
 */
public class QianJiaoMangAddOrEditActvity$$ViewBinder<T extends com.renrolix.sell.ui.market.QianJiaoMangAddOrEditActvity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be recorded in it as it is bound;
    // subclasses can supply their own unbinder through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description text if the layout has no view with this id, so
    // every field here is mandatory.
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    // castView converts to the field's declared type and reports the same description if the view
    // is of an incompatible type.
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
    view = finder.findRequiredView(source, R.id.way_begin_tv, "field 'wayBeginTv'");
    target.wayBeginTv = finder.castView(view, R.id.way_begin_tv, "field 'wayBeginTv'");
    // The description names both the field and the onClick method, so a missing view is reported
    // against the click binding as well.
    view = finder.findRequiredView(source, R.id.time_begin_ll, "field 'timeBeginLl' and method 'onClick'");
    target.timeBeginLl = finder.castView(view, R.id.time_begin_ll, "field 'timeBeginLl'");
    // Kept on the unbinder because unbind clears the listener through this reference, independent
    // of the target field it then nulls.
    unbinder.timeBeginLlView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method; the activity tells them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_begin_num, "field 'timeBeginNum'");
    target.timeBeginNum = finder.castView(view, R.id.time_begin_num, "field 'timeBeginNum'");
    view = finder.findRequiredView(source, R.id.linear_time_choose, "field 'linearTimeChoose' and method 'onClick'");
    target.linearTimeChoose = finder.castView(view, R.id.linear_time_choose, "field 'linearTimeChoose'");
    unbinder.linearTimeChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.way_end_tv, "field 'wayEndTv'");
    target.wayEndTv = finder.castView(view, R.id.way_end_tv, "field 'wayEndTv'");
    view = finder.findRequiredView(source, R.id.time_end_rl, "field 'timeEndRl' and method 'onClick'");
    target.timeEndRl = finder.castView(view, R.id.time_end_rl, "field 'timeEndRl'");
    unbinder.timeEndRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_end_time, "field 'timeEndTime'");
    target.timeEndTime = finder.castView(view, R.id.time_end_time, "field 'timeEndTime'");
    view = finder.findRequiredView(source, R.id.linear_time_choose_end, "field 'linearTimeChooseEnd' and method 'onClick'");
    target.linearTimeChooseEnd = finder.castView(view, R.id.linear_time_choose_end, "field 'linearTimeChooseEnd'");
    unbinder.linearTimeChooseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_nums, "field 'goodsNums'");
    target.goodsNums = finder.castView(view, R.id.goods_nums, "field 'goodsNums'");
    // The id is choose_goods but the field is timeChooseGoods, so error text uses the field name
    // rather than the id.
    view = finder.findRequiredView(source, R.id.choose_goods, "field 'timeChooseGoods' and method 'onClick'");
    target.timeChooseGoods = finder.castView(view, R.id.choose_goods, "field 'timeChooseGoods'");
    unbinder.timeChooseGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    target.goodsListRecycler = finder.castView(view, R.id.goods_list_recycler, "field 'goodsListRecycler'");
    view = finder.findRequiredView(source, R.id.tv_disicount_type, "field 'tvDisicountType'");
    target.tvDisicountType = finder.castView(view, R.id.tv_disicount_type, "field 'tvDisicountType'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle' and method 'onClick'");
    target.rlChooseDiscountTyle = finder.castView(view, R.id.rl_choose_discount_tyle, "field 'rlChooseDiscountTyle'");
    unbinder.rlChooseDiscountTyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disicount_min, "field 'tvDisicountMin'");
    target.tvDisicountMin = finder.castView(view, R.id.tv_disicount_min, "field 'tvDisicountMin'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_min, "field 'rlChooseDiscountMin' and method 'onClick'");
    target.rlChooseDiscountMin = finder.castView(view, R.id.rl_choose_discount_min, "field 'rlChooseDiscountMin'");
    unbinder.rlChooseDiscountMinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_disicount_num, "field 'tvDisicountNum'");
    target.tvDisicountNum = finder.castView(view, R.id.tv_disicount_num, "field 'tvDisicountNum'");
    view = finder.findRequiredView(source, R.id.rl_choose_discount_num, "field 'rlChooseDiscountNum' and method 'onClick'");
    target.rlChooseDiscountNum = finder.castView(view, R.id.rl_choose_discount_num, "field 'rlChooseDiscountNum'");
    unbinder.rlChooseDiscountNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The commit view is wired to onClick like the other eight clickable views.
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onClick'");
    target.btCommit = finder.castView(view, R.id.bt_commit, "field 'btCommit'");
    unbinder.btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_qianjiaomang, "field 'linearQianjiaomang'");
    target.linearQianjiaomang = finder.castView(view, R.id.linear_qianjiaomang, "field 'linearQianjiaomang'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    // The caller holds this unbinder and calls unbind when the views are no longer needed.
    return unbinder;
  }

  /**
   * Overridable factory so a subclass binder can return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding plus the nine views that received click listeners, one field
   * per listener.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.QianJiaoMangAddOrEditActvity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    View timeBeginLlView;

    View linearTimeChooseView;

    View timeEndRlView;

    View linearTimeChooseEndView;

    View timeChooseGoodsView;

    View rlChooseDiscountTyleView;

    View rlChooseDiscountMinView;

    View rlChooseDiscountNumView;

    View btCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind is rejected instead of dereferencing a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after unbind(target) finishes, so the guard above trips on any later call.
      target = null;
    }

    /**
     * For each clickable view the listener is removed before the matching field is nulled; plain
     * views are just nulled. Runs in the same order as binding.
     */
    protected void unbind(T target) {
      target.goodsPicture = null;
      target.goodsFramelayoutPictrue = null;
      target.qianjiaomangTitle = null;
      target.qianjiaomangPrice = null;
      target.tv = null;
      target.qiajiaomangDiscountNum = null;
      target.itemBtn = null;
      target.wayBeginTv = null;
      // Removing the listener drops the anonymous class's reference to target, so the activity is
      // no longer reachable from the view.
      timeBeginLlView.setOnClickListener(null);
      target.timeBeginLl = null;
      target.timeBeginNum = null;
      linearTimeChooseView.setOnClickListener(null);
      target.linearTimeChoose = null;
      target.wayEndTv = null;
      timeEndRlView.setOnClickListener(null);
      target.timeEndRl = null;
      target.timeEndTime = null;
      linearTimeChooseEndView.setOnClickListener(null);
      target.linearTimeChooseEnd = null;
      target.goodsNums = null;
      timeChooseGoodsView.setOnClickListener(null);
      target.timeChooseGoods = null;
      target.goodsListRecycler = null;
      target.tvDisicountType = null;
      rlChooseDiscountTyleView.setOnClickListener(null);
      target.rlChooseDiscountTyle = null;
      target.tvDisicountMin = null;
      rlChooseDiscountMinView.setOnClickListener(null);
      target.rlChooseDiscountMin = null;
      target.tvDisicountNum = null;
      rlChooseDiscountNumView.setOnClickListener(null);
      target.rlChooseDiscountNum = null;
      btCommitView.setOnClickListener(null);
      target.btCommit = null;
      target.linearQianjiaomang = null;
      target.actionBar = null;
    }
  }
}
