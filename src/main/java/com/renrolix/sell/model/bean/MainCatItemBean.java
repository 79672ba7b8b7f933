/*
 * Pairs one id with a list of names. The constructor stores the given list reference directly.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class MainCatItemBean {
    public List<String> categeryName;
    public String categeryId;

    public MainCatItemBean(List<String> categeryName, String categeryId) {
        this.categeryName = categeryName;
        this.categeryId = categeryId;
    }

    public MainCatItemBean() {
    }
}
