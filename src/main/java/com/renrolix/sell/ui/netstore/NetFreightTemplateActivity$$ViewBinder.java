/*
 * Looks up the four views the freight template screen uses by id through ButterKnife's Finder,
 * casts each one to its field's type and stores it on the target activity. The returned unbinder
 * later sets those same four fields back to null. findRequiredView fails if an id is missing, and
 * the quoted field name is passed so the error can say which field it was.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;

public class NetFreightTemplateActivity$$ViewBinder<T extends NetFreightTemplateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any view is looked up. createUnbinder is protected, so a
    // subclass binder can return its own InnerUnbinder that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.freight_template_second, "field 'recyclerView'");
    target.recyclerView = (NoScrollRecyclerView) finder.castView(view, R.id.freight_template_second, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.freight_linearlayout, "field 'freightLinearlayout'");
    target.freightLinearlayout = (LinearLayout) finder.castView(view, R.id.freight_linearlayout, "field 'freightLinearlayout'");
    view = (View) finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = (LoadingFrameView) finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetFreightTemplateActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once. target is nulled after the fields are cleared, so a second call
      // throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerView = null;
      target.freightLinearlayout = null;
      target.netLoadPic = null;
    }
  }
}
