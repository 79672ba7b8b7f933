/*
 * Binds the three views of a SeekItem1 from its inflated layout and clears them again. bind looks
 * up each id, casts the view to the field's type and stores it on the target. It returns an
 * unbinder made by createUnbinder, which keeps the target until unbind. unbind nulls the fields
 * once and then drops the target, so a second call throws.
 */
package com.renrolix.sell.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SeekItem1$$ViewBinder<T extends SeekItem1> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_seek_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_seek_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_seek_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_seek_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_seek, "field 'llSeel'");
    target.llSeel = finder.castView(view, R.id.ll_seek, "field 'llSeel'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SeekItem1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeat call fails instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind set, so the target no longer holds the views.
     */
    protected void unbind(T target) {
      target.tvName = null;
      target.tvAddress = null;
      target.llSeel = null;
    }
  }
}
