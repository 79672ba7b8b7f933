/*
 * Binds the views of ReceptionSettingAdapter.MyViewHolder and clears them again. bind looks up
 * each required view by id in the source, casts it, and stores it in the matching holder field. It
 * then returns an unbinder that sets the same eight fields back to null. unbind may run only once;
 * a second call throws IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class ReceptionSettingAdapter$MyViewHolder$$ViewBinder<T extends ReceptionSettingAdapter.MyViewHolder> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is missing from the layout; the quoted text names the field
   * in that error.
   */
  @Override public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target so the same fields can be
    // cleared later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sd_shop_logo, "field 'sdShopLogo'");
    target.sdShopLogo = finder.castView(view, R.id.sd_shop_logo, "field 'sdShopLogo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_role, "field 'tvUserRole'");
    target.tvUserRole = finder.castView(view, R.id.tv_user_role, "field 'tvUserRole'");
    view = finder.findRequiredView(source, R.id.tv_user_team, "field 'tvUserTeam'");
    target.tvUserTeam = finder.castView(view, R.id.tv_user_team, "field 'tvUserTeam'");
    view = finder.findRequiredView(source, R.id.ll_change_team, "field 'llChangeTeam'");
    target.llChangeTeam = finder.castView(view, R.id.ll_change_team, "field 'llChangeTeam'");
    view = finder.findRequiredView(source, R.id.ll_state, "field 'llState'");
    target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
    view = finder.findRequiredView(source, R.id.tv_user_state, "field 'tvUserState'");
    target.tvUserState = finder.castView(view, R.id.tv_user_state, "field 'tvUserState'");
    view = finder.findRequiredView(source, R.id.tv_create_user, "field 'tvCreateUser'");
    target.tvCreateUser = finder.castView(view, R.id.tv_create_user, "field 'tvCreateUser'");
    return unbinder;
  }

  /**
   * Protected so that a subclass can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReceptionSettingAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the holder alive and arms the guard
      // above.
      target = null;
    }

    /**
     * Clears each field that bind set, so the holder no longer holds the row's views.
     */
    protected void unbind(T target) {
      target.sdShopLogo = null;
      target.tvUserName = null;
      target.tvUserRole = null;
      target.tvUserTeam = null;
      target.llChangeTeam = null;
      target.llState = null;
      target.tvUserState = null;
      target.tvCreateUser = null;
    }
  }
}
