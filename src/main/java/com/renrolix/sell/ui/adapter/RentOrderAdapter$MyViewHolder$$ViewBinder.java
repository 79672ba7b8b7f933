/*
 * Connects a RentOrderAdapter.MyViewHolder to its item layout. bind looks up each view by resource
 * id, casts it into the matching holder field, and for four of them stores the view in an
 * InnerUnbinder and attaches a debouncing click listener. Each of those listeners forwards to the
 * holder's single onClick, which tells the views apart by id. The InnerUnbinder that bind returns
 * undoes this work, and calling unbind a second time throws.
 */
package com.renrolix.sell.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;

public class RentOrderAdapter$MyViewHolder$$ViewBinder<T extends RentOrderAdapter.MyViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_order_item_ziti, "field 'tv_order_item_ziti'");
    target.tv_order_item_ziti = finder.castView(view, R.id.tv_order_item_ziti, "field 'tv_order_item_ziti'");
    view = finder.findRequiredView(source, R.id.tv_still_send_saoma, "field 'tv_still_send_saoma' and method 'onClick'");
    target.tv_still_send_saoma = finder.castView(view, R.id.tv_still_send_saoma, "field 'tv_still_send_saoma'");
    // Keeping the view here lets unbind detach the listener directly, without going through the
    // target's field.
    unbinder.tvStillSendSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.linear_goods_list, "field 'linearGoodsList' and method 'onClick'");
    target.linearGoodsList = finder.castView(view, R.id.linear_goods_list, "field 'linearGoodsList'");
    unbinder.linearGoodsListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_connect, "field 'imgConnect' and method 'onClick'");
    target.imgConnect = finder.castView(view, R.id.img_connect, "field 'imgConnect'");
    unbinder.imgConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_send, "field 'imgSend' and method 'onClick'");
    target.imgSend = finder.castView(view, R.id.img_send, "field 'imgSend'");
    unbinder.imgSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linearRoot gets no listener, so the unbinder has no field for it and unbind only clears the
    // holder field.
    view = finder.findRequiredView(source, R.id.linear_root, "field 'linearRoot'");
    target.linearRoot = finder.castView(view, R.id.linear_root, "field 'linearRoot'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder with extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RentOrderAdapter.MyViewHolder> implements Unbinder {
    private T target;

    View tvStillSendSaomaView;

    View linearGoodsListView;

    View imgConnectView;

    View imgSendView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final, so subclasses extend cleanup only through unbind(T). The null target
     * marks that the bindings are already gone.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * For each clickable view the listener is removed and then the holder field is cleared, which
     * drops the references that bind created.
     */
    protected void unbind(T target) {
      target.tvOrderId = null;
      target.tv_order_item_ziti = null;
      tvStillSendSaomaView.setOnClickListener(null);
      target.tv_still_send_saoma = null;
      target.tvStatus = null;
      linearGoodsListView.setOnClickListener(null);
      target.linearGoodsList = null;
      imgConnectView.setOnClickListener(null);
      target.imgConnect = null;
      imgSendView.setOnClickListener(null);
      target.imgSend = null;
      target.linearRoot = null;
    }
  }
}
