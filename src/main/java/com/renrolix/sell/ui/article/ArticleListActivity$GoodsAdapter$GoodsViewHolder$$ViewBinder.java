/*
 * Binds the goods view holder's mSvGood field to the R.id.sv_good view and returns an unbinder
 * that clears it again. As with the activity binder, the unbinder throws IllegalStateException if
 * it is used a second time.
 */
package com.renrolix.sell.ui.article;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ArticleListActivity$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.article.ArticleListActivity.GoodsAdapter.GoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_good, "field 'mSvGood'");
    target.mSvGood = finder.castView(view, R.id.sv_good, "field 'mSvGood'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.article.ArticleListActivity.GoodsAdapter.GoodsViewHolder> implements Unbinder {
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
      // Only mSvGood is cleared, matching the single field bound above.
      target.mSvGood = null;
    }
  }
}
