/*
 * Wires the views of a NetShopCreateActivity layout into that activity's fields and routes clicks
 * on four of those views to its onClick method. bind fills the fields and returns an InnerUnbinder
 * that keeps a reference to each view with a listener. Calling unbind clears the fields and
 * removes those listeners, and it can be called only once.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;

public class NetShopCreateActivity$$ViewBinder<T extends NetShopCreateActivity> implements ViewBinder<T> {
  /**
   * Looks up each required view by its resource id and casts it to the field's type. Views that
   * take clicks also get a DebouncingOnClickListener, which filters rapid repeat clicks before
   * calling target.onClick with the clicked view.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the inflated layout, so every view listed here
    // must exist before the activity can bind.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.stop_creat_name, "field 'stopCreatName'");
    target.stopCreatName = finder.castView(view, R.id.stop_creat_name, "field 'stopCreatName'");
    view = finder.findRequiredView(source, R.id.stop_creat_log, "field 'stopCreatLog'");
    target.stopCreatLog = finder.castView(view, R.id.stop_creat_log, "field 'stopCreatLog'");
    // This view is both assigned to a field and given a click handler. Its reference goes onto the
    // unbinder so unbind can detach the listener after the activity field is nulled.
    view = finder.findRequiredView(source, R.id.stop_creat_ll1, "field 'stopCreatLl1' and method 'onClick'");
    target.stopCreatLl1 = finder.castView(view, R.id.stop_creat_ll1, "field 'stopCreatLl1'");
    unbinder.stopCreatLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_creat_cate, "field 'stopCreatCate'");
    target.stopCreatCate = finder.castView(view, R.id.stop_creat_cate, "field 'stopCreatCate'");
    view = finder.findRequiredView(source, R.id.stop_creat_ll2, "field 'stopCreatLl2' and method 'onClick'");
    target.stopCreatLl2 = finder.castView(view, R.id.stop_creat_ll2, "field 'stopCreatLl2'");
    unbinder.stopCreatLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_creat_phone, "field 'stopCreatPhone'");
    target.stopCreatPhone = finder.castView(view, R.id.stop_creat_phone, "field 'stopCreatPhone'");
    view = finder.findRequiredView(source, R.id.stop_creat_cover, "field 'stopCreatCover'");
    target.stopCreatCover = finder.castView(view, R.id.stop_creat_cover, "field 'stopCreatCover'");
    view = finder.findRequiredView(source, R.id.stop_creat_covertv, "field 'stopCreatCovertv'");
    target.stopCreatCovertv = finder.castView(view, R.id.stop_creat_covertv, "field 'stopCreatCovertv'");
    view = finder.findRequiredView(source, R.id.stop_creat_fl, "field 'stopCreatFl' and method 'onClick'");
    target.stopCreatFl = finder.castView(view, R.id.stop_creat_fl, "field 'stopCreatFl'");
    unbinder.stopCreatFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_content_addpic, "field 'llContentaddpic'");
    target.llContentaddpic = finder.castView(view, R.id.ll_content_addpic, "field 'llContentaddpic'");
    // The update button has no field on the activity, only a click handler, so the unbinder's
    // reference is the only way to clear its listener later.
    view = finder.findRequiredView(source, R.id.stop_update_bt, "method 'onClick'");
    unbinder.stopUpdateBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subclass, which bind then fills
   * and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbinding, plus the four clickable views whose listeners it
   * must remove.
   */
  protected static class InnerUnbinder<T extends NetShopCreateActivity> implements Unbinder {
    private T target;

    View stopCreatLl1View;

    View stopCreatLl2View;

    View stopCreatFlView;

    View stopUpdateBtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call makes a second call throw IllegalStateException instead
     * of clearing fields again.
     */
    @Override
    public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every bound field and sets each stored view's click listener to null, so neither keeps
     * callbacks into the activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.stopCreatName = null;
      target.stopCreatLog = null;
      stopCreatLl1View.setOnClickListener(null);
      target.stopCreatLl1 = null;
      target.stopCreatCate = null;
      stopCreatLl2View.setOnClickListener(null);
      target.stopCreatLl2 = null;
      target.stopCreatPhone = null;
      target.stopCreatCover = null;
      target.stopCreatCovertv = null;
      stopCreatFlView.setOnClickListener(null);
      target.stopCreatFl = null;
      target.llContentaddpic = null;
      stopUpdateBtView.setOnClickListener(null);
    }
  }
}
