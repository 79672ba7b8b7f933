/*
 * Declares the seller-side HTTP calls as a Retrofit interface. Each method describes one
 * form-encoded POST: its body is built from the @Field-annotated arguments, and the reply is
 * parsed into the bean type named in the Observable. Callers get an implementation from a Retrofit
 * instance that has an RxJava 1 call adapter, call a method, and the request runs when the
 * returned Observable is subscribed. Every method sends the caller's operation string as the first
 * form field, method, followed by call-specific keys. The interface holds no state, so calls are
 * independent and this code enforces no order between them. Many methods share a name and differ
 * only in how many String arguments they take.
 */
package com.renrolix.sell.model;

import com.renrolix.sell.model.bean.AboutInfo;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.AddStoreBean;
import com.renrolix.sell.model.bean.AddWarehouseBean;
import com.renrolix.sell.model.bean.AddressDetailBean;
import com.renrolix.sell.model.bean.AliPayResponse;
import com.renrolix.sell.model.bean.AreaResponseBean;
import com.renrolix.sell.model.bean.AritcleDetailBean;
import com.renrolix.sell.model.bean.ArticleListBean;
import com.renrolix.sell.model.bean.BankCardInfoBean;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.model.bean.BooleanResultBean;
import com.renrolix.sell.model.bean.ChildIdDetailBean;
import com.renrolix.sell.model.bean.ChildListBean;
import com.renrolix.sell.model.bean.ChildShopBean;
import com.renrolix.sell.model.bean.CompaniesBean;
import com.renrolix.sell.model.bean.CouponDetailBean;
import com.renrolix.sell.model.bean.CouponListBean;
import com.renrolix.sell.model.bean.CouponUseBean;
import com.renrolix.sell.model.bean.CustomerBean;
import com.renrolix.sell.model.bean.CustomerGroupBean;
import com.renrolix.sell.model.bean.CustomerGroupInfoBean;
import com.renrolix.sell.model.bean.CustomerUserBean;
import com.renrolix.sell.model.bean.DeleteStoreBean;
import com.renrolix.sell.model.bean.DepositListBean;
import com.renrolix.sell.model.bean.DepositMoneyType;
import com.renrolix.sell.model.bean.DespositBean;
import com.renrolix.sell.model.bean.ElementBean;
import com.renrolix.sell.model.bean.ExpressBean;
import com.renrolix.sell.model.bean.FinancilaRecordList;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.model.bean.FriendsShipResponse;
import com.renrolix.sell.model.bean.GetDefaultShopidBean;
import com.renrolix.sell.model.bean.GetEvaluatesBean;
import com.renrolix.sell.model.bean.GetInvatationStatusBean;
import com.renrolix.sell.model.bean.GetRewardListBean;
import com.renrolix.sell.model.bean.GetStaticInfoBean;
import com.renrolix.sell.model.bean.GlobalContentBean;
import com.renrolix.sell.model.bean.GoodsAddBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.GoodsPromotionBean;
import com.renrolix.sell.model.bean.GoodsRefundBean;
import com.renrolix.sell.model.bean.GoodsRefundResultBean;
import com.renrolix.sell.model.bean.GoodsSoldOutBean;
import com.renrolix.sell.model.bean.GroupDetailBean;
import com.renrolix.sell.model.bean.GroupItemBean;
import com.renrolix.sell.model.bean.GroupListBean;
import com.renrolix.sell.model.bean.H5URLBean;
import com.renrolix.sell.model.bean.ItemCatDetaileBean;
import com.renrolix.sell.model.bean.ItemsCatsBean;
import com.renrolix.sell.model.bean.LeaseGoodsInfoBean;
import com.renrolix.sell.model.bean.LeaseOrderCostBean;
import com.renrolix.sell.model.bean.LeaseOrderInfoBean;
import com.renrolix.sell.model.bean.MoneyTypeBean;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.bean.MyFriendListResponse;
import com.renrolix.sell.model.bean.NewAuthInfoBean;
import com.renrolix.sell.model.bean.NewFunctionBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.OrderDeliverResultBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.PayAccountInfoBean;
import com.renrolix.sell.model.bean.PaymentMoneyListBean;
import com.renrolix.sell.model.bean.PlatformBean;
import com.renrolix.sell.model.bean.PlatformListBean;
import com.renrolix.sell.model.bean.PlatformSercetBean;
import com.renrolix.sell.model.bean.ReceptionSettingBean;
import com.renrolix.sell.model.bean.RefundCountBean;
import com.renrolix.sell.model.bean.RefundDetailsBean;
import com.renrolix.sell.model.bean.RewardBean;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.model.bean.RongyunResponse;
import com.renrolix.sell.model.bean.SalesOrderBean;
import com.renrolix.sell.model.bean.SayModuleBean;
import com.renrolix.sell.model.bean.SellerOrdersBean;
import com.renrolix.sell.model.bean.SellerRefundsListBean;
import com.renrolix.sell.model.bean.ShopConfirmBean;
import com.renrolix.sell.model.bean.ShopFinancialBean;
import com.renrolix.sell.model.bean.ShopFirstBean;
import com.renrolix.sell.model.bean.ShopInfoBeans;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.model.bean.ShopUniquesellerIdBean;
import com.renrolix.sell.model.bean.SoSrchListResponse;
import com.renrolix.sell.model.bean.StoreBannerBean;
import com.renrolix.sell.model.bean.StoreDetailBean;
import com.renrolix.sell.model.bean.StoreListBean;
import com.renrolix.sell.model.bean.SubjectDataBean;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.bean.SummaryDataBean;
import com.renrolix.sell.model.bean.SystemMessageBean;
import com.renrolix.sell.model.bean.TakeMoneyBean;
import com.renrolix.sell.model.bean.TimeLimitDetailBean;
import com.renrolix.sell.model.bean.TimeLimitListBean;
import com.renrolix.sell.model.bean.TradePickupRecordBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.bean.UnreadCountBean;
import com.renrolix.sell.model.bean.UpdateGoodBean;
import com.renrolix.sell.model.bean.UpdateStoreBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.bean.UserRoleBean;
import com.renrolix.sell.model.bean.UserRolePermissionBean;
import com.renrolix.sell.model.bean.WareHouseBean;
import com.renrolix.sell.model.bean.WebSettingBean;
import com.renrolix.sell.model.bean.WeixinPayResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 商家后台接口
 */

public interface SellApi {

