/*
 * Finds the three required views of one location list row in the given source, casts each one and
 * stores it in the holder's field, then returns an unbinder for that holder. Its unbind sets the
 * three fields back to null and forgets the holder, so unbinding the same holder twice throws
 * IllegalStateException.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * The holder constructor calls this through ButterKnife.bind, so these fields are set before the
 * adapter fills the row.
 */
public class ClaimSearchLocationActivity$LocationAdapter$MyViewHolder$$ViewBinder<T extends ClaimSearchLocationActivity.LocationAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.location_item_tv1, "field 'locationItemTv1'");
        target.locationItemTv1 = finder.castView(view, R.id.location_item_tv1, "field 'locationItemTv1'");
        view = finder.findRequiredView(source, R.id.location_item_tv2, "field 'locationItemTv2'");
        target.locationItemTv2 = finder.castView(view, R.id.location_item_tv2, "field 'locationItemTv2'");
        view = finder.findRequiredView(source, R.id.location_item_ll, "field 'locationItemLl'");
        target.locationItemLl = finder.castView(view, R.id.location_item_ll, "field 'locationItemLl'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ClaimSearchLocationActivity.LocationAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran once, so the call is refused rather than
            // repeated.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Subclasses can override this to clear more fields, while the public unbind keeps the
         * guard and the release of the target.
         */
        protected void unbind(T target) {
            target.locationItemTv1 = null;
            target.locationItemTv2 = null;
            target.locationItemLl = null;
        }
    }
}
