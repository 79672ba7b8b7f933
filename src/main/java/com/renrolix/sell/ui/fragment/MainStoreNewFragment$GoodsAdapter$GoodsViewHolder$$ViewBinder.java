/*
 * Binds the goods row holder's single image view. bind finds sv_good in the row, casts it and
 * stores it in mSvGood. The returned unbinder nulls that field once on release, and a second
 * release throws because the stored target is already cleared.
 */
package com.renrolix.sell.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class MainStoreNewFragment$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.fragment.MainStoreNewFragment.GoodsAdapter.GoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A row layout without sv_good makes this lookup fail, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.sv_good, "field 'mSvGood'");
    target.mSvGood = finder.castView(view, R.id.sv_good, "field 'mSvGood'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.fragment.MainStoreNewFragment.GoodsAdapter.GoodsViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mSvGood = null;
    }
  }
}
