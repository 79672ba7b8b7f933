/*
 * Finds the single sublet choice label of a row by id, casts it to a TextView and stores it on the
 * holder. It returns an unbinder that clears that field. unbind succeeds once; a second call
 * throws IllegalStateException because the unbinder has already released its target.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SubletChooseAdapter$MyViewHolder$$ViewBinder<T extends SubletChooseAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made first, so it refers to the same holder whose field is filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_choose_sublet, "field 'tvChooseSublet'");
    target.tvChooseSublet = finder.castView(view, R.id.tv_choose_sublet, "field 'tvChooseSublet'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubletChooseAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvChooseSublet = null;
    }
  }
}
