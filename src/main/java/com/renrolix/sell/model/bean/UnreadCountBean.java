package com.renrolix.sell.model.bean;

/**
 * Reply of yun.site.station.unreadmessagesummary.list.
 */
public class UnreadCountBean {
}
