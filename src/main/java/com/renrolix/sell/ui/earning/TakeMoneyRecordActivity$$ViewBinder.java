/*
 * Binds the five views of the withdrawal-record screen onto TakeMoneyRecordActivity's fields and
 * later clears them again. bind looks up each view in source by its resource id, casts it to the
 * field's type and stores it. It then returns an InnerUnbinder holding the activity. Calling
 * unbind on that object nulls the same five fields, and it can be called only once.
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

public class TakeMoneyRecordActivity$$ViewBinder<T extends com.renrolix.sell.ui.earning.TakeMoneyRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each view is required: if an id is not found in source, the lookup fails with the quoted
    // field name in its message instead of leaving the field null.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.earning.TakeMoneyRecordActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is dropped after the first unbind, so a second call lands here and throws
      // instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recordRecycler = null;
      target.refreshView = null;
      target.netLoadPic = null;
      target.activityTakeMoneyRecord = null;
    }
  }
}
