package com.renrolix.sell.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a payment type, a refund flag and a list of dated payment entries, each with a sort
 * value and an amount. It is Serializable so the whole object graph can be written out.
 */
public class PayTypeBean implements Serializable {

    /**
     * type : 1
     * payment_detail : [{"sort":1,"money":2016,"pay_time":"2019-05-23 10:31:12"},{"sort":1,"money":2016,"pay_time":"2019-05-24 10:31:12"},{"sort":1,"money":2000,"pay_time":"2019-05-25 10:31:12"},{"sort":2,"money":1000,"pay_time":"2019-05-26 10:31:12"},{"sort":3,"money":200,"pay_time":"2019-05-27 10:31:12"},{"sort":4,"money":16,"pay_time":"2019-05-28 10:31:12"},{"sort":5,"money":1200,"pay_time":"2019-05-29 10:31:12"},{"sort":5,"money":1200,"pay_time":"2019-05-30 10:31:12"},{"sort":5,"money":2016,"pay_time":"2019-05-31 10:31:12"}]
     */

    public int type;
    public boolean is_refund;
    public List<PaymentDetailBean> payment_detail;

    /**
     * Must also be Serializable, because serializing the outer bean writes every list element and
     * a non-serializable element would throw NotSerializableException.
     */
    public static class PaymentDetailBean implements Serializable {
        /**
         * sort : 1
         * money : 2016
         * pay_time : 2019-05-23 10:31:12
         */

        public int sort;
        public double money;
        public String pay_time;
    }


}
