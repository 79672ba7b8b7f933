/*
 * Wires ArticleListAdapter.MyViewHolder's thirteen view fields to the views of an article row and
 * returns an Unbinder that later clears them. bind looks the ids up one by one in source through
 * the Finder, casts each view to the type of its field and stores it on the holder. A missing id
 * stops bind at that lookup, so the fields after it stay unset. The InnerUnbinder keeps the holder
 * until unbind is called and then nulls the same thirteen fields.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class ArticleListAdapter$MyViewHolder$$ViewBinder<T extends ArticleListAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the same target whose fields the lookups below fill.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so
    // adapter_article_list_item must contain every id looked up here.
    view = finder.findRequiredView(source, R.id.frame_layout, "field 'frameLayout'");
    // castView casts to the field's type, so the view with each id must match it, for example
    // cb_zan must be a CheckBox and stop_creat_cover a SimpleDraweeView.
    target.frameLayout = finder.castView(view, R.id.frame_layout, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.stop_creat_cover, "field 'stopCreatCover'");
    target.stopCreatCover = finder.castView(view, R.id.stop_creat_cover, "field 'stopCreatCover'");
    view = finder.findRequiredView(source, R.id.tv_add_pic, "field 'tvAddPic'");
    target.tvAddPic = finder.castView(view, R.id.tv_add_pic, "field 'tvAddPic'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_summary, "field 'tvSummary'");
    target.tvSummary = finder.castView(view, R.id.tv_summary, "field 'tvSummary'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.cb_zan, "field 'cbZan'");
    target.cbZan = finder.castView(view, R.id.cb_zan, "field 'cbZan'");
    view = finder.findRequiredView(source, R.id.cb_see, "field 'cbSee'");
    target.cbSee = finder.castView(view, R.id.cb_see, "field 'cbSee'");
    view = finder.findRequiredView(source, R.id.cb_message, "field 'cbMessage'");
    target.cbMessage = finder.castView(view, R.id.cb_message, "field 'cbMessage'");
    view = finder.findRequiredView(source, R.id.cb_buy, "field 'cbBuy'");
    target.cbBuy = finder.castView(view, R.id.cb_buy, "field 'cbBuy'");
    // The id is spelled recycler_View with a capital V, and the layout must use that exact name.
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder subclass that clears extra state.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ArticleListAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind succeeds only once per bind, because the first call sets target to null and a
      // second call then throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Clears every field that bind set, in the same order, so the holder no longer refers to the
      // row's views.
      target.frameLayout = null;
      target.stopCreatCover = null;
      target.tvAddPic = null;
      target.llContent = null;
      target.tvTitle = null;
      target.tvSummary = null;
      target.tvShopname = null;
      target.tvTime = null;
      target.cbZan = null;
      target.cbSee = null;
      target.cbMessage = null;
      target.cbBuy = null;
      target.recyclerView = null;
    }
  }
}
