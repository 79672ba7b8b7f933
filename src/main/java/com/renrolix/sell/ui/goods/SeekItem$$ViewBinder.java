/*
 * Binds a SeekItem's three view fields to views in its layout and clears them again through the
 * returned Unbinder. bind finds each id with findRequiredView, casts it to the field type, and
 * returns an InnerUnbinder holding the target, which later nulls the same fields.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SeekItem$$ViewBinder<T extends SeekItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an error naming this field when the id is missing from source, so
    // all three bindings are mandatory.
    view = finder.findRequiredView(source, R.id.tv_seek_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_seek_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_seek_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_seek_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_seek, "field 'llSeel'");
    target.llSeel = finder.castView(view, R.id.ll_seek, "field 'llSeel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SeekItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call fails here because target is nulled after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvAddress = null;
      target.llSeel = null;
    }
  }
}
