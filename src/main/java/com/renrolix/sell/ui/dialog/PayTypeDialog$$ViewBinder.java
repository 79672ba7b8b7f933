/*
 * Looks up the dialog's action bar, list and loading frame by id in the source and stores them in
 * the dialog's package-visible fields. It returns an unbinder that later nulls those same three
 * fields. bind must run before the dialog touches any of these fields, and the returned unbinder
 * can be used once only.
 */
package com.renrolix.sell.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class PayTypeDialog$$ViewBinder<T extends PayTypeDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so if a lookup throws, no unbinder is
        // returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws an IllegalStateException naming the field when the id is missing
        // from the layout. castView fails the same way when the found view is not of the field's
        // type.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.express_rv, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.express_rv, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.express_fv, "field 'expressFv'");
        target.expressFv = finder.castView(view, R.id.express_fv, "field 'expressFv'");
        return unbinder;
    }

    /**
     * This is an overridable hook, and bind returns whatever it produces.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends PayTypeDialog> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call reaches this check, because the first call clears target after
            // nulling the fields.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.actionBar = null;
            target.recyclerView = null;
            target.expressFv = null;
        }
    }
}
