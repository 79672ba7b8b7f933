/*
 * Bundles a token, a shop id and an optional version, Android version and app name as public
 * fields. Four constructors set the first two, three, four or all five of them, in that fixed
 * order, and leave the rest null.
 */
package com.renrolix.sell.model.bean;

public class ToH5Params {
    public String token;
    public String shopid;

    public String version;

    public String androidVersion;

    public String appname;

    /**
     * With the shortest form, version, androidVersion and appname stay null, so whatever reads
     * these fields must allow for them being absent.
     */
    public ToH5Params(String token, String shopid) {
        this.token = token;
        this.shopid = shopid;
    }

    public ToH5Params(String token, String shopid, String version) {
        this.token = token;
        this.shopid = shopid;
        this.version = version;
    }

    public ToH5Params(String token, String shopid, String version, String androidVersion) {
        this.token = token;
        this.shopid = shopid;
        this.version = version;
        this.androidVersion = androidVersion;
    }

    public ToH5Params(String token, String shopid, String version, String androidVersion, String appname) {
        this.token = token;
        this.shopid = shopid;
        this.version = version;
        this.androidVersion = androidVersion;
        this.appname = appname;
    }
}