    /**
     * Sends display, parent_id, category_name, ids, custom_type, shop_id and company_id after
     * method. Retrofit leaves a null argument out of the form body, so callers can pass null for
     * the keys that do not apply. The Java parameter companyid is sent under company_id, not under
     * the unseparated companyid key that getVerifyCode uses.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> getClassfication(@Field("method") String method,
                                              @Field("display") String display,
                                              @Field("parent_id") String parentId,
                                              @Field("category_name") String categoryName,
                                              @Field("ids") String ids,
                                              @Field("custom_type") String customType,
                                              @Field("shop_id") String shopId,
                                              @Field("company_id") String companyid);


    /**
     * 登陆接口
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> userLogin(@Field("method") String method,
                                       @Field("username") String userName,
                                       @Field("password") String userPassword,
                                       @Field("logintype") String loginType,
                                       @Field("clientinfo") String clientInfo,
                                       @Field("deviceid") String deviceId);

    /**
     * Only the method field is sent. The path starts with a slash, so Retrofit resolves it against
     * the host of the base URL and drops any path the base URL carries. Keep the trailing slash:
     * /router/rest and /router/rest/ are distinct URLs.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<UserResponse> getAuth(@Field("method") String method);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getRegisterUser(@Field("method") String method,
                                             @Field("ip") String ip,
                                             @Field("phone") String phone,
                                             @Field("code") String code,
                                             @Field("password") String password,
                                             @Field("userflag") String userflag,
                                             @Field("realname") String realname
    );

    /**
     * 手机短信验证码
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getVerifyCode(@Field("method") String method,
                                           @Field("sendtype") String sendtype,
                                           @Field("target") String target,
                                           @Field("actionname") String actionname,
                                           @Field("companyid") String companyid,
                                           @Field("isdestroy") String isdestroy
    );

    /**
     * 用户退出
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getExit(@Field("method") String method);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsList(@Field("method") String method,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize,
                                           @Field("itemstate") String itemstate,
                                           @Field("isdelete") String isdelete,
                                           @Field("type") String type,
                                           @Field("shopid") String shopid,
                                           @Field("disable_appid_recognition") String disable_appid_recognition
    );

    /**
     * This nine-argument overload of getGoodsList is chosen over the eight-argument form by
     * argument count alone. The fourth argument is named itemstate here but is sent under
     * itemtitle, so that value goes out as a title rather than a state. need_promotion is added as
     * the last key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsList(@Field("method") String neww,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize,
                                           @Field("itemtitle") String itemstate,
                                           @Field("isdelete") String isdelete,
                                           @Field("type") String type,
                                           @Field("shopid") String shopid,
                                           @Field("disable_appid_recognition") String disable_appid_recognition,
                                           @Field("need_promotion") String need_promotion
    );

    /**
     * Takes eleven arguments, with sorts in the fourth position and itemstate moved to the end. A
     * call written in getGoodsList's argument order would therefore put a state value into sorts.
     * distribution_template_id and need_promotion are passed through as given.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsList2(@Field("method") String method,
                                            @Field("pagenum") String pagenum,
                                            @Field("pagesize") String pagesize,
                                            @Field("sorts") String sorts,
                                            @Field("isdelete") String isdelete,
                                            @Field("type") String type,
                                            @Field("shopid") String shopid,
                                            @Field("disable_appid_recognition") String disable_appid_recognition,
                                            @Field("distribution_template_id") String distribution_template_id,
                                            @Field("need_promotion") String need_promotion,
                                            @Field("itemstate") String itemstate
    );

    /**
     * 商品按运费模板id分页查询
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsNum(@Field("method") String method,
                                          @Field("pagenum") String pagenum,
                                          @Field("pagesize") String pagesize,
                                          @Field("logisticstemplateid") String logisticstemplateid,
                                          @Field("isdelete") String isdelete,
                                          @Field("itemstate") String itemstate,
                                          @Field("shopid") String shopid,
                                          @Field("need_promotion") String need_promotion
    );

    /**
     * 根据运费模板查询商品
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsNum2(@Field("method") String method,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize,
                                           @Field("logisticstemplateid") String logisticstemplateid,
                                           @Field("isdelete") String isdelete,
                                           @Field("shopid") String shopid,
                                           @Field("need_promotion") String need_promotion,
                                           @Field("type") String type
    );

    /**
     * 根据ids分页批量查询商品
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getidsGoodsList(@Field("method") String method,
                                              @Field("pagenum") String pagenum,
                                              @Field("pagesize") String pagesize,
                                              @Field("shopid") String shopid,
                                              @Field("ids") String ids
    );

    /**
     * 根据商品名字查询商品列表
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getitemtitleGoodsList(@Field("method") String method,
                                                    @Field("pagenum") String pagenum,
                                                    @Field("pagesize") String pagesize,
                                                    @Field("itemtitle") String itemtitle,
                                                    @Field("itemstate") String itemstate,
                                                    @Field("type") String type,
                                                    @Field("shopid") String shopid,
                                                    @Field("disable_appid_recognition") String disable_appid_recognition
    );

    /**
     * 商品下架
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsSoldOutBean> goodsOffShelf(@Field("method") String method,
                                               @Field("itemids") String itemids
    );

    /**
     * 商品上架
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsSoldOutBean> goodsOnShelf(@Field("method") String method,
                                              @Field("itemid") String itemid
    );

    /**
     * 商品删除
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsSoldOutBean> goodsDelete(@Field("method") String method,
                                             @Field("itemid") String itemid);

    /**
     * 添加商品
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsAddBean> addGoods(@Field("method") String method,
                                      @Field("itemtitle") String itemtitle,
                                      @Field("pictures") String pictures,
                                      @Field("mobiledetail") String mobiledetail,
                                      @Field("subtitle") String subtitle,
                                      @Field("marketprice") String marketprice,
                                      @Field("price") String price,
                                      @Field("stock") String stock,
                                      @Field("customspecnames") String customspecnames,
                                      @Field("jsoncustomskus") String jsoncustomskus,
                                      @Field("itemcatid") String itemcatid,
                                      @Field("shopcatids") String shopcatids,
                                      @Field("isrecommend") String isrecommend,
                                      @Field("offshelftime") String offshelftime,
                                      @Field("onshelftype") String onshelftype,
                                      @Field("integrallimit") String integrallimit,
                                      @Field("inventorycount") String inventorycount,
                                      @Field("shopid") String shopid,
                                      @Field("integral_quantity") String integral_quantity,
                                      @Field("freighttemplateid") String freighttemplateid,
                                      @Field("integralcurrency") String integralcurrency,
                                      @Field("ext") String ext,
                                      @Field("type") String type,
                                      @Field("coordinate") String coordinate,
                                      @Field("itemparts") String itemparts,
                                      @Field("restrictedapp") String restrictedapp,
                                      @Field("allow_app_ids") String allow_app_ids,
                                      @Field("item_partner_ids") String item_partner_ids,
                                      @Field("out_url") String out_url,
                                      @Field("is_support_reservation") String is_support_reservation,
                                      @Field("reservation_msg") String reservation_msg,
                                      @Field("support_shopping_cart") String support_shopping_cart,
                                      @Field("instructions") String instructions,
                                      @Field("virtual_sales") String virtual_sales,
                                      @Field("is_distribution") String is_distribution,
                                      @Field("distribution_template_id") String distribution_template_id,
                                      @Field("audit_status") String audit_status,
                                      @Field("itempropvalues") String itempropvalues,
                                      @Field("item_code") String item_code,
                                      @Field("stagepayment") String stagepayment,
                                      @Field("customer_option") String customer_option,
                                      @Field("disabled_buy") String disabled_buy,
                                      @Field("onshelftime") String onshelftime);

    /**
     * 编辑商品
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UpdateGoodBean> updateleaseGoods(@Field("method") String method,
                                                @Field("itemid") String itemid,
                                                @Field("itemtitle") String itemtitle,
                                                @Field("pictures") String pictures,
                                                @Field("mobiledetail") String mobiledetail,
                                                @Field("subtitle") String subtitle,
                                                @Field("marketprice") String marketprice,
                                                @Field("price") String price,
                                                @Field("stock") String stock,
                                                @Field("customspecnames") String customspecnames,
                                                @Field("jsoncustomskus") String jsoncustomskus,
                                                @Field("itemcatid") String itemcatid,
                                                @Field("shopcatids") String shopcatids,
                                                @Field("isrecommend") String isrecommend,
                                                @Field("onshelftype") String onshelftype,
                                                @Field("integrallimit") String integrallimit,
                                                @Field("inventorycount") String inventorycount,
                                                @Field("shopid") String shopid,
                                                @Field("integral_quantity") String integral_quantity,
                                                @Field("freighttemplateid") String freighttemplateid,
                                                @Field("integralcurrency") String integralcurrency,
                                                @Field("ext") String ext,
                                                @Field("type") String type,
                                                @Field("coordinate") String coordinate,
                                                @Field("itemparts") String itemparts,
                                                @Field("distributiontemplateid") String distributiontemplateid,
                                                @Field("restrictedapp") String restrictedapp,
                                                @Field("allow_app_ids") String allow_app_ids,
                                                @Field("item_partner_ids") String item_partner_ids,
                                                @Field("out_url") String out_url,
                                                @Field("is_support_reservation") String is_support_reservation,
                                                @Field("reservation_msg") String reservation_msg,
                                                @Field("support_shopping_cart") String support_shopping_cart,
                                                @Field("instructions") String instructions,
                                                @Field("virtual_sales") String virtual_sales,
                                                @Field("is_distribution") String is_distribution,
                                                @Field("itempropvalues") String itempropvalues,
                                                @Field("item_code") String item_code,
                                                @Field("on_shelf_time") String on_shelf_time
    );

    /**
     * Edits the item named by itemid with the same core keys as updateleaseGoods. It also sends
     * stagepayment, customer_option and disabled_buy, and leaves out distributiontemplateid and
     * item_code. The shelf time goes under on_shelf_time, whereas the add requests send
     * onshelftime, so one field map cannot serve both.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UpdateGoodBean> updatenewGoods(@Field("method") String method,
                                              @Field("itemid") String itemid,
                                              @Field("itemtitle") String itemtitle,
                                              @Field("pictures") String pictures,
                                              @Field("mobiledetail") String mobiledetail,
                                              @Field("subtitle") String subtitle,
                                              @Field("marketprice") String marketprice,
                                              @Field("price") String price,
                                              @Field("stock") String stock,
                                              @Field("customspecnames") String customspecnames,
                                              @Field("jsoncustomskus") String jsoncustomskus,
                                              @Field("itemcatid") String itemcatid,
                                              @Field("shopcatids") String shopcatids,
                                              @Field("isrecommend") String isrecommend,
                                              @Field("onshelftype") String onshelftype,
                                              @Field("integrallimit") String integrallimit,
                                              @Field("inventorycount") String inventorycount,
                                              @Field("shopid") String shopid,
                                              @Field("integral_quantity") String integral_quantity,
                                              @Field("freighttemplateid") String freighttemplateid,
                                              @Field("integralcurrency") String integralcurrency,
                                              @Field("ext") String ext,
                                              @Field("type") String type,
                                              @Field("coordinate") String coordinate,
                                              @Field("itemparts") String itemparts,
                                              @Field("restrictedapp") String restrictedapp,
                                              @Field("allow_app_ids") String allow_app_ids,
                                              @Field("item_partner_ids") String item_partner_ids,
                                              @Field("out_url") String out_url,
                                              @Field("is_support_reservation") String is_support_reservation,
                                              @Field("reservation_msg") String reservation_msg,
                                              @Field("support_shopping_cart") String support_shopping_cart,
                                              @Field("instructions") String instructions,
                                              @Field("virtual_sales") String virtual_sales,
                                              @Field("is_distribution") String is_distribution,
                                              @Field("itempropvalues") String itempropvalues,
                                              @Field("stagepayment") String stagepayment,
                                              @Field("customer_option") String customer_option,
                                              @Field("disabled_buy") String disabled_buy,
                                              @Field("on_shelf_time") String onshelftime);

    /**
     * Sends statecode and itemid and reads a BooleanResultBean. goodsOnShelf and goodsOffShelf
     * change shelf state but return GoodsSoldOutBean, so code switching between these calls must
     * handle a different reply type. Both values are sent as text, exactly as passed.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<BooleanResultBean> goodsStateModify(@Field("method") String method,
                                                   @Field("statecode") String statecode,
                                                   @Field("itemid") String itemid);

    /**
     * 查询已售出的交易信息
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<TradesInfoBean>
    getSoldTradesInfo(@Field("method") String method,
                      @Field("pagenum") String pagenum,
                      @Field("pagesize") String pagesize,
                      @Field("tradestatus") String tradestatus,
                      @Field("mincreatetime") String mincreatetime,
                      @Field("isdelete") String isdelete,
                      @Field("shopid") String shopid,
                      @Field("orderid") String orderid,
                      @Field("itemtitle") String itemtitle,
                      @Field("mobile") String mobile,
                      @Field("goodstype") String goodstype,
                      @Field("activity_id") String activityid);

    /**
     * Sends the same eleven leading keys as the twelve-argument getSoldTradesInfo, with sort in
     * place of activity_id. It needs its own name because two methods that both take twelve
     * Strings would have the same Java signature and would not compile.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<TradesInfoBean>
    getSoldTradesInfo1(@Field("method") String method,
                       @Field("pagenum") String pagenum,
                       @Field("pagesize") String pagesize,
                       @Field("tradestatus") String tradestatus,
                       @Field("mincreatetime") String mincreatetime,
                       @Field("isdelete") String isdelete,
                       @Field("shopid") String shopid,
                       @Field("orderid") String orderid,
                       @Field("itemtitle") String itemtitle,
                       @Field("mobile") String mobile,
                       @Field("goodstype") String goodstype,
                       @Field("sort") String sort);

    /**
     * Seven-argument overload of getSoldTradesInfo. The parameter named mobile is sent under nick,
     * not mobile. The keys mincreatetime, isdelete, orderid, itemtitle and activity_id are absent
     * from this body altogether, which differs from passing them as null to the twelve-argument
     * form only in how the call is written.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<TradesInfoBean>
    getSoldTradesInfo(@Field("method") String method,
                      @Field("pagenum") String pagenum,
                      @Field("pagesize") String pagesize,
                      @Field("tradestatus") String tradestatus,
                      @Field("shopid") String shopid,
                      @Field("goodstype") String goodstype,
                      @Field("nick") String mobile);

    /**
     * 查询交易记录
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PaymentMoneyListBean> getPaymentList(@Field("method") String method,
                                                    @Field("pagenum") String pagenum,
                                                    @Field("pagesize") String pagesize,
                                                    @Field("direction") String direction,
                                                    @Field("payaccountid") String payaccountid
    );

    /**
     * Sends tradeid only. Its reply type, GoodsRefundResultBean, is shared with changeProcedure
     * and changeRefundState, so one response handler can read all three.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsRefundResultBean> deleteOrder(@Field("method") String method,
                                                  @Field("tradeid") String tradeid
    );

    /**
     * The keys come from the annotations, so the caller only has to keep the argument order:
     * activity_id, then the page number, then the page size. The paging keys here are page_num and
     * page_size, not the pagenum/pagesize pair used by the goods and trade lists.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GroupDetailBean>
    getGroupDetail(@Field("method") String method,
                   @Field("activity_id") String activity_id,
                   @Field("page_num") String page_num,
                   @Field("page_size") String page_size);

    /**
     * Sends shopid together with onlyshowdisplay, agent, sysid, ismenu and functionmodeltype, all
     * as unseparated lowercase keys. getMenuInfo sends a similar set under underscored keys such
     * as only_show_display and sys_id, so arguments built for one call do not match the other's
     * keys.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SalesOrderBean> getAllorder(@Field("method") String method,
                                           @Field("shopid") String shopid,
                                           @Field("onlyshowdisplay") String onlyshowdisplay,
                                           @Field("agent") String agent,
                                           @Field("sysid") String sysid,
                                           @Field("ismenu") String ismenu,
                                           @Field("functionmodeltype") String functionmodeltype);

    /**
     * Eight-argument overload that returns LeaseOrderInfoBean. The five-argument overload below
     * returns TradesInfoBean; Java allows different return types because the argument counts
     * differ. After pagenum and pagesize, the filters are status, lessorsellerid, tradeid, mobile
     * and sorts, and each is omitted when null.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<LeaseOrderInfoBean>
    getLeaseOrder(@Field("method") String method,
                  @Field("pagenum") String pagenum,
                  @Field("pagesize") String pagesize,
                  @Field("status") String status,
                  @Field("lessorsellerid") String lessorsellerid,
                  @Field("tradeid") String tradeid,
                  @Field("mobile") String mobile,
                  @Field("sorts") String sorts);

    /**
     * The paging order is reversed here: the second argument is page_size and the third is
     * page_num. For example, getLeaseOrder(m, "20", "1", shop, nick) sends page_size=20 and
     * page_num=1. A caller that copies the eight-argument overload's order would swap the two
     * values.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<TradesInfoBean>
    getLeaseOrder(@Field("method") String method,
                  @Field("page_size") String pagesize,
                  @Field("page_num") String pagenum,
                  @Field("shop_id") String shopid,
                  @Field("nick") String nick);

    /**
     * The parameter named orderid is sent under leaseid. getLeaseGoodsInfo below sends its id
     * under orderid, so passing the same variable to both calls puts it under two different keys.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<LeaseOrderCostBean> getLeaseGoodsCost(@Field("method") String method,
                                                     @Field("leaseid") String orderid);

    /**
     * Sends the id as orderid and reads the reply as LeaseGoodsInfoBean. Compare
     * getLeaseGoodsCost, which sends leaseid and returns LeaseOrderCostBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<LeaseGoodsInfoBean> getLeaseGoodsInfo(@Field("method") String method,
                                                     @Field("orderid") String orderid);

    /**
     * Returns NewFunctionBean and sends only_show_display, function_type, function_model_type,
     * agent and sys_id. The Java parameter names drop the underscores, so the annotation is the
     * only place that shows the key actually sent.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NewFunctionBean>
    getMenuInfo(@Field("method") String method,
                @Field("only_show_display") String onlyshowdisplay,
                @Field("function_type") String functiontype,
                @Field("function_model_type") String functionmodeltype,
                @Field("agent") String agent,
                @Field("sys_id") String sysid);

    /**
     * Sends one filter, cat, besides method. As with every String field here, a null cat is left
     * out of the body, while an empty string is sent as the cat key with no value.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ElementBean>
    getElementList(@Field("method") String method,
                   @Field("cat") String cat);

    /**
     * Only shopid goes with method, and the reply is read as SellerOrdersBean. No paging keys are
     * sent.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SellerOrdersBean> getSellerOrder(@Field("method") String method,
                                                @Field("shopid") String
                                                        shopid);

    /**
     * Sends phone and code where userLogin sends username and password. It uses the same
     * logintype, clientinfo and deviceid keys, plus realname, and returns the same UserResponse
     * type, so both calls can feed one login handler.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse>
    turnToMobilePhoneLogin(@Field("method") String method,
                           @Field("phone") String phone,
                           @Field("code") String code,
                           @Field("logintype") String logintype,
                           @Field("clientinfo") String clientinfo,
                           @Field("deviceid") String deviceid,
                           @Field("realname") String realname);

    @FormUrlEncoded
    @POST("{}")
    Observable<ExpressBean> getExpress(@Field("method") String method
    );

    /**
     * Posts to /router/rest without a trailing slash, resolved against the base URL's host. It
     * pages with pagenum and pagesize and filters by status; a null status drops the filter key.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<FinancilaRecordList> financialRecordList(@Field("method") String method,
                                                        @Field("pagenum") String pagenum,
                                                        @Field("pagesize") String pagesize,
                                                        @Field("status") String status
    );

    /**
     * Sends shopid only and returns ShopFinancialBean. The paged lists getRecordList and
     * getPaymentList key on payaccountid rather than shopid, so the caller needs a separate
     * account id for those.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopFinancialBean> getShopFinancial(@Field("method") String method,
                                                   @Field("shopid") String shopid
    );

    /**
     * Pages with pagenum and pagesize for one payaccountid and returns TakeMoneyBean. Unlike
     * getPaymentList, it sends no direction key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<TakeMoneyBean> getRecordList(@Field("method") String method,
                                            @Field("pagenum") String pagenum,
                                            @Field("pagesize") String pagesize,
                                            @Field("payaccountid") String payaccountid);

    /**
     * Sends orderrefundid, remark and images, the same three keys as refundAddRemark, and also
     * reads NumberReponseBean. The two request bodies therefore differ only in the method value
     * the caller supplies.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> systemIn(@Field("method") String method,
                                           @Field("orderrefundid") String orderrefundid,
                                           @Field("remark") String remark,
                                           @Field("images") String images);

    /**
     * Sends associatedaccountid and contenttype and reads NumberReponseBean. getUniquessellerid
     * sends the same two keys but parses the reply as ShopUniquesellerIdBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> getPayAccountId(@Field("method") String method,
                                                  @Field("associatedaccountid") String
                                                          associatedaccountid,
                                                  @Field("contenttype") String contenttype
    );

    /**
     * Uses the same key set as systemIn. images is a single String, so several image references
     * have to be combined into one value by the caller before the call.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> refundAddRemark(@Field("method") String method,
                                                  @Field("orderrefundid") String orderrefundid,
                                                  @Field("remark") String remark,
                                                  @Field("images") String images);

    /**
     * Adds addressid to the orderrefundid, remark and images keys that refundAddRemark sends. A
     * null addressid drops that key, leaving a body like refundAddRemark's.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> refundAgree(@Field("method") String method,
                                              @Field("orderrefundid") String orderrefundid,
                                              @Field("remark") String remark,
                                              @Field("addressid") String addressid,
                                              @Field("images") String images);

    /**
     * Sends an explicit status string with remark and images, so the change applied depends
     * entirely on the status text the caller passes. changeProcedure sends a status too, but also
     * shopid and refundquantity, and returns a different type.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> refundStatusChange(@Field("method") String method,
                                                     @Field("orderrefundid") String orderrefundid,
                                                     @Field("remark") String remark,
                                                     @Field("status") String status,
                                                     @Field("images") String images);

    /**
     * 修改付款密码
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> payPasswordModify(@Field("method") String method,
                                                    @Field("payaccountid") String payaccountid,
                                                    @Field("password") String password,
                                                    @Field("newpassword") String newpassword);

    /**
     * 验证付款密码
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> verifyPayPassword(@Field("method") String method,
                                                    @Field("payaccountid") String payaccountid,
                                                    @Field("password") String password);

    /**
     * 设置付款密码
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> payPasswordSet(@Field("method") String method,
                                                 @Field("payaccountid") String payaccountid,
                                                 @Field("password") String password,
                                                 @Field("code") String code);

    /**
     * The parameter named coor is sent under shopid, so the caller passes a shop id here.
     * turnToGetShop1 sends the same two keys but has to use a different name, because both methods
     * take exactly two Strings.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopInfoBeans> turnToGetShop(@Field("method") String method,
                                            @Field("shopid") String
                                                    coor);

    /**
     * Three-argument overload of searchShop that sends only method and paging. The four searchShop
     * overloads take 3, 5, 9 and 20 Strings, and Java chooses between them by count alone, so a
     * new overload must use a count that is not already taken.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchShop(@Field("method") String method,
                                        @Field("pagenum") String pagenum,
                                        @Field("pagesize") String pagesize
    );

    /**
     * Sends shopid to the absolute /router/rest path and reads ShopFirstBean. turnToGetShop and
     * turnToGetShop1 send the same key but parse ShopInfoBeans and ShopConfirmBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<ShopFirstBean> turnToGetShopFirst(@Field("method") String method,
                                                 @Field("shopid") String shopid);

    /**
     * Twenty-argument overload that carries every shop filter. Pass null for any filter that
     * should not apply, because Retrofit leaves null fields out of the body. The last parameter,
     * shopType, is sent as shoptype.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchShop(@Field("method") String method,
                                        @Field("pagenum") String pagenum,
                                        @Field("pagesize") String pagesize,
                                        @Field("shopname") String shopname,
                                        @Field("createrid") String createrid,
                                        @Field("categoryid") String categoryid,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("area") String area,
                                        @Field("street") String street,
                                        @Field("isenabled") String isenabled,
                                        @Field("isopen") String isopen,
                                        @Field("certificationstatus") String certificationstatus,
                                        @Field("shopids") String shopids,
                                        @Field("sort") String sort,
                                        @Field("parentid") String parentid,
                                        @Field("itemcatid") String itemcatid,
                                        @Field("bounduserid") String bounduserid,
                                        @Field("claimuserid") String claimuserid,
                                        @Field("shoptype") String shopType
    );

    /**
     * Uses the underscored keys shop_type and shop_name, whereas the searchShop overloads send
     * shoptype and shopname. The argument order is type first, then name.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchBindShop(@Field("method") String method,
                                            @Field("pagenum") String pagenum,
                                            @Field("pagesize") String pagesize,
                                            @Field("shop_type") String shoptype,
                                            @Field("shop_name") String shopname);

    /**
     * Takes searchBindShop's arguments in the same type-before-name order and adds company_id as a
     * sixth key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchBindShop2(@Field("method") String method,
                                             @Field("pagenum") String pagenum,
                                             @Field("pagesize") String pagesize,
                                             @Field("shop_type") String shoptype,
                                             @Field("shop_name") String shopname,
                                             @Field("company_id") String company_id);

    /**
     * Nine-argument overload for the province, city, area, bounduserid, claimuserid and shoptype
     * filters. For example, searchShop(m, "1", "10", p, c, a, null, null, type) sends no
     * bounduserid or claimuserid keys at all.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchShop(@Field("method") String method,
                                        @Field("pagenum") String pagenum,
                                        @Field("pagesize") String pagesize,
                                        @Field("province") String
                                                province,
                                        @Field("city") String city,
                                        @Field("area") String area,
                                        @Field("bounduserid") String
                                                bounduserid,
                                        @Field("claimuserid") String
                                                claimuserid,
                                        @Field("shoptype") String shoptype
    );

    /**
     * Five-argument overload that sends companyid and sort. The company key here is unseparated,
     * whereas searchBindShop2 and searchShop1 send company_id.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchShop(@Field("method") String method,
                                        @Field("pagenum") String pagenum,
                                        @Field("pagesize") String pagesize,
                                        @Field("companyid") String companyid,
                                        @Field("sort") String sort
    );

    /**
     * 租赁押金设置
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberReponseBean> setLeaseDeposit(@Field("method") String method,
                                                  @Field("deposit_amount") String deposit_amount,
                                                  @Field("type") String type,
                                                  @Field("shopid") String shopid);

    /**
     * Sends setLeaseDeposit's deposit_amount, type and shopid, plus credit_auth_type,
     * credit_auth_value and deposit_payment_type. It posts to the same /router/rest path and reads
     * the same NumberReponseBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberReponseBean> setLeaseDeposit2(@Field("method") String method,
                                                   @Field("deposit_amount") String deposit_amount,
                                                   @Field("type") String type,
                                                   @Field("shopid") String shopid,
                                                   @Field("credit_auth_type") String credit_auth_type,
                                                   @Field("credit_auth_value") String credit_auth_value,
                                                   @Field("deposit_payment_type") String deposit_payment_type);

    /**
     * Reads the deposit setting for one shopid as DespositBean. The two setLeaseDeposit calls that
     * write deposit_amount for a shopid return NumberReponseBean instead.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DespositBean> getLeaseDeposit(@Field("method") String method,
                                             @Field("shopid") String shopid);

    /**
     * Sends nick and userid together. Either can be null to drop that key, so a caller can supply
     * only one of them.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getUserInfomation(@Field("method") String method,
                                               @Field("nick") String nick,
                                               @Field("userid") String userid);


    /**
     * 商家token登录
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getTokenLogin(@Field("method") String method,
                                           @Field("deviceid") String deviceid
    );

    /**
     * Only the method field is sent, and the reply is parsed as GetDefaultShopidBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GetDefaultShopidBean> getShopId(@Field("method") String method
    );

    /**
     * Sends a single id and reads ChildIdDetailBean. turntoUpdateChildId sends its record under
     * the same key, id.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ChildIdDetailBean> getChildIdDetial(@Field("method") String method,
                                                   @Field("id") String id
    );

    /**
     * 增加子账号
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> turntoAddChildId(@Field("method") String method,
                                              @Field("other_name") String otherName,
                                              @Field("mobile") String mobile,
                                              @Field("display_name") String displayName,
                                              @Field("phone") String phone,
                                              @Field("is_female") String isFemale,
                                              @Field("q_q") String qQ,
                                              @Field("wei_xin") String weiXin,
                                              @Field("is_enabled") String isEnabled,
                                              @Field("is_shop_account") String isShopAccount,
                                              @Field("is_admin") String isAdmin,
                                              @Field("store_ids") String shopIds,
                                              @Field("role_ids") String roleIds,
                                              @Field("role_name") String roleName);

    /**
     * Sends shopid only and reads PackResponse. The claimuserid key belongs to the search filters
     * and is not sent by this call.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> claimShop(@Field("method") String method,
                                       @Field("shopid") String shopid

    );

    /**
     * Pages with pagenum and pagesize through /router/rest/, keeping the trailing slash. The third
     * parameter is named pagese but is sent as pagesize.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<SubjectDataBean> turntoGetSubjectlist(@Field("method") String method,
                                                     @Field("pagenum") String pagenum,
                                                     @Field("pagesize") String pagese);

    /**
     * Sends province, area, city and town, plus coordinate and shoptype, for one shopid. The
     * argument order is province, area, then city. addShop and searchShop use province, city,
     * area, so a caller filling arguments by position must follow this signature.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> updateShopaddress(@Field("method") String method,
                                               @Field("shopid") String shopid,
                                               @Field("province") String province,
                                               @Field("area") String area,
                                               @Field("city") String city,
                                               @Field("town") String town,
                                               @Field("coordinate") String coordinate,
                                               @Field("shoptype") String shopType);

    /**
     * Parameter names differ from the keys they fill: ivspid goes out as maincategoryid, isvp as
     * phone, isvid as address, coor as location, and virtual_category_id as virtualcategory. Fill
     * the arguments by their annotations.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> updateShopinfo(@Field("method") String method,
                                            @Field("shopid") String shopid,
                                            @Field("title") String shopname,
                                            @Field("maincategoryid") String ivspid,
                                            @Field("phone") String isvp,
                                            @Field("address") String isvid,
                                            @Field("shoptype") String shoptype,
                                            @Field("location") String coor,
                                            @Field("virtualcategory") String virtual_category_id
    );

    /**
     * Sends the same shopid key as turnToGetShop, but parses the reply as ShopConfirmBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopConfirmBean> turnToGetShop1(@Field("method") String method,
                                               @Field("shopid") String shopid
    );

    /**
     * Sends shopid and a status string. The status is passed through unchanged, so the caller
     * decides what text each audit state uses.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> upDateAuditStatus(@Field("method") String method,
                                               @Field("shopid") String shopid,
                                               @Field("status") String status
    );

    /**
     * 门店修改信息
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> upDateShopInfo(@Field("method") String method,
                                            @Field("shopid") String shopid,
                                            @Field("picture") String picture,
                                            @Field("banner") String banner,
                                            @Field("title") String shopname,
                                            @Field("maincategoryid") String categoryid,
                                            @Field("phone") String phone,
                                            @Field("summary") String bulletin,
                                            @Field("allowinvoice") String status,
                                            @Field("shoptype") String shoptype
    );

    /**
     * Fourteen-argument overload, chosen over the ten-argument one by count. It sends summary and
     * bulletin as separate keys and adds address, contacts, certifiedphotos and businesslicense.
     * The categoryid parameter goes out as maincategoryid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> upDateShopInfo(@Field("method") String method,
                                            @Field("title") String shopname,
                                            @Field("address") String address,
                                            @Field("contacts") String contacts,
                                            @Field("phone") String phone,
                                            @Field("summary") String summary,
                                            @Field("bulletin") String bulletin,
                                            @Field("shopid") String shopid,
                                            @Field("certifiedphotos") String certifiedphotos,
                                            @Field("picture") String picture,
                                            @Field("banner") String banner,
                                            @Field("maincategoryid") String categoryid,
                                            @Field("businesslicense") String businesslicense,
                                            @Field("shoptype") String shoptype
    );

    /**
     * 门店添加
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addShop(@Field("method") String method,
                                     @Field("address") String address,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("area") String area,
                                     @Field("town") String town,
                                     @Field("coordinate") String coor,    //经纬度
                                     @Field("maincategoryid") String category,    //门店类别
                                     @Field("name") String shopname,
                                     @Field("phone") String shopphones,
                                     @Field("virtualcategory") String virtual_category_id,
                                     @Field("userid") String userid);

    /**
     * 角色查询
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserRoleBean>
    getUserRole(@Field("method") String method,
                @Field("roletype") String roletype,
                @Field("leveltype") String leveltype,
                @Field("sysid") String sysid);

    /**
     * Takes all role ids as one roleids string, so a caller with several ids must join them into a
     * single value before the call.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserRolePermissionBean>
    getUserRolePermission(@Field("method") String method,
                          @Field("roleids") String roleids);

    /**
     * Matches turntoAddChildId key for key, with id added as the second argument, so both calls
     * can be filled from the same form data. store_ids and role_ids are single strings, and the
     * parameter named methd still fills the method key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> turntoUpdateChildId(@Field("method") String methd,
                                                 @Field("id") String id,
                                                 @Field("other_name") String other_name,
                                                 @Field("mobile") String mobile,
                                                 @Field("display_name") String display_name,
                                                 @Field("phone") String phone,
                                                 @Field("is_female") String is_female,
                                                 @Field("q_q") String q_q,
                                                 @Field("wei_xin") String wei_xin,
                                                 @Field("is_enabled") String is_enabled,
                                                 @Field("is_shop_account") String is_shop_account,
                                                 @Field("is_admin") String is_admin,
                                                 @Field("store_ids") String store_ids,
                                                 @Field("role_ids") String role_ids,
                                                 @Field("role_name") String role_name
    );

    /**
     * Sends sellerid with authname, authnum, imgs, remark and authtype to /router/rest. imgs is
     * one string, so several image references have to be packed into a single value.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse>
    turnApplyIdentity(@Field("method") String method,
                      @Field("sellerid") String sellerid,
                      @Field("authname") String authname,
                      @Field("imgs") String imgs,
                      @Field("authnum") String authnum,
                      @Field("remark") String remark,
                      @Field("authtype") String authtype);

    /**
     * 收货地址-查询
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<MyAddressBean>
    getAddresslist(@Field("method") String method,
                   @Field("sort") String sort,
                   @Field("addresstype") String addresstype,
                   @Field("uniquesellerid") String uniquesellerid);

    /**
     * Sends ids as one string; whatever list format the caller builds goes out unchanged. The
     * reply is PackResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteShop(@Field("method") String method,
                                        @Field("ids") String ids);

    /**
     * 新增拼团
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addGroupbuy(@Field("method") String method,
                                         @Field("name") String name,
                                         @Field("description") String description,
                                         @Field("user_type") String user_type,
                                         @Field("ext") String ext,
                                         @Field("shop_id") String shop_id,
                                         @Field("company_id") String company_id,
                                         @Field("start_time") String start_time,
                                         @Field("end_time") String end_time);

    /**
     * 拼团列表
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GroupItemBean> getGroupPurchaseList(@Field("method") String method,
                                                   @Field("page_num") String pageNum,
                                                   @Field("page_size") String pageSize,
                                                   @Field("status") String status,
                                                   @Field("shop_id") String shopId);

    /**
     * 拼团修改
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GroupDetailBean> updateGroupBuy(@Field("method") String method,
                                               @Field("activity_id") String pageNum,
                                               @Field("name") String pageSize,
                                               @Field("description") String user_type,
                                               @Field("user_type") String user_type1,
                                               @Field("ext") String ext,
                                               @Field("shop_id") String shop_id,
                                               @Field("company_id") String company_id,
                                               @Field("start_time") String start_time,
                                               @Field("end_time") String end_time);

    /**
     * 拼团删除
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteGroup(@Field("method") String method,
                                         @Field("activity_id") String activity_id);

    /**
     * 拼团结束
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> endGroup(@Field("method") String method,
                                      @Field("activity_id") String activity_id);

    /**
     * 新增奖励计划
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<RewardBean> rewardAdd(@Field("method") String method,
                                     @Field("name") String name,
                                     @Field("participate_range") String participate_range,
                                     @Field("participate_range_id") String participate_range_id,
                                     @Field("start_time") String start_time,
                                     @Field("end_time") String end_time,
                                     @Field("activity_content") String activity_content,
                                     @Field("ext") String ext,
                                     @Field("shop_id") String shop_id,
                                     @Field("company_id") String company_id);

    /**
     * Pages with page_num and page_size and filters by activity_id, status, shop_id and
     * company_id; leave a filter null to omit it. The reply type, GetRewardListBean, differs from
     * the RewardBean that rewardAdd and updateReward return.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GetRewardListBean> getRewardList(@Field("method") String method,
                                                @Field("page_num") String page_num,
                                                @Field("page_size") String page_size,
                                                @Field("activity_id") String activity_id,
                                                @Field("status") String status,
                                                @Field("shop_id") String shop_id,
                                                @Field("company_id") String company_id);

    /**
     * Takes the same keys as rewardAdd, with activity_id inserted as the second argument.
     * rewardAdd's argument list, shifted by one position, therefore fills it.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<RewardBean> updateReward(@Field("method") String method,
                                        @Field("activity_id") String activity_id,
                                        @Field("name") String name,
                                        @Field("participate_range") String participate_range,
                                        @Field("participate_range_id") String participate_range_id,
                                        @Field("start_time") String start_time,
                                        @Field("end_time") String end_time,
                                        @Field("activity_content") String activity_content,
                                        @Field("ext") String ext,
                                        @Field("shop_id") String shop_id,
                                        @Field("company_id") String company_id);

    /**
     * Sends only activity_id. endReward sends the same single key, so the two requests differ only
     * in the method value.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteReward(@Field("method") String method,
                                          @Field("activity_id") String activity_id);

    /**
     * Pairs with deleteReward: same key and same PackResponse reply. deleteGroup and endGroup
     * share one key and one reply type in the same way.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> endReward(@Field("method") String method,
                                       @Field("activity_id") String activity_id);


    /*******************************************
     * 分销
     **/

    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> getSubletId(@Field("method") String method,
                                         @Field("name") String name,
                                         @Field("isdefault") String isdefault,
                                         @Field("shopid") String shopid);

