/*
 * Connects MarketingMainActivity's eleven view fields to the views in a given source. bind looks
 * up each id as a required view, casts it to the field's type, assigns the field and returns an
 * unbinder. The unbinder later sets the same eleven fields to null. Its unbind may run only once;
 * a second call throws, because the stored target has already been cleared.
 */
package com.renrolix.sell.ui.market;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class MarketingMainActivity$$ViewBinder<T extends MarketingMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so it holds the target whose fields are filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required and then cast to the field's declared type; the label names the field
    // in any error about a missing view or wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.discount_paper_marketing, "field 'discountPaperMarketing'");
    target.discountPaperMarketing = (LinearLayout) finder.castView(view, R.id.discount_paper_marketing, "field 'discountPaperMarketing'");
    view = finder.findRequiredView(source, R.id.timelimit_sell_marketing, "field 'timelimitSellMarketing'");
    target.timelimitSellMarketing = (LinearLayout) finder.castView(view, R.id.timelimit_sell_marketing, "field 'timelimitSellMarketing'");
    view = finder.findRequiredView(source, R.id.day_subject_marketing, "field 'daySubjectMarketing'");
    target.daySubjectMarketing = (LinearLayout) finder.castView(view, R.id.day_subject_marketing, "field 'daySubjectMarketing'");
    view = finder.findRequiredView(source, R.id.already_store_first, "field 'alreadyStoreFirst'");
    target.alreadyStoreFirst = (LinearLayout) finder.castView(view, R.id.already_store_first, "field 'alreadyStoreFirst'");
    view = finder.findRequiredView(source, R.id.activity_marketing_main, "field 'activityMarketingMain'");
    target.activityMarketingMain = (LinearLayout) finder.castView(view, R.id.activity_marketing_main, "field 'activityMarketingMain'");
    view = finder.findRequiredView(source, R.id.shouhou, "field 'shouhou'");
    target.shouhou = (LinearLayout) finder.castView(view, R.id.shouhou, "field 'shouhou'");
    view = finder.findRequiredView(source, R.id.refundmoney_and_goods, "field 'refundmoneyAndGoods'");
    target.refundmoneyAndGoods = (RelativeLayout) finder.castView(view, R.id.refundmoney_and_goods, "field 'refundmoneyAndGoods'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = (RelativeLayout) finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    view = finder.findRequiredView(source, R.id.only_refund, "field 'onlyRefund'");
    target.onlyRefund = (RelativeLayout) finder.castView(view, R.id.only_refund, "field 'onlyRefund'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    // The caller keeps this unbinder to release the views later.
    return unbinder;
  }

  /**
   * A subclass can override this to return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind runs, so it holds no reference to the activity after that.
   */
  protected static class InnerUnbinder<T extends MarketingMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a repeated call fails here
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target after the fields makes any later unbind hit the check above.
      target = null;
    }

    /**
     * Sets to null every field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.discountPaperMarketing = null;
      target.timelimitSellMarketing = null;
      target.daySubjectMarketing = null;
      target.alreadyStoreFirst = null;
      target.activityMarketingMain = null;
      target.shouhou = null;
      target.refundmoneyAndGoods = null;
      target.cancelOrder = null;
      target.onlyRefund = null;
      target.netLoadPic = null;
    }
  }
}
