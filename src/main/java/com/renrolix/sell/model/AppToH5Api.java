/*
 * Declares the form-encoded POST calls that SellHttp builds on APPTOH5_URL, using the client that
 * carries MouseInterceptor. Each method returns an RxJava Observable, and the request is sent only
 * when something subscribes to it. Every path starts with a slash, so Retrofit resolves it against
 * the host root and drops the path part of APPTOH5_URL. Several calls share the router path and
 * are told apart only by their method field.
 */
package com.renrolix.sell.model;

import com.renrolix.sell.model.bean.AppToH5Bean;
import com.renrolix.sell.model.bean.BankListBean;
import com.renrolix.sell.model.bean.GetImTokenBean;
import com.renrolix.sell.model.bean.SearchMainItemCateBean;
import com.renrolix.sell.model.bean.UserResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface AppToH5Api {

    /**
     * Posts to a path without the trailing slash that searchMainItem and getImToken use, so the
     * server sees a different URL. Retrofit leaves out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> createShop(
            @Field("method"                 )   String method,
            @Field("address"                )   String address,
            @Field("hours"                  )   String hours,
            @Field("subtitle"               )   String subtitle,
            @Field("businesslicense"        )   String businesslicense,
            @Field("certifiedphotos"        )   String certifiedphotos,
            @Field("coordinate"             )   String coordinate,
            @Field("shopid"                 )   String shopid,
            @Field("shoptype"               )   String shoptype
            );

    /**
     * 银行列表
     * @param method
     * @return
     */
    @FormUrlEncoded
    @POST("/merchant/getbanklist")
    Observable<BankListBean> getBanklist(
            @Field("method"                 )   String method
    );

    /**
     * 搜索产品
     *
     * @param method
     * @param pagenum
     * @param pagesize
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<SearchMainItemCateBean>   searchMainItem(
            @Field("method") String method,
            @Field("pagenum") String pagenum,
            @Field("pagesize") String pagesize,
            @Field("name") String name

    );


    /**
     * IM登陆
     * @param method
     * @return
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GetImTokenBean> getImToken(
            @Field("method"                 )   String method
    );

    /**
     * Sends userid and session as form fields instead of a method field.
     */
    @FormUrlEncoded
    @POST("/apptoh5/getuploadshopurl/")
    Observable<AppToH5Bean> getClaimUrl(
            @Field("userid"             )   String userid,
            @Field("session"            )   String session,
            @Field("status"             )   String status
            );
}
