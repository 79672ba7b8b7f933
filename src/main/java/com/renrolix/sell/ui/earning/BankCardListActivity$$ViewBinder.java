/*
 * Looks up the three views of the bank card screen by id in source, casts them and stores them in
 * the activity's fields, then returns an InnerUnbinder that later sets the same fields back to
 * null. The unbinder clears its target after the first unbind, so a second call fails.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuRecyclerView;

public class BankCardListActivity$$ViewBinder<T extends BankCardListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goodsManageFv'");
    target.goodsManageFv = finder.castView(view, R.id.goods_manage_fv, "field 'goodsManageFv'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'superRecyclerView'");
    target.superRecyclerView = finder.castView(view, R.id.recyclerView, "field 'superRecyclerView'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass can return its own InnerUnbinder
   * subclass, which can also clear extra fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BankCardListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled at the end of the first call, so this rejects any repeat unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.goodsManageFv = null;
      target.superRecyclerView = null;
    }
  }
}
