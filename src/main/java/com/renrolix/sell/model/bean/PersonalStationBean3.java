/*
 * Holds a name fixed at construction and a boolean check flag that setIsCheck can change
 * afterwards.
 */
package com.renrolix.sell.model.bean;

public class PersonalStationBean3 {

    private boolean isCheck;
    private String name;

    public PersonalStationBean3(String name, boolean isCheck) {
        this.name = name;
        this.isCheck = isCheck;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getName() {
        return name;
    }
}
