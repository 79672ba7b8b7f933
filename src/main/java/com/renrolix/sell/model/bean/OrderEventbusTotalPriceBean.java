/*
 * Pairs a total price string with an int type, both set once by the constructor.
 */
package com.renrolix.sell.model.bean;

public class OrderEventbusTotalPriceBean {

    private String totalPrice;
    private int type;

    public OrderEventbusTotalPriceBean(String totalPrice, int type) {
        this.totalPrice = totalPrice;
        this.type = type;
    }
}
