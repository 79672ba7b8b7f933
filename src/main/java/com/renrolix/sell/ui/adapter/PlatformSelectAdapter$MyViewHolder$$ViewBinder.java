/*
 * Binds the four views of a PlatformSelectAdapter row holder by resource id: head image, select
 * marker, platform name and content layout. It returns an InnerUnbinder that nulls them again.
 * Each view is required, so a missing id or a wrong type fails inside bind. unbind may run once;
 * after that the unbinder drops the holder and further calls throw IllegalStateException.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class PlatformSelectAdapter$MyViewHolder$$ViewBinder<T extends PlatformSelectAdapter.MyViewHolder> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so it wraps the same target that the four fields below are written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
    view = finder.findRequiredView(source, R.id.tv_platform_name, "field 'tvPlatformName'");
    target.tvPlatformName = finder.castView(view, R.id.tv_platform_name, "field 'tvPlatformName'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PlatformSelectAdapter.MyViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear the same four fields that bind sets.
     */
    protected void unbind(T target) {
      target.ivHead = null;
      target.ivSelect = null;
      target.tvPlatformName = null;
      target.llContent = null;
    }
  }
}
