/*
 * Binds the single image view of a goods thumbnail row to its holder's field, and clears that
 * field on unbind. It follows the same lookup, cast and one-shot unbind pattern as the activity's
 * binder, applied to one field.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class RewardAddActivity$GoodImageAdapter$GoodsImageViewHolder$$ViewBinder<T extends RewardAddActivity.GoodImageAdapter.GoodsImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first, so it holds the holder even though only one view is bound after
    // it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_good_image, "field 'mSvGoodImage'");
    target.mSvGoodImage = (SimpleDraweeView) finder.castView(view, R.id.sv_good_image, "field 'mSvGoodImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RewardAddActivity.GoodImageAdapter.GoodsImageViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the target reference is dropped once the first unbind
      // completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // After this call the holder no longer references its image view.
      target.mSvGoodImage = null;
    }
  }
}
