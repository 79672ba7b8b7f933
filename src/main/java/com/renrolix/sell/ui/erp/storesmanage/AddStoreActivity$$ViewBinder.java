/*
 * Connects AddStoreActivity's view fields and click handling to an inflated layout, and later
 * undoes that link. bind looks up each required view by id in the source, casts it to the field's
 * type and stores it on the target. Five of those views also get a debouncing click listener that
 * forwards to the target's single onViewClicked method. The same five views are kept in an
 * InnerUnbinder, whose unbind clears every field and removes those listeners. bind must run before
 * unbind, and unbind may run only once per returned unbinder.
 */
package com.renrolix.sell.ui.erp.storesmanage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Bound to AddStoreActivity or a subclass, so one binder serves any T whose fields match the ids
 * used below.
 */
public class AddStoreActivity$$ViewBinder<T extends AddStoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first because bind records each clickable view in it as it goes; a
    // subclass can swap the unbinder type through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each view is read from it and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that error; castView then checks that the view fits the field's declared type.
    view = finder.findRequiredView(source, R.id.cb_start_store, "field 'cbStartStore'");
    target.cbStartStore = finder.castView(view, R.id.cb_start_store, "field 'cbStartStore'");
    view = finder.findRequiredView(source, R.id.cb_store_house, "field 'cbStoreHouse'");
    target.cbStoreHouse = finder.castView(view, R.id.cb_store_house, "field 'cbStoreHouse'");
    view = finder.findRequiredView(source, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    target.cbStartStorehouse = finder.castView(view, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    view = finder.findRequiredView(source, R.id.ll_store_house, "field 'llstorehouse'");
    target.llstorehouse = finder.castView(view, R.id.ll_store_house, "field 'llstorehouse'");
    // For views that also carry a click handler, the description names both the field and
    // onViewClicked, so a failure points at either binding.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Kept on the unbinder so unbind can reach the view to remove its listener without relying on
    // the target field.
    unbinder.imgBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, then
    // forwards to the activity, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The field named imgAddStore is bound to the delete view id; onViewClicked routes that id to
    // the delete path.
    view = finder.findRequiredView(source, R.id.img_delete_store, "field 'imgAddStore' and method 'onViewClicked'");
    target.imgAddStore = finder.castView(view, R.id.img_delete_store, "field 'imgAddStore'");
    unbinder.imgAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Likewise imgSearchStore holds the edit view, whose click switches the screen into edit mode.
    view = finder.findRequiredView(source, R.id.img_edit_store, "field 'imgSearchStore' and method 'onViewClicked'");
    target.imgSearchStore = finder.castView(view, R.id.img_edit_store, "field 'imgSearchStore'");
    unbinder.imgSearchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_store_name, "field 'etStoreName'");
    target.etStoreName = finder.castView(view, R.id.et_store_name, "field 'etStoreName'");
    view = finder.findRequiredView(source, R.id.ll_contact_name, "field 'llContactName'");
    target.llContactName = finder.castView(view, R.id.ll_contact_name, "field 'llContactName'");
    view = finder.findRequiredView(source, R.id.et_store_code, "field 'etStoreCode'");
    target.etStoreCode = finder.castView(view, R.id.et_store_code, "field 'etStoreCode'");
    view = finder.findRequiredView(source, R.id.ll_contact_code, "field 'llContactCode'");
    target.llContactCode = finder.castView(view, R.id.ll_contact_code, "field 'llContactCode'");
    view = finder.findRequiredView(source, R.id.et_store_location, "field 'etStoreLocation'");
    target.etStoreLocation = finder.castView(view, R.id.et_store_location, "field 'etStoreLocation'");
    // The location row is both a field and a click source; its click opens the location picker.
    view = finder.findRequiredView(source, R.id.ll_contact_location, "field 'llContactLocation' and method 'onViewClicked'");
    target.llContactLocation = finder.castView(view, R.id.ll_contact_location, "field 'llContactLocation'");
    unbinder.llContactLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_store_address, "field 'etStoreAddress'");
    target.etStoreAddress = finder.castView(view, R.id.et_store_address, "field 'etStoreAddress'");
    view = finder.findRequiredView(source, R.id.ll_contact_address, "field 'llContactAddress'");
    target.llContactAddress = finder.castView(view, R.id.ll_contact_address, "field 'llContactAddress'");
    view = finder.findRequiredView(source, R.id.et_store_contact_name, "field 'etStoreContactName'");
    target.etStoreContactName = finder.castView(view, R.id.et_store_contact_name, "field 'etStoreContactName'");
    view = finder.findRequiredView(source, R.id.et_store_contact_phone, "field 'etStoreContactPhone'");
    target.etStoreContactPhone = finder.castView(view, R.id.et_store_contact_phone, "field 'etStoreContactPhone'");
    view = finder.findRequiredView(source, R.id.et_store_contact_email, "field 'etStoreContactEmail'");
    target.etStoreContactEmail = finder.castView(view, R.id.et_store_contact_email, "field 'etStoreContactEmail'");
    view = finder.findRequiredView(source, R.id.et_store_contact_qq, "field 'etStoreContactQq'");
    target.etStoreContactQq = finder.castView(view, R.id.et_store_contact_qq, "field 'etStoreContactQq'");
    view = finder.findRequiredView(source, R.id.et_store_contact_wechat, "field 'etStoreContactWechat'");
    target.etStoreContactWechat = finder.castView(view, R.id.et_store_contact_wechat, "field 'etStoreContactWechat'");
    view = finder.findRequiredView(source, R.id.et_house_name, "field 'etHouseName'");
    target.etHouseName = finder.castView(view, R.id.et_house_name, "field 'etHouseName'");
    view = finder.findRequiredView(source, R.id.et_house_code, "field 'etHouseCode'");
    target.etHouseCode = finder.castView(view, R.id.et_house_code, "field 'etHouseCode'");
    view = finder.findRequiredView(source, R.id.et_house_contact_name, "field 'etHouseContactName'");
    target.etHouseContactName = finder.castView(view, R.id.et_house_contact_name, "field 'etHouseContactName'");
    view = finder.findRequiredView(source, R.id.et_house_contact_phone, "field 'etHouseContactPhone'");
    target.etHouseContactPhone = finder.castView(view, R.id.et_house_contact_phone, "field 'etHouseContactPhone'");
    view = finder.findRequiredView(source, R.id.et_house_contact_email, "field 'etHouseContactEmail'");
    target.etHouseContactEmail = finder.castView(view, R.id.et_house_contact_email, "field 'etHouseContactEmail'");
    view = finder.findRequiredView(source, R.id.et_house_contact_qq, "field 'etHouseContactQq'");
    target.etHouseContactQq = finder.castView(view, R.id.et_house_contact_qq, "field 'etHouseContactQq'");
    view = finder.findRequiredView(source, R.id.et_house_contact_wechat, "field 'etHouseContactWechat'");
    target.etHouseContactWechat = finder.castView(view, R.id.et_house_contact_wechat, "field 'etHouseContactWechat'");
    // Returned to the caller, which must keep it to undo these bindings.
    return unbinder;
  }

  /**
   * Hook for subclasses to return their own InnerUnbinder subtype; the default simply wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the five views with listeners until unbind runs.
   */
  protected static class InnerUnbinder<T extends AddStoreActivity> implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the marker that the bindings are gone.
     */
    private T target;

    /**
     * Views with click listeners, filled in by bind; unbind calls setOnClickListener(null) on
     * each, so all five must have been set.
     */
    View imgBackView;

    View imgAddStoreView;

    View imgSearchStoreView;

    View tvSaveView;

    View llContactLocationView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing is a separate overridable method so subclasses can clear extra bindings;
      // target is nulled only after it completes, so a throw there leaves the unbinder still
      // usable.
      unbind(target);
      target = null;
    }

    /**
     * Walks the same order as bind: for each click view it detaches the listener, then nulls the
     * matching target field, so the activity holds no views after this returns.
     */
    protected void unbind(T target) {
      target.cbStartStore = null;
      target.cbStoreHouse = null;
      target.cbStartStorehouse = null;
      target.llstorehouse = null;
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.tvTitle = null;
      imgAddStoreView.setOnClickListener(null);
      target.imgAddStore = null;
      imgSearchStoreView.setOnClickListener(null);
      target.imgSearchStore = null;
      target.textView3 = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      target.etStoreName = null;
      target.llContactName = null;
      target.etStoreCode = null;
      target.llContactCode = null;
      target.etStoreLocation = null;
      llContactLocationView.setOnClickListener(null);
      target.llContactLocation = null;
      target.etStoreAddress = null;
      target.llContactAddress = null;
      target.etStoreContactName = null;
      target.etStoreContactPhone = null;
      target.etStoreContactEmail = null;
      target.etStoreContactQq = null;
      target.etStoreContactWechat = null;
      target.etHouseName = null;
      target.etHouseCode = null;
      target.etHouseContactName = null;
      target.etHouseContactPhone = null;
      target.etHouseContactEmail = null;
      target.etHouseContactQq = null;
      target.etHouseContactWechat = null;
    }
  }
}
