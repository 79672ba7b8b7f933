/*
 * Holds the get_video_info_response JSON object as one SayVideoBean field.
 */
package com.renrolix.sell.model.bean;

/**
 * 给你说模块数据
 */
public class SayModuleBean {

    public SayVideoBean get_video_info_response;

}
