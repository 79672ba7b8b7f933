/*
 * Wires the views of a MainMineFragment to its fields and its click handler, and later undoes that
 * wiring. bind looks up each view by resource id in the source and casts it into the matching
 * target field. For a clickable view it also attaches a listener that forwards to target.onClick
 * and records the view on an InnerUnbinder. The returned InnerUnbinder is the only record of those
 * listeners, so the caller must keep it and call unbind once when the views go away; that detaches
 * the listeners and nulls the fields.
 */
package com.renrolix.sell.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.view.MyScrollview;

/**
 * T can be any subtype of MainMineFragment, so bind can write the fragment's package-visible
 * fields directly on whatever concrete fragment it receives.
 */
public class MainMineFragment$$ViewBinder<T extends MainMineFragment> implements ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is absent from source, and
   * then castView, which throws if the view has the wrong class; the quoted description strings
   * only feed those error messages. A failure partway leaves the earlier fields already set on
   * target, and no Unbinder is returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it right after its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local holds each looked-up view in turn, so its value must be stored on the unbinder
    // before the next lookup overwrites it.
    View view;
    // Every clickable binding follows the same four steps: find the view, cast it into the field,
    // record it on the unbinder, attach the listener.
    view = (View) finder.findRequiredView(source, R.id.sdv_user_head, "field 'sdvUserHead' and method 'onClick'");
    target.sdvUserHead = (SimpleDraweeView) finder.castView(view, R.id.sdv_user_head, "field 'sdvUserHead'");
    unbinder.view2131756635 = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession. Every listener
    // here forwards to the same target.onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind replaces the listener with null.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onClick'");
    target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    unbinder.view2131756444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone' and method 'onClick'");
    target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    unbinder.view2131756636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sdv_store_head, "field 'sdvStoreHead' and method 'onClick'");
    target.sdvStoreHead = (SimpleDraweeView) finder.castView(view, R.id.sdv_store_head, "field 'sdvStoreHead'");
    unbinder.view2131756638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_head_1 is bound as a field only, with no click method, so it gets no listener and no
    // unbinder entry.
    view = (View) finder.findRequiredView(source, R.id.rl_head_1, "field 'rlHead1'");
    target.rlHead1 = (FrameLayout) finder.castView(view, R.id.rl_head_1, "field 'rlHead1'");
    view = (View) finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onClick'");
    target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    unbinder.view2131755880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_change_store, "field 'tvChangeStore' and method 'onClick'");
    target.tvChangeStore = (TextView) finder.castView(view, R.id.tv_change_store, "field 'tvChangeStore'");
    unbinder.view2131756639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = (LinearLayout) finder.castView(view, R.id.rl_head, "field 'rlHead'");
    unbinder.view2131756175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_no_shop is also bound as a field only; the fragment changes its visibility instead of
    // reacting to taps on it.
    view = (View) finder.findRequiredView(source, R.id.tv_no_shop, "field 'tvNoShop'");
    target.tvNoShop = (TextView) finder.castView(view, R.id.tv_no_shop, "field 'tvNoShop'");
    view = (View) finder.findRequiredView(source, R.id.tv_new_shop, "field 'tvNewShop' and method 'onClick'");
    target.tvNewShop = (TextView) finder.castView(view, R.id.tv_new_shop, "field 'tvNewShop'");
    unbinder.view2131756643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_new_shop, "field 'rlNewShop' and method 'onClick'");
    target.rlNewShop = (RelativeLayout) finder.castView(view, R.id.rl_new_shop, "field 'rlNewShop'");
    unbinder.view2131756642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_claim_shop, "field 'tvClaimShop' and method 'onClick'");
    target.tvClaimShop = (TextView) finder.castView(view, R.id.tv_claim_shop, "field 'tvClaimShop'");
    unbinder.view2131756645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_claim_shop, "field 'rlClaimShop' and method 'onClick'");
    target.rlClaimShop = (RelativeLayout) finder.castView(view, R.id.rl_claim_shop, "field 'rlClaimShop'");
    unbinder.view2131756644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_new_shop is bound as a field only, so, like the other field-only views, unbinding it just
    // nulls the field.
    view = (View) finder.findRequiredView(source, R.id.ll_new_shop, "field 'llNewShop'");
    target.llNewShop = (LinearLayout) finder.castView(view, R.id.ll_new_shop, "field 'llNewShop'");
    view = (View) finder.findRequiredView(source, R.id.ll_add_store, "field 'llAddStore' and method 'onClick'");
    target.llAddStore = (LinearLayout) finder.castView(view, R.id.ll_add_store, "field 'llAddStore'");
    unbinder.view2131756646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_setting_child_id, "field 'llSettingChildId' and method 'onClick'");
    target.llSettingChildId = (LinearLayout) finder.castView(view, R.id.ll_setting_child_id, "field 'llSettingChildId'");
    unbinder.view2131756647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_add_shop, "field 'llAddShop' and method 'onClick'");
    target.llAddShop = (LinearLayout) finder.castView(view, R.id.ll_add_shop, "field 'llAddShop'");
    unbinder.view2131756648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    unbinder.view2131756437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_modify_pwd is bound as a field only; taps on the password row are handled through
    // ll_change_pwd just below.
    view = (View) finder.findRequiredView(source, R.id.tv_modify_pwd, "field 'tvModifyPwd'");
    target.tvModifyPwd = (TextView) finder.castView(view, R.id.tv_modify_pwd, "field 'tvModifyPwd'");
    view = (View) finder.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onClick'");
    target.llChangePwd = (LinearLayout) finder.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'");
    unbinder.view2131756649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onClick'");
    target.llSetting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    unbinder.view2131756652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_scroll_view must be a MyScrollview in the layout, otherwise castView throws here.
    view = (View) finder.findRequiredView(source, R.id.my_scroll_view, "field 'myScrollView'");
    target.myScrollView = (MyScrollview) finder.castView(view, R.id.my_scroll_view, "field 'myScrollView'");
    // ll_help is the reverse case: it has a click handler but no field, so the view is looked up
    // only to attach the listener and to remember it for unbinding.
    view = (View) finder.findRequiredView(source, R.id.ll_help, "method 'onClick'");
    unbinder.view2131756651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bind keeps no reference to the unbinder it returns, so losing it leaves the listeners
    // attached.
    return unbinder;
  }

  /**
   * Overridable hook that lets a subclass of this binder supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus one View reference for each of the 18 views that got a click listener.
   * Field-only views need no entry, because unbinding them only means nulling target fields.
   */
  protected static class InnerUnbinder<T extends MainMineFragment> implements Unbinder {
    /**
     * Stays non-null until the first unbind and doubles as the flag that rejects a second call.
     */
    private T target;

    /**
     * Each of these View fields is assigned in bind right after its listener is attached, and read
     * once in unbind(T) to clear that listener.
     */
    View view2131756651;

    View view2131756635;

    View view2131756638;

    View view2131756444;

    View view2131756636;

    View view2131756639;

    View view2131756647;

    View view2131756646;

    View view2131756175;

    View view2131756652;

    View view2131755880;

    View view2131756642;

    View view2131756644;

    View view2131756643;

    View view2131756645;

    View view2131756648;

    View view2131756437;

    View view2131756649;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so every call path keeps the guard: a second call throws
     * IllegalStateException instead of running unbind(T) again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbind(T) runs before target is nulled because it needs the reference to clear the fields.
      unbind(target);
      target = null;
    }

    /**
     * Walks the bindings in the same order bind created them, detaching each listener before
     * nulling its field so that no view still points at the fragment. The five field-only views
     * are simply nulled.
     */
    protected void unbind(T target) {
      view2131756635.setOnClickListener(null);
      target.sdvUserHead = null;
      view2131756444.setOnClickListener(null);
      target.tvUserName = null;
      view2131756636.setOnClickListener(null);
      target.tvUserPhone = null;
      view2131756638.setOnClickListener(null);
      target.sdvStoreHead = null;
      target.rlHead1 = null;
      view2131755880.setOnClickListener(null);
      target.tvStoreName = null;
      view2131756639.setOnClickListener(null);
      target.tvChangeStore = null;
      view2131756175.setOnClickListener(null);
      target.rlHead = null;
      target.tvNoShop = null;
      view2131756643.setOnClickListener(null);
      target.tvNewShop = null;
      view2131756642.setOnClickListener(null);
      target.rlNewShop = null;
      view2131756645.setOnClickListener(null);
      target.tvClaimShop = null;
      view2131756644.setOnClickListener(null);
      target.rlClaimShop = null;
      target.llNewShop = null;
      view2131756646.setOnClickListener(null);
      target.llAddStore = null;
      view2131756647.setOnClickListener(null);
      target.llSettingChildId = null;
      view2131756648.setOnClickListener(null);
      target.llAddShop = null;
      view2131756437.setOnClickListener(null);
      target.llShare = null;
      target.tvModifyPwd = null;
      view2131756649.setOnClickListener(null);
      target.llChangePwd = null;
      view2131756652.setOnClickListener(null);
      target.llSetting = null;
      target.myScrollView = null;
      // ll_help has no target field, so clearing its listener is the only work for it.
      view2131756651.setOnClickListener(null);
    }
  }
}
