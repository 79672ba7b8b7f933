/*
 * Holds a settable list of shop categories, each an int id paired with a name.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class ItemCateBean {

    private List<ItemShopCatBean> item_shop_cat;

    public List<ItemShopCatBean> getItem_shop_cat() {
        return item_shop_cat;
    }

    public void setItem_shop_cat(List<ItemShopCatBean> item_shop_cat) {
        this.item_shop_cat = item_shop_cat;
    }

    public static class ItemShopCatBean {

        private int id;
        private String name;

        /**
         * The only constructor, so every category is created with both id and name, and neither
         * can change afterwards.
         */
        public ItemShopCatBean(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
