/*
 * Butter Knife binder for one row holder of the reward list. It looks up ten views in the row
 * layout, casts each to its field type and stores it on the holder, then returns an unbinder that
 * sets the same ten fields back to null. The holder's constructor triggers this binding, so every
 * field is set before the adapter binds data to the row. The unbinder forgets the holder after its
 * first unbind.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class RewardActivity$RewardTotalAdapter$RewardTotalViewHolder$$ViewBinder<T extends RewardActivity.RewardTotalAdapter.RewardTotalViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is called first and is protected so a subclass can supply an unbinder that
    // also clears its own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a row layout lacking any of these ids, or holding a view of another
    // type, makes bind throw with the quoted field name in the message, so the layout and the
    // holder must change together.
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.al_title, "field 'mAlTitle'");
    target.mAlTitle = (AutoLinearLayout) finder.castView(view, R.id.al_title, "field 'mAlTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_reward_num, "field 'mTvRewardNum'");
    target.mTvRewardNum = (TextView) finder.castView(view, R.id.tv_reward_num, "field 'mTvRewardNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_plan_num, "field 'mTvPlanNum'");
    target.mTvPlanNum = (TextView) finder.castView(view, R.id.tv_plan_num, "field 'mTvPlanNum'");
    view = (View) finder.findRequiredView(source, R.id.al_more, "field 'mAlMore'");
    target.mAlMore = (AutoLinearLayout) finder.castView(view, R.id.al_more, "field 'mAlMore'");
    view = (View) finder.findRequiredView(source, R.id.al_plan, "field 'mAlPlan'");
    target.mAlPlan = (AutoLinearLayout) finder.castView(view, R.id.al_plan, "field 'mAlPlan'");
    view = (View) finder.findRequiredView(source, R.id.tv_plan_num1, "field 'mTvPlanNum1'");
    target.mTvPlanNum1 = (TextView) finder.castView(view, R.id.tv_plan_num1, "field 'mTvPlanNum1'");
    view = (View) finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = (TextView) finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = (View) finder.findRequiredView(source, R.id.plan_recyclerview, "field 'mPlanRecyclerview'");
    target.mPlanRecyclerview = (NoScrollRecyclerView) finder.castView(view, R.id.plan_recyclerview, "field 'mPlanRecyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RewardActivity.RewardTotalAdapter.RewardTotalViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding; the target is nulled after the first call, so a repeat
      // call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigned; a field added to bind must be added here too
     * so the holder releases it.
     */
    protected void unbind(T target) {
      target.mTvTitle = null;
      target.mTvEndTime = null;
      target.mAlTitle = null;
      target.mTvRewardNum = null;
      target.mTvPlanNum = null;
      target.mAlMore = null;
      target.mAlPlan = null;
      target.mTvPlanNum1 = null;
      target.mTvDivider = null;
      target.mPlanRecyclerview = null;
    }
  }
}
