/*
 * Static helpers for the order screens. They open the detail, delivery and refund screens by
 * packing string extras into a Bundle for JumperUtils. They also show confirmation dialogs whose
 * button callbacks start server calls through StringHttp or OrderReqeust. Server results reach
 * HttpSubscriber callbacks, which show a toast and, on success, post a tagged EventBus event so
 * listening screens reload order data. Methods that register subscribers or pass the activity to a
 * request cast it, so the caller must pass a BaseActivity or SellBaseActivity. getDate turns a
 * time-range menu label into a start time in seconds, and the two dropdown methods build the popup
 * that offers such labels.
 */
package com.renrolix.sell.ui.order;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.BaseActivity;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.refundservice.CustomeServiceActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.RecycleDivider;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderUtils {

    /**
     * Public, static and mutable: one map shared by every caller in the process, keyed by a string
     * and holding order detail beans. Nothing in these helpers adds or removes entries.
     */
    public static HashMap<String,OrderDetailsBean> orderInfos = new HashMap<>();
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order;

    /**
     * 跳转到订单详情
     *
     * @param activity
     * @param orderid
     */
    public static void JumpToOrderDetails(Activity activity, String orderid) {
        // The extra key "orderid" is the contract with the detail screen, so renaming it here
        // without changing the reading side breaks the lookup.
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        JumperUtils.JumpTo(activity, OrderManageDetailsActivity.class, bundle);
    }

    /**
     * String constants for lease order states. They are compared as plain strings, so each value
     * must match the status text exactly, including case.
     */
    public static class LeaseOrderStatus{

        /**
         * 交易关闭
         */
        public static final String CLOSED = "CLOSED";

        /**
         * 退款关闭
         */
        public static final String REFUND_CLOSE = "REFUND_CLOSE";

        /**
         * 买家待确认收货
         */
        public static final String WAITING_LEASE = "WAITING_LEASE";

        /**
         * 买家租赁中
         */
        public static final String IN_LEASE = "IN_LEASE";

        /**
         * 买家待归还
         */
        public static final String WAITING_BACK = "WAITING_BACK";

        /**
         * 卖家待确认收货
         */
        public static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";

        /**
         * 卖家待发货
         */
        public static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";

        /**
         * 交易成功
         */
        public static final String DONE = "DONE";

        /**
         * 买家归还
         */
        public static final String BACK = "BACK";

        /**
         * 卖家确定归还
         */
        public static final String BACK_END = "BACK_END";

        /**
         * 订单创建后等待买家付款
         */
        public static final String CREATED_TRADE = "CREATED_TRADE";
    }

    /**
     * 跳转到租赁订单详情
     *
     * @param activity
     * @param orderid
     */
    public static void JumpToRentOrderDetails(Activity activity, String orderid) {
        // Uses the same "orderid" key as JumpToOrderDetails but opens the lease order detail
        // screen, so callers choose the method by the kind of order.
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        JumperUtils.JumpTo(activity, LeaseOrderDetailActivity.class, bundle);
    }

    public static void showStartLeaseDialog(Activity activity, final String orderId){
        // TYPE_Determine_Cancel is the same dialog type that showChooseDialog passes for two-button
        // dialogs.
        SystemDialog dialog = new SystemDialog(activity,"开始租赁提醒","在开始租赁前,请先与客户确认,询问客户是否已收到租赁商品",SystemDialog.TYPE_Determine_Cancel,"开始租赁计费","暂不开始");
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }

            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public void setOnqueding(Object o) {
                // Lease billing starts only from the confirm callback. The cancel callback is
                // empty, so "暂不开始" just closes the dialog without a request.
                StringHttp.getInstance().startLease(orderId)
                        .subscribe(new HttpSubscriber<PackResponse>(){
                            @Override
                            public void onNext(PackResponse packResponse) {
                                // A null response does nothing and an error_response shows the
                                // retry toast. Success needs number_result to parse as an integer
                                // above zero: "1" gives the success toast, while "0" ends silently
                                // with no toast at all.
                                if(packResponse != null){
                                    if(packResponse.error_response != null){
                                        ToastUtils.showToast("设置失败，请重试");
                                        return;
                                    }
                                    if(packResponse.number_result_response != null
                                            && packResponse.number_result_response.number_result != null
                                            && Integer.parseInt(packResponse.number_result_response.number_result) > 0){
                                        ToastUtils.showToast("设置成功");
                                        // Posts the event "refresh" with the tag "refreshOrder".
                                        // Only subscribers registered for that tag reload, so
                                        // changing the tag disconnects them.
                                        EventBus.getDefault().post("refresh","refreshOrder");
                                    }
                                }
                            }
                        });
            }
        });
        dialog.show();
    }
    /**
     * 跳转到退单详情
     *
     * @param activity
     * @param refundbean
     */
    public static void JumpToRefundOrderDetails(Activity activity, String refundbean) {
        Bundle bundle = new Bundle();
        // The refund data travels as a single string under "refundbean", not as a parcelable
        // object.
        bundle.putString("refundbean", refundbean);
        JumperUtils.JumpTo(activity, CustomeServiceActivity.class, bundle);
    }

    /**
     * 发货
     *
     * @param activity
     * @param orderId
     * @param goodsName
     * @param money
     * @param imageUrl
     * @param quantity
     */
    public static void orderDeliver(Activity activity, String orderId, String goodsName, String money, String imageUrl, String quantity) {
        Bundle bundle = new Bundle();
        // Five string extras are passed. The money argument is stored under "goodsprice", and
        // there is no key named "money".
        bundle.putString("orderid", orderId);
        bundle.putString("goodsname", goodsName);
        bundle.putString("goodsprice", money);
        bundle.putString("goodsimage", imageUrl);
        bundle.putString("goodsquantity", quantity);
        JumperUtils.JumpTo(activity, OrderDeliverActivity.class, bundle);
    }

    /**
     * 同意取消订单
     *
     * @param activity
     */
    public static void agreeCancel(final Activity activity, final String orderId) {
        showChooseDialog(activity, SystemDialog.TYPE_Determine_Cancel, "买家申请取消该订单，需要您的确认，您的答复是？", "同意", "关闭", new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }

            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public void setOnqueding(Object o) {
                // Confirming sends the refund request with the status "SUCCESS". Because of the
                // cast, activity must be a SellBaseActivity or this throws ClassCastException.
                OrderReqeust.getInstance().orderRefund(orderId, "SUCCESS", ((SellBaseActivity) activity));
            }
        });
    }

    /**
     * 不同意取消订单
     *
     * @param activity
     */
    public static void disagreeCancel(final Activity activity, final String orderId, final String goodsName, final String money, final String imageUrl, final String quantity) {
        // The button roles run against the usual sense here. The cancel callback, paired with the
        // "坚持发货" text, opens the delivery screen, while confirming ("好，我先沟通") only opens the order
        // details.
        showChooseDialog(activity, SystemDialog.TYPE_Determine_Cancel, "买家已申请取消订单，进行发货将撤销该申请\n" +
                "建议您先与买家沟通，买家同意后再发货\n" +
                "若未经买家同意，平台介入投诉后核实是您的责任\n" +
                "将影响您店铺的信誉度考核", "好，我先沟通", "坚持发货", new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }

            @Override
            public void setOnquxiao(Object o) {
                OrderUtils.orderDeliver(activity, orderId, goodsName, money, imageUrl, quantity);
            }

            @Override
            public void setOnqueding(Object o) {
                OrderUtils.JumpToOrderDetails(activity, orderId);
            }
        });
    }

    /**
     * 联系买家
     *
     * @param activity
     */
    public static void connectBuyer(final Activity activity, String id) {

        // Unlike the one in confirmGoods, this subscriber is built with the activity. It is
        // registered on the activity before the request subscribes.
        HttpSubscriber<UserResponse> subscriber = new HttpSubscriber<UserResponse>(activity){

            @Override
            public void onNext(UserResponse userResponse) {
                // If any level of the nested response is missing, the call counts as a failure and
                // shows the retry toast.
                if(userResponse != null && userResponse.get_user_response != null && userResponse.get_user_response.user != null){
                    String name;
                    // With no real name, the chat title falls back to "用户" plus the response's
                    // user_id, so user_id 42 gives "用户42". The chat itself is opened with the
                    // nested user's user_id.
                    if(TextUtils.isEmpty(userResponse.get_user_response.user.real_name)){
                        name = "用户" + userResponse.get_user_response.user_id;
                    }else{
                        name = userResponse.get_user_response.user.real_name;
                    }
                    RongIMManager.getInstance().startPrivateChat(activity, userResponse.get_user_response.user.user_id, name, "");
                }else{
                    ToastUtils.showToastOnly("获取买家信息失败，请重试~");
                }
            }

            // Network failures show the same toast as an empty response, and then the base class
            // handles the error.
            @Override
            public void onError(Throwable e) {
                ToastUtils.showToastOnly("获取买家信息失败，请重试~");
                super.onError(e);
            }
        };

        ((BaseActivity) activity).addSubscriptions(subscriber);
        StringHttp.getInstance().getUserInfo("",id)
                .subscribe(subscriber);
    }

    /**
     * Overload for callers that already have the buyer's id and display name. It skips the user
     * lookup and opens the chat directly.
     */
    public static void connectBuyer(final Activity activity, String id, String name) {
        RongIMManager.getInstance().startPrivateChat(activity, id, name, "");
    }

    public static void confirmGoods(final Context context, String tradeId){

        HttpSubscriber<NumberReponseBean> subscriber = new HttpSubscriber<NumberReponseBean>(){
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                // Success needs number_result to be present and to parse to an integer above zero.
                // A null, "0" or negative value shows the failure toast.
                if(numberReponseBean != null && numberReponseBean.getNumber_result_response() != null && numberReponseBean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0){
                    ToastUtils.showToastOnly("已确认收货");
                    // Posts "send" with the tag "updateorderinfo" so that screens subscribed to
                    // that tag refresh the order.
                    EventBus.getDefault().post("send","updateorderinfo");
                }else{
                    ToastUtils.showToastOnly("收货失败，请重试");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("收货失败，请重试");
            }
        };

        ((BaseActivity) context).addSubscriptions(subscriber);
        StringHttp.getInstance().confirmTrade(tradeId)
                .subscribe(subscriber);
    }

    /**
     * 显示选择弹框
     *
     * @param activity
     * @param type
     * @param content
     * @param determineText
     * @param cancelText
     * @param listner
     */
    private static void showChooseDialog(Activity activity, int type, String content, String determineText, String cancelText, OnDialogClick listner) {
        // Private helper behind agreeCancel and disagreeCancel. Unlike the constructor call in
        // showStartLeaseDialog, this SystemDialog constructor takes no title.
        SystemDialog sd = new SystemDialog(activity, content, type, determineText, cancelText);
        sd.show();
        sd.setOnDialogClick(listner);

    }

    /**
     * 从选择的起始时间获取时间
     *
     * @param str
     * @return
     */
    public static long getDate(String str) {
        // Labels are matched exactly. The result is the start of the range in seconds, because
        // each DateUtil value is divided by 1000: 1,700,000,000,000 ms becomes 1,700,000,000. A
        // null label throws NullPointerException.
        if (str.equals("今日订单")) {
            return DateUtil.getTodayZero() / 1000;
        } else if (str.equals("本周订单")) {
            return DateUtil.getNowWeekBegin() / 1000;
        } else if (str.equals("本月订单")) {
            return DateUtil.getNowMonthBegin() / 1000;
        } else if (str.equals("三月内订单")) {
            // For "三月内订单", DateUtil is called with the argument 2.
            return DateUtil.getMillesOfMonthsAgo(2) / 1000;
        } else if (str.equals("全部订单")) {
            // "全部订单" returns 0, the epoch, so the range has no lower bound.
            return 0;
        }
        // Any unrecognised label falls back to the start of today, the same result as "今日订单".
        return DateUtil.getTodayZero() / 1000;
    }

    /**
     * 下拉菜单
     * @param context
     * @param timeItems
     * @param listner
     * @param view
     */
    public static void initDropDownPopwindow(final Context context, String[] timeItems, SpinnerItemAdapter.OnRecycleViewListner listner, View view) {
        // Inflates the spinner layout and fills its RecyclerView with one row per label, with the
        // icon_line drawable as the divider between rows.
        View layout_view = View.inflate(context, R.layout.spinner_time_choose, null);
        RecyclerView spinnerRecycle = (RecyclerView) layout_view.findViewById(R.id.spinner_recycle);
        spinnerRecycle.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        spinnerRecycle.setLayoutManager(mLayoutManager);
        spinnerRecycle.addItemDecoration(new RecycleDivider(context, context.getResources().getDrawable(R.drawable.icon_line)));
        // The window must exist before the adapter, because the adapter receives it as a
        // constructor argument.
        PopupWindow popupWindow = new PopupWindow(layout_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(context, timeItems, popupWindow);
        adapter.setOnRecycleViewListner(listner);
        spinnerRecycle.setAdapter(adapter);

        // Focusable, a non-null background and outside-touchable together let a tap outside the
        // popup, or the back key, close it. The empty BitmapDrawable is there only to supply that
        // background.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Anchors the popup directly below the given view.
        popupWindow.showAsDropDown(view);
    }

    /**
     * Builds the same popup as initDropDownPopwindow, but the rows come from SpinnerItemBean
     * objects instead of plain label strings. Any change to popup behaviour has to be made in both
     * methods.
     */
    public static void initDropDownPopwindow2(final Context context, SpinnerItemAdapter.SpinnerItemBean[] timeItems, SpinnerItemAdapter.OnRecycleViewListner listner, View view) {
        View layout_view = View.inflate(context, R.layout.spinner_time_choose, null);
        RecyclerView spinnerRecycle = (RecyclerView) layout_view.findViewById(R.id.spinner_recycle);
        spinnerRecycle.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        spinnerRecycle.setLayoutManager(mLayoutManager);
        spinnerRecycle.addItemDecoration(new RecycleDivider(context, context.getResources().getDrawable(R.drawable.icon_line)));
        PopupWindow popupWindow = new PopupWindow(layout_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(context, timeItems, popupWindow);
        adapter.setOnRecycleViewListner(listner);
        spinnerRecycle.setAdapter(adapter);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(view);
    }
}
