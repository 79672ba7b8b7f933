/*
 * Butter Knife binder that fills RewardActivity's seven view fields from the inflated layout and
 * returns an unbinder that clears them again. bind looks up each id in source through the Finder,
 * casts the view to the field's type and assigns it. The returned InnerUnbinder keeps the target
 * until unbind is called once, then drops it.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.OptionView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RewardActivity$$ViewBinder<T extends RewardActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and through an overridable hook, so a subclass
    // binder can return its own InnerUnbinder that also clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name is what appears in
    // that message; castView throws the same way when the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = (OptionView) finder.castView(view, R.id.options, "field 'options'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = (View) finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = (PtrClassicFrameLayout) finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_info, "field 'mTvNoInfo'");
    target.mTvNoInfo = (TextView) finder.castView(view, R.id.tv_no_info, "field 'mTvNoInfo'");
    view = (View) finder.findRequiredView(source, R.id.al_no_info, "field 'mAlNoInfo'");
    target.mAlNoInfo = (AutoLinearLayout) finder.castView(view, R.id.al_no_info, "field 'mAlNoInfo'");
    view = (View) finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RewardActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding is one-shot: the target reference is cleared after the first call, so a second
      // call throws instead of touching a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.options = null;
      target.mRecyclerview = null;
      target.mRefreshView = null;
      target.mTvNoInfo = null;
      target.mAlNoInfo = null;
      target.mLoadingFv = null;
    }
  }
}
