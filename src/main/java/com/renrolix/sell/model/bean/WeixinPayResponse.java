/*
 * Public-field holders for two payment replies: generate_app_pay_parm_response nests the app pay
 * parameters, and weixin_nnifiedorder_response nests a unified order result, with every leaf value
 * kept as a String.
 */
package com.renrolix.sell.model.bean;

public class WeixinPayResponse {
    public WXPayParmResponse generate_app_pay_parm_response;
	public WXNnifiedorderResponse weixin_nnifiedorder_response;

	public static class WXNnifiedorderResponse{
		public UnifiedorderResult unifiedorder_result;
	}

    public static class WXPayParmResponse{
		public PayParmsResult app_pay_result;
    }


    /**
     * time_stamp and prepay_id stay text, so they are passed on without any numeric conversion.
     */
    public static class PayParmsResult{
		public String app_id;
		public String partner_id;
		public String sign; // 签名
		public String nonce_str;
		public String prepay_id; // 预支付订单
		public String weixin_package;
		public String time_stamp; // 时间戳
	}



	public static class UnifiedorderResult{
		public String return_code;
		public String return_msg;
		public String appid;
		public String mch_id;
		public String device_info;
		public String nonce_str;
		public String sign;
		public String result_code;
		public String err_code;
		public String err_code_des;
		public String trade_type;
		public String prepay_id;
		public String code_url;
	}



}
