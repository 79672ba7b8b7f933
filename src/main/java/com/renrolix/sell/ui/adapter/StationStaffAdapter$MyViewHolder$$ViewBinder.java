/*
 * Connects the three view fields of a station staff row holder to views found by id in the
 * inflated row, and returns an unbinder that clears them again. bind must run before the holder's
 * fields are read, and the unbinder works only once: a second unbind finds its target already
 * released and throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LinearView;

public class StationStaffAdapter$MyViewHolder$$ViewBinder<T extends StationStaffAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same holder whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.linearview_name, "field 'linearviewName'");
    target.linearviewName = finder.castView(view, R.id.linearview_name, "field 'linearviewName'");
    view = finder.findRequiredView(source, R.id.linearview_phone, "field 'linearviewPhone'");
    target.linearviewPhone = finder.castView(view, R.id.linearview_phone, "field 'linearviewPhone'");
    view = finder.findRequiredView(source, R.id.tv_belong, "field 'tvBelong'");
    target.tvBelong = finder.castView(view, R.id.tv_belong, "field 'tvBelong'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends StationStaffAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Setting each field to null lets the holder drop its references to the row views once
     * unbinding is done.
     */
    protected void unbind(T target) {
      target.linearviewName = null;
      target.linearviewPhone = null;
      target.tvBelong = null;
    }
  }
}
