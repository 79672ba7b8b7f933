/*
 * Connects the activity's layout views to its fields and its clicks to its handler. bind looks up
 * seven required views from the source by id and casts each into the matching target field. It
 * also gives the select-all checkbox and the OK text click listeners that both call onViewClicked.
 * It returns an InnerUnbinder that keeps those two clicked views, so unbind can later detach their
 * listeners and null every field again.
 */
package com.renrolix.sell.ui.realstore;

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

public class SelectStoreActivity$$ViewBinder<T extends SelectStoreActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in the error that is reported when the id is missing
    // from the source.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.id_cb_select_parent, "field 'idCbSelectParent' and method 'onViewClicked'");
    target.idCbSelectParent = finder.castView(view, R.id.id_cb_select_parent, "field 'idCbSelectParent'");
    unbinder.idCbSelectParentView = view;
    // Clicks that arrive before the debouncing listeners are re-enabled on the main thread are
    // ignored. Both views route to the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    unbinder.tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_content, "field 'rlSelectContent'");
    target.rlSelectContent = finder.castView(view, R.id.rl_select_content, "field 'rlSelectContent'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Factory hook so that a subclass binder can return its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectStoreActivity> implements Unbinder {
    private T target;

    /**
     * Kept so that unbind can clear the listener set in bind on exactly the view it was attached
     * to.
     */
    View idCbSelectParentView;

    View tvOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target afterwards makes a second unbind throw instead of clearing the fields
      // twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.refreshView = null;
      idCbSelectParentView.setOnClickListener(null);
      target.idCbSelectParent = null;
      tvOkView.setOnClickListener(null);
      target.tvOk = null;
      target.rlSelectContent = null;
      target.loadingFv = null;
    }
  }
}
