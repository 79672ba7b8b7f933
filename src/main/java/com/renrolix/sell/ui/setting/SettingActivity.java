package com.renrolix.sell.ui.setting;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.user.LoginActivity;
import com.renrolix.sell.ui.user.ModifyPassWordActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.SignoutUtils;
import com.renrolix.sell.view.ActionBar;

/**
 * Settings, opened from the older home's action bar and from the mine tab: password, reception
 * settings, customer service teams, feedback, about us, and signing out.
 */
public class SettingActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_setting_modify_pwd)
    TextView tvSettingModifyPwd;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_setting);
        actionBar.setTitleText(R.string.setting);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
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
     * As on the mine tab, only the exact text "true" counts as a password being set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("true".equals(SellApplication.getACache().getAsString("is_set_pwd"))) {
            tvSettingModifyPwd.setText(R.string.modify_pwd);
        } else {
            tvSettingModifyPwd.setText(R.string.setting_pwd);
        }
    }

    @OnClick({R.id.ll_setting_modify_pwd, R.id.ll_setting_reception, R.id.ll_setting_customer,
            R.id.ll_setting_feedback, R.id.ll_setting_about, R.id.tv_setting_sign_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_setting_modify_pwd://修改密码
                // ModifyPassWordActivity reads "is_set_pwd" itself to choose set or modify.
                JumperUtils.JumpTo(this, ModifyPassWordActivity.class);
                break;
            case R.id.ll_setting_reception://接待设置
                JumperUtils.JumpTo(this, ReceptionSettingActivity.class);
                break;
            case R.id.ll_setting_customer://客服管理
                JumperUtils.JumpTo(this, CustomerManagerActivity.class);
                break;
            case R.id.ll_setting_feedback://意见反馈
                JumperUtils.JumpTo(this, FeedBackActivity.class);
                break;
            case R.id.ll_setting_about://关于我们
                JumperUtils.JumpTo(this, AboutUsActivity.class);
                break;
            case R.id.tv_setting_sign_out://退出登录
                SystemDialog systemDialog = new SystemDialog(this, "确定退出当前账号吗？", SystemDialog.TYPE_Determine_Cancel, "退出", "取消");
                systemDialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object dialog) {
                        return false;
                    }

                    @Override
                    public void setOnqueding(Object dialog) {
                        signOut();
                    }

                    @Override
                    public void setOnquxiao(Object dialog) {

                    }
                });
                systemDialog.show();
                break;
        }
    }

    /**
     * Tells the platform the session ends (yun.user.exit), then signs out on this device whether
     * or not that call succeeded.
     */
    private void signOut() {
        subscribe(StringHttp.getInstance().getExit(), new HttpSubscriber<UserResponse>(SettingActivity.this) {
            @Override
            public void onNext(UserResponse userResponse) {
                clearLogin();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                clearLogin();
            }
        });
    }

    /**
     * Drops what the login screens stored for the session ("loginFlag" is what the splash checks),
     * closes the chat connection and the tracked screens, and opens login. The phone number stays
     * cached for the login form.
     */
    private void clearLogin() {
        RongIMManager.getInstance().disconnect();
        JurisdictionUtils.clean(this);
        SellApplication.getACache().remove("loginFlag");
        SellApplication.getACache().remove("user_token");
        SellApplication.getACache().remove("user_old_token");
        SellApplication.getACache().remove("user_id");
        SellApplication.getACache().remove("net_shop_id");
        SellApplication.getACache().put("imtoken", "");
        SellApplication.getInstance().setShopId(null);
        SellApplication.getInstance().setToken(null);
        SignoutUtils.getInstance().exit();
        JumperUtils.JumpTo(this, LoginActivity.class);
        finish();
    }
}
