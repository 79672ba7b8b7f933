/*
 * Binds the six view fields of an OrderSearchActivity to the views found under the source by
 * resource id, and returns an unbinder that nulls them again. Each field takes two steps:
 * findRequiredView fetches the view, and castView converts it to the field's type. The quoted
 * field name in each call lets a failure say which field it was. Unbinding is one-shot, so calling
 * it again after the fields are cleared throws IllegalStateException.
 */
package com.renrolix.sell.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class OrderSearchActivity$$ViewBinder<T extends OrderSearchActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder wraps the target before binding starts and is returned after all six
        // assignments.
        OrderSearchActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        View view;
        view = (View) finder.findRequiredView(source, R.id.action_bar, "field \'action_bar\'");
        target.action_bar = (ActionBar) finder.castView(view, R.id.action_bar, "field \'action_bar\'");
        view = (View) finder.findRequiredView(source, R.id.order_num_edit, "field \'order_num\'");
        target.order_num = (EditText) finder.castView(view, R.id.order_num_edit, "field \'order_num\'");
        view = (View) finder.findRequiredView(source, R.id.order_num_search_delete, "field \'search_delete\'");
        target.search_delete = (ImageView) finder.castView(view, R.id.order_num_search_delete, "field \'search_delete\'");
        view = (View) finder.findRequiredView(source, R.id.order_num_search, "field \'order_search\'");
        target.order_search = (TextView) finder.castView(view, R.id.order_num_search, "field \'order_search\'");
        view = (View) finder.findRequiredView(source, R.id.order_search_fragment, "field \'frameLayout\'");
        target.frameLayout = (FrameLayout) finder.castView(view, R.id.order_search_fragment, "field \'frameLayout\'");
        // The root id activity_order_search is bound into activityOrderSearch, so the screen's
        // outer layout is reachable as a field.
        view = (View) finder.findRequiredView(source, R.id.activity_order_search, "field \'activityOrderSearch\'");
        target.activityOrderSearch = (LinearLayout) finder.castView(view, R.id.activity_order_search, "field \'activityOrderSearch\'");
        return unbinder;
    }

    /**
     * Subclass binders can override this to supply an unbinder that clears more fields.
     */
    protected OrderSearchActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new OrderSearchActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends OrderSearchActivity> implements Unbinder {
        /**
         * A null target means the bindings were cleared, and unbind relies on this.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                // Resetting the target after clearing is what makes a repeated unbind throw
                // instead of clearing twice.
                this.target = null;
            }
        }

        /**
         * These are the same six fields that bind assigns. Keep both lists in step when the bound
         * views change.
         */
        protected void unbind(T target) {
            target.action_bar = null;
            target.order_num = null;
            target.search_delete = null;
            target.order_search = null;
            target.frameLayout = null;
            target.activityOrderSearch = null;
        }
    }
}
