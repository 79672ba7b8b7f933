/*
 * Reuses OrderSearchAdapter's rows and behaviour unchanged; it adds no members, and its
 * constructor only passes the context and trade list up.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;

import com.renrolix.sell.model.bean.TradesInfoBean;

import java.util.List;

/**
 * 买家申请取消的订单（未发货退款）列表：行和按钮与订单搜索结果相同，
 * 待卖家同意的订单显示“同意 / 不同意”取消。
 */
public class OrderRefundAdapter extends OrderSearchAdapter {

    public OrderRefundAdapter(Context context, List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> list) {
        super(context, list);
    }
}
