/*
 * Wires the add-customer-group screen's views to the activity's fields and routes clicks on the
 * time row and its icon to the activity's onViewClicked. bind looks up and casts each required
 * view, installs debounced listeners, and returns an InnerUnbinder holding the clickable views so
 * unbinding can detach those listeners and clear every bound field.
 */
package com.renrolix.sell.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class AddCustomerTeamActivity$$ViewBinder<T extends com.renrolix.sell.ui.setting.AddCustomerTeamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted description
    // names the field (and method) in that failure message.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.et_team_name, "field 'etTeamName'");
    target.etTeamName = (EditText) finder.castView(view, R.id.et_team_name, "field 'etTeamName'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_select_time, "field 'llSelectTime' and method 'onViewClicked'");
    target.llSelectTime = (LinearLayout) finder.castView(view, R.id.ll_select_time, "field 'llSelectTime'");
    // The raw view is kept because unbind must remove this listener after the target's field has
    // been nulled.
    unbinder.llSelectTimeView = view;
    // DebouncingOnClickListener forwards to doClick, which hands the clicked view to onViewClicked
    // so the activity can tell the row and icon apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_select_time, "field 'ivSelectTime' and method 'onViewClicked'");
    target.ivSelectTime = (ImageView) finder.castView(view, R.id.iv_select_time, "field 'ivSelectTime'");
    unbinder.ivSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclass binders can override this to return their own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind, plus the two views whose click listeners must be cleared.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.setting.AddCustomerTeamActivity> implements Unbinder {
    private T target;

    View llSelectTimeView;

    View ivSelectTimeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice is rejected because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.etTeamName = null;
      target.tvTime = null;
      // Listeners are removed before the fields are cleared so the views no longer call back into
      // the activity.
      llSelectTimeView.setOnClickListener(null);
      target.llSelectTime = null;
      ivSelectTimeView.setOnClickListener(null);
      target.ivSelectTime = null;
    }
  }
}
