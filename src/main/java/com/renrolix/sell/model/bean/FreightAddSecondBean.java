/*
 * Holds a second kind of freight rule for a delivery: a type value, the cities covered, and either
 * a price or a preferential value, depending on which constructor built it.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class FreightAddSecondBean {

    private int deliveryid;
    private int freetype;
    private Double price;
    private int preferential;
    private List<Integer> cityid;

    /**
     * Sets price and leaves preferential at 0; a double argument such as 5.0 selects this
     * constructor by boxing to Double.
     */
    public FreightAddSecondBean(int deliveryid, int freetype, Double price, List<Integer> cityid) {
        this.deliveryid = deliveryid;
        this.freetype = freetype;
        this.price = price;
        this.cityid = cityid;
    }

    /**
     * Sets preferential and leaves price null, so a later getPrice throws NullPointerException
     * when it unboxes; an int argument such as 5 selects this constructor.
     */
    public FreightAddSecondBean(int deliveryid, int freetype, int preferential, List<Integer> cityid) {
        this.deliveryid = deliveryid;
        this.freetype = freetype;
        this.preferential = preferential;
        this.cityid = cityid;
    }

    public int getDeliveryid() {
        return deliveryid;
    }

    public void setDeliveryid(int deliveryid) {
        this.deliveryid = deliveryid;
    }

    public int getFreetype() {
        return freetype;
    }

    public void setFreetype(int freetype) {
        this.freetype = freetype;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public int getPreferential() {
        return preferential;
    }

    public void setPreferential(int preferential) {
        this.preferential = preferential;
    }

    public List<Integer> getCityid() {
        return cityid;
    }

    public void setCityid(List<Integer> cityid) {
        this.cityid = cityid;
    }
}
