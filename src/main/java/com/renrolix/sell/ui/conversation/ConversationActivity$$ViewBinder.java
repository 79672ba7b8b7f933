/*
 * Looks up ConversationActivity's three header views by id, assigns them to its conLeft, conSearch
 * and conAdd fields, and returns an unbinder that sets the same fields back to null. The fields
 * can only be read after bind has run, and the returned unbinder works once.
 */
package com.renrolix.sell.ui.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class ConversationActivity$$ViewBinder<T extends ConversationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any view is looked up and holds the same target the
        // fields are written to; createUnbinder is the protected hook that decides which
        // InnerUnbinder is returned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.con_left, "field 'conLeft'");
        target.conLeft = finder.castView(view, R.id.con_left, "field 'conLeft'");
        view = finder.findRequiredView(source, R.id.con_search, "field 'conSearch'");
        target.conSearch = finder.castView(view, R.id.con_search, "field 'conSearch'");
        view = finder.findRequiredView(source, R.id.con_add, "field 'conAdd'");
        target.conAdd = finder.castView(view, R.id.con_add, "field 'conAdd'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ConversationActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call throws instead of clearing
            // the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.conLeft = null;
            target.conSearch = null;
            target.conAdd = null;
        }
    }
}
