/*
 * Looks up the four views GoodsFreightTempActivity uses in the given source, casts each to its
 * field type and stores it on the target, then returns an unbinder that clears those same fields.
 * A missing id or a wrong view type makes bind fail at that lookup, with the field named in the
 * message.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;

public class GoodsFreightTempActivity$$ViewBinder<T extends GoodsFreightTempActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The activity's root layout is bound as well, so the root view in the layout must carry this
    // id.
    view = finder.findRequiredView(source, R.id.activity_goods_freight_temp, "field 'activityGoodsFreightTemp'");
    target.activityGoodsFreightTemp = finder.castView(view, R.id.activity_goods_freight_temp, "field 'activityGoodsFreightTemp'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.GoodsFreightTempActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after clearing, so the unbinder works once and a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerView = null;
      target.activityGoodsFreightTemp = null;
      target.actionBar = null;
      target.netLoadPic = null;
    }
  }
}
