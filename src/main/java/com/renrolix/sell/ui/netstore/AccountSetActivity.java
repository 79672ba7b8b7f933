/*
 * Runs the pay-account password settings screen. After the layout is built, initData requests the
 * pay account whose id is cached under "payaccountid", with the loading view shown while it waits.
 * The reply decides which rows are visible: only "set" when the flag is "0", otherwise "modify"
 * and "forget". Clicking a row stores a mode in Constant.TempTag and opens the next screen with a
 * password_type extra. The same query reruns when an event tagged "pay_password_changed" arrives,
 * so the rows follow a password change made elsewhere.
 */
package com.renrolix.sell.ui.netstore;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PayAccountInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import org.simple.eventbus.Subscriber;

public class AccountSetActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.set_password)
    TextView setPassword;
    @BindView(R.id.modify_password)
    TextView modifyPassword;
    @BindView(R.id.forget_password)
    TextView forgetPassword;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;

    @Override
    protected void initUI() {
        // The layout is set before the action bar is configured, and actionBar must already be
        // bound and non-null at this point.
        setContentView(R.layout.activity_account_set);
        actionBar.setTitleText("账户设置");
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
        // getPayAccountInfo ignores its argument, so an empty string is enough here.
        getPayAccountInfo("");

    }

    /**
     * One handler serves three rows, and only these ids reach the switch, so it has no default
     * branch.
     */
    @OnClick({R.id.set_password, R.id.modify_password, R.id.forget_password})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Set and forget take the same path, mode 1 with password_type 1001 to
            // CheckInfoActivity, whereas modify stores mode 2 and sends 1003 straight to
            // PasswordInputActivity.
            case R.id.set_password:
                Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD = 1;
                bundle.putInt("password_type", 1001);
                JumperUtils.JumpTo(this, CheckInfoActivity.class, bundle);

                break;
            case R.id.modify_password:
                Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD = 2;
                bundle.putInt("password_type", 1003);
                JumperUtils.JumpTo(this, PasswordInputActivity.class, bundle);
                break;
            case R.id.forget_password:
                Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD = 1;
                bundle.putInt("password_type", 1001);
                JumperUtils.JumpTo(this, CheckInfoActivity.class, bundle);
                break;
        }

    }

    /**
     * 查询支付账户
     */
    @Subscriber(tag = "pay_password_changed")
    public void getPayAccountInfo(String payPassWordType) {
        // Shows progress before the request; each outcome below replaces it with either the
        // content or the error view.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getPayAccountInfo(SellApplication.getACache().getAsString("payaccountid")),
                new HttpSubscriber<PayAccountInfoBean>() {
                    @Override
                    public void onNext(PayAccountInfoBean payAccountInfoBean) {
                        // Every level of the reply is checked for null because a missing account
                        // or flag is treated as an error rather than as "not set".
                        if (payAccountInfoBean.getGet_pay_account_response() != null && payAccountInfoBean.getGet_pay_account_response().getPayaccount() != null
                                && payAccountInfoBean.getGet_pay_account_response().getPayaccount().getIs_set_paypassword() != null) {
                            netLoadPic.setContainerShown(true, 0);
                            String isSetPayPassWord = payAccountInfoBean.getGet_pay_account_response().getPayaccount().getIs_set_paypassword();
                            // For example, flag "0" shows only the set row, while "1" or any other
                            // non-null string shows modify and forget instead.
                            if ("0".equals(isSetPayPassWord)) {
                                setPassword.setVisibility(View.VISIBLE);
                                modifyPassword.setVisibility(View.GONE);
                                forgetPassword.setVisibility(View.GONE);
                            } else {
                                setPassword.setVisibility(View.GONE);
                                modifyPassword.setVisibility(View.VISIBLE);
                                forgetPassword.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // The retry listener reruns this whole query, so another attempt goes
                            // through the same loading, success and error handling.
                            netLoadPic.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getPayAccountInfo("");
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpSubscriber's own error handling runs first, and then the error view
                        // is shown with the same retry.
                        super.onError(e);
                        netLoadPic.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getPayAccountInfo("");
                            }
                        });
                    }
                });
    }


}
