/*
 * Carries a single url string and nothing else. It is null when unset.
 */
package com.renrolix.sell.model.bean;

public class AppToH5Bean {

    private String url;

    public String getUrl() {
        return url;
    }
}
