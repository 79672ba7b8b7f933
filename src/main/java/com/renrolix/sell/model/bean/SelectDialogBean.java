/*
 * Pairs a display name with a selected flag for one entry in a selection list.
 */
package com.renrolix.sell.model.bean;

public class SelectDialogBean {

    public SelectDialogBean(){

    }

    public SelectDialogBean(String name,boolean isselect){
        this.name=name;
        this.isselect=isselect;
    }
    public String name;
    public boolean isselect;
}
