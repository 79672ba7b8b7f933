/*
 * Finds the five views of a daily-subject row and stores each one on its holder field, cast to
 * that field's type. It returns an unbinder that clears the same five fields once and throws if it
 * is called again.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class EverydaySubjectMainAdapter$MyViewHolder$$ViewBinder<T extends EverydaySubjectMainAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first so that it holds the target for the later clearing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rl_app_pop, "field 'rlAppPop'");
    target.rlAppPop = finder.castView(view, R.id.rl_app_pop, "field 'rlAppPop'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'tvSubjectName'");
    target.tvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'tvSubjectName'");
    // The field ivShophead is filled from the view with id iv_shop_head. The quoted description
    // uses the field's name.
    view = finder.findRequiredView(source, R.id.iv_shop_head, "field 'ivShophead'");
    target.ivShophead = finder.castView(view, R.id.iv_shop_head, "field 'ivShophead'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply an InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends EverydaySubjectMainAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were cleared already, so a repeated call throws instead.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field that bind assigned, so the holder drops its references to the row's views.
     */
    protected void unbind(T target) {
      target.llContent = null;
      target.rlAppPop = null;
      target.recyclerView = null;
      target.tvSubjectName = null;
      target.ivShophead = null;
    }
  }
}
