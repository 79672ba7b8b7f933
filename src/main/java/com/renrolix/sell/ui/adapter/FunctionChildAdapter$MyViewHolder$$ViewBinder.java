/*
 * Binds the six views of a FunctionChildAdapter row holder to its fields by id, and clears them
 * again on unbind. bind looks up each required view in the source, casts it to the field's type
 * and stores it on the target. It then returns an unbinder that holds that target. Calling unbind
 * on that object nulls the same six fields and drops its reference, so a second call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FunctionChildAdapter$MyViewHolder$$ViewBinder<T extends FunctionChildAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent from the searched view, and the quoted
        // field name appears only in that failure message.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.iv_background, "field 'iv_background'");
        target.iv_background = finder.castView(view, R.id.iv_background, "field 'iv_background'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.iv_xiaohongdian, "field 'iv_xiaohongdian'");
        target.iv_xiaohongdian = finder.castView(view, R.id.iv_xiaohongdian, "field 'iv_xiaohongdian'");

        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {

        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind. Subclasses can override unbind(T) to clear more fields,
     * while the final unbind() still keeps the one-time check.
     */
    protected static class InnerUnbinder<T extends FunctionChildAdapter.MyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference is what the null check above detects, so a repeated unbind
            // throws instead of clearing twice.
            target = null;
        }

        protected void unbind(T target) {
            target.ivHead = null;
            target.iv_background = null;
            target.tvName = null;
            target.tvInfo = null;
            target.llContent = null;
            target.iv_xiaohongdian = null;
        }
    }
}
