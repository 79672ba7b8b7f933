/*
 * Binds four views of an AreaChoiceActivity into its fields and returns an unbinder that later
 * clears them. bind looks up each view by id in the source, casts it to the field's type and
 * stores it. InnerUnbinder keeps the target so that unbind can null the same four fields, and it
 * can do this only once.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class AreaChoiceActivity$$ViewBinder<T extends AreaChoiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not in the source, so a layout missing any of these
    // views fails here rather than leaving a null field; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.area_main, "field 'areaMain'");
    target.areaMain = finder.castView(view, R.id.area_main, "field 'areaMain'");
    view = finder.findRequiredView(source, R.id.activity_area_choice, "field 'activityAreaChoice'");
    target.activityAreaChoice = finder.castView(view, R.id.activity_area_choice, "field 'activityAreaChoice'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    return viewBinding;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AreaChoiceActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference is what marks the bindings as cleared, and it stops the unbinder
      // from holding on to the activity.
      target = null;
    }

    /**
     * Protected so that an unbinder returned by an overridden createUnbinder can clear more
     * fields.
     */
    protected void unbind(T target) {
      target.areaMain = null;
      target.activityAreaChoice = null;
      target.netLoadPic = null;
      target.actionBar = null;
    }
  }
}
