/*
 * Built only through its constructor, which takes location, name and coordinate in that order.
 * location has a getter, coordinate is a public field, and name has no accessor.
 */
package com.renrolix.sell.model.bean;

public class LeaseGoodsLocationbean {

    private String location;
    public String coordinate;
    private String name;

    public LeaseGoodsLocationbean(String location, String name, String coordinate) {
        this.location = location;
        this.name = name;
        this.coordinate = coordinate;
    }

    public String getLocation() {
        return location;
    }
}
