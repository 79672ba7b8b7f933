/*
 * Binds BaseWebviewActivity's four view fields from a root view and later clears them. bind looks
 * up each view by id with findRequiredView, casts it to the field's type and returns an
 * InnerUnbinder. Calling unbind on that object sets the same four fields back to null.
 * createUnbinder is protected so a subclass binder can supply its own unbinder.
 */
package com.renrolix.sell.ui.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class BaseWebviewActivity$$ViewBinder<T extends BaseWebviewActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        T view = target;
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each quoted string names the field for the lookup's error message when the view is
        // absent or has the wrong type.
        View view1 = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        view.actionBar = (ActionBar) finder.castView(view1, R.id.action_bar, "field 'actionBar'");
        view1 = (View) finder.findRequiredView(source, R.id.webview, "field 'webView'");
        view.webView = (BridgeWebView) finder.castView(view1, R.id.webview, "field 'webView'");
        view1 = (View) finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goodsManageFv'");
        view.goodsManageFv = (LoadingFrameView) finder.castView(view1, R.id.goods_manage_fv, "field 'goodsManageFv'");
        view1 = (View) finder.findRequiredView(source, R.id.activity_marketing, "field 'activityMarketing'");
        view.activityMarketing = (LinearLayout) finder.castView(view1, R.id.activity_marketing, "field 'activityMarketing'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends BaseWebviewActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws rather than passing quietly, because target is nulled after
            // the first.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.actionBar = null;
            target.webView = null;
            target.goodsManageFv = null;
            target.activityMarketing = null;
        }
    }
}
