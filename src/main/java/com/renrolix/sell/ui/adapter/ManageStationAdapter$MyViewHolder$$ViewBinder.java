/*
 * Binds the two view fields of ManageStationAdapter.MyViewHolder, the LinearView stationName and
 * the TextView tvDetail, to their views in the row. The InnerUnbinder it returns nulls both fields
 * on the first unbind and throws on any later call.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LinearView;

public class ManageStationAdapter$MyViewHolder$$ViewBinder<T extends com.renrolix.sell.ui.adapter.ManageStationAdapter.MyViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
        // The view is cast to the LinearView type of the field, so the layout must use that custom
        // view for this id.
        target.stationName = finder.castView(view, R.id.station_name, "field 'stationName'");
        view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
        target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends ManageStationAdapter.MyViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the two fields that bind sets.
         */
        protected void unbind(T target) {
            target.stationName = null;
            target.tvDetail = null;
        }
    }
}
