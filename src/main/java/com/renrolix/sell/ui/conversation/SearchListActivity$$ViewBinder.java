/*
 * Binds the search bar's four views (back icon, text field, clear icon, search button) into a
 * SearchListActivity after the parent binder has bound the list views. Its unbinder releases the
 * parent's references first and then nulls those same four fields.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.RefreshListActivity2$$ViewBinder;

public class SearchListActivity$$ViewBinder<T extends SearchListActivity> extends RefreshListActivity2$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The parent binding runs first and returns the unbinder built by this class's
        // createUnbinder, which is why the cast to this InnerUnbinder holds.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description when the layout lacks the id,
        // and castView converts the found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.search_back, "field 'searchBack'");
        target.searchBack = finder.castView(view, R.id.search_back, "field 'searchBack'");
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.search_delete, "field 'searchDelete'");
        target.searchDelete = finder.castView(view, R.id.search_delete, "field 'searchDelete'");
        view = finder.findRequiredView(source, R.id.search_bt, "field 'searchBt'");
        target.searchBt = finder.castView(view, R.id.search_bt, "field 'searchBt'");
        return unbinder;
    }

    @Override
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Extends the parent's unbinder so that one unbind call clears both the list views and the
     * search bar views.
     */
    protected static class InnerUnbinder<T extends SearchListActivity> extends RefreshListActivity2$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.searchBack = null;
            target.searchEt = null;
            target.searchDelete = null;
            target.searchBt = null;
        }
    }
}
