/*
 * Fills the row holder used by SelectClassficitionDialog's adapter with its text view, image view
 * and clickable container, found by ids dialog_item_tv, dialog_item_iv and dialog_item_ll. bind
 * finds each required view inside source, casts it to the field's type and stores it on the
 * holder, then returns an InnerUnbinder that later nulls those same fields.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectClassficitionDialog$CouponDialogAdapter$MyHolder$$ViewBinder<T extends com.renrolix.sell.ui.dialog.SelectClassficitionDialog.CouponDialogAdapter.MyHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an error naming its field if the item layout lacks that id, and
    // castView fails in the same way when the view's class does not match the field type.
    view = finder.findRequiredView(source, R.id.dialog_item_tv, "field 'dialogItemTv'");
    target.dialogItemTv = finder.castView(view, R.id.dialog_item_tv, "field 'dialogItemTv'");
    view = finder.findRequiredView(source, R.id.dialog_item_iv, "field 'dialogItemIv'");
    target.dialogItemIv = finder.castView(view, R.id.dialog_item_iv, "field 'dialogItemIv'");
    view = finder.findRequiredView(source, R.id.dialog_item_ll, "field 'dialogItemLl'");
    target.dialogItemLl = finder.castView(view, R.id.dialog_item_ll, "field 'dialogItemLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.dialog.SelectClassficitionDialog.CouponDialogAdapter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Works once per binding: target is nulled afterwards, so a repeated call is reported rather
      // than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogItemTv = null;
      target.dialogItemIv = null;
      target.dialogItemLl = null;
    }
  }
}
