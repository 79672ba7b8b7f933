/*
 * Connects StationDetailActivity's twelve views to its fields and sends clicks from seven of them
 * to the activity's onClick(View). bind looks up and casts each view, attaches a
 * DebouncingOnClickListener to each clickable one, and stores that view in a matching
 * InnerUnbinder field. unbind uses those stored views to remove the listeners, then nulls every
 * field. It may be called only once.
 */
package com.renrolix.sell.ui.erp.personnalmanage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LinearView;
import com.renrolix.sell.view.NoScrollRecyclerView;

public class StationDetailActivity$$ViewBinder<T extends com.renrolix.sell.ui.erp.personnalmanage.StationDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as the view
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong type throws here. The message names both the field and
    // the onClick method that depend on this id.
    view = finder.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onClick'");
    target.imageBack = (ImageView) finder.castView(view, R.id.image_back, "field 'imageBack'");
    // The view is kept on the unbinder rather than read back from target, so unbind can still
    // reach it to remove the listener.
    unbinder.view2131756340 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once. The clicked view is passed on so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete' and method 'onClick'");
    target.imageDelete = (ImageView) finder.castView(view, R.id.image_delete, "field 'imageDelete'");
    unbinder.view2131756341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_edit, "field 'imageEdit' and method 'onClick'");
    target.imageEdit = (ImageView) finder.castView(view, R.id.image_edit, "field 'imageEdit'");
    unbinder.view2131756342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three LinearView rows get no listener here; the activity attaches its own listener to
    // stationTiaogang in initUI.
    view = finder.findRequiredView(source, R.id.station_name, "field 'stationName'");
    target.stationName = (LinearView) finder.castView(view, R.id.station_name, "field 'stationName'");
    view = finder.findRequiredView(source, R.id.station_detail, "field 'stationDetail'");
    target.stationDetail = (LinearView) finder.castView(view, R.id.station_detail, "field 'stationDetail'");
    view = finder.findRequiredView(source, R.id.station_tiaogang, "field 'stationTiaogang'");
    target.stationTiaogang = (LinearView) finder.castView(view, R.id.station_tiaogang, "field 'stationTiaogang'");
    // The four text tabs are wired like the icons above: each is bound, stored on the unbinder and
    // given a debounced listener that forwards to the same onClick.
    view = finder.findRequiredView(source, R.id.tv_guanhuo, "field 'tvGuanhuo' and method 'onClick'");
    target.tvGuanhuo = (TextView) finder.castView(view, R.id.tv_guanhuo, "field 'tvGuanhuo'");
    unbinder.view2131756345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanzhang, "field 'tvGuanzhang' and method 'onClick'");
    target.tvGuanzhang = (TextView) finder.castView(view, R.id.tv_guanzhang, "field 'tvGuanzhang'");
    unbinder.view2131756346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_guanke, "field 'tvGuanke' and method 'onClick'");
    target.tvGuanke = (TextView) finder.castView(view, R.id.tv_guanke, "field 'tvGuanke'");
    unbinder.view2131756347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qita, "field 'tvQita' and method 'onClick'");
    target.tvQita = (TextView) finder.castView(view, R.id.tv_qita, "field 'tvQita'");
    unbinder.view2131756348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the last lookup. The list has no click handler, so only its field is set.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (NoScrollRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.erp.personnalmanage.StationDetailActivity> implements Unbinder {
    private T target;

    View view2131756340;

    View view2131756341;

    View view2131756342;

    View view2131756345;

    View view2131756346;

    View view2131756347;

    View view2131756348;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a repeated call, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the stored views before the fields are nulled. A view that
     * outlives the activity then no longer calls back into it.
     */
    protected void unbind(T target) {
      // Each stored view is assigned during bind, so this relies on bind having completed for the
      // same unbinder.
      view2131756340.setOnClickListener(null);
      target.imageBack = null;
      target.tvTitle = null;
      view2131756341.setOnClickListener(null);
      target.imageDelete = null;
      view2131756342.setOnClickListener(null);
      target.imageEdit = null;
      target.stationName = null;
      target.stationDetail = null;
      target.stationTiaogang = null;
      view2131756345.setOnClickListener(null);
      target.tvGuanhuo = null;
      view2131756346.setOnClickListener(null);
      target.tvGuanzhang = null;
      view2131756347.setOnClickListener(null);
      target.tvGuanke = null;
      view2131756348.setOnClickListener(null);
      target.tvQita = null;
      target.recyclerview = null;
    }
  }
}
