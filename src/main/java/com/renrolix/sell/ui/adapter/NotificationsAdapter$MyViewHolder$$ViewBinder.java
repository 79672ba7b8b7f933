/*
 * Connects the five view fields of a notification row holder to views in its layout, and later
 * releases them. bind looks up each required view by resource id in the source, casts it to the
 * field's type and stores it on the holder. It then returns an unbinder that was made before the
 * lookups. The unbinder keeps the holder, and on its single permitted unbind call it nulls the
 * same five fields so the holder no longer references the views.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

public class NotificationsAdapter$MyViewHolder$$ViewBinder<T extends NotificationsAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but only captures the holder; the fields it will clear are
    // filled below.
    Unbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_notification_time, "field 'tvNotificationTime'");
    target.tvNotificationTime = finder.castView(view, R.id.tv_notification_time, "field 'tvNotificationTime'");
    view = finder.findRequiredView(source, R.id.tv_notification_title, "field 'tvNotificationTitle'");
    target.tvNotificationTitle = finder.castView(view, R.id.tv_notification_title, "field 'tvNotificationTitle'");
    view = finder.findRequiredView(source, R.id.iv_nitification_pictrue, "field 'ivNitificationPictrue'");
    target.ivNitificationPictrue = finder.castView(view, R.id.iv_nitification_pictrue, "field 'ivNitificationPictrue'");
    view = finder.findRequiredView(source, R.id.tv_notification_content, "field 'tvNotificationContent'");
    target.tvNotificationContent = finder.castView(view, R.id.tv_notification_content, "field 'tvNotificationContent'");
    view = finder.findRequiredView(source, R.id.tv_notification_shopname, "field 'tvNotificationShopname'");
    target.tvNotificationShopname = finder.castView(view, R.id.tv_notification_shopname, "field 'tvNotificationShopname'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends NotificationsAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here because the first one set target to null, so each unbinder
      // clears its holder once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvNotificationTime = null;
      target.tvNotificationTitle = null;
      target.ivNitificationPictrue = null;
      target.tvNotificationContent = null;
      target.tvNotificationShopname = null;
    }
  }
}