    /**
     * Sends shopid only, the same key getSubletId sends together with name and isdefault. The
     * reply is SubletListBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SubletListBean> getSubletList(@Field("method") String method,
                                             @Field("shopid") String shopid
    );

    /**
     * Sends tradeid only. tradeConfirm further down sends lease_id instead, so the two calls take
     * different ids.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> startLease(@Field("method") String method,
                                        @Field("tradeid") String tradeid
    );

    /**
     * Sends the same associatedaccountid and contenttype keys as getPayAccountId, but reads the
     * reply as ShopUniquesellerIdBean. getAddresslist and turnToSaveAddress send a key named
     * uniquesellerid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopUniquesellerIdBean> getUniquessellerid(@Field("method") String method,
                                                          @Field("associatedaccountid") String associatedaccountid,
                                                          @Field("contenttype") String contenttype
    );

    /**
     * 银行卡解绑
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> unBindBankCard(@Field("method") String method,
                                                 @Field("bankcardid") String bankcardid,
                                                 @Field("payaccountid") String payaccountid);

    /**
     * Sends id only. deleteSubletLevel sends the same single key, so only the method value tells
     * the two apart.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteSublet(@Field("method") String method,
                                          @Field("id") String id
    );

    /**
     * Has the same body shape as deleteSublet. Its siblings updateSubletLevel and addSublet are
     * the calls that send a proportion key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteSubletLevel(@Field("method") String method,
                                               @Field("id") String id
    );

    /**
     * Sends distribution_template_id with item_ids and clear_old_goods. item_ids is one string
     * that the caller joins, and clear_old_goods is a flag passed as given. Null drops any of
     * them.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> updateSublet(@Field("method") String method,
                                          @Field("distribution_template_id") String distribution_template_id,
                                          @Field("item_ids") String item_ids,
                                          @Field("clear_old_goods") String clear_old_goods

    );

    /**
     * Sends id with name and isdefault. getSubletId sends the same name and isdefault keys, but
     * with shopid in place of id.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> updateSubletName(@Field("method") String method,
                                              @Field("id") String id,
                                              @Field("name") String name,
                                              @Field("isdefault") String isdefault
    );

    /**
     * proportion comes before id here, the reverse of the id-first order in updateSubletName, so
     * positional callers must not copy that order.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> updateSubletLevel(@Field("method") String method,
                                               @Field("proportion") String proportion,

                                               @Field("id") String id);

    /**
     * Sends farefree, title, isdefault and shopid. It leaves out the logisticsprice, pricetype and
     * farefreestrategy keys that addFreightTemp adds.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> addSysDefaultTemp(@Field("method") String methd,
                                               @Field("farefree") String farefree,
                                               @Field("title") String title,
                                               @Field("isdefault") String isdefault,
                                               @Field("shopid") String shopid
    );

    /**
     * 添加运费模板
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> addFreightTemp(@Field("method") String methd,
                                            @Field("farefree") String farefree,
                                            @Field("title") String title,
                                            @Field("logisticsprice") String logisticsprice,
                                            @Field("pricetype") String pricetype,
                                            @Field("farefreestrategy") String farefreestrategy,
                                            @Field("shopid") String shopid
    );

    /**
     * The last parameter is named shopid but is sent as id. The default flag goes under
     * is_default, whereas addSysDefaultTemp and defaultState send isdefault.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> modifyFreightTemp(@Field("method") String method,
                                               @Field("farefree") String farefree,
                                               @Field("title") String title,
                                               @Field("logisticsprice") String logisticsprice,
                                               @Field("pricetype") String pricetype,
                                               @Field("farefreestrategy") String farefreestrategy,
                                               @Field("is_default") String is_default,
                                               @Field("id") String shopid
    );

    /**
     * 添加分类
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> addShopGoodsCategory(@Field("method") String method,
                                                  @Field("parentid") String parentid,
                                                  @Field("title") String title,
                                                  @Field("display") String display,
                                                  @Field("sort") String sort,
                                                  @Field("shopid") String shopid
    );

    /**
     * 商家分类
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AddGoodsCategoryBean> getShopGoodsCategory(@Field("method") String method,
                                                          @Field("parentid") String parentid,
                                                          @Field("shopid") String shopid
    );

    /**
     * Sends parentid only and parses ItemsCatsBean. getItemCats further down sends the same key
     * but reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ItemsCatsBean> getItemsCats(@Field("method") String methd,
                                           @Field("parentid") String parentid

    );

    /**
     * Sends item_cat_id, and the parameter named sort is sent as shop_id.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ItemCatDetaileBean> getItemcatDetial(@Field("method") String methd,
                                                    @Field("item_cat_id") String item_cat_id,
                                                    @Field("shop_id") String sort

    );

    /**
     * Pages with pagenum and pagesize for one shopid. validityperiod and receivestatus are
     * optional filters that are dropped when null.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CouponListBean> getCouponList(@Field("method") String method,
                                             @Field("pagenum") String pagenum,
                                             @Field("pagesize") String pagesize,
                                             @Field("shopid") String shopid,
                                             @Field("validityperiod") String validityperiod,
                                             @Field("receivestatus") String receivestatus

    );

    /**
     * After paging, sends the filter keys itemid, shopid, userid, starrating, hasbuyercontent,
     * sellerhascomment and hasimages. Pass null for unused filters so they are left out rather
     * than sent empty.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GetEvaluatesBean> getEvaluates(@Field("method") String methd,
                                              @Field("pagenum") String pagenum,
                                              @Field("pagesize") String pagesize,
                                              @Field("itemid") String itemid,
                                              @Field("shopid") String shopid,
                                              @Field("userid") String userid,
                                              @Field("starrating") String starrating,
                                              @Field("hasbuyercontent") String hasbuyercontent,
                                              @Field("sellerhascomment") String sellerhascomment,
                                              @Field("hasimages") String hasimages);

    /**
     * Sends orderid with rateresult, content, ratingjson and imgs, and reads GetEvaluatesBean, the
     * same type getEvaluates returns. ratingjson is one string, so a structured rating has to be
     * serialized by the caller first.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GetEvaluatesBean> turntoAddEval(@Field("method") String method,
                                               @Field("orderid") String orderid,
                                               @Field("rateresult") String rateresult,
                                               @Field("content") String content,
                                               @Field("ratingjson") String ratingjson,
                                               @Field("imgs") String imgs);

    /**
     * Sends payaccountid. The same key is sent by payPasswordSet, getBankCardList, unBindBankCard
     * and getRecordList, so one account id feeds all of those calls.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PayAccountInfoBean> getPayAccountInfo(@Field("method") String method,
                                                     @Field("payaccountid") String payaccountid);

    /**
     * Sends bankcardid with an isdefault flag string. Unlike unBindBankCard, it sends no
     * payaccountid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> setDefaultCard(@Field("method") String method,
                                            @Field("bankcardid") String bankcardid,
                                            @Field("isdefault") String isdefault);

    /**
     * Sends payaccountid only and parses the reply as UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getIDCARD(@Field("method") String method,
                                       @Field("payaccountid") String payaccountid);

    /**
     * The parameter named rateresult is sent under result. turntoAddEval sends its rating value
     * under rateresult, so the same variable lands under different keys in the two calls.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> replyEvaluate(@Field("method") String method,
                                           @Field("orderid") String orderid,
                                           @Field("result") String rateresult,
                                           @Field("content") String content);

    /**
     * Sends deviceid and outerdata. getTokenLogin also sends a deviceid key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> setToken(@Field("method") String method,
                                      @Field("deviceid") String deviceid,
                                      @Field("outerdata") String outerdata);

    /**
     * The mobile parameter goes out as mobilephone, together with companyid. getVerifyCode instead
     * sends sendtype, target, actionname and isdestroy, and turnToMobilePhoneLogin sends the
     * number under phone.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getVerifyCodeOfMobileLogin(@Field("method") String methd,
                                                        @Field("mobilephone") String mobile,
                                                        @Field("companyid") String companyid);

    /**
     * The code parameter is sent as moduleflag. getUrl sends its matching argument as module_flag.
     * num is a string passed as given.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<StoreBannerBean> getBanner(@Field("method") String method,
                                          @Field("num") String num,
                                          @Field("moduleflag") String code);

    /**
     * h5地址
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<H5URLBean> getUrl(@Field("method") String method,
                                 @Field("num") String num,
                                 @Field("module_flag") String code);

    /**
     * Sends id only. Unlike getDeleteExpress, no shopid accompanies it.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> deleteTemp(@Field("method") String method,
                                        @Field("id") String id);

    /**
     * Sends id with an isdefault flag string, passed through unchanged.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> defaultState(@Field("method") String methd,
                                          @Field("id") String id,
                                          @Field("isdefault") String isdefault
    );

    /**
     * Sends id together with shopid and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getDeleteExpress(@Field("method") String methd,
                                              @Field("id") String id,
                                              @Field("shopid") String shopid
    );

    /**
     * Sends money with realname, banknum, accountname, phone, bankname, bankcardid and tradenum.
     * All are strings, so the amount keeps whatever decimal format the caller gives it.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getTakemoney(@Field("method") String methd,
                                          @Field("money") String money,
                                          @Field("realname") String realname,
                                          @Field("banknum") String banknum,
                                          @Field("accountname") String accountname,
                                          @Field("phone") String phone,
                                          @Field("bankname") String bankname,
                                          @Field("bankcardid") String bankcardid,
                                          @Field("tradenum") String tradenum

    );

    /**
     * Sends password and newpassword. payPasswordModify uses the same two keys but also sends
     * payaccountid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyPwd(@Field("method") String methd,
                                             @Field("password") String password,
                                             @Field("newpassword") String newpassword
    );

    /**
     * Sends the region names province, city, area and town alongside their ids provinceid, cityid,
     * areaid and townid, plus street, zipcode, detail, name, mobile and isdefault. id, addresstype
     * and uniquesellerid are sent too; getAddresslist sends the last two keys as well.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> turnToSaveAddress(@Field("method") String methd,
                                               @Field("id") String id,
                                               @Field("province") String province,
                                               @Field("city") String city,
                                               @Field("area") String area,
                                               @Field("street") String street,
                                               @Field("zipcode") String zipcode,
                                               @Field("name") String name,
                                               @Field("mobile") String mobile,
                                               @Field("isdefault") String isdefault,
                                               @Field("detail") String detail,
                                               @Field("provinceid") String provinceid,
                                               @Field("cityid") String cityid,
                                               @Field("areaid") String areaid,
                                               @Field("townid") String townid,
                                               @Field("town") String town,
                                               @Field("addresstype") String addresstype,
                                               @Field("uniquesellerid") String uniquesellerid);

    /**
     * 修改用户账户信息
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyname(@Field("method") String methd,
                                              @Field("realname") String roleids
    );

    /***
     * 修改用户账户信息
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyUserInfo(@Field("method") String methd,
                                               @Field("ismale") int ismale,
                                               @Field("age") int age,
                                               @Field("height") String height,
                                               @Field("weight") String weight,
                                               @Field("realname") String realname
    );

    /**
     * Seven-argument overload that adds avatar. ismale and age are primitive ints, so they are
     * always sent, as decimal text such as ismale=0 and age=30, and they cannot be omitted the way
     * null String fields can.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyUserInfo(@Field("method") String methd,
                                               @Field("ismale") int ismale,
                                               @Field("age") int age,
                                               @Field("height") String height,
                                               @Field("weight") String weight,
                                               @Field("realname") String realname,
                                               @Field("avatar") String avatar
    );

    /**
     * Sends expressname, isdefault and shopid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getAddExpress(@Field("method") String methd,
                                           @Field("expressname") String expressname,
                                           @Field("isdefault") String isdefault,
                                           @Field("shopid") String shopid
    );

    /**
     * Sends shopid and reads CompaniesBean, a different type from the ExpressBean that getExpress
     * returns when called with no shopid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CompaniesBean> getAllExpress(@Field("method") String methd,
                                            @Field("shopid") String shopid
    );

    /**
     * 编辑分类
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> updateShopGoods(@Field("method") String method,
                                             @Field("id") String paramShopid,
                                             @Field("title") String paramName,
                                             @Field("display") String paramSyscategoryid,
                                             @Field("sort") String paramCoor
    );

    /**
     * Pages with pagenum and pagesize and filters by refundtype, status, receivermobile, tradeid,
     * orderrefundid and shopid. Each null filter is omitted.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SellerRefundsListBean> getSellerRefundsList(@Field("method") String method,
                                                           @Field("pagenum") String pagenum,
                                                           @Field("pagesize") String pagesize,
                                                           @Field("refundtype") String refundtype,
                                                           @Field("status") String status,
                                                           @Field("receivermobile") String receivermobile,
                                                           @Field("tradeid") String tradeid,
                                                           @Field("orderrefundid") String orderrefundid,
                                                           @Field("shopid") String shopid

    );

    /**
     * 查询退款单
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<RefundDetailsBean> getRefundDetails(@Field("method") String method,
                                                   @Field("refundid") String orderrefundid
    );

    /**
     * The parameter named fields is sent as id.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AddressDetailBean> getAddressDetail(@Field("method") String methd,
                                                   @Field("id") String fields
    );

    /**
     * As in getAddressDetail, the parameter named fields is sent as id. The reply is PackResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> turnToDeleteAddress(@Field("method") String methd,
                                                 @Field("id") String fields
    );

    /**
     * fields goes out as realname and sort as accountname. The card is sent under banknum and
     * bankname with payaccountid, phone and idcard.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToBindBankcard(@Field("method") String methd,
                                                @Field("realname") String fields,
                                                @Field("bankname") String bankname,
                                                @Field("banknum") String banknum,
                                                @Field("phone") String phone,
                                                @Field("payaccountid") String payaccountid,
                                                @Field("accountname") String sort,
                                                @Field("idcard") String idcard
    );

    /**
     * The parameter named fields is the page number, sent as pagenum, ahead of pagesize and
     * payaccountid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<BankCardListBean> getBankCardList(@Field("method") String methd,
                                                 @Field("pagenum") String fields,
                                                 @Field("pagesize") String pagesize,
                                                 @Field("payaccountid") String payaccountid
    );

    /**
     * Sends the card number under bankno, a different key from the banknum used by
     * turnToBindBankcard and getTakemoney.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<BankCardInfoBean> getCardInfo(@Field("method") String method,
                                             @Field("bankno") String bankno
    );

    /**
     * The parameter named payaccountid is sent as content, paired with a type string.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> turnToGetIsRegister(@Field("method") String method,
                                                 @Field("content") String payaccountid,
                                                 @Field("type") String type
    );

    /**
     * 编辑门店
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UpdateStoreBean> turnToUpdateStore(@Field("method") String method,
                                                  @Field("store_id") String pagenum,
                                                  @Field("store_name") String pagesize,
                                                  @Field("store_number") String type,
                                                  @Field("address") String fields,
                                                  @Field("province") String province,
                                                  @Field("city") String pid,
                                                  @Field("town") String ts,
                                                  @Field("area") String value,
                                                  @Field("contacts") String contacts,
                                                  @Field("telephone") String telephone,
                                                  @Field("email") String email,
                                                  @Field("q_q") String q_q,
                                                  @Field("weixin") String weixin,
                                                  @Field("is_enabled") String is_enabled,
                                                  @Field("is_sys_level") String is_sys_level,
                                                  @Field("is_open_warehouse") String is_open_warehouse,
                                                  @Field("warehouse_name") String warehouse_name,
                                                  @Field("warehouse_number") String warehouse_number,
                                                  @Field("warehouse_contacts") String warehouse_contacts,
                                                  @Field("warehouse_telephone") String warehouse_telephone,
                                                  @Field("warehouse_email") String warehouse_email,
                                                  @Field("warehouse_q_q") String warehouse_q_q,
                                                  @Field("warehouse_weixin") String warehouse_weixin,
                                                  @Field("warehouse_is_enabled") String warehouse_is_enabled
    );

    /**
     * 门店详情
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<StoreDetailBean> turnToGetStoreDetail(@Field("method") String method,
                                                     @Field("store_id") String pagenum,
                                                     @Field("fields") String pagesize
    );

    /**
     * Parameter names differ from the keys they fill. pagenum carries store_name, pagesize
     * store_number, type address, fields province, province city, pid town and ts area. After
     * that, value carries contacts, usertype telephone, detail email, provinceid q_q, cityid
     * weixin, areaid is_enabled and addresstype is_sys_level. No store_id is sent.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AddStoreBean> turnToAddStore(@Field("method") String method,
                                            @Field("store_name") String pagenum,
                                            @Field("store_number") String pagesize,
                                            @Field("address") String type,
                                            @Field("province") String fields,
                                            @Field("city") String province,
                                            @Field("town") String pid,
                                            @Field("area") String ts,
                                            @Field("contacts") String value,
                                            @Field("telephone") String usertype,
                                            @Field("email") String detail,
                                            @Field("q_q") String provinceid,
                                            @Field("weixin") String cityid,
                                            @Field("is_enabled") String areaid,
                                            @Field("is_sys_level") String addresstype,
                                            @Field("is_open_warehouse") String is_open_warehouse,
                                            @Field("warehouse_name") String warehouse_name,
                                            @Field("warehouse_number") String warehouse_number,
                                            @Field("warehouse_contacts") String warehouse_contacts,
                                            @Field("warehouse_telephone") String warehouse_telephone,
                                            @Field("warehouse_email") String warehouse_email,
                                            @Field("warehouse_q_q") String warehouse_q_q,
                                            @Field("warehouse_weixin") String warehouse_weixin,
                                            @Field("warehouse_is_enabled") String warehouse_is_enabled
    );


    /**
     * 删除门店
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<DeleteStoreBean> turnToDeleteStore(@Field("method") String method,
                                                  @Field("store_id") String pagenum
    );

    /**
     * 仓库列表
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<WareHouseBean> getWarehouseList(@Field("method") String method,
                                               @Field("page_num") String pagenum,
                                               @Field("page_size") String pagesize,
                                               @Field("warehouse_type") String type,
                                               @Field("warehouse_name") String fields,
                                               @Field("contacts") String keyword,
                                               @Field("fields") String storeid,
                                               @Field("telephone") String telephone
    );

    /**
     * 仓库添加
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AddWarehouseBean> turnToAddWarehouse(@Field("method") String method,
                                                    @Field("contacts") String pagenum,
                                                    @Field("telephone") String pagesize,
                                                    @Field("email") String type,
                                                    @Field("q_q") String fields,
                                                    @Field("weixin") String province,
                                                    @Field("is_enabled") String pid,
                                                    @Field("store_id") String storeid,
                                                    @Field("warehouse_name") String warehousename,
                                                    @Field("warehouse_number") String warehousenumber,
                                                    @Field("warehouse_type") String warehousetype
    );

    /**
     * 仓库更新
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PlatformBean> turnToUpdateWarehouse(@Field("method") String method,
                                                   @Field("contacts") String pagenum,
                                                   @Field("telephone") String pagesize,
                                                   @Field("email") String type,
                                                   @Field("q_q") String fields,
                                                   @Field("weixin") String province,
                                                   @Field("is_enabled") String pid,
                                                   @Field("store_id") String storeid,
                                                   @Field("warehouse_name") String warehousename,
                                                   @Field("warehouse_number") String warehousenumber,
                                                   @Field("warehouse_contacts") String warehousecontacts,
                                                   @Field("warehouse_type") String warehousetype
    );

    /**
     * pagenum goes out as warehouse_id and pagesize as is_lock.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PlatformBean> turnToWarehouseLock(@Field("method") String method,
                                                 @Field("warehouse_id") String pagenum,
                                                 @Field("is_lock") String pagesize
    );

    /**
     * pagenum goes out as warehouse_id. The reply is read as PlatformBean, the type shared by the
     * warehouse update, lock and detail calls.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PlatformBean> turnToDeleteWarehouse(@Field("method") String method,
                                                   @Field("warehouse_id") String pagenum
    );

    /**
     * pagenum goes out as warehouse_id and pagesize as fields. turnToGetStoreDetail and
     * getStoreList also send a fields key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PlatformBean> turnToGetWarehouseDetail(@Field("method") String method,
                                                      @Field("warehouse_id") String pagenum,
                                                      @Field("fields") String pagesize
    );

    /**
     * Sends code with userflag, the same userflag key getRegisterUser sends. The capitalised
     * method name changes nothing about how Retrofit builds the request.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> InquiryVerifyCode(@Field("method") String method,
                                               @Field("code") String code,
                                               @Field("userflag") String userflag);

    /**
     * Sends title, detail, tags, sort, comment_status, password, post_meta, status, goods_id,
     * visits, post_time, custom_type, thumb, summary and shop_id. updateArticle takes the same
     * list with id inserted second.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addArticle(@Field("method") String method,
                                        @Field("title") String title,
                                        @Field("detail") String detail,
                                        @Field("tags") String tags,
                                        @Field("sort") String sort,
                                        @Field("comment_status") String comment_status,
                                        @Field("password") String password,
                                        @Field("post_meta") String post_meta,
                                        @Field("status") String status,
                                        @Field("goods_id") String goods_id,
                                        @Field("visits") String visits,
                                        @Field("post_time") String post_time,
                                        @Field("custom_type") String custom_type,
                                        @Field("thumb") String thumb,
                                        @Field("summary") String summary,
                                        @Field("shop_id") String shop_id);

    /**
     * Sends name, credit, begintime, endtime, range, itemsid, minprice, coupontype, num,
     * displayposition, status and shopid. editCoupon sends a narrower set and identifies its
     * record by categoryid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> addCoupon(@Field("method") String method,
                                       @Field("name") String name,
                                       @Field("credit") String credit,
                                       @Field("begintime") String begintime,
                                       @Field("endtime") String endtime,
                                       @Field("range") String range,
                                       @Field("itemsid") String itemsid,
                                       @Field("minprice") String minprice,
                                       @Field("coupontype") String coupontype,
                                       @Field("num") String num,
                                       @Field("displayposition") String displayposition,
                                       @Field("status") String status,
                                       @Field("shopid") String shopid);

    /**
     * Sends group_name and work_time_setting. updateCustomerGroup adds group_id as a third
     * argument. work_time_setting is one string, so any structured schedule must be serialized by
     * the caller.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addCustomerGroup(@Field("method") String method,
                                              @Field("group_name") String group_name,
                                              @Field("work_time_setting") String work_time_setting);

    /**
     * This four-argument addGoods shares only its name with the item-creating form above. It sends
     * activity_id, items_content and remove_original_record and reads PackResponse, and Java tells
     * the two apart by count. addLimitGoods sends activityid and itemscontent unseparated but
     * keeps remove_original_record.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addGoods(@Field("method") String method,
                                      @Field("activity_id") String activity_id,
                                      @Field("items_content") String items_content,
                                      @Field("remove_original_record") String remove_original_record);

    /**
     * Sends parentid, name and type and reads NumberReponseBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> addGoodsItem(@Field("method") String method,
                                               @Field("parentid") String parentid,
                                               @Field("name") String name,
                                               @Field("type") String type);

    /**
     * Sends the same keys as the large addGoods up to item_code, then onshelftime. It leaves out
     * stagepayment, customer_option and disabled_buy, and reads the same GoodsAddBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsAddBean> addLeaseGoods(@Field("method") String method,
                                           @Field("itemtitle") String itemtitle,
                                           @Field("pictures") String pictures,
                                           @Field("mobiledetail") String mobiledetail,
                                           @Field("subtitle") String subtitle,
                                           @Field("marketprice") String marketprice,
                                           @Field("price") String price,
                                           @Field("stock") String stock,
                                           @Field("customspecnames") String customspecnames,
                                           @Field("jsoncustomskus") String jsoncustomskus,
                                           @Field("itemcatid") String itemcatid,
                                           @Field("shopcatids") String shopcatids,
                                           @Field("isrecommend") String isrecommend,
                                           @Field("offshelftime") String offshelftime,
                                           @Field("onshelftype") String onshelftype,
                                           @Field("integrallimit") String integrallimit,
                                           @Field("inventorycount") String inventorycount,
                                           @Field("shopid") String shopid,
                                           @Field("integral_quantity") String integral_quantity,
                                           @Field("freighttemplateid") String freighttemplateid,
                                           @Field("integralcurrency") String integralcurrency,
                                           @Field("ext") String ext,
                                           @Field("type") String type,
                                           @Field("coordinate") String coordinate,
                                           @Field("itemparts") String itemparts,
                                           @Field("restrictedapp") String restrictedapp,
                                           @Field("allow_app_ids") String allow_app_ids,
                                           @Field("item_partner_ids") String item_partner_ids,
                                           @Field("out_url") String out_url,
                                           @Field("is_support_reservation") String is_support_reservation,
                                           @Field("reservation_msg") String reservation_msg,
                                           @Field("support_shopping_cart") String support_shopping_cart,
                                           @Field("instructions") String instructions,
                                           @Field("virtual_sales") String virtual_sales,
                                           @Field("is_distribution") String is_distribution,
                                           @Field("distribution_template_id") String distribution_template_id,
                                           @Field("audit_status") String audit_status,
                                           @Field("itempropvalues") String itempropvalues,
                                           @Field("item_code") String item_code,
                                           @Field("onshelftime") String onshelftime);

    /**
     * Posts to /router/rest/ with activityid, itemscontent and remove_original_record. The reply
     * is BooleanResultBean, not the PackResponse of the four-argument addGoods.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<BooleanResultBean> addLimitGoods(@Field("method") String method,
                                                @Field("activityid") String activityid,
                                                @Field("itemscontent") String itemscontent,
                                                @Field("remove_original_record") String remove_original_record);

    /**
     * Sends the large addGoods keys up to item_code, then stagepayment and disabled_buy. It sends
     * neither customer_option nor any shelf time key.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsAddBean> addNocoutomerGoods(@Field("method") String method,
                                                @Field("itemtitle") String itemtitle,
                                                @Field("pictures") String pictures,
                                                @Field("mobiledetail") String mobiledetail,
                                                @Field("subtitle") String subtitle,
                                                @Field("marketprice") String marketprice,
                                                @Field("price") String price,
                                                @Field("stock") String stock,
                                                @Field("customspecnames") String customspecnames,
                                                @Field("jsoncustomskus") String jsoncustomskus,
                                                @Field("itemcatid") String itemcatid,
                                                @Field("shopcatids") String shopcatids,
                                                @Field("isrecommend") String isrecommend,
                                                @Field("offshelftime") String offshelftime,
                                                @Field("onshelftype") String onshelftype,
                                                @Field("integrallimit") String integrallimit,
                                                @Field("inventorycount") String inventorycount,
                                                @Field("shopid") String shopid,
                                                @Field("integral_quantity") String integral_quantity,
                                                @Field("freighttemplateid") String freighttemplateid,
                                                @Field("integralcurrency") String integralcurrency,
                                                @Field("ext") String ext,
                                                @Field("type") String type,
                                                @Field("coordinate") String coordinate,
                                                @Field("itemparts") String itemparts,
                                                @Field("restrictedapp") String restrictedapp,
                                                @Field("allow_app_ids") String allow_app_ids,
                                                @Field("item_partner_ids") String item_partner_ids,
                                                @Field("out_url") String out_url,
                                                @Field("is_support_reservation") String is_support_reservation,
                                                @Field("reservation_msg") String reservation_msg,
                                                @Field("support_shopping_cart") String support_shopping_cart,
                                                @Field("instructions") String instructions,
                                                @Field("virtual_sales") String virtual_sales,
                                                @Field("is_distribution") String is_distribution,
                                                @Field("distribution_template_id") String distribution_template_id,
                                                @Field("audit_status") String audit_status,
                                                @Field("itempropvalues") String itempropvalues,
                                                @Field("item_code") String item_code,
                                                @Field("stagepayment") String stagepayment,
                                                @Field("disabled_buy") String disabled_buy);

    /**
     * Sends the same orderrefundid, images and remark keys as refundAddRemark, but takes images
     * before remark and reads SellerRefundsListBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SellerRefundsListBean> addRefundMarks(@Field("method") String method,
                                                     @Field("orderrefundid") String orderrefundid,
                                                     @Field("images") String images,
                                                     @Field("remark") String remark);

    /**
     * Sends proportion and template_id. updateSubletLevel sends proportion with id instead.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> addSublet(@Field("method") String method,
                                       @Field("proportion") String proportion,
                                       @Field("template_id") String template_id);

    /**
     * Posts to /router/rest/ with name, starttime, endtime, ext and shopid. editTimeLimit takes
     * activityid in place of shopid and places it before ext.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GoodsAddBean> addTimeLimit(@Field("method") String method,
                                          @Field("name") String name,
                                          @Field("starttime") String starttime,
                                          @Field("endtime") String endtime,
                                          @Field("ext") String ext,
                                          @Field("shopid") String shopid);

    /**
     * Sends authenticationname, idcard, positiveidentitycard, backofidcard and idcardhandheld.
     * getAutoIDcard sends the same five keys to /router/rest.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> bodyAuthenticationApply(@Field("method") String method,
                                                     @Field("authenticationname") String authenticationname,
                                                     @Field("idcard") String idcard,
                                                     @Field("positiveidentitycard") String positiveidentitycard,
                                                     @Field("backofidcard") String backofidcard,
                                                     @Field("idcardhandheld") String idcardhandheld);

    /**
     * userid and targetusertype are primitive ints, so they are always sent; a zero goes out as 0.
     * The name is sent under the key targetuseruame, and targetuserids is one joined string.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> buildFriendShip(@Field("method") String method,
                                             @Field("targetuserids") String targetuserids,
                                             @Field("userid") int userid,
                                             @Field("targetusertype") int targetusertype,
                                             @Field("targetuseruame") String targetusername);

    /**
     * Sends itemids as one string with logisticstemplateid, the same template key getGoodsNum
     * sends.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<NumberReponseBean> changeFreightTemp(@Field("method") String method,
                                                    @Field("itemids") String itemids,
                                                    @Field("logisticstemplateid") String logisticstemplateid);

    /**
     * Sends orderrefundid, status, shopid, remark and refundquantity, in that order, and reads
     * GoodsRefundResultBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsRefundResultBean> changeProcedure(@Field("method") String method,
                                                      @Field("orderrefundid") String orderrefundid,
                                                      @Field("status") String status,
                                                      @Field("shopid") String shopid,
                                                      @Field("remark") String remark,
                                                      @Field("refundquantity") String refundquantity);

    /**
     * Keys on orderid rather than orderrefundid. The argument order is status, remark, then
     * shopid, unlike changeProcedure's status, shopid, remark, so positional callers must not copy
     * between the two.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsRefundResultBean> changeRefundState(@Field("method") String method,
                                                        @Field("orderid") String orderid,
                                                        @Field("status") String status,
                                                        @Field("remark") String remark,
                                                        @Field("shopid") String shopid);

    /**
     * Sends user_id, state and shop_id with underscored keys and reads PackResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> changeState(@Field("method") String method,
                                         @Field("user_id") String user_id,
                                         @Field("state") String state,
                                         @Field("shop_id") String shop_id);

    /**
     * msguid is a string, and pagesize is a primitive int that is always sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> chatlogList(@Field("method") String method,
                                            @Field("msguid") String msguid,
                                            @Field("pagesize") int pagesize);

    /**
     * lastitemtime is a long and pagesize an int, so both are always sent; for example, 0 goes out
     * as lastitemtime=0 rather than being omitted. rongcloudmsglist sends the same five keys
     * without mode.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> chatlogList2(@Field("method") String method,
                                             @Field("lastitemtime") long lastitemtime,
                                             @Field("pagesize") int pagesize,
                                             @Field("touserid") String touserid,
                                             @Field("channeltype") String channeltype,
                                             @Field("mode") String mode);

    /**
     * Sends acctname, acctpan, certid and phonenum, keys different from the realname, banknum,
     * idcard and phone used by turnToBindBankcard.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> checkTheCardInfo(@Field("method") String method,
                                              @Field("acctname") String acctname,
                                              @Field("acctpan") String acctpan,
                                              @Field("certid") String certid,
                                              @Field("phonenum") String phonenum);

    /**
     * Sends categoryid only and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> choosegoods(@Field("method") String method,
                                         @Field("categoryid") String categoryid);

    /**
     * Sends name, picture, maincategoryid, phone, banner, shoptype and virtualcategory to
     * /router/rest. Unlike addShop, it sends no address or coordinate keys.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> createNetShop(@Field("method") String method,
                                           @Field("name") String name,
                                           @Field("picture") String picture,
                                           @Field("maincategoryid") String maincategoryid,
                                           @Field("phone") String phone,
                                           @Field("banner") String banner,
                                           @Field("shoptype") String shoptype,
                                           @Field("virtualcategory") String virtualcategory);

    /**
     * Sends money, ip, serialnumber, subject, paymentins, bankcode, paychannel, clienttype and
     * topayaccountid as strings to /router/rest, so the amount keeps the caller's formatting.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> createRechargeOrder(@Field("method") String method,
                                                 @Field("money") String money,
                                                 @Field("ip") String ip,
                                                 @Field("serialnumber") String serialnumber,
                                                 @Field("subject") String subject,
                                                 @Field("paymentins") String paymentins,
                                                 @Field("bankcode") String bankcode,
                                                 @Field("paychannel") String paychannel,
                                                 @Field("clienttype") String clienttype,
                                                 @Field("topayaccountid") String topayaccountid);

    /**
     * Sends the article id only and reads PackResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> delAritcle(@Field("method") String method,
                                           @Field("id") String id);

    /**
     * Sends group_id only, the key that updateCustomerGroup and getCustomerGroupInfo also use.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> deleteCustomerGroup(@Field("method") String method,
                                                 @Field("group_id") String group_id);

    /**
     * Sends orderid, expressname and trackingnumber, and reads OrderDeliverResultBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<OrderDeliverResultBean> delivery(@Field("method") String method,
                                                @Field("orderid") String orderid,
                                                @Field("expressname") String expressname,
                                                @Field("trackingnumber") String trackingnumber);

    /**
     * Identifies the coupon by categoryid, the key getCouponDetail also sends. It sends no
     * begintime, endtime, minprice, coupontype, num or shopid, so those cannot be changed through
     * this call.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> editCoupon(@Field("method") String method,
                                        @Field("name") String name,
                                        @Field("credit") String credit,
                                        @Field("range") String range,
                                        @Field("itemsid") String itemsid,
                                        @Field("status") String status,
                                        @Field("categoryid") String categoryid,
                                        @Field("displayposition") String displayposition);

    /**
     * Posts to /router/rest/ with name, starttime, endtime, activityid and ext. stopTimeLimit
     * sends activityid with just endtime.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GoodsAddBean> editTimeLimit(@Field("method") String method,
                                           @Field("name") String name,
                                           @Field("starttime") String starttime,
                                           @Field("endtime") String endtime,
                                           @Field("activityid") String activityid,
                                           @Field("ext") String ext);

    /**
     * Sends content and ext as strings and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> feedback(@Field("method") String method,
                                      @Field("content") String content,
                                      @Field("ext") String ext);

    /**
     * Only the method field is sent, and the reply is parsed as AboutInfo.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AboutInfo> getAboutInfo(@Field("method") String method);

    /**
     * Sends id to /router/rest and reads AliPayResponse. getWXorderId also takes an id, but adds
     * tradetype and paytype.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<AliPayResponse> getAlipayParams(@Field("method") String method,
                                               @Field("id") String id);

    /**
     * Sends id with a fields string and reads AritcleDetailBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AritcleDetailBean> getAritcleDetail(@Field("method") String method,
                                                   @Field("id") String id,
                                                   @Field("fields") String fields);

    /**
     * Pages with page_num and page_size for one shop_id and reads ArticleListBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ArticleListBean> getAritcles(@Field("method") String method,
                                            @Field("page_num") String page_num,
                                            @Field("page_size") String page_size,
                                            @Field("shop_id") String shop_id);

    /**
     * Sends seller_id with an underscore, whereas turnApplyIdentity sends sellerid, so the same id
     * goes under different keys in the two calls.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NewAuthInfoBean> getAuthInfo(@Field("method") String method,
                                            @Field("seller_id") String seller_id);

    /**
     * Sends the same five identity keys as bodyAuthenticationApply, but to the absolute
     * /router/rest path.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getAutoIDcard(@Field("method") String method,
                                           @Field("authenticationname") String authenticationname,
                                           @Field("idcard") String idcard,
                                           @Field("positiveidentitycard") String positiveidentitycard,
                                           @Field("backofidcard") String backofidcard,
                                           @Field("idcardhandheld") String idcardhandheld);

    /**
     * page_size comes before page_num in the argument list. getCandidatesList(m, "20", "1") sends
     * page_size=20 and page_num=1.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CustomerUserBean> getCandidatesList(@Field("method") String method,
                                                   @Field("page_size") String page_size,
                                                   @Field("page_num") String page_num);

    /**
     * Only the method field is sent, and the reply is parsed as PlatformBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PlatformBean> getChildAppInfoList(@Field("method") String method);

    /**
     * Pages with pagenum and pagesize and reads ChildListBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ChildListBean> getChildIdList(@Field("method") String method,
                                             @Field("pagenum") String pagenum,
                                             @Field("pagesize") String pagesize);

    /**
     * Adds the filters is_shop_account, real_name, user_name and store_name to getChildIdList's
     * paging and reads the same ChildListBean. A null filter is omitted.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ChildListBean> getChildIdList2(@Field("method") String method,
                                              @Field("pagenum") String pagenum,
                                              @Field("pagesize") String pagesize,
                                              @Field("is_shop_account") String is_shop_account,
                                              @Field("real_name") String real_name,
                                              @Field("user_name") String user_name,
                                              @Field("store_name") String store_name);

    /**
     * Sends sub_account_id, then page_size before page_num, and reads ChildShopBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ChildShopBean> getChildIdShop(@Field("method") String method,
                                             @Field("sub_account_id") String subAccountId,
                                             @Field("page_size") String pageSize,
                                             @Field("page_num") String pageNum);

    /**
     * Pages with pagenum and pagesize and filters by getcustomcity, cityname, state and parentid.
     * Each filter is omitted when null.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<AreaResponseBean> getCityList(@Field("method") String method,
                                             @Field("pagenum") String pagenum,
                                             @Field("pagesize") String pagesize,
                                             @Field("getcustomcity") String getcustomcity,
                                             @Field("cityname") String cityname,
                                             @Field("state") String state,
                                             @Field("parentid") String parentid);

    /**
     * Sends categoryid only and reads CouponDetailBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CouponDetailBean> getCouponDetail(@Field("method") String method,
                                                 @Field("categoryid") String categoryid);

    /**
     * Pages with pagenum and pagesize and filters by categoryid and tradeid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CouponUseBean> getCouponDetailList(@Field("method") String method,
                                                  @Field("pagenum") String pagenum,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("categoryid") String categoryid,
                                                  @Field("tradeid") String tradeid);

    /**
     * ids comes before the paging arguments here, unlike getGoodsById, which sends pagenum and
     * pagesize first.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getCouponGoodsList(@Field("method") String method,
                                                 @Field("ids") String ids,
                                                 @Field("pagenum") String pagenum,
                                                 @Field("pagesize") String pagesize);

    /**
     * Sends group_id only and reads CustomerGroupInfoBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CustomerGroupInfoBean> getCustomerGroupInfo(@Field("method") String method,
                                                           @Field("group_id") String group_id);

    /**
     * page_size comes before page_num, the same order as getCandidatesList and
     * getCustomerTeamList.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CustomerBean> getCustomerList(@Field("method") String method,
                                             @Field("page_size") String page_size,
                                             @Field("page_num") String page_num);

    /**
     * page_size comes before page_num. The reply is CustomerGroupBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<CustomerGroupBean> getCustomerTeamList(@Field("method") String method,
                                                      @Field("page_size") String page_size,
                                                      @Field("page_num") String page_num);

    /**
     * Pages with pagenum and pagesize and filters by status and incomepayaccountid.
     * loadtotalamount and sorts are passed as given.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositListBean> getDeoisit(@Field("method") String method,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize,
                                           @Field("status") String status,
                                           @Field("incomepayaccountid") String incomepayaccountid,
                                           @Field("loadtotalamount") String loadtotalamount,
                                           @Field("sorts") String sorts);

    /**
     * Sends incomepayaccountid only, the same key getDeoisit and getReturnMoney send, and reads
     * DepositMoneyType.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<DepositMoneyType> getDeoisitMoney(@Field("method") String method,
                                                 @Field("incomepayaccountid") String incomepayaccountid);

    /**
     * Sends shopid only and reads FreightTempBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<FreightTempBean> getFreightTemps(@Field("method") String method,
                                                @Field("shopid") String shopid);

    /**
     * Sends otheruserids as one joined string to /router/rest.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetInvatationStatusBean> getFriendStatus(@Field("method") String method,
                                                        @Field("otheruserids") String otheruserids);

    /**
     * Pages with pagenum and pagesize, then sends ids as one string.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsById(@Field("method") String method,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize,
                                           @Field("ids") String ids);

    /**
     * Sends id with needpromotion. The goods list calls send this flag under need_promotion, so
     * the key differs between them.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsDetailById(@Field("method") String method,
                                                 @Field("id") String id,
                                                 @Field("needpromotion") String needpromotion);

    /**
     * Eight arguments like the first getGoodsList, so it must carry a different name; its last key
     * is sorts instead of disable_appid_recognition.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsListBean> getGoodsList3(@Field("method") String method,
                                            @Field("pagenum") String pagenum,
                                            @Field("pagesize") String pagesize,
                                            @Field("itemstate") String itemstate,
                                            @Field("isdelete") String isdelete,
                                            @Field("type") String type,
                                            @Field("shopid") String shopid,
                                            @Field("sorts") String sorts);

    /**
     * Sends item_id with an underscore, unlike the itemid key of the shelf and state calls.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsPromotionBean> getGoodsPromotion(@Field("method") String method,
                                                     @Field("item_id") String item_id);

    /**
     * Pages with pagenum and pagesize and filters by status and shopid. getRefundId sends the same
     * keys plus orderid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsRefundBean> getGoodsReturnInfo(@Field("method") String method,
                                                   @Field("pagenum") String pagenum,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("status") String status,
                                                   @Field("shopid") String shopid);

    /**
     * Sends groupid to /router/rest and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getGroupInfo(@Field("method") String method,
                                          @Field("groupid") String groupid);

    /**
     * pagenum and pagesize are primitive ints here, so they are always sent. state is a string
     * that is dropped when null.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<FriendsShipResponse> getInvataList(@Field("method") String method,
                                                  @Field("pagenum") int pagenum,
                                                  @Field("pagesize") int pagesize,
                                                  @Field("state") String state);

    /**
     * Sends parentid, the same key getItemsCats sends, but parses the reply as UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> getItemCats(@Field("method") String method,
                                         @Field("parentid") String parentid);

    /**
     * page_num and page_size are ints, always sent. user_id, type and custom_type are strings that
     * are omitted when null.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SystemMessageBean> getMessageList(@Field("method") String method,
                                                 @Field("page_num") int page_num,
                                                 @Field("page_size") int page_size,
                                                 @Field("user_id") String user_id,
                                                 @Field("type") String type,
                                                 @Field("custom_type") String custom_type);

    /**
     * Pages with pagenum and pagesize and reads MoneyTypeBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<MoneyTypeBean> getMoneyType(@Field("method") String method,
                                           @Field("pagenum") String pagenum,
                                           @Field("pagesize") String pagesize);

    /**
     * Pages with String pagenum and pagesize. getSoSrchFriendList takes them as ints and sends
     * friend_real_name as well.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<MyFriendListResponse> getMyFriends(@Field("method") String method,
                                                  @Field("pagenum") String pagenum,
                                                  @Field("pagesize") String pagesize,
                                                  @Field("sort") String sort,
                                                  @Field("userid") String userid);

    /**
     * Sends the order id under id and reads OrderDetailsBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<OrderDetailsBean> getOrderDetails(@Field("method") String method,
                                                 @Field("id") String id);

    /**
     * Pages with pagenum and pagesize and filters by display, posting to /router/rest.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PlatformListBean> getPlatformList(@Field("method") String method,
                                                 @Field("pagenum") String pagenum,
                                                 @Field("pagesize") String pagesize,
                                                 @Field("display") String display);

    /**
     * Sends app_name and reads PlatformSercetBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PlatformSercetBean> getPlatformSercet(@Field("method") String method,
                                                     @Field("app_name") String app_name);

    /**
     * Sends shopid only and reads RefundCountBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<RefundCountBean> getRefundCount(@Field("method") String method,
                                               @Field("shopid") String shopid);

    /**
     * Sends the same keys as getGoodsReturnInfo plus orderid, in the order pagenum, pagesize,
     * orderid, status, shopid.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<GoodsRefundBean> getRefundId(@Field("method") String method,
                                            @Field("pagenum") String pagenum,
                                            @Field("pagesize") String pagesize,
                                            @Field("orderid") String orderid,
                                            @Field("status") String status,
                                            @Field("shopid") String shopid);

    /**
     * Sends depositid with incomepayaccountid and reads PackResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<PackResponse> getReturnMoney(@Field("method") String method,
                                            @Field("depositid") String depositid,
                                            @Field("incomepayaccountid") String incomepayaccountid);

    /**
     * Sends activity_id only and reads RewardDetailBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<RewardDetailBean> getRewardDetail(@Field("method") String method,
                                                 @Field("activity_id") String activity_id);

    /**
     * page_num and page_size are ints. The recipient goes under to_user_i_d, with channel_type,
     * sorts and key_words as strings.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UserResponse> getSearchList(@Field("method") String method,
                                           @Field("page_num") int page_num,
                                           @Field("page_size") int page_size,
                                           @Field("to_user_i_d") String to_user_id,
                                           @Field("channel_type") String channel_type,
                                           @Field("sorts") String sorts,
                                           @Field("key_words") String key_words);

    /**
     * page_size comes before page_num. The reply is ReceptionSettingBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ReceptionSettingBean> getShopCustomer(@Field("method") String method,
                                                     @Field("page_size") String page_size,
                                                     @Field("page_num") String page_num);

    /**
     * Only the method field is sent, and the reply is parsed as WebSettingBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<WebSettingBean> getSiteConfig(@Field("method") String method);

    /**
     * top is a primitive int that is always sent. key_words and sorts are strings.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GlobalContentBean> getSoSrchChatList(@Field("method") String method,
                                                    @Field("top") int top,
                                                    @Field("key_words") String key_words,
                                                    @Field("sorts") String sorts);

    /**
     * Sends userid and friend_real_name, then pagenum and pagesize as ints, so paging is always
     * present.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<MyFriendListResponse> getSoSrchFriendList(@Field("method") String method,
                                                         @Field("userid") String userid,
                                                         @Field("friend_real_name") String friend_real_name,
                                                         @Field("pagenum") int pagenum,
                                                         @Field("pagesize") int pagesize);

    /**
     * page_num and page_size are ints and are always sent. key_words is dropped when null.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GroupListBean> getSoSrchGroupList(@Field("method") String method,
                                                 @Field("page_num") int page_num,
                                                 @Field("page_size") int page_size,
                                                 @Field("key_words") String key_words);

    /**
     * Sends to_user_i_d and key_words and reads SoSrchListResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SoSrchListResponse> getSoSrchList(@Field("method") String method,
                                                 @Field("to_user_i_d") String to_user_id,
                                                 @Field("key_words") String key_words);

    /**
     * Sends user_id and reads GetStaticInfoBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<GetStaticInfoBean> getStaticInfo(@Field("method") String method,
                                                @Field("user_id") String user_id);

    /**
     * Pages with page_num and page_size and filters by store_name, contacts and telephone. The
     * fields string is passed through as given.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<StoreListBean> getStoreList(@Field("method") String method,
                                           @Field("page_num") String page_num,
                                           @Field("page_size") String page_size,
                                           @Field("store_name") String store_name,
                                           @Field("contacts") String contacts,
                                           @Field("telephone") String telephone,
                                           @Field("fields") String fields);

    /**
     * Sends shop_id and reads SummaryDataBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<SummaryDataBean> getSummaryData(@Field("method") String method,
                                               @Field("shop_id") String shop_id);

    /**
     * Sends activityid to /router/rest/ and reads TimeLimitDetailBean.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<TimeLimitDetailBean> getTimeLimitDetail(@Field("method") String method,
                                                       @Field("activityid") String activityid);

    /**
     * Pages with pagenum and pagesize and filters by status and shopid at /router/rest/.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<TimeLimitListBean> getTimeLimitList(@Field("method") String method,
                                                   @Field("pagenum") String pagenum,
                                                   @Field("pagesize") String pagesize,
                                                   @Field("status") String status,
                                                   @Field("shopid") String shopid);

    /**
     * Sends type_ids, custom_type_ids and is_custom_type_group. Joined lists must be built by the
     * caller.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<UnreadCountBean> getUnreadNum(@Field("method") String method,
                                             @Field("type_ids") String type_ids,
                                             @Field("custom_type_ids") String custom_type_ids,
                                             @Field("is_custom_type_group") String is_custom_type_group);

    /**
     * Sends video_id, definition and video_formats to /router/rest and reads SayModuleBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<SayModuleBean> getVideo(@Field("method") String method,
                                       @Field("video_id") String video_id,
                                       @Field("definition") String definition,
                                       @Field("video_formats") String video_formats);

    /**
     * Sends prepayid and paytype. getWXorderId returns the same WeixinPayResponse type for its id,
     * tradetype and paytype keys.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WeixinPayResponse> getWXPayParm(@Field("method") String method,
                                               @Field("prepayid") String prepayid,
                                               @Field("paytype") String paytype);

    /**
     * Sends id, tradetype and paytype and reads WeixinPayResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<WeixinPayResponse> getWXorderId(@Field("method") String method,
                                               @Field("id") String id,
                                               @Field("tradetype") String tradetype,
                                               @Field("paytype") String paytype);

    /**
     * Sends target_user_id only and reads NumberReponseBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberReponseBean> removeRelationships(@Field("method") String method,
                                                      @Field("target_user_id") String target_user_id);

    /**
     * Sends messageuid, whereas rongcloudchatcollectAdd and chatlogList send msguid.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatDelrealtime(@Field("method") String method,
                                                         @Field("messageuid") String messageuid);

    /**
     * Sends msguid only and reads RongyunResponse.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatcollectAdd(@Field("method") String method,
                                                        @Field("msguid") String msguid);

    /**
     * Only the method field is sent, to /router/rest.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudchatlist(@Field("method") String method);

    /**
     * lastitemtime is a long and pagesize an int, both always sent. touserid and channeltype are
     * strings.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<RongyunResponse> rongcloudmsglist(@Field("method") String method,
                                                 @Field("lastitemtime") long lastitemtime,
                                                 @Field("pagesize") int pagesize,
                                                 @Field("touserid") String touserid,
                                                 @Field("channeltype") String channeltype);

    /**
     * Sends group_id, customer_service_account_info and sub_account_id_unique, and reads
     * PackResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> saveRelation(@Field("method") String method,
                                          @Field("group_id") String group_id,
                                          @Field("customer_service_account_info") String customer_service_account_info,
                                          @Field("sub_account_id_unique") String sub_account_id_unique);

    /**
     * Pages with pagenum and pagesize and sends fields, shoptype and company_id. Its six Strings
     * do not clash with any searchShop overload.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<ShopListBean> searchShop1(@Field("method") String method,
                                         @Field("pagenum") String pagenum,
                                         @Field("pagesize") String pagesize,
                                         @Field("fields") String fields,
                                         @Field("shoptype") String shoptype,
                                         @Field("company_id") String company_id);

    /**
     * pagenum and pagesize are ints and are always sent. keywords is one string.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<FriendsShipResponse> searchUsers(@Field("method") String method,
                                                @Field("pagenum") int pagenum,
                                                @Field("pagesize") int pagesize,
                                                @Field("keywords") String keywords);

    /**
     * Sends targetuserid only and reads NumberReponseBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberReponseBean> sendInvatation(@Field("method") String method,
                                                 @Field("targetuserid") String targetuserid);

    /**
     * Sends type and custom_type, the same pair getMessageList filters by.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<NumberReponseBean> setUnReadToRead(@Field("method") String method,
                                                  @Field("type") String type,
                                                  @Field("custom_type") String custom_type);

    /**
     * Sends activityid with endtime to /router/rest/ and reads GoodsAddBean.
     */
    @FormUrlEncoded
    @POST("/router/rest/")
    Observable<GoodsAddBean> stopTimeLimit(@Field("method") String method,
                                           @Field("activityid") String activityid,
                                           @Field("endtime") String endtime);

