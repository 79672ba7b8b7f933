/*
 * Binds the five annotated view fields of ChooseMainItemActivity by looking up each resource id in
 * the source and casting the result into the matching field. It then returns an unbinder that
 * clears those same fields. bind needs the activity's layout to be in place, because every lookup
 * is required. Each unbinder can be used only once.
 */
package com.renrolix.sell.ui.goods;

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

public class ChooseMainItemActivity$$ViewBinder<T extends ChooseMainItemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so it holds the same target whose fields are
    // filled below; subclasses can supply their own through createUnbinder.
    ChooseMainItemActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    target.action_bar = finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The layout id refresh_view fills the field named refresh; the quoted string is only used to
    // describe the field if the lookup or cast fails.
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh_view, "field 'refresh'");
    view = finder.findRequiredView(source, R.id.category_first_fv, "field 'loadingFrameView'");
    target.loadingFrameView = finder.castView(view, R.id.category_first_fv, "field 'loadingFrameView'");
    view = finder.findRequiredView(source, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    target.activityGoodsCategoryFirst = finder.castView(view, R.id.activity_goods_category_first, "field 'activityGoodsCategoryFirst'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChooseMainItemActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes a second unbind throw instead of touching an
      // activity that was already released.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so the activity no longer holds references to those
     * views.
     */
    protected void unbind(T target) {
      target.action_bar = null;
      target.recyclerview = null;
      target.refresh = null;
      target.loadingFrameView = null;
      target.activityGoodsCategoryFirst = null;
    }
  }
}
