/*
 * Looks up each view MainActivity needs by resource id in the bound source and stores it, cast to
 * its declared type, in the activity's matching field. The returned unbinder later sets all those
 * fields back to null. bind fills twenty fields in a fixed order. InnerUnbinder keeps the target
 * until unbind runs once, and it refuses a second call. Every field assigned in bind is cleared in
 * unbind, so the two lists must change together when a view is added or removed.
 */
package com.renrolix.sell.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

/**
 * Implements ButterKnife's ViewBinder for MainActivity and its subclasses. Sitting in the same
 * package lets it write the activity's package-private view fields directly.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  /**
   * Creates the unbinder first so it can be returned at the end. It then resolves each id with
   * findRequiredView, which fails when the id is absent from source, and castView, which fails
   * when the view is not of the field's type. The quoted text names the field in those error
   * messages. Nothing is rolled back if a later lookup fails, so fields set earlier stay assigned.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup before its cast result is stored in the
    // target field.
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.putaway_goods_num, "field 'putawayGoodsNum'");
    target.putawayGoodsNum = (TextView) finder.castView(view, R.id.putaway_goods_num, "field 'putawayGoodsNum'");
    view = finder.findRequiredView(source, R.id.rl_putaway_goods, "field 'rlPutawayGoods'");
    target.rlPutawayGoods = (LinearLayout) finder.castView(view, R.id.rl_putaway_goods, "field 'rlPutawayGoods'");
    view = finder.findRequiredView(source, R.id.waitsend_goods_num, "field 'waitsendGoodsNum'");
    target.waitsendGoodsNum = (TextView) finder.castView(view, R.id.waitsend_goods_num, "field 'waitsendGoodsNum'");
    view = finder.findRequiredView(source, R.id.rl_waitsend_goods, "field 'rlWaitsendGoods'");
    target.rlWaitsendGoods = (LinearLayout) finder.castView(view, R.id.rl_waitsend_goods, "field 'rlWaitsendGoods'");
    view = finder.findRequiredView(source, R.id.return_goods_num, "field 'returnGoodsNum'");
    target.returnGoodsNum = (TextView) finder.castView(view, R.id.return_goods_num, "field 'returnGoodsNum'");
    view = finder.findRequiredView(source, R.id.rl_return_goods, "field 'rlReturnGoods'");
    target.rlReturnGoods = (LinearLayout) finder.castView(view, R.id.rl_return_goods, "field 'rlReturnGoods'");
    // The layout's generic id textView maps to the field that later receives the styled no-shop
    // prompt.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.store_create_btn, "field 'storeCreateBtn'");
    target.storeCreateBtn = (TextView) finder.castView(view, R.id.store_create_btn, "field 'storeCreateBtn'");
    view = finder.findRequiredView(source, R.id.no_store_first, "field 'noStoreFirst'");
    target.noStoreFirst = (LinearLayout) finder.castView(view, R.id.no_store_first, "field 'noStoreFirst'");
    view = finder.findRequiredView(source, R.id.already_store_first, "field 'alreadyStoreFirst'");
    target.alreadyStoreFirst = (LinearLayout) finder.castView(view, R.id.already_store_first, "field 'alreadyStoreFirst'");
    // LoadingFrameView is the app's own view class, so the cast checks against that class rather
    // than a platform widget.
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = (TextView) finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.total_money_tv, "field 'totalMoneyTv'");
    target.totalMoneyTv = (TextView) finder.castView(view, R.id.total_money_tv, "field 'totalMoneyTv'");
    view = finder.findRequiredView(source, R.id.collect_money, "field 'collectMoney'");
    target.collectMoney = (LinearLayout) finder.castView(view, R.id.collect_money, "field 'collectMoney'");
    view = finder.findRequiredView(source, R.id.store, "field 'store'");
    target.store = (LinearLayout) finder.castView(view, R.id.store, "field 'store'");
    view = finder.findRequiredView(source, R.id.goods, "field 'goods'");
    target.goods = (LinearLayout) finder.castView(view, R.id.goods, "field 'goods'");
    view = finder.findRequiredView(source, R.id.order, "field 'order'");
    target.order = (LinearLayout) finder.castView(view, R.id.order, "field 'order'");
    view = finder.findRequiredView(source, R.id.sale, "field 'sale'");
    target.sale = (LinearLayout) finder.castView(view, R.id.sale, "field 'sale'");
    view = finder.findRequiredView(source, R.id.store_claim_btn, "field 'storeClaimBtn'");
    target.storeClaimBtn = (TextView) finder.castView(view, R.id.store_claim_btn, "field 'storeClaimBtn'");
    // The caller keeps this unbinder; the activity holds the views until unbind is called on it.
    return unbinder;
  }

  /**
   * This factory is overridable, so a subclass binder can supply an unbinder whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and clears its view fields on request. Being static, it keeps no
   * reference to the binder instance that created it.
   */
  protected static class InnerUnbinder<T extends MainActivity> implements Unbinder {
    /**
     * Non-null until the first unbind; null then marks the bindings as already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only guard cannot be bypassed. A second call finds target null and throws
     * IllegalStateException. The reference is dropped only after the per-field reset has run.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets the same twenty fields that bind assigns, so the activity no longer holds the views;
     * subclasses can override this to clear more fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.putawayGoodsNum = null;
      target.rlPutawayGoods = null;
      target.waitsendGoodsNum = null;
      target.rlWaitsendGoods = null;
      target.returnGoodsNum = null;
      target.rlReturnGoods = null;
      target.textView = null;
      target.storeCreateBtn = null;
      target.noStoreFirst = null;
      target.alreadyStoreFirst = null;
      target.netLoadPic = null;
      target.totalMoney = null;
      target.totalMoneyTv = null;
      target.collectMoney = null;
      target.store = null;
      target.goods = null;
      target.order = null;
      target.sale = null;
      target.storeClaimBtn = null;
    }
  }
}
