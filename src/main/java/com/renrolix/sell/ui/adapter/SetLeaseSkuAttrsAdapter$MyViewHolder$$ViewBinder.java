/*
 * Looks up each of the holder's thirteen views in the source by resource id, assigns it to the
 * matching field and returns an unbinder that later nulls those same fields. bind must run before
 * any of those fields is read. findRequiredView throws when an id is absent, so the layout must
 * contain every listed view. The returned unbinder works once: a second unbind call throws.
 * createUnbinder is the point where a subclass can supply its own unbinder.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class SetLeaseSkuAttrsAdapter$MyViewHolder$$ViewBinder<T extends SetLeaseSkuAttrsAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target, so unbind can later clear
    // exactly the fields set below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id and then casts it to the field's declared type; the quoted
    // text names the field in any error raised.
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.tv_select_img, "field 'tvSelectImg'");
    target.tvSelectImg = finder.castView(view, R.id.tv_select_img, "field 'tvSelectImg'");
    view = finder.findRequiredView(source, R.id.sd_sku_img, "field 'sdSkuImg'");
    target.sdSkuImg = finder.castView(view, R.id.sd_sku_img, "field 'sdSkuImg'");
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'relativeSku'");
    target.relativeSku = finder.castView(view, R.id.relative_sku, "field 'relativeSku'");
    view = finder.findRequiredView(source, R.id.et_attr_price, "field 'etAttrPrice'");
    target.etAttrPrice = finder.castView(view, R.id.et_attr_price, "field 'etAttrPrice'");
    view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.et_attr_number, "field 'etAttrNumber'");
    target.etAttrNumber = finder.castView(view, R.id.et_attr_number, "field 'etAttrNumber'");
    view = finder.findRequiredView(source, R.id.ll_set_attr, "field 'llSetAttr'");
    target.llSetAttr = finder.castView(view, R.id.ll_set_attr, "field 'llSetAttr'");
    view = finder.findRequiredView(source, R.id.et_old_price, "field 'etOldPrice'");
    target.etOldPrice = finder.castView(view, R.id.et_old_price, "field 'etOldPrice'");
    view = finder.findRequiredView(source, R.id.rl_old_price, "field 'rlOldPrice'");
    target.rlOldPrice = finder.castView(view, R.id.rl_old_price, "field 'rlOldPrice'");
    view = finder.findRequiredView(source, R.id.ll_lease_price, "field 'llLeasePrice'");
    target.llLeasePrice = finder.castView(view, R.id.ll_lease_price, "field 'llLeasePrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the bound holder until unbind runs; a null target marks the bindings as released.
   */
  protected static class InnerUnbinder<T extends SetLeaseSkuAttrsAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a repeated call throws here instead of
      // touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same thirteen fields that bind assigned, dropping the holder's references to its
     * views.
     */
    protected void unbind(T target) {
      target.tvSkuName = null;
      target.tvSelectImg = null;
      target.sdSkuImg = null;
      target.relativeSku = null;
      target.etAttrPrice = null;
      target.etPrice = null;
      target.etAttrNumber = null;
      target.llSetAttr = null;
      target.etOldPrice = null;
      target.rlOldPrice = null;
      target.llLeasePrice = null;
      target.llPrice = null;
      target.etNumber = null;
    }
  }
}
