/*
 * Lets the user either set a first password with an SMS verification code or change an existing
 * one, depending on the cached "is_set_pwd" value. initUI reads that value into type, shows the
 * matching layout sections and labels, and adds the back button; initData reads type, so it has to
 * run after initUI, and it wires click listeners for that mode only. In set mode, the code button
 * runs getVerifyCode and starts a 60-second countdown, and commit runs setPassword, which
 * validates the input and calls turnToRetrievePwd. In modify mode, commit runs modifyPassword,
 * which validates through modifyPwd and calls turnToModifyPwd. Either request closes the screen
 * only after a "true" result, and onDestroy cancels any running countdown.
 */
package com.renrolix.sell.ui.user;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.CheckEditTextInput;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.NetworkUtils;
import com.renrolix.sell.utils.TextContentFilter;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

public class ModifyPassWordActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.verify_code)
    TextView verifyCode;
    @BindView(R.id.modification_oldpwd)
    EditText modificationOldpwd;
    @BindView(R.id.pwd_eye_modify)
    ImageView pwdEyeModify;
    @BindView(R.id.setting_newpwd)
    EditText settingNewpwd;
    @BindView(R.id.new_pwd_eye)
    ImageView newPwdEye;
    @BindView(R.id.password)
    TextView password;
    @BindView(R.id.modification_newpwd)
    EditText modificationNewpwd;
    @BindView(R.id.password_second_tv)
    TextView passwordSecondTv;
    @BindView(R.id.setting_modification_newpwd_second)
    EditText settingModify;
    @BindView(R.id.setting_commit_btn)
    TextView settingCommitBtn;
    @BindView(R.id.set_verify)
    LinearLayout setVerify;
    @BindView(R.id.modify_old)
    LinearLayout modifyOld;
    @BindView(R.id.set_new)
    LinearLayout setNew;
    @BindView(R.id.modify_new)
    LinearLayout modifyNew;
    /**
     * Holds "false" for set mode and "true" for modify mode; it stays null when the cache has no
     * value, and then initData wires no click listeners.
     */
    private String type;
    private String old_pwd;
    private String new_pwd;
    private String phone;
    private String verify_num;
    /**
     * True while the password fields are masked; getEye flips it on each tap, and it is a single
     * field shared by whichever eye icon the current mode wires.
     */
    private boolean isCheck = true;
    private boolean flag = true;
    /**
     * modifyPwd stores the entered passwords here as a side effect, and modifyPassword then sends
     * them.
     */
    private String modify_old_pwd;
    private String modify_new_pwd;
    /**
     * Kept so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_modification_pwd);
        // When the cached value is empty, the whole block is skipped, so no section is shown and
        // no back button is added. A value other than "true" or "false" shows no section but still
        // gets the back button.
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("is_set_pwd"))) {
            type = SellApplication.getACache().getAsString("is_set_pwd");
            if (type.equals("false")) {
                actionBar.setTitleText(R.string.setting_pwd);
                userPhone.setVisibility(View.VISIBLE);
                setVerify.setVisibility(View.VISIBLE);
                setNew.setVisibility(View.VISIBLE);
                passwordSecondTv.setText(R.string.repeat_pwd);
                settingCommitBtn.setText(R.string.setting);
            } else if (type.equals("true")) {
                actionBar.setTitleText(R.string.modify_pwd);
                modifyOld.setVisibility(View.VISIBLE);
                modifyNew.setVisibility(View.VISIBLE);
                passwordSecondTv.setText(R.string.confirm_pwd);
                settingCommitBtn.setText(R.string.modify);
            }
            actionBar.addLeftImageView(R.drawable.header_back);
            actionBar.setLeftViewListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


    }

    @Override
    protected void initData() {
        // The constant comes first in equals, so a null type falls through both branches instead
        // of throwing.
        if ("false".equals(type)) {
            phone = SellApplication.getACache().getAsString("user_mobile");
            userPhone.setText(phone);
            verifyCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checks run in order: network first, then an empty phone, then the phone
                    // format, and a code is requested only when all three pass.
                    if (!NetworkUtils.isNetworkAvailable(ModifyPassWordActivity.this)) {
                        ToastUtils.showToastOnly("请检查网络");
                    } else if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showToastOnly("手机号不能为空,请填入");
                    } else if (!CheckTextUtil.CheckPhoneNumber(phone)) {
                        ToastUtils.showToastOnly("手机格式不对,请重新输入");
                    } else {
                        getVerifyCode();
                    }
                }
            });
            newPwdEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set mode has only the new password field and its repeat field, so the third
                    // field is passed as null and getEye skips it.
                    getEye(newPwdEye, settingNewpwd, settingModify, null);
                }
            });

            settingCommitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    setPassword();
                }
            });
        } else if ("true".equals(type)) {
            pwdEyeModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Modify mode toggles three fields, including settingModify, the repeat field
                    // that both modes share.
                    getEye(pwdEyeModify, modificationOldpwd, modificationNewpwd, settingModify);
                }
            });
            settingCommitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyPassword();
                }
            });

        }
        // The same filter array is applied to all four password fields below, in both modes.
        InputFilter[] filters = new InputFilter[]{
                new TextContentFilter(16, true),
        };
        InputFilter[] filters1 = new InputFilter[]{
                new TextContentFilter(true)
        };
        settingNewpwd.setFilters(filters);
        modificationOldpwd.setFilters(filters);
        modificationNewpwd.setFilters(filters);
        settingModify.setFilters(filters);
    }


    /**
     * Switches between showing and masking the given fields. For example, the first tap sees
     * isCheck true, sets it false, shows the visible-icon image, and switches the fields to plain
     * text; the next tap masks them again. et3 may be null.
     */
    private void getEye(ImageView view, EditText et1, EditText et2, EditText et3) {

        Spannable spanText;
        if (isCheck) {
            isCheck = false;
            flag = false;
            view.setImageResource(R.drawable.login_display);
            et1.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            et2.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            if (et3 != null) {
                et3.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
            }
        } else {
            isCheck = true;
            view.setImageResource(R.drawable.login_not_display);
            et1.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            et2.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            if (et3 != null) {
                et3.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());
            }
        }
        // Asks each field to redraw so the new transformation shows at once.
        et1.postInvalidate();
        et2.postInvalidate();
        if (et3 != null) {
            et3.postInvalidate();
        }
        // After the transformation changes, the cursor is put back at the end of each text; for
        // example, a 6-character entry gets its selection set to 6, so typing continues at the
        // end.
        CharSequence text1 = et1.getText();
        CharSequence text2 = et2.getText();
        CharSequence text3 = null;
        if (et3 != null) {
            text3 = et3.getText();
        }
        // The cast is attempted only when every present text is Spannable, and a null third text
        // counts as satisfied.
        if (text1 instanceof Spannable && text2 instanceof Spannable
                && (text3 == null || text3 instanceof Spannable)) {
            spanText = (Spannable) text1;
            Spannable spanText2 = (Spannable) text2;
            Spannable spanText3 = null;
            if (text3 != null) {
                spanText3 = (Spannable) text3;
            }
            Selection.setSelection(spanText, text1.length());
            Selection.setSelection(spanText2, text2.length());
            if (spanText3 != null) {
                Selection.setSelection(spanText3, text3.length());
            }
        }
    }

    /**
     * 获取短信验证码
     */
    private void getVerifyCode() {
        // The phone is read from the displayed TextView, which initData filled from the cached
        // mobile number; this local variable shadows the field.
        String phone = userPhone.getText().toString();
        subscribe(StringHttp.getInstance().getVerifyCode(phone, "SMS", "重置密码"), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A missing response or a missing result string is treated as a failed send.
                if (userResponse.string_result_response == null || userResponse.string_result_response.string_result == null) {
                    ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                    return;
                }
                // Among returned strings, only these two exact server strings count as failures.
                switch (userResponse.string_result_response.string_result) {
                    case "error:发送短信失败":
                        ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                        break;
                    case "error:发送数量超限":
                        ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                        break;
                    default:
                        ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                        // The button stays disabled until onFinish, which blocks repeated requests
                        // during the countdown.
                        verifyCode.setEnabled(false);
                        //验证码是60秒
                        countDownTimer = new CountDownTimer(60000, 1000) {

                            public void onTick(long millisUntilFinished) {
                                int timeNum = (int) (millisUntilFinished / 1000);
                                // The view is checked for null before each update, because the
                                // timer callbacks can run after the bound fields are cleared.
                                if (verifyCode !=null)
                                verifyCode.setText("(" + timeNum + "s)后获取");
                            }

                            public void onFinish() {
                                if (verifyCode !=null) {
                                    verifyCode.setText("获取验证码");
                                    //重新获得点击
                                    verifyCode.setEnabled(true);
                                }
                            }
                        }.start();
                        LogUtils.e("1",userResponse.string_result_response.string_result);
                        break;

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "验证码获取失败，请检查网络");
            }
        });
    }

    /**
     * Validates the set-mode input in a fixed order and shows the toast for the first check that
     * fails; the request is sent only if all checks pass. The format check runs before the empty
     * checks, so an empty new password can stop at the format message if checkStr rejects empty
     * text. For example, a 5-character password that passes checkStr stops at the length check.
     */
    private void setPassword() {
        verify_num = verifyNum.getText().toString();
        new_pwd = settingNewpwd.getText().toString();
        String repeat_pwd = settingModify.getText().toString();

        // phone is the field that initData set from the cache, not the displayed text.
        if (!CheckTextUtil.CheckPhoneNumber(phone)) {
            ToastUtils.showToastOnly("请输入正确的手机号");
        } else if (!CheckEditTextInput.checkStr(new_pwd)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "密码格式不对,请重新输入");
        } else if (TextUtils.isEmpty(verify_num)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "请输入验证码");
        } else if (TextUtils.isEmpty(new_pwd)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "请输入新密码");
        } else if (TextUtils.isEmpty(repeat_pwd)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "请再次输入密码");
        } else if (new_pwd.length() < 6 || new_pwd.length() > 16) {
            ToastUtils.showToastOnly("密码长度6~16个字符，请重输~");
        } else if (!CheckTextUtil.isPwdEqualsConfirmPwd(new_pwd, repeat_pwd)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "密码两次输入不一致，请重新输入");
        } else {
            subscribe(StringHttp.getInstance().turnToRetrievePwd(new_pwd, phone, verify_num), new HttpSubscriber<UserResponse>(this, true) {
                // Set only by a "true" result in onNext, and read by onCompleted to decide whether
                // to close the screen.
                boolean succeeded = false;

                @Override
                public void onNext(UserResponse userResponse) {
                    // When bool_result_response is null, nothing is shown and the screen stays
                    // open.
                    if (userResponse.bool_result_response != null) {
                        if (userResponse.bool_result_response.bool_result.equals("true")) {
                            succeeded = true;
                            ToastUtils.showToast(ModifyPassWordActivity.this, "设置成功");
                            // Updating the cache makes the next opening of this screen start in
                            // modify mode.
                            SellApplication.getACache().put("is_set_pwd", "true");
                            // Two tagged EventBus posts notify whichever subscribers are
                            // registered for these tags.
                            EventBus.getDefault().post("设置密码", "settingPassword");
                            EventBus.getDefault().post("更新用户信息", "updateuser");
                        } else {
                            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "设置失败，请重新输入");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "设置失败，请重试");
                }

                // Runs after onNext on a normal completion; the screen closes only when the
                // result was true.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (succeeded) {
                        finish();
                    }
                }
            });
        }


    }

    /**
     * Sends the change request only when modifyPwd accepts the input; modifyPwd has already shown
     * any error.
     */
    private void modifyPassword() {


        if (modifyPwd()) {

            subscribe(StringHttp.getInstance().turnToModifyPwd(modify_old_pwd, modify_new_pwd), new HttpSubscriber<UserResponse>(this, true) {
                // Starts as an empty string, so onCompleted closes the screen only if onNext
                // stored "true".
                String bool_result = "";

                @Override
                public void onNext(UserResponse userResponse) {

                    // A server error message takes priority over the boolean result and is shown
                    // as is.
                    if (userResponse.error_response != null && userResponse.error_response.msg != null) {
                        ToastUtils.showToastOnly(userResponse.error_response.msg);

                    } else if (userResponse.bool_result_response != null && userResponse.bool_result_response.bool_result != null) {
                        bool_result = userResponse.bool_result_response.bool_result;

                        if (bool_result.equals("true")) {
                            ToastUtils.showToastOnly("修改成功");

                        } else {

                            ToastUtils.showToastOnly("修改失败");

                        }

                    }


                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showToastOnly("修改失败,请重试");
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    // The screen closes only after a completed request whose result was "true"; an
                    // error or a "false" result leaves it open for a retry.
                    if (bool_result != null && bool_result.equals("true")) {
                        finish();
                    }
                }
            });

        }


    }

    /**
     * Stores the entered old and new passwords in fields for modifyPassword, then returns true
     * only if every check passes, showing a toast for the first one that fails. Only the new
     * password is checked for format and for the 6 to 16 length range; the old password is only
     * required to be non-empty.
     */
    private boolean modifyPwd() {
        modify_old_pwd = modificationOldpwd.getText().toString();
        modify_new_pwd = modificationNewpwd.getText().toString();
        String repeat_pwd = settingModify.getText().toString();
        if (TextUtils.isEmpty(modify_new_pwd) || TextUtils.isEmpty(modify_old_pwd) || TextUtils.isEmpty(repeat_pwd)) {
            ToastUtils.showToastOnlyOnce(this, "密码不能为空,请填入");
            return false;
        } else if (!CheckEditTextInput.checkStr(modify_new_pwd)) {
            ToastUtils.showToastOnlyOnce(ModifyPassWordActivity.this, "密码格式不对,请重新输入");
            return false;
        } else if (modify_new_pwd.length() < 6 || modify_new_pwd.length() > 16) {
            ToastUtils.showToastOnly("密码长度6~16个字符，请重输~");
            return false;
        } else if (!CheckTextUtil.isPwdEqualsConfirmPwd(modify_new_pwd, repeat_pwd)) {
            ToastUtils.showToastOnlyOnce(this, "密码两次输入不一致，请重新输入");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls after the screen is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows a single-button dialog with the given message and "好的" as the button label.
     */
    private void showRemindDialog(String msg) {
        SystemDialog sd = new SystemDialog(this, msg, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();

    }

    /**
     * Runs the same checks as setPassword, except that all empty fields are caught together in one
     * first check, and returns the outcome as a boolean instead of sending a request.
     */
    private boolean settingPwd() {
        verify_num = verifyNum.getText().toString();
        new_pwd = settingNewpwd.getText().toString();
        String repeat_pwd = settingModify.getText().toString();
        if (TextUtils.isEmpty(new_pwd) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(repeat_pwd) || TextUtils.isEmpty(verify_num)) {
            ToastUtils.showToastOnlyOnce(this, "密码或者手机号以及验证码不能为空,请填入");
            return false;
        } else if (!CheckTextUtil.CheckPhoneNumber(phone)) {
            ToastUtils.showToastOnly("请输入正确的手机号");
            return false;
        } else if (!CheckEditTextInput.checkStr(new_pwd)) {
            ToastUtils.showToastOnlyOnce(this, "密码格式不对,请重新输入");
            return false;
        } else if (new_pwd.length() < 6 || new_pwd.length() > 16) {
            ToastUtils.showToastOnly("密码长度6~16个字符，请重输~");
            return false;
        } else if (!CheckTextUtil.isPwdEqualsConfirmPwd(new_pwd, repeat_pwd)) {
            ToastUtils.showToastOnlyOnce(this, "密码两次输入不一致，请重新输入");
            return false;
        }
        return true;
    }

}
