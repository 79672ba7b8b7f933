/*
 * Binds the activity's view fields and its two click handlers, and returns an unbinder that undoes
 * both. bind looks up each required view by resource id through the Finder, casts it to the
 * field's type and stores it on the target. For the add-category link and the search button it
 * also keeps the view on the unbinder and installs a listener that forwards to target.onClick. The
 * unbinder holds the target until unbind runs, which removes those listeners, nulls every field
 * and drops the target, so a second unbind throws.
 */
package com.renrolix.sell.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.MyScrollview;
import com.renrolix.sell.view.NoScrollRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsCategoryFirstActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the two clickable views can be recorded on it as they
    // are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only feeds the failure message; a view missing from the layout makes
    // the lookup throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.cat_item_recycler_price_signale, "field 'recyclerView_price'");
    target.recyclerView_price = (RecyclerView) finder.castView(view, R.id.cat_item_recycler_price_signale, "field 'recyclerView_price'");
    view = finder.findRequiredView(source, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    target.activityGoodsCategoryFirst = (LinearLayout) finder.castView(view, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    view = finder.findRequiredView(source, R.id.category_first_fv, "field 'categoryFirstFv'");
    target.categoryFirstFv = (LoadingFrameView) finder.castView(view, R.id.category_first_fv, "field 'categoryFirstFv'");
    view = finder.findRequiredView(source, R.id.search_category, "field 'searchCategory'");
    target.searchCategory = (LinearLayout) finder.castView(view, R.id.search_category, "field 'searchCategory'");
    view = finder.findRequiredView(source, R.id.add_category, "field 'addCategory' and method 'onClick'");
    target.addCategory = (TextView) finder.castView(view, R.id.add_category, "field 'addCategory'");
    // The view is kept here, not read back from target.addCategory, so unbind can still reach it
    // to remove the listener.
    unbinder.addCategoryView = view;
    // Clicks go through Butter Knife's debouncing listener, so a burst of rapid taps reaches
    // onClick once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = (ClearEditText) finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onClick'");
    target.btSearch = (Button) finder.castView(view, R.id.bt_search, "field 'btSearch'");
    unbinder.btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cat_item_price_signal, "field 'catItemPriceSignal'");
    target.catItemPriceSignal = (LinearLayout) finder.castView(view, R.id.cat_item_price_signal, "field 'catItemPriceSignal'");
    view = finder.findRequiredView(source, R.id.cat_item_recycler_mainitem, "field 'catItemRecyclerMainitem'");
    target.catItemRecyclerMainitem = (NoScrollRecyclerView) finder.castView(view, R.id.cat_item_recycler_mainitem, "field 'catItemRecyclerMainitem'");
    view = finder.findRequiredView(source, R.id.cat_item_scroll, "field 'catItemScroll'");
    target.catItemScroll = (MyScrollview) finder.castView(view, R.id.cat_item_scroll, "field 'catItemScroll'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the target reference between bind and unbind, plus the two views whose click listeners
   * must be removed.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity> implements Unbinder {
    private T target;

    View addCategoryView;

    View btSearchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran; the target is dropped only after all fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views before the matching fields are nulled, so the
     * views stop calling back into the released activity.
     */
    protected void unbind(T target) {
      target.action_bar = null;
      target.recyclerView_price = null;
      target.activityGoodsCategoryFirst = null;
      target.categoryFirstFv = null;
      target.searchCategory = null;
      addCategoryView.setOnClickListener(null);
      target.addCategory = null;
      target.refresh = null;
      target.editSearch = null;
      btSearchView.setOnClickListener(null);
      target.btSearch = null;
      target.catItemPriceSignal = null;
      target.catItemRecyclerMainitem = null;
      target.catItemScroll = null;
    }
  }
}
