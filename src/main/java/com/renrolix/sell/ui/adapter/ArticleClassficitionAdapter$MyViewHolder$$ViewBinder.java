/*
 * Wires ArticleClassficitionAdapter.MyViewHolder's five view fields to the views in a row and
 * returns an Unbinder that later clears them. bind looks each id up in source through the Finder,
 * casts the view to the field's declared type and stores it on the holder. The InnerUnbinder keeps
 * the holder until unbind is called, and unbind can succeed only once per bind.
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

public class ArticleClassficitionAdapter$MyViewHolder$$ViewBinder<T extends ArticleClassficitionAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the row
    // layout must contain all five ids.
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

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleClassficitionAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first call sets target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears the same five fields that bind filled, so the holder no longer refers to the row's
      // views.
      target.ivShopHead = null;
      target.llShop = null;
      target.tvShopName = null;
      target.tvShopType = null;
      target.ivShopImg = null;
    }
  }
}
