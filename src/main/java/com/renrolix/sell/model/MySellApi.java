package com.renrolix.sell.model;

import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.UserResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Built in SellHttp on BASE_URL with the client that carries DuoshuInterceptor, and no other
 * service uses that client. turnToModifyUserInfo is overloaded, and the longer form also posts
 * avatar. Its int fields ismale and age are always sent because a primitive cannot be null, so age
 * 0 goes out as "0".
 */
public interface MySellApi {

    /**
     * All calls share one relative path and differ only in their form fields, with method first.
     * Null String arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addShop(
            @Field("method")String method,
            @Field("address")String address,
            @Field("province")String province,
            @Field("city")String city,
            @Field("area")String area,
            @Field("town")String town,
            @Field("coordinate")String coordinate,
            @Field("maincategoryid")String maincategoryid,
            @Field("name")String name,
            @Field("phone")String phone,
            @Field("virtualcategory")String virtualcategory
            );

    /**
     * 获取用户信息
     * @return
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getUserInfomation(
            @Field("method"                 )   String method,
            @Field("nick"                   )   String nick,
            @Field("userid"                 )   String userid
    );


    /**
     *  编辑用户基本信息
     * @param method
     * @param ismale
     * @param age
     * @param height
     * @param weight
     * @param realname
     * @return
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyUserInfo(
            @Field("method"                 )   String method,
            @Field("ismale"                 )   int ismale,
            @Field("age"                    )   int age,
            @Field("height"                 )   String height,
            @Field("weight"                 )   String weight,
            @Field("realname"               )   String realname
    );

    /**
     *  编辑用户基本信息
     * @param method
     * @param ismale
     * @param age
     * @param height
     * @param weight
     * @param realname
     * @param avatar
     * @return
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyUserInfo(
            @Field("method"                 )   String method,
            @Field("ismale"                 )   int ismale,
            @Field("age"                    )   int age,
            @Field("height"                 )   String height,
            @Field("weight"                 )   String weight,
            @Field("realname"               )   String realname,
            @Field("avatar"                 )   String avatar
    );

    /**
     *  更改用户基本信息
     * @param method
     * @param realname
     * @return
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyname(
            @Field("method"                 )   String method,
            @Field("realname"               )   String realname

    );


    /**
     *  修改密码
     * @param method
     * @param password
     * @param newpassword
     * @return
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyPwd(
            @Field("method"                 )   String method,
            @Field("password"               )   String password,
            @Field("newpassword"            )   String newpassword

    );


    /**
     * Posts province, city and address only. The area, town and coordinate fields that addShop
     * sends have no counterpart here.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyAddress(
            @Field("method"                 )   String method,
            @Field("province"               )   String province,
            @Field("city"                   )   String city,
            @Field("address"                )   String address

    );

}
