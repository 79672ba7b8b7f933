/*
 * Declares an empty interface; SellHttp builds no service from it.
 */
package com.renrolix.sell.model;

public interface SellDefultApi {

}
