/*
 * One public int field, set and read directly with no range check.
 */
package com.renrolix.sell.model.bean;

/**
 * 表示工作时间的一天
 */
public class WorkTimeBean {

	public int day;

}
