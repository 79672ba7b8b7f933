/*
 * Binds the three views of one list row to the row holder: the text, the check icon and the
 * clickable row container. Each is looked up by id, cast to the field's type and assigned. The
 * returned unbinder clears those three fields once and refuses a second call.
 */
package com.renrolix.sell.ui.erp.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ManagerDialog$AddExpressAdapter$MyViewHolder$$ViewBinder<T extends ManagerDialog.AddExpressAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // createUnbinder is protected, so a subclass binder can return its own unbinder that also
        // clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.dialog_item_tv, "field 'dialogItemTv'");
        target.dialogItemTv = finder.castView(view, R.id.dialog_item_tv, "field 'dialogItemTv'");
        view = finder.findRequiredView(source, R.id.dialog_item_iv, "field 'dialogItemIv'");
        target.dialogItemIv = finder.castView(view, R.id.dialog_item_iv, "field 'dialogItemIv'");
        view = finder.findRequiredView(source, R.id.dialog_item_ll, "field 'dialogItemLl'");
        // castView checks the found view against the field's type, so a layout whose
        // dialog_item_ll is not an AutoLinearLayout fails here rather than later.
        target.dialogItemLl = finder.castView(view, R.id.dialog_item_ll, "field 'dialogItemLl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ManagerDialog.AddExpressAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Nulling the reference makes each unbinder single-use and stops it from keeping the
            // holder alive.
            target = null;
        }

        protected void unbind(T target) {
            target.dialogItemTv = null;
            target.dialogItemIv = null;
            target.dialogItemLl = null;
        }
    }
}
