/*
 * Holds one user's avatar, mobile, real name, sex and id as public String fields inside an outer
 * class with no fields.
 */
package com.renrolix.sell.model.bean;

public class UserDetailResponse {

    public static class User {

        public String avatar;
        public String mobile;
        public String real_name;
        public String sex;
        public String user_id;
    }
}
