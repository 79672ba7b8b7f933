package com.renrolix.sell.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.AboutInfo;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;
import com.renrolix.sell.model.bean.AddStoreBean;
import com.renrolix.sell.model.bean.AddWarehouseBean;
import com.renrolix.sell.model.bean.AddressDetailBean;
import com.renrolix.sell.model.bean.AliPayResponse;
import com.renrolix.sell.model.bean.AppToH5Bean;
import com.renrolix.sell.model.bean.AreaResponseBean;
import com.renrolix.sell.model.bean.AritcleDetailBean;
import com.renrolix.sell.model.bean.ArticleListBean;
import com.renrolix.sell.model.bean.BankCardInfoBean;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.model.bean.BankListBean;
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
import com.renrolix.sell.model.bean.GetImTokenBean;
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
import com.renrolix.sell.model.bean.OrderRefundListBean;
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
import com.renrolix.sell.model.bean.SearchMainItemCateBean;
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
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.TransformUtils;
import com.renrolix.sell.utils.AESOperatorUtil;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.DeviceInfoUtils;
import com.renrolix.sell.utils.NetUtil;

import rx.Observable;

/**
 * Keeps no per-request state. The only value that changes after construction is the static
 * context. Each request method reads the shop id and cached ids at call time, so a change of shop
 * or account in SellApplication takes effect on the next call without rebuilding the singleton.
 */
public class StringHttp extends HttpConstans<String> {

    /**
     * Main API interface, used by almost every request method. The constructor assigns it from
     * SellHttp before any method can run, so the null initializer is never seen by callers.
     */
    protected SellApi mSellApi = null;

    /**
     * Set only by getInstance(Context) and read only by getRegisterUser for the local IP address.
     * It stays null until that overload is called. Because the instance is shared, each later call
     * with a context replaces the value for every user of the singleton.
     */
    private static Context mContext;
    /**
     * Second API interface. Only createShop, getClaimUrl, getBanklist, getImToken and
     * searchMainItemCate use it.
     */
    protected AppToH5Api mAppToH5lApi;
    /**
     * Third API interface. It serves both turnToModifyUserInfo overloads, turnToModifyAddress,
     * turnToModifyPwd and addShop.
     */
    protected MySellApi mMySellApi;
    /**
     * Fourth API interface. It is final and only getApplyRefundList uses it, together with the
     * net_shop_id cache value.
     */
    private final SellApi1310 sellApi1310;

    /**
     * Private, so the holder below creates the only instance. All four interfaces come from
     * SellHttp.getInstance(), so SellHttp must be able to build them when this singleton is first
     * created.
     */
    private StringHttp() {
        mSellApi = SellHttp.getInstance().getSellApi();
        mAppToH5lApi = SellHttp.getInstance().getAppToH5lApi();
        mMySellApi = SellHttp.getInstance().getMySellApi();
        sellApi1310 = SellHttp.getInstance().getSellApi1310();

    }

    /**
     * Holder idiom: the JVM initializes this nested class on first access to mHelpUtil, which is
     * the first getInstance call. Class initialization runs once and is thread-safe, so exactly
     * one StringHttp is built, without explicit locking.
     */
    private static class SingletonHolder {
        static StringHttp mHelpUtil = new StringHttp();
    }

    /**
     * 单例
     */
    public static StringHttp getInstance() {
        // Leaves mContext as it is. Code that later calls getRegisterUser still depends on some
        // earlier getInstance(Context) call.
        return StringHttp.SingletonHolder.mHelpUtil;
    }

    /**
     * Stores the context in the static field and then returns the same shared instance as the
     * no-argument overload. The context is not copied or wrapped.
     */
    public static StringHttp getInstance(Context context) {
        mContext = context;
        return StringHttp.SingletonHolder.mHelpUtil;
    }

