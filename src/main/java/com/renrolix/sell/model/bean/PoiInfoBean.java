/*
 * Pairs a type string with a map point-of-interest object in two public fields.
 */
package com.renrolix.sell.model.bean;

import com.baidu.mapapi.search.core.PoiInfo;

/**
 * desc: 临时存储poi信息的bean
 */
public class PoiInfoBean {

    public String type;
    public PoiInfo mPoiInfo;
}
