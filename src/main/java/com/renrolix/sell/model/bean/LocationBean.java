/*
 * Serializable location holder with public fields and a nested Addresses. The constructors set
 * only addresses and optionally isPositioning, leaving every other field null.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class LocationBean implements Serializable{
    public String isPositioning;
    /**
     * The outer city, cityCode, latitude, longitude, title and address repeat fields of Addresses.
     * Nothing keeps the two copies in step, so an update must write both.
     */
    public Addresses addresses;

    public String city; //城市名称
    public String cityCode; //城市code
    public String latitude;
    public String longitude;
    public String title;
    public String address;

    public LocationBean(Addresses addresses, String isPositioning) {
        this.addresses = addresses;
        this.isPositioning = isPositioning;
    }

    public LocationBean(Addresses addresses) {
        this.addresses = addresses;
    }

    public LocationBean() {}

    public static class Addresses implements Serializable {
        public String title;
        public String snippet;
        public String city;
        public String province;
        public String detailAddress;
        public String latitude;
        public String longitude;
        public String cityCode;
        public String address;
        public String town;
        public String area;
    }
}
