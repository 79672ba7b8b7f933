/*
 * Holds one nested add_warehouse_response object with request_id, server_now_time and
 * warehouse_result as strings; unlike AddStoreBean, it neither extends PackResponse nor implements
 * Serializable.
 */
package com.renrolix.sell.model.bean;

public class AddWarehouseBean {
    private AddWarehouseResponseBean add_warehouse_response;

    public AddWarehouseResponseBean getAdd_warehouse_response() {
        return add_warehouse_response;
    }

    public void setAdd_warehouse_response(AddWarehouseResponseBean add_warehouse_response) {
        this.add_warehouse_response = add_warehouse_response;
    }

    /**
     * Static, so it can be created without an enclosing AddWarehouseBean; each getter returns null
     * until its setter runs.
     */
    public static class AddWarehouseResponseBean {
        private String request_id;
        private String server_now_time;
        /**
         * Kept as text; callers interpret the value themselves.
         */
        private String warehouse_result;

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

        public String getWarehouse_result() {
            return warehouse_result;
        }

        public void setWarehouse_result(String warehouse_result) {
            this.warehouse_result = warehouse_result;
        }
    }
}
