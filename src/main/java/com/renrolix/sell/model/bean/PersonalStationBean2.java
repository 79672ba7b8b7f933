/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.renrolix.sell.model.bean;

public class PersonalStationBean2 {
}
