/*
 * Connects a MainStoreFragment to its inflated layout. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target. It also attaches debounced click
 * listeners to five of those views, and each listener calls target.onViewClicked. The views that
 * carry listeners are kept on an InnerUnbinder, which bind returns. Calling unbind on it once
 * clears every view field on the target and detaches those listeners; a second call throws.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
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
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The type parameter lets one binder serve MainStoreFragment subclasses, because it only touches
 * fields and the onViewClicked method declared on MainStoreFragment.
 */
public class MainStoreFragment$$ViewBinder<T extends MainStoreFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that each clickable view can be recorded on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field in the error raised when the id is absent from
    // source, and castView reports a wrong view type the same way.
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (MyScrollview) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
    target.llHeader = (LinearLayout) finder.castView(view, R.id.ll_header, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = (NoScrollRecyclerView) finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (AutoLinearLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.rl_content2, "field 'rlContent2'");
    target.rlContent2 = (AutoLinearLayout) finder.castView(view, R.id.rl_content2, "field 'rlContent2'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'tvSaleNum'");
    target.tvSaleNum = (TextView) finder.castView(view, R.id.tv_sale_num, "field 'tvSaleNum'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'");
    target.tvAfterSaleNum = (TextView) finder.castView(view, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'");
    // This view feeds both a field and a click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = (SimpleDraweeView) finder.castView(view, R.id.iv_banner, "field 'ivBanner'");
    // Kept on the unbinder because the target field is nulled on unbind, while the listener still
    // has to be removed from the view itself.
    unbinder.ivBannerView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after one it has already
    // handled, so a quick double tap is handled once. All five listeners route to onViewClicked,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_recyclerview_child, "field 'layoutRecyclerviewChild'");
    target.layoutRecyclerviewChild = (RecyclerView) finder.castView(view, R.id.layout_recyclerview_child, "field 'layoutRecyclerviewChild'");
    view = finder.findRequiredView(source, R.id.layout_recyclerview_title, "field 'layoutRecyclerviewTitle'");
    target.layoutRecyclerviewTitle = (RecyclerView) finder.castView(view, R.id.layout_recyclerview_title, "field 'layoutRecyclerviewTitle'");
    view = finder.findRequiredView(source, R.id.ll_sale_goods, "field 'llSaleGoods' and method 'onViewClicked'");
    target.llSaleGoods = (LinearLayout) finder.castView(view, R.id.ll_sale_goods, "field 'llSaleGoods'");
    unbinder.llSaleGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_list, "field 'rlOrderList' and method 'onViewClicked'");
    target.rlOrderList = (LinearLayout) finder.castView(view, R.id.rl_order_list, "field 'rlOrderList'");
    unbinder.rlOrderListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_othersale, "field 'llOthersale' and method 'onViewClicked'");
    target.llOthersale = (LinearLayout) finder.castView(view, R.id.ll_othersale, "field 'llOthersale'");
    unbinder.llOthersaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_banner_close, "field 'ivBannerClose' and method 'onViewClicked'");
    target.ivBannerClose = (ImageView) finder.castView(view, R.id.iv_banner_close, "field 'ivBannerClose'");
    unbinder.ivBannerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    target.frameLayout = (FrameLayout) finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    // The fragment keeps this object and calls unbind on it in onDestroyView.
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus the five views whose listeners must be removed; a null
   * target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends MainStoreFragment> implements Unbinder {
    private T target;

    View ivBannerView;

    View llSaleGoodsView;

    View rlOrderListView;

    View llOthersaleView;

    View ivBannerCloseView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the cleared check and the nulling of target always wrap the overridable unbind(T).
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Resets every field that bind set, in the same order, and detaches each listener through the
     * stored view rather than through the already-nulled target field.
     */
    protected void unbind(T target) {
      target.scrollview = null;
      target.llHeader = null;
      target.recyclerView = null;
      target.rlContent = null;
      target.rlContent2 = null;
      target.tvSaleNum = null;
      target.tvOrderNum = null;
      target.tvAfterSaleNum = null;
      ivBannerView.setOnClickListener(null);
      target.ivBanner = null;
      target.layoutRecyclerviewChild = null;
      target.layoutRecyclerviewTitle = null;
      llSaleGoodsView.setOnClickListener(null);
      target.llSaleGoods = null;
      rlOrderListView.setOnClickListener(null);
      target.rlOrderList = null;
      llOthersaleView.setOnClickListener(null);
      target.llOthersale = null;
      ivBannerCloseView.setOnClickListener(null);
      target.ivBannerClose = null;
      target.frameLayout = null;
      target.swipeRefreshLayout = null;
      target.llEmpty = null;
    }
  }
}
