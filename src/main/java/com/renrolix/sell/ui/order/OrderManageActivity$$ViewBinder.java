/*
 * Binds each view field of an OrderManageActivity to the view with the matching resource id under
 * the given source, then returns an unbinder that later nulls those same fields. bind looks up
 * each id with findRequiredView and converts the result to the field's declared type with
 * castView. The quoted text passed with each call names the target field, so a failed lookup or
 * cast can report which field it was. The unbinder keeps the target until its first unbind call,
 * and any later call throws.
 */
package com.renrolix.sell.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.OptionView;

public class OrderManageActivity$$ViewBinder<T extends OrderManageActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built before any lookup and returned only after all seven fields are
        // assigned.
        OrderManageActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field \'action_bar\'");
        target.action_bar = (ActionBar) finder.castView(view, R.id.action_bar, "field \'action_bar\'");
        view = (View) finder.findRequiredView(source, R.id.search, "field \'search\'");
        target.search = (TextView) finder.castView(view, R.id.search, "field \'search\'");
        // The resource id and the field name differ here (textview_time feeds tv_time), and the
        // message text uses the field name.
        view = (View) finder.findRequiredView(source, R.id.textview_time, "field \'tv_time\'");
        target.tv_time = (TextView) finder.castView(view, R.id.textview_time, "field \'tv_time\'");
        view = (View) finder.findRequiredView(source, R.id.time_choose, "field \'time_choose\'");
        target.time_choose = (LinearLayout) finder.castView(view, R.id.time_choose, "field \'time_choose\'");
        view = (View) finder.findRequiredView(source, R.id.options, "field \'options\'");
        target.options = (OptionView) finder.castView(view, R.id.options, "field \'options\'");
        // The same mismatch applies here: order_manage_fl is bound into orderManageFt.
        view = (View) finder.findRequiredView(source, R.id.order_manage_fl, "field \'orderManageFt\'");
        target.orderManageFt = (FrameLayout) finder.castView(view, R.id.order_manage_fl, "field \'orderManageFt\'");
        view = (View) finder.findRequiredView(source, R.id.linear, "field \'linear\'");
        target.linear = (LinearLayout) finder.castView(view, R.id.linear, "field \'linear\'");
        return unbinder;
    }

    /**
     * This is protected so that a subclass binder can return its own InnerUnbinder that also
     * clears extra fields.
     */
    protected OrderManageActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrderManageActivity$$ViewBinder.InnerUnbinder(target);
    }

    /**
     * The target reference doubles as the "still bound" flag: a null value means the bindings were
     * already cleared.
     */
    protected static class InnerUnbinder<T extends OrderManageActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * This method is final so that the guard and the reset around unbind(T) always run,
         * whatever the subclass.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Nulling the target only after clearing the fields makes any second unbind call
                // hit the IllegalStateException.
                this.target = null;
            }
        }

        /**
         * This clears the same seven fields that bind sets. A field added to bind must also be
         * cleared here, or it keeps its view after unbinding.
         */
        protected void unbind(T target) {
            target.action_bar = null;
            target.search = null;
            target.tv_time = null;
            target.time_choose = null;
            target.options = null;
            target.orderManageFt = null;
            target.linear = null;
        }
    }
}
