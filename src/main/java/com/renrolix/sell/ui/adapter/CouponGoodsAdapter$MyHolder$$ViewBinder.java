/*
 * Connects each field of a CouponGoodsAdapter.MyHolder to its view in an inflated item layout and
 * later releases those references. bind finds each required view by id, casts it to the field's
 * declared type and stores it in the holder. It then returns an InnerUnbinder that holds the same
 * holder, and one call to unbind on it sets all seven fields back to null.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class CouponGoodsAdapter$MyHolder$$ViewBinder<T extends CouponGoodsAdapter.MyHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that it refers to the holder being filled,
        // but it is returned only after all seven fields are set.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each lookup passes a description naming the target field; ButterKnife puts it in the
        // exception message when the id is missing from the layout or the view has a different
        // type.
        view = finder.findRequiredView(source, R.id.coupon_goods_state_iv, "field 'couponGoodsStateIv'");
        target.couponGoodsStateIv = (ImageView) finder.castView(view, R.id.coupon_goods_state_iv, "field 'couponGoodsStateIv'");
        view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
        target.goodsPicture = (SimpleDraweeView) finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
        view = finder.findRequiredView(source, R.id.order_info, "field 'orderInfo'");
        target.orderInfo = (TextView) finder.castView(view, R.id.order_info, "field 'orderInfo'");
        view = finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
        target.orderPrice = (TextView) finder.castView(view, R.id.order_price, "field 'orderPrice'");
        view = finder.findRequiredView(source, R.id.coupon_goods_state_ll, "field 'couponGoodsStateLl'");
        target.couponGoodsStateLl = (LinearLayout) finder.castView(view, R.id.coupon_goods_state_ll, "field 'couponGoodsStateLl'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.iv_xiajia, "field 'iv_xiajia'");
        target.iv_xiajia = (ImageView) finder.castView(view, R.id.iv_xiajia, "field 'iv_xiajia'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CouponGoodsAdapter.MyHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Unbinding works only once: target is cleared after the first call, so a second call
            // reaches this throw.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The fields cleared here match one for one the fields assigned in bind, so a field added
         * there must also be cleared here.
         */
        protected void unbind(T target) {
            target.couponGoodsStateIv = null;
            target.goodsPicture = null;
            target.orderInfo = null;
            target.orderPrice = null;
            target.couponGoodsStateLl = null;
            target.llContent = null;
            target.iv_xiajia = null;
        }
    }
}
