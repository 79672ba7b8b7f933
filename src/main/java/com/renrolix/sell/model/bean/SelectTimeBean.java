/*
 * Plain holder of group, user and sub-account ids, name, role and a checked flag.
 */
package com.renrolix.sell.model.bean;

public class SelectTimeBean {

    public String groupId;
    public String userId;
    public boolean isCheckd;
    public String sub_account_id;
    public String name;
    public String userRole;

}
