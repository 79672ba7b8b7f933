/*
 * Binds seven views of the time-selection screen to the activity's fields by id. Clicks on the
 * select-all checkbox and on the confirm text are routed to the activity's onViewClicked. The
 * returned unbinder keeps those two clickable views so unbind can remove their listeners before
 * nulling every bound field, and it may be used only once.
 */
package com.renrolix.sell.ui.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectTimeActivity$$ViewBinder<T extends com.renrolix.sell.ui.setting.SelectTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before the lookups because each clickable view is stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // The description names both the field and the click method, so a missing id reports every
    // binding that needed it.
    view = finder.findRequiredView(source, R.id.id_cb_select_parent, "field 'idCbSelectParent' and method 'onViewClicked'");
    target.idCbSelectParent = finder.castView(view, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    // Stored so that unbind can detach the listener from this exact view after the target field is
    // gone.
    unbinder.idCbSelectParentView = view;
    // DebouncingOnClickListener ignores a burst of repeated clicks, then calls doClick. doClick
    // passes the clicked view to onViewClicked, where the two sources are told apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rlSelectContent'");
    target.rlSelectContent = finder.castView(view, R.id.rl_select_content, "field 'rlSelectContent'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.setting.SelectTimeActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can clear this view's click listener.
     */
    View idCbSelectParentView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any repeated unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.refreshView = null;
      // Clearing the listeners first means these views no longer reach the activity through the
      // anonymous listener objects.
      idCbSelectParentView.setOnClickListener(null);
      target.idCbSelectParent = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.rlSelectContent = null;
      target.loadingFv = null;
    }
  }
}
