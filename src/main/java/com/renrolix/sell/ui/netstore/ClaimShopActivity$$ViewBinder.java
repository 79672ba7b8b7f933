/*
 * Looks up each view that ClaimShopActivity's bound fields need in the source, casts it and stores
 * it on the target, and routes clicks on the location field and the image to the activity's
 * onClick. bind returns an InnerUnbinder that keeps both clickable views, so unbind can detach
 * their listeners and null every field that bind assigned. The unbinder clears its target after
 * the first unbind, so a second call throws.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ClaimShopActivity$$ViewBinder<T extends ClaimShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // ButterKnife's findRequiredView fails with this description when the id is absent from the
    // source, so every field bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.location_et, "field 'locationEt' and method 'onClick'");
    target.locationEt = finder.castView(view, R.id.location_et, "field 'locationEt'");
    // Keeps the view on the unbinder so unbind can remove its listener without reading the
    // target's field.
    unbinder.locationEtView = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    unbinder.ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ClaimShopActivity> implements Unbinder {
    private T target;

    View locationEtView;

    View ivImageView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target doubles as the already-unbound flag.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the views stored during bind, then each field bind set is
     * nulled so the activity no longer holds its views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      locationEtView.setOnClickListener(null);
      target.locationEt = null;
      target.tvLocation = null;
      ivImageView.setOnClickListener(null);
      target.ivImage = null;
      target.recyclerView = null;
      target.loadingFv = null;
      target.swipeRefreshLayout = null;
    }
  }
}
