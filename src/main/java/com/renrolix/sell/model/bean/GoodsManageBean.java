/*
 * Flat holder for one goods row's display fields, all Strings except a recommend flag that starts
 * true; values go in and out only through the accessor pairs.
 */
package com.renrolix.sell.model.bean;

public class GoodsManageBean {
    private String goodsId;//商品编号
    private String goodsSize;//商品名称
    private String goodsNum;//库存
    private String goodsInfo;//已售件数
    private String headPicture;//图片url
    private String price;//价格
    private String upDate;//上架时间
    /**
     * inventory, saleNum and inventory_go are Strings alongside goodsNum and goodsInfo; nothing
     * here links any of them.
     */
    private String inventory;
    private String saleNum;
    private String inventory_go;
    /**
     * Starts true, so a new instance reports recommended until setRecommend(false) is called; the
     * accessors follow the boolean is-prefix pattern.
     */
    private boolean isRecommend=true;

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public void setGoodsSize(String goodsSize) {
        this.goodsSize = goodsSize;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getHeadPicture() {
        return headPicture;
    }

    public String getInventory_go() {
        return inventory_go;
    }

    public void setInventory_go(String inventory_go) {
        this.inventory_go = inventory_go;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public String getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(String goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(String saleNum) {
        this.saleNum = saleNum;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getUpDate() {
        return upDate;
    }

    /**
     * The parameter spelled upData is stored into the upDate field, so getUpDate() returns
     * whatever was passed here.
     */
    public void setUpDate(String upData) {
        upDate = upData;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
