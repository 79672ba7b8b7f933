/*
 * Finds the activity's four required views in the given source, casts each one and stores it in
 * the target's field, and returns an unbinder that holds that target. Calling unbind on that
 * object later sets the same four fields back to null and drops the target reference, so a second
 * unbind call throws.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

/**
 * bind does the lookups and createUnbinder builds the object that undoes them, so a subclass can
 * override either the unbinder or its per-field clearing.
 */
public class ClaimSearchLocationActivity$$ViewBinder<T extends ClaimSearchLocationActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description string names the field, so the library's error for a missing or wrongly
        // typed view can say which field failed.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.location_et, "field 'locationEt'");
        target.locationEt = finder.castView(view, R.id.location_et, "field 'locationEt'");
        view = finder.findRequiredView(source, R.id.location_bt, "field 'locationBt'");
        target.locationBt = finder.castView(view, R.id.location_bt, "field 'locationBt'");
        view = finder.findRequiredView(source, R.id.location_lv, "field 'locationLv'");
        target.locationLv = finder.castView(view, R.id.location_lv, "field 'locationLv'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ClaimSearchLocationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled right after clearing, so it doubles as a used-once flag.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.actionBar = null;
            target.locationEt = null;
            target.locationBt = null;
            target.locationLv = null;
        }
    }
}
