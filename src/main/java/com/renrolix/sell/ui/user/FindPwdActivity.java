/*
 * Runs a password-reset screen where the user enters a phone number, requests an SMS code and
 * moves on to FindPwd2Activity with the phone and code. Tapping the code button validates the
 * number, asks the server whether it is registered, and only then requests a code. The server's
 * result string is stored in string_result, and the next-step button compares the typed code
 * against it. The next step can therefore only succeed after a successful request in this activity
 * instance. A 60-second CountDownTimer keeps the code button disabled between requests and is
 * cancelled in onDestroy.
 */
package com.renrolix.sell.ui.user;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.PopUpPromptsUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

public class FindPwdActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.login_num)
    EditText loginNum;
    @BindView(R.id.login_delete)
    ImageView loginDelete;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.verify_code)
    Button verifyCode;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    /**
     * Result string from the last request that took the success branch; it stays null until then,
     * which makes the next-step comparison fail.
     */
    private String string_result;
    /**
     * The running countdown is held so onDestroy can cancel it; each successful request replaces
     * it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_findpwd);
        actionBar.setTitleText("找回密码");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back image in the action bar only finishes this screen.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * All three views share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.verify_code, R.id.login_delete, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_code://获取验证码
                String phone1 = loginNum.getText().toString();
                // CheckPhone returns true when it has shown an error, so the negated call goes
                // ahead only for a non-empty number that passes CheckPhoneNumber.
                if (!CheckPhone(phone1)) {
                    turntoGetIsRegister(phone1);
                }
                break;
            case R.id.login_delete://清空号码
                loginNum.setText("");
                break;
            case R.id.login_btn://下一步
                String phone2 = loginNum.getText().toString();
                if (!CheckPhone(phone2)) {
                    // The null check covers pressing next before any code was sent. For example, a
                    // stored "123456" with "123456" typed opens the next screen, while "12345"
                    // typed shows the toast.
                    if (string_result != null && string_result.equals(loginPwd.getText().toString())) {
                        Bundle bundle=new Bundle();
                        // Phone and code are read again from the fields here and passed under the
                        // keys "phone" and "code".
                        bundle.putString("phone",loginNum.getText().toString());
                        bundle.putString("code",loginPwd.getText().toString());
                        JumperUtils.JumpTo(FindPwdActivity.this,FindPwd2Activity.class,bundle);
                    } else {
                        ToastUtils.showToast("请输入正确的验证码");
                    }
                }
                break;
        }
    }

    private void turntoGetIsRegister(String phonenum) {
        StringHttp.getInstance().turntoIsRegister(phonenum).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse responseBean) {
                // A response without bool_result_response does nothing.
                if (responseBean.bool_result_response != null) {
                    // Only the exact string "false" counts as unregistered; any other value goes
                    // on to request a code.
                    if (responseBean.bool_result_response.bool_result.equals("false")) {
                        // Shows a prompt whose tvSearch view is then wired to open
                        // RegisterActivity.
                        PopUpPromptsUtils.yesOrNo(FindPwdActivity.this, "该账号尚未注册多鼠在找你", "好的", "立即注册");
                        PopUpPromptsUtils.tvSearch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JumperUtils.JumpTo(FindPwdActivity.this, RegisterActivity.class);
                            }
                        });
                    } else {
                        getVerifyCode();
                    }
                }
            }
        });
    }

    /**
     * Returns true when the number is rejected (empty, or failing CheckPhoneNumber) after showing
     * a dismissable prompt. Returns false when the number is acceptable.
     */
    private boolean CheckPhone(String phonenum) {
        if (TextUtils.isEmpty(phonenum)) {
            PopUpPromptsUtils.clickAndDismiss(this, "请输入手机号", "好的");
        } else if (!CheckTextUtil.CheckPhoneNumber(phonenum)) {
            PopUpPromptsUtils.clickAndDismiss(this, "请输入合法的手机号", "好的");
        } else {
            return false;
        }
        return true;
    }

    /**
     * 验证码获取
     */
    private void getVerifyCode() {

        // The number is read again from the field instead of being passed in from the caller.
        String phone = loginNum.getText().toString();
        subscribe(StringHttp.getInstance().getVerifyCodeOfMobileLogin(phone, "重置密码"), new HttpSubscriber<UserResponse>(FindPwdActivity.this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only these two strings count as failures. Any other result, including other
                // "error:" texts, takes the success branch and is stored as string_result.
                if (userResponse.string_result_response.string_result.equals("error:发送短信失败") || userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                    LogUtils.e("1", userResponse.string_result_response.string_result);
                    switch (userResponse.string_result_response.string_result) {
                        case "error:发送短信失败":
                            ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                            break;
                        case "error:发送数量超限":
                            ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                            break;
                        default:

                            break;
                    }

                } else {
                    ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");

                    string_result = userResponse.string_result_response.string_result;

                    //获取成功置灰
                    verifyCode.setEnabled(false);
                    verifyCode.setBackgroundResource(R.drawable.login_obtain_gray);
                    //计数器60s设置验证码按钮可点击
                    countDownTimer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            int second = (int) (millisUntilFinished / 1000);
                            // The null check covers ticks that arrive after verifyCode has been
                            // cleared.
                            if (verifyCode != null) {
                                verifyCode.setText(second + "s后重新获取");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Restores the label, the enabled state and the blue background,
                            // undoing the changes made on success.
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
                // After the base handling, the user is told the send failed.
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
        // Cancelling stops ticks and onFinish from touching the button after the activity is gone.
        // The timer is null if no code request ever took the success branch.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
