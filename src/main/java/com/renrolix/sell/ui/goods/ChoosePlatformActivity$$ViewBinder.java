/*
 * Looks up the five views the platform-choosing screen needs inside a given source, casts each one
 * to its field's type and stores it on the target activity. The returned unbinder later sets those
 * same five fields back to null. Every lookup is required, so bind only succeeds once the layout
 * holding all five ids is in place.
 */
package com.renrolix.sell.ui.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class ChoosePlatformActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.ChoosePlatformActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so that it holds the target to clear later.
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view by id and then casts it. The quoted field name goes into the failure
    // message if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.check_box_check_all, "field 'checkBoxCheckAll'");
    target.checkBoxCheckAll = finder.castView(view, R.id.check_box_check_all, "field 'checkBoxCheckAll'");
    view = finder.findRequiredView(source, R.id.rl_check_all, "field 'rlCheckAll'");
    target.rlCheckAll = finder.castView(view, R.id.rl_check_all, "field 'rlCheckAll'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.ChoosePlatformActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first unbind, so a second call fails here instead of
      // nulling the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.checkBoxCheckAll = null;
      target.rlCheckAll = null;
      target.recyclerview = null;
      target.loadingFv = null;
      target.actionBar = null;
    }
  }
}
