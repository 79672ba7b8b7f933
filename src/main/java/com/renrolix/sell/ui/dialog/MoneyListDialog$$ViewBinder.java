/*
 * Binds the RecyclerView with id spinner_recycle to the field expressRv and the layout ll_content
 * to llContent on a MoneyListDialog. It returns an Unbinder that sets both fields back to null. A
 * missing id makes the required lookup fail.
 */
package com.renrolix.sell.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class MoneyListDialog$$ViewBinder<T extends MoneyListDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Here the field name and the id differ; the quoted text names the field for error messages.
    view = finder.findRequiredView(source, R.id.spinner_recycle, "field 'expressRv'");
    target.expressRv = finder.castView(view, R.id.spinner_recycle, "field 'expressRv'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MoneyListDialog> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears the fields; later calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.expressRv = null;
      target.llContent = null;
    }
  }
}
