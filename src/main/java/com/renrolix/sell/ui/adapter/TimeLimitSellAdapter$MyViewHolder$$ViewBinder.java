/*
 * Binds the nine views of a time-limited discount row into a TimeLimitSellAdapter.MyViewHolder and
 * returns an unbinder that clears them later. bind finds each required view id in the source,
 * casts it to the field's declared type and assigns it to the target. The InnerUnbinder holds that
 * target until its one allowed unbind call. That call nulls all nine fields and then drops the
 * reference, so the holder no longer points at views from the row layout.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class TimeLimitSellAdapter$MyViewHolder$$ViewBinder<T extends TimeLimitSellAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder only keeps a reference to the target, so creating it before the lookups has
        // no effect on them.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");

        view = finder.findRequiredView(source, R.id.go_next, "field 'goNext'");
        target.goNext = (ImageView) finder.castView(view, R.id.go_next, "field 'goNext'");

        view = finder.findRequiredView(source, R.id.begintime, "field 'begintime'");
        target.begintime = (TextView) finder.castView(view, R.id.begintime, "field 'begintime'");

        view = finder.findRequiredView(source, R.id.endtime, "field 'endtime'");
        target.endtime = (TextView) finder.castView(view, R.id.endtime, "field 'endtime'");

        view = finder.findRequiredView(source, R.id.goodsnum, "field 'goodsnum'");
        target.goodsnum = (TextView) finder.castView(view, R.id.goodsnum, "field 'goodsnum'");

        view = finder.findRequiredView(source, R.id.discountnum, "field 'discountnum'");
        target.discountnum = (TextView) finder.castView(view, R.id.discountnum, "field 'discountnum'");

        // linItem and linearClick are both LinearLayouts, so swapping their ids would still pass
        // the cast and bind the wrong container silently.
        view = finder.findRequiredView(source, R.id.lin_item, "field 'linItem'");
        target.linItem = (LinearLayout) finder.castView(view, R.id.lin_item, "field 'linItem'");

        // MyViewHolder attaches its click listener to linearClick right after binding, so this
        // lookup has to succeed before that listener can be set.
        view = finder.findRequiredView(source, R.id.linear_click, "field 'linearClick'");
        target.linearClick = (LinearLayout) finder.castView(view, R.id.linear_click, "field 'linearClick'");

        // Each lookup is independent, so binding discountway last, unlike its place in the holder,
        // changes nothing.
        view = finder.findRequiredView(source, R.id.discountway, "field 'discountway'");
        target.discountway = (TextView) finder.castView(view, R.id.discountway, "field 'discountway'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TimeLimitSellAdapter.MyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a repeated unbind fails here instead of
            // clearing the fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the nine fields assigned in bind. A field added to one method needs the
         * matching change in the other.
         */
        protected void unbind(T target) {
            target.title = null;
            target.goNext = null;
            target.begintime = null;
            target.endtime = null;
            target.goodsnum = null;
            target.discountnum = null;
            target.linItem = null;
            target.linearClick = null;
            target.discountway = null;
        }
    }
}
