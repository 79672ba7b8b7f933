/*
 * Verifies the user's phone before a password screen. It shows the mobile number cached under
 * "user_mobile", sends it to request an SMS code, and on a successful send locks the request
 * button behind a 60-second countdown. Tapping the check image trims the typed code and submits
 * it. If the server answers "true", the code is cached as "pay_password_set_code",
 * PasswordInputActivity opens with password_type 1001, and this screen closes. The phone, the last
 * submitted code and the running timer are shared between the click handler, the network callbacks
 * and onDestroy.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

public class CheckInfoActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.linear_verification_code)
    LinearLayout linearVerificationCode;
    @BindView(R.id.img_check)
    ImageView imgCheck;

    /**
     * Read once in initUI and reused as the number for every code request.
     */
    private String phone;
    private int intExtra;
    /**
     * Set in onClick just before verfycode runs, and read again in its success callback to cache
     * the accepted code.
     */
    private String code;
    /**
     * Non-null only after a successful send, and cancelled in onDestroy so no tick runs after the
     * activity is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_check_info);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckInfoActivity.this.finish();
            }
        });
        actionBar.setTitleText("手机号验证");

        // The number shown here is the same string later passed to getVerifyCode.
        phone= SellApplication.getACache().getAsString("user_mobile");
        tvInfo.setText(phone);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further onTick and onFinish calls against a
        // destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_get_verification_code, R.id.img_check})
    public void onClick(View view) {
        // Both ids are wired to this method, so the switch picks the action. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                getVerifyCode(phone);
                break;
            case R.id.img_check:

                 // Trimming makes whitespace-only input count as empty, so it gets the prompt
                 // toast instead of a server call.
                 code = etVerificationCode.getText().toString().trim();
                if (!TextUtils.isEmpty(code)){
                    verfycode(code);
                }else {
                    ToastUtils.showToastOnly("请输入验证码~");
                }

                break;
        }
    }

    private void getVerifyCode(String mobilephone) {
        // Sends the phone with the fixed "SMS" channel and a purpose label. The reply string
        // decides whether the countdown starts.
        subscribe(StringHttp.getInstance().getVerifyCode(mobilephone, "SMS", "验证手机"), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only these two exact error strings count as failure. Any other result, including
                // a different error text, is treated as a successful send.
                if (!userResponse.string_result_response.string_result.equals("error:发送短信失败") && !userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                    ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                    String string_result = userResponse.string_result_response.string_result;
                    //按钮60秒倒计时
                    tvGetVerificationCode.setEnabled(false);
                    // The timer runs for 60000 ms and ticks every 1000 ms. The button stays
                    // disabled until onFinish re-enables it.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {
                            // Integer division truncates the remaining time, so 45500 ms becomes
                            // 45 and the label reads "(45s)重新获取".
                            int count = (int) (millisUntilFinished / 1000);
                            // The views may already be unbound when a tick arrives, so the field
                            // may be null by the time it ticks.
                            if (tvGetVerificationCode != null) {
                                tvGetVerificationCode.setText("(" + count + "s)重新获取");
                            }

                        }

                        // Restores the label and re-enables the button, so a new code can be
                        // requested after the full 60 seconds.
                        public void onFinish() {
                            if (tvGetVerificationCode != null) {
                                tvGetVerificationCode.setText("获取");
                                tvGetVerificationCode.setEnabled(true);
                            }

                        }
                    }.start();
                } else {
                    // This branch is reached only for the two error strings tested above, so each
                    // one has a case and no default is needed.
                    switch (userResponse.string_result_response.string_result) {
                        case "error:发送短信失败":
                            ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                            break;
                        case "error:发送数量超限":
                            ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                            break;
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // The base subscriber handles the error first, and only then is the
                // request-failure toast shown.
                super.onError(e);
                ToastUtils.showToastOnlyOnce(CheckInfoActivity.this, "验证码获取失败，请重新获取");
            }
        });
    }

    public void verfycode(String verify_num){
        // Submits the code with an empty second argument. The reply's bool result decides whether
        // the flow continues.
        subscribe(StringHttp.getInstance().InquiryVerifyCode(verify_num,""), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {

                // A missing bool result gets a different prompt than a wrong code: it asks the
                // user to request a new one.
                if(userResponse.bool_result_response != null){
                    // The result is compared as the text "true", not as a boolean.
                    if(userResponse.bool_result_response.bool_result.equals("true")){
                        // This caches the field code, which onClick set to the same trimmed value
                        // passed in as verify_num.
                        SellApplication.getACache().put("pay_password_set_code",code);
                        Bundle bundle = new Bundle();
                        bundle.putInt("password_type",1001);
                        JumperUtils.JumpTo(CheckInfoActivity.this, PasswordInputActivity.class,bundle);
                        // Finishing here means that going back from the password screen does not
                        // return to this verification step.
                        finish();
                    }else{
                        ToastUtils.showToastOnlyOnce(CheckInfoActivity.this, "验证码输入有误");
                    }
                }else{
                    ToastUtils.showToastOnlyOnce(CheckInfoActivity.this, "请重新获取验证码");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(CheckInfoActivity.this, "验证码验证失败，请重试");
            }
        });
    }

}
