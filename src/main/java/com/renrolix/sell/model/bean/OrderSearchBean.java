/*
 * Flat order record of nineteen private String fields, each with one getter and one setter. There
 * is no constructor, validation or derived value, so every field starts null until its setter
 * runs. The fields cover the order itself, its delivery, and three parallel groups for buyer,
 * seller and system, each holding a name, a reason or result text, and a time.
 */
package com.renrolix.sell.model.bean;

public class OrderSearchBean {
    /**
     * The accessors come before the fields they use. Java resolves fields in method bodies
     * regardless of declaration order, so moving either block changes nothing.
     */
    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderPicture() {
        return orderPicture;
    }

    public void setOrderPicture(String orderPicture) {
        this.orderPicture = orderPicture;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * The quantity and the price are both text, so a total needs parsing. For example, new
     * BigDecimal("19.90").multiply(new BigDecimal("2")) gives 39.80, while double arithmetic can
     * add rounding error.
     */
    public String getOrderTotleNum() {
        return orderTotleNum;
    }

    public void setOrderTotleNum(String orderTotleNum) {
        this.orderTotleNum = orderTotleNum;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderDeliver() {
        return orderDeliver;
    }

    public void setOrderDeliver(String orderDeliver) {
        this.orderDeliver = orderDeliver;
    }

    public String getOrderWaysInfo() {
        return orderWaysInfo;
    }

    public void setOrderWaysInfo(String orderWaysInfo) {
        this.orderWaysInfo = orderWaysInfo;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerReason() {
        return buyerReason;
    }

    public void setBuyerReason(String buyerReason) {
        this.buyerReason = buyerReason;
    }

    public String getBuyerTime() {
        return buyerTime;
    }

    public void setBuyerTime(String buyerTime) {
        this.buyerTime = buyerTime;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /**
     * The spelling in this accessor name forms the property name sellerReasult that bean-style
     * tools derive. Renaming the accessor changes that property, and the same holds for
     * getSystemReasult.
     */
    public String getSellerReasult() {
        return sellerReasult;
    }

    public void setSellerReasult(String sellerReasult) {
        this.sellerReasult = sellerReasult;
    }

    public String getSellerTime() {
        return sellerTime;
    }

    public void setSellerTime(String sellerTime) {
        this.sellerTime = sellerTime;
    }

    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public String getSystemReasult() {
        return systemReasult;
    }

    public void setSystemReasult(String systemReasult) {
        this.systemReasult = systemReasult;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    private String  orderNum;//订单号
    private String  orderState;//订单状态
    private String  orderPicture;//订单图片
    private String  orderInfo;//订单描述
    private String  orderTotleNum;//订单数量
    private String  orderPrice;//订单价格
    /**
     * Time fields are plain text with no enforced format. Ordering them as strings matches time
     * order only if all use one fixed-width format.
     */
    private String  orderPayTime;//下单时间
    private String  orderDeliver;//快递公司
    private String  orderWaysInfo;//快递单号
    private String  goodsId;//商品id
    /**
     * sellerName, sellerTime, systemName and systemTime carry no notes, but each pairs with the
     * reason or result field of its own group.
     */
    private String  buyerName;
    private String  buyerReason;//买家-申请理由
    private String  buyerTime;//买家-申请时间
    private String  sellerName;
    private String  sellerReasult;//卖家-拒绝申请(接受申请)理由
    private String  sellerTime;
    private String  systemName;
    private String  systemReasult;//system-退款成功理由
    private String  systemTime;


}
