/*
 * Binds the six view fields of a GroupOrderListAdapter.MyViewHolder to views found by id under a
 * source view, and returns an unbinder that later clears them. bind looks each id up with
 * findRequiredView, casts it to the field's type and stores it on the holder. The returned
 * InnerUnbinder keeps the holder until unbind nulls the same six fields.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupOrderListAdapter$MyViewHolder$$ViewBinder<T extends GroupOrderListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field description is what the finder reports if the
    // id is absent from the layout.
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'order_state'");
    target.order_state = finder.castView(view, R.id.tv_status, "field 'order_state'");
    view = finder.findRequiredView(source, R.id.linear_goods, "field 'linearGoods'");
    target.linearGoods = finder.castView(view, R.id.linear_goods, "field 'linearGoods'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GroupOrderListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because target is set to null after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields are only set to null, so the holder stops referring to the views; the order of
     * the lines does not matter.
     */
    protected void unbind(T target) {
      target.userImage = null;
      target.userName = null;
      target.order_state = null;
      target.linearGoods = null;
      target.totalMoney = null;
      target.root = null;
    }
  }
}
