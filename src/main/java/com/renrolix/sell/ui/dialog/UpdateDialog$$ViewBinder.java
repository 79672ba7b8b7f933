/*
 * Binds the update dialog's views to its fields through the Finder. Each id is looked up in the
 * given source, cast to the field's type and stored on the target. Four of the views also get
 * debounced click listeners, and all four forward to the target's single onViewClicked handler.
 * The returned unbinder keeps those four clickable views, so that unbinding can detach their
 * listeners before nulling every bound field.
 */
package com.renrolix.sell.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class UpdateDialog$$ViewBinder<T extends UpdateDialog> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method, and the Finder uses it in its error when
    // the id is missing. Every view here is required, so a layout lacking any of these ids fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // The raw view is also kept on the unbinder, because unbind clears the listeners through these
    // references rather than through the target's fields.
    unbinder.tvCancelView = view;
    // A DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // dispatched, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate' and method 'onViewClicked'");
    target.tvUpdate = finder.castView(view, R.id.tv_update, "field 'tvUpdate'");
    unbinder.tvUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only cast and stored, and the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion' and method 'onViewClicked'");
    target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
    unbinder.tvVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    unbinder.tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content2, "field 'tvContent2'");
    target.tvContent2 = finder.castView(view, R.id.tv_content2, "field 'tvContent2'");
    view = finder.findRequiredView(source, R.id.ll_button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.id_progress, "field 'idProgress'");
    target.idProgress = finder.castView(view, R.id.id_progress, "field 'idProgress'");
    view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
    return unbinder;
  }

  /**
   * This is an overridable factory, so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends UpdateDialog> implements Unbinder {
    private T target;

    View tvCancelView;

    View tvUpdateView;

    View tvVersionView;

    View tvContentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Since target is cleared after the first unbind, a second call throws instead of clearing
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are removed from the same four views that received them in bind, and then each
      // target field is nulled.
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      tvUpdateView.setOnClickListener(null);
      target.tvUpdate = null;
      target.imageView = null;
      tvVersionView.setOnClickListener(null);
      target.tvVersion = null;
      tvContentView.setOnClickListener(null);
      target.tvContent = null;
      target.tvContent2 = null;
      target.llButton = null;
      target.idProgress = null;
      target.tv1 = null;
    }
  }
}
