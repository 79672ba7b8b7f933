/*
 * Binds the five views of a talk-history row into a TalkHistoryAdapter.MyViewHolder and returns an
 * unbinder that clears them later. bind looks up each required view id in the source, casts it to
 * the field's type and stores it on the target. The InnerUnbinder it returns holds the target
 * until unbind runs. unbind then nulls the same five fields and drops its own reference, so it can
 * succeed only once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ImageSeleteView;

public class TalkHistoryAdapter$MyViewHolder$$ViewBinder<T extends TalkHistoryAdapter.MyViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted field description is passed with each lookup and cast so that a missing view
        // or a wrong type can be reported by field name.
        view = finder.findRequiredView(source, R.id.head_pictrue, "field 'headPictrue'");
        target.headPictrue = (SimpleDraweeView) finder.castView(view, R.id.head_pictrue, "field 'headPictrue'");

        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");

        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");

        view = finder.findRequiredView(source, R.id.tv_messeges, "field 'tvMesseges'");
        target.tvMesseges = (TextView) finder.castView(view, R.id.tv_messeges, "field 'tvMesseges'");

        view = finder.findRequiredView(source, R.id.images, "field 'images'");
        target.images = (ImageSeleteView) finder.castView(view, R.id.images, "field 'images'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends TalkHistoryAdapter.MyViewHolder> implements Unbinder {

        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second call reaches this check and
            // throws. The method is final, so the once-only rule holds even if unbind(T) is
            // overridden.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears exactly the fields set in bind. A field added to one method has to be added to
         * the other.
         */
        protected void unbind(T target) {
            target.headPictrue = null;
            target.tvUserName = null;
            target.tvTime = null;
            target.tvMesseges = null;
            target.images = null;
        }
    }
}
