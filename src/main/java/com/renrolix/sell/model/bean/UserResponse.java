/*
 * Gives one public field per reply envelope, so a single type can read any of the simple calls.
 * After a call, the caller tests the field for the envelope it expects and error_response; fields
 * the reply does not carry stay null. Every nested bean except AnalogShopkeeperLoginResponseBean
 * exposes public fields; that one keeps its result private behind a getter. Results are mostly
 * Strings, including booleans and numbers, so callers parse them or compare them as text.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

/**
 * Shared reply of the account and other simple calls (login, register, SMS codes, user info,
 * bank cards, IM search, version, ...): each call fills the envelope it answers with, or
 * error_response.
 */
public class UserResponse {

    public AnalogShopkeeperLoginResponseBean analog_shopkeeper_login_response;
    public BoolResultResponseBean bool_result_response;
    /**
     * msg, sub_code and sub_msg arrive together in one object, and which of them to show is left
     * to the caller.
     */
    public ErrorResponseBean error_response;
    public GetAccessTokenResponseBean get_access_token_response;
    public GetBandBanksResponseBean get_band_banks_response;
    public GetImGroupResponseBean get_im_group_response;
    public GetImSearchListResponseBean get_im_search_list_response;
    /**
     * Reuses VersionResponse.VersionDetail for its content, so changes to that class change what
     * this envelope holds.
     */
    public GetTheLatestVersionRequestBean get_the_latest_version_request;
    public GetUserResponseBean get_user_response;
    public LoginResponseBean login_response;
    public NumberResultResponseBean number_result_response;
    public StringResultResponseBean string_result_response;
    public UserAuthResponseBean user_auth_response;

    public static class GetBandBanksResponseBean {

        public BanksBean banks;

        public static class BanksBean {

            public List<BankBean> bank;

            public static class BankBean {

                public String account_name;
                public String bank_account;
                public String bank_name;
                public String phone;
            }
        }
    }

    public static class GetImGroupResponseBean {

        public ImGroupBean im_group;

        public static class ImGroupBean {

            public String avatar;
            public String group_id;
            public String group_name;
            public GroupUsersBean group_users;
            public String sg_id;

            public static class GroupUsersBean {

                public List<GroupUsersListBean> group_user;

                public static class GroupUsersListBean {

                    /**
                     * Capitalised, unlike its snake_case sibling fields; it is used as written.
                     */
                    public String User_Id;
                    public String user_phone;
                    public String user_pic;
                    public String user_realname;
                }
            }
        }
    }

    public static class GetImSearchListResponseBean {

        public ImContentsBean im_contents;
        /**
         * An int here, unlike the String counts in other replies, so an absent value reads as 0
         * rather than null.
         */
        public int total_item;

        public static class ImContentsBean {

            public List<ImContentBean> im_content;

            public static class ImContentBean {

                public String channel_type;
                public String content;
                /**
                 * A long, so it holds values beyond 2,147,483,647, the largest int.
                 */
                public long msg_time_stamp;
                public String msg_uid;
                public String real_name;
                public String target_user_id;
                public String user_img;
            }
        }
    }

    public static class AnalogShopkeeperLoginResponseBean {

        private String result;

        public String getResult() {
            return result;
        }
    }

    public static class BoolResultResponseBean {

        /**
         * A String, so callers compare it as text; nothing here turns it into a boolean.
         */
        public String bool_result;
    }

    public static class ErrorResponseBean {

        public String msg;
        public String sub_code;
        public String sub_msg;
    }

    public static class GetAccessTokenResponseBean {

        public String user_token;
    }

    public static class GetTheLatestVersionRequestBean {

        public VersionResponse.VersionDetail version;
    }

    public static class GetUserResponseBean {

        /**
         * Holds the whole profile as a UserInfoBean alongside a separate user_id; nothing here
         * checks that the two ids agree.
         */
        public UserInfoBean user;
        public String user_id;
    }

    public static class LoginResponseBean {

        public String msg;
        public String token;
        public String user_id;
    }

    public static class NumberResultResponseBean {

        public String number_result;
    }

    public static class StringResultResponseBean {

        public String string_result;
    }

    public static class UserAuthResponseBean {

        public String other_user_logged_in;
    }
}