    /**
     * Encrypts the password, encodes it into the restricted character set shown below, and sends
     * it with the user name, the constant "1", and the client info and device id from
     * DeviceInfoUtils.
     */
    public Observable<UserResponse> userLogin(String userName,
                                              String pwd) {
        // Starts as the empty string. If encryption throws, the exception is only logged under the
        // tag "AES Password" and this empty value is what gets sent.
        String newPwd = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            newPwd = mAESOperatorUtil.encrypt(pwd);
            // The three replacements map '+' to '*', '/' to '-' and '=' to '.'. For example, an
            // encrypted text "ab+c/d==" becomes "ab*c-d..". The same mapping is repeated in every
            // password method below, so all of them must change together.
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            Log.e("AES Password", e.toString());
        }
        // The dotted first argument selects the login operation. Device id and client info are
        // read fresh on each call rather than cached here.
        return mSellApi.userLogin("chenggou.user.login", userName, newPwd
                , "1", DeviceInfoUtils.getClientInfo(), DeviceInfoUtils.getDeviceId()).compose
                (TransformUtils.defaultSchedulers());

    }
    /**
     * Logs in with a mobile number and a verification code; no password is involved. It also sends
     * a display name made of the prefix 用户 followed by the phone number from index 7 on. For the
     * 11-character number "12345678901" that is 用户8901.
     */
    public Observable<UserResponse> userPwdLogin(String mobilephone,
                                              String verificationcode){
        // mobilephone.substring(7) throws StringIndexOutOfBoundsException for numbers shorter than
        // 7 characters, and a null number throws NullPointerException. Both happen here, before
        // any Observable is returned.
        return mSellApi.turnToMobilePhoneLogin("chenggou.user.mobilephone.login",
                mobilephone,verificationcode,"1", DeviceInfoUtils.getClientInfo(),
                DeviceInfoUtils.getDeviceId(),"用户"+mobilephone.substring(7)).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Requests a login verification code for the number. The company id is passed through
     * unchanged.
     */
    public Observable<UserResponse> getVerifyCodeOfMobileLogin(String mobilePhone, String
            companyid) {
        return mSellApi.getVerifyCodeOfMobileLogin("chenggou.user.phone.sendlogincode", mobilePhone, companyid).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Registers a mobile account. It sends the local IP address from NetUtil using the static
     * mContext, the phone, the code, the encoded password, an empty string, and the same
     * 用户-plus-digits display name that userPwdLogin builds.
     */
    public Observable<UserResponse> getRegisterUser
            (String mobilephone, String verificationcode,
             String pwd) {

        // Starts as null rather than "". If encryption throws, the stack trace is printed and null
        // is passed for the password.
        String newPwd = null;
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            newPwd = mAESOperatorUtil.encrypt(pwd);
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            e.printStackTrace();
        }
        // mContext is whatever getInstance(Context) last stored, or null if that overload was
        // never called. The substring(7) rule from userPwdLogin applies here as well.
        return mSellApi.getRegisterUser("chenggou.user.mobilephone.register", NetUtil.getLocalIpAddress(mContext), mobilephone,
                verificationcode, newPwd, "","用户"+mobilephone.substring(7)).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Asks whether a mobile number is already registered. The constant "1" is sent as the third
     * argument.
     */
    public Observable<PackResponse> turntoIsRegister(String mobilephone) {
        return mSellApi.turnToGetIsRegister("chenggou.user.exist", mobilephone, "1").compose
                (TransformUtils
                        .defaultSchedulers());
    }


    /**
     * Fetches user information by both name and id. Both values are passed as given.
     */
    public Observable<UserResponse> getUserInfo(String user_name,
                                                String user_id) {
        return mSellApi.getUserInfomation("chenggou.user.get", user_name, user_id).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * The API call takes veriftype before mobilephone, the reverse of this method's parameter
     * order, followed by the usage value, an empty string and the text "false". Keep that order in
     * mind when changing either side.
     */
    public Observable<UserResponse> getVerifyCode(String mobilephone,
                                                  String veriftype,
                                                  String verificationusage) {
        return mSellApi.getVerifyCode("chenggou.user.verificationcode.send",
                veriftype, mobilephone, verificationusage, "", "false").compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Checks a received code against the number. The code comes first in both this method and the
     * API call.
     */
    public Observable<UserResponse> InquiryVerifyCode(String verificationcode,
                                                      String mobilephone) {
        return mSellApi.InquiryVerifyCode("chenggou.user.verificationcode.inquiry", verificationcode,
                mobilephone).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Picks the API overload by the icon URL. TextUtils.isEmpty is true for null and for "", and
     * in both cases the seven-argument form without an icon is used. Otherwise the URL is appended
     * as an eighth argument. Both forms send 30 and two empty strings between gender and nickname.
     */
    public Observable<UserResponse> turnToModifyUserInfo(int gender, String nickname, String
            umsiconurl) {
        return TextUtils.isEmpty(umsiconurl) ?
                mMySellApi.turnToModifyUserInfo("chenggou.user.modify", gender,
                        30, "", "", nickname).compose(TransformUtils.defaultSchedulers()) : mMySellApi
                .turnToModifyUserInfo("chenggou.user.modify", gender,
                        30, "", "", nickname, umsiconurl).compose(TransformUtils
                        .defaultSchedulers());
    }
    /**
     * Nickname-only update. It uses the same method name as the full profile update but a separate
     * API method that takes only the name.
     */
    public Observable<UserResponse> turnToModifyUserInfo(String nickname) {
        return  mMySellApi.turnToModifyname("chenggou.user.modify",nickname).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Updates province, city and address under the same user-modify method name. It goes through
     * mMySellApi.
     */
    public Observable<UserResponse> turnToModifyAddress(String province, String city, String
            address) {
        return mMySellApi.turnToModifyAddress("chenggou.user.modify", province, city, address)
                .compose(TransformUtils.defaultSchedulers());

    }

    /**
     * Requests the current user's authorization data. No arguments besides the method name are
     * sent.
     */
    public Observable<UserResponse> getAuth() {
        return mSellApi.getAuth("chenggou.user.auth").compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Resets a forgotten password. The encoded new password is followed by the code and then the
     * mobile number, which differs from this method's parameter order (password, mobile, code).
     */
    public Observable<UserResponse> turnToRetrievePwd(String new_pwd, String mobile, String
            verificationcode) {
        // Stays "" if encryption throws; the failure is only printed as a stack trace.
        String newPwd = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            newPwd = mAESOperatorUtil.encrypt(new_pwd);
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mSellApi.turnToRetrievePwd("chenggou.user.password.reset", newPwd, verificationcode
                , mobile).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Changes a password by sending the old and new passwords, both encrypted with one
     * AESOperatorUtil instance and encoded with the usual three replacements.
     */
    public Observable<UserResponse> turnToModifyPwd(String password, String newpassword) {
        String newPwd = "";
        String newPwd2 = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            String s = mAESOperatorUtil.encrypt(password);
            newPwd2 = mAESOperatorUtil.encrypt(newpassword).replace('+', '*').replace('/', '-').replace
                    ('=', '.');
            newPwd = s.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMySellApi.turnToModifyPwd("chenggou.user.password.modify", newPwd,
                newPwd2).compose(TransformUtils.defaultSchedulers());
    }

    //实名认证申请
    public Observable<UserResponse> bodyAuthenticationApply(String realname, String idcard,
                                                            String frontidcardpic, String
                                                                    backidcardpic, String
                                                                    inhandidcardpic) {
        // Sends the real name, id number and three picture values exactly as received.
        // getAutoIDcard below uses the same method name with the same argument shape.
        return mSellApi.bodyAuthenticationApply("yun.user.realnameauthentication.apply", realname,
                idcard, frontidcardpic, backidcardpic, inhandidcardpic).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Lists items of the current shop with the given state, delete flag and type. The shop id is
     * read from SellApplication at call time, and "true" is sent as the last argument.
     */
    public Observable<GoodsListBean> getGoodsList(String pagenum, String page_size, String
            item_state, String is_delete, String type) {
        return mSellApi.getGoodsList("chenggou.items.get", pagenum, page_size, item_state,
                is_delete, type, SellApplication.getInstance().getShopId(), "true").compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Same query as getGoodsList, except that "onshelftimedesc" is sent in the last slot instead
     * of "true".
     */
    public Observable<GoodsListBean> getGoodsList3(String pagenum, String page_size, String
            item_state, String is_delete, String type) {
        return mSellApi.getGoodsList3("chenggou.items.get", pagenum, page_size, item_state,
                is_delete, type, SellApplication.getInstance().getShopId(),
                "onshelftimedesc").compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Sends "onshelftimedesc" in the third position and an empty shop id. The caller's id follows
     * "true", and "0", "0" come last. Unlike the neighbouring overloads, this one does not read
     * SellApplication's shop id.
     */
    public Observable<GoodsListBean> getGoodsList2(String pagenum, String page_size, String
            item_state, String is_delete, String type, String id) {
        return mSellApi.getGoodsList2("chenggou.items.get", pagenum, page_size, "onshelftimedesc",
                is_delete,
                type, "", "true", id, "0", "0").compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Three-argument overload that asks for specific item ids within the current shop. Java
     * chooses between the getGoodsList overloads by argument count: three strings land here and
     * five land on the first one.
     */
    public Observable<GoodsListBean> getGoodsList(String pagenum, String page_size, String
            ids) {
        return mSellApi.getidsGoodsList("chenggou.items.get", pagenum, page_size, SellApplication.getInstance().getShopId(), ids).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Same arguments as getGoodsList, but with a second "true" appended. That extra argument
     * selects a nine-argument API overload.
     */
    public Observable<GoodsListBean> getActionGoodsList(String pagenum, String page_size, String
            item_state, String is_delete, String type) {
        return mSellApi.getGoodsList("chenggou.items.get", pagenum, page_size, item_state,
                is_delete, type, SellApplication.getInstance().getShopId(), "true", "true")
                .compose
                        (TransformUtils.defaultSchedulers());
    }

    /**
     * Same shape as getGoodsList, but filters on item title instead of item state.
     */
    public Observable<GoodsListBean> getItemTitleGoodsList(String pagenum, String page_size, String
            item_title, String is_delete, String type) {
        return mSellApi.getitemtitleGoodsList("chenggou.items.get", pagenum, page_size, item_title,
                is_delete,
                type, SellApplication.getInstance().getShopId(), "true").compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches items by id for a coupon. No shop id is sent, so the filter is the id list alone.
     */
    public Observable<GoodsListBean> getCouponGoodsList(String item_ids, String pagenum, String
            page_size) {
        return mSellApi.getCouponGoodsList("chenggou.items.get",
                item_ids, pagenum, page_size).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Same request shape as getCouponGoodsList, with page arguments before the ids and a different
     * API method.
     */
    public Observable<GoodsListBean> getGoodsById(String pagenum, String page_size, String
            item_ids) {
        return mSellApi.getGoodsById("chenggou.items.get",
                pagenum, page_size, item_ids).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Uses the singular "chenggou.item.get" rather than the list method, with "true" as a fixed
     * extra argument.
     */
    public Observable<GoodsListBean> getDetailbyId(String item_ids) {
        return mSellApi.getGoodsDetailById("chenggou.item.get",
                item_ids,"true").compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Lists items of the current shop filtered by freight template id, delete flag and item state.
     * It ends with "true" like getGoodsList.
     */
    public Observable<GoodsListBean> getGoodsNum(String pagenum, String page_size, String logisticstemplateid, String is_delete, String item_state) {
        return mSellApi.getGoodsNum("chenggou.items.get", pagenum, page_size, logisticstemplateid, is_delete, item_state,
                SellApplication.getInstance().getShopId(), "true").compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Like getGoodsNum without the item-state filter, adding "NEW" after "true".
     */
    public Observable<GoodsListBean> getGoodsNum2(String pagenum, String page_size, String logisticstemplateid, String is_delete) {
        return mSellApi.getGoodsNum2("chenggou.items.get", pagenum, page_size, logisticstemplateid, is_delete,
                SellApplication.getInstance().getShopId(), "true","NEW").compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Takes one or more item ids as a single string. It uses the plural "items.offshelf" method
     * name, while the on-shelf call below uses the singular.
     */
    public Observable<GoodsSoldOutBean> goodsOffShelf(String id) {
        return mSellApi.goodsOffShelf("chenggou.items.offshelf", id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Puts items back on shelf. The ids are passed through unchanged.
     */
    public Observable<GoodsSoldOutBean> goodsOnShelf(String id) {
        return mSellApi.goodsOnShelf("chenggou.item.onshelf", id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Deletes items by id and returns the same bean type as the shelf calls.
     */
    public Observable<GoodsSoldOutBean> goodsDelete(String id) {
        return mSellApi.goodsDelete("chenggou.item.delete", id).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Sets one item state for all given ids in a single request.
     */
    public Observable<BooleanResultBean> goodsStateModify(String itemstate, String ids) {
        return mSellApi.goodsStateModify("chenggou.item.state.modify",itemstate, ids).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Applies one freight template to a list of item ids. The reply is a number bean.
     */
    public Observable<NumberReponseBean> changeFreightTemp(String ItemIds, String
            LogisticsTemplateId) {
        return mSellApi.changeFreightTemp("yun.item.logistics.templates.matching", ItemIds,
                LogisticsTemplateId).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Creates an item. The branch is chosen only by whether customer_option is null. Both branches
     * reorder the arguments: onshelftype is sent after offShelfTime, the current shop id is
     * inserted after inventorycount, and an empty string follows is_distribution.
     */
    public Observable<GoodsAddBean> addGoods(String itemtitle,
                                             String pictures,
                                             String mobileDetaile,
                                             String subtitle,
                                             String marketprice,
                                             String price,
                                             String stock,
                                             String customspecnames,
                                             String jsoncustomskus,
                                             String onshelftype,
                                             String itemcatid,
                                             String shopcatids,
                                             String isrecommend,
                                             String offShelfTime,
                                             String integrallimit,
                                             String inventorycount,
                                             String integral_quantity,
                                             String freighttemplateid,
                                             String integralcurrency,
                                             String ext,
                                             String type,
                                             String coordinate,
                                             String itemparts,
                                             String restrictedapp,
                                             String allow_app_ids,
                                             String ids,
                                             String out_url,
                                             String is_support_reservation,
                                             String reservation_msg,
                                             String support_shopping_cart,
                                             String instructions,
                                             String virtual_sales,
                                             String is_distribution,
                                             String audit_state,
                                             String itempropvalues,
                                             String item_code,
                                             String stagepayment,
                                             String customer_option,
                                             String disabled_buy,String onshelftime) {
        // A strict null check, not TextUtils.isEmpty. An empty customer_option therefore still
        // takes the else branch and is sent as "". Only null selects the variant that also leaves
        // out onshelftime.
        if (customer_option == null){
            return mSellApi.addNocoutomerGoods("chenggou.item.add",
                    itemtitle,
                    pictures,
                    mobileDetaile,
                    subtitle,
                    marketprice,
                    price,
                    stock,
                    customspecnames,
                    jsoncustomskus,
                    itemcatid,
                    shopcatids,
                    isrecommend,
                    offShelfTime,
                    onshelftype,
                    integrallimit,
                    inventorycount,
                    SellApplication.getInstance().getShopId(),
                    integral_quantity,
                    freighttemplateid,
                    integralcurrency,
                    ext,
                    type,
                    coordinate,
                    itemparts,
                    restrictedapp,
                    allow_app_ids,
                    ids,
                    out_url,
                    is_support_reservation,
                    reservation_msg,
                    support_shopping_cart,
                    instructions,
                    virtual_sales,
                    is_distribution,
                    "",
                    audit_state,
                    itempropvalues,
                    item_code,
                    stagepayment,
                    disabled_buy).compose(TransformUtils.defaultSchedulers());
        }else {
            // This branch adds customer_option and onshelftime after stagepayment and
            // disabled_buy, so its API method takes two more arguments than addNocoutomerGoods.
            return mSellApi.addGoods("chenggou.item.add",
                    itemtitle,
                    pictures,
                    mobileDetaile,
                    subtitle,
                    marketprice,
                    price,
                    stock,
                    customspecnames,
                    jsoncustomskus,
                    itemcatid,
                    shopcatids,
                    isrecommend,
                    offShelfTime,
                    onshelftype,
                    integrallimit,
                    inventorycount,
                    SellApplication.getInstance().getShopId(),
                    integral_quantity,
                    freighttemplateid,
                    integralcurrency,
                    ext,
                    type,
                    coordinate,
                    itemparts,
                    restrictedapp,
                    allow_app_ids,
                    ids,
                    out_url,
                    is_support_reservation,
                    reservation_msg,
                    support_shopping_cart,
                    instructions,
                    virtual_sales,
                    is_distribution,
                    "",
                    audit_state,
                    itempropvalues,
                    item_code,
                    stagepayment,
                    customer_option,
                    disabled_buy,onshelftime).compose(TransformUtils.defaultSchedulers());
        }

    }

    /**
     * Creates a lease item. Its argument list matches addGoods except that distributiontemplateid
     * fills the slot after is_distribution where addGoods sends "". It has no stagepayment,
     * customer_option or disabled_buy arguments.
     */
    public Observable<GoodsAddBean> addLeaseGoods(String itemtitle,
                                                  String pictures,
                                                  String mobileDetaile,
                                                  String subtitle,
                                                  String marketprice,
                                                  String price,
                                                  String stock,
                                                  String customspecnames,
                                                  String jsoncustomskus,
                                                  String onshelftype,
                                                  String itemcatid,
                                                  String shopcatids,
                                                  String isrecommend,
                                                  String offShelfTime,
                                                  String integrallimit,
                                                  String inventorycount,
                                                  String integral_quantity,
                                                  String freighttemplateid,
                                                  String integralcurrency,
                                                  String ext,
                                                  String type,
                                                  String coordinate,
                                                  String itemparts,
                                                  String distributiontemplateid,
                                                  String restrictedapp,
                                                  String allow_app_ids,
                                                  String ids,
                                                  String out_url,
                                                  String is_support_reservation,
                                                  String reservation_msg,
                                                  String support_shopping_cart,
                                                  String instructions,
                                                  String virtual_sales,
                                                  String is_distribution,
                                                  String audit_state,
                                                  String itempropvalues,
                                                  String item_code,
                                                  String onshelftime) {
        // The current shop id is read here, at call time. An item created after switching shops
        // therefore goes to the new shop.
        return mSellApi.addLeaseGoods("chenggou.item.add",
                itemtitle,
                pictures,
                mobileDetaile,
                subtitle,
                marketprice,
                price,
                stock,
                customspecnames,
                jsoncustomskus,
                itemcatid,
                shopcatids,
                isrecommend,
                offShelfTime,
                onshelftype,
                integrallimit,
                inventorycount,
                SellApplication.getInstance().getShopId(),
                integral_quantity,
                freighttemplateid,
                integralcurrency,
                ext,
                type,
                coordinate,
                itemparts,
                restrictedapp,
                allow_app_ids,
                ids,
                out_url,
                is_support_reservation,
                reservation_msg,
                support_shopping_cart,
                instructions,
                virtual_sales,
                is_distribution,
                distributiontemplateid,
                audit_state,
                itempropvalues,
                item_code,
                onshelftime).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Updates a lease item by id. Unlike addLeaseGoods it has no offShelfTime, and
     * distributiontemplateid is sent right after itemparts instead of after is_distribution.
     * Reusing one argument order for both calls would misplace fields.
     */
    public Observable<UpdateGoodBean> updateLeaseGoods(String itemid,
                                                       String itemtitle,
                                                       String pictures,
                                                       String mobileDetaile,
                                                       String subtitle,
                                                       String marketprice,
                                                       String price,
                                                       String stock,
                                                       String customspecnames,
                                                       String jsoncustomskus,
                                                       String onshelftype,
                                                       String itemcatid,
                                                       String shopcatids,
                                                       String isrecommend,
                                                       String integrallimit,
                                                       String inventorycount,
                                                       String integral_quantity,
                                                       String freighttemplateid,
                                                       String integrakcyrency,
                                                       String ext,
                                                       String type,
                                                       String coordinate,
                                                       String itemparts,
                                                       String distributiontemplateid,
                                                       String restrictedapp,
                                                       String allow_app_ids,
                                                       String ids,
                                                       String out_url,
                                                       String is_support_reservation,
                                                       String reservation_msg,
                                                       String support_shopping_cart,
                                                       String instructions,
                                                       String virtual_sales,
                                                       String is_distribution,
                                                       String itempropvalues,
                                                       String item_code,
                                                       String onshelftime) {
        // The id comes first and the current shop id is inserted after inventorycount, the same
        // position the add methods use.
        return mSellApi.updateleaseGoods("chenggou.item.update",
                itemid,
                itemtitle,
                pictures,
                mobileDetaile,
                subtitle,
                marketprice,
                price,
                stock,
                customspecnames,
                jsoncustomskus,
                itemcatid,
                shopcatids,
                isrecommend,
                onshelftype,
                integrallimit,
                inventorycount,
                SellApplication.getInstance().getShopId(),
                integral_quantity,
                freighttemplateid,
                integrakcyrency,
                ext,
                type,
                coordinate,
                itemparts,
                distributiontemplateid,
                restrictedapp,
                allow_app_ids,
                ids,
                out_url,
                is_support_reservation,
                reservation_msg,
                support_shopping_cart,
                instructions,
                virtual_sales,
                is_distribution,
                itempropvalues,
                item_code,
                onshelftime).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Updates an ordinary item. Compared with updateLeaseGoods it leaves out the distribution
     * template and item_code and adds stagepayment, customer_option and isBuy before onshelftime.
     */
    public Observable<UpdateGoodBean> updateNewGoods(String itemid,
                                                     String itemtitle,
                                                     String pictures,
                                                     String mobileDetaile,
                                                     String subtitle,
                                                     String marketprice,
                                                     String price,
                                                     String stock,
                                                     String customspecnames,
                                                     String jsoncustomskus,
                                                     String onshelftype,
                                                     String itemcatid,
                                                     String shopcatids,
                                                     String isrecommend,
                                                     String integrallimit,
                                                     String inventorycount,
                                                     String integral_quantity,
                                                     String freighttemplateid,
                                                     String integrakcyrency,
                                                     String ext,
                                                     String type,
                                                     String coordinate,
                                                     String itemparts,
                                                     String restrictedapp,
                                                     String allow_app_ids,
                                                     String ids,
                                                     String out_url,
                                                     String is_support_reservation,
                                                     String reservation_msg,
                                                     String support_shopping_cart,
                                                     String instructions,
                                                     String virtual_sales,
                                                     String is_distribution,
                                                     String itempropvalues,
                                                     String stagepayment,
                                                     String customer_option,
                                                     String isBuy,
                                                     String onshelftime) {
        // Unlike addGoods, there is no branch on customer_option, so a null value is passed
        // straight to the API.
        return mSellApi.updatenewGoods("chenggou.item.update",
                itemid,
                itemtitle,
                pictures,
                mobileDetaile,
                subtitle,
                marketprice,
                price,
                stock,
                customspecnames,
                jsoncustomskus,
                itemcatid,
                shopcatids,
                isrecommend,
                onshelftype,
                integrallimit,
                inventorycount,
                SellApplication.getInstance().getShopId(),
                integral_quantity,
                freighttemplateid,
                integrakcyrency,
                ext,
                type,
                coordinate,
                itemparts,
                restrictedapp,
                allow_app_ids,
                ids,
                out_url,
                is_support_reservation,
                reservation_msg,
                support_shopping_cart,
                instructions,
                virtual_sales,
                is_distribution,
                itempropvalues,
                stagepayment,
                customer_option,
                isBuy,
                onshelftime).compose(TransformUtils.defaultSchedulers());
    }


    /**
     * Asks for item categories under a parent id and reads the reply as a UserResponse.
     * getItemsCats sends the same request but reads it as ItemsCatsBean.
     */
    public Observable<UserResponse> getItemCats(String parent_id) {
        return mSellApi.getItemCats("chenggou.itemcats.get", parent_id).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Same method name and argument as getItemCats, parsed into a dedicated bean.
     */
    public Observable<ItemsCatsBean> getItemsCats(String parent_id) {
        return mSellApi.getItemsCats("chenggou.itemcats.get", parent_id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Sends shop certification data through the second API interface. The current shop id and the
     * constant "1" follow the caller's fields.
     */
    public Observable<UserResponse> createShop(String address, String doorhead, String name,
                                               String licenseurl, String picurls, String
                                                       coordinate) {

        return mAppToH5lApi.createShop("renrolix.shop.certification", address, doorhead, name,
                licenseurl, picurls, coordinate, SellApplication.getInstance().getShopId(), "1")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Updates the current shop's audit status to the value given.
     */
    public Observable<UserResponse> upDateAuditStatus(String audit_status) {
        return mSellApi.upDateAuditStatus("yun.shop.auditstatus.update", SellApplication.getInstance()
                .getShopId(), audit_status).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Creates a shop with the caller's fields, with "0" sent before ids.
     */
    public Observable<UserResponse> createNetShop(String shopname, String logo, String category,
                                                  String phone, String banners, String ids) {
        SellApplication.getACache().getAsString("net_shop_id");
        return mSellApi.createNetShop("chenggou.shop.add", shopname, logo, category, phone, banners,
                "0", ids).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Updates the current shop. The shop id goes first, ahead of the caller's fields, and "0" is
     * sent after allowinvoice.
     */
    public Observable<UserResponse> upDateNetShopInfo(String logo, String banners, String
            shopname, String category, String phone, String summary, String allowinvoice) {
        return mSellApi.upDateShopInfo("chenggou.shop.update", SellApplication.getInstance()
                .getShopId(), logo, banners, shopname, category, phone, summary, allowinvoice, "0")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches the current shop, parsed as ShopInfoBeans. The two methods below fetch an explicit
     * shop id with the same method name but parse ShopConfirmBean.
     */
    public Observable<ShopInfoBeans> turnToGetShop() {
        return mSellApi.turnToGetShop("chenggou.shop.get", SellApplication.getInstance()
                .getShopId()).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Same request as turnToGetShopInfo further down, including API method and bean type.
     */
    public Observable<ShopConfirmBean> turnToGetMyShopifno(String shopid) {
        return mSellApi.turnToGetShop1("chenggou.shop.get", shopid).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Gets summary statistics for the current shop.
     */
    public Observable<ShopFirstBean> turnToGetShopFirst() {
        return mSellApi.turnToGetShopFirst("yun.shop.datastatistics.summary.get", SellApplication
                .getInstance().getShopId()).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Requests page "1" with page size "100" and three empty filters for the children of
     * parent_id.
     */
    public Observable<AreaResponseBean> getCityList(String parent_id) {
        return mSellApi.getCityList("chenggou.city.list.get", "1", "100", "", "", "",
                parent_id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Takes the shop id from the caller rather than from SellApplication.
     */
    public Observable<SummaryDataBean> getSummaryData(String shop_id) {
        return mSellApi.getSummaryData("yun.shop.statistical.summary.data.get", shop_id).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Sends five fixed flag values; the caller cannot change them.
     */
    public Observable<NewFunctionBean> getMenuInfo() {
        return mSellApi.getMenuInfo("chenggou.permission.functions.get", "true", "0", "0", "1", "2")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * The second and third arguments are fixed constants, so every caller gets the same banner
     * set.
     */
    public Observable<StoreBannerBean> getBanner() {
        return mSellApi.getBanner("chenggou.site.element.getimagetexts", "7",
                "80b36d6be3bb4b10b541c3cd21b0d9c5")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Loads shop item categories under parent_id for the current shop.
     */
    public Observable<AddGoodsCategoryBean> getShopGoodsCategory(String parent_id) {
        return mSellApi.getShopGoodsCategory("chenggou.shop.item.categorys.get", parent_id,
                SellApplication.getInstance()
                        .getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Updates a shop item category's title, display flag and sort value.
     */
    public Observable<UserResponse> updateShopGoods(String category_id, String title, String
            display, String sort) {
        return mSellApi.updateShopGoods("chenggou.shop.item.category.update", category_id,
                title, display, sort).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Deletes a category through the same API method as updateShopGoods. Only the method name
     * changes, and title, display and sort are sent as empty strings.
     */
    public Observable<UserResponse> deleteShopGoods(String category_id) {
        return mSellApi.updateShopGoods("chenggou.shop.item.category.delete", category_id, "", "",
                "").compose(TransformUtils.defaultSchedulers());
    }

    public Observable<TradesInfoBean> getSoldTradesInfo(String pagenum, String page_size, String
            trade_status, String mincreatetime, String
                                                                isdelete, String goodstype, String order_id, String mobile,
                                                        String itemtitle) {
        // mincreatetime is in seconds
        String dong = TextUtils.isEmpty(mincreatetime) ? "0" : mincreatetime;
        // Empty or null input becomes "0", which gives 0 ms. Otherwise seconds are scaled to
        // milliseconds: "1600000000" becomes 1600000000000 before DateUtil formats it. A
        // non-numeric value throws NumberFormatException here, before any Observable exists.
        String date = DateUtil.getDateToString(Long.parseLong(dong) * 1000);

        // Sort order follows the status filter: SEND sorts by "deliverytimedesc", PAID by "payasc"
        // and SUCCESS by "confirmtimedesc". Any other or empty status sends "".
        String sorttype = "";
        if (!TextUtils.isEmpty(trade_status)) {
            if (trade_status.equals("SEND")) {
                sorttype = "deliverytimedesc";
            } else if (trade_status.equals("PAID")) {
                sorttype = "payasc";
            } else if (trade_status.equals("SUCCESS")) {
                sorttype = "confirmtimedesc";
            }
        }

        // The sort key goes last, after the goods type. Order id, item title and mobile are sent
        // in that order, which differs from this method's parameter order (order id, mobile,
        // title).
        return mSellApi.getSoldTradesInfo1("chenggou.trades.sold.get", pagenum, page_size,
                trade_status, date, isdelete, SellApplication.getInstance().getShopId(),
                order_id, itemtitle, mobile, goodstype, sorttype).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Overload with an activity id in place of the computed sort key. It converts mincreatetime
     * the same way and has the same NumberFormatException behaviour.
     */
    public Observable<TradesInfoBean> getSoldTradesInfo(String pagenum, String page_size, String
            trade_status, String mincreatetime, String
                                                                isdelete, String goodstype, String order_id, String mobile,
                                                        String itemtitle, String activity_id) {
        String dong = TextUtils.isEmpty(mincreatetime) ? "0" : mincreatetime;

        String date = DateUtil.getDateToString(Long.parseLong(dong) * 1000);

        return mSellApi.getSoldTradesInfo("chenggou.trades.sold.get", pagenum, page_size,
                trade_status, date, isdelete, SellApplication.getInstance().getShopId(),
                order_id, itemtitle, mobile, goodstype, activity_id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Three-argument overload for one shop's orders filtered by buyer nick. It uses page size
     * "10", status "ALL" and the fixed "NEW".
     */
    public Observable<TradesInfoBean> getSoldTradesInfo(String pagenum, String shop_id, String
            nick) {
        return mSellApi.getSoldTradesInfo("chenggou.trades.sold.get", pagenum, "10",
                "ALL", shop_id, "NEW", nick).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Adds a category under parent_id for the current shop.
     */
    public Observable<UserResponse> addShopGoodsCategory(String parent_id, String title, String
            display, String sort) {
        return mSellApi.addShopGoodsCategory("chenggou.shop.item.category.add", parent_id, title,
                display, sort, SellApplication.getInstance()
                        .getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Lists freight templates of the current shop.
     */
    public Observable<FreightTempBean> getFreightTemps() {
        return mSellApi.getFreightTemps("chenggou.freight.templates.get", SellApplication
                .getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Marks a trade as shipped with the logistics company name and tracking number.
     */
    public Observable<OrderDeliverResultBean> delivery(String tradeid, String
            logistics_name, String logistics_no) {
        return mSellApi.delivery("chenggou.trade.delivery", tradeid, logistics_name,
                logistics_no).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches commonly used express companies without a shop id. getCommonExpress sends the same
     * method name but adds the current shop id and parses CompaniesBean.
     */
    public Observable<ExpressBean> getExpress() {
        return mSellApi.getExpress("yun.logistics.commonlyused.express.get")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches one trade by id.
     */
    public Observable<OrderDetailsBean> getOrderDetails(String trade_id) {
        return mSellApi.getOrderDetails("chenggou.trade.get", trade_id).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Lists the current shop's seller-side refunds by status. getSellerRefundsList uses the same
     * method name but reads the shop from ACache.
     */
    public Observable<GoodsRefundBean> getGoodsReturnInfo(String pagenum, String page_size, String
            status) {
        return mSellApi.getGoodsReturnInfo("chenggou.trade.sellerrefunds.get", pagenum, page_size,
                status, SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * The API call takes farefree before template_name, the reverse of this method's parameters,
     * and pricetype before farefreestrategy. The current shop id goes last.
     */
    public Observable<UserResponse> addFreightTemp(String template_name, String
            farefree, String logisticsprice, String
                                                           farefreestrategy, String pricetype) {
        return mSellApi.addFreightTemp("chenggou.delivery.template.add",
                farefree, template_name, logisticsprice,
                pricetype, farefreestrategy, SellApplication.getInstance()
                        .getShopId()).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Same add method name as addFreightTemp, but only name, free-shipping flag and default flag
     * are sent.
     */
    public Observable<UserResponse> addSysDefaultTemp(String template_name, String
            farefree, String
                                                              isdefault) {
        return mSellApi.addSysDefaultTemp("chenggou.delivery.template.add",
                farefree, template_name, isdefault, SellApplication
                        .getInstance()
                        .getShopId()).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Moves a refund to a new state with a seller remark for the current shop. refundStatusChange
     * uses the same method name with a different argument set.
     */
    public Observable<GoodsRefundResultBean> changeRefundState(String return_id, String state,
                                                               String sellerremark) {
        return mSellApi.changeRefundState("chenggou.trade.refund.changeprocedure", return_id, state,
                sellerremark, SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Sends the trade ids under the recycle-bin method name rather than a delete method.
     */
    public Observable<GoodsRefundResultBean> deleteOrder(String tradeids) {
        return mSellApi.deleteOrder("chenggou.trade.recyclebin.put", tradeids)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Reads the promotion data attached to one item.
     */
    public Observable<GoodsPromotionBean> getGoodsPromotion(String itemid) {
        return mSellApi.getGoodsPromotion("chenggou.item.promotion.get", itemid).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Current-shop version of the commonly used express list. It reuses the getAllExpress API
     * method with a different method name.
     */
    public Observable<CompaniesBean> getCommonExpress() {
        return mSellApi.getAllExpress("yun.logistics.commonlyused.express.get", SellApplication.getInstance()
                .getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Lists all logistics companies through the same API method as getCommonExpress. Only the
     * method name differs.
     */
    public Observable<CompaniesBean> getAllExpress() {
        return mSellApi.getAllExpress("chenggou.logistics.companies.get", SellApplication.getInstance()
                .getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Requests trade counts for the current shop.
     */
    public Observable<SellerOrdersBean> getSellerOrders() {
        return mSellApi.getSellerOrder("chenggou.seller.trade.count",
                SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Sends fixed filter values after the shop id; only the shop comes from state.
     */
    public Observable<SalesOrderBean> getAllOrder() {
        return mSellApi.getAllorder("yun.after.sales.complex",
                SellApplication.getInstance().getShopId(),"true","1","2","false","0").compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Adds or updates one commonly used express company for the current shop.
     */
    public Observable<UserResponse> getAddExpress(String express_code, String common_used) {
        return mSellApi.getAddExpress("yun.logistics.commonlyused.express.addorupdate",
                express_code, common_used, SellApplication.getInstance().getShopId()).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Removes commonly used express entries given by tags for the current shop.
     */
    public Observable<UserResponse> getDeleteExpress(String tags) {
        return mSellApi.getDeleteExpress("yun.logistics.commonlyused.express.delete", tags,
                SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Deletes one delivery template by id.
     */
    public Observable<UserResponse> deleteTemp(String template_id) {
        return mSellApi.deleteTemp("chenggou.delivery.template.delete", template_id).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * The template id is sent last. farefree comes before the name, and pricetype before
     * farefreestrategy, as in addFreightTemp.
     */
    public Observable<UserResponse> modofyFreightTemp(String id, String templatename, String
            farefree,
                                                      String logisticsprice, String
                                                              farefreestrategy,
                                                      String is_default, String
                                                              pricetype) {
        return mSellApi.modifyFreightTemp("chenggou.delivery.template.update",
                farefree, templatename, logisticsprice,
                pricetype, farefreestrategy, is_default, id)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches the current shop's financial summary.
     */
    public Observable<ShopFinancialBean> getShopFinancial() {
        return mSellApi.getShopFinancial("yun.shop.financial.summary.get", SellApplication
                .getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * The pay account id comes from ACache key "payaccountid". If that key was never stored, the
     * value passed is whatever getAsString returns for a missing key.
     */
    public Observable<TakeMoneyBean> getRecordList(String page_index, String page_size) {
        return mSellApi.getRecordList("chenggou.pay.withdrawals.list.get", page_index,
                page_size, SellApplication.getACache()
                        .getAsString("payaccountid")).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * The API takes phone before bankname, unlike this method's parameter order.
     */
    public Observable<UserResponse> takeMoney(String withdrawamount, String realname, String
            banknum,
                                              String accountname, String bankname, String phone, String
                                                      bankcardid) {
        // The last argument is getCurrentTime() divided by 1000 and then concatenated as text with
        // the cached user_id. For example, 1700000000 and "42" give "170000000042".
        return mSellApi.getTakemoney("chenggou.pay.withdrawals.apply",
                withdrawamount, realname, banknum, accountname, phone, bankname, bankcardid, DateUtil.getCurrentTime() / 1000L + SellApplication.getACache().getAsString("user_id")).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Sends realname, bankname, banknum, phone and id followed by two empty strings.
     */
    public Observable<UserResponse> turntoBindBankcard(String realname, String bankname, String
            banknum, String phone, String id, String iscard) {
        return mSellApi.turnToBindBankcard("chenggou.pay.userbankcard.add",
                realname, bankname, banknum, phone, id, "", "").compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * This call has no dotted method name; the three values go straight to the second API
     * interface.
     */
    public Observable<AppToH5Bean> getClaimUrl
            (String shopid, String visitusername, String
                    mobilephone) {
        return mAppToH5lApi.getClaimUrl(shopid, visitusername, mobilephone).compose(TransformUtils
                .defaultSchedulers());

    }

    /**
     * Sets or clears a logistics template as the default.
     */
    public Observable<UserResponse> defaultState(String id, String is_default) {
        return mSellApi.defaultState("yun.logistics.template.default.set", id, is_default)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Submits feedback text and an image value.
     */
    public Observable<UserResponse> feedback(String content, String image) {
        return mSellApi.feedback("yun.site.ask.question", content, image).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Asks for the latest version with two fixed int arguments, both 1.
     */
    public Observable<UserResponse> updateVersion() {
        return mSellApi.updateVersion("yun.site.version.latest.get", 1, 1)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Uses the same method name as getBankCardList, but sends a user id instead of page values and
     * a pay account id.
     */
    public Observable<UserResponse> getIDCARD(String userid) {
        return mSellApi.getIDCARD("chenggou.pay.userbankcard.list.get", userid).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Passes only an empty string through the second API interface.
     */
    public Observable<BankListBean> getBanklist() {
        return mAppToH5lApi.getBanklist("").compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Fetches contact settings.
     */
    public Observable<AboutInfo> getAboutInfo() {
        return mSellApi.getAboutInfo("yun.setting.contact.get")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Same method name and argument shape as bodyAuthenticationApply.
     */
    public Observable<UserResponse> getAutoIDcard(String realname, String idcardnum, String
            certurl_big, String certurl_small, String certurl_big2) {
        return mSellApi.getAutoIDcard("yun.user.realnameauthentication.apply", realname, idcardnum, certurl_big, certurl_small, certurl_big2).compose
                (TransformUtils
                .defaultSchedulers());
    }

    /**
     * The seller id comes from ACache key "user_seller_id". imgs is sent before idcard, the
     * reverse of the parameter order, followed by "" and "0".
     */
    public Observable<UserResponse> turnToApplyforIdentity(String name, String
            idcard, String imgs) {
        return mSellApi.turnApplyIdentity("yun.seller.realnameauth.apply", SellApplication.getACache()
                .getAsString("user_seller_id"), name, imgs, idcard, "", "0").compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Wraps the token in a one-element JSON array string. For token "abc" the result is
     * [{"name":"aliyun","token":"abc"}]. It is sent with the device id.
     */
    public Observable<UserResponse> setToken(String token) {
        return mSellApi.setToken("yun.device.initialization.info.create", DeviceInfoUtils.getDeviceId
                (), "[{\"name\":\"aliyun\",\"token\":\"" + token + "\"}]")
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Sends the exit request with no arguments beyond the method name.
     */
    public Observable<UserResponse> getExit() {
        return mSellApi.getExit("yun.user.exit").compose(TransformUtils
                .defaultSchedulers());
    }


    /**
     * Lists coupon categories for the shop id the caller passes.
     */
    public Observable<CouponListBean> getCouponList(String page_index,
                                                    String page_size
            , String shopid, String validityperiod
            , String receivestatus) {
        return mSellApi.getCouponList("chenggou.cashcoupon.categories.find", page_index,
                page_size, shopid, validityperiod, receivestatus).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Creates an unclaimed shop through mMySellApi with the caller's region ids, coordinate and
     * category.
     */
    public Observable<PackResponse> addShop(String address, String shopprovinceid, String
            shopareaid, String shopcityid, String

                                                    shoptownid, String shopcoordinate, String maincategoryId,
                                            String name, String phone, String
                                                    virtualcategory) {
        return mMySellApi.addShop("yun.shop.unclaimed.add", address, shopprovinceid,
                shopareaid, shopcityid, shoptownid, shopcoordinate, maincategoryId,
                name, phone, virtualcategory).compose(TransformUtils
                .defaultSchedulers());
    }


    /**
     * Requests an IM token through the second API interface.
     */
    public Observable<GetImTokenBean> getImToken() {
        return mAppToH5lApi.getImToken("renrolix.im.user.token").compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Creates a coupon category. The current shop id is appended after the caller's eleven values.
     */
    public Observable<UserResponse> addCoupon(String name, String credit, String begintime,
                                              String endtime, String range, String itemsid,
                                              String minprice, String coupontype, String num,
                                              String displayposition, String status) {

        return mSellApi.addCoupon("chenggou.cashcoupon.category.add", name, credit, begintime,
                endtime, range, itemsid, minprice, coupontype, num, displayposition, status,
                SellApplication.getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());


    }
    /**
     * Reads one coupon category; getCouponDetail sends the same method name.
     */
    public Observable<UserResponse> choosegoods(String categoryparams) {
        return mSellApi.choosegoods("chenggou.cashcoupon.category.get", categoryparams).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Seven-argument search. Between createid and bounduserid it sends twelve empty strings, so
     * the API method's slot order fixes where each filter lands.
     */
    public Observable<ShopListBean> searchShop(String pagenum, String pagesize, String shopname,
                                               String createid, String
                                                       bounduserid, String status,String shoptype) {
        return mSellApi.searchShop("chenggou.shops.search", pagenum, pagesize, shopname,
                createid, "", "", "", "", "",
                "", "", "", "", "", "",
                "", bounduserid, status,shoptype).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Five-string overload searching by province, city and area with the fixed "0", "" and "2".
     */
    public Observable<ShopListBean> searchShop(String pagenum, String pagesize, String province,
                                               String city, String
                                                       area) {
        return mSellApi.searchShop("chenggou.shops.search", pagenum, pagesize, province,
                city, area, "0", "", "2")
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Uses the shop-switch list method with only page values; it shares the searchShop API name.
     */
    public Observable<ShopListBean> searchNewShopList(String pagenum, String pagesize) {
        return mSellApi.searchShop("chenggou.shops.switch.list", pagenum, pagesize)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Four-string overload by company id and sort. Java picks the searchShop overloads by argument
     * count: 0, 4, 5 and 7 strings.
     */
    public Observable<ShopListBean> searchShop(String pagenum, String pagesize, String
            companyid, String sort) {
        return mSellApi.searchShop("chenggou.shops.search", pagenum, pagesize, companyid,
                sort)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * No-argument overload. It requests page "1" with size "300", sort "id" and "2", with the
     * company id from ACache key "company_id".
     */
    public Observable<ShopListBean> searchShop() {
        return mSellApi.searchShop1("chenggou.shops.search", "1", "300", "id", "2",
                SellApplication.getACache().getAsString("company_id")).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Searches shops by name with the fixed "2".
     */
    public Observable<ShopListBean> searchShops(String pagenum, String pagesize, String
            shopName) {
        return mSellApi.searchBindShop("chenggou.shops.search", pagenum, pagesize, "2",
                shopName).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Sends a fixed page size of "1000" plus the company id from ACache.
     */
    public Observable<ShopListBean> searchShops2(String pagenum, String pagesize, String
            shopName) {
        return mSellApi.searchBindShop2("chenggou.shops.search", pagenum, "1000", "2",
                shopName, SellApplication.getACache().getAsString("company_id")).compose
                (TransformUtils
                        .defaultSchedulers());
    }

    /**
     * Same request, API method and bean as turnToGetMyShopifno.
     */
    public Observable<ShopConfirmBean> turnToGetShopInfo(String shopid) {
        return mSellApi.turnToGetShop1("chenggou.shop.get", shopid).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Deletes an unbound shop by id.
     */
    public Observable<PackResponse> turnToDeleteShop(String shopid) {
        return mSellApi.deleteShop("yun.shop.unbound.delete", shopid).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Claims a shop by id.
     */
    public Observable<PackResponse> turnToClaimShop(String id) {
        return mSellApi.claimShop("chenggou.shop.claim", id).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Updates shop name, category, phone, address, type, location and virtual category under the
     * shop-update method name.
     */
    public Observable<UserResponse> turntoUpdateShopinfo(String id, String name, String
            maincategoryid, String phone, String
                                                                 address, String type, String location,
                                                         String virtualcategory) {

        return mSellApi.updateShopinfo("chenggou.shop.update", id, name,
                maincategoryid, phone, address, type, location, virtualcategory).compose(TransformUtils
                .defaultSchedulers());
    }


    /**
     * Same update method name as turntoUpdateShopinfo, but carries only region ids, coordinate and
     * type.
     */
    public Observable<UserResponse> updateShopaddress(String id, String
            shopprovinceid, String shopcityid, String shopareaid,
                                                      String shoptownid, String
                                                              shopcoordinate, String type) {

        return mSellApi.updateShopaddress("chenggou.shop.update", id, shopprovinceid, shopcityid,
                shopareaid, shoptownid, shopcoordinate, type)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Lists limited-discount activities by status for the shop id given.
     */
    public Observable<TimeLimitListBean> getTimeLimitList(String page_index, String page_size, String
            status, String shopid) {
        return mSellApi.getTimeLimitList("chenggou.promotionmisc.limitdiscount.activity.list.get",
                page_index, page_size, status, shopid)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Creates a limited-discount activity. Its extra settings travel in ext.
     */
    public Observable<GoodsAddBean> addTimeLimit(String activity_name, String activity_begintime, String
            activity_endtime, String ext, String
                                                         shopid) {

        return mSellApi.addTimeLimit("chenggou.promotionmisc.limitdiscount.activity.add",
                activity_name, activity_begintime, activity_endtime, ext, shopid)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Edits an activity. Its id is sent before ext.
     */
    public Observable<GoodsAddBean> editTimeLimit(String activity_name, String activity_begintime,
                                                  String activity_endtime, String activity_id, String
                                                          ext) {

        return mSellApi.editTimeLimit("chenggou.promotionmisc.limitdiscount.activity.update",
                activity_name, activity_begintime, activity_endtime, activity_id, ext)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * remove_original_record is passed through as given, next to the new item content.
     */
    public Observable<BooleanResultBean> addLimitGoods(String activity_id,
                                                       String items_content, String remove_original_record) {
        return mSellApi.addLimitGoods("chenggou.promotionmisc.limitdiscount.range.add",
                activity_id, items_content, remove_original_record)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Lists custom element types under a category name.
     */
    public Observable<ElementBean> getElementList(String catname) {
        return mSellApi.getElementList("yun.site.customtype.list.get",
                catname).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Same method name as choosegoods, but takes a category id and parses CouponDetailBean.
     */
    public Observable<CouponDetailBean> getCouponDetail(String categoryid) {
        return mSellApi.getCouponDetail("chenggou.cashcoupon.category.get", categoryid)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<CouponUseBean> getCouponDetailList(String pageindex,
                                                         String pagesize, String shopid
            , String categoryid,
                                                         String tradeid) {
        // The API receives page values, category id and trade id.
        return mSellApi.getCouponDetailList("chenggou.cashcoupon.find", pageindex,
                pagesize, categoryid, tradeid).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Reads one limited-discount activity.
     */
    public Observable<TimeLimitDetailBean> getTimeLimitDetail(String activity_id) {
        return mSellApi.getTimeLimitDetail("chenggou.promotionmisc.limitdiscount.activity.get",
                activity_id).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Lists bank cards for the pay account stored under "payaccountid".
     */
    public Observable<BankCardListBean> getBankCardList(String pageindex,
                                                        String pagesize) {
        return mSellApi.getBankCardList("chenggou.pay.userbankcard.list.get", pageindex, pagesize,
                SellApplication.getACache()
                        .getAsString("payaccountid")).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Stops an activity at the given end time.
     */
    public Observable<GoodsAddBean> stopTimeLimit(String activity_id,
                                                  String end_time) {
        return mSellApi.stopTimeLimit("chenggou.promotionmisc.limitdiscount.activity.stop",
                activity_id, end_time).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Updates a coupon category. The category id is sent after the status.
     */
    public Observable<UserResponse> editCoupon(String name, String credit, String range, String
            itemsid, String statue, String categoryid, String displayPosition) {
        return mSellApi.editCoupon("chenggou.cashcoupon.category.update", name, credit, range,
                itemsid, statue, categoryid, displayPosition)

                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Fetches evaluations with all nine filters passed through unchanged.
     */
    public Observable<GetEvaluatesBean> turntoGetEvaluates(String pagenum, String page_size,
                                                           String itemid, String shopid,
                                                           String userid, String starrating,
                                                           String hasbuyercontent,
                                                           String sellerhascomment, String hasimages) {
        return mSellApi.getEvaluates("yun.trade.evaluates.get", pagenum, page_size, itemid, shopid
                , userid, starrating, hasbuyercontent, sellerhascomment, hasimages).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Adds a seller reply to an evaluation.
     */
    public Observable<PackResponse> turntoReplyEvaluate
            (String id, String result, String content) {
        return mSellApi.replyEvaluate("yun.seller.traderate.add", id, result, content).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Uses the buyer-side rate method and parses the reply as GetEvaluatesBean.
     */
    public Observable<GetEvaluatesBean> turntoAddEval(String id, String result, String content,
                                                      String json, String imgs) {
        return mSellApi.turntoAddEval("yun.buyer.traderate.add", id, result, content,
                json, imgs).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Switches the session to another shop by id.
     */
    public Observable<UserResponse> turntoChangeShop(String shopid) {
        return mSellApi.turntoChangeShop("chenggou.user.analogshoplogin",shopid).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Searches main item categories by key through the second API interface.
     */
    public Observable<SearchMainItemCateBean> searchMainItemCate(String pageindex,
                                                                 String page_num,
                                                          String key) {
        return mAppToH5lApi.searchMainItem("yun.item.cat.find", pageindex,
                page_num, key).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<OrderRefundListBean> getApplyRefundList(String pageindex, String page_num,
                                                              String mincreatetime) {
        // The only call on sellApi1310; the shop comes from ACache key "net_shop_id" rather than
        // from SellApplication.
        return sellApi1310.getApplyRefundList("oodsoecommerce.trade.applyrefund.list",
                pageindex, page_num, SellApplication.getACache().getAsString("net_shop_id"), mincreatetime).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Lists topics between page_index and page_end.
     */
    public Observable<SubjectDataBean> getSubjectList(String page_index, String page_end) {
        return mSellApi.turntoGetSubjectlist("basestation.goods.topic.list", page_index, page_end)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Fetches a pay account id for a shop and recommend number.
     */
    public Observable<NumberReponseBean> getPayAccountId(String shopid, String recommendnum) {
        return mSellApi.getPayAccountId("yun.pay.payaccount.id.get", shopid, recommendnum)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Deletes a card with its pay id.
     */
    public Observable<NumberReponseBean> unBindBankCard(String id, String payid) {
        return mSellApi.unBindBankCard("chenggou.pay.userbankcard.delete", id, payid)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Sets the default flag for the given card ids.
     */
    public Observable<UserResponse> setDefaultCard(String cardids,String isdefault) {
        return mSellApi.setDefaultCard("chenggou.pay.userbankcard.update", cardids, isdefault)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Sends name, card number, id number and discount name for a check.
     */
    public Observable<UserResponse> checkTheCardInfo(String realname, String discountcardnum,
                                              String idcardnum,String discountname) {
        return mSellApi.checkTheCardInfo("yun.im.third.bankcard.security.get", realname, discountcardnum, idcardnum
                , discountname)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Looks up card information by number.
     */
    public Observable<BankCardInfoBean> getCardInfo(String cardno) {
        return mSellApi.getCardInfo("yun.im.third.bankcard.information.get", cardno)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Lists addresses for the seller id stored under "user_seller_id".
     */
    public Observable<MyAddressBean> getAddresslist(String sort,
                                             String addresstype) {
        return mSellApi.getAddresslist("chenggou.user.addresses.get",sort
                , addresstype,SellApplication.getACache()
                        .getAsString("user_seller_id"))
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * addressInDetail is sent twice, once after area and again after isdefault, with "" placed
     * after the first copy. The seller id from ACache goes last.
     */
    public Observable<PackResponse> turnToSaveAddress(String id,
                                                      String recipient,
                                                      String contactPhone,
                                                      String province,
                                                      String city,
                                                      String area,
                                                      String addressInDetail,
                                                      String isdefault,
                                                      String id1,
                                                      String id2,
                                                      String id3,
                                                      String id4,
                                                      String town,
                                                      String type) {
        return  mSellApi.turnToSaveAddress("chenggou.user.address.save", id, province,
                city, area, addressInDetail, "", recipient, contactPhone, isdefault,
                addressInDetail, id1, id2, id3, id4, town, type,
                SellApplication.getACache()
                        .getAsString("user_seller_id")).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Reads one address by id.
     */
    public Observable<AddressDetailBean> getAddressDetail(String id) {
        return mSellApi.getAddressDetail("chenggou.user.address.get",id)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Deletes one address by id.
     */
    public Observable<PackResponse> turnToDeleteAddress(String id) {
        return  mSellApi.turnToDeleteAddress("chenggou.user.address.delete",id).compose
                (TransformUtils.defaultSchedulers());
    }

    /**
     * Same method name as getGoodsReturnInfo, with more filters and the shop from ACache
     * "net_shop_id".
     */
    public Observable<SellerRefundsListBean> getSellerRefundsList(String page_index,
                                                                  String page_size,
                                                                  String refund_type,
                                                                  String status,
                                                                  String receiver_mobile,
                                                                  String trade_id,
                                                                  String refund_id) {
        return mSellApi.getSellerRefundsList("chenggou.trade.sellerrefunds.get",page_index
                , page_size,refund_type,status,receiver_mobile,trade_id,
                refund_id, SellApplication.getACache().getAsString("net_shop_id"))
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Same method name as refundAddRemark, but images come before remark here, and the reply is
     * parsed as SellerRefundsListBean.
     */
    public Observable<SellerRefundsListBean> addRefundmark(String refund_id,
                                                           String images, String remark) {
        return mSellApi.addRefundMarks("yun.refund.remark.add", refund_id, images, remark)
                .compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Reads one refund by id.
     */
    public Observable<RefundDetailsBean> getRefundDetails(String refundid) {
        return mSellApi.getRefundDetails("chenggou.trade.refund.get", refundid).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Sends remark, status and images with the refund id.
     */
    public Observable<NumberReponseBean> refundStatusChange(String orderrefundid,
                                                                 String remark,
                                                                 String status,
                                                                 String images) {
        return mSellApi.refundStatusChange("chenggou.trade.refund.changeprocedure", orderrefundid, remark
                , status, images).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Agrees to a return, passing the address id for the returned goods.
     */
    public Observable<NumberReponseBean> refundAgree(String orderrefundid,
                                                          String remark,
                                                          String addressid,
                                                          String images) {
        return mSellApi.refundAgree("yun.trade.refund.returngoods.agree", orderrefundid, remark, addressid
                , images).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Sends remark before images, the opposite order from addRefundmark.
     */
    public Observable<NumberReponseBean> refundAddRemark(String orderrefundid,
                                                              String remark,
                                                              String images) {
        return mSellApi.refundAddRemark("yun.refund.remark.add", orderrefundid, remark, images).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Requests coordination on a refund with remark and images.
     */
    public Observable<NumberReponseBean> systemIn(String orderrefundid,
                                                          String remark,
                                                          String images) {
        return mSellApi.systemIn("yun.site.refund.coordinate.apply", orderrefundid, remark, images).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Counts refunds by type for the shop in ACache "net_shop_id".
     */
    public Observable<RefundCountBean> getRefundCount() {
        return mSellApi.getRefundCount("yun.trade.refundtype.count", SellApplication.getACache().getAsString
                ("net_shop_id")).compose
                (TransformUtils.defaultSchedulers());
    }
    /**
     * Lists integral types page by page.
     */
    public Observable<MoneyTypeBean> getMoneyType(String page_index,String page_size) {
        return mSellApi.getMoneyType("yun.integral.type.list.get",page_index,page_size).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Adds an item category under a parent with the fixed "1".
     */
    public Observable<NumberReponseBean> addGoodsItem(String parent_id, String name) {
        return mSellApi.addGoodsItem("chenggou.itemcat.add", parent_id, name,"1").compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PackResponse> createRechargeOrder(String totalamount,
                                                        String clientip,
                                                        String paymentins) {
        // Fixed values fill the remaining slots: "", the subject text 充值, two "" values, and
        // "android". The pay account id from ACache goes last.
        return mSellApi.createRechargeOrder("yun.pay.recharge.order.create", totalamount,
                clientip, "","充值", paymentins, "", "", "android", SellApplication
                .getACache().getAsString("payaccountid")).compose(TransformUtils.defaultSchedulers());
    }
    //    获取支付宝参数
    public Observable<AliPayResponse> getAlipayParams(String rechargeid) {
        // Only the recharge id is needed; no account value is read here.
        return mSellApi.getAlipayParams("yun.pay.alipay.app.payparameter.get", rechargeid)
                .compose(TransformUtils.defaultSchedulers());
    }
    //    获取微信orderid
    public Observable<WeixinPayResponse> getWXorderId(String rechargeid) {
        // Sends the recharge id with the fixed trade type "APP" and app tag "APP_RENROLIX".
        return mSellApi.getWXorderId("chenggou.pay.weixin.unifiedorder", rechargeid, "APP", "APP_RENROLIX")
                .compose(TransformUtils.defaultSchedulers());
    }
    //    获取微信pay参数
    public Observable<WeixinPayResponse> getWXPayParm(String prepayid) {
        // Takes a prepay id rather than a recharge id, with the same fixed app tag as
        // getWXorderId.
        return mSellApi.getWXPayParm("yun.pay.weixin.apppayparm.generate", prepayid, "APP_RENROLIX")
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<DepositListBean> getDepositList(String page_index,String page_size
            ,String status,String loadtotalamount,String sorts) {
        // The pay account id from ACache is inserted between status and loadtotalamount.
        return mSellApi.getDeoisit("yun.pay.deposit.list.find", page_index,page_size
                , status, SellApplication.getACache().getAsString("payaccountid"),
                loadtotalamount,sorts).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<DepositMoneyType> getDepositMoney() {
        // Reads deposit statistics for the cached pay account.
        return mSellApi.getDeoisitMoney("yun.pay.deposit.statistics.get", SellApplication.getACache().getAsString("payaccountid"))
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> getReturnMoney(String depositid) {
        // Agrees to redeem one deposit of the cached pay account.
        return mSellApi.getReturnMoney("yun.pay.deposit.redemption.agree", depositid, SellApplication.getACache().getAsString("payaccountid"))
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PaymentMoneyListBean> getPayAccountInfo(String page_index,
                                                              String page_size,
                                                              String direction) {
        // Three-argument overload listing payment orders by direction. The one-argument
        // getPayAccountInfo below is a different request with a different bean.
        return mSellApi.getPaymentList("yun.payment.orders.list.get", page_index,
                page_size, direction, SellApplication.getACache().getAsString("payaccountid"))
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<ShopUniquesellerIdBean> getUniquessellerid(String shopid) {
        // Sends the shop id with the fixed type "SHOP".
        return mSellApi.getUniquessellerid("yun.user.uniqueseller.id.get", shopid, "SHOP").compose
                (TransformUtils.defaultSchedulers());
    }
    public Observable<PayAccountInfoBean> getPayAccountInfo(String payaccountid) {
        // Reads one pay account by the id given, not the cached one.
        return mSellApi.getPayAccountInfo("yun.pay.payaccount.get", payaccountid)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Resets the payment password with a code. Encryption failure is logged and "" is sent.
     */
    public Observable<NumberReponseBean> payPasswordSet(String payaccountid, String payaccountpwd, String code) {
        String newPwd = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            newPwd = mAESOperatorUtil.encrypt(payaccountpwd);
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            Log.e("AES Password", e.toString());
        }
        return mSellApi.payPasswordSet("yun.pay.paypassword.reset", payaccountid, newPwd, code)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Changes the payment password. Unlike turnToModifyPwd, the old password is fully encoded
     * before the new one is encrypted.
     */
    public Observable<NumberReponseBean> payPasswordModify(String payaccountid, String password, String newPassword) {
        String newPwd = "";
        String newPwd2 = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
             newPwd = mAESOperatorUtil.encrypt(password);
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
             // If only this encryption throws, newPwd keeps the encoded old password while newPwd2
             // stays "", and both are sent.
             newPwd2 = mAESOperatorUtil.encrypt(newPassword);
            newPwd2 = newPwd2.replace('+', '*');
            newPwd2 = newPwd2.replace('/', '-');
            newPwd2 = newPwd2.replace('=', '.');
        } catch (Exception e) {
            Log.e("AES Password", e.toString());
        }
        return mSellApi.payPasswordModify("yun.pay.paypassword.modify", payaccountid, newPwd, newPwd2)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Verifies a payment password with the same encryption and encoding and the same "" fallback
     * on failure.
     */
    public Observable<NumberReponseBean> payPasswordVerify(String payaccountid, String paypwd)
    {
        String newPwd = "";
        try {
            AESOperatorUtil mAESOperatorUtil = AESOperatorUtil.getInstance();
            newPwd = mAESOperatorUtil.encrypt(paypwd);
            newPwd = newPwd.replace('+', '*');
            newPwd = newPwd.replace('/', '-');
            newPwd = newPwd.replace('=', '.');
        } catch (Exception e) {
            Log.e("AES Password", e.toString());
        }
        return mSellApi.verifyPayPassword("yun.pay.paypassword.verify", payaccountid, newPwd)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<LeaseOrderInfoBean> getLeaseOrder(String page_index,
                                                        String page_size,
                                                        String status,
                                                        String sellerid,
                                                        String orderid,
                                                        String phone) {
        // IN_LEASE and BACK_END both sort by "billingtimedesc", and WAITING_BACK sorts by
        // "endtimedesc". Any other or empty status sends "".
        String sortfield = "";
        if (!TextUtils.isEmpty(status)) {
            if (status.equals("IN_LEASE")) {
                sortfield = "billingtimedesc";
            } else if (status.equals("WAITING_BACK")) {
                sortfield = "endtimedesc";
            } else if (status.equals("BACK_END")) {
                sortfield = "billingtimedesc";
            }
        }
        return  mSellApi.getLeaseOrder("yun.trade.lease.info.find",page_index,
                page_size,status,sellerid,orderid,phone,sortfield).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Reads lease info for one trade.
     */
    public Observable<LeaseGoodsInfoBean> getLeaseOrderInfo(String tradeid) {
        return mSellApi.getLeaseGoodsInfo("yun.trade.lease.info.get",tradeid).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Reads cost details for one lease id.
     */
    public Observable<LeaseOrderCostBean> getLeaseOrderCost(String leaseId) {
        return mSellApi.getLeaseGoodsCost("yun.trade.lease.cost.get",leaseId).compose(TransformUtils.defaultSchedulers());
    }

    /**
     * Confirms that leased goods were returned for a trade.
     */
    public Observable<NumberReponseBean> confirmTrade(String tradeid) {
        return mSellApi.tradeConfirm("yun.trade.lease.backgoods.confirm",tradeid).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Lists chat sessions.
     */
    public Observable<RongyunResponse> rongcloudchatlist(){
        return mSellApi.rongcloudchatlist("yun.im.rongcloud.user.chat.list")
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Reads one group by id and parses the reply as UserResponse.
     */
    public Observable<UserResponse> getGroupInfo(String id){
        return mSellApi.getGroupInfo("yun.im.rongcloud.group.get",
                 id)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Adds a message uid to collected messages.
     */
    public Observable<RongyunResponse> rongcloudchatcollectAdd(String msg_uid){
        return mSellApi.rongcloudchatcollectAdd("yun.im.rongcloud.collect.add",
                msg_uid)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Sends a message uid under the delrealtime method.
     */
    public Observable<RongyunResponse> rongcloudchatDelrealtime(String msg_uid){
        return mSellApi.rongcloudchatDelrealtime("yun.im.rongcloud.delrealtime.add",
                 msg_uid)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * lastitemtime is passed as a long, together with page size, target user and channel type.
     */
    public Observable<RongyunResponse> rongcloudmsglist(long lastitemtime,int pagesize,String touserid,
                                                        String channeltype){
        return mSellApi.rongcloudmsglist("yun.im.rongcloud.realtime.msg.list",
                lastitemtime,pagesize,touserid,channeltype)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * 获取分销情况
     */
    public Observable<SubletListBean> getSubletList() {
        // Lists distribution levels of the current shop.
        return mSellApi.getSubletList("chenggou.distribution.level.list.get",SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Adds a distribution template for the current shop.
     */
    public Observable<PackResponse> getSubletId(String name,String flag) {
        return mSellApi.getSubletId("chenggou.distribution.template.add", name,flag,
                SellApplication.getInstance().getShopId()).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Adds a level with its proportion under the id given.
     */
    public Observable<PackResponse> addNewSublet(String proportion,String id) {
        return mSellApi.addSublet("chenggou.distribution.level.add", proportion,
                id).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Renames a distribution template and updates its flag.
     */
    public Observable<PackResponse> updateSubletName(String id,String name,String flag) {
        return mSellApi.updateSubletName("chenggou.distribution.template.update", id,name,flag).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Updates one level's proportion.
     */
    public Observable<PackResponse> updateSubletLevel(String proportion,String id) {
        return mSellApi.updateSubletLevel("chenggou.distribution.level.update", proportion,
                id).compose(TransformUtils
                .defaultSchedulers());
    }
    /**
     * Deletes one level by id.
     */
    public Observable<PackResponse> deleteSubletLevel(String subletId) {
        return mSellApi.deleteSubletLevel("chenggou.distribution.level.delete", subletId).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Deletes a whole template by id.
     */
    public Observable<PackResponse> deleteSublet(String id) {
        return mSellApi.deleteSublet("chenggou.distribution.template.delete", id).compose(TransformUtils
                .defaultSchedulers());
    }

    /**
     * Applies a distribution template to the goods value given, with the isAll flag.
     */
    public Observable<PackResponse> updateSublet(String id,String good,String isAll) {
        return mSellApi.updateSublet("yun.item.distributiontemplate.batchupdate", id, good,
                isAll).compose(TransformUtils.defaultSchedulers());
    }
    /**
     * Reads deposit payment settings for the shop in ACache "net_shop_id".
     */
    public Observable<DespositBean> getLeaseDeposit() {
        return mSellApi.getLeaseDeposit("yun.trade.lease.deposit.paymentmethod.get",
                SellApplication.getACache().getAsString("net_shop_id")).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<NumberReponseBean> setLeaseDeposit(String deposit_amount,String
            terms_type) {
        // Sets amount and terms type for the cached shop without the custom-deposit fields.
        return mSellApi.setLeaseDeposit("yun.trade.lease.deposit.paymentmethod.set", deposit_amount,
                terms_type,
                SellApplication.getACache().getAsString("net_shop_id")).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<NumberReponseBean> setLeaseDeposit2(String deposit_amount,
                                                          String terms_type,
                                                          boolean isEnableCustomNumberDeposit,
                                                          String batch_customdeposit_usable,
                                                          String default_customdeposit) {
        // true maps to 0 and false to -1. The result is sent as text, "0" or "-1", after the
        // cached shop id.
        int customdepositusable = isEnableCustomNumberDeposit ? 0 : -1;
        return mSellApi.setLeaseDeposit2("yun.trade.lease.deposit.paymentmethod.set",
                deposit_amount, terms_type,
                SellApplication.getACache().getAsString("net_shop_id"),
                customdepositusable + "", batch_customdeposit_usable,
                default_customdeposit).compose(TransformUtils.defaultSchedulers());
    }

    public Observable<FinancilaRecordList> financialRecordList(String pageindex, String pagesize) {
        // Filters financial records by the fixed status "PAID".
        return mSellApi.financialRecordList("yun.shop.financial.record.list", pageindex, pagesize, "PAID").compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<UserResponse> getTokenLogin() {
        // Asks for the last token by device id.
        return  mSellApi.getTokenLogin("yun.user.token.lasttime.get",
                DeviceInfoUtils.getDeviceId()).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<NewAuthInfoBean> getAuthInfo() {
        // Reads real-name auth info for the seller id in ACache "user_seller_id".
        return mSellApi.getAuthInfo("yun.seller.realname.auth.info.get",SellApplication.getACache().getAsString("user_seller_id")).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<H5URLBean> getUrl(String id, String moudle) {
        // Reads multiple element infos by id and module.
        return mSellApi.getUrl("chenggou.site.element.getmultipleinfos",id,moudle).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PlatformSercetBean> getPlatformSercet(String secret) {
        // Sends the secret value to read sensitive platform info.
        return mSellApi.getPlatformSercet("yun.open.information.sensitive.get",secret).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PlatformListBean> getPlatformList(String pagenum, String pageSize) {
        // Lists licensed apps with the fixed "true".
        return mSellApi.getPlatformList("yun.open.app.licensed.list",pagenum,pageSize,"true").compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PlatformBean> getChilcAppInfoList() {
        // Lists child app infos.
        return mSellApi.getChildAppInfoList("yun.site.childappinfo.list.get").compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<WareHouseBean> getWareHouseList(String page_index, String page_size,
                                               String warehousetype, String
                                                       warehousename, String contact,
                                               String fields,String telephone) {
        // Lists warehouses with the filters and fields passed through.
        return mSellApi.getWarehouseList("yun.erp.basis.warehouse.list", page_index, page_size,
                warehousetype, warehousename, contact, fields, telephone).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<AddWarehouseBean> turnToAddWarehouse(String contact, String mobile,
                                                           String email,
                                                           String qq, String wxnumber, String
                                                                   isenabled,
                                                           String storeid, String warehousename,
                                                           String warehousenumber, String warehousetype) {
        // Adds a warehouse; all ten values go through unchanged.
        return mSellApi.turnToAddWarehouse( "yun.erp.basis.warehouse.add", contact, mobile
                , email, qq, wxnumber, isenabled, storeid
                , warehousename, warehousenumber, warehousetype).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PlatformBean> turnToDeleteWarehouse(String id) {
        // Deletes a warehouse; the reply is parsed as PlatformBean.
        return  mSellApi.turnToDeleteWarehouse("yun.erp.basis.warehouse.delete", id).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PlatformBean> turnToUpdateWarehouse(String contact, String mobile,
                                                          String email, String qq, String wxnumber,
                                                          String isenabled, String storeid,
                                                          String warehousename,
                                                          String warehousenumber, String housecontacts,
                                                          String warehousetype) {
        // Same fields as turnToAddWarehouse plus housecontacts before the type.
        return mSellApi.turnToUpdateWarehouse("yun.erp.basis.warehouse.update", contact, mobile,
                email, qq, wxnumber, isenabled, storeid,
                warehousename, warehousenumber, housecontacts, warehousetype).compose
                (TransformUtils.defaultSchedulers());
    }

    public Observable<PlatformBean> getWarehouseDetail(String id, String fields) {
        // Reads one warehouse with the chosen fields.
        return mSellApi.turnToGetWarehouseDetail("yun.erp.basis.warehouse.get", id, fields)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PlatformBean> lockWarehouse(String id, String is_lock) {
        // Sets a warehouse's lock flag.
        return mSellApi.turnToWarehouseLock("yun.erp.basis.warehouse.lock", id, is_lock).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<StoreListBean> getStoreList(String page_index, String page_size,
                                                  String storeName, String storeContact,
                                                  String phone,String fields) {
        // Lists stores with name, contact and phone filters.
        return mSellApi.getStoreList("yun.erp.basis.store.list", page_index,
                page_size, storeName,
                storeContact, phone, fields).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<AddStoreBean> turnToAddStore(String storename, String storenumber,
                                                   String address,
                                                   String province,
                                                   String city,
                                                   String town,
                                                   String area,
                                                   String contacts,
                                                   String telephone,
                                                   String email, String qq,
                                                   String weixin, String
                                                           isenabled, String issyslevel,
                                                   String isopenwarehouse, String housename, String
                                                           housecode, String housecontacts,
                                                   String housetelephone, String houseemail, String
                                                           houseqq
            , String houseweixin, String houseisenabled) {

        // Sends store fields, then the house fields that go with isopenwarehouse.
        return mSellApi.turnToAddStore( "yun.erp.basis.store.add", storename, storenumber,
                address
                , province, city,
                town, area, contacts, telephone, email
                , qq, weixin, isenabled, issyslevel, isopenwarehouse
                , housename, housecode, housecontacts,
                housetelephone, houseemail, houseqq, houseweixin, houseisenabled).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<DeleteStoreBean> turnToDeleteStore(String merchantId) {
        // Deletes a store by the id given.
        return mSellApi.turnToDeleteStore("yun.erp.basis.store.delete", merchantId)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<UpdateStoreBean> turnToUpdateStore(String storeid, String storename,
                                                         String storenumber, String
                                                                 address,
                                                         String province,
                                                         String city, String town,
                                                         String area, String contacts, String telephone,
                                                         String email, String qq,
                                                         String weixin, String isenabled,
                                                         String issyslevel, String isopenwarehouse
            , String housename, String housecode, String housecontacts, String housetelephone,
                                                         String houseemail, String houseqq,
                                                         String houseweixin, String houseisenabled) {
        // The store id comes first; the other values match turnToAddStore's order.
        return mSellApi.turnToUpdateStore("yun.erp.basis.store.update", storeid, storename,
                storenumber, address, province
                , city, town, area, contacts, telephone
                , email, qq, weixin, isenabled, issyslevel, isopenwarehouse
                , housename, housecode, housecontacts, housetelephone, houseemail, houseqq,
                houseweixin, houseisenabled).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<StoreDetailBean> getStoreDetail(String id, String fields) {
        // Reads one store with the chosen fields.
        return mSellApi.turnToGetStoreDetail("yun.erp.basis.store.get", id, fields)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<WebSettingBean> getSiteConfig() {
        // Reads site configuration.
        return mSellApi.getSiteConfig("chenggou.site.config.get")
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<ItemCatDetaileBean> getItemcatDetail(String item_cat_id, String shop_id) {
        // Reads one item category for a shop id given by the caller.
        return mSellApi.getItemcatDetial("chenggou.itemcat.detail.get", item_cat_id, shop_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<ChildIdDetailBean> getChildIdDetail(String id) {
        // Reads one child account by id.
        return mSellApi.getChildIdDetial("chenggou.permission.user.get", id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<ChildListBean> getChildIdList(String pageindex, String
            pagesize) {
        // Lists child accounts by page.
        return mSellApi.getChildIdList("chenggou.permission.users.get", pageindex,
                pagesize).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<ChildListBean> getChildIdList2(String pageindex, String
            pagesize, int nametype, String edit_keyword) {
        String realname = "";
        String username = "";
        String store_names = "";
        // nametype picks the field that gets the keyword: 1 sets the real name, 2 the user name
        // and 3 the store names. Any other value leaves all three "", so no keyword is sent.
        switch (nametype) {
            case 1:
                realname = edit_keyword;
                username = "";
                store_names = "";
                break;
            case 2:
                realname = "";
                username = edit_keyword;
                store_names = "";
                break;
            case 3:
                realname = "";
                username = "";
                store_names = edit_keyword;
                break;
        }
        // "true" is sent between page size and the three name filters.
        return mSellApi.getChildIdList2("chenggou.permission.users.get", pageindex
                , pagesize, "true", realname
                , username, store_names).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PackResponse> turntoAddChildId(String userName,
                                                     String pwd,
                                                     String display_name,
                                                     String phone,
                                                     String is_female,
                                                     String qq,
                                                     String wei_xin,
                                                     String is_enabled,
                                                     String store_ids,
                                                     String job_id,
                                                     String role_name) {
        // Sends two fixed "true" values between is_enabled and store_ids.
        return mSellApi.turntoAddChildId("chenggou.permission.organization.user.add",
                userName, pwd, display_name, phone,
                is_female, qq, wei_xin, is_enabled,
                "true", "true", store_ids, job_id,
                role_name).compose(TransformUtils
                .defaultSchedulers());

    }
    public Observable<PackResponse> turntoUpdateChildId(String id,
                                                        String userName, String pwd,
                                                        String display_name,
                                                        String phone, String
                                                                is_female,
                                                        String qq, String
                                                                wei_xin,
                                                        String is_enabled,
                                                        String store_ids, String job_id, String role_name) {

        // Same layout as turntoAddChildId, with the id placed before the user name.
        return mSellApi.turntoUpdateChildId(
                "chenggou.permission.organization.user.update", id, userName, pwd,
                display_name, phone, is_female, qq, wei_xin, is_enabled,
                "true", "true",
                store_ids, job_id, role_name).compose(TransformUtils.defaultSchedulers()
        );
    }

    public Observable<GetDefaultShopidBean> turntoGetShopId() {
        // Reads the user's default shop id.
        return mSellApi.getShopId("yun.user.default.shop.get").compose(TransformUtils.defaultSchedulers
                ());
    }
    public Observable<GroupItemBean> getGroupPurchaseList(String pageIndex, String pageSize,
                                                          String status) {
        // Lists group-buy activities of the current shop.
        return mSellApi.getGroupPurchaseList("chenggou.promotionmisc.groupbuy.activity.list.get",
                pageIndex, pageSize, status, SellApplication.getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());

    }
    public Observable<PackResponse> turntoAddGroupbuy(String name, String desc, String
            visibleScope,
                                                      String extendParams,
                                                      String startTime,
                                                      String endTime) {
        // Sends the current shop id and the company id from ACache, then the times.
        return mSellApi.addGroupbuy("chenggou.promotionmisc.groupbuy.activity.add", name
                , desc, visibleScope, extendParams, SellApplication.getInstance().getShopId(),
                SellApplication.getACache().getAsString("company_id"),
                startTime, endTime).compose(TransformUtils
                .defaultSchedulers());

    }

    public Observable<PackResponse> turntoAddGoods(String activityid,
                                                   String itemscontent,
                                                   String addOrRemove) {
        // Calls the API's addGoods with the group-buy range method name. This is unrelated to this
        // class's addGoods.
        return mSellApi.addGoods("chenggou.promotionmisc.groupbuy.range.add"
                , activityid, itemscontent, addOrRemove).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<GroupDetailBean> turntoGetGroupDetail(String id) {
        // Sends two fixed "1" values after the id.
        return mSellApi.getGroupDetail("chenggou.promotionmisc.groupbuy.activity.get"
                , id, "1", "1").compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> turntoDeleteGroup(String id) {
        // Deletes a group-buy activity.
        return mSellApi.deleteGroup("chenggou.promotionmisc.groupbuy.activity.delete"
                , id).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PackResponse> turntoEndGroup(String id) {
        // Ends a group-buy activity.
        return mSellApi.endGroup("yun.promotionmisc.groupbuy.activity.end"
                , id).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<GroupDetailBean> turntoUpdateGroupBuy(String id,
                                                     String name,
                                                     String desc,
                                                     String visibleScope,
                                                     String extendParams,
                                                     String startTime,
                                                     String endTime) {
        // Sends the same shop and company values as turntoAddGroupbuy, with the id first.
        return mSellApi.updateGroupBuy("chenggou.promotionmisc.groupbuy.activity.update", id, name
                , desc, visibleScope, extendParams, SellApplication.getInstance().getShopId(),
                SellApplication.getACache().getAsString("company_id"),
                startTime, endTime).compose(TransformUtils
                .defaultSchedulers());

    }

    public Observable<RewardBean> rewardAdd(String name, String joinScope, String
            joinScopeIds, String seckillStartTime,
                                            String seckillEndTime,
                                            String desc,
                                            String extendParams) {
        // Adds a reward activity, appending shop and company ids.
        return mSellApi.rewardAdd("chenggou.promotionmisc.mjs.activity.add", name,
                joinScope, joinScopeIds, seckillStartTime, seckillEndTime, desc, extendParams,
                SellApplication.getInstance().getShopId(), SellApplication.getACache().getAsString("company_id"))
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<RewardBean> updateReward(String id, String name,
                                               String joinScope,
                                               String joinScopeIds,
                                               String seckillStartTime,
                                               String seckillEndTime,
                                               String desc,
                                               String extendParams) {
        // Same layout as rewardAdd, with the id first.
        return mSellApi.updateReward("chenggou.promotionmisc.mjs.activity.update", id, name,
                joinScope, joinScopeIds, seckillStartTime
                , seckillEndTime, desc, extendParams, SellApplication.getInstance().getShopId(),
                SellApplication.getACache().getAsString("company_id"))
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<GetRewardListBean> getRewardList(String pageIndex,
                                                       String status
    ) {
        // Fixed page size "10" and an empty string before status.
        return mSellApi.getRewardList("chenggou.promotionmisc.mjs.activity.list.get",
                pageIndex, "10", "", status, SellApplication.getInstance().getShopId(),
                SellApplication.getACache().getAsString("company_id"))
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<RewardDetailBean> getRewardDetail(String activity_id) {
        // Reads one reward activity.
        return mSellApi.getRewardDetail("chenggou.promotionmisc.mjs.activity.get", activity_id)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<PackResponse> deleteReward(String id) {
        // Deletes one reward activity.
        return mSellApi.deleteReward("chenggou.promotionmisc.mjs.activity.delete", id)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<PackResponse> endReward(String id) {
        // Ends one reward activity.
        return mSellApi.endReward("yun.promotionmisc.mjs.activity.end", id)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<PackResponse> getClassfication() {
        // Sends seven empty filters.
        return mSellApi.getClassfication("chenggou.archive.categories.get","","","","","","","")
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> addArticle(String title,String detail,
                                               String tags,
                                               String sort,
                                               String comment_status,
                                               String password,
                                               String post_meta,
                                               String status,
                                               String goods_id,
                                               String visits,
                                               String post_time,String custom_type,String thumb,String summary) {
        // Appends the current shop id after the caller's fourteen values.
        return mSellApi.addArticle("chenggou.archive.add",
                title,detail,tags,sort,comment_status,password,post_meta,status,goods_id,visits,post_time,
                custom_type,thumb,summary,
                SellApplication.getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> updateArticle(String id,String title,String detail,
                                               String tags,
                                               String sort,
                                               String comment_status,
                                               String password,
                                               String post_meta,
                                               String status,
                                               String goods_id,
                                               String visits,
                                               String post_time,String custom_type,String thumb,String summary) {
        // Same layout as addArticle, with the id first.
        return mSellApi.updateArticle("chenggou.archive.update",id,
                title,detail,tags,sort,comment_status,password,post_meta,status,goods_id,visits,post_time,
                custom_type,thumb,summary,SellApplication.getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<AritcleDetailBean> getArticleDetail(String id,
                                                               String fields) {
        // Reads one article with the chosen fields.
        return mSellApi.getAritcleDetail("chenggou.archive.get", id, fields)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<ArticleListBean> getArticlelist( String
                                                               page_index,
                                                       String page_size) {
        // Lists articles of the current shop.
        return mSellApi.getAritcles("chenggou.archives.get",page_index,page_size,SellApplication.getInstance().getShopId())
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> delArticle(String id) {
        // Deletes one article by id.
        return mSellApi.delAritcle("chenggou.archive.delete",id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<FriendsShipResponse> searchUsers(int pageindex, int pagesize, String content)
    {
        // Page values are sent as ints.
        return mSellApi.searchUsers("renrolix.users.multiple.search", pageindex, pagesize, content)
                .compose(TransformUtils.defaultSchedulers());
    }
    /**
     * pagenum becomes text by concatenation, so 3 is sent as "3".
     */
    public Observable<MyFriendListResponse> getMyFriends(String user_id, int pagenum)
    {
        // This requests page pagenum of 200 friends, ordered by "first_letter".
        return mSellApi.getMyFriends("yun.user.friend.list.get", pagenum + "", "200", "first_letter", user_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<MyFriendListResponse> getSoSrchFriendList(String user_id,String keywords,int pageindex, int pagesize)
    {
        // User id comes before keywords.
        return mSellApi.getSoSrchFriendList("yun.user.friend.list.get", user_id, keywords,pageindex,pagesize)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<GroupListBean> getSoSrchGroupList(int pageindex,int pagesize,String keywords)
    {
        // Searches groups by keyword.
        return mSellApi.getSoSrchGroupList("yun.im.rongcloud.group.search.list", pageindex, pagesize,keywords)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<GetInvatationStatusBean> getFriendStatus(String other_userids)
    {
        // Reads invite status for the given user ids.
        return mSellApi.getFriendStatus("yun.user.invite.status.get", other_userids)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<NumberReponseBean> sendInvatation(String target_user_id)
    {
        // Sends a friend invitation.
        return mSellApi.sendInvatation("renrolix.user.friend.invitation.send", target_user_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<GetStaticInfoBean> getStaticinfo(String user_id)
    {
        // Reads customer statistics for a user.
        return mSellApi.getStaticInfo("yun.multiple.shop.customer.data.statistics.get", user_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<NumberReponseBean> removeRelationships(String target_user_id)
    {
        // Removes a friend relationship.
        return mSellApi.removeRelationships("yun.user.friend.relationships.remove", target_user_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<FriendsShipResponse>  getInvataList(int pageindex,String request_type)
    {
        // Fixed page size 10.
        return mSellApi.getInvataList("yun.user.friend.invatehistory.list.get", pageindex, 10, request_type)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<UserResponse>   bulidFriendShip(String
                                                              target_user_ids,int
                                                              role_type,int source,
                                                              String invite_reason)
    {
        // Passes role and source as ints with the invite reason.
        return mSellApi.buildFriendShip("yun.user.friend.relationships.build", target_user_ids, role_type,
                source, invite_reason)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<SystemMessageBean> getMessageList(int page,int page_size,
                                                        String user_id,String
                                                                type,
                                                        String custom_type)
    {
        // Page values are sent as ints.
        return mSellApi.getMessageList("yun.site.station.message.find", page, page_size, user_id
                , type, custom_type).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<UnreadCountBean>  getUnreadNum(String type,
                                                     String custom_type,
                                                     String is_custom_type_group)
    {
        // Reads unread summaries with the grouping flag.
        return mSellApi.getUnreadNum("yun.site.station.unreadmessagesummary.list", type, custom_type, is_custom_type_group)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<NumberReponseBean> setUnReadToRead(String type,
                                                         String custom_type)
    {
        // Marks all unread messages of a type as read.
        return mSellApi.setUnReadToRead("yun.site.station.allunread.to.readed", type, custom_type)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<SoSrchListResponse> getSoSrchList(String user_id,String keywords)
    {
        // Global search by user and keywords.
        return mSellApi.getSoSrchList("renrolix.site.all.search.list.get", user_id, keywords)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<UserResponse> getSearchList(int pageindex,String touseridstext, String
            channeltype, String keywords)
    {
        // Fixed page size 20 and sort key "time".
        return mSellApi.getSearchList("yun.im.rongcloud.content.search.list", pageindex, 20,
                touseridstext, channeltype, "time", keywords)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<GlobalContentBean> getSoSrchChatList(int pagenum, String keywords,String type)
    {
        // Searches chat content globally.
        return mSellApi.getSoSrchChatList("yun.im.rongcloud.content.global.search.list", pagenum,
                keywords,type)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<RongyunResponse> chatlogList(String uid)
    {
        // Fixed count 20.
        return mSellApi.chatlogList("yun.im.rongcloud.search.info.list", uid,20)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<RongyunResponse> chatlogList2(long lastitemtime, String uid,
                                                    String
                                                            channeltype,String
                                                            search)
    {
        // Pages from lastitemtime with a fixed count of 20.
        return mSellApi.chatlogList2("yun.im.rongcloud.search.list",lastitemtime,20,
                uid,channeltype,search).compose(TransformUtils.defaultSchedulers());
    }
    public Observable<TradePickupRecordBean> tradePickupRecord(String tradeid)
    {
        // Reads the pickup record for a trade.
        return mSellApi.tradePickupRecord("yun.trade.pickup.record.get",tradeid)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<ChildShopBean> getChildIdShop(String user_id, String page_size)
    {
        // Sends "1" after the page size.
        return mSellApi.getChildIdShop("yun.shop.offline.store.find", user_id, page_size, "1")
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<CustomerBean>getCustomerList(int page_index)
    {
        // The API takes page size "10" before the page index, and the index is turned into text.
        return mSellApi.getCustomerList("yun.permission.seller.customservice.get","10",""+page_index).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<ReceptionSettingBean>getShopCustomer(int page_index)
    {
        // Same pattern as getCustomerList.
        return mSellApi.getShopCustomer("yun.permission.customerservice.inservice.shop.list","10",""+page_index).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<CustomerGroupBean>getCustomerTeamList(int page_index)
    {
        // Page size "100".
        return mSellApi.getCustomerTeamList("yun.permission.customerservice.group.list.get","100",""+page_index).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<CustomerUserBean>getCandidatesList(int page_index)
    {
        // Page size "100".
        return mSellApi.getCandidatesList("yun.permission.customerservice.candidates.list.get","100",""+page_index).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PackResponse> addCustomerGroup(String name,String description)
    {
        // Adds a customer-service group.
        return mSellApi.addCustomerGroup("yun.permission.customerservice.group.add",name,description).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PackResponse> updateCustomerGroup(String name,String description,String id)
    {
        // The id is sent last.
        return mSellApi.updateCustomerGroup("yun.permission.customerservice.group.update",name,description,id).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<PackResponse> deleteCustomerGroup(String id)
    {
        // Deletes a group.
        return mSellApi.deleteCustomerGroup("yun.permission.customerservice.group.delete",id).compose(TransformUtils
                .defaultSchedulers());
    }

    public Observable<CustomerGroupInfoBean> getCustomerInfo(String id)
    {
        // Reads one group.
        return mSellApi.getCustomerGroupInfo("yun.permission.customerservice.group.get",id).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PackResponse> saveRelation(String group_id,String user_id,String  user_id_unique)
    {
        // Saves the link between a group and a user.
        return mSellApi.saveRelation("yun.permission.customerservice.group.relation.save",group_id,user_id,user_id_unique).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<PackResponse> changeState(String customer_user_id,int state,String shop_id)
    {
        // state is sent as text, so 1 becomes "1".
        return mSellApi.changeState("yun.permission.customerservice.shunting.update",customer_user_id,""+state,shop_id).compose(TransformUtils
                .defaultSchedulers());
    }
    public Observable<TradesInfoBean> getLeaseOrder(String pageindex, String shopid, String nick) {
        // Three-argument overload of getLeaseOrder. Page size "10" is sent before pageindex, and
        // the reply is parsed as TradesInfoBean.
        return mSellApi.getLeaseOrder("renrolix.trades.lease.sold.list.get", "10", pageindex, shopid, nick)
                .compose(TransformUtils.defaultSchedulers());
    }

    public Observable<UserRoleBean> getUserRole() {
        // Sends three fixed values.
        return mSellApi.getUserRole("chenggou.permission.roles.get","0","0","2").compose
                (TransformUtils.defaultSchedulers());
    }

    public Observable<UserRolePermissionBean> getUserRolePermission(String role_id) {
        // Reads the functions of one role.
        return mSellApi.getUserRolePermission("chenggou.permission.role.functions.get",role_id)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<PackResponse> startLease(String tradeid) {
        // Confirms a trade to start a lease.
        return mSellApi.startLease("chenggou.trade.confirm",tradeid)
                .compose(TransformUtils.defaultSchedulers());
    }
    public Observable<SayModuleBean> getVideo(String vid) {
        // Requests video info with the fixed "LD" and "mp4".
        return mSellApi.getVideo("yun.aliyun.vod.videoinfo.get",vid,"LD","mp4")
                .compose(TransformUtils.defaultSchedulers());
    }
}
