/*
 * Fills the four view fields of a GoodsViewHolder from the item view given as source, and returns
 * an unbinder that clears them again. bind finds each id with findRequiredView, casts the view to
 * the field's type with castView, and stores it on the holder. The InnerUnbinder it returns keeps
 * the holder until unbind nulls the same four fields.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class RewardGoodAdapter$GoodsAdapter$GoodsViewHolder$$ViewBinder<T extends RewardGoodAdapter.GoodsAdapter.GoodsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the target field in the error Butter Knife raises when a
        // required view is missing or has the wrong type.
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
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends RewardGoodAdapter.GoodsAdapter.GoodsViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws instead of running again, because target is set to null after
            // the first one.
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
