/*
 * Signs a user in with a phone number and an SMS verification code. Click handlers wired in initUI
 * and initData all lead into onClick or agree. onClick copies the phone field into phoneNumber on
 * every click, and getVerifyCode and getLogin then send that value. A successful code request
 * starts a 60-second countdown on the request button. A successful login writes the token, user id
 * and a login flag into the app cache, and getLoginFlag reads that flag to skip this screen later.
 * The agreement toggle state in tag decides whether login is attempted, and the back key needs a
 * double press within two seconds to exit.
 */
package com.renrolix.sell.ui.user;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.MainActivity;
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.setting.UserProtocolActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.NetworkUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.utils.ToastUtils;

/**
 * A single onClick serves the five views registered with this listener in initUI.
 */
public class LoginPwdActivity extends SellBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_login)
    ImageView login;
    @BindView(R.id.login_phone)
    EditText editPhone;
    @BindView(R.id.login_msg_num)
    EditText editMsgNum;
    @BindView(R.id.verify_code)
    Button btn_verify;
    @BindView(R.id.iv_check_box)
    ImageView imageCheck;
    @BindView(R.id.login_custom_xieyi)
    TextView xieyi;
    @BindView(R.id.login_code_btn)
    TextView iv_login;
    @BindView(R.id.change_code2)
    TextView change_code;
    @BindView(R.id.iv_scrollview)
    ScrollView ivScrollview;
    @BindView(R.id.agree)
    TextView agree;
    @BindView(R.id.login_delete)
    ImageView loginDelete;//手机号删除

    /**
     * Refreshed from the phone field at the start of every onClick, so both network requests send
     * the number as it was at the latest click.
     */
    private String phoneNumber;
    /**
     * agree keeps isSelect and tag in step: true goes with 1 (agreed) and false with 0; the toggle
     * starts agreed.
     */
    private boolean isSelect = true;
    /**
     * Only this value is checked before login: 1 lets getLogin run, 0 shows the agreement message
     * instead.
     */
    private int tag;
    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the exit prompt.
     */
    private long exitTime = 0;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_login_pwd);

        if (change_code != null) {
            change_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
            change_code.getPaint().setAntiAlias(true);//抗锯齿
        }
        // iv_login is the view with id login_code_btn, so it reaches the login branch of onClick.
        iv_login.setOnClickListener(this);

        xieyi.setOnClickListener(this);
        change_code.setOnClickListener(this);
        btn_verify.setOnClickListener(this);
        loginDelete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A cached login sends the user to MainActivity and finishes this activity; the statements
        // after it still run on the finishing activity.
        getLoginFlag();
        //获取上次输入的电话号码
        String phone_num = SellApplication.getACache().getAsString("phone_num");
        // If nothing was cached, the phone field is left empty.
        if (phone_num != null) {
            editPhone.setText(phone_num);
        }
        // Matches the initial isSelect of true, so login is allowed until the user unticks the
        // box.
        tag = 1;
        // Both the checkbox image and its text label toggle the same state through agree.
        imageCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                agree();
            }
        });
    }

    /**
     * Each call flips the state: from the initial true/1 it becomes false/0 with the not-selected
     * image, and the next call restores true/1 with the selected image.
     */
    private void agree() {
        if (isSelect) {
            isSelect = false;
            imageCheck.setImageResource(R.drawable.login_not_selected);
            tag = 0;

        } else {
            isSelect = true;
            imageCheck.setImageResource(R.drawable.login_select);
            tag = 1;
        }
    }

    @Override
    public void onClick(View v) {
        // Read before the switch, so every branch, even delete and protocol, updates phoneNumber.
        phoneNumber = editPhone.getText().toString();
        switch (v.getId()) {
            case R.id.verify_code://获取验证码
                // The format check runs before any request, so an invalid number never reaches the
                // server.
                if (!CheckTextUtil.CheckPhoneNumber(phoneNumber)) {
                    ToastUtils.showToastOnlyOnce(this, "请输入合法的手机号");
                } else {
                    getVerifyCode();
                }
                break;
            case R.id.login_delete:
                // Only the field is cleared; phoneNumber keeps the text read above until the next
                // click.
                editPhone.setText("");
                break;
            case R.id.login_custom_xieyi:
                Bundle bundle = new Bundle();
                bundle.putInt("about_comsumesell", 0);
                JumperUtils.JumpTo(this, UserProtocolActivity.class, bundle);
                break;
            case R.id.login_code_btn:
                // tag is 0 only while the agreement box is unticked.
                if (tag == 1) {
                    getLogin();

                } else {
                    ToastUtils.showToastOnly("同意消费搜协议后方可进行登录");
                }
                break;
            case R.id.change_code2:
                // Caches the typed number under the same key that initData reads, then swaps to
                // LoginActivity and closes this screen.
                if (phoneNumber != null) {
                    SellApplication.getACache().put("phone_num", phoneNumber);
                }
                JumperUtils.JumpTo(this, LoginActivity.class);
                finish();
                break;
        }
    }

    //获取验证码
    private void getVerifyCode() {
        subscribe(StringHttp.getInstance().getVerifyCodeOfMobileLogin(phoneNumber, "3"), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(final UserResponse userResponse) {
                // Failure comes back as text inside a successful response; only these two exact
                // strings are treated as failures, and any other result takes the success branch.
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
                } else {//短信发送成功
                    ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                    LogUtils.e("1", userResponse.string_result_response.string_result);
                    // The button stays disabled and grey until onFinish, so no second code request
                    // can be sent during the countdown.
                    btn_verify.setEnabled(false);
                    btn_verify.setBackgroundResource(R.drawable.login_obtain_gray);
                    // 60000 ms in total with a tick every 1000 ms; onTick receives the
                    // milliseconds remaining.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // Integer division truncates, e.g. 59400 ms remaining gives 59 and the
                            // label shows 59 seconds.
                            int count = (int) (l / 1000);
                            // Guards against the field being null, because the unbinder sets it to
                            // null while the timer may still tick.
                            if (btn_verify != null) {
                                btn_verify.setText(count + "s后重新获取");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Restores the label, re-enables the button and switches back to the
                            // blue background.
                            if (btn_verify != null) {
                                btn_verify.setText("获取验证码");
                                btn_verify.setEnabled(true);
                                btn_verify.setBackgroundResource(R.drawable.login_obtain_blue);
                            }
                        }
                    }.start();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Base handling runs first, then the same send-failure message as the error-string
                // path.
                super.onError(e);
                ToastUtils.showToastOnlyOnce(getApplicationContext(), "短信发送失败，请稍后重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }

    private void getLogin() {
        final String vertificationCode = editMsgNum.getText().toString();
        // The checks run in order and stop at the first failure, showing one message each:
        // network, empty phone, phone format, empty code.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToastOnlyOnce(this, "请检查当前网络");
        } else if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "手机号不能为空,请填入");
        } else if (!CheckTextUtil.CheckPhoneNumber(phoneNumber)) {
            ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "手机格式不对,请重新输入");
        } else if (TextUtils.isEmpty(vertificationCode)) {
            ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "验证码不能为空，请填入");
        } else {
            subscribe(StringHttp.getInstance().userPwdLogin(phoneNumber, vertificationCode),
                    new HttpSubscriber<UserResponse>(this, true) {
                        // Stays 0 unless onNext parses a positive id; onCompleted navigates only
                        // when it is greater than 0, so a rejected login stays on this screen.
                        private int userId = 0;

                        @Override
                        public void onNext(UserResponse userResponse) {
                            // A missing id or a missing token counts as a failed login.
                            if (userResponse.login_response.user_id == null || userResponse.login_response.token == null) {
                                ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "登录失败，请重新登录");
                            } else {
                                userId = Integer.parseInt(userResponse.login_response.user_id);
                                if (userId > 0) {
                                    // The old shop id, token and imtoken entry are cleared before
                                    // the new values are stored; the token is saved under both
                                    // user_token and user_old_token, and loginFlag true makes
                                    // getLoginFlag skip this screen next time.
                                    SellApplication.getACache().put("phone_num", phoneNumber);//成功登录后将账号信息保存
                                    SellApplication.getInstance().setShopId(null);
                                    SellApplication.getInstance().setToken(null);
                                    SellApplication.getACache().put("imtoken", "");

                                    SellApplication.getACache().put("loginFlag", "true");
                                    SellApplication.getACache().put("user_token", userResponse.login_response.token);
                                    SellApplication.getACache().put("user_old_token", userResponse.login_response.token);
                                    SellApplication.getACache().put("is_first_update20", "true");
                                    SellApplication.getACache().put("user_id", userResponse.login_response.user_id);
                                } else {
                                    ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "登录失败，请重新登录");
                                }
                            }


                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToastOnlyOnce(LoginPwdActivity.this, "登录失败，请重新登录");
                        }

                        @Override
                        public void onCompleted() {
                            // Navigation waits for the stream to complete rather than happening in
                            // onNext; exit is called on the SignoutUtils instance before
                            // MainActivity2 opens.
                            super.onCompleted();
                            if (userId > 0) {
                                SignoutUtils.getInstance().exit();
                                JumperUtils.JumpTo(LoginPwdActivity.this, MainActivity2.class);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Gaps are measured from the last recorded press: a press at 10000 ms records 10000, a press
     * at 11500 (gap 1500) exits, and a press at 12500 instead (gap 2500) shows the prompt again
     * and records 12500.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {

                SignoutUtils.getInstance().exit();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());

            }
            // The back key-down is consumed in both branches; other keys and actions fall through
            // to the base class.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the exact string true counts as logged in; a null or any other value leaves the user on
     * this screen.
     */
    public void getLoginFlag() {
        //已登录则直接进入首页
        String loginFlag = SellApplication.getACache().getAsString("loginFlag");
        // Concatenating with an empty string turns a null flag into the text null for logging.
        LogUtils.i("login", loginFlag + "");
        if (loginFlag != null && loginFlag.equals("true")) {
            JumperUtils.JumpTo(LoginPwdActivity.this, MainActivity.class);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields on this activity after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls after the activity is gone, and the
        // field is cleared so a second destroy does nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


}
