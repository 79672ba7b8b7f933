/*
 * Looks up each view of an AddStationAdapter1.MyViewHolder row by resource id and stores it in the
 * holder's matching field. It returns an InnerUnbinder that later nulls those same fields. bind
 * must run before the holder reads any of these fields. unbind works once per bind, because a
 * second call finds the target already cleared and throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class AddStationAdapter1$MyViewHolder$$ViewBinder<T extends AddStationAdapter1.MyViewHolder> implements ViewBinder<T> {
  /**
   * Each id is looked up as a required view and then cast to the field's type; the quoted text
   * names the field in the failure message when a view is absent or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_lin, "field 'tvLin'");
    target.tvLin = finder.castView(view, R.id.tv_lin, "field 'tvLin'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder only until unbind; dropping the target after the first call is what
   * makes a repeat call fail fast.
   */
  protected static class InnerUnbinder<T extends AddStationAdapter1.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null every field that bind assigned; a field added to bind but left out here would keep
     * its view after unbinding.
     */
    protected void unbind(T target) {
      target.tv1 = null;
      target.tvName = null;
      target.tvLin = null;
      target.tvNum = null;
      target.linearRoot = null;
    }
  }
}
