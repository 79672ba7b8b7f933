/*
 * Binds six views of an OrderListFragment to its fields by resource id and returns an Unbinder
 * that later sets those same fields back to null. Binding and unbinding follow one order, so a
 * view added here must also be cleared in unbind(T). The returned unbinder may be used once; a
 * second unbind() throws.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target until unbind() runs.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source view tree, and castView throws if the
    // view does not match the field's type. The quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.order_manage_recycler, "field 'orderManageRecycler'");
    target.orderManageRecycler = finder.castView(view, R.id.order_manage_recycler, "field 'orderManageRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.order_manage_fv, "field 'orderManageFv'");
    target.orderManageFv = finder.castView(view, R.id.order_manage_fv, "field 'orderManageFv'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.order_details_state, "field 'orderDetailsState'");
    target.orderDetailsState = finder.castView(view, R.id.order_details_state, "field 'orderDetailsState'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return an InnerUnbinder subclass that also clears its
   * own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderListFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is the only state here, so a null target means unbind() has already run; the check
      // makes a second call fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the fragment and arms the double-unbind check above.
      target = null;
    }

    /**
     * Clears exactly the six fields set in bind. It is kept apart from the final unbind() so a
     * subclass can extend it.
     */
    protected void unbind(T target) {
      target.orderManageRecycler = null;
      target.refreshView = null;
      target.orderManageFv = null;
      target.totalMoney = null;
      target.orderMoney = null;
      target.orderDetailsState = null;
    }
  }
}
