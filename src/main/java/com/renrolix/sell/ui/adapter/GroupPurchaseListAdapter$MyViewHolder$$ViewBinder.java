/*
 * Connects each view field of a GroupPurchaseListAdapter holder to the view with the matching id
 * under the given source, and returns an unbinder that later nulls the same fields. bind fills all
 * twelve fields in one pass and returns the unbinder that createUnbinder makes before any lookup.
 * Calling unbind on that unbinder clears the holder, and it can be done only once.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupPurchaseListAdapter$MyViewHolder$$ViewBinder<T extends GroupPurchaseListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and castView fails when the view
    // is not of the field's type. A layout missing any of these ids therefore stops binding at
    // that field, and the quoted text names the field in the failure message.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.goods_picture, "field 'goodsPicture'");
    target.goodsPicture = finder.castView(view, R.id.goods_picture, "field 'goodsPicture'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_dctj, "field 'tvDctj'");
    target.tvDctj = finder.castView(view, R.id.tv_dctj, "field 'tvDctj'");
    view = finder.findRequiredView(source, R.id.tv_yhzk, "field 'tvYhzk'");
    target.tvYhzk = finder.castView(view, R.id.tv_yhzk, "field 'tvYhzk'");
    view = finder.findRequiredView(source, R.id.tv_cyrs, "field 'tvCyrs'");
    target.tvCyrs = finder.castView(view, R.id.tv_cyrs, "field 'tvCyrs'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'");
    target.tvProgress = finder.castView(view, R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.linear_progress, "field 'linearProgress'");
    target.linearProgress = finder.castView(view, R.id.linear_progress, "field 'linearProgress'");
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own InnerUnbinder, for example one whose
   * unbind(T) also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupPurchaseListAdapter.MyViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind runs; a null value afterwards marks the bindings as
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target null and throws, so each unbinder clears its holder at most
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same twelve fields that bind set, so the holder no longer refers to the inflated
     * views.
     */
    protected void unbind(T target) {
      target.title = null;
      target.date = null;
      target.goodsPicture = null;
      target.goodsName = null;
      target.tvDctj = null;
      target.tvYhzk = null;
      target.tvCyrs = null;
      target.progressbar = null;
      target.tvProgress = null;
      target.tvPrice = null;
      target.linearProgress = null;
      target.linearRoot = null;
    }
  }
}
