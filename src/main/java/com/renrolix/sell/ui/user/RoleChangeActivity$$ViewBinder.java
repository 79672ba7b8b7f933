/*
 * Looks up each required view of a RoleChangeActivity by id in the given source and stores it in
 * the matching field, then returns an unbinder that sets those same seven fields back to null.
 * bind needs the layout holding these ids to be in place already, since findRequiredView is used
 * for every id and the description string names the field it was looking for. The unbinder holds
 * the target until unbind is called once.
 */
package com.renrolix.sell.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class RoleChangeActivity$$ViewBinder<T extends RoleChangeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and keeps the target; createUnbinder is protected,
    // so a subclass can supply its own cleanup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.dialog_content, "field 'dialogContent'");
    target.dialogContent = finder.castView(view, R.id.dialog_content, "field 'dialogContent'");
    view = finder.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel'");
    target.dialogCancel = finder.castView(view, R.id.dialog_cancel, "field 'dialogCancel'");
    view = finder.findRequiredView(source, R.id.dialog_v, "field 'dialogV'");
    // dialogV is a plain View field, so the found view is assigned as is, without castView.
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

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RoleChangeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first call cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from holding the activity, and it is what makes
      // the check above fail on a repeat call.
      target = null;
    }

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
