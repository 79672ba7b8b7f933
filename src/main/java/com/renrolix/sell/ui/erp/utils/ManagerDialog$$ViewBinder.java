/*
 * Connects the dialog's two view fields to views found in its layout, and later releases them.
 * bind looks up each required view by id, casts it to the field's type and stores it on the
 * target. It then returns an unbinder that holds the target; calling unbind on it nulls the same
 * two fields and drops the target, so a second call throws.
 */
package com.renrolix.sell.ui.erp.utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ManagerDialog$$ViewBinder<T extends ManagerDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails instead of returning null when the id is absent, and the quoted
        // text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.spinner_recycle, "field 'expressRv'");
        target.expressRv = finder.castView(view, R.id.spinner_recycle, "field 'expressRv'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ManagerDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a repeated call is rejected here
            // instead of touching a released object.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields that bind assigned; a new bound field must be added in both
         * places.
         */
        protected void unbind(T target) {
            target.expressRv = null;
            target.llContent = null;
        }
    }
}
