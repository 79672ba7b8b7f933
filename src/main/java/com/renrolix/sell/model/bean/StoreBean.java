/*
 * Holds a store's id and name, set once by the constructor and never changed after. With only
 * String fields and no setters, it can go through Java serialization unchanged.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class StoreBean implements Serializable {

    private String id;
    private String name;

    public StoreBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
