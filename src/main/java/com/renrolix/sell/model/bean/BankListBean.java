/*
 * Holds one public string list, bank_list, null until assigned.
 */
package com.renrolix.sell.model.bean;

import java.util.List;

public class BankListBean {

    public List<String> bank_list;

}
