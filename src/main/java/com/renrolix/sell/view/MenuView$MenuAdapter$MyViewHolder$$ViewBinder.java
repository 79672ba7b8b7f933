/*
 * Binds the four views of a menu grid cell holder by id and returns an unbinder that releases
 * them. bind finds each view in source, casts it to its field's type and stores it on target.
 * InnerUnbinder holds target until unbind is first called, then nulls those fields. A second call
 * throws because the target is already gone.
 */
package com.renrolix.sell.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class MenuView$MenuAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.view.MenuView.MenuAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each id is looked up and then cast, and the quoted field name is used only in error text.
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
    target.tvDetails = (TextView) finder.castView(view, R.id.tv_details, "field 'tvDetails'");
    // linear is the view that MyViewHolder later gives a click listener.
    view = (View) finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field 'linear'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.view.MenuView.MenuAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so repeat calls fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind filled.
     */
    protected void unbind(T target) {
      target.image = null;
      target.tvTitle = null;
      target.tvDetails = null;
      target.linear = null;
    }
  }
}
