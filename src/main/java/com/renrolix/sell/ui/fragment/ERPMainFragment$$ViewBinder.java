/*
 * Binds an ERPMainFragment's views to its fields through a ButterKnife Finder and returns an
 * Unbinder that clears them again. bind looks up each required view by id, casts it into the
 * matching field, and wires the menu image's click to the fragment's onClick. The unbinder keeps
 * that image view so it can remove the listener later. Each unbinder can be used only once, and a
 * second unbind throws.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.OptionView2;

public class ERPMainFragment$$ViewBinder<T extends ERPMainFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.options, "field 'options'");
    target.options = finder.castView(view, R.id.options, "field 'options'");
    view = finder.findRequiredView(source, R.id.img_menu, "field 'imgMenu' and method 'onClick'");
    target.imgMenu = finder.castView(view, R.id.img_menu, "field 'imgMenu'");
    // The view is saved on the unbinder so its click listener can be detached during unbind,
    // independently of the target field that is nulled there.
    unbinder.imgMenuView = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding a click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_xiaoshoue, "field 'tvXiaoshoue'");
    target.tvXiaoshoue = finder.castView(view, R.id.tv_xiaoshoue, "field 'tvXiaoshoue'");
    view = finder.findRequiredView(source, R.id.tv_xiaoshoubishu, "field 'tvXiaoshoubishu'");
    target.tvXiaoshoubishu = finder.castView(view, R.id.tv_xiaoshoubishu, "field 'tvXiaoshoubishu'");
    view = finder.findRequiredView(source, R.id.tv_kucun, "field 'tvKucun'");
    target.tvKucun = finder.castView(view, R.id.tv_kucun, "field 'tvKucun'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ERPMainFragment> implements Unbinder {
    private T target;

    View imgMenuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so any later call lands here and fails instead of
      // touching stale fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.options = null;
      imgMenuView.setOnClickListener(null);
      target.imgMenu = null;
      target.tvXiaoshoue = null;
      target.tvXiaoshoubishu = null;
      target.tvKucun = null;
      target.recyclerview = null;
    }
  }
}
