/*
 * Binds the views of LocationSeekActivity's layout and routes clicks on four of them to the
 * activity's onClick, after the parent binder has bound the RefreshListActivity views. The
 * InnerUnbinder keeps each clickable view, so unbind can null the activity fields and detach every
 * listener that bind attached.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.renrolix.sell.R;

public class LocationSeekActivity$$ViewBinder<T extends com.renrolix.sell.ui.goods.LocationSeekActivity> extends com.renrolix.sell.ui.base.RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The parent bind creates the unbinder through createUnbinder, so the cast to this subclass's
    // InnerUnbinder holds, and the parent's fields are bound before these.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description if the id is absent from source, so every
    // id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.map_location_seek, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_location_seek, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The view is kept on the unbinder because unbind removes this listener through it after the
    // target field has been cleared.
    unbinder.backView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the current one has been
    // dispatched, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seek, "field 'imgSeek' and method 'onClick'");
    target.imgSeek = finder.castView(view, R.id.img_seek, "field 'imgSeek'");
    unbinder.seekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_location_seek_ok, "field 'tvLocationSeekOk' and method 'onClick'");
    target.tvLocationSeekOk = finder.castView(view, R.id.tv_location_seek_ok, "field 'tvLocationSeekOk'");
    unbinder.okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_location_seek, "field 'imgLocationSeek' and method 'onClick'");
    target.imgLocationSeek = finder.castView(view, R.id.img_location_seek, "field 'imgLocationSeek'");
    unbinder.locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Overridden so that the parent's bind returns this subclass's InnerUnbinder, which has room for
   * the click views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.goods.LocationSeekActivity> extends com.renrolix.sell.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View backView;
    View seekView;
    View okView;
    View locationView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's fields are released first, then each field bound here is nulled, and listeners
     * are detached through the stored views because the target's fields no longer point at them.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mMapView = null;

      target.imgBack = null;
      backView.setOnClickListener(null);

      target.imgSeek = null;
      seekView.setOnClickListener(null);

      target.tvLocationSeekOk = null;
      okView.setOnClickListener(null);

      target.imgLocationSeek = null;
      locationView.setOnClickListener(null);

      target.loadingFv = null;
    }
  }
}
