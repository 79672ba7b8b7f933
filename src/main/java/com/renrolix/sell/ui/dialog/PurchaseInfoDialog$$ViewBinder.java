/*
 * Binds the dialog's close icon and routes its clicks to onViewClicked. It returns an unbinder
 * that detaches the click handler and clears the field. The click handler and the unbinder both
 * depend on the view being found here, so bind must succeed before either is used.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class PurchaseInfoDialog$$ViewBinder<T extends PurchaseInfoDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        // The view is also kept on the unbinder, because unbind clears target.ivClose and still
        // needs the view to remove the listener.
        unbinder.ivCloseView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PurchaseInfoDialog> implements Unbinder {
        private T target;
        View ivCloseView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            // This runs only through unbind(), whose null check keeps it from running twice.
            ivCloseView.setOnClickListener(null);
            target.ivClose = null;
        }
    }
}
