/*
 * Binds each view field of an AddChildIdActivity from a given source by resource id. It also wires
 * four of those views (llSex, llState, llStore, rlSelectRole) to the activity's onViewClicked
 * through debouncing click listeners. bind looks each view up, casts it to the field's declared
 * type and stores it, while keeping the four clickable views on an InnerUnbinder. That unbinder is
 * returned to the caller and later nulls every field and detaches the click listeners. It works
 * once only: a second unbind throws.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class AddChildIdActivity$$ViewBinder<T extends AddChildIdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so each clickable view can be recorded on it as soon
    // as it is found; createUnbinder is the hook through which a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, and
    // the quoted text names the field in that failure; castView then converts the plain View to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.ll_contact_name, "field 'llContactName'");
    target.llContactName = finder.castView(view, R.id.ll_contact_name, "field 'llContactName'");
    view = finder.findRequiredView(source, R.id.et_store_code, "field 'etStoreCode'");
    target.etStoreCode = finder.castView(view, R.id.et_store_code, "field 'etStoreCode'");
    view = finder.findRequiredView(source, R.id.ll_contact_code, "field 'llContactCode'");
    target.llContactCode = finder.castView(view, R.id.ll_contact_code, "field 'llContactCode'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.et_qq, "field 'etQq'");
    target.etQq = finder.castView(view, R.id.et_qq, "field 'etQq'");
    view = finder.findRequiredView(source, R.id.et_wechat, "field 'etWechat'");
    target.etWechat = finder.castView(view, R.id.et_wechat, "field 'etWechat'");
    view = finder.findRequiredView(source, R.id.tv_start_or_off, "field 'tvStartOrOff'");
    target.tvStartOrOff = finder.castView(view, R.id.tv_start_or_off, "field 'tvStartOrOff'");
    // When a view also carries the click method, the description names both the field and the
    // method, and the view is kept on the unbinder so unbind can later remove its listener.
    view = finder.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = finder.castView(view, R.id.ll_sex, "field 'llSex'");
    unbinder.llSexClickView = view;
    // DebouncingOnClickListener lets one click through to doClick and ignores clicks that arrive
    // right behind it, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // All four clickable views share the single onViewClicked method, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
    unbinder.llStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_store, "field 'tvStore'");
    target.tvStore = finder.castView(view, R.id.tv_store, "field 'tvStore'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    view = finder.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
    target.llStore = finder.castView(view, R.id.ll_store, "field 'llStore'");
    unbinder.llStoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_add_view, "field 'll_add_view'");
    target.ll_add_view = finder.castView(view, R.id.ll_add_view, "field 'll_add_view'");
    view = finder.findRequiredView(source, R.id.rl_select_role, "field 'rlSelectRole' and method 'onViewClicked'");
    target.rlSelectRole = finder.castView(view, R.id.rl_select_role, "field 'rlSelectRole'");
    unbinder.rlSelectRoleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder that bind returns; the default passes the target straight
   * through.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbinding, plus the four views that received click listeners in bind,
   * so those listeners can be cleared without looking the views up again.
   */
  protected static class InnerUnbinder<T extends AddChildIdActivity> implements Unbinder {
    private T target;

    View llSexClickView;

    View llStateClickView;

    View llStoreClickView;

    View rlSelectRoleClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "already unbound" flag: it is set to null after the first successful
      // unbind, so any later call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind assigned them, and for each clickable view removes
     * its listener first, because that anonymous listener captured the target and would otherwise
     * keep it reachable from the view.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.etStoreName = null;
      target.llContactName = null;
      target.etStoreCode = null;
      target.llContactCode = null;
      target.etName = null;
      target.etPhone = null;
      target.tvSex = null;
      target.etQq = null;
      target.etWechat = null;
      target.tvStartOrOff = null;
      llSexClickView.setOnClickListener(null);
      target.llSex = null;
      llStateClickView.setOnClickListener(null);
      target.llState = null;
      target.loadingFv = null;
      target.tvStore = null;
      target.tvRole = null;
      llStoreClickView.setOnClickListener(null);
      target.llStore = null;
      target.ll_add_view = null;
      rlSelectRoleClickView.setOnClickListener(null);
      target.rlSelectRole = null;
    }
  }
}
