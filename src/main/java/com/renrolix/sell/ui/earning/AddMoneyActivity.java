/*
 * Recharge screen that lets the user type an amount, choose WeChat Pay or Alipay, and pay for a
 * recharge order. Pressing pay creates the order on the server with the amount, the device IP and
 * paymentins, then follows one of two chains. The Alipay chain fetches order info and runs PayTask
 * on a worker thread, which posts the result to mHandler. The WeChat chain checks that the app is
 * installed, fetches a prepay id, then the signed app parameters, and sends a PayReq; its outcome
 * returns through the "weixin_pay_state" event to wxPayCallback. number_result, set once the order
 * is created, carries the order id into both chains.
 */
package com.renrolix.sell.ui.earning;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.AliPayResponse;
import com.renrolix.sell.model.bean.AlipayResultBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.PayResult;
import com.renrolix.sell.model.bean.WeixinPayResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.NetUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;

public class AddMoneyActivity extends SellBaseActivity {

    /**
     * App id given to WXAPIFactory when the PayReq is sent in getWXpayParams.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_recharge_amount)
    EditText etRechargeAmount;
    public static final int GET_CONTACTS = 0;

    @BindView(R.id.tv_symbol)
    TextView tvSymbol;
    @BindView(R.id.iv_weixin_pay)
    ImageView ivWeixinPay;
    @BindView(R.id.tv_weixin_pay)
    TextView tvWeixinPay;
    @BindView(R.id.tv_weixin_pay_security)
    TextView tvWeixinPaySecurity;
    @BindView(R.id.iv_selected_wx)
    CheckBox ivSelectedWx;
    @BindView(R.id.rl_weixin_pay)
    RelativeLayout rlWeixinPay;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_alipay_security)
    TextView tvAlipaySecurity;
    @BindView(R.id.iv_selected)
    CheckBox ivSelected;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Payment method sent with the order. It starts as "weixinpay" to match the WeChat box checked
     * in initUI, and only the clicks handled in onViewClicked change it.
     */
    private String paymentins = "weixinpay";
    /**
     * Order id returned by createRechargeOrder. It is stored only when it parses to a value
     * greater than zero, and getAlipayParams and getWXorderId then read it.
     */
    private String number_result;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_WX_FLAG = 2;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_money);
        actionBar.setTitleText("店铺充值");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // WeChat Pay starts as the checked option, which matches the initial value of paymentins.
        ivSelectedWx.setChecked(true);
        etRechargeAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Normalises the amount as it is typed: it cuts off decimals beyond two, turns a lone
            // "." into "0.", and drops a leading zero that is not followed by a dot. Each setText
            // call fires this watcher again on the new text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    if (s.toString().contains(".")) {
                        // Counts the characters after the dot. For "12.345" that is 6 - 1 - 2 = 3,
                        // which is over 2, so the text becomes "12.34" and is written back through
                        // the "0.00" pattern.
                        if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                            etRechargeAmount.setText(DateUtil.getObjToString(Float.parseFloat(s.toString()),"0.00"));
                        }
                    }
                    // Typing "." first gives "0.", so the amount never starts with a bare dot.
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        etRechargeAmount.setText(s);
                    }
                    // For "05", the second character is not a dot, so the text becomes "5". For
                    // "0.5", the zero is kept.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            etRechargeAmount.setText(s.subSequence(1, s.length()));
                        }

                    }
                    // Moves the cursor to the end, because setText would otherwise leave it at the
                    // start of the rewritten text.
                    etRechargeAmount.setSelection(etRechargeAmount.getText().toString().trim().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        turnToAddContacts();
    }
    /**
     * Receives the Alipay result map from the payment thread started in alipay. The screen closes
     * only for status "9000"; "8000" shows a toast and leaves the screen open, and any other
     * status is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast("充值成功");
                        finish();
                        AlipayResultBean alipayResultBean = new Gson().fromJson(resultInfo, AlipayResultBean.class);
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        ToastUtils.showToast("支付结果确认中");
                    }

                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {

    }

    /**
     * Requests the contacts and phone-state permissions when the screen is built. A grant does
     * nothing, and a denial only shows a toast.
     */
    public void turnToAddContacts() {
        Acp.getInstance(AddMoneyActivity.this).request(
                new AcpOptions.Builder()
                        .setPermissions(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.READ_PHONE_STATE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("请打开权限");

                    }

                });

    }


    /**
     * iv_alipay reaches this method but matches no case, so tapping it changes nothing. A tap on
     * iv_selected is handled like a tap on its row.
     */
    @OnClick({R.id.rl_weixin_pay, R.id.iv_alipay, R.id.iv_selected, R.id.rl_alipay,R.id.btn_pay})
    public void onViewClicked(View view) {
        // Selecting a row checks its box, unchecks the other and sets paymentins, so the check
        // boxes and the payment method stay in step. Only btn_pay starts a payment.
        switch (view.getId()) {
            case R.id.rl_weixin_pay:
                ivSelectedWx.setChecked(true);
                ivSelected.setChecked(false);
                paymentins = "weixinpay";
                break;
            case R.id.iv_selected:
            case R.id.rl_alipay:
                ivSelectedWx.setChecked(false);
                ivSelected.setChecked(true);
                paymentins = "alipay";
                break;
            case R.id.btn_pay:
                turnToCreateOrder();
                break;
        }

    }

    /**
     * An empty or whitespace-only amount stops here with a toast. Any other text is sent to the
     * server exactly as typed, after trimming.
     */
    private void turnToCreateOrder() {

        final String price = etRechargeAmount.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            ToastUtils.showToast("请输入充值金额");
            return;
        }

        // paymentins is read again inside onNext, so the chosen method is the one selected when
        // the response arrives, not when the button was pressed.
        StringHttp.getInstance().createRechargeOrder(price, NetUtil.getLocalIpAddress(this), paymentins).subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse.number_result_response == null || packResponse.number_result_response.number_result == null) {
                    ToastUtils.showToast("充值订单创建失败");
                } else {
                    // The order id comes back as a string. Zero or a negative value counts as a
                    // failed order, and text that is not a number makes Integer.parseInt throw.
                    int number_result_int = Integer.parseInt(packResponse.number_result_response.number_result);
                    if (number_result_int > 0) {
                        number_result = packResponse.number_result_response.number_result;
                        if (paymentins.equals("alipay")) {
                            getAlipayParams(number_result);
                        } else {
                            wxPay();
                        }

                    } else {
                        ToastUtils.showToast("充值订单创建失败");
                    }
                }
            }
        });

    }


    /**
     * Checks through UMShareAPI that WeChat is installed before any WeChat request is made.
     * Otherwise it stops with a toast.
     */
    private void wxPay() {
        UMShareAPI umShareAPI = UMShareAPI.get(this);
        final boolean weixin_installed = umShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);

        if (!weixin_installed) {
            ToastUtils.showToast("请安装微信客户端");
            return;
        }
        getWXorderId(number_result);

    }

    /**
     * An empty order id skips the request with no message. If the response has neither a prepay id
     * nor an error description, nothing is shown.
     */
    private void getWXorderId(String string_result) {
        if (!TextUtils.isEmpty(string_result)) {
            subscribe(StringHttp.getInstance().getWXorderId(string_result), new HttpSubscriber<WeixinPayResponse>(this, true) {
                @Override
                public void onNext(WeixinPayResponse weixinPayResponse) {
                    if (weixinPayResponse.weixin_nnifiedorder_response == null || weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result == null) {
                        ToastUtils.showToast("支付失败");
                    } else {
                        WeixinPayResponse.UnifiedorderResult unifiedorderResult = weixinPayResponse.weixin_nnifiedorder_response.unifiedorder_result;
                        String prepay_id = unifiedorderResult.prepay_id;

                        // A prepay id moves the flow on to fetching the signed app parameters.
                        // Without one, err_code_des is shown only when both err_code and
                        // err_code_des are present.
                        if (!TextUtils.isEmpty(prepay_id)) {

                            getWXpayParams(prepay_id);
                        } else if (!TextUtils.isEmpty(unifiedorderResult.err_code)) {
                            if (!TextUtils.isEmpty(unifiedorderResult.err_code_des)) {
                                ToastUtils.showToast(unifiedorderResult.err_code_des);
                            }

                        }

                    }

                }
            });

        }
    }

    /**
     * Copies the server-signed fields one by one into a PayReq and hands it to the WeChat SDK. The
     * payment outcome arrives later through wxPayCallback, not from this call.
     */
    private void getWXpayParams(String prepay_id) {
        subscribe(StringHttp.getInstance().getWXPayParm(prepay_id), new HttpSubscriber<WeixinPayResponse>(this, true) {
            @Override
            public void onNext(WeixinPayResponse weixinPayResponse) {

                if (weixinPayResponse == null || weixinPayResponse.generate_app_pay_parm_response == null || weixinPayResponse.generate_app_pay_parm_response.app_pay_result == null) {
                    ToastUtils.showToast("支付失败");

                } else {
                    WeixinPayResponse.PayParmsResult payParmsResult = weixinPayResponse.generate_app_pay_parm_response.app_pay_result;

                    // The API object is created from WX_APP_ID, while the app id placed in the
                    // request comes from the server response.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(AddMoneyActivity.this, WX_APP_ID);
                    PayReq request = new PayReq();
                    request.appId = payParmsResult.app_id;
                    request.partnerId = payParmsResult.partner_id;
                    request.prepayId = payParmsResult.prepay_id;
                    request.packageValue = payParmsResult.weixin_package;
                    request.nonceStr = payParmsResult.nonce_str;
                    request.timeStamp = payParmsResult.time_stamp;
                    request.sign = payParmsResult.sign;
                    msgApi.sendReq(request);
                }
            }
        });

    }

    /**
     * Receives the WeChat result code posted under the "weixin_pay_state" tag. Only 0 closes the
     * screen, and codes other than 0, -1 and -2 are ignored.
     */
    @Subscriber(tag = "weixin_pay_state")
    public void wxPayCallback(int state) {
        switch (state) {
            case 0://成功
                ToastUtils.showToast("充值成功");
                finish();
                break;
            case -1://失败
                ToastUtils.showToast("充值失败");
                break;
            case -2://取消
                ToastUtils.showToast("取消充值");

                break;
        }

    }

    /**
     * Fetches the signed Alipay order string for the given order id. Payment starts only when the
     * parameter object is present in the response.
     */
    public void getAlipayParams(String string_result) {

        subscribe(StringHttp.getInstance().getAlipayParams(string_result), new HttpSubscriber<AliPayResponse>() {
            @Override
            public void onNext(AliPayResponse aliPayResponse) {
                if (aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter != null) {
                    String orderinfo = aliPayResponse.get_alipay_app_pay_parameter_response.alipay_app_pay_parameter.order_info;
                    alipay(orderinfo);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Runs PayTask.payV2 on its own thread and posts the result map to mHandler with SDK_PAY_FLAG,
     * so the toast and finish happen on the thread that created the handler. The true argument
     * lets the SDK show its loading indicator.
     */
    public void alipay(final String orderinfo) {


        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AddMoneyActivity.this);
                Map<String, String> result = alipay.payV2(orderinfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // A new thread is started on each call, so pressing pay again after a response starts a
        // second payment.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
