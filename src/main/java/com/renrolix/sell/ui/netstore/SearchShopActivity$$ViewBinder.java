/*
 * Connects the shop search screen's eight views to its fields and sends taps on the image and the
 * search button to one shared onClick(View), which tells them apart by id. bind finds each
 * required view by id, casts it into the target's field and keeps both clickable views in the
 * unbinder. unbind clears both listeners and nulls every field, and it can run only once per
 * unbinder.
 */
package com.renrolix.sell.ui.netstore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class SearchShopActivity$$ViewBinder<T extends SearchShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups because the two clickable views are stored on it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = (View) finder.findRequiredView(source, R.id.location_et, "field 'locationEt'");
    target.locationEt = (EditText) finder.castView(view, R.id.location_et, "field 'locationEt'");
    view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
    target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
    // findRequiredView is a required lookup, so a layout without this id makes bind fail instead
    // of leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = (ImageView) finder.castView(view, R.id.iv_image, "field 'ivImage'");
    unbinder.ivImageView = view;
    // The clicked view is passed along so the activity's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = (View) finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.location_bt, "field 'locationBt' and method 'onClick'");
    target.locationBt = (TextView) finder.castView(view, R.id.location_bt, "field 'locationBt'");
    unbinder.locationBtView = view;
    // This uses the same handler as the image; onClick distinguishes the two by R.id.location_bt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_unbund_shop, "field 'tvUnbundShop'");
    target.tvUnbundShop = (TextView) finder.castView(view, R.id.tv_unbund_shop, "field 'tvUnbundShop'");
    view = (View) finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchShopActivity> implements Unbinder {
    private T target;

    View ivImageView;

    View locationBtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws instead of clearing an already released target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.locationEt = null;
      target.tvLocation = null;
      // Listeners are removed through the stored views, because the fields on the target are
      // nulled around them.
      ivImageView.setOnClickListener(null);
      target.ivImage = null;
      target.rlContent = null;
      target.recyclerView = null;
      locationBtView.setOnClickListener(null);
      target.locationBt = null;
      target.tvUnbundShop = null;
      target.loadingFv = null;
    }
  }
}
