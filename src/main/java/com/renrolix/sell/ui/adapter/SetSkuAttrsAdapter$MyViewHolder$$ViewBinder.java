/*
 * Binds the eleven annotated view fields of a SetSkuAttrsAdapter.MyViewHolder to the views in its
 * item layout, and clears them again later. bind looks up each id in the source through the
 * Finder, casts the view to the field's declared type and assigns it straight to the holder's
 * package-visible field. It then returns an InnerUnbinder that holds the holder. Calling unbind on
 * that object nulls the same eleven fields, and it can be called only once.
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

@SuppressWarnings("unchecked")
public class SetSkuAttrsAdapter$MyViewHolder$$ViewBinder<T extends SetSkuAttrsAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted field
    // description is the text used in that error. A layout missing any of these ids therefore
    // stops binding at that view.
    view = finder.findRequiredView(source, R.id.tv_select_img, "field 'tvSelectImg'");
    // castView converts the view to the field type inferred from the assignment. A view of another
    // class makes it throw, with the same description in the message.
    target.tvSelectImg = finder.castView(view, R.id.tv_select_img, "field 'tvSelectImg'");
    view = finder.findRequiredView(source, R.id.tv_sku_name, "field 'tvSkuName'");
    target.tvSkuName = finder.castView(view, R.id.tv_sku_name, "field 'tvSkuName'");
    view = finder.findRequiredView(source, R.id.relative_sku, "field 'relativeSku'");
    target.relativeSku = finder.castView(view, R.id.relative_sku, "field 'relativeSku'");
    view = finder.findRequiredView(source, R.id.et_attr_price, "field 'etAttrPrice'");
    target.etAttrPrice = finder.castView(view, R.id.et_attr_price, "field 'etAttrPrice'");
    view = finder.findRequiredView(source, R.id.et_attr_old_price, "field 'etAttrOldPrice'");
    target.etAttrOldPrice = finder.castView(view, R.id.et_attr_old_price, "field 'etAttrOldPrice'");
    view = finder.findRequiredView(source, R.id.et_attr_number, "field 'etAttrNumber'");
    target.etAttrNumber = finder.castView(view, R.id.et_attr_number, "field 'etAttrNumber'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.ll_set_attr, "field 'llSetAttr'");
    target.llSetAttr = finder.castView(view, R.id.ll_set_attr, "field 'llSetAttr'");
    view = finder.findRequiredView(source, R.id.et_old_price, "field 'etOldPrice'");
    target.etOldPrice = finder.castView(view, R.id.et_old_price, "field 'etOldPrice'");
    view = finder.findRequiredView(source, R.id.rl_old_price, "field 'rlOldPrice'");
    target.rlOldPrice = finder.castView(view, R.id.rl_old_price, "field 'rlOldPrice'");
    view = finder.findRequiredView(source, R.id.sd_sku_img, "field 'sdSkuImg'");
    target.sdSkuImg = finder.castView(view, R.id.sd_sku_img, "field 'sdSkuImg'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SetSkuAttrsAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The first call clears the fields and drops the target reference, so a second call finds
     * target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable clearing step that nulls the fields in the same order bind set them. Afterwards
     * the holder keeps no reference to its views.
     */
    protected void unbind(T target) {
      target.tvSelectImg = null;
      target.tvSkuName = null;
      target.relativeSku = null;
      target.etAttrPrice = null;
      target.etAttrOldPrice = null;
      target.etAttrNumber = null;
      target.etNumber = null;
      target.llSetAttr = null;
      target.etOldPrice = null;
      target.rlOldPrice = null;
      target.sdSkuImg = null;
    }
  }
}
