/*
 * Connects NetShopInfoActivity's annotated fields to the views of its layout and sends clicks on
 * eleven of those views to its single OnClick(View) method, through ButterKnife's ViewBinder
 * contract. bind looks up each id in source through the Finder and casts the view into the
 * matching target field. For clickable rows it also stores the view in the returned InnerUnbinder.
 * That unbinder later detaches those listeners and clears all twenty bound fields, so bind must
 * run after the layout exists and unbind at most once when the views are done with.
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
import com.renrolix.sell.view.LoadingFrameView;

public class NetShopInfoActivity$$ViewBinder<T extends NetShopInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first, through the overridable createUnbinder, so each clickable view can be
    // recorded in it as soon as its listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is not found in source, and the description string only
    // feeds that error message. A layout lacking any of these ids therefore stops binding at that
    // lookup, and no unbinder is returned.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView converts to the field's declared type, here ActionBar, so a view of some other
    // class with this id also fails the binding.
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.stop_info_ll1, "field 'stopInfoLl1' and method 'OnClick'");
    target.stopInfoLl1 = finder.castView(view, R.id.stop_info_ll1, "field 'stopInfoLl1'");
    // The view is kept in the unbinder as well as on the target because unbind needs it to remove
    // the listener after the target field has been cleared. The same three steps repeat for every
    // clickable row: set the field, record the view, attach the listener.
    unbinder.stopInfoLl1View = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Each row
    // passes its own view, which lets OnClick switch on the view id to tell the rows apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll2, "field 'stopInfoLl2' and method 'OnClick'");
    target.stopInfoLl2 = finder.castView(view, R.id.stop_info_ll2, "field 'stopInfoLl2'");
    unbinder.stopInfoLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll3, "field 'stopInfoLl3' and method 'OnClick'");
    target.stopInfoLl3 = finder.castView(view, R.id.stop_info_ll3, "field 'stopInfoLl3'");
    unbinder.stopInfoLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll4, "field 'stopInfoLl4' and method 'OnClick'");
    target.stopInfoLl4 = finder.castView(view, R.id.stop_info_ll4, "field 'stopInfoLl4'");
    unbinder.stopInfoLl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll5, "field 'stopInfoLl5' and method 'OnClick'");
    target.stopInfoLl5 = finder.castView(view, R.id.stop_info_ll5, "field 'stopInfoLl5'");
    unbinder.stopInfoLl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll6, "field 'stopInfoLl6' and method 'OnClick'");
    target.stopInfoLl6 = finder.castView(view, R.id.stop_info_ll6, "field 'stopInfoLl6'");
    unbinder.stopInfoLl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here through netLoadPic the views are display-only. They get a field but no listener,
    // and nothing is stored in the unbinder for them.
    view = finder.findRequiredView(source, R.id.stop_info_img, "field 'stopInfoImg'");
    target.stopInfoImg = finder.castView(view, R.id.stop_info_img, "field 'stopInfoImg'");
    view = finder.findRequiredView(source, R.id.stop_info_name, "field 'stopInfoName'");
    target.stopInfoName = finder.castView(view, R.id.stop_info_name, "field 'stopInfoName'");
    view = finder.findRequiredView(source, R.id.stop_info_cate, "field 'stopInfoCate'");
    target.stopInfoCate = finder.castView(view, R.id.stop_info_cate, "field 'stopInfoCate'");
    view = finder.findRequiredView(source, R.id.stop_info_id, "field 'stop_info_id'");
    target.stop_info_id = finder.castView(view, R.id.stop_info_id, "field 'stop_info_id'");
    view = finder.findRequiredView(source, R.id.stop_info_id2, "field 'stop_info_id2'");
    target.stop_info_id2 = finder.castView(view, R.id.stop_info_id2, "field 'stop_info_id2'");
    view = finder.findRequiredView(source, R.id.stop_info_log, "field 'stopInfoLog'");
    target.stopInfoLog = finder.castView(view, R.id.stop_info_log, "field 'stopInfoLog'");
    view = finder.findRequiredView(source, R.id.stop_info_ll4_iv, "field 'stopInfoLl4Iv'");
    target.stopInfoLl4Iv = finder.castView(view, R.id.stop_info_ll4_iv, "field 'stopInfoLl4Iv'");
    view = finder.findRequiredView(source, R.id.net_load_pic, "field 'netLoadPic'");
    target.netLoadPic = finder.castView(view, R.id.net_load_pic, "field 'netLoadPic'");
    // The remaining clickable rows follow the same pattern as the numbered rows above. Each
    // forwards to the same OnClick, so adding a row here also needs its id in the activity's
    // switch.
    view = finder.findRequiredView(source, R.id.ll_shop_lease_address, "field 'llshopleaseaddress' and method 'OnClick'");
    target.llshopleaseaddress = finder.castView(view, R.id.ll_shop_lease_address, "field 'llshopleaseaddress'");
    unbinder.llShopLeaseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_address, "field 'llShopAddress' and method 'OnClick'");
    target.llShopAddress = finder.castView(view, R.id.ll_shop_address, "field 'llShopAddress'");
    unbinder.llShopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sublet, "field 'llSublet' and method 'OnClick'");
    target.llSublet = finder.castView(view, R.id.ll_sublet, "field 'llSublet'");
    unbinder.llSubletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_depoist_money, "field 'llDepoistMoney' and method 'OnClick'");
    target.llDepoistMoney = finder.castView(view, R.id.ll_depoist_money, "field 'llDepoistMoney'");
    unbinder.llDepoistMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.stop_info_ll7, "field 'stopInfoLl7' and method 'OnClick'");
    target.stopInfoLl7 = finder.castView(view, R.id.stop_info_ll7, "field 'stopInfoLl7'");
    unbinder.stopInfoLl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The caller owns the returned unbinder and must call unbind on it later; this binder keeps no
    // reference to it.
    return unbinder;
  }

  /**
   * A protected hook, so a binder for a subclass of the activity can return an unbinder that also
   * clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target plus one View field for each row that got a listener in bind, until unbind
   * releases them.
   */
  protected static class InnerUnbinder<T extends NetShopInfoActivity> implements Unbinder {
    private T target;

    View stopInfoLl1View;

    View stopInfoLl2View;

    View stopInfoLl3View;

    View stopInfoLl4View;

    View llShopLeaseAddressView;

    View stopInfoLl5View;

    View stopInfoLl6View;

    View llShopAddressView;

    View llSubletView;

    View llDepoistMoneyView;

    View stopInfoLl7View;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because target is set to null at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity from this unbinder once its fields are
      // cleared.
      target = null;
    }

    /**
     * Runs only through unbind() after its null check, so target here is never null. It is
     * protected so a subclass can clear extra bindings and then call this one.
     */
    protected void unbind(final T target) {
      target.actionBar = null;

      // The listener is removed through the stored view rather than target.stopInfoLl1, which is
      // nulled on the next line. The anonymous listener captures target, so clearing it also stops
      // the view from reaching the activity.
      stopInfoLl1View.setOnClickListener(null);
      target.stopInfoLl1 = null;

      stopInfoLl2View.setOnClickListener(null);
      target.stopInfoLl2 = null;

      stopInfoLl3View.setOnClickListener(null);
      target.stopInfoLl3 = null;

      stopInfoLl4View.setOnClickListener(null);
      target.stopInfoLl4 = null;

      stopInfoLl5View.setOnClickListener(null);
      target.stopInfoLl5 = null;

      stopInfoLl6View.setOnClickListener(null);
      target.stopInfoLl6 = null;

      // The display-only views had no listener set, so only their fields are cleared.
      target.stopInfoImg = null;
      target.stopInfoName = null;
      target.stopInfoCate = null;
      target.stop_info_id = null;
      target.stop_info_id2 = null;
      target.stopInfoLog = null;
      target.stopInfoLl4Iv = null;
      target.netLoadPic = null;

      llShopLeaseAddressView.setOnClickListener(null);
      target.llshopleaseaddress = null;

      llShopAddressView.setOnClickListener(null);
      target.llShopAddress = null;

      llSubletView.setOnClickListener(null);
      target.llSublet = null;

      llDepoistMoneyView.setOnClickListener(null);
      target.llDepoistMoney = null;

      stopInfoLl7View.setOnClickListener(null);
      target.stopInfoLl7 = null;
    }
  }
}
