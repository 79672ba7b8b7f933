/*
 * Maps the item-update reply as either a bool_result wrapper or a public error_response carrying a
 * sub_msg. Callers check which one is non-null to tell success from failure, and compare
 * bool_result as text.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of chenggou.item.update.
 */
public class UpdateGoodBean {

    private BoolResultResponseBean bool_result_response;
    public ErrorResponseBean error_response;

    public BoolResultResponseBean getBool_result_response() {
        return bool_result_response;
    }

    public static class BoolResultResponseBean {

        private String bool_result;

        public String getBool_result() {
            return bool_result;
        }
    }

    public static class ErrorResponseBean {

        public String sub_msg;
    }
}
