/*
 * Copies each view the order-details activity needs out of its layout into that activity's fields,
 * and later clears them again. bind takes a Finder and a source and looks up every id with
 * findRequiredView. It casts each result to the field's declared type with castView, stores it on
 * the target, and returns the unbinder that createUnbinder built before the first lookup. That
 * InnerUnbinder holds the target, and on its one allowed unbind call it sets every bound field
 * back to null. bind must run before code touches these fields, and unbind may run at most once
 * per bind.
 */
package com.renrolix.sell.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.renrolix.sell.R;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderManageDetailsActivity$$ViewBinder<T extends OrderManageDetailsActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup so it can be returned once all lookups succeed. If a
   * lookup or cast throws, the method stops part-way: fields already assigned keep their views and
   * no unbinder reaches the caller. The description strings such as "field 'tvPhone'" only go into
   * the Finder's error messages, so each must name the field assigned on the following line or a
   * failure would point at the wrong member.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup. It only carries the found view from findRequiredView
    // to the cast on the next line.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // layout must therefore contain every id listed here, and removing a view from the layout
    // without removing its pair of lines here breaks binding at runtime.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'action_bar'");
    // castView checks the found view against the target type before the cast to ActionBar.
    // Changing a field's declared type means changing the cast here and the view class in the
    // layout together, or the cast fails with the field description in the message.
    target.action_bar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'action_bar'");
    view = finder.findRequiredView(source, R.id.tv_peisongfangshi, "field 'tvPeisongfangshi'");
    target.tvPeisongfangshi = (TextView) finder.castView(view, R.id.tv_peisongfangshi, "field 'tvPeisongfangshi'");
    view = finder.findRequiredView(source, R.id.order_receiver, "field 'orderReceiver'");
    target.orderReceiver = (TextView) finder.castView(view, R.id.order_receiver, "field 'orderReceiver'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'orderAddress'");
    target.orderAddress = (TextView) finder.castView(view, R.id.order_address, "field 'orderAddress'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = (TextView) finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.order_state, "field 'orderState'");
    target.orderState = (TextView) finder.castView(view, R.id.order_state, "field 'orderState'");
    view = finder.findRequiredView(source, R.id.tv_apply_to_refund, "field 'tvApplyToRefund'");
    target.tvApplyToRefund = (TextView) finder.castView(view, R.id.tv_apply_to_refund, "field 'tvApplyToRefund'");
    view = finder.findRequiredView(source, R.id.order_money, "field 'orderMoney'");
    target.orderMoney = (TextView) finder.castView(view, R.id.order_money, "field 'orderMoney'");
    view = finder.findRequiredView(source, R.id.ticket, "field 'ticket'");
    target.ticket = (TextView) finder.castView(view, R.id.ticket, "field 'ticket'");
    // Lookups run in the order written here, not in layout order; payNumSixth comes before
    // payNumSecond. This makes no difference because each lookup is independent and keyed only by
    // id.
    view = finder.findRequiredView(source, R.id.pay_num_sixth, "field 'payNumSixth'");
    target.payNumSixth = (TextView) finder.castView(view, R.id.pay_num_sixth, "field 'payNumSixth'");
    view = finder.findRequiredView(source, R.id.custome_messege, "field 'customeMessege'");
    target.customeMessege = (TextView) finder.castView(view, R.id.custome_messege, "field 'customeMessege'");
    view = finder.findRequiredView(source, R.id.pay_num_seventh, "field 'payNumSeventh'");
    target.payNumSeventh = (TextView) finder.castView(view, R.id.pay_num_seventh, "field 'payNumSeventh'");
    view = finder.findRequiredView(source, R.id.order_list, "field 'orderList'");
    target.orderList = (TextView) finder.castView(view, R.id.order_list, "field 'orderList'");
    // This is the only RecyclerView bound here. The activity gives it an adapter and a layout
    // manager only after the order details have loaded, so it stays empty until then.
    view = finder.findRequiredView(source, R.id.order_details_recycler, "field 'orderDetailsRecycler'");
    target.orderDetailsRecycler = (RecyclerView) finder.castView(view, R.id.order_details_recycler, "field 'orderDetailsRecycler'");
    view = finder.findRequiredView(source, R.id.shifukuan, "field 'shifukuan'");
    target.shifukuan = (TextView) finder.castView(view, R.id.shifukuan, "field 'shifukuan'");
    view = finder.findRequiredView(source, R.id.pay_num, "field 'payNum'");
    target.payNum = (TextView) finder.castView(view, R.id.pay_num, "field 'payNum'");
    view = finder.findRequiredView(source, R.id.zongjia, "field 'zongjia'");
    target.zongjia = (TextView) finder.castView(view, R.id.zongjia, "field 'zongjia'");
    view = finder.findRequiredView(source, R.id.pay_num_second, "field 'payNumSecond'");
    target.payNumSecond = (TextView) finder.castView(view, R.id.pay_num_second, "field 'payNumSecond'");
    view = finder.findRequiredView(source, R.id.youhuiquan, "field 'youhuiquan'");
    target.youhuiquan = (TextView) finder.castView(view, R.id.youhuiquan, "field 'youhuiquan'");
    view = finder.findRequiredView(source, R.id.pay_num_third, "field 'payNumThird'");
    target.payNumThird = (TextView) finder.castView(view, R.id.pay_num_third, "field 'payNumThird'");
    view = finder.findRequiredView(source, R.id.liudabi, "field 'liudabi'");
    target.liudabi = (TextView) finder.castView(view, R.id.liudabi, "field 'liudabi'");
    view = finder.findRequiredView(source, R.id.pay_num_fourth, "field 'payNumFourth'");
    target.payNumFourth = (TextView) finder.castView(view, R.id.pay_num_fourth, "field 'payNumFourth'");
    view = finder.findRequiredView(source, R.id.yunfei, "field 'yunfei'");
    target.yunfei = (TextView) finder.castView(view, R.id.yunfei, "field 'yunfei'");
    view = finder.findRequiredView(source, R.id.pay_num_fifth, "field 'payNumFifth'");
    target.payNumFifth = (TextView) finder.castView(view, R.id.pay_num_fifth, "field 'payNumFifth'");
    view = finder.findRequiredView(source, R.id.tv_d, "field 'tvD'");
    target.tvD = (TextView) finder.castView(view, R.id.tv_d, "field 'tvD'");
    view = finder.findRequiredView(source, R.id.tv_dingjin, "field 'tvDingjin'");
    target.tvDingjin = (TextView) finder.castView(view, R.id.tv_dingjin, "field 'tvDingjin'");
    view = finder.findRequiredView(source, R.id.tv_w, "field 'tvW'");
    target.tvW = (TextView) finder.castView(view, R.id.tv_w, "field 'tvW'");
    view = finder.findRequiredView(source, R.id.tv_weikuan, "field 'tvWeikuan'");
    target.tvWeikuan = (TextView) finder.castView(view, R.id.tv_weikuan, "field 'tvWeikuan'");
    // From here several containers are bound as LinearLayout rather than TextView. The activity
    // shows or hides them as whole rows, while the TextView bound next to each carries the time
    // text.
    view = finder.findRequiredView(source, R.id.linear_yugou, "field 'linearYugou'");
    target.linearYugou = (LinearLayout) finder.castView(view, R.id.linear_yugou, "field 'linearYugou'");
    view = finder.findRequiredView(source, R.id.order_time, "field 'orderTime'");
    target.orderTime = (TextView) finder.castView(view, R.id.order_time, "field 'orderTime'");
    view = finder.findRequiredView(source, R.id.order_details_pay_time, "field 'orderDetailsPayTime'");
    target.orderDetailsPayTime = (TextView) finder.castView(view, R.id.order_details_pay_time, "field 'orderDetailsPayTime'");
    view = finder.findRequiredView(source, R.id.order_details_pay, "field 'orderDetailsPay'");
    target.orderDetailsPay = (LinearLayout) finder.castView(view, R.id.order_details_pay, "field 'orderDetailsPay'");
    view = finder.findRequiredView(source, R.id.order_details_deliver_time, "field 'orderDetailsDeliverTime'");
    target.orderDetailsDeliverTime = (TextView) finder.castView(view, R.id.order_details_deliver_time, "field 'orderDetailsDeliverTime'");
    view = finder.findRequiredView(source, R.id.order_details_deliver, "field 'orderDetailsDeliver'");
    target.orderDetailsDeliver = (LinearLayout) finder.castView(view, R.id.order_details_deliver, "field 'orderDetailsDeliver'");
    view = finder.findRequiredView(source, R.id.order_details_finish_time, "field 'orderDetailsFinishTime'");
    target.orderDetailsFinishTime = (TextView) finder.castView(view, R.id.order_details_finish_time, "field 'orderDetailsFinishTime'");
    view = finder.findRequiredView(source, R.id.order_details_finish, "field 'orderDetailsFinish'");
    target.orderDetailsFinish = (LinearLayout) finder.castView(view, R.id.order_details_finish, "field 'orderDetailsFinish'");
    view = finder.findRequiredView(source, R.id.order_details_cancel_time, "field 'orderDetailsCancelTime'");
    target.orderDetailsCancelTime = (TextView) finder.castView(view, R.id.order_details_cancel_time, "field 'orderDetailsCancelTime'");
    view = finder.findRequiredView(source, R.id.order_details_cancel, "field 'orderDetailsCancel'");
    target.orderDetailsCancel = (LinearLayout) finder.castView(view, R.id.order_details_cancel, "field 'orderDetailsCancel'");
    view = finder.findRequiredView(source, R.id.tv_connect_buyer3, "field 'tvConnectBuyer3'");
    target.tvConnectBuyer3 = (TextView) finder.castView(view, R.id.tv_connect_buyer3, "field 'tvConnectBuyer3'");
    // rlConnectBuyer is cast to the autolayout library's AutoRelativeLayout, not to a plain
    // RelativeLayout. The view declared in the layout must be of that class for the cast to pass.
    view = finder.findRequiredView(source, R.id.rl_connect_buyer, "field 'rlConnectBuyer'");
    target.rlConnectBuyer = (AutoRelativeLayout) finder.castView(view, R.id.rl_connect_buyer, "field 'rlConnectBuyer'");
    view = finder.findRequiredView(source, R.id.tv_connect_buyer2, "field 'tvConnectBuyer2'");
    target.tvConnectBuyer2 = (TextView) finder.castView(view, R.id.tv_connect_buyer2, "field 'tvConnectBuyer2'");
    view = finder.findRequiredView(source, R.id.tv_still_send, "field 'tvStillSend'");
    target.tvStillSend = (TextView) finder.castView(view, R.id.tv_still_send, "field 'tvStillSend'");
    view = finder.findRequiredView(source, R.id.tv_still_send_saoma, "field 'tvStillSendSaoMa'");
    target.tvStillSendSaoMa = (TextView) finder.castView(view, R.id.tv_still_send_saoma, "field 'tvStillSendSaoMa'");
    view = finder.findRequiredView(source, R.id.tv_agree_cancel, "field 'tvAgreeCancel'");
    target.tvAgreeCancel = (TextView) finder.castView(view, R.id.tv_agree_cancel, "field 'tvAgreeCancel'");
    view = finder.findRequiredView(source, R.id.ll_is_agree, "field 'llIsAgree'");
    target.llIsAgree = (LinearLayout) finder.castView(view, R.id.ll_is_agree, "field 'llIsAgree'");
    view = finder.findRequiredView(source, R.id.tv_connect_buyer1, "field 'tvConnectBuyer1'");
    target.tvConnectBuyer1 = (TextView) finder.castView(view, R.id.tv_connect_buyer1, "field 'tvConnectBuyer1'");
    view = finder.findRequiredView(source, R.id.tv_scan_qr_code, "field 'tvScanQrCode'");
    target.tvScanQrCode = (TextView) finder.castView(view, R.id.tv_scan_qr_code, "field 'tvScanQrCode'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = (TextView) finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view = finder.findRequiredView(source, R.id.ll_scan_qr_code, "field 'llScanQrCode'");
    target.llScanQrCode = (LinearLayout) finder.castView(view, R.id.ll_scan_qr_code, "field 'llScanQrCode'");
    view = finder.findRequiredView(source, R.id.order_details_scroll, "field 'orderDetailsScroll'");
    target.orderDetailsScroll = (ScrollView) finder.castView(view, R.id.order_details_scroll, "field 'orderDetailsScroll'");
    view = finder.findRequiredView(source, R.id.re, "field 're'");
    target.re = (RelativeLayout) finder.castView(view, R.id.re, "field 're'");
    // loading is cast to the app's LoadingFrameView, which the activity uses to switch between
    // progress, content and error displays.
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = (LoadingFrameView) finder.castView(view, R.id.loading, "field 'loading'");
    // Even the layout's root container is looked up by its own id and bound to a field.
    view = finder.findRequiredView(source, R.id.activity_order_manage_details, "field 'activityOrderManageDetails'");
    target.activityOrderManageDetails = (RelativeLayout) finder.castView(view, R.id.activity_order_manage_details, "field 'activityOrderManageDetails'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = (TextView) finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.tv_store_time, "field 'tvStoreTime'");
    target.tvStoreTime = (TextView) finder.castView(view, R.id.tv_store_time, "field 'tvStoreTime'");
    view = finder.findRequiredView(source, R.id.tv_self_location, "field 'tvSelfLocation'");
    target.tvSelfLocation = (TextView) finder.castView(view, R.id.tv_self_location, "field 'tvSelfLocation'");
    view = finder.findRequiredView(source, R.id.tv_self_num, "field 'tvSelfNum'");
    target.tvSelfNum = (TextView) finder.castView(view, R.id.tv_self_num, "field 'tvSelfNum'");
    view = finder.findRequiredView(source, R.id.tv_self_name, "field 'tvSelfName'");
    target.tvSelfName = (TextView) finder.castView(view, R.id.tv_self_name, "field 'tvSelfName'");
    // ll_address and llSelfInfo are the two AutoLinearLayout fields. The activity hides ll_address
    // for in-store pickup orders and shows llSelfInfo only when a pickup record with a time
    // exists.
    view = finder.findRequiredView(source, R.id.ll_self_info, "field 'llSelfInfo'");
    target.llSelfInfo = (AutoLinearLayout) finder.castView(view, R.id.ll_self_info, "field 'llSelfInfo'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = (AutoLinearLayout) finder.castView(view, R.id.ll_address, "field 'll_address'");
    // The two payment-detail fields come last. Their position does not matter to the Finder; only
    // the presence of each id does.
    view = finder.findRequiredView(source, R.id.order_trading_num, "field 'orderTradingNum'");
    target.orderTradingNum = (TextView) finder.castView(view, R.id.order_trading_num, "field 'orderTradingNum'");
    view = finder.findRequiredView(source, R.id.order_trading_way, "field 'orderTradingWay'");
    target.orderTradingWay = (TextView) finder.castView(view, R.id.order_trading_way, "field 'orderTradingWay'");
    // Returning the unbinder is the only way the caller can clear these fields later, because the
    // binder object keeps no reference to target.
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder return its own InnerUnbinder subclass, which can
   * clear extra fields. bind calls it once, first, with the same target it then fills.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind runs and then drops it, so this object no longer keeps
   * the activity reachable.
   */
  protected static class InnerUnbinder<T extends OrderManageDetailsActivity> implements Unbinder {
    /**
     * Set from construction until the first unbind and null afterwards; the null value is what
     * marks the bindings as cleared.
     */
    private T target;

    /**
     * Receives the same target that bind is about to fill, so unbind later clears exactly that
     * instance.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so a subclass cannot skip the cleared-state check or the reset of target. Subclasses
     * extend unbind(T) instead.
     */
    @Override
    public final void unbind() {
      // A second call finds target already null and throws IllegalStateException instead of doing
      // nothing. Callers therefore pair exactly one unbind with each bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing is delegated to the overridable method so that subclasses can null their own
      // fields and call the super version.
      unbind(target);
      // Dropped only after unbind(target) returns. If clearing throws, target stays set, so the
      // cleared-state check still lets a later call through.
      target = null;
    }

    /**
     * Sets each field assigned in bind back to null, in the same order, so the views can be
     * released along with the layout. A field added to bind needs a matching line here, or it
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.action_bar = null;
      target.tvPeisongfangshi = null;
      target.orderReceiver = null;
      target.tvPhone = null;
      target.orderAddress = null;
      target.orderNum = null;
      target.orderState = null;
      target.tvApplyToRefund = null;
      target.orderMoney = null;
      target.ticket = null;
      target.payNumSixth = null;
      target.customeMessege = null;
      target.payNumSeventh = null;
      target.orderList = null;
      target.orderDetailsRecycler = null;
      target.shifukuan = null;
      target.payNum = null;
      target.zongjia = null;
      target.payNumSecond = null;
      target.youhuiquan = null;
      target.payNumThird = null;
      target.liudabi = null;
      target.payNumFourth = null;
      target.yunfei = null;
      target.payNumFifth = null;
      target.tvD = null;
      target.tvDingjin = null;
      target.tvW = null;
      target.tvWeikuan = null;
      target.linearYugou = null;
      target.orderTime = null;
      target.orderDetailsPayTime = null;
      target.orderDetailsPay = null;
      target.orderDetailsDeliverTime = null;
      target.orderDetailsDeliver = null;
      target.orderDetailsFinishTime = null;
      target.orderDetailsFinish = null;
      target.orderDetailsCancelTime = null;
      target.orderDetailsCancel = null;
      target.tvConnectBuyer3 = null;
      target.rlConnectBuyer = null;
      target.tvConnectBuyer2 = null;
      target.tvStillSend = null;
      target.tvStillSendSaoMa = null;
      target.tvAgreeCancel = null;
      target.llIsAgree = null;
      target.tvConnectBuyer1 = null;
      target.tvScanQrCode = null;
      target.tvSend = null;
      target.llScanQrCode = null;
      target.orderDetailsScroll = null;
      target.re = null;
      target.loading = null;
      target.activityOrderManageDetails = null;
      target.tvStoreName = null;
      target.tvStoreTime = null;
      target.tvSelfLocation = null;
      target.tvSelfNum = null;
      target.tvSelfName = null;
      target.llSelfInfo = null;
      target.ll_address = null;
      target.orderTradingNum = null;
      target.orderTradingWay = null;
    }
  }
}
