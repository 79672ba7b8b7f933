/*
 * Fills the text, image and row-layout fields of a SelectSingleDialog list-row holder from the row
 * view, and returns an unbinder that nulls them. MyHolder's constructor calls ButterKnife.bind,
 * which leads here. bind finds each required view by id and casts it to the field's type, and
 * InnerUnbinder clears the same three fields once.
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

public class SelectSingleDialog$DialogAdapter$MyHolder$$ViewBinder<T extends com.renrolix.sell.ui.dialog.SelectSingleDialog.DialogAdapter.MyHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_item_tv, "field 'dialogItemTv'");
    target.dialogItemTv = finder.castView(view, R.id.dialog_item_tv, "field 'dialogItemTv'");
    view = finder.findRequiredView(source, R.id.dialog_item_iv, "field 'dialogItemIv'");
    target.dialogItemIv = finder.castView(view, R.id.dialog_item_iv, "field 'dialogItemIv'");
    view = finder.findRequiredView(source, R.id.dialog_item_ll, "field 'dialogItemLl'");
    // The cast goes to the field's type, so dialog_item_ll must be an AutoLinearLayout in the row
    // layout.
    target.dialogItemLl = finder.castView(view, R.id.dialog_item_ll, "field 'dialogItemLl'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.dialog.SelectSingleDialog.DialogAdapter.MyHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the holder and also marks the bindings as cleared for the
      // check above.
      target = null;
    }

    protected void unbind(T target) {
      target.dialogItemTv = null;
      target.dialogItemIv = null;
      target.dialogItemLl = null;
    }
  }
}
