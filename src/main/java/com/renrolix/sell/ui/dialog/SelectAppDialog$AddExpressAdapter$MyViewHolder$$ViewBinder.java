/*
 * Fills a list row holder's text view, check icon and row layout by id, and returns an unbinder
 * that nulls the three fields. Each holder is bound once, when its row view is inflated. The
 * unbinder can be used a single time and throws on any further call.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectAppDialog$AddExpressAdapter$MyViewHolder$$ViewBinder<T extends SelectAppDialog.AddExpressAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder holds the target from the start, and nothing is returned if one of the
        // lookups below throws.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each id must exist in the row layout with the field's view type, or the lookup throws
        // with the quoted field name.
        view = finder.findRequiredView(source, R.id.dialog_item_tv, "field 'dialogItemTv'");
        target.dialogItemTv = finder.castView(view, R.id.dialog_item_tv, "field 'dialogItemTv'");
        view = finder.findRequiredView(source, R.id.dialog_item_iv, "field 'dialogItemIv'");
        target.dialogItemIv = finder.castView(view, R.id.dialog_item_iv, "field 'dialogItemIv'");
        view = finder.findRequiredView(source, R.id.dialog_item_ll, "field 'dialogItemLl'");
        target.dialogItemLl = finder.castView(view, R.id.dialog_item_ll, "field 'dialogItemLl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectAppDialog.AddExpressAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Because target is cleared after the fields are nulled, a repeat call fails here
            // instead of running twice.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            this.target = null;
        }

        /**
         * This only drops the holder's references and leaves the views themselves unchanged.
         */
        protected void unbind(T target) {
            target.dialogItemTv = null;
            target.dialogItemIv = null;
            target.dialogItemLl = null;
        }
    }
}
