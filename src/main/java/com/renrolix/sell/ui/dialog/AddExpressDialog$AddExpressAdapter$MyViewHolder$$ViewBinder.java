/*
 * Fills a list row holder's text, check-mark image and clickable layout fields from the row view,
 * and returns an unbinder that clears them. Each id is looked up as a required view, so a row
 * layout without one of them fails the lookup rather than leaving a field null.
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

public class AddExpressDialog$AddExpressAdapter$MyViewHolder$$ViewBinder<T extends AddExpressDialog.AddExpressAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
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

  protected static class InnerUnbinder<T extends AddExpressDialog.AddExpressAdapter.MyViewHolder> implements Unbinder {
    /**
     * Held until the first unbind and then nulled, so a repeated unbind call throws.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);

      target = null;
    }

    /**
     * Clears only the three bound fields; the holder object itself stays usable but holds no
     * views.
     */
    protected void unbind(T target) {
      target.dialogItemTv = null;
      target.dialogItemIv = null;
      target.dialogItemLl = null;
    }
  }
}
