/*
 * Flat holder for one group-buy item, with amounts, ids and counts held in primitive fields rather
 * than strings, plus a list of discount tiers. Getters and setters only read and write the fields.
 * Primitives start at 0 or false, so a value that was never set reads the same as an explicit
 * zero.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Extends nothing, unlike GroupDetailBean, so its state is only the fields declared here.
 */
public class GroupInfoBean {

    private int deposit;
    /**
     * Boolean property with an is-prefixed getter, so the accessor pair exposes it under the name
     * deposti_is_refund. A rename has to change the field, getter and setter together to keep them
     * matching.
     */
    private boolean deposti_is_refund;
    private int discount_type;
    private String end_time;
    /**
     * Typed Object, so any value can be stored here, and callers must check and cast before use.
     * It is null until set.
     */
    private Object ext;
    private String item_description;
    private String item_detail;
    private int item_id;
    private String item_images;
    private String item_title;
    private int leader_payment_money;
    private int passed_unit;
    /**
     * The only double among the scalar fields; the other numeric fields are int. A fractional
     * value fits here but not in passed_unit.
     */
    private double passed_unit_content;
    private String start_time;
    private int type;
    /**
     * Unlike the primitives, this list starts as null, not empty, so iterate it only after a null
     * check.
     */
    private List<GroupBuyDiscountDetailBean> group_buy_discount_detail;

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public boolean isDeposti_is_refund() {
        return deposti_is_refund;
    }

    public void setDeposti_is_refund(boolean deposti_is_refund) {
        this.deposti_is_refund = deposti_is_refund;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(int discount_type) {
        this.discount_type = discount_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public Object getExt() {
        return ext;
    }

    public void setExt(Object ext) {
        this.ext = ext;
    }

    public String getItem_description() {
        return item_description;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    public String getItem_detail() {
        return item_detail;
    }

    public void setItem_detail(String item_detail) {
        this.item_detail = item_detail;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public String getItem_images() {
        return item_images;
    }

    public void setItem_images(String item_images) {
        this.item_images = item_images;
    }

    public String getItem_title() {
        return item_title;
    }

    public void setItem_title(String item_title) {
        this.item_title = item_title;
    }

    public int getLeader_payment_money() {
        return leader_payment_money;
    }

    public void setLeader_payment_money(int leader_payment_money) {
        this.leader_payment_money = leader_payment_money;
    }

    public int getPassed_unit() {
        return passed_unit;
    }

    public void setPassed_unit(int passed_unit) {
        this.passed_unit = passed_unit;
    }

    public double getPassed_unit_content() {
        return passed_unit_content;
    }

    public void setPassed_unit_content(double passed_unit_content) {
        this.passed_unit_content = passed_unit_content;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<GroupBuyDiscountDetailBean> getGroup_buy_discount_detail() {
        return group_buy_discount_detail;
    }

    public void setGroup_buy_discount_detail(List<GroupBuyDiscountDetailBean> group_buy_discount_detail) {
        this.group_buy_discount_detail = group_buy_discount_detail;
    }

    public static class GroupBuyDiscountDetailBean {

        private double discount_price;
        private int line;

        public double getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(double discount_price) {
            this.discount_price = discount_price;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }
    }

}
