/*
 * Binds the icon, name and content views of a FunctionTitleAdapter row holder by id, casting each
 * view to its field's type. bind returns an unbinder that nulls the same three fields once and
 * throws if unbind is called again.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class FunctionTitleAdapter$MyViewHolder$$ViewBinder<T extends FunctionTitleAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // The quoted text names the field in the error raised when the id is missing from the row.
        view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
        target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");

        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {

        return new InnerUnbinder<>(target);
    }

    /**
     * Keeps the holder until unbind; subclasses may override unbind(T), while the final unbind()
     * keeps the one-time guard.
     */
    protected static class InnerUnbinder<T extends FunctionTitleAdapter.MyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran on this object.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.ivHead = null;
            target.tvName = null;
            target.llContent = null;
        }
    }
}
