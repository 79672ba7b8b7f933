/*
 * Attaches the four row views of a GoodsViewHolder to views looked up by resource id, and detaches
 * them later. source is the row view that the holder's constructor passes to ButterKnife.bind.
 * bind fills the image, name, price and count fields in turn and returns an InnerUnbinder, which
 * can clear them once.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class RewardGoodsActivity$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.channelpurchase.reward.RewardGoodsActivity.GoodsAdapter.GoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a row layout that lacks any of these ids fails the binding
    // rather than leaving a field null.
    view = (View) finder.findRequiredView(source, R.id.sv_good, "field 'mSvGood'");
    target.mSvGood = (SimpleDraweeView) finder.castView(view, R.id.sv_good, "field 'mSvGood'");
    view = (View) finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = (TextView) finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = (View) finder.findRequiredView(source, R.id.tv_good_price, "field 'mTvGoodPrice'");
    target.mTvGoodPrice = (TextView) finder.castView(view, R.id.tv_good_price, "field 'mTvGoodPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_good_num, "field 'mTvGoodNum'");
    target.mTvGoodNum = (TextView) finder.castView(view, R.id.tv_good_num, "field 'mTvGoodNum'");
    return unbinder;
  }

  /**
   * Because this is protected, it can be overridden to return an InnerUnbinder subclass that
   * clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.channelpurchase.reward.RewardGoodsActivity.GoodsAdapter.GoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling it twice throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvGood = null;
      target.mTvGoodName = null;
      target.mTvGoodPrice = null;
      target.mTvGoodNum = null;
    }
  }
}
