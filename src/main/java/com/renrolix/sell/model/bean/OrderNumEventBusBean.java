/*
 * Carries a count string and an optional state. The one-argument constructor leaves state null, so
 * getState() returns null for those events, while setNum lets the count change after creation.
 */
package com.renrolix.sell.model.bean;

public class OrderNumEventBusBean {

    private String num;
    private String state;

    public OrderNumEventBusBean(String state, String num) {
        this.state = state;
        this.num = num;
    }

    public OrderNumEventBusBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getState() {
        return state;
    }
}
