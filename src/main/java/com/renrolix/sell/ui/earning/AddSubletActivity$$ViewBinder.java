/*
 * Binds the views of the sublet-template screen to the activity's fields, sends clicks on three
 * rows to its shared onViewClicked handler, and returns an unbinder that reverses this. bind finds
 * each view by id in the source, casts it to the field's type and stores it on the target. The
 * three clickable views are also kept on the unbinder so that their listeners can be removed
 * later. unbind may run once only; a second call throws.
 */
package com.renrolix.sell.ui.earning;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class AddSubletActivity$$ViewBinder<T extends AddSubletActivity> implements ViewBinder<T> {
  /**
   * Each lookup is required: when an id is missing or the cast fails, the finder throws and names
   * the field by the quoted description. Binding therefore stops at the first absent view.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.ll_sublet_name, "field 'llSubletName'");
    target.llSubletName = finder.castView(view, R.id.ll_sublet_name, "field 'llSubletName'");
    view = finder.findRequiredView(source, R.id.ll_sublet_model, "field 'llSubletModel' and method 'onViewClicked'");
    target.llSubletModel = finder.castView(view, R.id.ll_sublet_model, "field 'llSubletModel'");
    // Kept so that unbind can detach this listener. The target's field is cleared separately.
    unbinder.subletModelView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before they reach onViewClicked,
    // which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_set_earnings, "field 'etSetEarnings'");
    target.etSetEarnings = finder.castView(view, R.id.et_set_earnings, "field 'etSetEarnings'");
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.ll_select_goods, "field 'llSelectGoods' and method 'onViewClicked'");
    target.llSelectGoods = finder.castView(view, R.id.ll_select_goods, "field 'llSelectGoods'");
    // Kept for listener removal in unbind, like the model row.
    unbinder.selectGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'tvModelName'");
    target.tvModelName = finder.castView(view, R.id.tv_model_name, "field 'tvModelName'");
    view = finder.findRequiredView(source, R.id.et_set_earnings2, "field 'etSetEarnings2'");
    target.etSetEarnings2 = finder.castView(view, R.id.et_set_earnings2, "field 'etSetEarnings2'");
    view = finder.findRequiredView(source, R.id.ll_three_setting, "field 'llThreeSetting'");
    target.llThreeSetting = finder.castView(view, R.id.ll_three_setting, "field 'llThreeSetting'");
    view = finder.findRequiredView(source, R.id.et_subject_name, "field 'etSubjectName'");
    target.etSubjectName = finder.castView(view, R.id.et_subject_name, "field 'etSubjectName'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'cbCheck'");
    target.cbCheck = finder.castView(view, R.id.cb_check, "field 'cbCheck'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    view = finder.findRequiredView(source, R.id.ll_check, "field 'llCheck' and method 'onViewClicked'");
    target.llCheck = finder.castView(view, R.id.ll_check, "field 'llCheck'");
    // Third and last clickable view; unbind detaches it too.
    unbinder.checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Factory hook, so a subclass can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the three clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends AddSubletActivity> implements Unbinder {
    /**
     * Set to null after the first unbind. That null is what marks the bindings as cleared.
     */
    private T target;

    View subletModelView;
    View selectGoodsView;
    View checkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and removes the three click listeners, so that the views no longer
     * call into the activity. Each step is independent of the others.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.llSubletName = null;
      subletModelView.setOnClickListener(null);
      target.llSubletModel = null;
      target.etSetEarnings = null;
      target.tvGoodsNum = null;
      selectGoodsView.setOnClickListener(null);
      target.llSelectGoods = null;
      target.tvModelName = null;
      target.etSetEarnings2 = null;
      target.llThreeSetting = null;
      target.etSubjectName = null;
      target.cbCheck = null;
      target.netLoadPic = null;
      checkView.setOnClickListener(null);
      target.llCheck = null;
    }
  }
}
