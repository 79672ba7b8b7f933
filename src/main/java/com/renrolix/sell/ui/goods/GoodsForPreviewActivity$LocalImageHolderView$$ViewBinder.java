/*
 * Binds the single image view of a banner page holder into its ivGood field and returns an
 * unbinder that sets the field back to null. Lookup uses findRequiredView, so the page layout must
 * contain iv_good. The unbinder can be used once; a second unbind call throws.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GoodsForPreviewActivity$LocalImageHolderView$$ViewBinder<T extends com.renrolix.sell.ui.goods.GoodsForPreviewActivity.LocalImageHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.GoodsForPreviewActivity.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means this unbinder was already used.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
    }
  }
}
