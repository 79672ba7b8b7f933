/*
 * Describes one item to add to a time-limited promotion: the item id, a flag and amount for a
 * fixed price decrease, a flag and rate for a percentage discount, a stock cap and an untyped ext
 * object. The flags and their values are independent fields, so nothing here requires an amount or
 * rate to be set when its flag is true.
 */
package com.renrolix.sell.model.bean;

public class TimeLimitAddItemBean {


    /**
     * item_id : 1
     * is_decrease_money : true
     * decrease_amount : 1
     * discount_rate : 1
     * is_discount : true
     * max_stock : 1
     * ext : {}
     */

    private int item_id;
    private boolean is_decrease_money;
    /**
     * decrease_amount and discount_rate are boxed Doubles, so unlike the primitive fields they
     * stay null when unset, and unboxing a null into a double throws NullPointerException.
     */
    private Double decrease_amount;
    private Double discount_rate;
    private boolean is_discount;
    private int max_stock;
    private Object ext;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public boolean isIs_decrease_money() {
        return is_decrease_money;
    }

    public void setIs_decrease_money(boolean is_decrease_money) {
        this.is_decrease_money = is_decrease_money;
    }

    public Double getDecrease_amount() {
        return decrease_amount;
    }

    public void setDecrease_amount(Double decrease_amount) {
        this.decrease_amount = decrease_amount;
    }

    public Double getDiscount_rate() {
        return discount_rate;
    }

    public void setDiscount_rate(Double discount_rate) {
        this.discount_rate = discount_rate;
    }

    public boolean isIs_discount() {
        return is_discount;
    }

    public void setIs_discount(boolean is_discount) {
        this.is_discount = is_discount;
    }

    public int getMax_stock() {
        return max_stock;
    }

    public void setMax_stock(int max_stock) {
        this.max_stock = max_stock;
    }

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }
}
