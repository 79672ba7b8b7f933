/*
 * Binds the ViewPager, skip button and indicator image of a GuideActivity to its fields, and nulls
 * them again on unbind. No click listeners are attached here, so unbinding only clears fields.
 * bind must run before the fields are used, and unbind works only once.
 */
package com.renrolix.sell.ui.user;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with the quoted description if the id is missing from source.
    view = finder.findRequiredView(source, R.id.vp_guide, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_guide, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.btn_guide_skip, "field 'btn_skip'");
    target.btn_skip = finder.castView(view, R.id.btn_guide_skip, "field 'btn_skip'");
    view = finder.findRequiredView(source, R.id.iv_guide_second, "field 'iv_second'");
    target.iv_second = finder.castView(view, R.id.iv_guide_second, "field 'iv_second'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GuideActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mViewPager = null;
      target.btn_skip = null;
      target.iv_second = null;
    }
  }
}
