package com.renrolix.sell.model.bean;

/**
 * Reply of chenggou.trade.sellerrefunds.get.
 */
public class GoodsRefundBean {
}
