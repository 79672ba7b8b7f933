/*
 * Binds the views of PhysicalStore2Activity's layout into that activity's fields and sends clicks
 * on eight of them to the activity's OnClick method. bind looks up each view by id through the
 * Finder, casts it to the field's type and assigns it, and for each clickable view adds a
 * DebouncingOnClickListener. It also stores that view in the InnerUnbinder it returns. The
 * InnerUnbinder holds the target and those eight views, so unbind can remove the listeners and
 * null every bound field. It can be used once, because unbind clears the target and refuses a
 * second call.
 */
package com.renrolix.sell.ui.netstore;

import android.view.View;
import android.widget.EditText;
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
import com.renrolix.sell.view.LoadingFrameView;

public class PhysicalStore2Activity$$ViewBinder<T extends PhysicalStore2Activity> implements ViewBinder<T> {
  /**
   * Binds the fields in layout order and returns the unbinder that undoes this call. Every lookup
   * is required: findRequiredView fails with the given description when the id is not found in
   * source, so the layout must contain all twenty ids.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as it is found;
    // unbind later needs those views to clear their listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string goes into the error Butter Knife raises if the view is missing or has
    // the wrong type. It names the field and, for clickable views, also the OnClick method.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.phy_tv1, "field 'phyTv1' and method 'OnClick'");
    target.phyTv1 = finder.castView(view, R.id.phy_tv1, "field 'phyTv1'");
    // Kept as the plain View because the unbinder clears its listener directly, after the typed
    // field on the target has been nulled.
    unbinder.phyTv1View = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier one on any such
    // listener is still within its debounce window. Rapid taps across these buttons therefore
    // reach OnClick only once; doClick passes the tapped view so OnClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are only found and cast; nothing is stored on the unbinder for
    // them.
    view = finder.findRequiredView(source, R.id.phy_et1, "field 'phyEt1'");
    target.phyEt1 = finder.castView(view, R.id.phy_et1, "field 'phyEt1'");
    view = finder.findRequiredView(source, R.id.phy_tv2, "field 'phyTv2' and method 'OnClick'");
    target.phyTv2 = finder.castView(view, R.id.phy_tv2, "field 'phyTv2'");
    unbinder.phyTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_et2, "field 'phyEt2'");
    target.phyEt2 = finder.castView(view, R.id.phy_et2, "field 'phyEt2'");
    view = finder.findRequiredView(source, R.id.phy_et3, "field 'phyEt3'");
    target.phyEt3 = finder.castView(view, R.id.phy_et3, "field 'phyEt3'");
    view = finder.findRequiredView(source, R.id.phy_img1, "field 'phyImg1' and method 'OnClick'");
    target.phyImg1 = finder.castView(view, R.id.phy_img1, "field 'phyImg1'");
    unbinder.phyImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_img_tv1, "field 'phyImgTv1'");
    target.phyImgTv1 = finder.castView(view, R.id.phy_img_tv1, "field 'phyImgTv1'");
    view = finder.findRequiredView(source, R.id.phy_img2, "field 'phyImg2' and method 'OnClick'");
    target.phyImg2 = finder.castView(view, R.id.phy_img2, "field 'phyImg2'");
    unbinder.phyImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_img_tv2, "field 'phyImgTv2'");
    target.phyImgTv2 = finder.castView(view, R.id.phy_img_tv2, "field 'phyImgTv2'");
    view = finder.findRequiredView(source, R.id.phy_img3, "field 'phyImg3' and method 'OnClick'");
    target.phyImg3 = finder.castView(view, R.id.phy_img3, "field 'phyImg3'");
    unbinder.phyImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_img_tv3, "field 'phyImgTv3'");
    target.phyImgTv3 = finder.castView(view, R.id.phy_img_tv3, "field 'phyImgTv3'");
    view = finder.findRequiredView(source, R.id.phy_img4, "field 'phyImg4' and method 'OnClick'");
    target.phyImg4 = finder.castView(view, R.id.phy_img4, "field 'phyImg4'");
    unbinder.phyImg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_img_tv4, "field 'phyImgTv4'");
    target.phyImgTv4 = finder.castView(view, R.id.phy_img_tv4, "field 'phyImgTv4'");
    view = finder.findRequiredView(source, R.id.phy_bt, "field 'phyBt' and method 'OnClick'");
    target.phyBt = finder.castView(view, R.id.phy_bt, "field 'phyBt'");
    unbinder.phyBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_lfv, "field 'phyLfv'");
    target.phyLfv = finder.castView(view, R.id.phy_lfv, "field 'phyLfv'");
    view = finder.findRequiredView(source, R.id.phy_notv1, "field 'phyNotv1'");
    target.phyNotv1 = finder.castView(view, R.id.phy_notv1, "field 'phyNotv1'");
    view = finder.findRequiredView(source, R.id.phy_noiv, "field 'phyNoiv'");
    target.phyNoiv = finder.castView(view, R.id.phy_noiv, "field 'phyNoiv'");
    view = finder.findRequiredView(source, R.id.phy_notv2, "field 'phyNotv2'");
    target.phyNotv2 = finder.castView(view, R.id.phy_notv2, "field 'phyNotv2'");
    view = finder.findRequiredView(source, R.id.phy_nobt, "field 'phyNobt' and method 'OnClick'");
    target.phyNobt = finder.castView(view, R.id.phy_nobt, "field 'phyNobt'");
    unbinder.phyNobtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phy_noll, "field 'phyNoll'");
    target.phyNoll = finder.castView(view, R.id.phy_noll, "field 'phyNoll'");
    // The caller must keep this unbinder and call unbind once when the views go away.
    return unbinder;
  }

  /**
   * Subclass binders can override this to return an InnerUnbinder subclass that holds more views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the eight views that received click listeners, so unbinding does not
   * depend on the target's fields, which it nulls as it goes.
   */
  protected static class InnerUnbinder<T extends PhysicalStore2Activity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private T target;

