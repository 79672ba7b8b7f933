/*
 * Pairs an item price string with an int count, both public.
 */
package com.renrolix.sell.model.bean;

public class GroupBuyGoodsBean {
    public String item_price;
    public int conditions;//不足商品数量
}
