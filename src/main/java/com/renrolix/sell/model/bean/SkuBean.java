/*
 * Holds one SKU entry with two double prices, an int stock count, a list of spec values and three
 * Strings: ext, item_code and images. Three constructors fill it. Two set all seven fields from
 * the same types in different orders, and one sets only the numbers and the spec list, leaving the
 * Strings null.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Description sku数据实体
 */

public class SkuBean {

    private String images;
    private String ext;
    /**
     * Stored by reference in every constructor and setter, so later changes to the caller's list
     * show through getSpec_values.
     */
    private List<String> spec_values;
    private int stock;
    private double price;
    private double market_price;
    private String item_code;

    /**
     * market_price comes before price here, and both are doubles, so swapping them at a call site
     * compiles without error.
     */
    public SkuBean(String ext, String item_code, double market_price, double price, int stock, List<String> spec_values, String imageUrl) {
        this.images = imageUrl;
        this.ext = ext;
        this.item_code = item_code;
        this.market_price = market_price;
        this.price = price;
        this.stock = stock;
        this.spec_values = spec_values;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public SkuBean() {
    }

    /**
     * Takes the same seven values as the first constructor but with the numbers first; in both,
     * imageUrl is stored into images.
     */
    public SkuBean(double market_price, double price, int stock, List<String> spec_values, String ext, String item_code, String imageUrl) {
        this.ext = ext;
        this.spec_values = spec_values;
        this.stock = stock;
        this.price = price;
        this.market_price = market_price;
        this.item_code = item_code;
        this.images = imageUrl;
    }

    /**
     * new SkuBean(10.0, 8.0, 5, specs) sets market_price to 10.0, price to 8.0 and stock to 5,
     * leaving ext, item_code and images null.
     */
    public SkuBean(double market_price, double price, int stock, List<String> spec_values) {
        this.market_price = market_price;
        this.price = price;
        this.stock = stock;
        this.spec_values = spec_values;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getItem_code() {
        return item_code;
    }

    public void setItem_code(String item_code) {
        this.item_code = item_code;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<String> getSpec_values() {
        return spec_values;
    }

    public void setSpec_values(List<String> spec_values) {
        this.spec_values = spec_values;
    }

}
