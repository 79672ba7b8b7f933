/*
 * Connects an AddStorehouseActivity to the views in its layout and later undoes that connection.
 * bind finds each required view by id in source and casts it into the matching field. For the
 * back, save, add and search controls it also attaches a click listener that forwards to
 * target.onViewClicked. Those four views are kept in the InnerUnbinder so unbind can detach their
 * listeners before it nulls every bound field. unbind works only once, because it clears its
 * target afterwards.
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

public class AddStorehouseActivity$$ViewBinder<T extends AddStorehouseActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text appears in the exception thrown when the id is missing from the layout,
    // and it names both the field and the click method that need it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = finder.castView(view, R.id.img_back, "field 'imgBack'");
    // Keeping the raw view lets unbind remove the listener even after target.imgBack has been
    // cleared.
    unbinder.imgBackView = view;
    // The debouncing listener suppresses a second click that arrives before the main thread has
    // moved on, so one quick double tap does not fire back or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    unbinder.tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_add_store, "field 'imgAddStore' and method 'onViewClicked'");
    target.imgAddStore = finder.castView(view, R.id.img_add_store, "field 'imgAddStore'");
    unbinder.imgAddStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_search_store, "field 'imgSearchStore' and method 'onViewClicked'");
    target.imgSearchStore = finder.castView(view, R.id.img_search_store, "field 'imgSearchStore'");
    unbinder.imgSearchStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are only assigned to fields; the checkboxes and text fields get no
    // listener from this binder.
    view = finder.findRequiredView(source, R.id.cb_store_house, "field 'cbStoreHouse'");
    target.cbStoreHouse = finder.castView(view, R.id.cb_store_house, "field 'cbStoreHouse'");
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
    view = finder.findRequiredView(source, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    target.cbStartStorehouse = finder.castView(view, R.id.cb_start_storehouse, "field 'cbStartStorehouse'");
    view = finder.findRequiredView(source, R.id.ll_store_house, "field 'llStoreHouse'");
    target.llStoreHouse = finder.castView(view, R.id.ll_store_house, "field 'llStoreHouse'");
    view = finder.findRequiredView(source, R.id.tv_warehouse_type, "field 'tvWarehouseType'");
    target.tvWarehouseType = finder.castView(view, R.id.tv_warehouse_type, "field 'tvWarehouseType'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that also clears their own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four clickable views for the lifetime of one binding.
   */
  protected static class InnerUnbinder<T extends AddStorehouseActivity> implements Unbinder {
    View imgBackView;
    View tvSaveView;
    View imgAddStoreView;
    View imgSearchStoreView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails at once instead of using a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target is what marks this unbinder as used.
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views stop holding callbacks that
     * point back at the activity.
     */
    protected void unbind(T target) {
      imgBackView.setOnClickListener(null);
      target.imgBack = null;
      target.tvTitle = null;
      tvSaveView.setOnClickListener(null);
      target.tvSave = null;
      imgAddStoreView.setOnClickListener(null);
      target.imgAddStore = null;
      imgSearchStoreView.setOnClickListener(null);
      target.imgSearchStore = null;
      target.cbStoreHouse = null;
      target.etHouseName = null;
      target.etHouseCode = null;
      target.etHouseContactName = null;
      target.etHouseContactPhone = null;
      target.etHouseContactEmail = null;
      target.etHouseContactQq = null;
      target.etHouseContactWechat = null;
      target.cbStartStorehouse = null;
      target.llStoreHouse = null;
      target.tvWarehouseType = null;
    }
  }
}
