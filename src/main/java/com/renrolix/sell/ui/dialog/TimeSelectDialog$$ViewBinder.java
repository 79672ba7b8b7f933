/*
 * Binds the views of a TimeSelectDialog's layout to the dialog's fields and wires its cancel and
 * confirm buttons to the dialog's OnClick. It returns an unbinder that undoes all of this. bind
 * looks up each view by id, casts it to the field's type and assigns it. The two clickable views
 * are also kept on the unbinder so their listeners can be removed later. unbind must follow bind
 * and can run only once per unbinder.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.wheel.WheelView;

public class TimeSelectDialog$$ViewBinder<T extends com.renrolix.sell.ui.dialog.TimeSelectDialog> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is not found in source, and puts the quoted description in
   * the message, so every listed view must exist in the dialog's layout. castView likewise fails
   * when the view is not of the field's type.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the clickable views can be recorded on it as
    // they are bound.
    TimeSelectDialog$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_time_wvh1, "field 'dialogTimeWvh1'");
    target.dialogTimeWvh1 = finder.castView(view, R.id.dialog_time_wvh1, "field 'dialogTimeWvh1'");
    view = finder.findRequiredView(source, R.id.dialog_time_wvm1, "field 'dialogTimeWvm1'");
    target.dialogTimeWvm1 = finder.castView(view, R.id.dialog_time_wvm1, "field 'dialogTimeWvm1'");
    view = finder.findRequiredView(source, R.id.dialog_time_wvh2, "field 'dialogTimeWvh2'");
    target.dialogTimeWvh2 = finder.castView(view, R.id.dialog_time_wvh2, "field 'dialogTimeWvh2'");
    view = finder.findRequiredView(source, R.id.dialog_time_wvm2, "field 'dialogTimeWvm2'");
    target.dialogTimeWvm2 = finder.castView(view, R.id.dialog_time_wvm2, "field 'dialogTimeWvm2'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'OnClick'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    // The view is kept on the unbinder because unbind detaches the listener through this
    // reference, not through the target's field.
    unbinder.cancelView = view;
    // Taps are debounced and then forwarded to the dialog's OnClick, which tells the two buttons
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // dialogV is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine' and method 'OnClick'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    // The view is stored for the same reason as cancelView, so that unbind can remove this
    // listener.
    unbinder.determineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_shi, "field 'timeShi'");
    target.timeShi = finder.castView(view, R.id.time_shi, "field 'timeShi'");
    view = finder.findRequiredView(source, R.id.time_fen, "field 'timeFen'");
    target.timeFen = finder.castView(view, R.id.time_fen, "field 'timeFen'");
    view = finder.findRequiredView(source, R.id.time_year, "field 'timeYear'");
    target.timeYear = finder.castView(view, R.id.time_year, "field 'timeYear'");
    view = finder.findRequiredView(source, R.id.time_month, "field 'timeMonth'");
    target.timeMonth = finder.castView(view, R.id.time_month, "field 'timeMonth'");
    view = finder.findRequiredView(source, R.id.time_day, "field 'timeDay'");
    target.timeDay = finder.castView(view, R.id.time_day, "field 'timeDay'");
    view = finder.findRequiredView(source, R.id.dialog_time_year, "field 'dialogTimeYear'");
    target.dialogTimeYear = finder.castView(view, R.id.dialog_time_year, "field 'dialogTimeYear'");
    view = finder.findRequiredView(source, R.id.dialog_time_month, "field 'dialogTimeMonth'");
    target.dialogTimeMonth = finder.castView(view, R.id.dialog_time_month, "field 'dialogTimeMonth'");
    view = finder.findRequiredView(source, R.id.dialog_time_day, "field 'dialogTimeDay'");
    target.dialogTimeDay = finder.castView(view, R.id.dialog_time_day, "field 'dialogTimeDay'");
    view = finder.findRequiredView(source, R.id.time_shi_2, "field 'timeShi2'");
    target.timeShi2 = finder.castView(view, R.id.time_shi_2, "field 'timeShi2'");
    view = finder.findRequiredView(source, R.id.time_fen_2, "field 'timeFen2'");
    target.timeFen2 = finder.castView(view, R.id.time_fen_2, "field 'timeFen2'");
    return unbinder;
  }

  /**
   * This is an overridable factory for the unbinder, and bind calls it before any view lookup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, along with the two views whose click listeners it must
   * remove.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.dialog.TimeSelectDialog> implements Unbinder {
    private T target;

    View cancelView;

    View determineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null after the first call completes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners and nulls every bound field, so the dialog keeps no view
     * references afterwards. The dialog's scroll listeners check for these nulls before they touch
     * the wheels.
     */
    protected void unbind(T target) {
      target.dialogTitle = null;
      target.dialogTimeWvh1 = null;
      target.dialogTimeWvm1 = null;
      target.dialogTimeWvh2 = null;
      target.dialogTimeWvm2 = null;
      cancelView.setOnClickListener(null);
      target.dialogCancel = null;
      target.dialogV = null;
      determineView.setOnClickListener(null);
      target.dialogDetermine = null;
      target.timeShi = null;
      target.timeFen = null;
      target.timeYear = null;
      target.timeMonth = null;
      target.timeDay = null;
      target.dialogTimeYear = null;
      target.dialogTimeMonth = null;
      target.dialogTimeDay = null;
      target.timeShi2 = null;
      target.timeFen2 = null;
    }
  }
}
