/*
 * Connects MainStoreNewFragment's view fields to its layout and sends its taps to its single click
 * handler. bind looks up each view by id in the source, casts it to the field's type and stores it
 * on the target. For views that take taps, it also installs a debouncing listener that calls
 * onViewClicked, and it keeps that view in the returned InnerUnbinder. The unbinder holds the
 * target until unbind, which removes every listener set here and nulls every field bound here.
 * bind runs once per view hierarchy, and its unbinder can be released only once.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.MyScrollview;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type bound limits T to the fragment or a subclass, so every field written below must stay
 * visible from this package.
 */
public class MainStoreNewFragment$$ViewBinder<T extends com.renrolix.sell.ui.fragment.MainStoreNewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so each tappable view can be recorded on it as
    // soon as it is found. Overriding createUnbinder lets a subclass return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text only names the field and the handler in the error raised when the id is
    // absent from source, so a layout missing any of these ids makes bind fail instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    // castView also checks the view against the field's declared type and reuses the same
    // description if they do not match.
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_claim_store, "field 'tvClaimStore' and method 'onViewClicked'");
    target.tvClaimStore = finder.castView(view, R.id.tv_claim_store, "field 'tvClaimStore'");
    // The view is kept on the unbinder as well as on the target so that unbind can detach the
    // listener from the view itself.
    unbinder.tvClaimStoreView = view;
    // DebouncingOnClickListener ignores a tap that lands before the main thread re-enables clicks
    // after the previous one. In ButterKnife that switch is shared by every such listener, so two
    // quick taps on different views here also count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view forwards to the same method, which tells the views apart by id.
        // Adding a tappable view therefore needs both a listener here and a case in that method's
        // switch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_store, "field 'llNoStore'");
    target.llNoStore = finder.castView(view, R.id.ll_no_store, "field 'llNoStore'");
    view = finder.findRequiredView(source, R.id.tv_send_article, "field 'tvSendArticle' and method 'onViewClicked'");
    target.tvSendArticle = finder.castView(view, R.id.tv_send_article, "field 'tvSendArticle'");
    unbinder.tvSendArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_article, "field 'llNoArticle'");
    target.llNoArticle = finder.castView(view, R.id.ll_no_article, "field 'llNoArticle'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'sdHead' and method 'onViewClicked'");
    target.sdHead = finder.castView(view, R.id.iv_head, "field 'sdHead'");
    unbinder.sdHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    unbinder.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location_seek_ok, "field 'tvLocationSeekOk' and method 'onViewClicked'");
    target.tvLocationSeekOk = finder.castView(view, R.id.tv_location_seek_ok, "field 'tvLocationSeekOk'");
    unbinder.tvLocationSeekOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_store, "field 'tvAddStore' and method 'onViewClicked'");
    target.tvAddStore = finder.castView(view, R.id.tv_add_store, "field 'tvAddStore'");
    unbinder.tvAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.iv_add_article, "field 'ivAddArticle' and method 'onViewClicked'");
    target.ivAddArticle = finder.castView(view, R.id.iv_add_article, "field 'ivAddArticle'");
    unbinder.ivAddArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_scroll_view, "field 'myScrollview'");
    target.myScrollview = finder.castView(view, R.id.my_scroll_view, "field 'myScrollview'");
    view = finder.findRequiredView(source, R.id.tv_today_money, "field 'tvTodayMoney'");
    target.tvTodayMoney = finder.castView(view, R.id.tv_today_money, "field 'tvTodayMoney'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_money, "field 'tvYesterdayMoney'");
    target.tvYesterdayMoney = finder.castView(view, R.id.tv_yesterday_money, "field 'tvYesterdayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder'");
    target.tvPayOrder = finder.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tv_view_count, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.tv_ranking, "field 'tvRanking'");
    target.tvRanking = finder.castView(view, R.id.tv_ranking, "field 'tvRanking'");
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_pay_order, "field 'tvYesterdayPayOrder'");
    target.tvYesterdayPayOrder = finder.castView(view, R.id.tv_yesterday_pay_order, "field 'tvYesterdayPayOrder'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_view_count, "field 'tvYesterdayViewCount'");
    target.tvYesterdayViewCount = finder.castView(view, R.id.tv_yesterday_view_count, "field 'tvYesterdayViewCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_total_count, "field 'tvYesterdayTotalCount'");
    target.tvYesterdayTotalCount = finder.castView(view, R.id.tv_yesterday_total_count, "field 'tvYesterdayTotalCount'");
    view = finder.findRequiredView(source, R.id.tv_yesterday_ranking, "field 'tvYesterdayRanking'");
    target.tvYesterdayRanking = finder.castView(view, R.id.tv_yesterday_ranking, "field 'tvYesterdayRanking'");
    view = finder.findRequiredView(source, R.id.ll_total_money_content, "field 'll_total_money_content' and method 'onViewClicked'");
    target.ll_total_money_content = finder.castView(view, R.id.ll_total_money_content, "field 'll_total_money_content'");
    unbinder.llTotalMoneyContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_total_order, "field 'll_total_order'");
    target.ll_total_order = finder.castView(view, R.id.ll_total_order, "field 'll_total_order'");
    // This id has no field on the fragment; the view is looked up only to attach the click
    // handler, so the unbinder is the only holder of it.
    view = finder.findRequiredView(source, R.id.ll_total_money, "method 'onViewClicked'");
    unbinder.llTotalMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment stores this unbinder and calls unbind when its view is destroyed.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment plus one reference for each view that received a listener, so that
   * releasing can detach those listeners.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.fragment.MainStoreNewFragment> implements Unbinder {
    private T target;

    /**
     * Each of these package-private fields is assigned during bind. unbind reads them without null
     * checks, so unbind is valid only after bind has finished.
     */
    View tvClaimStoreView;

    View tvSendArticleView;

    View sdHeadView;

    View tvTitleView;

    View tvLocationSeekOkView;

    View tvAddStoreView;

    View ivAddArticleView;

    View llTotalMoneyContentView;

    View llTotalMoneyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target also serves as the released flag: a second unbind finds it null and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the fields means the unbinder no longer keeps the
      // fragment reachable.
      target = null;
    }

    /**
     * Clears fields in the order bind set them. For each tappable view the listener is removed
     * first, so a stale view can no longer call into the fragment.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      tvClaimStoreView.setOnClickListener(null);
      target.tvClaimStore = null;
      target.llNoStore = null;
      tvSendArticleView.setOnClickListener(null);
      target.tvSendArticle = null;
      target.llNoArticle = null;
      sdHeadView.setOnClickListener(null);
      target.sdHead = null;
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      tvLocationSeekOkView.setOnClickListener(null);
      target.tvLocationSeekOk = null;
      tvAddStoreView.setOnClickListener(null);
      target.tvAddStore = null;
      target.tvTotalMoney = null;
      ivAddArticleView.setOnClickListener(null);
      target.ivAddArticle = null;
      target.myScrollview = null;
      target.tvTodayMoney = null;
      target.tvYesterdayMoney = null;
      target.tvPayOrder = null;
      target.tvViewCount = null;
      target.tvRanking = null;
      target.tvTotalCount = null;
      target.tvYesterdayPayOrder = null;
      target.tvYesterdayViewCount = null;
      target.tvYesterdayTotalCount = null;
      target.tvYesterdayRanking = null;
      llTotalMoneyContentView.setOnClickListener(null);
      target.ll_total_money_content = null;
      target.ll_total_order = null;
      // ll_total_money only needs its listener removed, because no fragment field holds that view.
      llTotalMoneyView.setOnClickListener(null);
    }
  }
}
