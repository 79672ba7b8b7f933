/*
 * Runs one step of a payment-password flow per screen, chosen by the integer extra password_type:
 * 1000 checks the password, 1001 takes a new one, 1002 asks for it again, and 1003 checks the old
 * one before a change. initUI shows the step's texts and routes both PasswordView's completion
 * callback and the next button to onComplete. onComplete either calls one of three server requests
 * (verify, set, modify) or opens another instance of this activity for the next step. That new
 * instance gets the typed passwords in the extras password and org_password. Server replies arrive
 * in HttpSubscriber callbacks, which finish the screen, go back a step or show a toast.
 */
package com.renrolix.sell.ui.netstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.PasswordView;

import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

public class PasswordInputActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_et)
    PasswordView passwordEt;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.next_btn)
    ImageView nextBtn;
    /**
     * Step code from the launching intent. It defaults to 0, which matches no case, so the screen
     * keeps its layout texts and onComplete does nothing.
     */
    private int password_type;
    /**
     * Stored so the mismatch dialog's callback can read org_password after initUI has returned.
     */
    private Intent intent;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_password_input);
        // Focus is made available and requested here so the delayed keyboard call below has a
        // focused field to open on.
        passwordEt.setFocusable(true);
        passwordEt.setFocusableInTouchMode(true);
        passwordEt.requestFocus();
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Timer timer = new Timer();
        // 延迟弹出软键盘
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                EditTextUtil.showKeyBoard(passwordEt);
            }
        }, 500);
        intent = getIntent();
        password_type = intent.getIntExtra("password_type", 0);
        // Completing the input goes through the same onComplete path as tapping the next button; a
        // callback with false is ignored.
        passwordEt.setOnInputCompeletedListner(new PasswordView.OnInputCompeletedListner() {
            @Override
            public void onInputCompleted(boolean isCompelete) {
                if (isCompelete) {
                    onComplete();
                }
            }
        });
        // This must come after password_type is read, because passwordType switches on it.
        passwordType();
    }

    @Override
    protected void initData() {

    }

    /**
     * Sets the action bar title, the prompt, whether contentTv is shown (only on 1001) and the
     * button image (the finish image on 1002, next-step otherwise).
     */
    private void passwordType() {
        switch (password_type) {
            case 1000:
                actionBar.setTitleText("输入支付密码");
                titleTv.setText("请输入支付密码");
                contentTv.setVisibility(View.GONE);
                nextBtn.setImageResource(R.drawable.button_next_step);
                break;
            case 1001:
                actionBar.setTitleText("设置支付密码");
                titleTv.setText("请设置支付密码");
                contentTv.setVisibility(View.VISIBLE);
                nextBtn.setImageResource(R.drawable.button_next_step);
                break;
            case 1002:
                actionBar.setTitleText("设置支付密码");
                titleTv.setText("请确认支付密码");
                contentTv.setVisibility(View.GONE);
                nextBtn.setImageResource(R.drawable.button_finished);
                break;
            case 1003:
                actionBar.setTitleText("修改支付密码");
                titleTv.setText("请输入原支付密码");
                contentTv.setVisibility(View.GONE);
                nextBtn.setImageResource(R.drawable.button_next_step);
                break;
        }
    }

    private void onComplete() {
        // Both the completion callback and the button reach this point, so the trimmed text is
        // what every request and every following step receives.
        String password = passwordEt.getText().toString().trim();
        Bundle bundle = new Bundle();
        String payaccountid;
        switch (password_type) {
            case 1000:
                payaccountid = SellApplication.getACache().getAsString("payaccountid");
                verifyPassword(payaccountid, password);
                break;
            case 1001:
                // Example: entering 123456 on a 1001 screen opens a 1002 screen with
                // password=123456 and passes org_password through unchanged, then this screen
                // closes.
                bundle.putInt("password_type", 1002);
                bundle.putString("password", password);
                bundle.putString("org_password", getIntent().getStringExtra("org_password"));
                JumperUtils.JumpTo(PasswordInputActivity.this, PasswordInputActivity.class, bundle);
                finish();
                break;
            case 1002:
                // This is the first entry, carried over from the 1001 step; the new entry must
                // equal it exactly.
                String inputpassword = getIntent().getStringExtra("password");
                if (password.equals(inputpassword)) {//第二次输入密码一致，提交
                    // The global flag picks the request. When it is 1, setPassword uses the
                    // verification code cached under pay_password_set_code. Otherwise
                    // modifyPassword uses the old password verified in the 1003 step.
                    if (Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD == 1) {
                        String code = SellApplication.getACache().getAsString("pay_password_set_code");
                        payaccountid = SellApplication.getACache().getAsString("payaccountid");
                        setPassword(payaccountid, password, code);
                    } else {
                        String orgpassword = getIntent().getStringExtra("org_password");
                        payaccountid = SellApplication.getACache().getAsString("payaccountid");
                        modifyPassword(payaccountid, orgpassword, password);
                    }
                } else {
                    // If the two entries differ, confirming the dialog reopens a fresh 1001 screen
                    // and keeps org_password, so a change flow can still submit the old password.
                    // Cancelling leaves this screen open for another try.
                    SystemDialog systemDialog = new SystemDialog(PasswordInputActivity.this, "两个密码输入不一致，请重输", SystemDialog.TYPE_Determine, "确定", "取消");
                    systemDialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object o) {

                        }

                        @Override
                        public void setOnqueding(Object o) {
                            // bundle and password are captured from onComplete, so this reuses the
                            // same Bundle instance created for this call.
                            bundle.putInt("password_type", 1001);
                            bundle.putString("password", password);
                            bundle.putString("org_password", intent.getStringExtra("org_password"));
                            JumperUtils.JumpTo(PasswordInputActivity.this, PasswordInputActivity.class, bundle);
                            finish();
                        }
                    });
                    systemDialog.show();
                }
                break;
            case 1003:
                payaccountid = SellApplication.getACache().getAsString("payaccountid");
                verifyPassword(payaccountid, password);
                break;
        }
    }

    /**
     * Lets the user submit by tapping the button as well as by completing the input.
     */
    @OnClick(R.id.next_btn)
    public void onClick() {
        onComplete();
    }

    /**
     * The reply is read as a number. A value above 0 means success: a toast, finish, and an
     * EventBus post tagged pay_password_changed. -300 opens the expired-code dialog. Any other
     * value, or a missing part of the reply, gives the failure toast.
     */
    private void setPassword(String payaccountid, String pwd, String code) {
        subscribe(StringHttp.getInstance().payPasswordSet(payaccountid, pwd, code), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberResponseBean) {
                if (numberResponseBean != null && numberResponseBean.getNumber_result_response() != null && numberResponseBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(numberResponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("密码设置成功~");
                    finish();
                    // finish only schedules the close, so this post still runs and subscribers
                    // tagged pay_password_changed receive "Success".
                    EventBus.getDefault().post("Success", "pay_password_changed");
                } else if (numberResponseBean != null && numberResponseBean.getNumber_result_response() != null && numberResponseBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(numberResponseBean.getNumber_result_response().getNumber_result()) == -300) {
                    SystemDialog systemDialog = new SystemDialog(PasswordInputActivity.this, "验证码已过期，跳转到验证页重新获取", SystemDialog.TYPE_Determine, "好的", "");
                    systemDialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object o) {

                        }

                        @Override
                        public void setOnqueding(Object o) {
                            Bundle bundle = new Bundle();
                            // Setting the flag to 1 makes a later 1002 step take the setPassword
                            // branch with a newly cached code. This screen stays open behind
                            // CheckInfoActivity.
                            Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD = 1;
                            bundle.putInt("password_type", 1001);
                            JumperUtils.JumpTo(PasswordInputActivity.this, CheckInfoActivity.class, bundle);
                        }
                    });
                    systemDialog.show();
                } else {
                    ToastUtils.showToastOnly("设置失败，请重试~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("设置失败，请重试~");
            }
        });
    }

    /**
     * password is the old password and newpassword is the new one. Success uses the same rule as
     * setPassword (a result above 0); anything else, or a network error, gives the failure toast
     * and keeps the screen.
     */
    private void modifyPassword(String payaccountid, String password, String newpassword) {
        subscribe(StringHttp.getInstance().payPasswordModify(payaccountid, password, newpassword), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberResponseBean) {
                if (numberResponseBean != null && numberResponseBean.getNumber_result_response() != null && numberResponseBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(numberResponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("密码修改成功~");
                    finish();
                } else {
                    ToastUtils.showToastOnly("修改失败，请重试~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("修改失败，请重试~");
            }
        });
    }

    /**
     * Serves both the 1000 and 1003 steps. On success, 1000 returns result code 666 to its caller.
     * 1003 opens a 1001 screen that carries the verified password as org_password.
     */
    private void verifyPassword(String payaccountid, final String password) {
        subscribe(StringHttp.getInstance().payPasswordVerify(payaccountid, password), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberResponseBean) {
                if (numberResponseBean != null && numberResponseBean.getNumber_result_response() != null && numberResponseBean.getNumber_result_response().getNumber_result() != null && Integer.parseInt(numberResponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    switch (password_type) {
                        case 1000://验证通过，跳转支付
                            setResult(666);
                            finish();
                            break;
                        case 1003://验证旧密码通过，跳转设置新密码
                            Bundle bundle = new Bundle();
                            bundle.putInt("password_type", 1001);
                            // Example: verifying 111111 here makes the next screens carry
                            // org_password=111111 until the 1002 step calls modifyPassword(id,
                            // "111111", newPassword).
                            bundle.putString("org_password", password);
                            JumperUtils.JumpTo(PasswordInputActivity.this, PasswordInputActivity.class, bundle);
                            break;
                    }
                    // This runs after any successful verification, so on 1003 the new 1001 screen
                    // replaces this one.
                    finish();
                } else {
                    // A wrong password clears the entry so the user types again from empty.
                    passwordEt.setText("");
                    ToastUtils.showToastOnly("密码错误，请重新输入");
                }
            }

            // Network errors only show a toast; the typed password stays in the field.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("网络错误~");
            }
        });
    }
}
