/*
 * Looks up the name text, count text and root layout of an AddStationAdapter2 row in the given
 * source and writes them into the holder's fields. It then returns an unbinder that nulls the same
 * three fields. The holder's fields are usable only after bind, and each unbinder may be used
 * once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Binds the holder views by id.
 */
public class AddStationAdapter2$MyViewHolder$$ViewBinder<T extends AddStationAdapter2.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup passes the field name, so a missing id yields an error that names the field that
    // could not be bound.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddStationAdapter2.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran for this binding, so a second call is refused
      // rather than clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvName = null;
      target.tvNum = null;
      target.linearRoot = null;
    }
  }
}