    /**
     * One field for each view that got a DebouncingOnClickListener in bind, in the same order.
     */
    View phyTv1View;

    View phyTv2View;

    View phyImg1View;

    View phyImg2View;

    View phyImg3View;

    View phyImg4View;

    View phyBtView;

    View phyNobtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so every unbind passes the already-cleared check before the field-clearing overload
     * runs. The target is dropped afterwards so this unbinder no longer references the activity.
     */
    @Override
    public final void unbind() {
      // A second unbind call lands here because target was set to null at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind in order: each clickable view first loses its listener, then its field is
     * nulled, and plain fields are simply nulled.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      // The listener is cleared on the stored view, not on target.phyTv1, which is nulled on the
      // next line.
      phyTv1View.setOnClickListener(null);
      target.phyTv1 = null;
      target.phyEt1 = null;
      phyTv2View.setOnClickListener(null);
      target.phyTv2 = null;
      target.phyEt2 = null;
      target.phyEt3 = null;
      phyImg1View.setOnClickListener(null);
      target.phyImg1 = null;
      target.phyImgTv1 = null;
      phyImg2View.setOnClickListener(null);
      target.phyImg2 = null;
      target.phyImgTv2 = null;
      phyImg3View.setOnClickListener(null);
      target.phyImg3 = null;
      target.phyImgTv3 = null;
      phyImg4View.setOnClickListener(null);
      target.phyImg4 = null;
      target.phyImgTv4 = null;
      phyBtView.setOnClickListener(null);
      target.phyBt = null;
      target.phyLfv = null;
      target.phyNotv1 = null;
      target.phyNoiv = null;
      target.phyNotv2 = null;
      phyNobtView.setOnClickListener(null);
      target.phyNobt = null;
      target.phyNoll = null;
    }
  }
}
