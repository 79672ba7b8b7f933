/*
 * Fills the four @BindView fields of a SearchFriendsItem from the source view: two avatar views,
 * the name text and the clickable row layout. Each field comes from a required lookup and a cast.
 * It returns an unbinder that holds the item until unbind nulls the same fields, and a second
 * unbind throws IllegalStateException because the held target is already null.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SearchFriendsItem$$ViewBinder<T extends SearchFriendsItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        // userIcon1 and userIcon are both required, even though handleData shows only one of them
        // at a time.
        view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
        target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SearchFriendsItem> implements Unbinder {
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
         * Only the references on the item are cleared; the views themselves are left as they are.
         */
        protected void unbind(T target) {
            target.userIcon = null;
            target.userIcon1 = null;
            target.userName = null;
            target.llItem = null;
        }
    }
}
