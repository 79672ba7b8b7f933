/*
 * Looks up each view of the contact dialog in a source object through the Finder, casts it to the
 * type of the matching ContactDialog field and stores it there. The cancel and confirm views also
 * get debounced click listeners that both forward to onViewClicked. The unbinder keeps those two
 * views so it can detach their listeners later. Calling unbind on the returned Unbinder nulls
 * every bound field once, and a second call throws.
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

public class ContactDialog$$ViewBinder<T extends ContactDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so the two clickable views can be recorded on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent from
    // the source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle'");
    target.dialogTitle = finder.castView(view, R.id.dialog_title, "field 'dialogTitle'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    unbinder.dialogCancelView = view;
    // Both buttons share onViewClicked, which tells them apart by view id; the debouncing listener
    // drops a repeat click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    // Stored without castView because the field is a plain View.
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine' and method 'onViewClicked'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    unbinder.dialogDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_ll, "field 'dialogLl'");
    target.dialogLl = finder.castView(view, R.id.dialog_ll, "field 'dialogLl'");
    view = finder.findRequiredView(source, R.id.tv_info1, "field 'tvInfo1'");
    target.tvInfo1 = finder.castView(view, R.id.tv_info1, "field 'tvInfo1'");
    view = finder.findRequiredView(source, R.id.tv_info2, "field 'tvInfo2'");
    target.tvInfo2 = finder.castView(view, R.id.tv_info2, "field 'tvInfo2'");
    return unbinder;
  }

  /**
   * Overridable hook that supplies the unbinder returned by bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ContactDialog> implements Unbinder {
    private T target;

    View dialogCancelView;

    View dialogDetermineView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes any later call hit the guard and throw instead of
     * touching cleared fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.dialogTitle = null;
      // Listeners are cleared through the saved views, since the target's own button fields are
      // nulled in this same method.
      dialogCancelView.setOnClickListener(null);
      target.dialogCancel = null;
      target.dialogV = null;
      dialogDetermineView.setOnClickListener(null);
      target.dialogDetermine = null;
      target.dialogLl = null;
      target.tvInfo1 = null;
      target.tvInfo2 = null;
    }
  }
}
