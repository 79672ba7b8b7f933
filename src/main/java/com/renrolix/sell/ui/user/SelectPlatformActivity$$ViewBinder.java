/*
 * Binds the action bar, the two platform grids and the recent-section container of a
 * SelectPlatformActivity by id, returning an unbinder that sets those four fields back to null.
 * All four views are required, so the layout must already be set when bind runs.
 */
package com.renrolix.sell.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class SelectPlatformActivity$$ViewBinder<T extends SelectPlatformActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before the lookups and keeps the target for later cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.rv_lately, "field 'rvLately'");
    target.rvLately = finder.castView(view, R.id.rv_lately, "field 'rvLately'");
    view = finder.findRequiredView(source, R.id.rv_other_platform, "field 'rvOtherPlatform'");
    target.rvOtherPlatform = finder.castView(view, R.id.rv_other_platform, "field 'rvOtherPlatform'");
    view = finder.findRequiredView(source, R.id.rl_lately, "field 'rlLately'");
    target.rlLately = finder.castView(view, R.id.rl_lately, "field 'rlLately'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SelectPlatformActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind again throws, because the target was set to null on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target both releases the activity and arms the repeat-call check above.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.rvLately = null;
      target.rvOtherPlatform = null;
      target.rlLately = null;
    }
  }
}
