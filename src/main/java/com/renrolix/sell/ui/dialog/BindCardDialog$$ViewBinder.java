/*
 * Binds five views of a BindCardDialog by id and routes clicks on dialog_determine2 to the
 * dialog's onViewClicked. bind assigns the fields, keeps the clickable view on the InnerUnbinder
 * and attaches the listener. unbind later removes that listener before nulling the fields, and a
 * second unbind throws.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class BindCardDialog$$ViewBinder<T extends BindCardDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = finder.findRequiredView(source, R.id.dialog_content2, "field 'dialogContent2'");
    target.dialogContent2 = finder.castView(view, R.id.dialog_content2, "field 'dialogContent2'");
    // The description names both the field and the method, so a missing id reports both bindings
    // it breaks.
    view = finder.findRequiredView(source, R.id.dialog_determine2, "field 'dialogDetermine2' and method 'onViewClicked'");
    target.dialogDetermine2 = finder.castView(view, R.id.dialog_determine2, "field 'dialogDetermine2'");
    // Kept on the unbinder so unbind can detach the listener even after the target's field is
    // nulled.
    unbinder.dialogDetermine2View = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ll2, "field 'dialogLl2'");
    target.dialogLl2 = finder.castView(view, R.id.dialog_ll2, "field 'dialogLl2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindCardDialog> implements Unbinder {
    private T target;

    /**
     * Set only during bind and used only by unbind to clear the click listener.
     */
    View dialogDetermine2View;
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogTitle = null;
      target.dialogContent = null;
      target.dialogContent2 = null;
      // The listener is removed before the field is nulled, so the view no longer holds a route
      // back to the target through the anonymous listener.
      dialogDetermine2View.setOnClickListener(null);
      target.dialogDetermine2 = null;
      target.dialogLl2 = null;
    }
  }
}
