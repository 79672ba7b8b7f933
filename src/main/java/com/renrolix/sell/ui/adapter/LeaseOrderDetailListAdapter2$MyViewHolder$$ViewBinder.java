/*
 * Binds every view field of LeaseOrderDetailListAdapter2.MyViewHolder to its view in the row, and
 * lets the caller clear them again. bind looks up each id in source with findRequiredView, casts
 * the view to the field's type with castView, stores it on the target holder, and returns an
 * InnerUnbinder that holds the same target. Calling unbind on that object sets all nineteen fields
 * back to null and drops its own reference to the target, so the holder no longer keeps those
 * views.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class LeaseOrderDetailListAdapter2$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.adapter.LeaseOrderDetailListAdapter2.MyViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned if all nineteen
        // lookups succeed; a missing id or wrong type ends bind with an error that carries the
        // quoted field description.
        InnerUnbinder unbinder = createUnbinder(target);
        // One local is reused for every lookup, since each view is needed only until it is cast
        // and stored.
        View view;
        view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
        target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
        view = finder.findRequiredView(source, R.id.goods_id, "field 'goodsId'");
        target.goodsId = finder.castView(view, R.id.goods_id, "field 'goodsId'");
        view = finder.findRequiredView(source, R.id.goodsInfo, "field 'goodsInfo'");
        target.goodsInfo = finder.castView(view, R.id.goodsInfo, "field 'goodsInfo'");
        view = finder.findRequiredView(source, R.id.goodsSize, "field 'goodsSize'");
        target.goodsSize = finder.castView(view, R.id.goodsSize, "field 'goodsSize'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        view = finder.findRequiredView(source, R.id.goodsNum, "field 'goodsNum'");
        target.goodsNum = finder.castView(view, R.id.goodsNum, "field 'goodsNum'");
        view = finder.findRequiredView(source, R.id.item_btn_details, "field 'itemBtnDetails'");
        target.itemBtnDetails = finder.castView(view, R.id.item_btn_details, "field 'itemBtnDetails'");
        view = finder.findRequiredView(source, R.id.tv_profile_name, "field 'tvProfileName'");
        target.tvProfileName = finder.castView(view, R.id.tv_profile_name, "field 'tvProfileName'");
        view = finder.findRequiredView(source, R.id.tv_owner_name, "field 'tvOwnerName'");
        target.tvOwnerName = finder.castView(view, R.id.tv_owner_name, "field 'tvOwnerName'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
        target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
        target.tvPayTime = finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_not_price, "field 'tvNotPrice'");
        target.tvNotPrice = finder.castView(view, R.id.tv_not_price, "field 'tvNotPrice'");
        // The layout id is spelled ll_depoist while the field is llDeposit, so a search of the
        // layout files must use the id as written here.
        view = finder.findRequiredView(source, R.id.ll_depoist, "field 'llDeposit'");
        target.llDeposit = finder.castView(view, R.id.ll_depoist, "field 'llDeposit'");
        view = finder.findRequiredView(source, R.id.ll_not_depoist, "field 'llNotDeposit'");
        target.llNotDeposit = finder.castView(view, R.id.ll_not_depoist, "field 'llNotDeposit'");
        // Each view is cast to the type its field declares, RelativeLayout here, so changing that
        // view's type in the layout breaks this cast at bind time.
        view = finder.findRequiredView(source, R.id.rl_end_time, "field 'rlEndTime'");
        target.rlEndTime = finder.castView(view, R.id.rl_end_time, "field 'rlEndTime'");
        view = finder.findRequiredView(source, R.id.rl_start_time, "field 'rlStartTime'");
        target.rlStartTime = finder.castView(view, R.id.rl_start_time, "field 'rlStartTime'");
        return unbinder;
    }

    /**
     * Hook that bind uses to build the returned Unbinder; a subclass can override it to return an
     * InnerUnbinder subclass that clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound holder until unbind is called. A null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends LeaseOrderDetailListAdapter2.MyViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call finds the target already null and throws instead of clearing an
            // unbound holder again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference after clearing lets the holder be collected even while this
            // unbinder is still reachable.
            target = null;
        }

        /**
         * Clears the same nineteen fields that bind sets. A field added to bind must also be added
         * here, or its view stays referenced after unbind.
         */
        protected void unbind(T target) {
            target.goodsPicture = null;
            target.goodsId = null;
            target.goodsInfo = null;
            target.goodsSize = null;
            target.goodsPrice = null;
            target.goodsNum = null;
            target.itemBtnDetails = null;
            target.tvProfileName = null;
            target.tvOwnerName = null;
            target.tv1 = null;
            target.tvCreateTime = null;
            target.tv2 = null;
            target.tvPayTime = null;
            target.tvPrice = null;
            target.tvNotPrice = null;
            target.llDeposit = null;
            target.llNotDeposit = null;
            target.rlEndTime = null;
            target.rlStartTime = null;
        }
    }
}
