/*
 * Fills the text, image and row-container fields of one list row holder from that row's item view,
 * and returns an unbinder that clears them. Each id is found through the Finder, cast to the
 * declared field type and assigned in a fixed order. A missing id fails the required lookup, and
 * the quoted field name identifies it in the error. unbind may run once per binding; a repeat call
 * throws because the stored target has already been set to null.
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

public class MoneyTypeDialog$AddExpressAdapter$MyViewHolder$$ViewBinder<T extends MoneyTypeDialog.AddExpressAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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

  protected static class InnerUnbinder<T extends MoneyTypeDialog.AddExpressAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind fills, so a field added to bind must also be cleared
     * here.
     */
    protected void unbind(T target) {
      target.dialogItemTv = null;
      target.dialogItemIv = null;
      target.dialogItemLl = null;
    }
  }
}
