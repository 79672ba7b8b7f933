/*
 * Connects IdentityActivity's layout to its fields and its click handler. bind looks up each
 * required view by id in the source and casts it into the matching target field. Six of them (the
 * bank selector, the three photo slots, the submit button and the resubmit button) also get a
 * debounced listener that forwards to target.OnClick. Those six views are kept in the returned
 * InnerUnbinder so that unbind can clear their listeners as well as null the target fields. bind
 * runs once after the layout is set, and unbind may run at most once after that.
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

// Generated code from Butter Knife. Do not modify!
public class IdentityActivity$$ViewBinder<T extends com.renrolix.sell.ui.netstore.IdentityActivity> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field. The quoted description names the field or method in that failure
   * message.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.ident_name, "field 'identName'");
    target.identName = finder.castView(view, R.id.ident_name, "field 'identName'");
    view = finder.findRequiredView(source, R.id.ident_id, "field 'identId'");
    target.identId = finder.castView(view, R.id.ident_id, "field 'identId'");
    view = finder.findRequiredView(source, R.id.ident_bank, "field 'identBank' and method 'OnClick'");
    target.identBank = finder.castView(view, R.id.ident_bank, "field 'identBank'");
    // The view is recorded on the unbinder as well as in the target field, so unbind can detach
    // the listener from the view itself without reading the activity's field.
    unbinder.identBankView = view;
    // The debounced listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not open two dialogs or start two uploads. All six clickable
    // views route to the single OnClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_nubmer, "field 'identNubmer'");
    target.identNubmer = finder.castView(view, R.id.ident_nubmer, "field 'identNubmer'");
    view = finder.findRequiredView(source, R.id.ident_pic1, "field 'identPic1' and method 'OnClick'");
    target.identPic1 = finder.castView(view, R.id.ident_pic1, "field 'identPic1'");
    unbinder.identPic1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_pic2, "field 'identPic2' and method 'OnClick'");
    target.identPic2 = finder.castView(view, R.id.ident_pic2, "field 'identPic2'");
    unbinder.identPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_pic3, "field 'identPic3' and method 'OnClick'");
    target.identPic3 = finder.castView(view, R.id.ident_pic3, "field 'identPic3'");
    unbinder.identPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_lfv, "field 'ident_lfv'");
    target.ident_lfv = finder.castView(view, R.id.ident_lfv, "field 'ident_lfv'");
    view = finder.findRequiredView(source, R.id.ident_notv1, "field 'identNotv1'");
    target.identNotv1 = finder.castView(view, R.id.ident_notv1, "field 'identNotv1'");
    view = finder.findRequiredView(source, R.id.ident_noiv, "field 'identNoiv'");
    target.identNoiv = finder.castView(view, R.id.ident_noiv, "field 'identNoiv'");
    view = finder.findRequiredView(source, R.id.ident_notv2, "field 'identNotv2'");
    target.identNotv2 = finder.castView(view, R.id.ident_notv2, "field 'identNotv2'");
    view = finder.findRequiredView(source, R.id.ident_pic_tv1, "field 'ident_pic_tv1'");
    target.ident_pic_tv1 = finder.castView(view, R.id.ident_pic_tv1, "field 'ident_pic_tv1'");
    view = finder.findRequiredView(source, R.id.ident_pic_tv2, "field 'ident_pic_tv2'");
    target.ident_pic_tv2 = finder.castView(view, R.id.ident_pic_tv2, "field 'ident_pic_tv2'");
    view = finder.findRequiredView(source, R.id.ident_pic_tv3, "field 'ident_pic_tv3'");
    target.ident_pic_tv3 = finder.castView(view, R.id.ident_pic_tv3, "field 'ident_pic_tv3'");
    view = finder.findRequiredView(source, R.id.ident_bt, "field 'ident_bt' and method 'OnClick'");
    target.ident_bt = finder.castView(view, R.id.ident_bt, "field 'ident_bt'");
    unbinder.identBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_nobt, "field 'identNobt' and method 'OnClick'");
    target.identNobt = finder.castView(view, R.id.ident_nobt, "field 'identNobt'");
    unbinder.identNobtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ident_noll, "field 'identNoll'");
    target.identNoll = finder.castView(view, R.id.ident_noll, "field 'identNoll'");
    view = finder.findRequiredView(source, R.id.iden_tishi, "field 'idenTishi'");
    target.idenTishi = finder.castView(view, R.id.iden_tishi, "field 'idenTishi'");
    return unbinder;
  }

  /**
   * Kept as a separate factory so a subclass binder can supply its own InnerUnbinder subclass.
   * bind always obtains its unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the six views that received click listeners. The target reference also
   * marks whether bindings are live: it stays non-null until unbind runs.
   */
  protected static class InnerUnbinder<T extends com.renrolix.sell.ui.netstore.IdentityActivity> implements Unbinder {
    private T target;

    /**
     * These are set during bind, and unbind dereferences each of them without a null check, so
     * they must come from a completed bind.
     */
    View identBankView;

    View identPic1View;

    View identPic2View;

    View identPic3View;

    View identBtView;

    View identNobtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * This is the final entry point. A second call finds target null and throws, so callers must
     * unbind exactly once per bind.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes the six click listeners so the views stop referencing the activity through the
     * forwarding closures, then nulls every bound field. It is protected so a subclass unbinder
     * can extend the cleanup.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.identName = null;
      target.identId = null;
      identBankView.setOnClickListener(null);
      target.identBank = null;
      target.identNubmer = null;
      identPic1View.setOnClickListener(null);
      target.identPic1 = null;
      identPic2View.setOnClickListener(null);
      target.identPic2 = null;
      identPic3View.setOnClickListener(null);
      target.identPic3 = null;
      target.ident_lfv = null;
      target.identNotv1 = null;
      target.identNoiv = null;
      target.identNotv2 = null;
      target.ident_pic_tv1 = null;
      target.ident_pic_tv2 = null;
      target.ident_pic_tv3 = null;
      identBtView.setOnClickListener(null);
      target.ident_bt = null;
      identNobtView.setOnClickListener(null);
      target.identNobt = null;
      target.identNoll = null;
      target.idenTishi = null;
    }
  }
}
