/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.renrolix.sell.model.bean;

public class ExpressBean {
}
