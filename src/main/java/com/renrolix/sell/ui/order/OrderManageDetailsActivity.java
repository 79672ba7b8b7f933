/*
 * Shows one seller order and lets the user act on it. initData reads the order id from the intent,
 * and getOrderDetails fetches the trade. On success the response is kept in order and trade, and
 * setView fills the screen and chooses which buttons to show from trade status, refund status,
 * shipping type and four permission checks. For in-store pickup orders, tradePickupRecord also
 * loads the pickup record before the content is revealed. onClick routes contact, deliver,
 * cancel-answer and verification actions, and each of these reads trade, so they depend on a
 * completed load. A matching activity result or an "updateorderinfo" event reloads everything.
 */
package com.renrolix.sell.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.bean.OrderRefundListBean;
import com.renrolix.sell.model.bean.TradePickupRecordBean;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.OrderDetailsAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.webview.PublicWebviewActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Implementing the adapter's listener lets this activity register itself on OrderDetailsAdapter.
 * Its ItemOnclick body is empty, so tapping an order line has no effect here.
 */
public class OrderManageDetailsActivity extends SellBaseActivity implements OrderDetailsAdapter.OnRecyclerViewListener {

    /**
     * The annotated views below are assigned by ButterKnife.bind(this) in onCreate from the ids in
     * their annotations. They are null until that call returns.
     */
    @BindView(R.id.tv_peisongfangshi)
    TextView tvPeisongfangshi;
    @BindView(R.id.order_receiver)
    TextView orderReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_state)
    TextView orderState;
    @BindView(R.id.tv_apply_to_refund)
    TextView tvApplyToRefund;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.ticket)
    TextView ticket;
    @BindView(R.id.pay_num_sixth)
    TextView payNumSixth;
    @BindView(R.id.custome_messege)
    TextView customeMessege;
    @BindView(R.id.pay_num_seventh)
    TextView payNumSeventh;
    /**
     * These two fields show the trade number and payment method from the first payment record.
     * setView fills them, or leaves them as they are when that record has no online result.
     */
    @BindView(R.id.order_trading_num)
    TextView orderTradingNum;
    @BindView(R.id.order_trading_way)
    TextView orderTradingWay;
    @BindView(R.id.order_list)
    TextView orderList;
    /**
     * Stays without an adapter until a successful response. At that point onNext attaches an
     * OrderDetailsAdapter over order and a horizontal staggered layout.
     */
    @BindView(R.id.order_details_recycler)
    RecyclerView orderDetailsRecycler;
    @BindView(R.id.shifukuan)
    TextView shifukuan;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.zongjia)
    TextView zongjia;
    @BindView(R.id.pay_num_second)
    TextView payNumSecond;
    @BindView(R.id.youhuiquan)
    TextView youhuiquan;
    @BindView(R.id.pay_num_third)
    TextView payNumThird;
    @BindView(R.id.liudabi)
    TextView liudabi;
    @BindView(R.id.pay_num_fourth)
    TextView payNumFourth;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.pay_num_fifth)
    TextView payNumFifth;
    @BindView(R.id.tv_d)
    TextView tvD;
    @BindView(R.id.tv_dingjin)
    TextView tvDingjin;
    @BindView(R.id.tv_w)
    TextView tvW;
    @BindView(R.id.tv_weikuan)
    TextView tvWeikuan;
    /**
     * Visible only when the trade has at least two stage payments. It then shows the first as
     * deposit and the second as balance.
     */
    @BindView(R.id.linear_yugou)
    LinearLayout linearYugou;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_details_pay_time)
    TextView orderDetailsPayTime;
    @BindView(R.id.order_details_pay)
    LinearLayout orderDetailsPay;
    @BindView(R.id.order_details_deliver_time)
    TextView orderDetailsDeliverTime;
    @BindView(R.id.order_details_deliver)
    LinearLayout orderDetailsDeliver;
    @BindView(R.id.order_details_finish_time)
    TextView orderDetailsFinishTime;
    @BindView(R.id.order_details_finish)
    LinearLayout orderDetailsFinish;
    @BindView(R.id.order_details_cancel_time)
    TextView orderDetailsCancelTime;
    /**
     * The cancel-time row is bound, but setView never changes its visibility or text.
     */
    @BindView(R.id.order_details_cancel)
    LinearLayout orderDetailsCancel;
    @BindView(R.id.tv_connect_buyer3)
    TextView tvConnectBuyer3;
    @BindView(R.id.rl_connect_buyer)
    AutoRelativeLayout rlConnectBuyer;
    @BindView(R.id.tv_connect_buyer2)
    TextView tvConnectBuyer2;
    @BindView(R.id.tv_still_send)
    TextView tvStillSend;
    @BindView(R.id.tv_still_send_saoma)
    TextView tvStillSendSaoMa;
    @BindView(R.id.tv_agree_cancel)
    TextView tvAgreeCancel;
    @BindView(R.id.ll_is_agree)
    LinearLayout llIsAgree;
    @BindView(R.id.tv_connect_buyer1)
    TextView tvConnectBuyer1;
    @BindView(R.id.tv_scan_qr_code)
    TextView tvScanQrCode;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Container for the send and scan buttons. setView shows it only while the trade waits for the
     * seller to send goods and the first order's refund status is not a pending cancel request.
     */
    @BindView(R.id.ll_scan_qr_code)
    LinearLayout llScanQrCode;
    @BindView(R.id.order_details_scroll)
    ScrollView orderDetailsScroll;
    @BindView(R.id.re)
    RelativeLayout re;
    @BindView(R.id.loading)
    LoadingFrameView loading;
    @BindView(R.id.activity_order_manage_details)
    RelativeLayout activityOrderManageDetails;
    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_self_location)
    TextView tvSelfLocation;
    @BindView(R.id.tv_self_num)
    TextView tvSelfNum;
    @BindView(R.id.tv_self_name)
    TextView tvSelfName;
    @BindView(R.id.ll_self_info)
    AutoLinearLayout llSelfInfo;
    /**
     * Hidden for in-store pickup orders, both in setView and at the start of tradePickupRecord.
     */
    @BindView(R.id.ll_address)
    AutoLinearLayout ll_address;
    private TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tradeBean;
    /**
     * Order id taken from the "orderid" intent extra. Both the details request and the
     * pickup-record request use it, and retries reuse it unchanged.
     */
    private String id;
    /**
     * Order lines from the latest successful response. onNext assigns it before calling setView,
     * because getTotalPrice iterates it and the adapter displays it.
     */
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order;
    private OrderDetailsAdapter adapter;
    /**
     * onActivityResult reloads the details only when the result code equals 200 and the request
     * code equals 100.
     */
    private int RESULT_CODE = 200;
    private int REQUEST_CODE = 100;
    /**
     * Entry markers compared with jumpflag to choose between the deliver flow and the
     * refuse-cancel flow.
     */
    public final int FROM_PAID = 1;// 待发货入口
    public final int FROM_REFUND = 2;// 申请取消订单入口
    /**
     * Starts at 0, which matches neither FROM_PAID nor FROM_REFUND. Until it is set, setView takes
     * its non-refund labels and the insist-send button opens the refuse dialog.
     */
    private int jumpflag;
    private String realName;
    private String userId;
    /**
     * Set in setView from the latest response. The onClick handlers read its id, user id, money
     * and orders.
     */
    private OrderDetailsBean.GetTradeResponseBean.TradeBean trade;
    private OrderRefundListBean.GetApplyRefundListResponseBean.ApplyrefundsBean.ApplyrefundBean orderrefundBean;
    /**
     * Permission flags re-read by each setView call, so a reload picks up changed permissions.
     * They gate the send, verify, cancel-answer and contact buttons.
     */
    private boolean mIsSend;
    private boolean mVerification;
    private boolean mCancel;
    private boolean mContact;
    /**
     * Request code compared in onActivityResult to handle a scan result rather than a details
     * refresh.
     */
    private int ZXING_CODE = 1111;

    /**
     * Builds the screen: sets the layout, shows the title with a back icon that finishes the
     * activity, and wires the insist-verification button.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_manage_details);
        action_bar.setTitleText(R.string.orderdetails);
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The insist-verification button opens the same verification web page as tv_scan_qr_code
        // does in onClick. The address is passed in a Bundle under the key "url".
        tvStillSendSaoMa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlContact = "https://platform.example/html/codeVerification/html/index.html";
                Bundle bundle = new Bundle();
                bundle.putString("url", urlContact);
                JumperUtils.JumpTo(OrderManageDetailsActivity.this, PublicWebviewActivity.class, bundle);
            }
        });
    }

    /**
     * Reads the order id, shows the progress state of loading, and starts the request. The content
     * stays hidden until a response or an error arrives.
     */
    @Override
    protected void initData() {
        id = getIntent().getStringExtra("orderid");
        loading.setProgressShown(true);
        getOrderDetails();
    }

    /**
     * Fills the whole screen from one response in this order: permissions, basic info and payment
     * method, timeline, stage payments, state and buttons, item count, amounts, receiver,
     * shipping, and permission-gated buttons. Later steps overwrite earlier ones; for example, the
     * stage-payment step replaces the pay-time text set by the timeline step. Double.parseDouble
     * is applied to money, coupon and fare, so a missing or non-numeric value there throws.
     */
    private void setView(OrderDetailsBean orderDetailsBean) {
        // Each permission is looked up again on every call, so buttons follow the user's current
        // permissions after a reload.
        mIsSend = JurisdictionUtils.isJurisdiction(this, "SalesOrders_Deliver");
        mVerification = JurisdictionUtils.isJurisdiction(this, "SalesOrders_Verification");
        mCancel = JurisdictionUtils.isJurisdiction(this, "SalesOrders_Cancel");
        mContact = JurisdictionUtils.isJurisdiction(this, "SalesOrders_Contact");
        //基本信息
        trade = orderDetailsBean.getGet_trade_response().getTrade();
        orderNum.setText(trade.getId());
        orderMoney.setText("￥"+ EditTextUtil.round(Double.parseDouble(trade.getMoney())));
        // The refund-request badge starts hidden. Only the branch for a pending cancel request
        // reached from outside the FROM_REFUND entry shows it again.
        tvApplyToRefund.setVisibility(View.GONE);
        // Only the first payment record is read. If the list is empty or that record has no online
        // result, the trade number and method keep whatever text they had before.
        if (trade.payment_informationes != null) {
            if (trade.payment_informationes.getPayment_informatione() != null && trade.payment_informationes.getPayment_informatione().size() > 0) {
                OrderDetailsBean.GetTradeResponseBean.TradeBean.PaymentInformationesBean.PaymentInformationeBean paymentInformationeBean = trade.payment_informationes.getPayment_informatione().get(0);
                if (paymentInformationeBean != null) {
                    if ((paymentInformationeBean.online_pay_result != null)) {
                        if (TextUtils.isEmpty(paymentInformationeBean.online_pay_result.out_trade_no)) {
                            orderTradingNum.setText("——");
                        } else {
                            orderTradingNum.setText(paymentInformationeBean.online_pay_result.out_trade_no);
                        }
                        // An empty pay_code means balance payment. "alipay" gets one label, and
                        // any other non-empty code gets the other label.
                        if (!TextUtils.isEmpty(paymentInformationeBean.online_pay_result.pay_code)) {
                            if (paymentInformationeBean.online_pay_result.pay_code.equals("alipay")) {
                                orderTradingWay.setText("支付宝支付");
                            } else {
                                orderTradingWay.setText("微信支付");
                            }
                        } else {
                            orderTradingWay.setText("余额支付");
                        }
                    }
                }
            }
        } else {
            // With no payment-information block at all, the screen shows a dash for the trade
            // number and the balance-payment label.
            orderTradingNum.setText("——");
            orderTradingWay.setText("余额支付");
        }
        // 下单时间
        orderTime.setText(TextUtils.isEmpty(trade.getCreate_time())?"——":trade.getCreate_time());
        //设置付款、发货、完成时间
        if (trade.getPay_time() != null) {
            // The pay, deliver and finish rows are always made visible. A missing time shows a
            // dash in the gray cbdbdbd color instead of hiding the row.
            orderDetailsPay.setVisibility(View.VISIBLE);
            orderDetailsPayTime.setText(trade.getPay_time());
        } else {
            orderDetailsPayTime.setTextColor(getResources().getColor(R.color.cbdbdbd));
            orderDetailsPay.setVisibility(View.VISIBLE);
            orderDetailsPayTime.setText("——");
        }
        if (trade.getDelivery_time() != null) {
            orderDetailsDeliver.setVisibility(View.VISIBLE);
            orderDetailsDeliverTime.setText(trade.getDelivery_time());
        } else {
            orderDetailsDeliver.setVisibility(View.VISIBLE);
            orderDetailsDeliverTime.setText("——");
            orderDetailsDeliverTime.setTextColor(getResources().getColor(R.color.cbdbdbd));
        }
        if (trade.getConfirm_time() != null) {
            orderDetailsFinish.setVisibility(View.VISIBLE);
            orderDetailsFinishTime.setText(trade.getConfirm_time());
            // The pickup time starts as the confirm time. For pickup orders, tradePickupRecord
            // runs after setView and replaces it with the record's pick_up_time when one exists.
            tvStoreTime.setText(TextUtils.isEmpty(trade.getConfirm_time()) ? "——" : trade.getConfirm_time());
        } else {
            orderDetailsFinish.setVisibility(View.VISIBLE);
            orderDetailsFinishTime.setText("——");
            orderDetailsFinishTime.setTextColor(getResources().getColor(R.color.cbdbdbd));
        }
        //定金 尾款
        if ((trade.getStage_payments() != null) && ((trade.getStage_payments().getStage_payment() != null) && (trade.getStage_payments().getStage_payment().size() > 1))) {
            // Requires at least two entries: index 0 is treated as deposit and index 1 as balance.
            // A single stage entry hides the whole block.
            linearYugou.setVisibility(View.VISIBLE);
            // An empty amount shows "-". Otherwise the amount is parsed, rounded and prefixed with
            // the yuan sign.
            tvDingjin.setText(TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(0).getMoney()) ? "-": "￥" + StringUtils.round(Double.parseDouble(trade.getStage_payments().getStage_payment().get(0).getMoney())));
            tvWeikuan.setText(TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(1).getMoney()) ? "-": "￥" + StringUtils.round(Double.parseDouble(trade.getStage_payments().getStage_payment().get(1).getMoney())));
            // Statuses "0"/"0" mark the deposit stage as unfinished, and "1"/"0" mark the balance
            // stage as unfinished. Any other pair, for example "1"/"1", shows both labels without
            // a marker.
            if (trade.getStage_payments().getStage_payment().get(0).getStatus().equals("0")&&trade.getStage_payments().getStage_payment().get(1).getStatus().equals("0")){
                tvD.setText("阶段一:订金（未完成）");
                tvW.setText("阶段二:尾款");
            }else if (trade.getStage_payments().getStage_payment().get(0).getStatus().equals("1")&&trade.getStage_payments().getStage_payment().get(1).getStatus().equals("0")){
                tvD.setText("阶段一:订金");
                tvW.setText("阶段二:尾款（未完成）");
            }else {
                tvD.setText("阶段一:订金");
                tvW.setText("阶段二:尾款");
            }
            if (TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(0).getPay_time())&&TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(1).getPay_time())){
                // Overrides the pay-time text set above with "deposit time/balance time". With
                // both times empty it shows gray dashes. With only the first time, for example T1,
                // it shows "T1/" followed by a gray dash. Otherwise it joins both times as plain
                // text.
                orderDetailsPayTime.setText(Html.fromHtml("<font color=\"#bdbdbd\">——</font><font color=\"#646464\">/</font><font color=\"#bdbdbd\">——</font>"));
            }else if(!TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(0).getPay_time())&&TextUtils.isEmpty(trade.getStage_payments().getStage_payment().get(1).getPay_time())){
                orderDetailsPayTime.setText(Html.fromHtml("<font color=\"#646464\">"+trade.getStage_payments().getStage_payment().get(0).getPay_time()+"/</font><font color=\"#bdbdbd\">——</font>"));
            }else{
                orderDetailsPayTime.setText(trade.getStage_payments().getStage_payment().get(0).getPay_time()+"/"+trade.getStage_payments().getStage_payment().get(1).getPay_time());
            }
        } else {
            linearYugou.setVisibility(View.GONE);
        }

        //添加状态
        if (trade.getTrade_status().equals("WAIT_BUYER_PAY")) {//等待买家付款
            orderState.setText("待付款");
            orderState.setTextColor(getResources().getColor(R.color.wait_pay));
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
        } else if (trade.getTrade_status().equals("STAGE_PAYMENT_PART")) {//阶段付款中
            orderState.setText("阶段付款中");
            orderState.setTextColor(getResources().getColor(R.color.wait_pay));
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
        } else if (trade.getTrade_status().equals("WAIT_SELLER_SEND_GOODS")) {
            // Only the first order line's refund status decides this branch; the others are not
            // checked. A status outside the four handled here leaves the label and buttons as they
            // were.
            if (trade.getOrders().getOrder().get(0).getRefund_status().equals("NORMAL")) { //待发货状态
                rlConnectBuyer.setVisibility(View.GONE);
                llIsAgree.setVisibility(View.GONE);
                llScanQrCode.setVisibility(View.VISIBLE);
                tvScanQrCode.setVisibility(View.GONE);
                // Self-pickup orders show the verification label, hide the address, and offer
                // scanning only with the verification permission. Other orders offer sending only
                // with the deliver permission.
                if (!TextUtils.isEmpty(trade.getShipping_type()) && trade.getShipping_type().equals("SELF")) {
                    orderState.setText("待核销");
                    ll_address.setVisibility(View.GONE);
                    if (mVerification){
                        tvScanQrCode.setVisibility(View.VISIBLE);
                    }
                    tvSend.setVisibility(View.GONE);
                } else {
                    orderState.setText("待发货");
                    tvScanQrCode.setVisibility(View.GONE);
                    if (mIsSend){
                        tvSend.setVisibility(View.VISIBLE);
                    }else {
                        tvSend.setVisibility(View.GONE);
                    }
                }
            } else if (trade.getOrders().getOrder().get(0).getRefund_status().equals("WAIT_SELLER_AGREE")) {
                rlConnectBuyer.setVisibility(View.GONE);
                llIsAgree.setVisibility(View.VISIBLE);
                llScanQrCode.setVisibility(View.GONE);
                // Reaching the screen from the cancel-request entry shows only the request label.
                // The insist buttons and the refund badge are not changed in that case.
                if (jumpflag == FROM_REFUND) {
                    orderState.setText("申请取消订单");
                } else {
                    if (!TextUtils.isEmpty(trade.getShipping_type()) && trade.getShipping_type().equals("SELF")) {
                        orderState.setText("待核销");
                        ll_address.setVisibility(View.GONE);
                        if (mVerification){
                            tvScanQrCode.setVisibility(View.VISIBLE);
                        }
                        tvSend.setVisibility(View.GONE);
                        // The pickup case relabels the insist button and shows it only with the
                        // verification permission. The delivery case shows the insist-send button
                        // only with the deliver permission.
                        tvStillSendSaoMa.setText("坚持核销");
                        if (mVerification){
                            tvStillSendSaoMa.setVisibility(View.VISIBLE);
                        }
                        tvStillSend.setVisibility(View.GONE);
                    } else {
                        orderState.setText("待发货");
                        tvScanQrCode.setVisibility(View.GONE);
                        if (mIsSend){
                            tvSend.setVisibility(View.VISIBLE);
                        }else {
                            tvSend.setVisibility(View.GONE);
                        }
                        tvStillSendSaoMa.setVisibility(View.GONE);
                        if (mIsSend){
                            tvStillSend.setVisibility(View.VISIBLE);
                        }else {
                            tvStillSend.setVisibility(View.GONE);
                        }
                    }
                    tvApplyToRefund.setVisibility(View.VISIBLE);
                }
            } else if (trade.getOrders().getOrder().get(0).getRefund_status().equals("CLOSED")) {
                rlConnectBuyer.setVisibility(View.GONE);
                llIsAgree.setVisibility(View.GONE);
                llScanQrCode.setVisibility(View.VISIBLE);
                tvScanQrCode.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(trade.getShipping_type()) && trade.getShipping_type().equals("SELF")) {
                    orderState.setText("待核销");
                    ll_address.setVisibility(View.GONE);
                    if (mVerification){
                        tvScanQrCode.setVisibility(View.VISIBLE);
                    }
                    tvSend.setVisibility(View.GONE);
                } else {
                    orderState.setText("待发货");
                    tvScanQrCode.setVisibility(View.GONE);
                    if (mIsSend){
                        tvSend.setVisibility(View.VISIBLE);
                    }else {
                        tvSend.setVisibility(View.GONE);
                    }
                }
            } else if (trade.getOrders().getOrder().get(0).getRefund_status().equals("SUCCESS")) {
                // A refund that succeeded while waiting to send is shown as cancelled, with the
                // send/scan row visible but the scan button hidden.
                orderState.setTextColor(getResources().getColor(R.color.text_gray));
                rlConnectBuyer.setVisibility(View.GONE);
                llIsAgree.setVisibility(View.GONE);
                llScanQrCode.setVisibility(View.VISIBLE);
                tvScanQrCode.setVisibility(View.GONE);
                orderState.setText("已取消");
            }
            orderState.setTextColor(Color.parseColor("#EC3E00"));
        } else if (trade.getTrade_status().equals("WAIT_BUYER_CONFIRM_GOODS")) {//待收货状态
            // Self-pickup orders waiting for buyer confirmation are labelled verified, and other
            // orders are labelled sent.
            if (!TextUtils.isEmpty(trade.getShipping_type()) && trade.getShipping_type().equals("SELF")) {
                orderState.setText("已核销");
                orderState.setTextColor(Color.parseColor("#EC3E00"));
            } else {
                orderState.setText("已发货");
                orderState.setTextColor(getResources().getColor(R.color.c2ECB71));
            }
            orderState.setTextColor(getResources().getColor(R.color.send));
            rlConnectBuyer.setVisibility(View.VISIBLE);

            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
        } else if (trade.getTrade_status().equals("TRADE_FINISHED")) {//已完成
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
            orderState.setText("已完成");
            orderState.setTextColor(getResources().getColor(R.color.c999999));
        } else if (trade.getTrade_status().equals("TRADE_CLOSED_BY_SELF")) {
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
            orderState.setText("已取消");
            orderState.setTextColor(getResources().getColor(R.color.text_gray));
        } else if (trade.getTrade_status().equals("TRADE_CLOSED_BY_AUTO")) {
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
            orderState.setText("已取消");
            orderState.setTextColor(getResources().getColor(R.color.text_gray));
        } else if (trade.getTrade_status().equals("TRADE_CLOSED")) {
            rlConnectBuyer.setVisibility(View.VISIBLE);
            llIsAgree.setVisibility(View.GONE);
            llScanQrCode.setVisibility(View.GONE);
            orderState.setTextColor(getResources().getColor(R.color.text_gray));
            orderState.setText("已取消");
        }
        //商品列表
        if ( (trade.getOrders()!=null)&&(trade.getOrders().getOrder() != null)) {
            // The count is the number of order lines, not the total quantity. Two lines with
            // quantity 3 each show 2.
            orderList.setText(Html.fromHtml("共<font color=\"#ff5a00\">" + trade.getOrders().getOrder().size() + "</font>件"));
        } else {
            orderList.setText(Html.fromHtml("共<font color=\"#ff5a00\">0</font>件"));
        }
        //金额
        payNum.setText("￥" + EditTextUtil.round(Double.parseDouble(trade.getMoney())));
        // The subtotal is recomputed from the lines by getTotalPrice rather than taken from the
        // response, while payNum shows the trade money field.
        payNumSecond.setText("￥" + EditTextUtil.round(getTotalPrice()));
        // Coupon and points deductions are shown with a leading minus. An empty points deduction
        // is treated as "0", but the coupon value must be numeric.
        payNumThird.setText("-￥" + EditTextUtil.round(Double.parseDouble(trade.getCash_coupon())));
        payNumFourth.setText("-￥" + EditTextUtil.round(Double.parseDouble(TextUtils.isEmpty(trade.integral_deduction_price) ? "0" : trade.integral_deduction_price)));
        payNumFifth.setText("￥" + EditTextUtil.round(Double.parseDouble(trade.getFare())));
        if (!EmptyUtils.isEmpty(trade.getInvoice_title())) {
            payNumSixth.setText(trade.getInvoice_title());
        } else {
            payNumSixth.setText("——");
        }
        // Only a null remark gets the dash; an empty string shows as empty.
        if (trade.getRemark() != null) {
            payNumSeventh.setText(trade.getRemark());
        } else {
            payNumSeventh.setText("——");
        }

        // When name, address and mobile are all empty, the receiver line shows a no-address
        // notice. onClick checks for this exact text to block sending.
        if (TextUtils.isEmpty(trade.getReal_name()) && TextUtils.isEmpty(trade.getAddress()) && TextUtils.isEmpty(trade.getMobile())) {
            orderReceiver.setText("买家暂未填写收货地址信息");
            orderAddress.setText("");
            tvPhone.setText("");
        } else {
            orderReceiver.setText(TextUtils.isEmpty(trade.getReal_name()) ? "——" : trade.getReal_name());
            orderAddress.setText(TextUtils.isEmpty(trade.getAddress()) ? "买家暂未填写收货信息" : trade.getAddress());
            tvPhone.setText(trade.getMobile());
        }
        // Self-pickup shows the pickup label in orange. Otherwise the label comes from delivery
        // name and tracking number: name "X" with tracking "123" gives "X(运单号:123)". A name of
        // "自提" without tracking shows "自提". Tracking with no name shows the merchant-delivery
        // label.
        if (!TextUtils.isEmpty(trade.getShipping_type()) && trade.getShipping_type().equals("SELF")) {
            tvPeisongfangshi.setText("到店自提");
            tvPeisongfangshi.setTextColor(Color.parseColor("#EC3E00"));
        } else {
            if (TextUtils.isEmpty(trade.getDelivery_name())) {
                tvPeisongfangshi.setText(TextUtils.isEmpty(trade.getTracking_number()) ? "暂无信息" : "商家配送");
            } else {
                tvPeisongfangshi.setText(TextUtils.isEmpty(trade.getTracking_number()) ? (trade.getDelivery_name().equals("自提") ? "自提" : "暂无信息") : trade.getDelivery_name() + "(运单号:" + trade.getTracking_number() + ")");
            }
        }

        // The cancel-answer button follows the cancel permission alone, whatever state branch ran
        // above.
        if (mCancel){
            tvAgreeCancel.setVisibility(View.VISIBLE);
        }else {
            tvAgreeCancel.setVisibility(View.GONE);
        }
        // All three contact buttons follow the same contact permission.
        if (mContact){
            tvConnectBuyer1.setVisibility(View.VISIBLE);
        }else {
            tvConnectBuyer1.setVisibility(View.GONE);
        }
        if (mContact){
            tvConnectBuyer2.setVisibility(View.VISIBLE);
        }else {
            tvConnectBuyer2.setVisibility(View.GONE);
        }
        if (mContact){
            tvConnectBuyer3.setVisibility(View.VISIBLE);
        }else {
            tvConnectBuyer3.setVisibility(View.GONE);
        }
    }

    /**
     * Sums price times quantity over order. Lines priced "12.50" x "2" and "3" x "1" give 28.0.
     * Quantity is parsed as an int, so a value such as "2.0" throws, and order must be assigned
     * before this runs.
     */
    private double getTotalPrice() {
        double price = 0.0;
        for (OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orders : order) {
            price += (Double.parseDouble(orders.getPrice()) * Integer.parseInt(orders.getQuantity()));
        }
        return price;
    }

    @Override
    public void ItemOnclick(int position) {

    }

    /**
     * Dispatches on the clicked view's id. Every case reads trade or the receiver text, so these
     * handlers depend on a completed load.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connect_buyer1:
            case R.id.tv_connect_buyer2:
            case R.id.tv_connect_buyer3:
                // All three contact buttons contact the buyer identified by the trade's user id.
                OrderUtils.connectBuyer(OrderManageDetailsActivity.this, trade.getUser_id());
                break;
            case R.id.tv_agree_cancel://同意取消订单
                // Confirming the dialog answers the cancel request with "SUCCESS". Closing it
                // sends nothing.
                showChooseDialog(SystemDialog.TYPE_Determine_Cancel, "买家申请取消该订单，需要您的确认，您的答复是？", "同意", "关闭", new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object oj) {

                    }

                    @Override
                    public void setOnqueding(Object oj) {
                        orderRefund(trade.getId(), "SUCCESS");
                    }
                });
                break;
            case R.id.tv_still_send://坚持发货
                // From the paid entry the button starts delivery with the first line's title and
                // thumbnail plus the trade's money and quantity. Any other entry opens a dialog
                // whose confirm sends "CLOSED", refusing the cancel request.
                if (jumpflag == FROM_PAID) {
                    OrderUtils.orderDeliver(OrderManageDetailsActivity.this, trade.getId(), trade.getOrders().getOrder().get(0).getItem_title(), trade.getMoney(), trade.getOrders().getOrder().get(0).getThumb(), trade.getQuantity());
                } else {
                    //拒绝买家的取消订单申请
                    showChooseDialog(SystemDialog.TYPE_Determine_Cancel, "买家申请取消该订单，需要您的确认，您的答复是？", "拒绝", "关闭", new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object oj) {

                        }

                        @Override
                        public void setOnqueding(Object oj) {
                            orderRefund(trade.getId(), "CLOSED");
                        }
                    });
                }
                break;
            case R.id.tv_scan_qr_code:
                // Opens the verification web page by passing its address to PublicWebviewActivity
                // under the key "url".
                String urlContact = "https://platform.example/html/codeVerification/html/index.html";
                Bundle bundle = new Bundle();
                bundle.putString("url", urlContact);
                JumperUtils.JumpTo(OrderManageDetailsActivity.this, PublicWebviewActivity.class, bundle);
                break;
            case R.id.tv_send:
                // Delivery is blocked with an information dialog when the receiver line holds the
                // no-address notice that setView writes. An empty receiver line does nothing at
                // all.
                if (!TextUtils.isEmpty(orderReceiver.getText().toString())) {
                    if (orderReceiver.getText().toString().contains("买家暂未填写收货地址信息")) {
                        showChooseDialog(SystemDialog.TYPE_Determine, "客户暂未填写收货地址信息，无法发货", "好的", "关闭", new OnDialogClick() {
                            @Override
                            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                                return false;
                            }

                            @Override
                            public void setOnquxiao(Object oj) {

                            }

                            @Override
                            public void setOnqueding(Object oj) {

                            }
                        });
                    } else {
                        OrderUtils.orderDeliver(OrderManageDetailsActivity.this, trade.getId(), trade.getOrders().getOrder().get(0).getItem_title(), trade.getMoney(), trade.getOrders().getOrder().get(0).getThumb(), trade.getQuantity());
                    }
                }
                break;
        }
    }

    /**
     * 获得订单的详情
     */
    private void getOrderDetails() {
        // Also serves as the retry action for both error paths, so it can run several times with
        // the same id.
        LogUtils.e("getOrderDetails", id);
        subscribe(StringHttp.getInstance().getOrderDetails(id), new HttpSubscriber<OrderDetailsBean>(this) {
            @Override
            public void onNext(final OrderDetailsBean orderDetailsBean) {
                // The response, its wrapper and the trade must all be non-null. Any missing layer
                // shows the error state with a retry instead of the content.
                if (orderDetailsBean != null&&orderDetailsBean.getGet_trade_response()!=null&&orderDetailsBean.getGet_trade_response().getTrade()!=null) {
                    // Assigned before setView, because setView calls getTotalPrice, which iterates
                    // this list.
                    order = orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder();
                    setView(orderDetailsBean);
                    // Pickup orders reveal the content only after the pickup-record request
                    // finishes. Other orders hide the pickup block and reveal the content right
                    // away.
                    if(!TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getShipping_type())&&"SELF".equals(orderDetailsBean.getGet_trade_response().getTrade().getShipping_type())){
                        tradePickupRecord();
                    }else{
                        llSelfInfo.setVisibility(View.GONE);
                        loading.setContainerShown(true,1000);
                    }

                    // userId and realName are kept from the trade as well, but the handlers in
                    // this class read trade instead.
                    userId = orderDetailsBean.getGet_trade_response().getTrade().getUser_id();

                    realName = orderDetailsBean.getGet_trade_response().getTrade().getReal_name();
                    adapter = new OrderDetailsAdapter(OrderManageDetailsActivity.this, order);
                    adapter.setOnRecyclerViewListener(OrderManageDetailsActivity.this);
                    orderDetailsRecycler.setHasFixedSize(true);
                    orderDetailsRecycler.setAdapter(adapter);
                    // Span count equals the number of lines and the orientation is horizontal, so
                    // each line gets its own span.
                    orderDetailsRecycler.setLayoutManager(new StaggeredGridLayoutManager(order.size(), StaggeredGridLayoutManager.HORIZONTAL));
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
            public void onError(Throwable error) {
                super.onError(error);
                // A network or parse failure shows the same error view as an incomplete response,
                // and its retry reruns getOrderDetails.
                loading.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetails();
                    }
                });
            }
        });
    }

    //核销记录
    public void tradePickupRecord() {
        // Hides the address block before the request, so it stays hidden even when the request
        // fails.
        ll_address.setVisibility(View.GONE);
        subscribe(StringHttp.getInstance().tradePickupRecord(id), new HttpSubscriber<TradePickupRecordBean>() {
            @Override
            public void onNext(TradePickupRecordBean tradePickupRecordBean) {
                if (tradePickupRecordBean!=null&&tradePickupRecordBean.getGet_pick_up_record_response()!=null&&tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record()!=null) {
                    // The success path with a record, the success path without one and the error
                    // path all reveal the content, so a failed pickup lookup never leaves the
                    // screen stuck on progress.
                    loading.setContainerShown(true,1000);
                    // A null pick_up_time means the order has not been verified yet, so the pickup
                    // block stays hidden.
                    if (tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time() == null) {//如果为空说明未核销
                        llSelfInfo.setVisibility(View.GONE);
                    } else {//展示自提信息
                        llSelfInfo.setVisibility(View.VISIBLE);
                        tvStoreName.setText(
                                TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_name())?
                                        "——"
                                        :tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_name()
                        );
                        tvStoreTime.setText(
                                TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time())?
                                        "——"
                                        :tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time()
                        );
                        // The pickup-location prefix is kept even when the store address is empty.
                        tvSelfLocation.setText(
                                TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_address())?
                                        "自提点："
                                        :"自提点："+tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_address()
                        );
                        tvSelfNum.setText(
                                TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_code())?
                                        "——"
                                        :tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_code()
                        );
                        // The operator name is wrapped in parentheses and appended to the mobile,
                        // so mobile "M" with name "A" shows "M(A)". An empty name leaves just "M".
                        // An empty mobile shows a dash whatever the name.
                        String realname = TextUtils.isEmpty( tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getRealname())?
                                ""
                                :"("+tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getRealname()+")";
                        tvSelfName.setText(
                                TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getMobile())?
                                        "——"
                                        :tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getMobile()+realname
                        );
                    }
                } else {
                    loading.setContainerShown(true,1000);
                    llSelfInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                loading.setContainerShown(true,1000);
            }
        });
    }

    /**
     * Passes the order id and the chosen answer, "SUCCESS" to accept or "CLOSED" to refuse, to
     * OrderReqeust along with this activity.
     */
    private void orderRefund(String orderid, String state_info) {
        OrderReqeust.getInstance().orderRefund(orderid, state_info, this);

    }

    /**
     * 回调后刷新订单详情或处理扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 200 for request 100 reloads the details. Other results for request 100 are
        // ignored.
        if (resultCode == RESULT_CODE && requestCode == REQUEST_CODE) {
            getOrderDetails();
        } else if (requestCode == ZXING_CODE) {
            // 处理扫描结果
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    bundle.getString("result_string");
                } else {
                    ToastUtils.showToastOnlyOnce(this, "扫描失败,请重试");
                }
            }
        }
    }

    /**
     * The listener is attached after show(). Callers pass TYPE_Determine for the missing-address
     * notice and TYPE_Determine_Cancel for the cancel-request answer.
     */
    private void showChooseDialog(int type, String message, String determine, String cancel, OnDialogClick dialogClick) {
        // Each call builds a new dialog from the given type, message and two button labels.
        SystemDialog systemDialog = new SystemDialog(this, message, type, determine, cancel);
        systemDialog.show();
        systemDialog.setOnDialogClick(dialogClick);
    }

    /**
     * An EventBus post tagged "updateorderinfo" reloads the order. The string argument is not
     * used.
     */
    @Subscriber(tag = "updateorderinfo")
    public void refreshdata(String falg) {
        getOrderDetails();
    }

    /**
     * ButterKnife.bind runs after super.onCreate returns, and only then are the annotated view
     * fields assigned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
