/*
 * Binds SystemDialog's title, content, divider, two button rows and three buttons to the layout
 * views. The cancel button and both confirm buttons send clicks to target.onClick through
 * DebouncingOnClickListener, which ignores further clicks until it enables itself again. The
 * unbinder keeps those three views so unbind can drop their listeners and then null every bound
 * field. A missing id makes findRequiredView throw, naming the field.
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

public class SystemDialog$$ViewBinder<T extends SystemDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialog_cancel' and method 'onClick'");
    target.dialog_cancel = finder.castView(view, R.id.dialog_cancel, "field 'dialog_cancel'");
    // Kept apart from the dialog field, so the listener can still be removed after the field is
    // nulled.
    unbinder.cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    // Declared as a plain View, so no cast is needed.
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialog_determine' and method 'onClick'");
    target.dialog_determine = finder.castView(view, R.id.dialog_determine, "field 'dialog_determine'");
    unbinder.determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ll, "field 'dialogLl'");
    target.dialogLl = finder.castView(view, R.id.dialog_ll, "field 'dialogLl'");
    // This row holds the single confirm button, while dialog_ll holds confirm and cancel;
    // SystemDialog.init shows one of the two.
    view = finder.findRequiredView(source, R.id.dialog_ll2, "field 'dialog_ll2'");
    target.dialog_ll2 = finder.castView(view, R.id.dialog_ll2, "field 'dialog_ll2'");
    view = finder.findRequiredView(source, R.id.dialog_determine2, "field 'dialogDetermine2' and method 'onClick'");
    target.dialogDetermine2 = finder.castView(view, R.id.dialog_determine2, "field 'dialogDetermine2'");
    // The third click view is saved the same way, for removal in unbind.
    unbinder.determine2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SystemDialog> implements Unbinder {
    private T target;

    View cancelView;

    View determineView;

    View determine2View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogContent = null;
      // The listener captures target, so removing it drops that reference along with the field.
      cancelView.setOnClickListener(null);
      target.dialog_cancel = null;
      target.dialogV = null;
      determineView.setOnClickListener(null);
      target.dialog_determine = null;
      target.dialogLl = null;
      target.dialog_ll2 = null;
      determine2View.setOnClickListener(null);
      target.dialogDetermine2 = null;
      target.dialogTitle = null;

    }
  }
}
