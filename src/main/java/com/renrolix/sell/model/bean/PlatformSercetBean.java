/*
 * Models an app sensitive information result. One wrapper field holds the response with the app
 * key, app secret, request ID and server time; a second, public field holds an error. The error
 * uses the ErrorResponse type from PackResponse, so its code, msg, sub_code, sub_msg and
 * request_id print through that class's toString.
 */
package com.renrolix.sell.model.bean;

public class PlatformSercetBean {

    /**
     * Nothing in the class stops this field and error_response from both being set or both being
     * null, so a caller checks both.
     */
    private GetAppSensitiveInformationResponseBean get_app_sensitive_information_response;

    public GetAppSensitiveInformationResponseBean getGet_app_sensitive_information_response() {
        return get_app_sensitive_information_response;
    }

    public void setGet_app_sensitive_information_response(GetAppSensitiveInformationResponseBean get_app_sensitive_information_response) {
        this.get_app_sensitive_information_response = get_app_sensitive_information_response;
    }

    public static class GetAppSensitiveInformationResponseBean {
        /**
         * app_key : YOUR_APP_KEY
         * app_secret : YOUR_APP_SECRET
         */

        private String app_key;
        private String app_secret;
        private String request_id;
        private String server_now_time;

        public String getApp_key() {
            return app_key;
        }

        public void setApp_key(String app_key) {
            this.app_key = app_key;
        }

        public String getApp_secret() {
            return app_secret;
        }

        public void setApp_secret(String app_secret) {
            this.app_secret = app_secret;
        }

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
    }

    /**
     * error_response : {"code":"6","msg":"unable-access-api","sub_code":"isp.unable-access-api-error","sub_msg":"该应用无权调用此api","request_id":"32ef3ffea598dd75"}
     */

    public PackResponse.ErrorResponse error_response;

}
