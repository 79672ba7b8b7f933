/*
 * Holds one picture url, set through the constructor or setUrl; the field is package-private.
 */
package com.renrolix.sell.model.bean;

public class GoodsAddPictruesBean {
    public GoodsAddPictruesBean(String url) {
        this.url = url;
    }

    public GoodsAddPictruesBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    String url;

}
