/*
 * Four public int ratings for one evaluation; each stays zero unless assigned.
 */
package com.renrolix.sell.model.bean;

public class EvalBean {

    public int description;
    public int logistics;
    public int service;
    public int delivery;
}
