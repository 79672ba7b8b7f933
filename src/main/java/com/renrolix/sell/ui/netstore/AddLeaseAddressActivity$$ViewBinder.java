/*
 * Wires the activity's view fields and click handling to its layout. bind looks up each required
 * view by id, casts it into the matching field of the target, and attaches a debouncing click
 * listener to the five views whose clicks go to onViewClicked. The returned InnerUnbinder keeps
 * its own references to those five views so that unbind can detach their listeners, and then it
 * clears every bound field on the target. unbind works only once per binding; a second call
 * throws.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddLeaseAddressActivity$$ViewBinder<T extends com.renrolix.sell.ui.netstore.AddLeaseAddressActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookups so that each clickable view can be recorded
        // in it as soon as it is bound. createUnbinder is protected, so a subclass may supply its
        // own unbinder.
        InnerUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted description when the id is not in the source. A
        // layout that lacks any of these views therefore breaks here, not later as a null field.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.tv_recipient, "field 'tvRecipient'");
        target.tvRecipient = finder.castView(view, R.id.tv_recipient, "field 'tvRecipient'");
        view = finder.findRequiredView(source, R.id.et_recipient, "field 'etRecipient'");
        target.etRecipient = finder.castView(view, R.id.et_recipient, "field 'etRecipient'");
        view = finder.findRequiredView(source, R.id.tv_contact_phone, "field 'tvContactPhone'");
        target.tvContactPhone = finder.castView(view, R.id.tv_contact_phone, "field 'tvContactPhone'");
        view = finder.findRequiredView(source, R.id.et_contact_phone, "field 'etContactPhone'");
        target.etContactPhone = finder.castView(view, R.id.et_contact_phone, "field 'etContactPhone'");
        // The description names both the field and the method because this one view fills the
        // ivAdd field and also carries the click binding.
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        // The view is stored on the unbinder because the listener set just below has to be removed
        // in unbind, and the unbinder uses its own reference to reach the view.
        viewBinding.ivAddView = view;
        // DebouncingOnClickListener passes a click on to doClick but drops clicks that arrive in
        // quick succession, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target method, and it tells them apart by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
        target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
        view = finder.findRequiredView(source, R.id.et_area, "field 'etArea' and method 'onViewClicked'");
        target.etArea = finder.castView(view, R.id.et_area, "field 'etArea'");
        viewBinding.etAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_go, "field 'ivGo' and method 'onViewClicked'");
        target.ivGo = finder.castView(view, R.id.iv_go, "field 'ivGo'");
        viewBinding.ivGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address_in_detail, "field 'etAddressInDetail'");
        target.etAddressInDetail = finder.castView(view, R.id.et_address_in_detail, "field 'etAddressInDetail'");
        // viewLine is declared as a plain View, so the found view is assigned without a cast.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault'");
        target.tvSetDefault = finder.castView(view, R.id.tv_set_default, "field 'tvSetDefault'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onViewClicked'");
        target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
        viewBinding.tvStateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_set_default, "field 'rlSetDefault'");
        target.rlSetDefault = finder.castView(view, R.id.rl_set_default, "field 'rlSetDefault'");
        view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.ll_delete, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = finder.castView(view, R.id.ll_delete, "field 'llDelete'");
        viewBinding.llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return viewBinding;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target and the five views that received click listeners. bind returns it as
     * the Unbinder.
     */
    protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.AddLeaseAddressActivity> implements Unbinder {
        private T target;

        View ivAddView;

        View etAreaView;

        View ivGoView;

        View tvStateView;

        View llDeleteView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target also serves as the unbound flag. It is nulled after the first unbind, so a
            // second call throws instead of clearing everything again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the views held by this unbinder, while fields are cleared
         * on the target. Each clickable view loses its listener before its field is nulled.
         */
        protected void unbind(T target) {
            target.actionBar = null;

            target.tvRecipient = null;
            target.etRecipient = null;
            target.tvContactPhone = null;
            target.etContactPhone = null;
            ivAddView.setOnClickListener(null);
            target.ivAdd = null;

            target.tvArea = null;
            etAreaView.setOnClickListener(null);
            target.etArea = null;
            ivGoView.setOnClickListener(null);
            target.ivGo = null;

            target.etAddressInDetail = null;
            target.viewLine = null;
            target.tvSetDefault = null;
            tvStateView.setOnClickListener(null);
            target.tvState = null;
            target.rlSetDefault = null;
            target.tvDelete = null;
            llDeleteView.setOnClickListener(null);
            target.llDelete = null;
        }
    }
}
