/*
 * Serializable holder that pairs an int array of part item ids with an int type, reachable both as
 * public fields and through accessors.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class LeaseIsBuyBean implements Serializable {

    public int[] part_item_ids;
    public int type;

    /**
     * Stores the caller's array reference, not a copy, so later edits to that array show up here.
     */
    public LeaseIsBuyBean(int[] part_item_ids, int type) {
        this.part_item_ids = part_item_ids;
        this.type = type;
    }

    public int[] getPart_item_ids() {
        return part_item_ids;
    }

    public void setPart_item_ids(int[] part_item_ids) {
        this.part_item_ids = part_item_ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
