/*
 * Wraps one GetRentalFeeResponseBean holding request metadata and a total amount, all kept as
 * strings with plain accessors.
 */
package com.renrolix.sell.model.bean;

public class LeaseOrderCostBean {

    private GetRentalFeeResponseBean get_rental_fee_response;

    public GetRentalFeeResponseBean getGet_rental_fee_response() {
        return get_rental_fee_response;
    }

    public void setGet_rental_fee_response(GetRentalFeeResponseBean get_rental_fee_response) {
        this.get_rental_fee_response = get_rental_fee_response;
    }

    public static class GetRentalFeeResponseBean {

        private String request_id;
        private String server_now_time;
        /**
         * The amount is held as text. Parse it with new BigDecimal(total_amount) rather than as a
         * double, so that "0.10" plus "0.20" sums to exactly 0.30. A non-numeric value makes that
         * constructor throw NumberFormatException.
         */
        private String total_amount;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
