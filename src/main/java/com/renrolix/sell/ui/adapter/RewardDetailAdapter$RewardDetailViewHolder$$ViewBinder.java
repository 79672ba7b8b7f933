/*
 * Binds the five display views of a reward detail row to a RewardDetailViewHolder and returns an
 * unbinder that nulls them again. No click listeners are set, so unbinding only clears fields. The
 * unbinder works once; after that its target is null and a second unbind throws
 * IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class RewardDetailAdapter$RewardDetailViewHolder$$ViewBinder<T extends RewardDetailAdapter.RewardDetailViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only holds the target here, because there are no listeners to record.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted field name if the layout has no view with that id.
    view = finder.findRequiredView(source, R.id.tv_money_full, "field 'mTvMoneyFull'");
    target.mTvMoneyFull = finder.castView(view, R.id.tv_money_full, "field 'mTvMoneyFull'");
    view = finder.findRequiredView(source, R.id.sv_good, "field 'mSvGood'");
    target.mSvGood = finder.castView(view, R.id.sv_good, "field 'mSvGood'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'mTvGoodPrice'");
    target.mTvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'mTvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'mTvGoodNum'");
    target.mTvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'mTvGoodNum'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RewardDetailAdapter.RewardDetailViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a repeated call fail loudly.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind set, so the holder stops referencing the row's views.
     */
    protected void unbind(final T target) {
      target.mTvMoneyFull = null;
      target.mSvGood = null;
      target.mTvGoodName = null;
      target.mTvGoodPrice = null;
      target.mTvGoodNum = null;
    }
  }
}
