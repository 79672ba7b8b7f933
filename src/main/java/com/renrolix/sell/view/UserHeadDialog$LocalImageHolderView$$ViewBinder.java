/*
 * Binds the ivGood image of each banner page holder to the item_userhead_sdv view and returns an
 * Unbinder that clears it again.
 */
package com.renrolix.sell.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class UserHeadDialog$LocalImageHolderView$$ViewBinder<T extends UserHeadDialog.LocalImageHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_userhead_sdv, "field 'ivGood'");
    // The field is assigned directly here, which is why ivGood is not private in the holder class.
    target.ivGood = finder.castView(view, R.id.item_userhead_sdv, "field 'ivGood'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserHeadDialog.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works once only: target is nulled afterwards, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
    }
  }
}
