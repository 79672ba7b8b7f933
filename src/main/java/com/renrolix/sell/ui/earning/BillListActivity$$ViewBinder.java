/*
 * Binds the five view fields of a BillListActivity to views looked up by id in a source, and
 * clears them again. bind finds and casts each required view and assigns it to the target. It then
 * returns an InnerUnbinder that holds the target until unbind sets those same five fields back to
 * null.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

@SuppressWarnings("all")
public class BillListActivity$$ViewBinder<T extends BillListActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id fails here with the quoted field name in the message
   * instead of leaving a null field behind.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.record_recycler, "field 'recordRecycler'");
    target.recordRecycler = finder.castView(view, R.id.record_recycler, "field 'recordRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.activity_take_money_record, "field 'activityTakeMoneyRecord'");
    target.activityTakeMoneyRecord = finder.castView(view, R.id.activity_take_money_record, "field 'activityTakeMoneyRecord'");
    return unbinder;
  }

  /** Creates a unbinder for the specified BillListActivity. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the activity only so unbind can reach the fields that bind assigned.
   */
  protected static class InnerUnbinder<T extends BillListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Single use: the first call clears the fields and drops the target, and a second call throws
     * instead of touching an activity that was already cleared.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that resets exactly the fields bind assigned, so the activity stops holding
     * its views once unbinding is done.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.recordRecycler = null;
      target.refreshView = null;
      target.netLoadPic = null;
      target.activityTakeMoneyRecord = null;
    }
  }
}
