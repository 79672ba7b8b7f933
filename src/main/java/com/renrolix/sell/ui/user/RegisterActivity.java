/*
 * Registers an account by phone number: the user picks a platform, requests an SMS code, then
 * submits phone, code and password. Picking a platform through SelectPlatformActivity (request
 * code 666), or asking for a code with a platform other than the fixed default name, runs
 * getPlatformSercet. That method rewrites the shared HttpConstans.APP_KEY and APP_SERCET.
 * sendCodeRequested makes that asynchronous lookup continue into turntoGetIsRegister only when the
 * code button started it. If the number is not yet registered, getVerifyCode sends the SMS, keeps
 * the returned string in string_result and starts a 60-second countdown on the button.
 * Registration is submitted only when the typed code equals that stored string.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.PlatformSercetBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.setting.UserProtocolActivity;
import com.renrolix.sell.utils.AESOperatorUtil;
import com.renrolix.sell.utils.CheckEditTextInput;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.PopUpPromptsUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

/**
 * File description:注册activity
 */

public class RegisterActivity extends SellBaseActivity {

    @BindView(R.id.login_num)
    EditText loginNum;
    @BindView(R.id.login_delete)
    ImageView loginDelete;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_code)
    EditText loginCode;
    @BindView(R.id.verify_code)
    Button verifyCode;
    @BindView(R.id.login_eye)
    ImageView loginEye;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Tracks whether the password field is masked. It starts false, so the first tap on the eye
     * sets it true and masks the text.
     */
    private boolean isCheck = false;
    /**
     * The string returned by a successful SMS send. It stays null until one succeeds, and until
     * then login_btn rejects every code.
     */
    private String string_result;
    @BindView(R.id.tv_platform_name)
    EditText tvPlatformName;
    /**
     * Kept across lookups. A response with an empty app key leaves the earlier value, or null, to
     * be copied into HttpConstans.
     */
    private String appkey;
    private String appSercet;
    /**
     * Set only by the code button before a platform lookup, so that the lookup's reply goes on to
     * the registration check and SMS send.
     */
    private boolean sendCodeRequested = false;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected void initData() {

    }

    /**
     * actionBar and tvProtocol must already be bound when this runs, because they are used right
     * after setContentView.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_register);
        actionBar.setTitleText("账号注册");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left back image simply closes the screen, and nothing is saved.
                finish();
            }
        });
        // Passes the protocol text, the colour and the range from index 7 to the text's length.
        // For a 12-character text, that range covers characters 7 to 11.
        StringUtils.setTextContentStyle(this,tvProtocol,tvProtocol.getText().toString(),R.color.beijing,7,tvProtocol.getText().length());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 666 is handled, the request code onViewClicked uses to open the platform picker.
        switch (requestCode){
            case 666:
                // A selection counts only with result 100 and a non-null intent. Any other result
                // leaves the platform field unchanged.
                if (resultCode==100&&data!=null){
                    String name = data.getStringExtra("name");
                    tvPlatformName.setText(name);
                    // Any name other than the fixed default looks up that platform's credentials.
                    // The flag is cleared so that picking a platform alone never sends an SMS.
                    if (!tvPlatformName.getText().toString().equals("多鼠在找你")){
                        sendCodeRequested = false;
                        getPlatformSercet(tvPlatformName.getText().toString());
                    }else {
                        // The default name needs no lookup and uses the built-in _DUOSHU key and
                        // secret directly.
                        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
                        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
                    }

                }
                break;
            default:
                break;

        }
    }

    private void getPlatformSercet(String tvPlatformName) {
        // The _DUOSHU pair is set before the request. It stays in effect when the reply carries an
        // error, or when neither branch below matches.
        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
        StringHttp.getInstance().getPlatformSercet(tvPlatformName)
                .subscribe(new HttpSubscriber<PlatformSercetBean>() {
                    @Override
                    public void onNext(PlatformSercetBean platformSercetBean) {
                        // An error_response takes precedence: its sub_msg is shown and the
                        // constants keep the _DUOSHU values.
                        if (platformSercetBean != null && platformSercetBean.error_response != null) {
                            ToastUtils.showToast(platformSercetBean.error_response.sub_msg);
                        } else if (platformSercetBean != null && platformSercetBean.getGet_app_sensitive_information_response() != null) {
                            // 使用该平台自己的 app key 和 secret
                            if (!TextUtils.isEmpty(platformSercetBean.getGet_app_sensitive_information_response().getApp_key())) {
                                appkey = platformSercetBean.getGet_app_sensitive_information_response().getApp_key();
                            }
                            if (!TextUtils.isEmpty(platformSercetBean.getGet_app_sensitive_information_response().getApp_secret())) {
                                try {
                                    // The secret arrives encrypted and is decrypted with decrypt2.
                                    // If decryption throws, the stack trace is printed and
                                    // appSercet keeps its earlier value.
                                    appSercet = AESOperatorUtil.getInstance().decrypt2(platformSercetBean.getGet_app_sensitive_information_response().getApp_secret().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Both constants are overwritten whenever the sensitive-information
                            // response is present, even if one of its fields was empty.
                            HttpConstans.APP_KEY = appkey;
                            HttpConstans.APP_SERCET = appSercet;
                            if (sendCodeRequested) {
                                // The flag is cleared before continuing, so a later lookup started
                                // by picking a platform will not send a code again.
                                sendCodeRequested = false;
                                turntoGetIsRegister(loginNum.getText().toString());
                            }
                        }
                    }
                });

    }


    @OnClick({R.id.verify_code, R.id.login_delete, R.id.tv_protocol, R.id.login_eye, R.id.login_btn, R.id.ll_more_platform, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
            // Both the select icon and the more-platforms row open the same picker, and its result
            // arrives in onActivityResult under code 666.
            case R.id.ll_more_platform:
                JumperUtils.JumpToForResult(RegisterActivity.this,SelectPlatformActivity.class,666);
                break;
            case R.id.verify_code:
                String phonenum = loginNum.getText().toString();
                // The platform name is checked before the phone number, so an empty platform shows
                // only this toast.
                if (TextUtils.isEmpty(tvPlatformName.getText().toString())){
                    ToastUtils.showToast("请输入平台");
                    return;
                }
                // CheckPhone returns true when it rejected the number and showed a prompt, so this
                // branch runs only for a valid number.
                if (!CheckPhone()) {
                    if (!tvPlatformName.getText().toString().equals("多鼠在找你")){
                        sendCodeRequested = true;
                        getPlatformSercet(tvPlatformName.getText().toString());
                    }else {
                        HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
                        HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;
                        // With the default platform the constants are set synchronously, so the
                        // registration check can start at once without waiting for a lookup.
                        turntoGetIsRegister(phonenum);
                    }

                }

                break;

            case R.id.login_delete:
                loginNum.setText("");
                break;

            case R.id.login_btn:
                String phone = loginNum.getText().toString();
                String code = loginCode.getText().toString();
                String pwd = loginPwd.getText().toString();
                // The checks run in order: phone, empty code, empty password, password format,
                // code match, then platform. Only the first failure is reported.
                if (!CheckPhone()) {
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }

                    if (TextUtils.isEmpty(pwd)) {
                        ToastUtils.showToast("请输入密码");
                        return;
                    }
                    //判断密码格式是否正确
                    if (!CheckEditTextInput.isPwdRegular(pwd)) {
                        ToastUtils.showToastOnlyOnce(this, "密码格式错误，请重新填入");
                        return;
                    }

                    // The code is checked locally against the last SMS result. If the send
                    // returned "4821" and the user types "4821", registration proceeds. Any other
                    // entry, or no earlier send, shows the wrong-code toast.
                    if (!TextUtils.isEmpty(string_result) && code.equals(string_result)) {
                        if (TextUtils.isEmpty(tvPlatformName.getText().toString())){
                            ToastUtils.showToast("请输入平台");
                            return;
                        }
                        turnToRegister(phone, code, pwd);


                    } else {
                        ToastUtils.showToast("请输入正确的验证码");
                    }
                }
                break;

            case R.id.login_eye:
                // The state flips on each tap. Going from masked to plain shows the display icon
                // and HideReturnsTransformationMethod, while the other way shows the not-display
                // icon and PasswordTransformationMethod.
                if (isCheck) {
                    isCheck = false;
                    loginEye.setImageResource(R.drawable.login_display);
                    loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isCheck = true;
                    loginEye.setImageResource(R.drawable.login_not_display);
                    loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                loginPwd.postInvalidate();
                CharSequence charSequence = loginPwd.getText();
                // The selection is moved to the end of the text after the transformation changes,
                // so the cursor sits after the last character.
                if (charSequence instanceof Spannable) {
                    Spannable spanText = (Spannable) charSequence;
                    Selection.setSelection(spanText, charSequence.length());
                }
                break;
            case R.id.tv_protocol:
                Bundle bundle =new Bundle();
                // UserProtocolActivity receives about_comsumesell set to 0.
                bundle.putInt("about_comsumesell",0);
                JumperUtils.JumpTo(this, UserProtocolActivity.class,bundle);
                break;
        }
    }

    //判断是否输入了合法的手机号码
    private boolean CheckPhone() {
        // Returns true when the number is empty or fails CheckPhoneNumber, after showing a dialog.
        // Callers must therefore negate it to mean valid.
        if (TextUtils.isEmpty(loginNum.getText().toString())) {
            PopUpPromptsUtils.clickAndDismiss(this, "请输入手机号", "好的");
            return true;
        } else if (!CheckTextUtil.CheckPhoneNumber(loginNum.getText().toString())) {
            PopUpPromptsUtils.clickAndDismiss(this, "请输入合法的手机号", "好的");
            return true;
        }

        return false;
    }

    private void turntoGetIsRegister(String phonenum) {
        StringHttp.getInstance().turntoIsRegister(phonenum).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse responseBean) {
                // A reply without bool_result_response is ignored, so neither a prompt nor an SMS
                // send follows.
                if (responseBean.bool_result_response != null) {
                    // The flag arrives as text, and only the exact string "true" counts as already
                    // registered. Any other value goes on to send the SMS.
                    if (responseBean.bool_result_response.bool_result.equals("true")) { //注册了
                        ToastUtils.showToast("该账号已被注册");
                        PopUpPromptsUtils.clickAndDismiss(RegisterActivity.this, "该账号已被注册", "好的");
                    } else {//未注册
                        getVerifyCode();
                    }
                }
            }
        });
    }

    private void turnToRegister(String phonenum, String code, String pwd) {
        StringHttp.getInstance(this).getRegisterUser(phonenum, code, pwd)
                .subscribe(new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userBean) {
                        if (userBean != null) {
                            // An error toast does not stop processing, so a reply that also
                            // carries login_response is still handled below.
                            if (userBean.error_response != null) {
                                ToastUtils.showToast(userBean.error_response.sub_msg + "");
                            }
                           if (userBean.login_response != null){//执行的成功
                               // Only this exact message text is treated as a duplicate number,
                               // and the screen stays open. Any other login_response counts as
                               // success and closes the screen.
                               if (!TextUtils.isEmpty(userBean.login_response.msg)&&userBean.login_response.msg.equals("注册手机号码失败，错误代码:-2")){
                                   ToastUtils.showToast("手机号码已存在，请前往登录");
                               }else {
                                   ToastUtils.showToast("注册成功,快去登录吧");
                                   finish();
                               }
                            }
                        }

                    }
                });
    }


    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phone = loginNum.getText().toString();
        subscribe(StringHttp.getInstance().getVerifyCodeOfMobileLogin(phone,"用户注册"),
                new HttpSubscriber<UserResponse>(this, true) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Because the countdown never starts on a failed request, the button stays
                        // enabled and the user can retry at once.
                        ToastUtils.showToastOnlyOnce(getApplicationContext(), "短信发送失败，请稍后重试");
                    }

                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Only these two strings are errors. Any other string_result counts as
                        // success and is stored as the expected code.
                        if (userResponse.string_result_response.string_result.equals("error:发送短信失败") || userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                            LogUtils.e("1", userResponse.string_result_response.string_result);
                            switch (userResponse.string_result_response.string_result) {
                                case "error:发送短信失败":
                                    ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                                    break;
                                case "error:发送数量超限":
                                    ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                                    break;
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                            string_result = userResponse.string_result_response.string_result;
                            verifyCode.setEnabled(false);
                            verifyCode.setBackgroundResource(R.drawable.login_obtain_gray);//置灰
                            // Counts 60000 ms in 1000 ms steps. Integer division drops the
                            // fraction, so 59,400 ms remaining shows 59.
                            timer = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int l = (int) (millisUntilFinished / 1000);
                                    // The null check covers ticks that arrive after the unbinder
                                    // has cleared verifyCode.
                                    if (verifyCode != null) {
                                        verifyCode.setText(l + "s后重新获取");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // Restores the label, the enabled state and the blue
                                    // background, so another code can be requested.
                                    if (verifyCode != null) {
                                        verifyCode.setText("获取验证码");
                                        verifyCode.setEnabled(true);
                                        verifyCode.setBackgroundResource(R.drawable.login_obtain_blue);
                                    }
                                }
                            };
                            timer.start();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity is torn down, so no tick or finish callback
        // runs on the closed screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


}
