/*
 * Marks every item of an order with a new refund state through a lazily created singleton.
 * orderRefund fetches the order details, and if the path to the item list is complete it starts
 * changeRefundState at index 0. Each request there is sent only after the previous one returned
 * result "1", so items are updated strictly one after another. The chain stops with a toast at the
 * first failure. After the last item it shows a success toast and posts two EventBus events. Every
 * subscriber is handed to the calling activity through addSubscriptions.
 */
package com.renrolix.sell.ui.order;

import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsRefundResultBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderReqeust {

    public static OrderReqeust getInstance() {
        // INSTANCE is created when SingletonHolder is first initialized, which happens on the
        // first getInstance call, not when this class loads.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static OrderReqeust INSTANCE = new OrderReqeust();

    }


    public void orderRefund(String orderNum, final String state, final SellBaseActivity activity) {

        HttpSubscriber<OrderDetailsBean> httpSubscriber = new HttpSubscriber<OrderDetailsBean>() {
            @Override
            public void onNext(OrderDetailsBean orderDetailsBean) {

                // If any link from the response down to the item list is null, only a failure
                // toast is shown and no state change is sent.
                if (orderDetailsBean == null || orderDetailsBean.getGet_trade_response() == null
                        || orderDetailsBean.getGet_trade_response().getTrade() == null || orderDetailsBean.getGet_trade_response().getTrade().getOrders() == null
                        || orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder() == null) {
                    ToastUtils.showToastOnly("失败");
                } else {
                    changeRefundState(0, state, activity, orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("失败");
            }
        };
        StringHttp.getInstance().getOrderDetails(orderNum).subscribe(httpSubscriber);
        activity.addSubscriptions(httpSubscriber);
    }

    // Changes the refund state of the order items one after another, starting at index i
    private void changeRefundState(final int i, final String state, final SellBaseActivity activity,
                                   final List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> items) {
        // The recursion ends when i reaches items.size(). An empty list goes straight to the
        // success branch. For example, with 3 items, requests run for indexes 0, 1 and 2, then i =
        // 3 posts the events. A failure at index 1 leaves item 0 changed and item 2 untouched.
        LogUtils.e("changeRefundState", "" + i);
        if (i < items.size()) {
            HttpSubscriber<GoodsRefundResultBean> httpSubscriber = new HttpSubscriber<GoodsRefundResultBean>() {
                @Override
                public void onNext(GoodsRefundResultBean goodsRefundResultBean) {
                    // Only the result string "1" advances the chain, and any other value stops it
                    // without retrying.
                    if (goodsRefundResultBean.getNumber_result_response().getNumber_result().equals("1")) {
                        changeRefundState(i + 1, state, activity, items);
                    } else {
                        ToastUtils.showToastOnly("操作失败，请重试~");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnly("操作失败，请重试~");
                }
            };

            StringHttp.getInstance().changeRefundState(items.get(i).getId(), state, "").subscribe(httpSubscriber);
            activity.addSubscriptions(httpSubscriber);
        } else {
            ToastUtils.showToastOnly("操作成功~");
            // Two events go out with different tags and payloads, so listeners on either tag learn
            // that the order changed.
            EventBus.getDefault().post("订单状态改变", "updateorderinfo");
            EventBus.getDefault().post("STATECHANGED", "onrefundstatechanged");
        }
    }

}
