/*
 * Looks up each of the ten views the order settlement layout must contain by resource id, casts it
 * to the field's type and stores it in the matching field of an OrderSettleActivity. bind returns
 * an InnerUnbinder that holds the same activity, and its unbind sets those ten fields back to
 * null. Each lookup and cast gets a description naming its field, which the Finder can use to
 * report a missing view or a wrong type. bind must run once the layout is in place, and unbind can
 * succeed only once.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T is bounded by OrderSettleActivity, so a subclass of the activity can be bound by this same
 * code.
 */
public class OrderSettleActivity$$ViewBinder<T extends OrderSettleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from the overridable createUnbinder, so a subclass can return its own
    // InnerUnbinder that clears further fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // One view variable is reused for every lookup. Each findRequiredView result goes to castView
    // with the same id and description, so a failed lookup or cast can name the field it was for.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_daijiesuan, "field 'tvDaijiesuan'");
    target.tvDaijiesuan = finder.castView(view, R.id.tv_daijiesuan, "field 'tvDaijiesuan'");
    view = finder.findRequiredView(source, R.id.linear_daijiesuan, "field 'linearDaijiesuan'");
    target.linearDaijiesuan = finder.castView(view, R.id.linear_daijiesuan, "field 'linearDaijiesuan'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvLine = finder.castView(view, R.id.tv_line, "field 'tvLine'");
    view = finder.findRequiredView(source, R.id.tv_leiji, "field 'tvLeiji'");
    target.tvLeiji = finder.castView(view, R.id.tv_leiji, "field 'tvLeiji'");
    view = finder.findRequiredView(source, R.id.linear_leiji, "field 'linearLeiji'");
    target.linearLeiji = finder.castView(view, R.id.linear_leiji, "field 'linearLeiji'");
    view = finder.findRequiredView(source, R.id.order_settle_recycler, "field 'orderSettleRecycler'");
    target.orderSettleRecycler = finder.castView(view, R.id.order_settle_recycler, "field 'orderSettleRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.activity_order_settle, "field 'activityOrderSettle'");
    target.activityOrderSettle = finder.castView(view, R.id.activity_order_settle, "field 'activityOrderSettle'");
    return unbinder;
  }

  /**
   * This is the single point where bind obtains its unbinder, and it exists so that subclasses can
   * replace it.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity from bind until the first unbind. It is static, so it keeps no
   * reference to the binder instance.
   */
  protected static class InnerUnbinder<T extends OrderSettleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here and does not
      // touch the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable after it
      // has been cleared.
      target = null;
    }

    /**
     * Clears the same ten fields that bind sets. A view field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.tvDaijiesuan = null;
      target.linearDaijiesuan = null;
      target.tvLine = null;
      target.tvLeiji = null;
      target.linearLeiji = null;
      target.orderSettleRecycler = null;
      target.refreshView = null;
      target.netLoadPic = null;
      target.activityOrderSettle = null;
    }
  }
}
