/*
 * Binds the freight template chooser's four views onto the activity's fields and returns an
 * unbinder that clears them again. bind looks up each required view by its resource id in source,
 * casts it to the field's type and assigns it. The description string names the field in the error
 * if the view is missing or has another type. createUnbinder is the hook that decides which
 * InnerUnbinder comes back. Unbinding nulls the same four fields and may run only once.
 */
package com.renrolix.sell.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class FreightTempChooseActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.FreightTempChooseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only if all four views are found
    // and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.frieghttemp_item_recycler, "field 'frieghttempItemRecycler'");
    target.frieghttempItemRecycler = (RecyclerView) finder.castView(view, R.id.frieghttemp_item_recycler, "field 'frieghttempItemRecycler'");
    view = finder.findRequiredView(source, R.id.freighttemp_fv, "field 'freighttempFv'");
    target.freighttempFv = (LoadingFrameView) finder.castView(view, R.id.freighttemp_fv, "field 'freighttempFv'");
    view = finder.findRequiredView(source, R.id.activity_freight_temp_choose, "field 'activityFreightTempChoose'");
    target.activityFreightTempChoose = (RelativeLayout) finder.castView(view, R.id.activity_freight_temp_choose, "field 'activityFreightTempChoose'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.FreightTempChooseActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each set of bindings is released
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer holds the activity after it has
      // cleared the fields.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.frieghttempItemRecycler = null;
      target.freighttempFv = null;
      target.activityFreightTempChoose = null;
    }
  }
}
