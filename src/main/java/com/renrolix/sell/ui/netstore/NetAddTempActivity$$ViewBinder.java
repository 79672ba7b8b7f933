/*
 * Binds each view field of NetAddTempActivity to its layout view, and clears those fields again
 * later. bind finds every required view by its resource id in source through the Finder and casts
 * it into the matching field of the target. It returns an InnerUnbinder that holds that target.
 * Calling unbind on the unbinder nulls the same seventeen fields once; a second call throws.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * T may be the activity or any subclass of it, so one binder serves both; only the fields declared
 * on the activity are set.
 */
public class NetAddTempActivity$$ViewBinder<T extends NetAddTempActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so each id must exist in the inflated layout; the quoted
   * description names the field in the error raised when a lookup or cast fails.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first through the overridable factory, so a subclass binder can
    // return its own unbinder type while reusing these lookups.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch reference is reused for every lookup, and each result is cast to the declared
    // type of its field.
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.freight_name, "field 'freightName'");
    target.freightName = finder.castView(view, R.id.freight_name, "field 'freightName'");
    view = finder.findRequiredView(source, R.id.template_default_first, "field 'templateDefaultFirst'");
    target.templateDefaultFirst = finder.castView(view, R.id.template_default_first, "field 'templateDefaultFirst'");
    view = finder.findRequiredView(source, R.id.recyclerView_freight, "field 'recyclerViewFreight'");
    target.recyclerViewFreight = finder.castView(view, R.id.recyclerView_freight, "field 'recyclerViewFreight'");
    view = finder.findRequiredView(source, R.id.freight_add_ways, "field 'freightAddWays'");
    target.freightAddWays = finder.castView(view, R.id.freight_add_ways, "field 'freightAddWays'");
    view = finder.findRequiredView(source, R.id.template_add_freight, "field 'templateAddFreight'");
    target.templateAddFreight = finder.castView(view, R.id.template_add_freight, "field 'templateAddFreight'");
    view = finder.findRequiredView(source, R.id.template_add_second, "field 'templateAddSecond'");
    target.templateAddSecond = finder.castView(view, R.id.template_add_second, "field 'templateAddSecond'");
    view = finder.findRequiredView(source, R.id.recyclerView_free, "field 'recyclerViewFree'");
    target.recyclerViewFree = finder.castView(view, R.id.recyclerView_free, "field 'recyclerViewFree'");
    view = finder.findRequiredView(source, R.id.freight_free_setting, "field 'freightFreeSetting'");
    target.freightFreeSetting = finder.castView(view, R.id.freight_free_setting, "field 'freightFreeSetting'");
    view = finder.findRequiredView(source, R.id.free_first, "field 'freeFirst'");
    target.freeFirst = finder.castView(view, R.id.free_first, "field 'freeFirst'");
    view = finder.findRequiredView(source, R.id.free_second, "field 'freeSecond'");
    target.freeSecond = finder.castView(view, R.id.free_second, "field 'freeSecond'");
    view = finder.findRequiredView(source, R.id.freight_linearlayout, "field 'freightLinearlayout'");
    target.freightLinearlayout = finder.castView(view, R.id.freight_linearlayout, "field 'freightLinearlayout'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.activity_net_add_temp, "field 'activityNetAddTemp'");
    target.activityNetAddTemp = finder.castView(view, R.id.activity_net_add_temp, "field 'activityNetAddTemp'");
    view = finder.findRequiredView(source, R.id.freight_goods_num, "field 'freightGoodsNum'");
    target.freightGoodsNum = finder.castView(view, R.id.freight_goods_num, "field 'freightGoodsNum'");
    view = finder.findRequiredView(source, R.id.freight_goods_ll, "field 'freightGoodsLl'");
    target.freightGoodsLl = finder.castView(view, R.id.freight_goods_ll, "field 'freightGoodsLl'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    // The returned unbinder keeps a reference to the target until unbind is called on it.
    return unbinder;
  }

  /**
   * Factory hook that bind calls once per bind; overriding it changes which unbinder is returned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind, and clears exactly the fields bind set.
   */
  protected static class InnerUnbinder<T extends NetAddTempActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: the second call throws instead of touching a target that
      // has been released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so the protected overload still
      // gets the live target.
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields and call this for the inherited
     * ones.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.freightName = null;
      target.templateDefaultFirst = null;
      target.recyclerViewFreight = null;
      target.freightAddWays = null;
      target.templateAddFreight = null;
      target.templateAddSecond = null;
      target.recyclerViewFree = null;
      target.freightFreeSetting = null;
      target.freeFirst = null;
      target.freeSecond = null;
      target.freightLinearlayout = null;
      target.netLoadPic = null;
      target.activityNetAddTemp = null;
      target.freightGoodsNum = null;
      target.freightGoodsLl = null;
      target.goodsNum = null;
    }
  }
}
