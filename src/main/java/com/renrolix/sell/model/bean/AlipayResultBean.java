/*
 * Public-field holder pairing an alipay_trade_app_pay_response record with sign and sign_type;
 * every value, total_amount and timestamp included, stays a string.
 */
package com.renrolix.sell.model.bean;

public class AlipayResultBean{

    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    public String sign;
    public String sign_type;

    public static class AlipayTradeAppPayResponseBean {

        public String code;
        public String msg;
        public String app_id;
        public String auth_app_id;
        public String charset;
        public String timestamp;
        public String total_amount;
        public String trade_no;
        public String seller_id;
        public String out_trade_no;
    }
}
