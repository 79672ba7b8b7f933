/*
 * Wires a ShoppingGuideActivity's views to its fields and click handler, then undoes that wiring
 * later. bind finds each required view in source by id, casts it into the matching target field
 * and, for the five clickable views, attaches a debouncing listener that forwards to
 * onViewClicked. It records each clickable view in an InnerUnbinder so unbind can later detach the
 * listener as well as null the field. The returned Unbinder is one-shot: a second unbind call
 * throws.
 */
package com.renrolix.sell.ui.erp.manager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ShoppingGuideActivity$$ViewBinder<T extends ShoppingGuideActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails straight away if the id is missing from source, and the message names the
   * field and method that needed it.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Built before any lookups so that each clickable view can be stored in it as soon as it is
    // bound; a subclass can override createUnbinder to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The view is kept here because unbind must reach it to remove the listener after the target
    // field is nulled.
    unbinder.imgBackView = view;
    // Every clickable view gets the same listener type and calls the same target method, so
    // onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    unbinder.tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_store, "field 'imgAddStore' and method 'onViewClicked'");
    target.imgAddStore = finder.castView(view, R.id.img_add_store, "field 'imgAddStore'");
    unbinder.imgAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_store, "field 'imgSearchStore' and method 'onViewClicked'");
    target.imgSearchStore = finder.castView(view, R.id.img_search_store, "field 'imgSearchStore'");
    unbinder.imgSearchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
    target.imgStore = finder.castView(view, R.id.img_store, "field 'imgStore'");
    unbinder.imgStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView and swipeRefreshLayout get no listener, so they are not kept in the unbinder
    // and are only nulled on unbind.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clicked views so that the bindings can be cleared in one pass.
   */
  protected static class InnerUnbinder<T extends ShoppingGuideActivity> implements Unbinder {
    private T target;

    View imgBackView;

    View tvTitleView;

    View imgAddStoreView;

    View imgSearchStoreView;

    View imgStoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it again raises an
      // IllegalStateException instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target here both releases the activity and arms the guard above.
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field, then nulls the two views that had
     * no listener.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      tvTitleView.setOnClickListener(null);
      target.tvTitle = null;
      imgAddStoreView.setOnClickListener(null);
      target.imgAddStore = null;
      imgSearchStoreView.setOnClickListener(null);
      target.imgSearchStore = null;
      imgStoreView.setOnClickListener(null);
      target.imgStore = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
    }
  }
}
