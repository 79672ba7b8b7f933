/*
 * Groups one freight rule for a delivery: a base quantity and price, an added quantity and price,
 * and the city ids it covers. The only constructor sets every field at once, and setters can
 * replace them later.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class FreightAddBean {

    private int deliveryid;
    private int basequantity;
    private Double baseprice;
    private int addquantity;
    private Double addprice;
    /**
     * Stored as given, not copied, so later changes to the caller's list show through here.
     */
    private List<Integer> cityid;

    public FreightAddBean(int deliveryid, int basequantity, Double baseprice, int addquantity, Double addprice, List<Integer> cityid) {
        this.deliveryid = deliveryid;
        this.basequantity = basequantity;
        this.baseprice = baseprice;
        this.addquantity = addquantity;
        this.addprice = addprice;
        this.cityid = cityid;
    }

    public int getDeliveryid() {
        return deliveryid;
    }

    public void setDeliveryid(int deliveryid) {
        this.deliveryid = deliveryid;
    }

    /**
     * Returns the int widened to double, so 3 comes back as 3.0; getAddquantity does the same.
     */
    public double getBasequantity() {
        return basequantity;
    }

    public void setBasequantity(int basequantity) {
        this.basequantity = basequantity;
    }

    /**
     * Unboxes the stored Double, so if it was set to null this call throws NullPointerException,
     * as getAddprice does.
     */
    public double getBaseprice() {
        return baseprice;
    }

    public void setBaseprice(Double baseprice) {
        this.baseprice = baseprice;
    }

    public double getAddquantity() {
        return addquantity;
    }

    public void setAddquantity(int addquantity) {
        this.addquantity = addquantity;
    }

    public double getAddprice() {
        return addprice;
    }

    public void setAddprice(Double addprice) {
        this.addprice = addprice;
    }

    public List<Integer> getCityid() {
        return cityid;
    }

    public void setCityid(List<Integer> cityid) {
        this.cityid = cityid;
    }
}
