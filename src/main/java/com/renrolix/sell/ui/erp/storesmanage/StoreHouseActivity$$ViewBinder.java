/*
 * Connects the store-house activity to its layout. bind finds each required view in source by id
 * and casts it into the activity's field. For the three image buttons it also attaches a click
 * listener that forwards to onViewClicked. The returned InnerUnbinder keeps those three views so
 * that unbind can later detach their listeners and null every bound field, leaving the activity
 * with no view references.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.OptionView;

public class StoreHouseActivity$$ViewBinder<T extends StoreHouseActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created first so each clickable view can be recorded on it as soon as it is bound;
        // findRequiredView throws for a missing id, using the description string in its message.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        unbinder.imgBackView = view;
        // The debouncing listener filters repeated clicks arriving in quick succession before
        // calling doClick, which hands the clicked view to onViewClicked so it can switch on the
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_add_store, "field 'imgAddStore' and method 'onViewClicked'");
        target.imgAddStore = (ImageView) finder.castView(view, R.id.img_add_store, "field 'imgAddStore'");
        unbinder.imgAddStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_search_store, "field 'imgSearchStore' and method 'onViewClicked'");
        target.imgSearchStore = (ImageView) finder.castView(view, R.id.img_search_store, "field 'imgSearchStore'");
        unbinder.imgSearchStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // options gets no click listener, so the unbinder does not need to keep its view.
        view = finder.findRequiredView(source, R.id.options, "field 'options'");
        target.options = (OptionView) finder.castView(view, R.id.options, "field 'options'");
        return unbinder;
    }

    /**
     * Overridable so a subclass can return its own InnerUnbinder, for example one that clears
     * additional fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends StoreHouseActivity> implements Unbinder {
        private T target;

        View imgBackView;

        View imgAddStoreView;

        View imgSearchStoreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first call, so a second unbind throws instead of touching
            // fields that are already cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the kept view references rather than the activity fields,
         * because those fields are set to null in the same pass.
         */
        protected void unbind(T target) {
            imgBackView.setOnClickListener(null);
            target.imgBack = null;

            imgAddStoreView.setOnClickListener(null);
            target.imgAddStore = null;

            imgSearchStoreView.setOnClickListener(null);
            target.imgSearchStore = null;

            target.options = null;
        }
    }
}
