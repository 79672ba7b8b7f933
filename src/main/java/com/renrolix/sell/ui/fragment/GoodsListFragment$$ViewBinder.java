/*
 * Attaches GoodsListFragment's three view fields to their views and later detaches them. bind
 * looks up each id in source through the Finder, casts the view to the field's type and stores it
 * on the target, then returns an InnerUnbinder that holds that target. Calling unbind on it sets
 * the same three fields back to null, so the fragment no longer points at its views.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class GoodsListFragment$$ViewBinder<T extends GoodsListFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // that lacks any of these ids stops binding at that view.
    view = (View) finder.findRequiredView(source, R.id.goods_manage_sale, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.goods_manage_sale, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = (View) finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goods_manage_fv'");
    target.goods_manage_fv = (LoadingFrameView) finder.castView(view, R.id.goods_manage_fv, "field 'goods_manage_fv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodsListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works only once: target is nulled after the first call, so a second call throws
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.goods_manage_fv = null;
    }
  }
}
