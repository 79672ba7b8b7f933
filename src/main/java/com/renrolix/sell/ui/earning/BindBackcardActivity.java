/*
 * Lets a seller bind a bank card. It prefills the holder name and ID number from the real-name
 * record, sends an SMS code to a typed phone number, and on the bind button runs a chain of server
 * calls: verfycode, then checkTheCardInfo, then getCardInfo, then turntoBindCard. Each step starts
 * the next only from its onNext when the response passes; otherwise the chain stops, usually with
 * a toast. Later steps read name and ID number from the fields again rather than receiving them as
 * arguments. After a code is sent, a 60-second countdown keeps the code button disabled, and
 * onDestroy cancels it.
 */
package com.renrolix.sell.ui.earning;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BankCardInfoBean;
import com.renrolix.sell.model.bean.NewAuthInfoBean;
import com.renrolix.sell.model.bean.ShopInfoBeans;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

/**
 * 绑定银行卡界面
 */

public class BindBackcardActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verify_num)
    EditText etVerifyNum;
    @BindView(R.id.verify_code)
    TextView verifyCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankname;
    @BindView(R.id.et_personcardid)
    EditText etPersoncardid;
    private String stringResult;
    /**
     * Set on each successful code send; onDestroy cancels the timer it holds.
     */
    private CountDownTimer countDownTimer;
    private String nameOfBank;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_bind_card);
        actionBar.setTitleText("绑定银行卡");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        // Leaving through the back icon finishes without calling setResult, unlike a successful
        // bind, which sets 1000 first.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    @Override
    protected void initData() {
       getAuthInfo();
    }

    /**
     * Fills name and ID number from the seller's real-name record and locks each filled field, so
     * binding uses the verified identity rather than typed values. When a value is empty, that
     * field stays empty and editable.
     */
    public void getAuthInfo() {
        StringHttp.getInstance().getAuthInfo().subscribe(new HttpSubscriber<NewAuthInfoBean>() {
            @Override
            public void onNext(NewAuthInfoBean newAuthInfoBean) {
                // When the response or the nested record is missing, both fields keep whatever
                // they already hold and stay editable.
                if (newAuthInfoBean != null&&newAuthInfoBean.getGet_seller_realname_auth_info_response()!=null) {
                    NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean get_sellr_auth_info_response = newAuthInfoBean.getGet_seller_realname_auth_info_response();
                    if (get_sellr_auth_info_response != null && get_sellr_auth_info_response.getSeller_auth_info() != null) {
                        NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean.SellerAuthInfoBean seller_auth_info = get_sellr_auth_info_response.getSeller_auth_info();
                        etName.setText(!TextUtils.isEmpty(seller_auth_info.getAuth_name()) ?seller_auth_info.getAuth_name():"");
                        etPersoncardid.setText(!TextUtils.isEmpty(seller_auth_info.getAuth_num()) ? seller_auth_info.getAuth_num():"");
                        etName.setEnabled(TextUtils.isEmpty(seller_auth_info.getAuth_name()));
                        etPersoncardid.setEnabled(TextUtils.isEmpty(seller_auth_info.getAuth_num()));
                    }
                }
            }
        });
    }


    @OnClick({R.id.verify_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        // Single handler for both clickable views, chosen by view id; the binder attaches it to
        // verify_code and tv_bind.
        switch (view.getId()) {
            case R.id.verify_code:
                String phone = etPhone.getText().toString();
                // Only an empty phone is rejected before a code is requested; its format is not
                // checked here.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast("请输入手机号");
                } else {
                    getVerifyCode(phone);
                }
                break;
            case R.id.tv_bind:
                check();
                break;
        }
    }

    /**
     * Checks name, ID number, card number and verification code in that order and shows only the
     * first one that is missing; the code is then checked by the server.
     */
    private void check() {

        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showToast("请输入持卡人姓名");
        } else if(TextUtils.isEmpty(etPersoncardid.getText().toString())){
            ToastUtils.showToast("请输入持卡人身份证号");
        } else if (TextUtils.isEmpty(etCard.getText().toString())) {
            ToastUtils.showToast("请输入银行卡卡号");
        } else if (TextUtils.isEmpty(etVerifyNum.getText().toString())) {
            ToastUtils.showToast("请输入验证码");
        } else {
            // Code and phone both come from the fields at click time; check does not test the
            // phone, so an empty phone field is passed as an empty string.
            verfycode(etVerifyNum.getText().toString(), etPhone.getText().toString());
        }
    }

    /**
     * Asks the server whether code is the one sent to phone; only then the binding chain starts.
     */
    private void verfycode(String code, String phone) {
        subscribe(StringHttp.getInstance().InquiryVerifyCode(code, phone), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // A missing bool_result_response asks the user to fetch a new code; when it is
                // present, only the exact string "true" lets the chain go on.
                if (userResponse.bool_result_response != null) {
                    if (userResponse.bool_result_response.bool_result.equals("true")) {
                        // Name, card number and ID number are re-read from the fields; the phone
                        // argument is passed as an empty string.
                        checkTheCardInfo(etName.getText().toString(),etCard.getText().toString(),etPersoncardid.getText().toString(),"");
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
                ToastUtils.showToastOnlyOnce(BindBackcardActivity.this, "验证码验证失败，请重试");
            }
        });
    }
    private void turntoBindCard(String realname,String bankname, String banknum,String phoneNum,String id, String idcard) {
        subscribe(StringHttp.getInstance().turntoBindBankcard(realname,bankname, banknum,phoneNum,id,idcard), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // Success needs every level present and number_result parsing to a value above
                // zero; for example "1" binds, while "0" or a missing field shows the failure
                // toast. parseInt throws on a non-numeric value.
                if (userResponse != null&&userResponse.number_result_response!=null&&userResponse.number_result_response.number_result!=null&&Integer.parseInt(userResponse.number_result_response.number_result)>0) {
                    ToastUtils.showToast("绑定成功");
                    // Result code 1000 is set before finish so the calling screen receives it.
                    setResult(1000);
                    finish();
                }else{
                    ToastUtils.showToast("绑定失败");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("网络错误");
            }
        });
    }
    private void getVerifyCode(String content) {
        subscribe(StringHttp.getInstance().getVerifyCode(content,"SMS","验证手机"), new HttpSubscriber<UserResponse>(this, true) {
            @Override
            public void onNext(UserResponse userResponse) {
                // The outer test limits this branch to the two known error strings, so the switch
                // below yields only 0 or 1; any other string counts as a successful send.
                if (userResponse.string_result_response.string_result.equals("error:发送短信失败")
                        || userResponse.string_result_response.string_result.equals("error:发送数量超限")) {
                    int type;
                    switch (userResponse.string_result_response.string_result) {
                        case "error:发送短信失败":
                            type = 0;
                            break;
                        case "error:发送数量超限":
                            type = 1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    switch (type) {
                        case 0:
                            ToastUtils.showToast(getApplicationContext(), "短信发送失败，请稍后重试");
                            break;
                        case 1:
                            ToastUtils.showToast(getApplicationContext(), "发送数量超限");
                            break;
                    }
                } else {
                    ToastUtils.showToast(getApplicationContext(), "短信发送成功，请注意查收");
                    stringResult = userResponse.string_result_response.string_result;
                    // The button stays disabled for the whole countdown, and onFinish enables it
                    // again.
                    verifyCode.setEnabled(false);
                    // 60000 ms in total with a tick every 1000 ms; l is the time left, so l =
                    // 42500 gives second = 42 and the label reads (42s) plus the retry text.
                    countDownTimer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long l) {
                            int second = (int) (l / 1000);
                            // The binder's unbind sets verifyCode to null; onDestroy cancels the
                            // timer.
                            if (verifyCode != null) {
                                verifyCode.setText("(" + second +"s)重新获取");
                            }
                        }
                        @Override
                        public void onFinish() {
                            // Same null guard as in onTick, because the views may already have
                            // been unbound when the timer ends.
                            if (verifyCode != null) {
                                verifyCode.setText("获取验证码");
                                verifyCode.setEnabled(true);
                            }
                        }
                    }.start();
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(BindBackcardActivity.this, "验证码获取失败，请重新获取");
            }
        });
    }

    //接口一：验证银行卡是否属于该用户
    private void checkTheCardInfo( final String  acctname,final String acctpan, final String certid, String phonenum){
        subscribe(StringHttp.getInstance().checkTheCardInfo(acctname,acctpan, certid, phonenum), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {
                // error_response takes priority over any number result; its sub_msg is shown only
                // when non-empty, and in every case the chain stops here.
                if (userResponse != null&&userResponse.error_response!=null) {
                    if(!TextUtils.isEmpty(userResponse.error_response.sub_msg))
                    ToastUtils.showToast(""+userResponse.error_response.sub_msg);
                }else if (userResponse != null&&userResponse.number_result_response!=null&&userResponse.number_result_response.number_result!=null&&Integer.parseInt(userResponse.number_result_response.number_result)==1){
                    // acctpan is the typed card number, carried on to look up the bank name.
                    getCardInfo(acctpan);
                }else{
                    ToastUtils.showToast("请输入正确的用户信息");
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(BindBackcardActivity.this, "网络错误");
            }
        });
    }

    //接口二：获取银行卡信息
    private void getCardInfo(final String  cardnum){
        subscribe(StringHttp.getInstance().getCardInfo(cardnum), new HttpSubscriber<BankCardInfoBean>() {
            @Override
            public void onNext(BankCardInfoBean bankCardInfoBean) {
                // When any level of the response is missing, the chain ends without a toast.
                if (bankCardInfoBean != null&&bankCardInfoBean.getGet_bankcard_information_response()!=null&&bankCardInfoBean.getGet_bankcard_information_response().getBankcard_information()!=null){
                    BankCardInfoBean.GetBankcardInformationResponseBean.BankcardInformationBean bankinfo = bankCardInfoBean.getGet_bankcard_information_response().getBankcard_information();
                    // Bank name comes from the lookup and the card number from the previous step,
                    // while name and ID are re-read from the fields. The account id is read from
                    // the app cache under the key payaccountid, and the phone is passed as an
                    // empty string.
                    turntoBindCard(etName.getText().toString(),bankinfo.getBank_name(),cardnum,"", SellApplication.getACache().getAsString("payaccountid"),etPersoncardid.getText().toString());
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(BindBackcardActivity.this, "网络错误");
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from firing after the activity is gone; the null
        // check covers a screen where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    //获取实名认证信息
    public void getShopInfo() {
        subscribe(StringHttp.getInstance().turnToGetShop(), new HttpSubscriber<ShopInfoBeans>() {
            @Override
            public void onNext(ShopInfoBeans shopInfoBeans) {
                if (shopInfoBeans != null) {
                    if(shopInfoBeans.getGet_shop_response()!=null&&shopInfoBeans.getGet_shop_response().getShop()!=null){
                        ShopInfoBeans.GetShopResponseBean.ShopBean shopBean=shopInfoBeans.getGet_shop_response().getShop();
                        etName.setText(EmptyUtils.isNotEmpty(shopBean.getShopkeeper_detail().getAuthenticated_name()) ? shopBean.getShopkeeper_detail().getAuthenticated_name() : "请输入持卡人姓名");
                        etPersoncardid.setText(EmptyUtils.isNotEmpty(shopBean.getShopkeeper_detail().getId_card()) ? shopBean.getShopkeeper_detail().getId_card() : "请输入持卡人身份证号");
                        etName.setEnabled(false);
                        etPersoncardid.setEnabled(false);

                    }
                }
            }
        });
    }


}
