/*
 * Connects MyLeaseAddressActivity's view fields to views found by id in the given source, and
 * later clears them. bind looks up each view as required and casts it into its field. It also puts
 * a debouncing click listener on the change-address view that calls the activity's onViewClicked.
 * The returned InnerUnbinder keeps that view so unbind can detach the listener, and it may run
 * only once.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

public class MyLeaseAddressActivity$$ViewBinder<T extends MyLeaseAddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so it can keep the clickable view found below; createUnbinder
    // is a hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is not in the source, and
    // castView fails if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onViewClicked'");
    target.tvChangeAddress = finder.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'");
    // Kept on the unbinder so unbind can still reach the view after the target's fields are
    // nulled.
    unbinder.tvChangeAddressView = view;
    // The debouncing listener ignores repeat clicks until the main looper has run after the first
    // one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyLeaseAddressActivity> implements Unbinder {
    private T target;

    /**
     * Only the view that got a click listener is kept, because the other fields need nothing
     * beyond being nulled.
     */
    View tvChangeAddressView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled at the end of the first unbind, so any later call reaches this throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.tvName = null;
      target.tvPhone = null;
      target.tvAddress = null;
      target.tvDesc = null;
      // Removing the listener drops the anonymous class's reference to target, so the view stops
      // holding the activity.
      tvChangeAddressView.setOnClickListener(null);
      target.tvChangeAddress = null;
      target.netLoadPic = null;
    }
  }
}
