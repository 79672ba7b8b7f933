/*
 * Holds a user's profile as public String fields that callers read and write directly. With only
 * String fields it can go through Java serialization, and flags such as authenticated_state and
 * is_set_password are kept as text to compare.
 */
package com.renrolix.sell.model.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String avatar;
    public String city;
    public String company_id;
    public String mobile;
    public String nick;
    public String phone;
    public String province;
    public String real_name;
    public String sex;
    public String shop_id;
    public String user_id;
    public String authenticated_state;
    public String is_set_password;
}
