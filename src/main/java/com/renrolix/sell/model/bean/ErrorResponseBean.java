/*
 * Holds an error reply's message and code, plus their sub-level counterparts, as public strings.
 */
package com.renrolix.sell.model.bean;

public class ErrorResponseBean {

    public String msg;
    public String sub_code;
    public String code;
    public String sub_msg;
}
