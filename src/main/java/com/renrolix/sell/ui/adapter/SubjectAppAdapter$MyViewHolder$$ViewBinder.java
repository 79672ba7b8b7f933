/*
 * Finds the content container and the app name label of a subject app row by id, casts them and
 * stores them on the holder. It returns an unbinder that nulls both fields. The unbinder keeps the
 * holder only until its first unbind, and a later call throws IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SubjectAppAdapter$MyViewHolder$$ViewBinder<T extends SubjectAppAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_app_name, "field 'tvappname'");
    target.tvappname = finder.castView(view, R.id.tv_app_name, "field 'tvappname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectAppAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing the fields is what marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.llContent = null;
      target.tvappname = null;
    }
  }
}
