/*
 * Connects an ImageSeleteView's mRecyclerView field to the view with id recyclerView, and clears
 * it again later. bind finds and casts that view through the Finder, then returns an InnerUnbinder
 * that keeps the target until unbind nulls the field and lets go of the target.
 */
package com.renrolix.sell.view;

import android.view.View;

import butterknife.Unbinder;

import com.renrolix.sell.R;

public class ImageSeleteView$$ViewBinder<T extends com.renrolix.sell.view.ImageSeleteView> implements butterknife.internal.ViewBinder<T> {
  @Override public butterknife.Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.view.ImageSeleteView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a second call fails here instead of
      // touching a view that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecyclerView = null;
    }
  }
}
