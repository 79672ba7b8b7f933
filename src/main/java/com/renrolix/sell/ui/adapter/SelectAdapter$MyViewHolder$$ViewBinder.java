/*
 * Fills the eight view fields of a SelectAdapter.MyViewHolder from the item view: icon, name,
 * check box, details link, the two relative layouts, the divider text and the tappable frame. Each
 * id goes through a required lookup and a cast to the field's declared type, so a missing view or
 * a view of the wrong class stops binding with an error. The returned InnerUnbinder holds the
 * holder and nulls the same eight fields on unbind.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class SelectAdapter$MyViewHolder$$ViewBinder<T extends SelectAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'");
        target.appIcon = finder.castView(view, R.id.app_icon, "field 'appIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        // checkBox must be a CheckBox in the layout, because the holder attaches an
        // OnCheckedChangeListener to it right after binding.
        view = finder.findRequiredView(source, R.id.check_box, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.check_box, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.tv_details, "field 'tvDetails'");
        target.tvDetails = finder.castView(view, R.id.tv_details, "field 'tvDetails'");
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = finder.castView(view, R.id.relative, "field 'relative'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
        view = finder.findRequiredView(source, R.id.lin, "field 'lin'");
        target.lin = finder.castView(view, R.id.lin, "field 'lin'");
        // fragmentLayout is required as well; the holder's click listener on it reports the check
        // box's state.
        view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends SelectAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set the held target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the fields in the same order bind set them; a subclass that overrides this can
         * clear extra fields as well.
         */
        protected void unbind(T target) {
            target.appIcon = null;
            target.tvName = null;
            target.checkBox = null;
            target.tvDetails = null;
            target.relative = null;
            target.rl = null;
            target.lin = null;
            target.fragmentLayout = null;
        }
    }
}
