/*
 * Maps the store-update reply as either an update_store_response with a String result or a public
 * error_response with a msg. Callers test which of the two is non-null and compare the result as
 * text rather than as a boolean.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.erp.basis.store.update.
 */
public class UpdateStoreBean {

    private UpdateStoreResponseBean update_store_response;
    public ErrorResponseBean error_response;

    public UpdateStoreResponseBean getUpdate_store_response() {
        return update_store_response;
    }

    public static class UpdateStoreResponseBean {

        private String update_store_result;

        public String getUpdate_store_result() {
            return update_store_result;
        }
    }

    public static class ErrorResponseBean {

        public String msg;
    }
}
