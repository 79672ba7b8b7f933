/*
 * Connects NetAddGoodsCategoryActivity's five view fields to views found by id in the source, and
 * clears them on unbind. bind looks up each view as required, casts it into its field and returns
 * an InnerUnbinder holding the target. No listeners are attached here, so unbinding only nulls the
 * fields.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class NetAddGoodsCategoryActivity$$ViewBinder<T extends NetAddGoodsCategoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is overridable so a subclass can return an InnerUnbinder that also clears its
    // own fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // source, and castView fails on a view of the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.category_name, "field 'categoryName'");
    target.categoryName = finder.castView(view, R.id.category_name, "field 'categoryName'");
    view = finder.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
    target.fengexian = finder.castView(view, R.id.fengexian, "field 'fengexian'");
    view = finder.findRequiredView(source, R.id.goods_manage, "field 'goodsManage'");
    target.goodsManage = finder.castView(view, R.id.goods_manage, "field 'goodsManage'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NetAddGoodsCategoryActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can extend the clearing; unbind() calls it only while
     * target is set.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.categoryName = null;
      target.fengexian = null;
      target.goodsManage = null;
      target.netLoadPic = null;
    }
  }
}
