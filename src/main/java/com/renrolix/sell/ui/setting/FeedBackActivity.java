/*
 * Lets the user send feedback text and a contact entry by tapping the action bar's right button.
 * Both fields must be non-empty before anything is sent. Sending switches the global app key and
 * secret to the feedback set and posts through StringHttp. The signed-in credentials come back
 * from the cache when the reply or error arrives, or when the screen is destroyed. initData adds a
 * watcher that warns while the feedback is longer than 200 characters.
 */
package com.renrolix.sell.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpConstans;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

public class FeedBackActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_feekback)
    EditText etFeedback;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected void initUI() {
        setContentView(R.layout.feedback_main);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.setTitleText(R.string.feedback);
        actionBar.addRightTextView(R.string.fabu);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etFeedback.getText().toString();
                String phone = etPhone.getText().toString();
                // The feedback text is checked first, so when both fields are empty only the
                // missing-content toast appears.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showToast("您还未填写反馈内容呢，请完善~");
                }else if (TextUtils.isEmpty(phone)){
                    ToastUtils.showToast("您还未填写联系方式，请完善~");
                }else {
                    // These globals are shared by every request made while this call is in flight.
                    // They are restored in onNext and onError, or in onDestroy when the screen
                    // closes before the reply.
                    HttpConstans.APP_KEY = HttpConstans.APP_KEY_DUOSHU;
                    HttpConstans.APP_SERCET = HttpConstans.APP_SERCET_DUOSHU;

                    subscribe(StringHttp.getInstance().feedback(content,phone), new HttpSubscriber<UserResponse>() {
                        @Override
                        public void onNext(UserResponse userResponse) {
                            // Restoring before reading the result means the credentials come back
                            // even if parsing below throws.
                            restoreAppKey();
                            // Success needs a non-null number_result_response whose number_result
                            // parses above 0. "1" closes the screen, while "0" keeps the text so
                            // the user can try again.
                            if (userResponse.number_result_response != null && Integer.parseInt(userResponse.number_result_response.number_result)>0){
                                ToastUtils.showToast("发布成功");
                                finish();
                            }else {
                                ToastUtils.showToast("发布失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Every error is reported as a network problem, whatever its cause.
                            ToastUtils.showToast("请检查当前网络");
                            restoreAppKey();
                        }
                    });
                }

            }
        });
    }

    @Override
    protected void initData() {
        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This only warns: it fires on every change while the text is over 200 characters,
                // for example at 201 and again at 202, and nothing here trims the input.
                if (etFeedback.getText().toString().length()>200){
                    ToastUtils.showToastOnly("输入已到达上限");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With no request in flight, this writes the cached values again.
        restoreAppKey();
    }

    /**
     * Puts the signed-in platform's key and secret back from the cache. If the cache holds no key,
     * the feedback credentials stay in place.
     */
    private void restoreAppKey() {
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPKEY"))) {
            HttpConstans.APP_KEY = SellApplication.getACache().getAsString("APPKEY");
        }
        if (!TextUtils.isEmpty(SellApplication.getACache().getAsString("APPSERCET"))) {
            HttpConstans.APP_SERCET = SellApplication.getACache().getAsString("APPSERCET");
        }
    }
}
