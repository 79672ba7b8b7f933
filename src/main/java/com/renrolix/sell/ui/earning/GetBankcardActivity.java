/*
 * Withdraws the available balance to the user's bound bank card. initUI sets up the layout, the
 * action bar and an amount limit. initData shows the cached balance and fetches the card list, and
 * the first card fills the screen and the shared fields bankid, phone, bankName and bankAccount. A
 * confirm click passes local checks on the amount and the SMS code, then server-side code
 * verification (verfycode), then a pay-account check (getPayAccountInfo). That check either offers
 * to set a pay password or opens PasswordInputActivity for result. Only when that screen returns
 * 666 under CHECK_PASSWORD does takeMoney submit the withdrawal, using the card fields stored
 * earlier.
 */
package com.renrolix.sell.ui.earning;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BankCardListBean;
import com.renrolix.sell.model.bean.PayAccountInfoBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.ui.netstore.CheckInfoActivity;
import com.renrolix.sell.ui.netstore.PasswordInputActivity;
import com.renrolix.sell.utils.Constant;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.List;

public class GetBankcardActivity extends SellBaseActivity {

    /**
     * actionBar is used right after setContentView in initUI, so these fields must already be
     * bound at that point; they are null again after unbinding.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.tv_remain_money)
    TextView tvRemainMoney;
    @BindView(R.id.rl_turnto_cardlist)
    RelativeLayout rlTurntoCardlist;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.verify_num)
    EditText verifyNum;
    @BindView(R.id.verify_code)
    TextView verifyCode;
    @BindView(R.id.tv_confirm_takemoney)
    TextView tvConfirmTakemoney;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Holds the string returned by a successful SMS request; the confirm click compares the typed
     * code against it.
     */
    private String stringResult;
    private String bankid;
    private String phone;
    private String bankName;
    private String bankAccount;
    private String realName;
    /**
     * Balance string read from the cache; when it is empty or null, both the label and the amount
     * check treat it as 0.
     */
    private String take_money;
    /**
     * Kept as a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer1;
    /**
     * Request code for both the card list and the bind-card screens; a result under it reloads the
     * card info.
     */
    public static final int REQUESTCODE_CARDLIST = 100;
    /**
     * Request code for the password input screen; a result code of 666 under it submits the
     * withdrawal.
     */
    private static final int CHECK_PASSWORD = 1001;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_getbankcard_info);
        actionBar.setTitleText("提现");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.takerecord);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(GetBankcardActivity.this, TakeMoneyRecordActivity.class);
            }
        });
        // Caps the typed amount at 99999999.99 and shows the given message when input goes past
        // it.
        etNum.addTextChangedListener(new PriceTextListner(etNum, this, "提现金额不能大于99999999.99~", "99999999.99"));
    }

    @Override
    protected void initData() {
        // For example, a cache value of null or "" shows "可用余额0.00元", and "12.50" shows
        // "可用余额12.50元".
        take_money = SellApplication.getACache().getAsString("take_money");
        tvRemainMoney.setText(new StringBuilder().append("可用余额")
                .append(TextUtils.isEmpty(take_money) ? "0.00" : take_money)
                .append("元").toString());
        getBankCardInfo();

    }

    private void getBankCardInfo() {
        // Shows the progress state until the response decides between the card details and the
        // empty prompt.
        netLoadPic.setProgressShown(true);
        StringHttp stringHttp = StringHttp.getInstance();
        subscribe(stringHttp.getBankCardList("1", "1")
                , new HttpSubscriber<BankCardListBean>() {
                    @Override
                    public void onNext(BankCardListBean bankCardListBean) {
                        // A missing level anywhere in the response, or an empty list, counts as
                        // having no bound card.
                        if (bankCardListBean == null || bankCardListBean.getGet_band_banks_response() == null
                                || bankCardListBean.getGet_band_banks_response().getBanks() == null
                                || bankCardListBean.getGet_band_banks_response().getBanks().getBank() == null
                                || bankCardListBean.getGet_band_banks_response().getBanks().getBank().size() <= 0) {

                            actionBar.setLeftImageVisibility(true);
                            actionBar.setRightTextVisibility(true);
                            netLoadPic.setRepeatIcon(R.drawable.pic_yxj);
                            netLoadPic.setRepeatInfo("还未绑定银行卡");
                            netLoadPic.setRepeatBt("添加银行卡");
                            // The prompt's button opens the bind-card screen for result under
                            // REQUESTCODE_CARDLIST, so returning from it triggers a reload.
                            netLoadPic.setErrorShown(false, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    JumperUtils.JumpToForResult(GetBankcardActivity.this, BindBackcardActivity.class, REQUESTCODE_CARDLIST);
                                }
                            });
                            return;
                        }
                        List<BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean> bank = bankCardListBean.getGet_band_banks_response().getBanks().getBank();
                        netLoadPic.showContainer(true);
                        // Only the first card in the list is used, and the empty case has already
                        // returned, so index 0 exists.
                        BankCardListBean.GetBandBanksResponseBean.BanksBean.BankBean bankBean = bank.get(0);

                        bankid = bankBean.getId();
                        phone = bankBean.getPhone();
                        bankName = bankBean.getBank_name();
                        bankAccount = bankBean.getBank_account();
                        // The phone shown, and later sent the SMS, is the cached user_mobile; the
                        // card's own phone is kept only for takeMoney.
                        tvPhone.setText(SellApplication.getACache().getAsString("user_mobile"));
                        tvBankName.setText(bankBean.getBank_name());
                        // The account is shown through StringUtils.getBankcardText, and an empty
                        // account shows a blank field.
                        tvBankCard.setText(TextUtils.isEmpty(bankBean.getBank_account()) ? "" : StringUtils.getBankcardText(bankBean.getBank_account()));

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Re-shows the action bar buttons so the user can still go back or open
                        // the records when loading fails.
                        super.onError(e);
                        actionBar.setLeftImageVisibility(true);
                        actionBar.setRightTextVisibility(true);
                    }
                });
    }

    @OnClick({R.id.verify_code, R.id.rl_turnto_cardlist, R.id.tv_confirm_takemoney, R.id.tv_bank_name
            , R.id.tv_bank_card, R.id.tv_remain_money})
    public void onViewClicked(View view) {
        // tv_bank_name, tv_bank_card and tv_remain_money are routed here but have no case, so
        // clicking them does nothing.
        switch (view.getId()) {
            case R.id.verify_code:

                // The SMS is requested for the number currently displayed in tvPhone.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    getVerifyCode(tvPhone.getText().toString());
                } else {
                    ToastUtils.showToast("手机号错误");
                }
                break;
            case R.id.rl_turnto_cardlist:
                JumperUtils.JumpToForResult(this, BankCardListActivity.class, REQUESTCODE_CARDLIST);
                break;

            case R.id.tv_confirm_takemoney:
                //提现金额非空
                if (TextUtils.isEmpty(etNum.getText().toString())) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                //提现金额大于可用余额
                double available = TextUtils.isEmpty(take_money) ? 0 : Double.parseDouble(take_money);
                if (Double.parseDouble(etNum.getText().toString()) > available) {
                    ToastUtils.showToast("提现金额大于可用金额");
                    return;
                }
                //提现金额大于0
                if (Double.parseDouble(etNum.getText().toString()) == Double.parseDouble("0")) {
                    ToastUtils.showToast("请输入大于0的金额");
                    return;
                }
                //验证码是否正确
                if (TextUtils.isEmpty(verifyNum.getText().toString())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                } else if (!verifyNum.getText().toString().equals(stringResult)) {
                    ToastUtils.showToast("请输入正确的验证码");
                    return;
                }


                // Reached only after every local check passes; the server check then decides
                // whether to move on to the pay-password step.
                verfycode(verifyNum.getText().toString());

        }
    }

    //服务端校验验证码，通过后再判断支付密码
    private void verfycode(String verify_num) {
        subscribe(StringHttp.getInstance().InquiryVerifyCode(verify_num, ""), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Only the exact string "true" moves on to the pay-account check; another value
                // means a wrong code, and a missing response asks the user to request a new code.
                if (userResponse.bool_result_response != null) {
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        getPayAccountInfo("");
                    } else {
                        ToastUtils.showToast("请输入正确的验证码");
                    }
                } else {
                    ToastUtils.showToast("请重新获取验证码");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(GetBankcardActivity.this, "验证码验证失败，请重试");
            }
        });
    }

    private void getVerifyCode(String content) {
        StringHttp stringHttp = StringHttp.getInstance();
        subscribe(stringHttp.getVerifyCode(content, "SMS", "验证手机")
                , new HttpSubscriber<UserResponse>(this, true) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Only these two error strings count as failures; any other returned
                        // string is treated as success and stored as the expected code.
                        if (userResponse.string_result_response.string_result.equals("error:发送短信失败")
                                || userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                            switch (userResponse.string_result_response.string_result) {
                                //发送失败或者超限的情况
                                case "error:发送短信失败":
                                    ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");

                                    break;
                                case "error:发送数量超限":
                                    ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                                    break;
                            }
                        } else {
                            ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                            // The stored value replaces any earlier code, so only the latest SMS
                            // result matches at confirm time.
                            stringResult = userResponse.string_result_response.string_result;
                            verifyCode.setEnabled(false);


                            // Runs for 60 seconds with one tick per second while the button stays
                            // disabled; integer division truncates, so 42500 ms remaining shows
                            // "(42s)重新获取".
                            countDownTimer1 = new CountDownTimer(60000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    int i = (int) (millisUntilFinished / 1000);
                                    // Guards against ticks arriving after the view field has been
                                    // cleared by unbinding.
                                    if (verifyCode != null) {
                                        verifyCode.setText("(" + i + "s)重新获取");
                                    }
                                }

                                @Override
                                public void onFinish() {
                                    // Restores the label and re-enables the button so another code
                                    // can be requested.
                                    if (verifyCode != null) {
                                        verifyCode.setText("获取验证码");
                                        verifyCode.setEnabled(true);
                                    }
                                }
                            };
                            countDownTimer1.start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnlyOnce(GetBankcardActivity.this, "验证码获取失败，请重新获取");
                    }
                });

    }


    private void takeMoney(String money, String realname, String banknum, String accountname, String bankname, String phone, String bankcardid) {
        StringHttp stringHttp = StringHttp.getInstance();
        subscribe(stringHttp.takeMoney(money, realname, banknum, accountname, bankname, phone, bankcardid)
                , new HttpSubscriber<UserResponse>(this, true) {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // A server error message takes priority; success requires number_result
                        // "1", and anything else shows the generic failure toast.
                        if (userResponse.error_response != null && userResponse.error_response.sub_msg != null) {
                            ToastUtils.showToastOnly(userResponse.error_response.sub_msg);
                        } else if (userResponse.number_result_response != null && "1".equals(userResponse.number_result_response.number_result)) {
                            // Posts to the "take_money" tag on the default EventBus so subscribers
                            // to that tag learn the withdrawal went through.
                            EventBus.getDefault().post("提现成功", "take_money");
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
                                    // Confirming the success dialog opens the withdrawal records
                                    // and closes this screen.
                                    JumperUtils.JumpTo(GetBankcardActivity.this, TakeMoneyRecordActivity.class);
                                    finish();
                                }
                            });
                        } else {
                            ToastUtils.showToastOnly("提现失败，请稍后重试~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnly("网络错误");
                    }
                });
    }

    public void setDialog(String string, OnDialogClick click) {
        // A single-button dialog labelled "好的"; the click handler is attached right after it is
        // shown.
        SystemDialog dialog = new SystemDialog(this, string, SystemDialog.TYPE_Determine, "好的", null);
        dialog.show();
        dialog.setOnDialogClick(click);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from updating the button after the screen is gone.
        if (countDownTimer1 != null) {
            countDownTimer1.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Any result from the card list or bind-card screen reloads the card info, whatever
            // the result code.
            case REQUESTCODE_CARDLIST:
                getBankCardInfo();
                break;

            case CHECK_PASSWORD:
                // The amount is read from etNum when the password screen returns, together with
                // the card fields filled by the last successful load.
                if (resultCode == 666) {
                    takeMoney(etNum.getText().toString(), realName, bankAccount, "", bankName, phone, bankid);
                }
                break;
        }
        // Checked separately from the switch, so a 1000 result under REQUESTCODE_CARDLIST loads
        // the card info twice.
        if (resultCode == 1000) {
            getBankCardInfo();
        }

    }

    /**
     * Reloads the card info whenever an event with the UBBINDCARD tag is posted.
     */
    @Subscriber(tag = "UBBINDCARD")
    public void UBBINDCARD(String msg) {
        getBankCardInfo();
    }

    //判断是否设置支付密码
    public void getPayAccountInfo(String payaccountid) {
        StringHttp stringHttp = StringHttp.getInstance();
        // The account id is read from the cache key payaccountid.
        subscribe(stringHttp.getPayAccountInfo(SellApplication.getACache().getAsString("payaccountid"))
                , new HttpSubscriber<PayAccountInfoBean>(this) {

                    @Override
                    public void onNext(PayAccountInfoBean bean) {
                        // Any missing level, including a null password flag, stops the flow with a
                        // failure toast.
                        if (bean.getGet_pay_account_response() == null || bean.getGet_pay_account_response().getPayaccount() == null
                                || bean.getGet_pay_account_response().getPayaccount().getIs_set_paypassword() == null) {
                            ToastUtils.showToastOnly("获取信息失败，请稍后重试~");
                            return;
                        }
                        // "0" means no pay password is set; any other value goes straight to
                        // password entry.
                        if ("0".equals(bean.getGet_pay_account_response().getPayaccount().getIs_set_paypassword())) {
                            SystemDialog systemDialog = new SystemDialog(GetBankcardActivity.this, "您还未设置支付密码，是否前去设置？", SystemDialog.TYPE_Determine_Cancel, "前去设置", "取消");
                            systemDialog.setOnDialogClick(new OnDialogClick() {
                                @Override
                                public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                                    return false;
                                }

                                @Override
                                public void setOnquxiao(Object object) {

                                }

                                @Override
                                public void setOnqueding(Object object) {
                                    Bundle bundle = new Bundle();
                                    // This screen sets the static flag before the jump;
                                    // CheckInfoActivity is started without a result, so no
                                    // withdrawal follows from this path.
                                    Constant.TempTag.IS_SET_OR_MODIFY_PAYPASSWORD = 1;
                                    bundle.putInt("password_type", 1001);
                                    JumperUtils.JumpTo(GetBankcardActivity.this, CheckInfoActivity.class, bundle);
                                }
                            });
                            systemDialog.show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("password_type", 1000);
                            // Started for result under CHECK_PASSWORD so that onActivityResult can
                            // submit the withdrawal when it returns 666.
                            JumperUtils.JumpToForResult(GetBankcardActivity.this, PasswordInputActivity.class, CHECK_PASSWORD, bundle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnly("获取信息失败，请稍后重试~");

                    }
                });
    }

}
