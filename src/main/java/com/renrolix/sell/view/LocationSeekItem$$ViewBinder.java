/*
 * Binds the three row views of a LocationSeekItem by id and returns an unbinder that releases
 * them. bind finds each view in source, casts it to its field's type and assigns it on target. The
 * returned InnerUnbinder keeps target until its first unbind call, then nulls the same three
 * fields.
 */
package com.renrolix.sell.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class LocationSeekItem$$ViewBinder<T extends com.renrolix.sell.view.LocationSeekItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name only labels the lookup, for use in error text; the id alone selects
    // the view.
    view = (View) finder.findRequiredView(source, R.id.tv_location_seek, "field 'mTextView'");
    target.mTextView = (TextView) finder.castView(view, R.id.tv_location_seek, "field 'mTextView'");
    view = (View) finder.findRequiredView(source, R.id.ll_location_seek, "field 'mLinearLayout'");
    target.mLinearLayout = (AutoLinearLayout) finder.castView(view, R.id.ll_location_seek, "field 'mLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_location_seek_item, "field 'mImageView'");
    // The tv_location_seek_item id is bound to an ImageView, so the layout must declare an image
    // view under that id for the cast to succeed.
    target.mImageView = (ImageView) finder.castView(view, R.id.tv_location_seek_item, "field 'mImageView'");
    return unbinder;
  }

  /**
   * A separate hook, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.view.LocationSeekItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the three fields that bind assigned.
     */
    protected void unbind(T target) {
      target.mTextView = null;
      target.mLinearLayout = null;
      target.mImageView = null;
    }
  }
}
