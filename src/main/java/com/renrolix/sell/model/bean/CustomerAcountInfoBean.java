/*
 * Pairs a sub-account id with its main account's id.
 */
package com.renrolix.sell.model.bean;

public class CustomerAcountInfoBean {
    public String user_id; //子账号对应的主账号
    public String sub_account_id;//子账号
}
