/*
 * Looks up the five views of a customer row by resource id and casts each into the matching field
 * of the row holder. It returns an unbinder that later sets those same fields back to null. The
 * string passed with each lookup names the target field, so a failed lookup or cast points to the
 * field it was meant for.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CustomerAdapter$MyViewHolder$$ViewBinder<T extends CustomerAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable createUnbinder before any lookup, so a subclass can
    // return its own unbinder type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_role, "field 'tvUserRole'");
    target.tvUserRole = (TextView) finder.castView(view, R.id.tv_user_role, "field 'tvUserRole'");
    view = finder.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam'");
    target.tvUserTeam = (TextView) finder.castView(view, R.id.tv_user_team, "field 'tvUserTeam'");
    view = finder.findRequiredView(source, R.id.ll_change_team, "field 'llChangeTeam'");
    target.llChangeTeam = (LinearLayout) finder.castView(view, R.id.ll_change_team, "field 'llChangeTeam'");
    view = finder.findRequiredView(source, R.id.tv_user_state, "field 'tvUserState'");
    target.tvUserState = (TextView) finder.castView(view, R.id.tv_user_state, "field 'tvUserState'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerAdapter.MyViewHolder> implements Unbinder {
    /**
     * Holds the holder until unbind runs; null afterwards records that the bindings were already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind on the same unbinder throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns; a field bound there but missing here would
     * keep its view after unbinding.
     */
    protected void unbind(T target) {
      target.tvUserName = null;
      target.tvUserRole = null;
      target.tvUserTeam = null;
      target.llChangeTeam = null;
      target.tvUserState = null;
    }
  }
}
