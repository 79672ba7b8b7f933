/*
 * A Serializable name and id pair that is read-only after construction, so it can travel in an
 * Intent or Bundle as one value. The constructor takes name before id.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class AreaTransferBean implements Serializable {

    private String id;
    private String name;

    public AreaTransferBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
