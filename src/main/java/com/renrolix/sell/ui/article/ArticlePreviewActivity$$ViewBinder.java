/*
 * Connects the article preview screen's layout to the activity's fields. bind looks up thirteen
 * required views in source, casts each one into the matching field, and routes taps on the back,
 * edit, delete and share icons to onViewClicked. The returned InnerUnbinder keeps those four
 * clickable views, so a later unbind can detach their listeners and null every bound field. unbind
 * may be called only once per bind.
 */
package com.renrolix.sell.ui.article;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.MyFlowLayout;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.RichEditor;

public class ArticlePreviewActivity$$ViewBinder<T extends com.renrolix.sell.ui.article.ArticlePreviewActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws an exception naming the field when
   * the id is absent from source, so the layout must contain all thirteen ids.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass binder can return its own InnerUnbinder subtype
    // that clears more fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is saved on the unbinder so that unbind can remove the listener from this exact
    // view, because target.ivBack is nulled during unbind.
    unbinder.ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // debounced, so a quick double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.iv_edit, "field 'ivEdit'");
    unbinder.ivEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onViewClicked'");
    target.ivDel = finder.castView(view, R.id.iv_del, "field 'ivDel'");
    unbinder.ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivGoodsInfo gets no click handler, so unlike the icons around it, its view is not stored on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.iv_goods_info, "field 'ivGoodsInfo'");
    target.ivGoodsInfo = finder.castView(view, R.id.iv_goods_info, "field 'ivGoodsInfo'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editor, "field 'editor'");
    target.editor = finder.castView(view, R.id.editor, "field 'editor'");
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_shopname, "field 'tvShopname'");
    target.tvShopname = finder.castView(view, R.id.tv_shopname, "field 'tvShopname'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    view = finder.findRequiredView(source, R.id.cb_see, "field 'cbSee'");
    target.cbSee = finder.castView(view, R.id.cb_see, "field 'cbSee'");
    view = finder.findRequiredView(source, R.id.cb_buy, "field 'cbBuy'");
    target.cbBuy = finder.castView(view, R.id.cb_buy, "field 'cbBuy'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views that received listeners, which is everything unbind has to
   * undo.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.article.ArticlePreviewActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View ivEditView;

    View ivDelView;

    View ivShareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails fast instead of doing nothing, and target is set to null only after
      // every field has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed as well as fields nulled, because the anonymous listeners capture
     * target and would otherwise keep the activity reachable from views that outlive it.
     */
    protected void unbind(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      ivEditView.setOnClickListener(null);
      target.ivEdit = null;

      ivDelView.setOnClickListener(null);
      target.ivDel = null;

      target.ivGoodsInfo = null;

      ivShareView.setOnClickListener(null);
      target.ivShare = null;

      target.editor = null;
      target.recyclerView = null;
      target.tvTitle = null;
      target.tvShopname = null;
      target.tvDes = null;
      target.flowLayout = null;
      target.cbSee = null;
      target.cbBuy = null;
    }
  }
}
