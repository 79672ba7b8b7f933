/*
 * Wires the six view fields of a ShareFriendsItem to views found under a source root, and later
 * clears them again. bind looks up each id, casts the view to the field's declared type and stores
 * it, then returns an InnerUnbinder that holds the target. Calling unbind on that object nulls the
 * same six fields once.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ShareFriendsItem$$ViewBinder<T extends ShareFriendsItem> implements ViewBinder<T> {
    /**
     * Each lookup passes a field description, so a missing id is reported by field name. castView
     * then narrows the plain View to the field's type, for example SimpleDraweeView for userIcon
     * or AutoLinearLayout for llItem.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
        target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_tv, "field 'user_tv'");
        target.user_tv = finder.castView(view, R.id.user_tv, "field 'user_tv'");
        view = finder.findRequiredView(source, R.id.user_iv, "field 'user_iv'");
        target.user_iv = finder.castView(view, R.id.user_iv, "field 'user_iv'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        return unbinder;
    }

    /**
     * A protected factory lets a subclass binder return its own InnerUnbinder subclass that clears
     * extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ShareFriendsItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here with an
            // exception instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields assigned in bind, so the item no longer holds references to the
         * row's views.
         */
        protected void unbind(T target) {
            target.userIcon = null;
            target.userIcon1 = null;
            target.userName = null;
            target.user_tv = null;
            target.user_iv = null;
            target.llItem = null;
        }
    }
}
