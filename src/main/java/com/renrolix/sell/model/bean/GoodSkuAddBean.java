/*
 * Keeps the views of one entry row together with an image url: the row's root view, text inputs
 * for price, old price, type and inventory, a label and a drawee image for the picture, a switch
 * icon and a delete icon. It holds references only, so reading an entry means calling getText on
 * the stored inputs at that moment. The shorter constructors set only the root view, the url, or
 * both, and leave every other reference null until a setter runs.
 */
package com.renrolix.sell.model.bean;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class GoodSkuAddBean {
    private View view;
    private String url;
    private EditText price;
    private EditText oldPrice;
    private EditText type;
    private EditText inventory;
    private TextView tv_show_image;
    /**
     * Holds the Fresco drawee view; this class loads nothing into it and only keeps the reference.
     */
    private SimpleDraweeView image;
    private ImageView image_switch;
    private ImageView delete;

    public ImageView getDelete() {
        return delete;
    }

    public void setDelete(ImageView delete) {
        this.delete = delete;
    }

    /**
     * The only constructor that sets the input fields and icons.
     */
    public GoodSkuAddBean(View view, String url, EditText price, EditText oldPrice,
                          EditText type, EditText inventory, TextView tv_show_image,
                          SimpleDraweeView image, ImageView image_switch, ImageView delete) {
        this.view = view;
        this.url = url;
        this.price = price;
        this.oldPrice = oldPrice;
        this.type = type;
        this.inventory = inventory;
        this.tv_show_image = tv_show_image;
        this.image = image;
        this.image_switch = image_switch;
        this.delete = delete;
    }

    public EditText getPrice() {
        return price;
    }

    public void setPrice(EditText price) {
        this.price = price;
    }

    public EditText getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(EditText oldPrice) {
        this.oldPrice = oldPrice;
    }

    public EditText getType() {
        return type;
    }

    public void setType(EditText type) {
        this.type = type;
    }

    public EditText getInventory() {
        return inventory;
    }

    public void setInventory(EditText inventory) {
        this.inventory = inventory;
    }

    public TextView getTv_show_image() {
        return tv_show_image;
    }

    public void setTv_show_image(TextView tv_show_image) {
        this.tv_show_image = tv_show_image;
    }

    public SimpleDraweeView getImage() {
        return image;
    }

    public void setImage(SimpleDraweeView image) {
        this.image = image;
    }

    public ImageView getImage_switch() {
        return image_switch;
    }

    public void setImage_switch(ImageView image_switch) {
        this.image_switch = image_switch;
    }

    /**
     * Sets only view and url; getPrice and the other input getters return null after this until
     * their setters run.
     */
    public GoodSkuAddBean(View view, String url) {
        this.view = view;
        this.url = url;
    }

    public GoodSkuAddBean(View view) {
        this.view = view;
    }


    /**
     * Sets only url; getView returns null until setView is called.
     */
    public GoodSkuAddBean(String url) {
        this.url = url;
    }

    public GoodSkuAddBean() {
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
