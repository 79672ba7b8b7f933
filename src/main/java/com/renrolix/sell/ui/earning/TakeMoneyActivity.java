/*
 * Runs a withdrawal screen that loads the user's first bound bank card, shows the withdrawable and
 * total balances read from the app cache, sends an SMS verification code with a 60-second resend
 * lock, and submits a withdrawal. Submitting follows a fixed chain: the commit button sends the
 * typed code to the server, a true result runs isdecide, which copies the amount, bank and holder
 * from the views into fields and checks them, and only then does takeMoney send the request. The
 * card fields set by getBankCardInfo and the phone and balance read from the cache are shared
 * state that this chain reads later.
 */
package com.renrolix.sell.ui.earning;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import org.simple.eventbus.EventBus;

public class TakeMoneyActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.take_balance_first)
    TextView takeBalanceFirst;
    @BindView(R.id.take_balance_second)
    TextView takeBalanceSecond;
    @BindView(R.id.take_money_num)
    EditText takeMoneyNum;
    @BindView(R.id.card_num)
    TextView cardNum;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.person_name)
    TextView personName;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.verify_num)
    EditText verifyNum;   //验证码
    @BindView(R.id.verify_code)
    Button verifyCode;  //获取验证码
    @BindView(R.id.commit_code_btn)
    TextView commitCodeBtn;  //提交验证码
    @BindView(R.id.activity_take_money)
    LinearLayout activityTakeMoney;

    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;


    /**
     * Read from the cache key user_mobile; getVerifyCode and isdecide use this value, and it is
     * not replaced by the card's phone that getBankCardInfo shows in phoneNum.
     */
    private String phone;
    private String uesr_name;
    private String bankName;
    /**
     * Set only when the card request returns at least one card; otherwise it stays null and
     * isdecide stops with the empty card number message.
     */
    private String bank_nubmer;
    /**
     * Cached withdrawable balance kept as a string; it is parsed with Double.parseDouble when
     * shown, when the amount is checked and after a successful withdrawal.
     */
    private String take_money;  //可取现余额
    /**
     * Filled by isdecide from the amount input at submit time, and read again by takeMoney's
     * success handler to compute the new balance.
     */
    private String take_money_num; //提现余额
    /**
     * bank_name and person_name are copied from the displayed text by isdecide, separately from
     * bankName and uesr_name, which the card request sets.
     */
    private String bank_name;
    private String person_name;
    private String bank_phone;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_take_money);

        actionBar.setTitleText("提现");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back arrow stays hidden until the card request ends; every branch of
        // getBankCardInfo's callbacks turns it back on.
        actionBar.setLeftImageVisibility(false);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        actionBar.addRightTextView(R.string.takerecord);
        // The record link is hidden in the same way and is shown again in every outcome of the
        // card request.
        actionBar.setRightTextVisibility(false);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(TakeMoneyActivity.this, TakeMoneyRecordActivity.class);
            }
        });

        // Every edit to the amount goes through EditTextUtil.moneyShow, which gets the message
        // about the maximum allowed price.
        takeMoneyNum.addTextChangedListener(new PriceTextListener(takeMoneyNum, "价格最大为99999999.99"));

    }

    @Override
    protected void initData() {
        // Cached values may be missing, so each balance label is set only when its string is
        // non-empty.
        take_money = SellApplication.getACache().getAsString("take_money");
        /**
         * 总金额
         */
        String total_money = SellApplication.getACache().getAsString("total_money");


        // The card request runs asynchronously, so the cached phone shown below may later be
        // replaced in phoneNum by the card's phone when the response arrives.
        getBankCardInfo();

        phone = SellApplication.getACache().getAsString("user_mobile");
        if (!TextUtils.isEmpty(phone)){
            phoneNum.setText(phone);
        }

        if (!TextUtils.isEmpty(take_money)) {
            SpannableString s = new SpannableString("可提现账户余额:" + EditTextUtil.round(Double.parseDouble(take_money)) + "元");
            // Index 8 is the length of the eight-character label, so the colour covers only the
            // number; for example, if round gives "120.50", indexOf("元") is 14 and the span covers
            // indices 8 to 13.
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wait_pay)), 8, s.toString().indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            takeBalanceFirst.setText(s);
        }

        if (!TextUtils.isEmpty(total_money)){
            takeBalanceSecond.setText("当前账户余额:" +EditTextUtil.round(Double.parseDouble(total_money)) +"元");
        }

        verifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The code request is sent only when isFastClick reports false, which keeps rapid
                // taps from sending several SMS requests.
                if (!ToastUtils.isFastClick()) {
                    getVerifyCode();
                }
            }
        });

        commitCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; the amount and card details are checked later by
                // isdecide, after the server accepts the code.
                String verify_num = verifyNum.getText().toString();
                if (TextUtils.isEmpty(verify_num)) {
                    ToastUtils.showToastOnly("您还未填写验证码呢，请完善~");
                } else {
                    //判断验证码是否正确
                    verfycode(verify_num);
                }

            }
        });
    }

    private void getBankCardInfo() {
        // The loading state stays up until the response replaces it with the content, the empty
        // state or the error state.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getIDCARD(SellApplication.getACache().getAsString("user_id")), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse response) {

                if (response != null) {

                    if (response.get_band_banks_response != null) {

                        if (response.get_band_banks_response.banks != null) {
                            if (response.get_band_banks_response.banks.bank != null) {
                                // Only the first card in the list is used; a null at any level of
                                // the response, or an empty list, leads to the same empty state
                                // with no card fields set.
                                if (response.get_band_banks_response.banks.bank.size() > 0) {

                                    UserResponse.GetBandBanksResponseBean.BanksBean.BankBean bankBean = response.get_band_banks_response.banks.bank.get(0);

                                    uesr_name = bankBean.account_name;
                                    bank_phone = bankBean.phone;
                                    bankName = bankBean.bank_name;
                                    bank_nubmer = bankBean.bank_account;

                                    actionBar.setLeftImageVisibility(true);
                                    actionBar.setRightTextVisibility(true);

                                    // Switches the loading view to the screen content, which
                                    // happens only when a card was found.
                                    netLoadPic.delayShowContainer(true);

                                    // Each label keeps its layout text when the matching card
                                    // value is empty.
                                    if (!TextUtils.isEmpty(uesr_name)) {
                                        personName.setText(uesr_name);
                                    }

                                    if (!TextUtils.isEmpty(bank_phone)){
                                        phoneNum.setText(bank_phone);
                                    }

                                    if (!TextUtils.isEmpty(bankName)) {
                                        bank.setText(bankName);
                                    }

                                    if (!TextUtils.isEmpty(bank_nubmer)) {
                                        cardNum.setText(bank_nubmer);
                                    }

                                } else {
                                    actionBar.setLeftImageVisibility(true);
                                    actionBar.setRightTextVisibility(true);
                                    netLoadPic.setNoShown(true);
                                }

                            } else {
                                actionBar.setLeftImageVisibility(true);
                                actionBar.setRightTextVisibility(true);
                                netLoadPic.setNoShown(true);
                            }

                        } else {
                            actionBar.setLeftImageVisibility(true);
                            actionBar.setRightTextVisibility(true);
                            netLoadPic.setNoShown(true);
                        }
                    } else {
                        actionBar.setLeftImageVisibility(true);
                        actionBar.setRightTextVisibility(true);
                        netLoadPic.setNoShown(true);
                    }

                } else {
                    actionBar.setLeftImageVisibility(true);
                    actionBar.setRightTextVisibility(true);
                    netLoadPic.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                actionBar.setLeftImageVisibility(true);
                actionBar.setRightTextVisibility(true);
                // The retry handler calls getBankCardInfo again, which shows the loading state
                // again before the new request.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getBankCardInfo();
                    }
                });

            }
        });

    }

    private void getVerifyCode() {
        // The code is requested for the cached user phone, not for the card phone shown on screen.
        subscribe(StringHttp.getInstance().getVerifyCode(phone, "SMS", "验证手机"), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {

                // Only these two exact result strings count as failure; any other result string is
                // treated as a successful send.
                if (userResponse.string_result_response.string_result.equals("error:发送短信失败") ||
                        userResponse.string_result_response.string_result.equals("error:发送数量超限")) {

                    String string_result = userResponse.string_result_response.string_result;
                    // The switch turns the result string into a small code, and the second switch
                    // picks the toast for it; i keeps -1 only for strings outside both cases,
                    // which the outer check already rules out.
                    int i = -1;
                    switch (string_result) {

                        case "error:发送数量超限":
                            i = 1;
                            break;
                        case "error:发送短信失败":
                            i = 0;
                            break;

                    }
                    switch (i) {
                        case 0:
                            ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                            break;
                        case 1:
                            ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                            break;
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                    LogUtils.e("1", userResponse.string_result_response.string_result);
                    // The button is disabled for the length of the countdown so no new code can be
                    // requested until it ends.
                    verifyCode.setEnabled(false);
                    verifyCode.setBackgroundResource(R.drawable.icon_code);
                    // Counts down 60 seconds and ticks about once a second; a tick with 59400 ms
                    // left gives 59400 / 1000 = 59, shown as "(59s)重新获取".
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        public void onTick(long millisUntilFinished) {

                            int second = (int) (millisUntilFinished / 1000);
                            // The null checks cover the case where the binder's unbind has already
                            // cleared verifyCode while the timer is still running.
                            if (verifyCode != null) {
                                verifyCode.setText("(" + second + "s)重新获取");
                            }
                        }

                        // When time runs out, the button text returns to its first label and the
                        // button can be tapped again.
                        public void onFinish() {
                            if (verifyCode != null) {
                                verifyCode.setText("获取验证码");
                                verifyCode.setEnabled(true);
                                verifyCode.setBackgroundResource(R.drawable.icon_code);
                            }

                        }
                    }.start();
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "验证码获取失败，请重新获取");
            }
        });
    }

    private void takeMoney(String money, String realname, String banknum, String accountname, String bankname, String phone) {
        // The last argument is always passed as an empty string.
        subscribe(StringHttp.getInstance().takeMoney(money, realname, banknum, accountname, bankname, phone, ""), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A server error that has a sub_msg takes priority, and its text is shown to the
                // user unchanged.
                if (userResponse.error_response != null && userResponse.error_response.sub_msg != null) {
                    ToastUtils.showToastOnly(userResponse.error_response.sub_msg);
                } else {
                    // Only the result "1" counts as success; any other value shows the generic
                    // failure toast.
                    if (userResponse.number_result_response.number_result.equals("1")) {
                        LogUtils.i("INFO", userResponse.number_result_response.number_result + "");
                        // With take_money "100" and take_money_num "30", the label shows 70; when
                        // the result is below zero the label is left as it was, and take_money
                        // itself is not changed here.
                        double money = Double.parseDouble(take_money) - Double.parseDouble(take_money_num);
                        if (money >= 0) {
                            SpannableString s = new SpannableString("可提现账户余额:" + EditTextUtil.round(money) + "元");
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.wait_pay)), 8, s.toString().indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            takeBalanceFirst.setText(s);
                        }
                        // Posts the success text under the tag take_money, so EventBus subscribers
                        // registered for that tag can react to the withdrawal.
                        EventBus.getDefault().post("提现成功","take_money");

                        // Confirming the dialog opens the withdrawal record screen and closes this
                        // one.
                        setDialog("提现申请已提交，将在1~2个工作日内处理完成~", new OnDialogClick() {
                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                                return false;
                            }

                            @Override
                            public void setOnquxiao(Object object) {

                            }

                            @Override
                            public void setOnqueding(Object object) {
                                JumperUtils.JumpTo(TakeMoneyActivity.this, TakeMoneyRecordActivity.class);
                                finish();
                            }
                        });
                    } else {
                        ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "提现失败");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "提现失败，请重试");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });
    }


    public void verfycode(final String verify_num) {
        subscribe(StringHttp.getInstance().InquiryVerifyCode(verify_num, ""), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A response without a bool_result_response is taken to mean the code is no longer
                // valid, and the user is asked to request a new one.
                if (userResponse.bool_result_response != null) {
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        // isdecide must run before takeMoney because it fills take_money_num,
                        // bank_name and person_name, which are passed to the request.
                        if (isdecide()) {
                            // person_name is passed as both the real name and the account name,
                            // together with the cached phone.
                            takeMoney(take_money_num, person_name, bank_nubmer, person_name, bank_name, phone);
                        }
                    } else {

                        ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "验证码输入有误");
                    }
                } else {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "请重新获取验证码");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "验证码验证失败，请重试");

            }
        });
    }

    public void setDialog(String content, OnDialogClick onDialogClick) {
        // The dialog has only a confirm button, since the second label is null; its click handler
        // is attached after the dialog is shown.
        final SystemDialog dia = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", null);
        dia.show();
        dia.setOnDialogClick(onDialogClick);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from calling onTick and onFinish after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * Runs the checks in a fixed order; the first check that fails shows its toast and the method
     * returns false, and it returns true only if every check passes.
     */
    private boolean isdecide() {
        boolean result = false;
        take_money_num = takeMoneyNum.getText().toString();
        bank_name = bank.getText().toString();
        person_name = personName.getText().toString();


        if (TextUtils.isEmpty(take_money_num)) {
            ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "您还未填写提现金额呢，请完善~");
        } else {
            // The amount is compared with the balance first: with take_money "100", an input of
            // "150" is rejected here, while "0" passes this test and is caught by the check for
            // zero or less.
            if (Double.parseDouble(take_money_num) > Double.parseDouble(take_money)) {
                ToastUtils.showToastOnly("提现金额不能大于可提现余额");
            } else if (Double.parseDouble(take_money_num) <= 0) {
                ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "提现金额不能为0");
            } else {
                if (TextUtils.isEmpty(bank_nubmer)) {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "银行卡号不能为空");
                } else if (!CheckTextUtil.CheckBankCard(bank_nubmer)) {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "银行卡号格式不正确");
                } else if (TextUtils.isEmpty(bank_name)) {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "开户行不能为空");
                } else if (TextUtils.isEmpty(person_name)) {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "开户人不能为空");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this, "验证手机号不能为空");
                } else if (!CheckTextUtil.CheckPhoneNumber(phone)){
                    ToastUtils.showToastOnlyOnce(TakeMoneyActivity.this,"验证手机号格式不正确");
                }else {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Watches the amount field and sends each change to EditTextUtil.moneyShow together with the
     * given toast text.
     */
    class PriceTextListener implements TextWatcher {

        private EditText edit;
        private String toast;

        public PriceTextListener(EditText edit, String toast) {

            this.edit = edit;
            this.toast = toast;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Works on the outer takeMoneyNum field rather than the stored edit reference; in this
            // activity the two are the same view.
            EditTextUtil.moneyShow(s, takeMoneyNum, toast);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

}
