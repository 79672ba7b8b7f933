/*
 * Binds the seven views of a SignoutActivity's dialog layout to its fields and returns an unbinder
 * that later clears them. bind looks up each id, casts the view to the field's declared type and
 * assigns it. The returned InnerUnbinder keeps the target until unbind() sets all seven fields
 * back to null.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class SignoutActivity$$ViewBinder<T extends SignoutActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error raised when the id is absent from the
    // layout, so every one of these views must exist in the inflated content.
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    // dialogV is declared as a plain View, so it is assigned without a cast.
    target.dialogV = view;
    view = finder.findRequiredView(source, R.id.dialog_determine, "field 'dialogDetermine'");
    target.dialogDetermine = finder.castView(view, R.id.dialog_determine, "field 'dialogDetermine'");
    view = finder.findRequiredView(source, R.id.dialog_ll, "field 'dialogLl'");
    target.dialogLl = finder.castView(view, R.id.dialog_ll, "field 'dialogLl'");
    view = finder.findRequiredView(source, R.id.dialog_determine2, "field 'dialogDetermine2'");
    target.dialogDetermine2 = finder.castView(view, R.id.dialog_determine2, "field 'dialogDetermine2'");
    view = finder.findRequiredView(source, R.id.dialog_ll2, "field 'dialogLl2'");
    target.dialogLl2 = finder.castView(view, R.id.dialog_ll2, "field 'dialogLl2'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can supply its own InnerUnbinder subclass that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignoutActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable by subclasses that bind more fields; the base version clears exactly the seven
     * fields set in bind.
     */
    protected void unbind(T target) {
      target.dialogContent = null;
      target.dialogCancel = null;
      target.dialogV = null;
      target.dialogDetermine = null;
      target.dialogLl = null;
      target.dialogDetermine2 = null;
      target.dialogLl2 = null;
    }
  }
}
