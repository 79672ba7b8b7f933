/*
 * Serializable list of parts, each a plain holder of three public String fields with no accessors.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

public class ItemPartsBean implements Serializable {

    private List<ItemPartBean> item_part;

    public List<ItemPartBean> getItem_part() {
        return item_part;
    }

    public void setItem_part(List<ItemPartBean> item_part) {
        this.item_part = item_part;
    }

    /**
     * Must stay Serializable, since serializing the outer bean writes each list element and a
     * non-serializable one throws NotSerializableException.
     */
    public static class ItemPartBean  implements Serializable {

        public  String item_id;
        public String price;
        public String type;
    }
}
