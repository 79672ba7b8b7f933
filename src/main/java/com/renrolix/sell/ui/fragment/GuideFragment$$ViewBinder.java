/*
 * Attaches GuideFragment's begin button and guide image fields to their views and later detaches
 * them. bind finds each required id in source, casts the view into the target's field and returns
 * an InnerUnbinder for that target; unbind nulls both fields.
 */
package com.renrolix.sell.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GuideFragment$$ViewBinder<T extends GuideFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A layout without one of these ids makes findRequiredView fail, and the quoted field name
    // goes into its error message.
    view = (View) finder.findRequiredView(source, R.id.btn_guide_begin, "field 'btn_begin'");
    target.btn_begin = (TextView) finder.castView(view, R.id.btn_guide_begin, "field 'btn_begin'");
    view = (View) finder.findRequiredView(source, R.id.guide_iv, "field 'guide_iv'");
    target.guide_iv = (ImageView) finder.castView(view, R.id.guide_iv, "field 'guide_iv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The first unbind clears target, so calling unbind again throws instead of nulling the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.btn_begin = null;
      target.guide_iv = null;
    }
  }
}
