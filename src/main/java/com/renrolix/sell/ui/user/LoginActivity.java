/*
 * Runs a phone-number login screen with two modes chosen by type: SMS-code login and password
 * login. Before a login request, the platform name in tvPlatformName decides which key pair the
 * shared HttpConstans.APP_KEY and APP_SERCET hold. A fixed built-in name uses the *_DUOSHU
 * constants, and any other name is resolved through getPlatformSercet, whose response secret is
 * decrypted and cached. onClick drives the screen, and login_btn goes through loginType to
 * turntoPwdLogin or turntoVetifycodeLogin. A successful login stores the user id and tokens in the
 * application cache, records the platform history through RememberInfo and opens MainActivity2.
 * The steps share state through fields: phone, type, isLogin, isSelectPlat, the parsed platform
 * list and platInfo, which arrives through an event subscriber.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PlatformListBean;
import com.renrolix.sell.model.bean.PlatformSercetBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.AESOperatorUtil;
import com.renrolix.sell.utils.CheckEditTextInput;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.NetworkUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * The view fields below are filled when the binder class binds this activity and are set back to
 * null by its unbinder.
 */
public class LoginActivity extends SellBaseActivity {


    @BindView(R.id.login_num)
    EditText loginNum;
    @BindView(R.id.login_delete)
    ImageView loginDelete;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_eye)
    ImageView loginEye;
    @BindView(R.id.verify_code)
    Button verifyCode;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.tv_verifycode_login)
    TextView tvVerifycodeLogin;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_find_pwd)
    TextView tvFindPwd;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.rl_content_background)
    LinearLayout rlContentBackground;
    @BindView(R.id.iv_verify)
    ImageView ivVerify;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.rl_eye)
    RelativeLayout rlEye;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.ll_more_platform)
    LinearLayout llMorePlatform;
    /**
     * An EditText, so the user can type a platform name; login_btn rejects an empty one once
     * platform selection is on.
     */
    @BindView(R.id.tv_platform_name)
    EditText tvPlatformName;


    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint.
     */
    private long exitTime = 0;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts false, so the first eye tap sets it to true and masks the text; the next tap sets it
     * to false and shows the text plainly.
     */
    private boolean isCheck = false;
    /**
     * Re-read from loginNum at the start of every onClick. The login methods and getVerifyCode use
     * this copy rather than reading the field again.
     */
    private String phone;
    /**
     * loginType treats any value other than 2 as code login.
     */
    private int type = 1;//1验证码登录，2密码登录
    /**
     * Set only by login_btn just before the asynchronous key lookup; the lookup callback reads it
     * and resets it.
     */
    private boolean isLogin = false;//是否点登录请求登录

    /**
     * Becomes true only when tv_protocol is tapped, and nothing in this class sets it back to
     * false. Until then, login_btn skips every platform check.
     */
    private boolean isSelectPlat = false;//是否选择第三方平台

    /**
     * Each keeps its previous value when a lookup response leaves the matching field empty or the
     * secret fails to decrypt. The held value is then written to HttpConstans and the cache.
     */
    private String appkey;
    private String appSercet;

    /**
     * Platform history parsed from the "platforminfo" cache entry; it is replaced each time that
     * entry is parsed.
     */
    private List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> list = new ArrayList<>();
    /**
     * 创建获取的平台数据结构集合
     */
    public List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> mPlatList = new ArrayList<>();
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_login);

        // "platforminfo" holds the JSON history written by RememberInfo, with the newest entry
        // last. The literal text "null" is treated as no history.
        String platforminfo = SellApplication.getACache().getAsString("platforminfo");
        if (!TextUtils.isEmpty(platforminfo) && !platforminfo.equals("null")) {
            Gson mGson = new Gson();
            list = mGson.fromJson(platforminfo, new TypeToken<List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean>>() {
            }.getType());
            // Reversed so the newest entry comes first. Example: stored [B, A] becomes [A, B], and
            // A is shown.
            Collections.reverse(list);
            tvPlatformName.setText(list.get(0).getApp_name());
            // The fixed built-in name needs no lookup, so the platform row is hidden. Any other
            // name has its key pair fetched at startup.
            if (!tvPlatformName.getText().toString().equals("多鼠在找你")) {
                llMorePlatform.setVisibility(View.VISIBLE);
                getPlatformSercet(tvPlatformName.getText().toString());
            } else {
                llMorePlatform.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        // Prefills the phone number saved by the last successful login, with the cursor at the end
        // of the text.
        String phone_num = SellApplication.getACache().getAsString("phone_num");
        if (!TextUtils.isEmpty(phone_num)) {
            loginNum.setText(phone_num);
            loginNum.setSelection(phone_num.length());//光标放在文本最后
        }
    }

    /**
     * 没有账号登录—获取user_token
     */
    private void setTokenLogin() {
        subscribe(StringHttp.getInstance().getTokenLogin(), new HttpSubscriber<UserResponse>(LoginActivity.this) {


            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_access_token_response!=null) {
                    if (EmptyUtils.isNotEmpty(userResponse.get_access_token_response.user_token)){

                        SellApplication.getACache().put("user_token",userResponse.get_access_token_response.user_token);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code onClick passes when it opens SelectPlatformActivity. A result
        // code of 100 carries the chosen name in the "name" extra.
        switch (requestCode) {
            case 666:
                if (resultCode == 100) {
                    if (data != null) {
                        String name = data.getStringExtra("name");
                        tvPlatformName.setText(name);
                        // The fixed name sets and caches the built-in pair directly; any other
                        // name goes through the lookup, which overwrites both values when it
                        // succeeds.
                        if (!name.equals("多鼠在找你")) {
                            getPlatformSercet(name);
                        } else {
                            HttpConstans.APP_KEY=HttpConstans.APP_KEY_DUOSHU;
                            HttpConstans.APP_SERCET=HttpConstans.APP_SERCET_DUOSHU;
                            SellApplication.getACache().put("APPKEY", HttpConstans.APP_KEY_DUOSHU);
                            SellApplication.getACache().put("APPSERCET", HttpConstans.APP_SERCET_DUOSHU);
                        }
                    }
                }
                break;
        }
    }


    private void getPlatformSercet(String platformName) {
        LogUtils.e("ssssss",platformName);
        // Both shared constants are reset to the built-in pair before the request is made, so the
        // pair from a previously selected platform is not in effect while the lookup runs.
        HttpConstans.APP_KEY=HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET=HttpConstans.APP_SERCET_DUOSHU;
        StringHttp.getInstance().getPlatformSercet(platformName).subscribe(new HttpSubscriber<PlatformSercetBean>() {
            @Override
            public void onNext(PlatformSercetBean platformSercetBean) {

                // On an error response only sub_msg is shown, and a pending login is dropped so
                // it does not run later.
                if (platformSercetBean != null && platformSercetBean.error_response!=null){

                    ToastUtils.showToast( platformSercetBean.error_response.sub_msg);
                    isLogin = false;

                }else{
                    // The key is copied only when the response key is non-empty. The secret
                    // arrives encrypted and is stored only after decrypt2 succeeds; if decryption
                    // throws, the exception is printed and appSercet keeps its old value.
                    if (platformSercetBean != null && platformSercetBean.getGet_app_sensitive_information_response() != null) {
                        if (!TextUtils.isEmpty(platformSercetBean.getGet_app_sensitive_information_response().getApp_key())) {
                            appkey = platformSercetBean.getGet_app_sensitive_information_response().getApp_key();
                        }
                        if (!TextUtils.isEmpty(platformSercetBean.getGet_app_sensitive_information_response().getApp_secret())) {
                            try {
                                appSercet = AESOperatorUtil.getInstance().decrypt2(platformSercetBean.getGet_app_sensitive_information_response().getApp_secret().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                        // The pair is also persisted under APPKEY and APPSERCET, the same keys the
                        // fixed-name branches write.
                        HttpConstans.APP_KEY=appkey;
                        HttpConstans.APP_SERCET=appSercet;
                        SellApplication.getACache().put("APPKEY", appkey);
                        SellApplication.getACache().put("APPSERCET", appSercet);
                    }

                    // A login waiting on this lookup runs only after the new pair is in place.
                    // isLogin is reset either way, so a lookup started from initUI,
                    // onActivityResult or tv_protocol does not start a login.
                    if (isLogin) {
                        loginType();
                    }
                    isLogin = false;
                }

            }
        });
    }

    @OnClick({R.id.login_delete, R.id.login_eye, R.id.verify_code, R.id.login_btn, R.id.tv_verifycode_login, R.id.tv_pwd_login,
            R.id.tv_register, R.id.tv_find_pwd, R.id.tv_protocol, R.id.ll_verify, R.id.ll_pwd, R.id.iv_select, R.id.rl_select,R.id.ll_more_platform})
    public void onClick(View view) {
        // Read on every click, including non-login clicks, so a later asynchronous login uses the
        // number as it was at the last tap.
        phone = loginNum.getText().toString();
        switch (view.getId()) {
            // Both views open the platform picker; the chosen name comes back through
            // onActivityResult with request code 666.
            case R.id.rl_select://切换平台
            case R.id.iv_select://切换平台
                JumperUtils.JumpToForResult(this, SelectPlatformActivity.class, 666);

                break;
            case R.id.verify_code:
                getVerifyCode();

                break;
            case R.id.login_delete:
                loginNum.setText("");

                break;
            case R.id.login_btn:
                // Example: with platform selection on and a typed name X that is not the fixed
                // name, isLogin is set and X is looked up, and the lookup callback then calls
                // loginType. The fixed name sets the built-in pair and logs in at once.
                if (isSelectPlat) {
                    if (TextUtils.isEmpty(tvPlatformName.getText().toString())) {
                        ToastUtils.showToast(  "请输入平台名称");
                    } else {
                        if (tvPlatformName.getText().toString().equals("多鼠在找你")) {
                            HttpConstans.APP_KEY=HttpConstans.APP_KEY_DUOSHU;
                            HttpConstans.APP_SERCET=HttpConstans.APP_SERCET_DUOSHU;
                            loginType();
                        } else {
                            // Read by the getPlatformSercet callback, which clears it after a
                            // successful or error response.
                            isLogin = true;
                            getPlatformSercet(tvPlatformName.getText().toString());
                        }
                    }
                } else {

                    // Without platform selection, the login uses whatever pair HttpConstans holds
                    // at this moment.
                    loginType();

                }


                break;

            case R.id.ll_verify:
            case R.id.tv_verifycode_login:
                // Code mode shows the send-code button, hides the eye toggle and limits loginPwd
                // to digits.
                verifyCode.setVisibility(View.VISIBLE);
                rlEye.setVisibility(View.GONE);
                type = 1;
                tvVerifycodeLogin.setTextColor(getResources().getColor(R.color.beijing));
                tvPwdLogin.setTextColor(getResources().getColor(R.color.my_blue));
                ivVerify.setVisibility(View.VISIBLE);
                ivPwd.setVisibility(View.INVISIBLE);
                loginPwd.setHint("请输入验证码");
                loginPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;

            case R.id.ll_pwd:
            case R.id.tv_pwd_login:
                // Password mode hides the send-code button, shows the eye toggle and switches
                // loginPwd to a masked password input.
                type = 2;
                verifyCode.setVisibility(View.GONE);
                rlEye.setVisibility(View.VISIBLE);
                tvPwdLogin.setTextColor(getResources().getColor(R.color.beijing));
                tvVerifycodeLogin.setTextColor(getResources().getColor(R.color.my_blue));
                ivVerify.setVisibility(View.INVISIBLE);
                ivPwd.setVisibility(View.VISIBLE);

                loginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                loginPwd.setHint("请输入密码");

                break;
            case R.id.login_eye:

                if (isCheck) {
                    isCheck = false;
                    loginEye.setImageResource(R.drawable.login_display);
                    loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    isCheck = true;
                    loginEye.setImageResource(R.drawable.login_not_display);
                    loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Forces a redraw with the new transformation; the cursor is then moved back to
                // the end, which the text change would otherwise disturb.
                loginPwd.postInvalidate();
                Editable spanText = loginPwd.getText();
                if (spanText instanceof Spannable) {//为了改变后光标保存位置
                    Spannable text = (Spannable) spanText;
                    Selection.setSelection(text, spanText.length());
                }

                break;
            case R.id.tv_register:
                //跳转到注册页面
                JumperUtils.JumpTo(LoginActivity.this, RegisterActivity.class);
                break;
            case R.id.tv_find_pwd:
                //跳转到找回密码的页面
                JumperUtils.JumpTo(LoginActivity.this, FindPwdActivity.class);

                break;
            case R.id.tv_protocol:
                // Turns on platform selection: it shows the platform row, fills in the newest
                // saved platform or the fixed name, prepares that platform's key pair and sets
                // isSelectPlat for login_btn.
                llMorePlatform.setVisibility(View.VISIBLE);

                String platforminfo = SellApplication.getACache().getAsString("platforminfo");
                if (!TextUtils.isEmpty(platforminfo) && !platforminfo.equals("null")) {
                    Gson mGson = new Gson();
                    list = mGson.fromJson(platforminfo, new TypeToken<List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean>>() {
                    }.getType());

                    Collections.reverse(list);

                    tvPlatformName.setText(list.get(0).getApp_name());
                } else {
                    tvPlatformName.setText("多鼠在找你");

                }


                // Same split as in onActivityResult: a non-fixed name goes through the lookup, and
                // the fixed name sets and caches the built-in pair.
                if (!tvPlatformName.getText().toString().equals("多鼠在找你")) {
                    getPlatformSercet(tvPlatformName.getText().toString());
                }else{
                    HttpConstans.APP_KEY=HttpConstans.APP_KEY_DUOSHU;
                    HttpConstans.APP_SERCET=HttpConstans.APP_SERCET_DUOSHU;
                    SellApplication.getACache().put("APPKEY", HttpConstans.APP_KEY_DUOSHU);
                    SellApplication.getACache().put("APPSERCET", HttpConstans.APP_SERCET_DUOSHU);
                }
                isSelectPlat = true;

                break;

        }
    }

    /**
     * Dispatches on type: 2 selects password login, and every other value, including the default
     * 1, selects code login.
     */
    private void loginType() {
        if (type == 2) {
            turntoPwdLogin();
        } else {
            turntoVetifycodeLogin();
        }
    }

    public void turntoPwdLogin() {
        String password = loginPwd.getText().toString();
        // The platform name is cached before any check, so it is saved even when validation stops
        // the login.
        SellApplication.getACache().put("platforme_name", tvPlatformName.getText().toString());

        // The checks run in order: network, empty phone, phone format, then password. The first
        // failure shows one toast and returns.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastOnlyOnce(this, "请检查当前网络");
            return;
        }


        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastOnlyOnce(this, "手机号不能为空,请填入");
            return;
        }


        if (CheckTextUtil.CheckPhoneNumber(phone) == false) {
            ToastUtils.showToastOnlyOnce(this, "手机格式不对,请重新输入");
            return;
        }

        if (TextUtils.isEmpty(password) || !CheckEditTextInput.checkStr(password)) {

            ToastUtils.showToastOnlyOnce(this, "密码错误，请重新填入");
            return;
        }


        subscribe(StringHttp.getInstance().userLogin(phone, password), new HttpSubscriber<UserResponse>(LoginActivity.this,true) {
            int s = 0;

            @Override
            public void onNext(UserResponse userResponse) {

                if (userResponse != null) {
                    // The sub_code "isv.user-not-exist" gets the register prompt. Any other coded
                    // error shows sub_msg, or a fixed message when sub_msg is empty.
                    if (userResponse.error_response != null && userResponse.error_response.sub_code != null){
                        if (userResponse.error_response.sub_code.equals("isv.user-not-exist")){
                            ToastUtils.showToast(  "该账号不存在，请先注册");

                        }else{

                            ToastUtils.showToast(  TextUtils.isEmpty(userResponse.error_response.sub_msg)?"账号或密码错误":userResponse.error_response.sub_msg);
                        }
                    }else{

                        if (userResponse.login_response != null) {
                            // user_id is parsed as an integer, and only a value above 0 counts as
                            // a successful login.
                            s = Integer.parseInt(userResponse.login_response.user_id);
                            if (s > 0) {
                                SellApplication.getACache().put("phone_num", phone);
                                // The application's shop id and token are cleared before the new
                                // session's token and user id are written to the cache.
                                SellApplication.getInstance().setShopId(null);
                                SellApplication.getInstance().setToken(null);
                                SellApplication.getACache().put("loginFlag", "true");


                                ToastUtils.showToast( LoginActivity.this, "登录成功");

                                SellApplication.getACache().put("imtoken", "");
                                SellApplication.getACache().put("user_token", userResponse.login_response.token);
                                SellApplication.getACache().put("user_id", userResponse.login_response.user_id);
                                SellApplication.getACache().put("user_old_token", userResponse.login_response.token);

                                SellApplication.getACache().put("is_first_update20", "true");
                                // Called while this activity is still showing, because
                                // RememberInfo reads tvPlatformName and platInfo.
                                RememberInfo();
                                SignoutUtils.getInstance().exit();
                                JumperUtils.JumpTo(LoginActivity.this, MainActivity2.class);
                                if (s > 0) {
                                    LoginActivity.this.finish();
                                }
                            } else {
                                ToastUtils.showToastOnly(  "登录失败");
                            }
                        } else {
                            ToastUtils.showToastOnlyOnce(LoginActivity.this, "账号或密码输入有误，请重新输入");
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base HttpSubscriber error handling, so both take effect on a
                // failed request.
                ToastUtils.showToast("登录失败");
            }
        });
    }

    /**
     * Saves the platform history to "platforminfo" after a successful login, keeping the most
     * recent entry last. Example: stored [A, B], log in with A. Removing A leaves [B]; appending
     * A gives [B, A]. The next initUI reverses that to [A, B] and shows A.
     */
    private void RememberInfo() {
        // "platformname" is written even when the field is empty; the history below is updated
        // only for a non-empty name.
        SellApplication.getACache().put("platformname",tvPlatformName.getText().toString());
        if (!TextUtils.isEmpty(tvPlatformName.getText().toString())) {

            String platforminfo = SellApplication.getACache().getAsString("platforminfo");
            if (!TextUtils.isEmpty(platforminfo) && !platforminfo.equals("null")) {
                Gson mGson = new Gson();
                list = mGson.fromJson(platforminfo, new TypeToken<List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean>>() {
                }.getType());
                // The history is merged only when a PLATFORMINFO event has supplied platInfo;
                // otherwise the parsed list is saved back unchanged.
                if (platInfo != null) {
                    int index = 0;

                    for (int i = 0; i < list.size(); i++) {
                        // The match is made against the name shown in tvPlatformName, not against
                        // platInfo's name. The matching entry is removed and platInfo is appended.
                        if (list.get(i).getApp_name().equals(tvPlatformName.getText().toString())) {
                            haveDuoshu = true;
                            index = i;
                            break;
                        }
                    }

                    if (haveDuoshu) {
                        list.remove(index);
                    }


                    if (platInfo != null) {
                        list.add(platInfo);
                    }

                }

            } else {
                // With no saved history, the new one-entry list holds platInfo. It holds an entry
                // built for the fixed name when that name is shown or when no platInfo has
                // arrived.
                if (tvPlatformName.getText().toString().equals("多鼠在找你")) {
                    list.add(new PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean("", "多鼠在找你", "1", "", ""));
                } else {
                    if (platInfo != null) {
                        list.add(platInfo);
                    } else {
                        list.add(new PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean("", "多鼠在找你", "1", "", ""));
                    }

                }

            }
            // The history is written only when it has at least one entry, so an empty list never
            // replaces the cached one.
            if (list != null && list.size() > 0) {
                SellApplication.getACache().put("platforminfo", new Gson().toJson( list));
            }

        }
    }
    /**
     * A field rather than a local, so its value carries over between RememberInfo calls.
     */
    private boolean haveDuoshu = false;

    private void turntoVetifycodeLogin() {
        // In code mode loginPwd holds the SMS code, so the code is read from the same field the
        // password uses.
        String vertificationCode = loginPwd.getText().toString();
        SellApplication.getACache().put("platforme_name", tvPlatformName.getText().toString());

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastOnlyOnce(this, "请检查当前网络");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToastOnlyOnce(this, "手机号不能为空,请填入");
            return;
        }
        // The same checks run in the same order as password login, except that the code is only
        // checked for being non-empty.
        if (CheckTextUtil.CheckPhoneNumber(phone) == false) {
            ToastUtils.showToastOnlyOnce(this, "手机格式不对,请重新输入");
            return;
        }

        if (TextUtils.isEmpty(vertificationCode)) {
            ToastUtils.showToastOnlyOnce(this, "验证码不能为空，请填入");
            return;
        }


        subscribe(StringHttp.getInstance().userPwdLogin(phone, vertificationCode), new HttpSubscriber<UserResponse>(LoginActivity.this,true) {
            int i = 0;

            @Override
            public void onNext(UserResponse userResponse) {
                // Success needs a login_response with a non-null user_id and token; error_response
                // is not inspected. Any other response shows the same retry toast.
                if (userResponse != null && userResponse.login_response != null
                        && userResponse.login_response.user_id != null && userResponse.login_response.token != null) {
                    i = Integer.parseInt(userResponse.login_response.user_id);
                    if (i > 0) {
                        SellApplication.getACache().put("phone_num", phone);
                        SellApplication.getInstance().setShopId(null);
                        SellApplication.getInstance().setToken(null);
                        SellApplication.getACache().put("loginFlag", "true");
                        SellApplication.getACache().put("user_token", userResponse.login_response.token);
                        SellApplication.getACache().put("user_old_token", userResponse.login_response.token);
                        SellApplication.getACache().put("is_first_update20", "true");
                        SellApplication.getACache().put("user_id", userResponse.login_response.user_id);
                        // Code login also caches the key pair that is current in HttpConstans at
                        // this moment alongside the session.
                        SellApplication.getACache().put("APPKEY", HttpConstans.APP_KEY);
                        SellApplication.getACache().put("APPSERCET", HttpConstans.APP_SERCET);
                        RememberInfo();
                        SignoutUtils.getInstance().exit();

                        JumperUtils.JumpTo(LoginActivity.this, MainActivity2.class);
                    } else {
                        ToastUtils.showToastOnlyOnce(LoginActivity.this, "登录失败，请重新登录");
                    }

                } else {
                    ToastUtils.showToastOnlyOnce(LoginActivity.this, "登录失败，请重新登录");

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(LoginActivity.this, "登录失败，请重新登录");

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    private void getVerifyCode() {

        subscribe(StringHttp.getInstance().getVerifyCodeOfMobileLogin(phone, "3"), new HttpSubscriber<UserResponse>(LoginActivity.this,true) {

            @Override
            public void onNext(UserResponse userResponse) {
                // Only these two exact result strings are handled as failures; every other result
                // string takes the success branch and starts the countdown.
                if (userResponse.string_result_response.string_result.equals("error:发送短信失败") || userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                    LogUtils.e("1", userResponse.string_result_response.string_result);
                    String string_result = userResponse.string_result_response.string_result;
                    switch (string_result) {
                        case "error:发送短信失败":
                            ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                            break;
                        case "error:发送数量超限":
                            ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                            break;
                    }

                } else {
                    ToastUtils.showToast( getApplicationContext(), "短信发送成功，请注意查收");
                    LogUtils.e("1", userResponse.string_result_response.string_result);

                    // The button is disabled for 60000 ms with 1000 ms ticks. Example: a tick at
                    // 59400 ms remaining gives 59400 / 1000 = 59 by integer division, so the label
                    // shows 59.
                    verifyCode.setEnabled(false);
                    verifyCode.setBackgroundResource(R.drawable.login_obtain_gray);
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            int seconds = (int) (millisUntilFinished / 1000);

                            // A tick or finish can arrive after the unbinder has nulled
                            // verifyCode, so both callbacks check for null before touching it.
                            if (verifyCode != null) {
                                verifyCode.setText(seconds + "s后重新获取");

                            }
                        }


                        @Override
                        public void onFinish() {
                            if (verifyCode != null) {
                                verifyCode.setText("获取验证码");
                                verifyCode.setEnabled(true);
                                verifyCode.setBackgroundResource(R.drawable.login_obtain_blue);
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(getApplicationContext(), "短信发送失败，请稍后重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before the base teardown, so no tick or finish runs after
        // this activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as press-twice-to-exit. Example: exitTime 10000 and a press at 11500
        // gives 1500, which is not above 2000, so the app exits; a press at 13000 gives 3000 and
        // only shows the hint again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();


            } else {
                SignoutUtils.getInstance().exit();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            // Both branches consume the key, so back never reaches the default handling that would
            // finish this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Filled only by PLATFORMINFO events. RememberInfo appends it to the platform history after a
     * successful login.
     */
    private PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean platInfo;
    @Subscriber(tag = "PLATFORMINFO")
    public void PLATFORMINFO(PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean platinfo) {
        if (platinfo != null) {
            this.platInfo = platinfo;
        }

    }
}
