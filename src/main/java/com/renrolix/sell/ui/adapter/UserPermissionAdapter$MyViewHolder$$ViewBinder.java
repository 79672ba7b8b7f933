/*
 * Binds a permission row's title, detail and child-list container into
 * UserPermissionAdapter.MyViewHolder with required, type-cast lookups. It returns an unbinder that
 * can null those three fields once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class UserPermissionAdapter$MyViewHolder$$ViewBinder<T extends UserPermissionAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = (TextView) finder.castView(view, R.id.tv_detail, "field 'tvDetail'");

        // ll_list is the container the adapter fills with child rows, so it must be a LinearLayout
        // or the cast fails.
        view = finder.findRequiredView(source, R.id.ll_list, "field 'll_list'");
        target.ll_list = (LinearLayout) finder.castView(view, R.id.ll_list, "field 'll_list'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends UserPermissionAdapter.MyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first unbind nulls target, so any later call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same three fields bind assigns; the two methods have to change together.
         */
        protected void unbind(T target) {
            target.tvTitle = null;
            target.tvDetail = null;
            target.ll_list = null;
        }
    }
}
