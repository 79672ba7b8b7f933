/*
 * Connects RentOrderManageActivity's view fields to the views of its layout, routes clicks on the
 * three image buttons to the activity's onClick, and clears all of it again on request. bind looks
 * up each id through the Finder, casts the view into the matching target field, and stores the
 * three clickable views in an InnerUnbinder. That unbinder's unbind later removes the three
 * listeners and nulls every field. An unbinder works only once: a second unbind throws.
 */
package com.renrolix.sell.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;
import com.renrolix.sell.view.SmallOptionView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RentOrderManageActivity$$ViewBinder<T extends RentOrderManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is not in the layout, and the description string names
    // the field and method for that failure, so every id listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
    // The view is kept on the unbinder because the target field is nulled during unbind, and the
    // listener must still be removed from the view.
    unbinder.imgBackView = view;
    // DebouncingOnClickListener suppresses a second click that arrives in quick succession. It
    // forwards the clicked view, so one onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onClick'");
    target.imgSearch = (ImageView) finder.castView(view, R.id.img_search, "field 'imgSearch'");
    unbinder.imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_loudou, "field 'imgLoudou' and method 'onClick'");
    target.imgLoudou = (ImageView) finder.castView(view, R.id.img_loudou, "field 'imgLoudou'");
    unbinder.imgLoudouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views have no click binding, so they are only looked up, cast and assigned.
    view = finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = (OptionView) finder.castView(view, R.id.options, "field 'options'");
    view = finder.findRequiredView(source, R.id.small_options1, "field 'smallOptions1'");
    target.smallOptions1 = (SmallOptionView) finder.castView(view, R.id.small_options1, "field 'smallOptions1'");
    view = finder.findRequiredView(source, R.id.small_options2, "field 'smallOptions2'");
    target.smallOptions2 = (SmallOptionView) finder.castView(view, R.id.small_options2, "field 'smallOptions2'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.small_options3, "field 'smallOptions3'");
    target.smallOptions3 = (SmallOptionView) finder.castView(view, R.id.small_options3, "field 'smallOptions3'");
    return unbinder;
  }

  /**
   * Protected, so a subclass of this binder can return its own unbinder that also clears any extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the clicked views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends RentOrderManageActivity> implements Unbinder {
    private T target;

    View imgBackView;

    View imgSearchView;

    View imgLoudouView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks this unbinder as already used, so a repeated call fails here instead
      // of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after every field and listener has been cleared.
      target = null;
    }

    /**
     * Each listener is removed through the stored view before the matching target field is nulled,
     * then the plain view fields are nulled.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      imgSearchView.setOnClickListener(null);
      target.imgSearch = null;
      imgLoudouView.setOnClickListener(null);
      target.imgLoudou = null;
      target.options = null;
      target.smallOptions1 = null;
      target.smallOptions2 = null;
      target.recyclerView = null;
      target.refreshView = null;
      target.loadingFv = null;
      target.smallOptions3 = null;
    }
  }
}
