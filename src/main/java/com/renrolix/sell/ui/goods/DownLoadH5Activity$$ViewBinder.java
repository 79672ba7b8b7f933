/*
 * Binds four views from DownLoadH5Activity's layout into its fields and returns an unbinder that
 * nulls them again. No click handlers are set up, so the unbinder keeps only the target.
 */
package com.renrolix.sell.ui.goods;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class DownLoadH5Activity$$ViewBinder<T extends DownLoadH5Activity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws when the id is missing from source, naming the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goodsManageFv'");
    target.goodsManageFv = finder.castView(view, R.id.goods_manage_fv, "field 'goodsManageFv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.activity_marketing, "field 'activityMarketing'");
    target.activityMarketing = finder.castView(view, R.id.activity_marketing, "field 'activityMarketing'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends DownLoadH5Activity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.webView = null;
      target.goodsManageFv = null;
      target.actionBar = null;
      target.activityMarketing = null;
    }
  }
}
