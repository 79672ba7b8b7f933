/*
 * Wires the reward-editing screen's views into the activity's fields and later clears them. bind
 * looks up each view by its resource id in the given source, casts it to the field's declared
 * type, and assigns it to the target. It then returns an unbinder that holds the target. Calling
 * unbind on that object sets all thirteen fields back to null. The unbinder works only once: it
 * drops its target reference after the first call, so a second call throws.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.FilterEditText;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class RewardAddActivity$$ViewBinder<T extends RewardAddActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. findRequiredView throws when an id is absent, so
    // a failed lookup leaves the fields assigned so far set, and no unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is used only in the library's error message, naming the field that
    // could not be found or cast.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = (FilterEditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = finder.findRequiredView(source, R.id.textView8, "field 'mTextView8'");
    target.mTextView8 = (TextView) finder.castView(view, R.id.textView8, "field 'mTextView8'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.al_start_time, "field 'mAlStartTime'");
    target.mAlStartTime = (AutoLinearLayout) finder.castView(view, R.id.al_start_time, "field 'mAlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.al_end_time, "field 'mAlEndTime'");
    target.mAlEndTime = (AutoLinearLayout) finder.castView(view, R.id.al_end_time, "field 'mAlEndTime'");
    view = finder.findRequiredView(source, R.id.tv_use_good_num, "field 'mTvUseGoodNum'");
    target.mTvUseGoodNum = (TextView) finder.castView(view, R.id.tv_use_good_num, "field 'mTvUseGoodNum'");
    view = finder.findRequiredView(source, R.id.al_useage_good, "field 'mAlUseageGood'");
    target.mAlUseageGood = (AutoLinearLayout) finder.castView(view, R.id.al_useage_good, "field 'mAlUseageGood'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mRvGoods'");
    target.mRvGoods = (NoScrollRecyclerView) finder.castView(view, R.id.rv_goods, "field 'mRvGoods'");
    view = finder.findRequiredView(source, R.id.tv_plan_num, "field 'mTvPlanNum'");
    target.mTvPlanNum = (TextView) finder.castView(view, R.id.tv_plan_num, "field 'mTvPlanNum'");
    view = finder.findRequiredView(source, R.id.al_plan, "field 'mAlPlan'");
    target.mAlPlan = (AutoLinearLayout) finder.castView(view, R.id.al_plan, "field 'mAlPlan'");
    view = finder.findRequiredView(source, R.id.rv_plan, "field 'mRvPlan'");
    target.mRvPlan = (NoScrollRecyclerView) finder.castView(view, R.id.rv_plan, "field 'mRvPlan'");
    // The returned unbinder is the caller's only way to clear these fields later.
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply their own unbinder subclass, for example one that
   * also clears fields they add.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind runs. Being static, it keeps no reference to the binder
   * instance that created it.
   */
  protected static class InnerUnbinder<T extends RewardAddActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against double unbinding. The check depends on the target reference being set to
      // null right after the fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, releasing the activity's references to its
     * views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mEtTitle = null;
      target.mTextView8 = null;
      target.mTvStartTime = null;
      target.mAlStartTime = null;
      target.mTvEndTime = null;
      target.mAlEndTime = null;
      target.mTvUseGoodNum = null;
      target.mAlUseageGood = null;
      target.mRvGoods = null;
      target.mTvPlanNum = null;
      target.mAlPlan = null;
      target.mRvPlan = null;
    }
  }
}
