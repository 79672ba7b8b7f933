/*
 * Binds SelectRoleActivity's view fields and click handling for ButterKnife. bind looks up each
 * required view in the source by resource id and casts it into the matching target field. For
 * tv_role and ll_select_role it also installs a debouncing click listener that forwards to
 * target.onViewClicked. The returned InnerUnbinder keeps those two clickable views so unbind can
 * detach their listeners before nulling every bound field, and it can be unbound only once.
 */
package com.renrolix.sell.ui.realstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SelectRoleActivity$$ViewBinder<T extends SelectRoleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.tv_role, "field 'tvRole' and method 'onViewClicked'");
    target.tvRole = finder.castView(view, R.id.tv_role, "field 'tvRole'");
    // The view is kept in the unbinder so its listener can still be cleared after target.tvRole
    // has been nulled.
    unbinder.view2131755313 = view;
    // Debouncing means rapid repeated taps produce a single onViewClicked call rather than several
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.ll_select_role, "field 'llSelectRole' and method 'onViewClicked'");
    target.llSelectRole = finder.castView(view, R.id.ll_select_role, "field 'llSelectRole'");
    unbinder.view2131756291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends SelectRoleActivity> implements Unbinder {
    private T target;

    View view2131755313;

    View view2131756291;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings as cleared, so a second unbind throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.actionBar = null;
      target.recyclerview = null;
      target.refreshView = null;
      target.loadingFv = null;
      // The stored view is used here because the matching target field is nulled on the next line.
      view2131755313.setOnClickListener(null);
      target.tvRole = null;
      view2131756291.setOnClickListener(null);
      target.llSelectRole = null;
    }
  }
}
