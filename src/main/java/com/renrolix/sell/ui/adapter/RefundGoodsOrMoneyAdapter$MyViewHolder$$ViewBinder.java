/*
 * Binds each view field of a refund list row holder to the view with its layout id, and clears
 * those fields again on unbind. bind looks up each id in source, casts the view to the field's
 * type and stores it on the target, then returns an unbinder that keeps the target. Calling unbind
 * once nulls the same eleven fields and drops the reference, and a second call throws.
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

public class RefundGoodsOrMoneyAdapter$MyViewHolder$$ViewBinder<T extends RefundGoodsOrMoneyAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, through an overridable factory method, so a
        // subclass can supply its own clearing logic.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair looks up a required view by id in source and casts it to the field's declared
        // type; the quoted text names the field for error messages.
        view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
        target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
        target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
        view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.tv_goods_type, "field 'tvGoodsType'");
        target.tvGoodsType = finder.castView(view, R.id.tv_goods_type, "field 'tvGoodsType'");
        view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
        target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_state, "field 'ivState'");
        target.ivState = finder.castView(view, R.id.iv_state, "field 'ivState'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.linea_root, "field 'lineaRoot'");
        target.lineaRoot = finder.castView(view, R.id.linea_root, "field 'lineaRoot'");
        return unbinder;
    }

    /**
     * Kept separate from bind so subclasses can return an InnerUnbinder subclass that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RefundGoodsOrMoneyAdapter.MyViewHolder> implements Unbinder {

        /**
         * Set to null after the first unbind, which is how a repeated call is detected.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second call fails fast instead of touching a holder this unbinder no longer
            // tracks.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls every field that bind set, so the holder no longer refers to the row's views.
         */
        protected void unbind(T target) {
            target.tvOrderId = null;
            target.tvPrice = null;
            target.goodsPicture = null;
            target.tvGoodsName = null;
            target.tvGoodsType = null;
            target.tvGoodsPrice = null;
            target.tvGoodsNum = null;
            target.tvTime = null;
            target.ivState = null;
            target.tvState = null;
            target.lineaRoot = null;
        }
    }
}
