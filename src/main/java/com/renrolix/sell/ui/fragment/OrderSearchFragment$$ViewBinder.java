/*
 * Binds the three views of an OrderSearchFragment to its fields by resource id and returns an
 * Unbinder that nulls them again. The unbinder holds the fragment until unbind() runs, and a
 * second call throws IllegalStateException. Any field bound here must also be cleared in
 * unbind(T).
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

public class OrderSearchFragment$$ViewBinder<T extends OrderSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Fails with the quoted field name in the message if the id is missing or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.order_ft_recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.order_ft_recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goods_manage_fv'");
    target.goods_manage_fv = finder.castView(view, R.id.goods_manage_fv, "field 'goods_manage_fv'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderSearchFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind sets.
     */
    protected void unbind(T target) {
      target.recyclerView = null;
      target.refresh = null;
      target.goods_manage_fv = null;
    }
  }
}
