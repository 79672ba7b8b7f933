/*
 * Binds the warehouse list fragment's recycler view, pull-to-refresh frame and loading frame to
 * its fields by view id, and returns an Unbinder that nulls the same three fields. Field names
 * differ from their ids; for example, goods_manage_sale fills recyclerView. No listeners are
 * attached here, so the unbinder keeps no views of its own.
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

public class ErpWarehouseListFregment$$ViewBinder<T extends ErpWarehouseListFregment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.goods_manage_sale, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.goods_manage_sale, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.goods_manage_fv, "field 'loadingFrameView'");
    target.loadingFrameView = finder.castView(view, R.id.goods_manage_fv, "field 'loadingFrameView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ErpWarehouseListFregment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind clears target, any repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.loadingFrameView = null;
    }
  }
}
