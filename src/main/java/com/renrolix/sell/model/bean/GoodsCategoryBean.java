/*
 * Holds a single name_first string with a plain getter and setter.
 */
package com.renrolix.sell.model.bean;

public class GoodsCategoryBean {

    private String name_first;

    public String getName_first() {
        return name_first;
    }

    public void setName_first(String name_first) {
        this.name_first = name_first;
    }
}
