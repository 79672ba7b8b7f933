/*
 * Connects a TimeDialog to its layout. bind looks up each required view by resource id and casts
 * it into the matching field of the target. On the cancel and confirm views it also attaches click
 * listeners that forward to the target's OnClick. The returned unbinder keeps the target and those
 * two clickable views, so that unbind can later detach the listeners and null every bound field.
 * Unbinding is allowed once per bind; a second call throws.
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

public class TimeDialog$$ViewBinder<T extends TimeDialog> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so every listed id must exist in the
   * dialog's layout; the quoted description names the field in that failure message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that the clickable views can be recorded into it while they
    // are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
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
    // The raw view is stored here so unbind can remove its listener independently of the target's
    // field, which it clears.
    unbinder.dialogCancelView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // dialogV is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine' and method 'OnClick'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    unbinder.dialogDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.time_shi, "field 'timeShi'");
    target.timeShi = finder.castView(view, R.id.time_shi, "field 'timeShi'");
    view = finder.findRequiredView(source, R.id.time_fen, "field 'timeFen'");
    target.timeFen = finder.castView(view, R.id.time_fen, "field 'timeFen'");
    view = finder.findRequiredView(source, R.id.time_shi_2, "field 'timeShi2'");
    target.timeShi2 = finder.castView(view, R.id.time_shi_2, "field 'timeShi2'");
    view = finder.findRequiredView(source, R.id.time_fen_2, "field 'timeFen2'");
    target.timeFen2 = finder.castView(view, R.id.time_fen_2, "field 'timeFen2'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target only until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends TimeDialog> implements Unbinder {
    private T target;

    View dialogCancelView;

    View dialogDetermineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so that the already-cleared check and the nulling of target always wrap the
     * overridable field clearing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target makes a repeated unbind hit the check above instead of clearing twice.
      target = null;
    }

    protected void unbind(T target) {
      target.dialogTitle = null;
      target.dialogTimeWvh1 = null;
      target.dialogTimeWvm1 = null;
      target.dialogTimeWvh2 = null;
      target.dialogTimeWvm2 = null;
      // Listeners are removed through the stored views, which stay set after the target fields are
      // nulled.
      dialogCancelView.setOnClickListener(null);
      target.dialogCancel = null;
      target.dialogV = null;
      dialogDetermineView.setOnClickListener(null);
      target.dialogDetermine = null;
      target.timeShi = null;
      target.timeFen = null;
      target.timeShi2 = null;
      target.timeFen2 = null;
    }
  }
}
