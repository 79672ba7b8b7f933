/*
 * Binds the seven view fields of ManZengGoodsListAdapter.MyViewHolder to the views in its row and
 * lets the caller clear them again. bind finds each id, casts the view to the field's type and
 * stores it on the holder. It then returns an InnerUnbinder, whose unbind call sets the same
 * fields back to null and drops the target.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoFrameLayout;

public class ManZengGoodsListAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.adapter.ManZengGoodsListAdapter.MyViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // If any of the seven lookups fails, bind ends with an error naming that field, and this
        // unbinder is never returned.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
        target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
        target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
        // The delete control is cast to AutoFrameLayout, so the view with this id in the row
        // layout must be of that type.
        view = finder.findRequiredView(source, R.id.frame_delete, "field 'frameDelete'");
        target.frameDelete = finder.castView(view, R.id.frame_delete, "field 'frameDelete'");
        view = finder.findRequiredView(source, R.id.tv_addnum, "field 'tvAddnum'");
        target.tvAddnum = finder.castView(view, R.id.tv_addnum, "field 'tvAddnum'");
        // The count view is cast to EditText, matching the etNum field that onBindViewHolder fills
        // with the item count.
        view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
        target.etNum = finder.castView(view, R.id.et_num, "field 'etNum'");
        view = finder.findRequiredView(source, R.id.tv_minusnum, "field 'tvMinusnum'");
        target.tvMinusnum = finder.castView(view, R.id.tv_minusnum, "field 'tvMinusnum'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ManZengGoodsListAdapter.MyViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Only the first unbind clears fields; after that the target is null and a repeated
            // call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same seven fields that bind sets; a new bound field must be cleared here too.
         */
        protected void unbind(T target) {
            target.goodsPicture = null;
            target.goodsName = null;
            target.goodsPrice = null;
            target.frameDelete = null;
            target.tvAddnum = null;
            target.etNum = null;
            target.tvMinusnum = null;
        }
    }
}
