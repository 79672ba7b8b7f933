/*
 * Connects an ImageSeleteHolder's thumbnail and remove-icon fields to the views with ids
 * img_selete_iv and img_selete_remove inside one item view. bind fills both fields in turn and
 * returns an InnerUnbinder holding the holder. Calling unbind on it nulls both fields and forgets
 * the holder, after which a repeat unbind throws IllegalStateException.
 */
package com.renrolix.sell.view;

import android.view.View;

import butterknife.Unbinder;

import com.renrolix.sell.R;

public class ImageSeleteView$ImageSeleteAdapter$ImageSeleteHolder$$ViewBinder<T extends com.renrolix.sell.view.ImageSeleteView.ImageSeleteAdapter.ImageSeleteHolder> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_selete_iv, "field 'imgSeleteIv'");
    target.imgSeleteIv = finder.castView(view, R.id.img_selete_iv, "field 'imgSeleteIv'");
    view = finder.findRequiredView(source, R.id.img_selete_remove, "field 'imgSeleteRemove'");
    target.imgSeleteRemove = finder.castView(view, R.id.img_selete_remove, "field 'imgSeleteRemove'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.view.ImageSeleteView.ImageSeleteAdapter.ImageSeleteHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Both fields are cleared together, matching the two assignments made in bind, so no view
      // reference is left on the holder.
      target.imgSeleteIv = null;
      target.imgSeleteRemove = null;
    }
  }
}
