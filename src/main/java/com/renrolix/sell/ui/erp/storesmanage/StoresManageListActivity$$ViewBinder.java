/*
 * Connects the store list activity to its layout. bind looks up each required view by id and casts
 * it into the activity field. For the back, add and search images it also installs a click
 * listener that forwards to onViewClicked, while the list, the pull-to-refresh frame and the
 * loading view are only assigned. The returned InnerUnbinder remembers the three clickable views
 * so that a single unbind can remove their listeners and null all six fields.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class StoresManageListActivity$$ViewBinder<T extends StoresManageListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Made before any lookup so each clickable view can be stored on it as soon as it is
        // found; a missing id makes findRequiredView throw with the given field description.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
        unbinder.imgBackView = view;
        // Filters repeated clicks arriving in quick succession before doClick runs, then passes
        // the clicked view so onViewClicked can switch on its id.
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
        // These three views get no listener, so the unbinder keeps no reference to them and only
        // nulls the fields.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFrameView'");
        target.loadingFrameView = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFrameView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply its own InnerUnbinder, which bind then fills and returns.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends StoresManageListActivity> implements Unbinder {
        private T target;

        View imgBackView;

        View imgAddStoreView;

        View imgSearchStoreView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call throws instead of
            // touching cleared fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The remembered views, not the activity fields, are used to drop the listeners, because
         * those fields are set to null alongside.
         */
        protected void unbind(T target) {
            imgBackView.setOnClickListener(null);
            target.imgBack = null;

            imgAddStoreView.setOnClickListener(null);
            target.imgAddStore = null;

            imgSearchStoreView.setOnClickListener(null);
            target.imgSearchStore = null;

            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.loadingFrameView = null;
        }
    }
}
