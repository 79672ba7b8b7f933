/*
 * Looks up the eight views of a team row by resource id and casts each into the matching field of
 * the row holder. The same views serve both the add-team cell and a group's content, so every
 * lookup is required whichever one the adapter shows. The returned unbinder later clears every
 * field it set, and it allows only one clear.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class CustomerTeamAdapter$MyViewHolder$$ViewBinder<T extends CustomerTeamAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder through createUnbinder lets a subclass supply its own unbinder before
    // the lookups run.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.add_customer_team, "field 'addCustomerTeam'");
    target.addCustomerTeam = (LinearLayout) finder.castView(view, R.id.add_customer_team, "field 'addCustomerTeam'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'");
    target.tvGroupName = (TextView) finder.castView(view, R.id.tv_group_name, "field 'tvGroupName'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
    target.ivDelete = (ImageView) finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit'");
    target.ivEdit = (ImageView) finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.tv_user_num, "field 'tvUserNum'");
    target.tvUserNum = (TextView) finder.castView(view, R.id.tv_user_num, "field 'tvUserNum'");
    view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
    target.tvUserTime = (TextView) finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.ll_select_customer, "field 'llSelectCustomer'");
    target.llSelectCustomer = (LinearLayout) finder.castView(view, R.id.ll_select_customer, "field 'llSelectCustomer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CustomerTeamAdapter.MyViewHolder> implements Unbinder {
    /**
     * Non-null until the first unbind; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Calling unbind twice throws IllegalStateException rather than clearing an already cleared
      // holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigns, including the add-team cell and content containers, so
     * this list must change whenever bind's list does.
     */
    protected void unbind(T target) {
      target.addCustomerTeam = null;
      target.tvGroupName = null;
      target.ivDelete = null;
      target.ivEdit = null;
      target.tvUserNum = null;
      target.tvUserTime = null;
      target.llContent = null;
      target.llSelectCustomer = null;
    }
  }
}
