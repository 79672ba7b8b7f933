/*
 * Looks up the five views a shop row holder needs from a source view and stores each one in the
 * matching holder field. It then returns an unbinder that clears those same fields. bind must run
 * before the holder's fields are read. The returned unbinder can be used once, and a second unbind
 * call throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class ChangeShopAdapter$MyViewHolder$$ViewBinder<T extends ChangeShopAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails rather than returning null when the id is missing from the source.
    // castView converts the view to the field's declared type. The quoted text only labels the
    // field in any error message.
    view = finder.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead'");
    target.ivShopHead = finder.castView(view, R.id.iv_shop_head, "field 'ivShopHead'");
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_type, "field 'tvShopType'");
    target.tvShopType = finder.castView(view, R.id.tv_shop_type, "field 'tvShopType'");
    view = finder.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg'");
    target.ivShopImg = finder.castView(view, R.id.iv_shop_img, "field 'ivShopImg'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangeShopAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Nulling target after the first unbind is what lets a repeated call be detected and
      // rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivShopHead = null;
      target.llShop = null;
      target.tvShopName = null;
      target.tvShopType = null;
      target.ivShopImg = null;
    }
  }
}
