/*
 * Attaches the activity's four required views to its fields and returns an unbinder that later
 * clears them. For each field, bind finds the view by id in source, with the Finder failing on a
 * missing view, and then casts it to the field's type. The returned unbinder may be used only
 * once.
 */
package com.renrolix.sell.ui.market;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.bridge.BridgeWebView;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class SendLocationCouponActivity$$ViewBinder<T extends com.renrolix.sell.ui.market.SendLocationCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first because it keeps the target whose fields its unbind later
    // clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.goods_manage_fv, "field 'goodsManageFv'");
    target.goodsManageFv = finder.castView(view, R.id.goods_manage_fv, "field 'goodsManageFv'");
    view = finder.findRequiredView(source, R.id.activity_marketing, "field 'activityMarketing'");
    target.activityMarketing = finder.castView(view, R.id.activity_marketing, "field 'activityMarketing'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.market.SendLocationCouponActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws, so each binding is released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are cleared here, because bind set no listeners on these views.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.webView = null;
      target.goodsManageFv = null;
      target.activityMarketing = null;
    }
  }
}
