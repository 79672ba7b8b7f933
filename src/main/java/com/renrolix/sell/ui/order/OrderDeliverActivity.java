/*
 * Shows one order's buyer details and goods, and lets the seller ship it by choosing an express
 * company and typing or scanning a tracking number. The order id arrives as the intent extra
 * "orderid". initUI starts loading the order, and initData fetches the commonly used express
 * company to prefill the company label. In onClick, the company row opens a picker dialog and the
 * scan icon requests permissions before starting a scanner for result. The deliver button checks
 * both inputs before calling delivery, which on success posts two EventBus events, sets result 200
 * and finishes.
 */
package com.renrolix.sell.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CompaniesBean;
import com.renrolix.sell.model.bean.OrderDeliverResultBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderDeliversAdapter;
import com.renrolix.sell.ui.adapter.SpinnerCompanyAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.net.URLDecoder;
import java.util.List;

import org.simple.eventbus.EventBus;

public class OrderDeliverActivity extends SellBaseActivity implements SpinnerCompanyAdapter.OnRecycleViewListner {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.bt_deliver)
    Button btDeliver;
    @BindView(R.id.activity_order_deliver)
    LinearLayout activityOrderDeliver;
    @BindView(R.id.edit_input_num)
    EditText editInputNum;
    @BindView(R.id.rl_choose_company)
    LinearLayout rlChooseCompany;

    @BindView(R.id.rl_input_num)
    LinearLayout rlInputNum;
    /**
     * Request code for the scanner launch. onActivityResult does not compare against it, so any
     * returned result that carries extras is treated as a scan.
     */
    private int ZXING_CODE = 100;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rcy_order_goods)
    NoScrollRecyclerView rcyOrderGoods;
    @BindView(R.id.loading_fv)
    LoadingFrameView loading;
    @BindView(R.id.tv_express)
    TextView tvCompany;
    @BindView(R.id.ll_order_person_info)
    AutoLinearLayout llOrderPersonInfo;
    @BindView(R.id.image_input_num)
    ImageView imageInputNum;
    @BindView(R.id.tv_order_shouqi_zhankai)
    TextView tvOrderShouqiZhankai;
    @BindView(R.id.iv_order_zhankai_shouqi)
    ImageView ivOrderZhankaiShouqi;
    @BindView(R.id.ll_order_zhankai_shouqi)
    LinearLayout llOrderZhankaiShouqi;

    /**
     * Order id from the "orderid" extra. It is used both to load the details and as the order to
     * deliver; when the extra is absent it stays null and is passed on unchanged.
     */
    private String id;
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order;
    /**
     * Set only on a successful delivery; leaving through the back arrow or the back key keeps the
     * default result.
     */
    private int RESULT_CODE = 200;
    /**
     * Id reported by AddExpressDialog, passed back into the dialog each time it opens. It holds
     * "-1" from initData until the dialog reports a pick; the prefill from getCommenExpress
     * changes only the label.
     */
    private String expressId;

    @Override
    public void onItemClick(int position) {

    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_deliver);


        actionBar.setTitleText(R.string.deliver);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back arrow finishes without calling setResult.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rcyOrderGoods.setNoTochEvent(true);
        rcyOrderGoods.setLayoutManager(new LinearLayoutManager(this));

        id = getIntent().getStringExtra("orderid");
        rcyOrderGoods.setNoTochEvent(true);
        // The progress view stays up until the response to getOrderDetails swaps it for the
        // content or for an error view with retry.
        loading.setProgressShown(true);
        getOrderDetails();

        // Filters text set by code as well as typed text, because setText also fires this watcher.
        // A scanned number from onActivityResult is therefore cleaned the same way.
        editInputNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
                String temp = null;
                // An empty field has nothing to check, so clearing the field just does nothing.
                try {
                    temp = edt.toString();
                    // Every character is examined on each change.
                    for (int i = 0; i < temp.length(); i++) {
                        // Example: for "ab-1", '-' at index 2 fails and is deleted, giving "ab1",
                        // and the nested pass finds nothing more to drop.
                        int mid = temp.charAt(i);
                        // Only digits and ASCII letters are allowed; drop the first other char
                        if (!(mid >= 48 && mid <= 57 || mid >= 65 && mid <= 90 || mid >= 97 && mid <= 122)) {
                            ToastUtils.showToastOnly("订单号只能是英文字母和数字组成~");
                            // Deleting fires afterTextChanged again, which drops the next invalid
                            // character, if any. It stops once every character passes the check.
                            edt.delete(i, i + 1);
                            break;
                        }
                    }
                } catch (Exception e) {

                }

            }

        });

        // Toggles the goods list by the label's current text. When it reads 收起, the list is
        // hidden, the label becomes 展开 and the icon switches. Any other text, including whatever
        // the layout starts with, shows the list and sets the label to 收起.
        llOrderZhankaiShouqi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvOrderShouqiZhankai.getText().equals("收起")) {
                    tvOrderShouqiZhankai.setText("展开");
                    ivOrderZhankaiShouqi.setImageResource(R.drawable.icon_order_deliver_zhankai);
                    rcyOrderGoods.setVisibility(View.GONE);
                } else {
                    tvOrderShouqiZhankai.setText("收起");
                    ivOrderZhankaiShouqi.setImageResource(R.drawable.icon_order_deliver_shouqi);
                    rcyOrderGoods.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        expressId = "-1";
        getCommenExpress();
    }

    /**
     * Success means only a response whose string result equals "1". Any other value, or a failed
     * request, shows a failure toast and leaves the screen and inputs as they were. On success,
     * events tagged "order_delivered" and "updateorderinfo" go out before the result is set and
     * the activity finishes.
     */
    private void delivery(String orderid, String expressname, String trackingnumber) {
        // The name is URL-decoded before sending, so '+' becomes a space and %XX sequences are
        // decoded; for example, "A+B%26C" becomes "A B&C".
        subscribe(StringHttp.getInstance().delivery(orderid, URLDecoder.decode(expressname), trackingnumber), new HttpSubscriber<OrderDeliverResultBean>(OrderDeliverActivity.this) {
            @Override
            public void onNext(OrderDeliverResultBean orderDeliverResultBean) {
                if (orderDeliverResultBean.getString_result_response().getString_result().equals("1")) {
                    EventBus.getDefault().post("delivered", "order_delivered");
                    EventBus.getDefault().post("订单发货", "updateorderinfo");
                    ToastUtils.showToastOnlyOnce(OrderDeliverActivity.this, "订单状态变更，请尽快发货");
                    setResult(RESULT_CODE);
                    finish();
                } else {
                    ToastUtils.showToastOnlyOnce(OrderDeliverActivity.this, "发货失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(OrderDeliverActivity.this, "发货失败");
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_company:
                // The dialog reports both the id and the name. The name goes to the label, which
                // is what the deliver button sends; the id goes to expressId.
                AddExpressDialog dialog = new AddExpressDialog(this, AddExpressDialog.Type_Common_Express, expressId, new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String name) {
                        tvCompany.setText(name);
                        expressId = id;
                    }
                });
                dialog.show();
                break;
            case R.id.image_input_num:
                // Both permissions must be granted before the scanner starts. On denial, each
                // denied permission name is only logged, with no message to the user.
                Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions("android.permission.CAMERA",
                       "android.permission.READ_EXTERNAL_STORAGE").build(),new AcpListener(){

                    @Override
                    public void onGranted() {
                        JumperUtils.JumpToForResult(OrderDeliverActivity.this, MyCaptureActivity.class, ZXING_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        LogUtils.e("拒绝","拒绝");
                        for (int i=0;i<permissions.size();i++){
                            LogUtils.e("onDenied"+i,permissions.get(i));
                        }
                    }
                });
                break;
            case R.id.bt_deliver:
                // The company sent is the label text, not expressId, so a prefilled default is
                // sent the same way as a company picked in the dialog.
                String companyName = (String) tvCompany.getText();
                String num = editInputNum.getText().toString();
                // If the label still shows this placeholder, neither getCommenExpress nor the
                // dialog has set a company.
                if (("请选择快递公司").equals(companyName)) {
                    ToastUtils.showToastOnlyOnce(this, "您还未选择快递公司呢，请完善~");
                    tvCompany.requestFocus();
                    return;
                }
                // Checked after the company, so when both are missing only the company prompt
                // appears.
                if (EmptyUtils.isEmpty(num)) {
                    ToastUtils.showToastOnlyOnce(this, "您还未填写快递单号呢，请完善~");
                    editInputNum.requestFocus();
                    return;
                }
                delivery(id, companyName, num);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The outcome is read from the extras alone. result_type 1 puts result_string into the
        // input, where it then passes the character filter. Any other type, including a missing
        // key (which getInt returns as 0), shows a scan-failure toast. A null intent or missing
        // extras does nothing.
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    editInputNum.setText(result);
                } else {
                    ToastUtils.showToastOnlyOnce(this, "扫描失败");
                }
            }
        }
    }

    /**
     * Prefills the company label with the first entry of the commonly used express list. Each
     * level of the response is null-checked, and an empty list counts as failure. Both that case
     * and a request error show the same toast and leave the label unchanged.
     */
    private void getCommenExpress(){
        subscribe(StringHttp.getInstance().getCommonExpress(), new HttpSubscriber<CompaniesBean>() {
            @Override
            public void onNext(CompaniesBean o) {
                if (o.get_commonly_used_express_response != null && o.get_commonly_used_express_response.commonly_used_expresses != null
                        && o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express != null
                        && !o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express.isEmpty()) {
                    tvCompany.setText(o.get_commonly_used_express_response.commonly_used_expresses.commonly_used_express.get(0).name);
                } else {
                    ToastUtils.showToastOnlyOnce(OrderDeliverActivity.this, "默认快递公司获取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnlyOnce(OrderDeliverActivity.this, "默认快递公司获取失败");
            }
        });
    }

    /**
     * A response without a trade, or a request error, swaps the progress view for an error view
     * whose click calls this method again. Retries can therefore repeat any number of times.
     */
    private void getOrderDetails() {
        LogUtils.e("getOrderDetails", id);
        subscribe(StringHttp.getInstance().getOrderDetails(id), new HttpSubscriber<OrderDetailsBean>(OrderDeliverActivity.this) {
            @Override
            public void onNext(OrderDetailsBean orderDetailsBean) {
                if (orderDetailsBean != null && orderDetailsBean.getGet_trade_response() != null && orderDetailsBean.getGet_trade_response().getTrade() != null) {
                    loading.setContainerShown(true, 1000);
                    order = orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder();
                    // With no address, the buyer block and deliver button are hidden and the
                    // address view shows an explanation instead. The goods list is still filled
                    // below.
                    if (TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getAddress())) {
                        llOrderPersonInfo.setVisibility(View.GONE);
                        tvOrderAddress.setText("买家暂未填写收货地址等信息，暂时无法发货");
                        btDeliver.setVisibility(View.GONE);
                    } else {
                        llOrderPersonInfo.setVisibility(View.VISIBLE);
                        btDeliver.setVisibility(View.VISIBLE);
                        tvOrderName.setText(TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getReal_name()) ? "——" : orderDetailsBean.getGet_trade_response().getTrade().getReal_name());
                        tvOrderPhone.setText(TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getMobile()) ? "——" : orderDetailsBean.getGet_trade_response().getTrade().getMobile());
                        tvOrderAddress.setText(TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getAddress()) ? "——" : orderDetailsBean.getGet_trade_response().getTrade().getAddress());
                    }

                    OrderDeliversAdapter adapter = new OrderDeliversAdapter(OrderDeliverActivity.this, order);
                    rcyOrderGoods.setAdapter(adapter);
                } else {
                    loading.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getOrderDetails();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetails();
                    }
                });

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through OrderDeliverActivity$$ViewBinder; until this runs
        // those fields are null.
        ButterKnife.bind(this);
    }

}
