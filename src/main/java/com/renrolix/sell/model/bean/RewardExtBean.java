/*
 * Holds case and item counts as text plus a list of goods with id, title, price and URL; it is not
 * Serializable.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class RewardExtBean {

    public String caseNum_count;
    public String itemNum_count;
    public List<GoodsInfo> item_info;

    public static class GoodsInfo{
        public String id;
        public String goods_title;
        public String goods_price;
        public String goods_url;
    }
}
