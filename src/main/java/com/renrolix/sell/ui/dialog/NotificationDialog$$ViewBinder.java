/*
 * Wires a NotificationDialog to its title, second info text and two buttons, and returns an
 * Unbinder that undoes this. bind looks up each view by id and stores it in its field. For the
 * cancel and confirm buttons it also keeps the raw view in the unbinder and sets a click listener
 * that passes the clicked view to onViewClicked. unbind removes both listeners and nulls every
 * field.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

/**
 * Binds each annotated NotificationDialog field to its view by id, and both buttons to
 * onViewClicked.
 */
public class NotificationDialog$$ViewBinder<T extends NotificationDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    // Kept in the unbinder so the listener can still be removed after the field is nulled.
    unbinder.dialogCancelView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so two quick taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine' and method 'onViewClicked'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    unbinder.dialogDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationDialog> implements Unbinder {
    private T target;

    View dialogCancelView;

    View dialogDetermineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call, because target is already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogTitle = null;
      target.tvInfo2 = null;
      // Uses the saved view rather than target.dialogCancel, so the listener comes off whatever
      // the field holds.
      dialogCancelView.setOnClickListener(null);
      target.dialogCancel = null;
      dialogDetermineView.setOnClickListener(null);
      target.dialogDetermine = null;
    }
  }
}
