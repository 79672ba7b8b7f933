/*
 * Connects the settings screen's views to the activity's fields and sends taps on six rows to its
 * OnClick method, then undoes that wiring on request. bind looks up each view by id in the given
 * source, casts it to the field's type and stores it on the target. The six clickable rows also
 * get a click listener and are recorded in the unbinder. The unbinder that bind returns holds the
 * target and those six views, so unbind can detach the listeners and null every field bound here;
 * a second unbind fails instead of running again.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

// Generated code from Butter Knife. Do not modify!
public class NetStoreSettingActivity$$ViewBinder<T extends com.renrolix.sell.ui.netstore.NetStoreSettingActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: Butter Knife's Finder throws when the id is absent from the source,
   * and the quoted description names the field in that error. castView converts to the type the
   * target field declares, so a layout widget of another class fails here at bind time.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.stopsetting_log, "field 'stopsettingLog'");
    target.stopsettingLog = finder.castView(view, R.id.stopsetting_log, "field 'stopsettingLog'");
    // For rows ll1 to ll6 the view is also kept in the unbinder, so its listener can be removed
    // even if the activity has since reassigned its own field.
    view = finder.findRequiredView(source, R.id.stopsetting_ll1, "field 'stopsettingLl1' and method 'OnClick'");
    target.stopsettingLl1 = finder.castView(view, R.id.stopsetting_ll1, "field 'stopsettingLl1'");
    unbinder.stopsettingLl1ClickView = view;
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first, so a quick double tap calls OnClick once; p0 is the tapped row, whose id OnClick
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_cover, "field 'stopsettingCover'");
    target.stopsettingCover = finder.castView(view, R.id.stopsetting_cover, "field 'stopsettingCover'");
    view = finder.findRequiredView(source, R.id.stopsetting_ll2, "field 'stopsettingLl2' and method 'OnClick'");
    target.stopsettingLl2 = finder.castView(view, R.id.stopsetting_ll2, "field 'stopsettingLl2'");
    unbinder.stopsettingLl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_name, "field 'stopsettingName'");
    target.stopsettingName = finder.castView(view, R.id.stopsetting_name, "field 'stopsettingName'");
    view = finder.findRequiredView(source, R.id.stopsetting_ll3, "field 'stopsettingLl3' and method 'OnClick'");
    target.stopsettingLl3 = finder.castView(view, R.id.stopsetting_ll3, "field 'stopsettingLl3'");
    unbinder.stopsettingLl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_cate, "field 'stopsettingCate'");
    target.stopsettingCate = finder.castView(view, R.id.stopsetting_cate, "field 'stopsettingCate'");
    view = finder.findRequiredView(source, R.id.stopsetting_ll4, "field 'stopsettingLl4' and method 'OnClick'");
    target.stopsettingLl4 = finder.castView(view, R.id.stopsetting_ll4, "field 'stopsettingLl4'");
    unbinder.stopsettingLl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_phone, "field 'stopsettingPhone'");
    target.stopsettingPhone = finder.castView(view, R.id.stopsetting_phone, "field 'stopsettingPhone'");
    view = finder.findRequiredView(source, R.id.stopsetting_ll5, "field 'stopsettingLl5' and method 'OnClick'");
    target.stopsettingLl5 = finder.castView(view, R.id.stopsetting_ll5, "field 'stopsettingLl5'");
    unbinder.stopsettingLl5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_brief, "field 'stopsettingBrief'");
    target.stopsettingBrief = finder.castView(view, R.id.stopsetting_brief, "field 'stopsettingBrief'");
    view = finder.findRequiredView(source, R.id.stopsetting_ll6, "field 'stopsettingLl6' and method 'OnClick'");
    target.stopsettingLl6 = finder.castView(view, R.id.stopsetting_ll6, "field 'stopsettingLl6'");
    unbinder.stopsettingLl6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stopsetting_brief_context, "field 'stopsettingBriefContext'");
    target.stopsettingBriefContext = finder.castView(view, R.id.stopsetting_brief_context, "field 'stopsettingBriefContext'");
    // ll7 is bound as a plain field with no listener; the activity only toggles its visibility and
    // never handles taps on it.
    view = finder.findRequiredView(source, R.id.stopsetting_ll7, "field 'stopsettingLl7'");
    target.stopsettingLl7 = finder.castView(view, R.id.stopsetting_ll7, "field 'stopsettingLl7'");
    view = finder.findRequiredView(source, R.id.stopsetting_cate_image, "field 'stopsettingCateImage'");
    target.stopsettingCateImage = finder.castView(view, R.id.stopsetting_cate_image, "field 'stopsettingCateImage'");
    return unbinder;
  }

  /**
   * Hook that builds the unbinder which bind fills and returns; a subclass can override it to
   * supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * target stays non-null from construction until the first unbind and also serves as the
   * already-cleared flag; the six view fields are the rows bind attached listeners to.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.NetStoreSettingActivity> implements Unbinder {
    private T target;

    View stopsettingLl1ClickView;

    View stopsettingLl2ClickView;

    View stopsettingLl3ClickView;

    View stopsettingLl4ClickView;

    View stopsettingLl5ClickView;

    View stopsettingLl6ClickView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the null guard and the clearing of target always run, while subclasses extend the
     * per-field cleanup through unbind(T). The first call clears everything and sets target to
     * null; a second call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each clickable row loses its listener before its field is nulled, so the row no longer holds
     * a listener pointing at the activity; activity code that reads these fields afterwards gets
     * null.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      target.stopsettingLog = null;

      stopsettingLl1ClickView.setOnClickListener(null);
      target.stopsettingLl1 = null;

      target.stopsettingCover = null;

      stopsettingLl2ClickView.setOnClickListener(null);
      target.stopsettingLl2 = null;

      target.stopsettingName = null;

      stopsettingLl3ClickView.setOnClickListener(null);
      target.stopsettingLl3 = null;

      target.stopsettingCate = null;

      stopsettingLl4ClickView.setOnClickListener(null);
      target.stopsettingLl4 = null;

      target.stopsettingPhone = null;

      stopsettingLl5ClickView.setOnClickListener(null);
      target.stopsettingLl5 = null;

      target.stopsettingBrief = null;

      stopsettingLl6ClickView.setOnClickListener(null);
      target.stopsettingLl6 = null;

      target.stopsettingBriefContext = null;

      target.stopsettingLl7 = null;

      target.stopsettingCateImage = null;
    }
  }
}
