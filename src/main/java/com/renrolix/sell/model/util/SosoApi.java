/*
 * Declares an interface with no methods or constants.
 */
package com.renrolix.sell.model.util;

public interface SosoApi {

}
