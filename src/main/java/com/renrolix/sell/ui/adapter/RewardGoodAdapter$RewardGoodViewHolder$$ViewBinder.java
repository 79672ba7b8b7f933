/*
 * Binds the four views a RewardGoodViewHolder uses: the money text, the two divider texts and the
 * nested goods list. For each one it finds the required id, casts the view to the field's type and
 * assigns it. The InnerUnbinder it returns holds the holder and, on unbind, nulls exactly those
 * fields.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.NoScrollRecyclerView;

public class RewardGoodAdapter$RewardGoodViewHolder$$ViewBinder<T extends RewardGoodAdapter.RewardGoodViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_money_full, "field 'mTvMoneyFull'");
        target.mTvMoneyFull = finder.castView(view, R.id.tv_money_full, "field 'mTvMoneyFull'");
        view = finder.findRequiredView(source, R.id.tv_detail_divider, "field 'mTvDetailDivider'");
        target.mTvDetailDivider = finder.castView(view, R.id.tv_detail_divider, "field 'mTvDetailDivider'");
        view = finder.findRequiredView(source, R.id.tv_list_divider, "field 'mTvListDivider'");
        target.mTvListDivider = finder.castView(view, R.id.tv_list_divider, "field 'mTvListDivider'");
        view = finder.findRequiredView(source, R.id.rv_goods, "field 'mRvGoods'");
        // mRvGoods is declared as NoScrollRecyclerView, so the view with id rv_goods in the row
        // layout has to be of that type or the cast fails.
        target.mRvGoods = finder.castView(view, R.id.rv_goods, "field 'mRvGoods'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return its own InnerUnbinder that clears further fields by
     * overriding unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RewardGoodAdapter.RewardGoodViewHolder> implements Unbinder {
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
            target.mTvMoneyFull = null;
            target.mTvDetailDivider = null;
            target.mTvListDivider = null;
            target.mRvGoods = null;
        }
    }
}
