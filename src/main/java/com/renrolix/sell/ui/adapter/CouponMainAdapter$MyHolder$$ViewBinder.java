/*
 * Connects each field of a CouponMainAdapter.MyHolder to its view in an inflated coupon layout and
 * later releases those references. bind finds all eight required views by id, casts each to the
 * field's declared type and stores it in the holder. It then returns an InnerUnbinder that holds
 * the holder; a single call to unbind sets every one of those fields back to null.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CouponMainAdapter$MyHolder$$ViewBinder<T extends CouponMainAdapter.MyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created first so that it holds the holder being filled, and it is
        // returned only after every field is assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description naming the field goes into the exception message when the id is missing
        // from the layout or the view has a different type.
        view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
        target.couponName = (TextView) finder.castView(view, R.id.coupon_name, "field 'couponName'");
        view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
        target.couponMoney = (TextView) finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
        view = finder.findRequiredView(source, R.id.coupon_num, "field 'couponNum'");
        target.couponNum = (TextView) finder.castView(view, R.id.coupon_num, "field 'couponNum'");
        view = finder.findRequiredView(source, R.id.coupon_statue, "field 'couponStatue'");
        target.couponStatue = (TextView) finder.castView(view, R.id.coupon_statue, "field 'couponStatue'");
        view = finder.findRequiredView(source, R.id.coupon_way, "field 'couponWay'");
        target.couponWay = (TextView) finder.castView(view, R.id.coupon_way, "field 'couponWay'");
        view = finder.findRequiredView(source, R.id.coupon_cats, "field 'couponCats'");
        target.couponCats = (TextView) finder.castView(view, R.id.coupon_cats, "field 'couponCats'");
        view = finder.findRequiredView(source, R.id.coupon_goods_time, "field 'couponGoodsTime'");
        target.couponGoodsTime = (TextView) finder.castView(view, R.id.coupon_goods_time, "field 'couponGoodsTime'");
        view = finder.findRequiredView(source, R.id.coupon_ll, "field 'couponLl'");
        target.couponLl = (LinearLayout) finder.castView(view, R.id.coupon_ll, "field 'couponLl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CouponMainAdapter.MyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so any later call throws here instead
            // of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The eight fields cleared here match those assigned in bind, so the two lists must change
         * together.
         */
        protected void unbind(T target) {
            target.couponName = null;
            target.couponMoney = null;
            target.couponNum = null;
            target.couponStatue = null;
            target.couponWay = null;
            target.couponCats = null;
            target.couponGoodsTime = null;
            target.couponLl = null;
        }
    }
}
