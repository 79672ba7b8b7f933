/*
 * Fills the five view fields of a goods-row holder from its item view, requiring each id to exist,
 * and returns an unbinder that nulls those fields once. No click listeners are attached here, so
 * unbinding only clears references. Row clicks are wired separately by the adapter.
 */
package com.renrolix.sell.ui.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class ArticlePreviewActivity$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.article.ArticlePreviewActivity.GoodsAdapter.GoodsViewHolder> implements ViewBinder<T> {
  /**
   * source is the row's item view, passed in by ButterKnife.bind(this, itemView) in the holder
   * constructor. A missing id throws instead of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_good, "field 'mSvGood'");
    target.mSvGood = finder.castView(view, R.id.sv_good, "field 'mSvGood'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'mTvGoodPrice'");
    target.mTvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'mTvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'mTvGoodNum'");
    target.mTvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'mTvGoodNum'");
    view = finder.findRequiredView(source, R.id.iv_see_goods, "field 'mIvSeeGoods'");
    target.mIvSeeGoods = finder.castView(view, R.id.iv_see_goods, "field 'mIvSeeGoods'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.article.ArticlePreviewActivity.GoodsAdapter.GoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because the first call has already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvGood = null;
      target.mTvGoodName = null;
      target.mTvGoodPrice = null;
      target.mTvGoodNum = null;
      target.mIvSeeGoods = null;
    }
  }
}
