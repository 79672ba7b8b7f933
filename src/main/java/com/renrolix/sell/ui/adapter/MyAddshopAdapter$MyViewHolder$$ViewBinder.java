/*
 * Finds the six views of a shop row holder by resource id, casts each to its field type, and
 * assigns it. It then returns an unbinder that clears the same six fields. The unbinder is created
 * before any field is filled. It holds the holder until the first unbind, and a repeated unbind
 * throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class MyAddshopAdapter$MyViewHolder$$ViewBinder<T extends MyAddshopAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_add_shop, "field 'ivAddShop'");
    target.ivAddShop = finder.castView(view, R.id.iv_add_shop, "field 'ivAddShop'");
    view = finder.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead'");
    target.ivShopHead = finder.castView(view, R.id.iv_shop_head, "field 'ivShopHead'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The ll_shop_info view goes into the field named collectMoney, and the description string
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.ll_shop_info, "field 'collectMoney'");
    target.collectMoney = finder.castView(view, R.id.ll_shop_info, "field 'collectMoney'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.rl_addshop, "field 'rlAddshop'");
    target.rlAddshop = finder.castView(view, R.id.rl_addshop, "field 'rlAddshop'");
    return unbinder;
  }

  /**
   * Being a protected factory, this lets a subclass supply an InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyAddshopAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so calling unbind twice raises
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field set in bind, so the holder drops its references to the row's views.
     */
    protected void unbind(T target) {
      target.ivAddShop = null;
      target.ivShopHead = null;
      target.tvShopName = null;
      target.collectMoney = null;
      target.ivSelect = null;
      target.rlAddshop = null;
    }
  }
}
