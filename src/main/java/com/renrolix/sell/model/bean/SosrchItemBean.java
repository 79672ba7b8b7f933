/*
 * A flat search-result row with public mutable fields only; it has no accessors or logic.
 */
package com.renrolix.sell.model.bean;

public class SosrchItemBean {
    public String avatar;
    public String targetId;
    public String channeltype;
    public String content;
    public String title;
    public int total;
    public int type;//类型，1--单聊，2--群聊，3--好友，4--群
}
