/*
 * Declares one form-encoded POST that SellHttp builds on BASE_URL with the MouseInterceptor
 * client. It pages with pagenum and pagesize, filters by shopid and mincreatetime, and yields
 * OrderRefundListBean.
 */
package com.renrolix.sell.model;

import com.renrolix.sell.model.bean.OrderRefundListBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SellApi1310 {

    @FormUrlEncoded
    @POST("{}")
    Observable<OrderRefundListBean> getApplyRefundList(
            @Field("method") String method,
            @Field("pagenum") String pagenum,
            @Field("pagesize") String pagesize,
            @Field("shopid") String shopid,
            @Field("mincreatetime") String mincreatetime

    );
}
