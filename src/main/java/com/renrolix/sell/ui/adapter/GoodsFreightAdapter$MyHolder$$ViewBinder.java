/*
 * Binds the three views of a freight-template row holder. bind looks up each required view in
 * source by resource id, casts it to its field type and stores it on the holder. It then returns
 * an InnerUnbinder that later sets those same three fields back to null. That unbinder works only
 * once, because it drops its target after the first call.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GoodsFreightAdapter$MyHolder$$ViewBinder<T extends GoodsFreightAdapter.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast gets a description naming the field, which the finder puts into its
    // error when the id is absent or the view has another type.
    view = finder.findRequiredView(source, R.id.default_goods, "field 'defaultGoods'");
    target.defaultGoods = (ImageView) finder.castView(view, R.id.default_goods, "field 'defaultGoods'");
    view = finder.findRequiredView(source, R.id.freight_name, "field 'freightName'");
    target.freightName = (TextView) finder.castView(view, R.id.freight_name, "field 'freightName'");
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = (TextView) finder.castView(view, R.id.details, "field 'details'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to return their own unbinder for the same target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsFreightAdapter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Setting target to null after the first unbind is what sends a repeated call to this
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.defaultGoods = null;
      target.freightName = null;
      target.details = null;
    }
  }
}