    /**
     * Sends lease_id only and reads NumberReponseBean.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<NumberReponseBean> tradeConfirm(@Field("method") String method,
                                               @Field("lease_id") String lease_id);

    /**
     * Sends trade_id to /router/rest and reads TradePickupRecordBean.
     */
    @FormUrlEncoded
    @POST("/router/rest")
    Observable<TradePickupRecordBean> tradePickupRecord(@Field("method") String method,
                                                        @Field("trade_id") String trade_id);

    /**
     * Sends province, city and address and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToModifyAddress(@Field("method") String method,
                                                 @Field("province") String province,
                                                 @Field("city") String city,
                                                 @Field("address") String address);

    /**
     * Sends password, code and phone in that order and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turnToRetrievePwd(@Field("method") String method,
                                               @Field("password") String password,
                                               @Field("code") String code,
                                               @Field("phone") String phone);

    /**
     * Sends shopid only and reads UserResponse.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> turntoChangeShop(@Field("method") String method,
                                              @Field("shopid") String shopid);

    /**
     * Sends addArticle's keys with id inserted second, so an addArticle argument list, shifted by
     * one position, fills this call.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> updateArticle(@Field("method") String method,
                                           @Field("id") String id,
                                           @Field("title") String title,
                                           @Field("detail") String detail,
                                           @Field("tags") String tags,
                                           @Field("sort") String sort,
                                           @Field("comment_status") String comment_status,
                                           @Field("password") String password,
                                           @Field("post_meta") String post_meta,
                                           @Field("status") String status,
                                           @Field("goods_id") String goods_id,
                                           @Field("visits") String visits,
                                           @Field("post_time") String post_time,
                                           @Field("custom_type") String custom_type,
                                           @Field("thumb") String thumb,
                                           @Field("summary") String summary,
                                           @Field("shop_id") String shop_id);

    /**
     * Sends group_name and work_time_setting as addCustomerGroup does, with group_id added last.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<PackResponse> updateCustomerGroup(@Field("method") String method,
                                                 @Field("group_name") String group_name,
                                                 @Field("work_time_setting") String work_time_setting,
                                                 @Field("group_id") String group_id);

    /**
     * sys_id and type are primitive ints, so both are always sent as decimal text, and neither can
     * be left out.
     */
    @FormUrlEncoded
    @POST("{}")
    Observable<UserResponse> updateVersion(@Field("method") String method,
                                           @Field("sys_id") int sys_id,
                                           @Field("type") int type);

}
