/*
 * Binds views from the activity layout into MyAddShopActivity's fields and sends taps on four of
 * them to target.onClick. bind looks up each required view by id and casts it to the field's type.
 * For each clickable view it keeps the view in an InnerUnbinder and attaches a debouncing
 * listener. The returned Unbinder undoes this and may be called only once.
 */
package com.renrolix.sell.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class MyAddShopActivity$$ViewBinder<T extends MyAddShopActivity> implements ViewBinder<T> {

    /**
     * The description string passed to each lookup names the field and method, so a missing or
     * wrongly typed view fails with an error that says which binding broke.
     */
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (com.renrolix.sell.view.ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = (View) finder.findRequiredView(source, R.id.order_manage_going, "field 'orderManageGoing' and method 'onClick'");
        target.orderManageGoing = (android.widget.TextView) finder.castView(view, R.id.order_manage_going, "field 'orderManageGoing'");
        // The view is kept in the unbinder so unbind can still reach it to clear the listener
        // after the target's field has been nulled.
        unbinder.orderManageGoingView = view;
        // The debouncing listener drops rapid repeat taps before forwarding to target.onClick,
        // which then switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {target.onClick(view);}
        });
        view = (View) finder.findRequiredView(source, R.id.order_manage_cancel, "field 'orderManageCancel' and method 'onClick'");
        target.orderManageCancel = (android.widget.TextView) finder.castView(view, R.id.order_manage_cancel, "field 'orderManageCancel'");
        unbinder.orderManageCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {target.onClick(view);}
        });
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (android.support.v7.widget.RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = (android.widget.TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        unbinder.tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {target.onClick(view);}
        });
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
        target.tvDelete = (android.widget.TextView) finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        unbinder.tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {target.onClick(view);}
        });
        view = (View) finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
        target.loadingFv = (com.renrolix.sell.view.LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
        view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (in.srain.cube.views.ptr.PtrClassicFrameLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");

        return unbinder;
    }

  /**
   * Protected so a binder for a subclass can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target plus the four views that got click listeners, which are exactly the ones
   * whose listeners must be removed.
   */
  protected static class InnerUnbinder<T extends MyAddShopActivity> implements Unbinder {
    private T target;

    View orderManageGoingView;
    View orderManageCancelView;
    View tvCancelView;
    View tvDeleteView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first successful call, so a second unbind throws instead of
      // running again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, so the views stop calling back into the
     * activity once it lets go of them.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      orderManageGoingView.setOnClickListener(null);
      target.orderManageGoing = null;
      orderManageCancelView.setOnClickListener(null);
      target.orderManageCancel = null;
      target.recyclerView = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvDeleteView.setOnClickListener(null);
      target.tvDelete = null;
      target.loadingFv = null;
      target.swipeRefreshLayout = null;
    }
  }
}
