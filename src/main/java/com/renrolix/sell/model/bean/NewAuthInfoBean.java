/*
 * Holds a reply with one seller auth info object, not a list, carrying a name, a number, an image
 * string and a status as Strings. A public error_response sits beside it, and its only field is
 * sub_msg. Nothing here assigns the response, so getGet_seller_realname_auth_info_response may
 * return null.
 */
package com.renrolix.sell.model.bean;

/**
 * Reply of yun.seller.realname.auth.info.get.
 */
public class NewAuthInfoBean {

    private GetSellerRealnameAuthInfoResponseBean get_seller_realname_auth_info_response;
    public ErrorResponseBean error_response;

    public GetSellerRealnameAuthInfoResponseBean getGet_seller_realname_auth_info_response() {
        return get_seller_realname_auth_info_response;
    }

    public static class GetSellerRealnameAuthInfoResponseBean {

        private SellerAuthInfoBean seller_auth_info;

        public SellerAuthInfoBean getSeller_auth_info() {
            return seller_auth_info;
        }

        public static class SellerAuthInfoBean {

            private String auth_name;
            private String auth_num;
            private String imgs;
            private String status;

            public String getAuth_name() {
                return auth_name;
            }

            public String getAuth_num() {
                return auth_num;
            }

            public String getImgs() {
                return imgs;
            }

            public String getStatus() {
                return status;
            }
        }
    }

    /**
     * Separate from MyAddressBean.ErrorResponseBean: this one exposes sub_msg rather than msg and
     * is not Serializable.
     */
    public static class ErrorResponseBean {

        public String sub_msg;
    }
}
