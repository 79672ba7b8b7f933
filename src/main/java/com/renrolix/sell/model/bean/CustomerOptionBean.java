package com.renrolix.sell.model.bean;

/**
 * Message target options with public fields. label_id stays null and is_all false until set.
 */
public class CustomerOptionBean {
    public int[] label_id; //指定标签
    public boolean is_all;//是否给全部用户发消息
}
