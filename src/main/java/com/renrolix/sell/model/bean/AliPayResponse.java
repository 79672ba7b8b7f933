/*
 * Public-field holder whose first field has its own type, so one class serves both the outer and
 * the inner level.
 */
package com.renrolix.sell.model.bean;

public class AliPayResponse {
    public AliPayResponse get_alipay_app_pay_parameter_response;

    public String request_id;
    public AlipayAppPayParameterBean alipay_app_pay_parameter;

    public static class AlipayAppPayParameterBean {
        public String order_info;
        public String alipay_getway;
    }
}
