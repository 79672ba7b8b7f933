/*
 * Takes a new password twice, checks it, and submits it together with the phone and code received
 * in the intent. initData reads the "phone" and "code" extras. The button handler requires both
 * fields to be non-empty, both to pass isPwdRegular, and the two entries to be equal; then
 * turntoChangePwd sends the request. A response of "true" shows a success toast and opens
 * LoginActivity.
 */
package com.renrolix.sell.ui.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.CheckEditTextInput;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.PopUpPromptsUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

/**
 * 重置密码的页面
 */
public class FindPwd2Activity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.login_first_pwd)
    EditText loginFirstPwd;
    @BindView(R.id.login_first_eye)
    ImageView loginFirstEye;
    @BindView(R.id.login_second_pwd)
    EditText loginSecondPwd;
    @BindView(R.id.login_second_eye)
    ImageView loginSecondEye;
    @BindView(R.id.login_btn)
    TextView loginBtn;

    private String phone;
    private String code;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_findpwd2);
        actionBar.setTitleText("找回密码");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Both extras are kept for the request; either is null if the caller did not supply it.
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
    }

    @OnClick({R.id.login_btn, R.id.login_second_eye, R.id.login_first_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Checks run in order: first field empty, second field empty, format of both, then
                // equality, and the first failure chooses the message. Two equal entries that fail
                // isPwdRegular get the format toast, not the mismatch dialog.
                String first_pwd = loginFirstPwd.getText().toString();
                String second_pwd = loginSecondPwd.getText().toString();
                if (TextUtils.isEmpty(first_pwd)) {
                    PopUpPromptsUtils.clickAndDismiss(this, "请输入新密码", "好的");
                } else if (TextUtils.isEmpty(second_pwd)) {
                    PopUpPromptsUtils.clickAndDismiss(this, "请再次输入密码", "好的");
                } else {
                    if (CheckEditTextInput.isPwdRegular(first_pwd)&&CheckEditTextInput.isPwdRegular(second_pwd)) {
                        if (first_pwd.equals(second_pwd)) {
                            // The arguments are passed as password, code, phone; turntoChangePwd
                            // hands them to the request as password, phone, code.
                            turntoChangePwd(first_pwd, code, phone);
                        } else {
                            PopUpPromptsUtils.clickAndDismiss(this, "两次输入密码不一致", "好的");
                        }

                    } else {
                        ToastUtils.showToastOnlyOnce(this, "密码格式错误，请重新填入");
                    }
                }
                break;

        }
    }

    /**
     * 重置密码
     *
     */

    private void turntoChangePwd(String password, String smscode, String phone){
        // Subscribes directly on the observable rather than through the base subscribe.
        StringHttp.getInstance().turnToRetrievePwd(password, phone, smscode).subscribe(new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse  userresult) {
                if(userresult!= null){
                    if(userresult.bool_result_response!=null){
                        // Only the exact string "true" counts as success, and any other value
                        // shows the failure toast. A null response or a missing
                        // bool_result_response shows nothing at all.
                        if(userresult.bool_result_response.bool_result.equals("true")){
                            ToastUtils.showToast("修改成功，快去登录吧");
                            JumperUtils.JumpTo(FindPwd2Activity.this,LoginActivity.class);
                        }else {
                            ToastUtils.showToast("修改失败");
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every request error gets the same network message, whatever its cause.
                ToastUtils.showToast("请检查您的网络");
            }
        });
    }
}
