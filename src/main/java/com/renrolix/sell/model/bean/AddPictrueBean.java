/*
 * Groups the views of one picture slot (a SimpleDraweeView, an ImageView and a CheckBox) with an
 * isAdded flag; it stores the references given and touches no view itself.
 */
package com.renrolix.sell.model.bean;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public class AddPictrueBean {
    SimpleDraweeView pictrue;
    ImageView cancle;
    CheckBox checkbox;
    /**
     * Stays false when the three-argument constructor is used; only the four-argument constructor
     * or setAdded change it.
     */
    boolean isAdded;


    public AddPictrueBean(SimpleDraweeView pictrue, ImageView cancle, CheckBox checkbox) {
        this.pictrue = pictrue;
        this.cancle = cancle;
        this.checkbox = checkbox;
    }

    /**
     * Same as the three-argument form, plus the initial flag.
     */
    public AddPictrueBean(SimpleDraweeView pictrue, ImageView cancle, CheckBox checkbox,boolean b) {
        this.pictrue = pictrue;
        this.cancle = cancle;
        this.checkbox = checkbox;
        this.isAdded=b;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public SimpleDraweeView getPictrue() {
        return pictrue;
    }

    public void setPictrue(SimpleDraweeView pictrue) {
        this.pictrue = pictrue;
    }

    public ImageView getCancle() {
        return cancle;
    }

    public void setCancle(ImageView cancle) {
        this.cancle = cancle;
    }

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

}
