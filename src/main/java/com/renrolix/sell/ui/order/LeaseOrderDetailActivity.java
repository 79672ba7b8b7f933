/*
 * Shows one lease order. It reads an order id from the launching intent, fetches the trade, and
 * fills the buyer, payment, price, time and status views. changeUI reads the seller's deliver and
 * contact permissions, sets the trade-level status, then requests lease info for each sub-order.
 * Each lease response may overwrite the status, replace the action button and trigger a cost
 * request, and the goods list is built once lease infos for all sub-orders are collected.
 * Self-pickup trades make an extra pickup-record request that drives the store panel, and two
 * event-bus tags restart the screen for the current id.
 */
package com.renrolix.sell.ui.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.LeaseGoodsInfoBean;
import com.renrolix.sell.model.bean.LeaseOrderCostBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.bean.TradePickupRecordBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.LeaseOrderDetailListAdapter;
import com.renrolix.sell.ui.adapter.LeaseOrderDetailListAdapter2;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.webview.PublicWebviewActivity;
import com.renrolix.sell.utils.DialogUtils;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Bound fields are package-private because the generated binder assigns them directly.
 */
public class LeaseOrderDetailActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.yunfei)
    TextView yunfei;
    @BindView(R.id.pay_num_fifth)
    TextView payNumFifth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.order_address)
    TextView orderAddress;
    @BindView(R.id.custome_messege)
    TextView customeMessege;
    @BindView(R.id.pay_num_seventh)
    TextView payNumSeventh;//买家留言
    @BindView(R.id.order_details_recycler)
    RecyclerView orderDetailsRecycler;//商品列表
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
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单唯一编号
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_setup_time)
    TextView tvSetupTime;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_complete_time)
    TextView tvCompleteTime;
    @BindView(R.id.goods_image_connect)
    ImageView goodsImageConnect;
    @BindView(R.id.goods_image_agree)
    ImageView goodsImageAgree;
    @BindView(R.id.goods_image_disagree)
    ImageView goodsImageDisagree;
    @BindView(R.id.goods_image_send)
    ImageView goodsImageSend;
    @BindView(R.id.goods_linear_isagree)
    LinearLayout goodsLinearIsagree;
    @BindView(R.id.activity_order_manage_details)
    LinearLayout activityOrderManageDetails;
    @BindView(R.id.tv_copy_num)
    TextView tvCopyNum;
    @BindView(R.id.net_load_pic)
    LoadingFrameView loading;

    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rl_deposit)
    RelativeLayout rlDeposit;
    @BindView(R.id.rl_express_price)
    RelativeLayout rlExpressPrice;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_self_num)
    TextView tvSelfNum;
    @BindView(R.id.tv_self_name)
    TextView tvSelfName;
    @BindView(R.id.ll_self_info)
    AutoLinearLayout llSelfInfo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_self_location)
    TextView tvSelfLocation;
    /**
     * Single action button whose text and click handler change with status. By default it ships or
     * scan-verifies; it starts the lease when awaiting buyer confirmation, and confirms receipt
     * when a sub-order is being returned.
     */
    @BindView(R.id.tv_fahuo)
    TextView tv_fahuo;
    /**
     * Two contact entries in different places in the layout. changeUI and getLeaseInfo show one of
     * them, gated on the contact permission, and hide the other; both open the same buyer contact.
     */
    @BindView(R.id.ll_lianxi)
    LinearLayout ll_lianxi;
    @BindView(R.id.ll_lianxi2)
    LinearLayout ll_lianxi2;
    @BindView(R.id.order_trading_num)//交易单号
            TextView orderTradingNum;
    @BindView(R.id.order_trading_way)//支付方式
            TextView orderTradingWay;


    /**
     * Starts as the orderid extra; each lease-info response replaces it with that lease's trade
     * id. Retry, the start-lease dialog and the restart on refresh all read whatever it holds at
     * that moment.
     */
    private String mId;
    private LeaseOrderDetailListAdapter leaseOrderDetailListAdapter;
    private LeaseOrderDetailListAdapter2 leaseOrderDetailListAdapter2;
    private String tradeid;
    /**
     * Null until the detail response arrives; the button listeners set in initUI read it when
     * clicked.
     */
    private OrderDetailsBean.GetTradeResponseBean.TradeBean trade;
    /**
     * Sub-orders of the trade. It starts empty and is replaced by the response list before
     * changeUI runs, and its size is the count the lease-info list must reach.
     */
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order = new ArrayList<>();
    /**
     * Last lease billing and end times shown; a missing time is kept as "-".
     */
    String billTime;
    String endTime;
    /**
     * Lease infos and total costs gathered from the per-sub-order responses. They only grow, one
     * entry per response, and the goods list is shown once the lease-info count reaches
     * order.size().
     */
    private List<LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean> myLeaseinfos = new ArrayList<>();
    private List<String> myLeaseCost = new ArrayList<>();
    /**
     * Permission flags set by changeUI before any lease-info request is sent, so the BACK branch
     * in getLeaseInfo sees their real values.
     */
    private boolean mContact;
    private boolean mIsSend;

    @Override
    protected void initUI() {
        // Sets the layout, a back button that closes the screen and the default listeners; later
        // status handling may replace the action button's listener.
        setContentView(R.layout.activity_lease_order_details);
        actionBar.setTitleText(R.string.leaseorderdetails);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //联系买家
        ll_lianxi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both contact entries pass the buyer's user id from the loaded trade to
                // OrderUtils.connectBuyer.
                OrderUtils.connectBuyer(LeaseOrderDetailActivity.this, trade.getUser_id());
            }
        });
        ll_lianxi2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderUtils.connectBuyer(LeaseOrderDetailActivity.this, trade.getUser_id());
            }
        });
        tv_fahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Self-pickup trades, with shipping type SELF, open the code-verification web
                // page; every other trade goes to shipping, which needs a buyer address.
                if (!TextUtils.isEmpty(trade.getShipping_type()) && "SELF".equals(trade.getShipping_type())) {
                    //扫码核销
                    String url = "https://platform.vendor.example/html/codeVerification/html/index.html";
                    Bundle bundle = new Bundle();
                    // The page address is handed to the web view screen in the bundle under the
                    // key url.
                    bundle.putString("url", url);
                    JumperUtils.JumpTo(LeaseOrderDetailActivity.this, PublicWebviewActivity.class, bundle);
                } else {
                    // 立即发货
                    if (TextUtils.isEmpty(trade.getAddress())) {
                        // With no address, only an informational dialog appears, with no callback,
                        // and nothing is shipped.
                        DialogUtils.showChooseDialog(LeaseOrderDetailActivity.this, SystemDialog.TYPE_Determine, "客户暂未填写收货地址信息，无法发货", "好的", "关闭", null);
                    } else {
                        // Shipping uses the first sub-order's title and thumbnail together with
                        // the trade-level id, money and quantity, so a multi-item trade is
                        // described by its first item.
                        OrderUtils.orderDeliver(LeaseOrderDetailActivity.this,
                                trade.getId(), trade.getOrders().getOrder().get(0).getItem_title(),
                                trade.getMoney(), trade.getOrders().getOrder().get(0).getThumb(), trade.getQuantity());

                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        final Intent intent = getIntent();
        // Without an orderid extra nothing is requested and the loading view is left as it is.
        mId = intent.getStringExtra("orderid");
        if (!TextUtils.isEmpty(mId)) {
            // Progress is shown before the request; the response handlers below later swap it for
            // the content or an error view.
            loading.setProgressShown(true);
            getOrderDetails(mId);
        }
    }


    /**
     * 获取订单详情
     *
     * @param id
     */
    private void getOrderDetails(final String id) {
        subscribe(StringHttp.getInstance().getOrderDetails(id), new HttpSubscriber<OrderDetailsBean>(LeaseOrderDetailActivity.this) {
            @Override
            public void onNext(OrderDetailsBean orderDetailsBean) {
                // A response without a trade is ignored and the progress view stays up.
                if (orderDetailsBean != null && orderDetailsBean.getGet_trade_response() != null && orderDetailsBean.getGet_trade_response().getTrade() != null) {

                    // Self-pickup decides both the action label and who reveals the content. For
                    // SELF, tradePickupRecord does it when the pickup record returns; otherwise
                    // the content is revealed here and the store panel is hidden.
                    if (!TextUtils.isEmpty(orderDetailsBean.getGet_trade_response().getTrade().getShipping_type()) && "SELF".equals(orderDetailsBean.getGet_trade_response().getTrade().getShipping_type())) {
                        goodsImageSend.setImageResource(R.drawable.ic_button_deliver);
                        tv_fahuo.setText("扫码核销");
                        tradePickupRecord(id);
                    } else {
                        goodsImageSend.setImageResource(R.drawable.button_deliver);
                        tv_fahuo.setText("立即发货");
                        llSelfInfo.setVisibility(View.GONE);
                        loading.setContainerShown(true, 1000);
                    }

                    // trade and order must be set before changeUI, which reads order.get(0) for
                    // the deposit and loops over order to request lease info.
                    tradeid = orderDetailsBean.getGet_trade_response().getTrade().getId();
                    trade = orderDetailsBean.getGet_trade_response().getTrade();
                    order = orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder();

                    changeUI(orderDetailsBean.getGet_trade_response());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The error view's retry calls getOrderDetails again with the current mId rather
                // than the id of the failed request.
                loading.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getOrderDetails(mId);
                    }
                });
            }
        });
    }

    //自提记录
    public void tradePickupRecord(String id) {
        // Hidden before the request, because a self-pickup trade shows store details instead of a
        // delivery address.
        ll_address.setVisibility(View.GONE);
        subscribe(StringHttp.getInstance().tradePickupRecord(id), new HttpSubscriber<TradePickupRecordBean>() {
            @Override
            public void onNext(TradePickupRecordBean tradePickupRecordBean) {
                if (tradePickupRecordBean != null && tradePickupRecordBean.getGet_pick_up_record_response() != null && tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record() != null) {
                    // The content is revealed on every outcome of this request, including an
                    // error.
                    loading.setContainerShown(true, 1000);
                    // With no pickup time the store panel is hidden; otherwise store name, time,
                    // location, code and operator are filled, using "——" for empty values.
                    if (tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time() == null) {
                        llSelfInfo.setVisibility(View.GONE);
                    } else {
                        llSelfInfo.setVisibility(View.VISIBLE);
                        tvStoreName.setText(TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_name()) ? "——" : tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_name());
                        tvStoreTime.setText(TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time()) ? "——" : tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_time());
                        // The location label always keeps its prefix; only the address after it
                        // may be empty.
                        tvSelfLocation.setText(TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_address()) ? "自提点：" : "自提点：" + tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getStore_address());
                        tvSelfNum.setText(TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_code()) ? "——" : tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getPick_up_code());

                        // The operator is shown as the mobile followed by the real name in
                        // parentheses, so mobile M with name N gives "M(N)". An empty name gives
                        // just "M", and an empty mobile gives "——" even when a name exists.
                        String name = TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getRealname()) ? "" : "(" + tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getRealname() + ")";
                        tvSelfName.setText(TextUtils.isEmpty(tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getMobile()) ? "——" : tradePickupRecordBean.getGet_pick_up_record_response().getPick_up_record().getOperator_profile().getMobile() + name);
                    }
                } else {
                    loading.setContainerShown(true, 1000);
                    llSelfInfo.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loading.setContainerShown(true, 1000);
            }
        });
    }


    /**
     * 获取租赁订单信息
     */
    public void getLeaseInfo(String orderid) {
        // Called once per sub-order from changeUI. Responses may arrive in any order, and each one
        // writes the shared time, shipping and status views, so the last to arrive decides what
        // they show.
        subscribe(StringHttp.getInstance().getLeaseOrderInfo(orderid), new HttpSubscriber<LeaseGoodsInfoBean>() {
            @Override
            public void onNext(LeaseGoodsInfoBean leaseGoodsInfoBean) {
                if (leaseGoodsInfoBean != null && leaseGoodsInfoBean.getGet_lease_info_response() != null) {
                    if (leaseGoodsInfoBean.getGet_lease_info_response().getLease_info() != null) {
                        final LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean leaseInfo = leaseGoodsInfoBean.getGet_lease_info_response().getLease_info();
                        // A missing billing or end time is displayed as "-".
                        billTime = TextUtils.isEmpty(leaseInfo.billing_time) ? "-" : leaseInfo.billing_time;
                        endTime = TextUtils.isEmpty(leaseInfo.end_time) ? "-" : leaseInfo.end_time;
                        tvSetupTime.setText(billTime);
                        tvCompleteTime.setText(endTime);
                        // Return-shipping text is written only when both the name and the tracking
                        // number are non-null. An empty name then shows the no-tracking message;
                        // otherwise the line reads name(number), replacing the outbound text
                        // changeUI set.
                        if (leaseInfo.getBack_delivery_name() != null && leaseInfo.getBack_tracking_number() != null) {
                            yunfei.setText(TextUtils.isEmpty(leaseInfo.getBack_delivery_name()) ? "暂无快递信息" : leaseInfo.getBack_delivery_name() + "(" + leaseInfo.getBack_tracking_number() + ")");
                        }
                        //到店自提
                        if (!TextUtils.isEmpty(leaseInfo.getShipping_type()) && "SELF".equals(leaseInfo.getShipping_type())) {
                            // Self-pickup overrides any shipping text.
                            yunfei.setText("到店自提");
                        }
                        //主订单id
                        mId = leaseInfo.getTrade_id();
                        // mId now holds this lease's trade id. The info is added before its cost
                        // is requested, so the count check in getLeaseCost already includes it.
                        myLeaseinfos.add(leaseInfo);
                        // The lease status overrides the trade-level status text, and statuses not
                        // listed keep what changeUI wrote. Several of these states also hide the
                        // price block.
                        switch (leaseInfo.getStatus()) {
                            case "IN_LEASE":
                                payNumFifth.setText("租赁中");
                                payNumFifth.setTextColor(getResources().getColor(R.color.cEC3E00));
                                break;
                            case "WAITING_LEASE":
                            // Here DONE shares the waiting-to-sublet label, whereas changeUI picks
                            // DONE's label from the distribution template.
                            case "DONE":
                                payNumFifth.setText("等待转租");
                                payNumFifth.setTextColor(getResources().getColor(R.color.cEC3E00));
                                llPrice.setVisibility(View.GONE);
                                break;
                            case "LEASED":
                                payNumFifth.setText("已完成");
                                llPrice.setVisibility(View.GONE);
                                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                                break;
                            // Being returned: the action button becomes confirm-receipt, shown
                            // only with the deliver permission, and the contact entry moves to the
                            // second slot if permitted.
                            case "BACK":
                                payNumFifth.setText("回仓中");
                                payNumFifth.setTextColor(getResources().getColor(R.color.c2ECB71));
                                llPrice.setVisibility(View.GONE);
                                ll_lianxi.setVisibility(View.GONE);
                                if (mContact){
                                    ll_lianxi2.setVisibility(View.VISIBLE);
                                }
                                if (mIsSend) {
                                    tv_fahuo.setVisibility(View.VISIBLE);
                                }
                                tv_fahuo.setText("确认收货");
                                // Replaces the earlier listener. leaseInfo is captured, so
                                // confirming acts on this sub-order's lease id even if other
                                // responses follow.
                                tv_fahuo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        SystemDialog sd = new SystemDialog(LeaseOrderDetailActivity.this, //提示对话框
                                                "确认收货提醒", "您收到客户寄还给您的租赁商品了吗?", SystemDialog.TYPE_Determine_Cancel, "确认收货", "暂不确认");
                                        sd.setOnDialogClick(new OnDialogClick() {
                                            @Override
                                            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj1) {
                                                return false;
                                            }

                                            @Override
                                            public void setOnqueding(Object o) {
                                                // Only the confirm button acts, sending this lease's
                                                // id; the cancel callback does nothing.
                                                OrderUtils.confirmGoods(LeaseOrderDetailActivity.this, leaseInfo.getId());
                                            }

                                            @Override
                                            public void setOnquxiao(Object o) {

                                            }
                                        });
                                        sd.show();
                                    }
                                });
                                break;
                            case "WAITING_BACK":
                                payNumFifth.setText("等待回仓");
                                payNumFifth.setTextColor(getResources().getColor(R.color.cEC3E00));
                                llPrice.setVisibility(View.GONE);
                                break;
                            case "BACK_END":

                                payNumFifth.setText("已完成");
                                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                                llPrice.setVisibility(View.GONE);
                                break;
                        }
                        // 根据租赁订单id 获取总费用
                        getLeaseCost(leaseInfo.getId());
                    } else {
                        // A sub-order without lease info shows the plain item list instead of the
                        // lease list, and each such response rebuilds that list.
                        setOrder(order);
                    }

                }
            }
        });
    }

    /**
     * 刷新修改订单数据
     */
    @Subscriber(tag = "updateorderinfo")
    public void refresh(String value) {
        // Runs when an event tagged updateorderinfo is posted; the value is ignored. The screen
        // closes and a new one opens for the current mId, which may by now be a lease's trade id.
        finish();
        Bundle bundle = new Bundle();
        bundle.putString("orderid", mId);
        JumperUtils.JumpTo(LeaseOrderDetailActivity.this, LeaseOrderDetailActivity.class, bundle);
    }

    /**
     * 刷新修改订单数据
     */
    @Subscriber(tag = "refreshOrder")
    public void refreshOrder(String value) {
        // Same restart for events tagged refreshOrder.
        finish();
        Bundle bundle = new Bundle();
        bundle.putString("orderid", mId);
        JumperUtils.JumpTo(LeaseOrderDetailActivity.this, LeaseOrderDetailActivity.class, bundle);
    }


    //普通按买订单设置
    private void setOrder(List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order) {
        orderDetailsRecycler.setHasFixedSize(true); // 让RecyclerView避免重新计算大小
        // One span per sub-order with horizontal orientation, so two sub-orders give a grid of two
        // rows.
        orderDetailsRecycler.setLayoutManager(new StaggeredGridLayoutManager(order.size(), StaggeredGridLayoutManager.HORIZONTAL));
        leaseOrderDetailListAdapter2 = new LeaseOrderDetailListAdapter2(this, order);
        orderDetailsRecycler.setAdapter(leaseOrderDetailListAdapter2);
    }


    /**
     * 根据租赁订单id 获取总费用
     *
     * @param leaseId
     */
    public void getLeaseCost(String leaseId) {
        // A response without a total adds nothing to myLeaseCost, so that list can end up shorter
        // than myLeaseinfos.
        subscribe(StringHttp.getInstance().getLeaseOrderCost(leaseId), new HttpSubscriber<LeaseOrderCostBean>() {
            @Override
            public void onNext(LeaseOrderCostBean leaseOrderCostBean) {
                if (leaseOrderCostBean != null && leaseOrderCostBean.getGet_rental_fee_response() != null && leaseOrderCostBean.getGet_rental_fee_response().getTotal_amount() != null) {
                    String total_amount = leaseOrderCostBean.getGet_rental_fee_response().getTotal_amount();
                    myLeaseCost.add(total_amount);
                }
                // 所有子订单的租赁信息都到齐后再显示列表
                if (myLeaseinfos.size() == order.size()) {
                    // Built only once lease infos for every sub-order are in. With three
                    // sub-orders, a cost response that arrives while one or two infos are
                    // collected skips; any arriving after the third builds, or rebuilds, the
                    // adapter.
                    orderDetailsRecycler.setHasFixedSize(true); // 让RecyclerView避免重新计算大小
                    orderDetailsRecycler.setLayoutManager(new StaggeredGridLayoutManager(order.size(), StaggeredGridLayoutManager.HORIZONTAL));
                    leaseOrderDetailListAdapter = new LeaseOrderDetailListAdapter(LeaseOrderDetailActivity.this, order, myLeaseinfos, myLeaseCost);
                    orderDetailsRecycler.setAdapter(leaseOrderDetailListAdapter);
                }
            }

        });
    }

    /**
     * Fills the views from the trade, then sends one lease-info request per sub-order; the
     * permission flags are read first because the lease responses consult them.
     */
    private void changeUI(OrderDetailsBean.GetTradeResponseBean getTradeResponseBean) {

        mIsSend = JurisdictionUtils.isJurisdiction(LeaseOrderDetailActivity.this, "LeaseOrders_Deliver");
        mContact = JurisdictionUtils.isJurisdiction(LeaseOrderDetailActivity.this, "LeaseOrders_Contact");
        OrderDetailsBean.GetTradeResponseBean.TradeBean tradeBean = getTradeResponseBean.getTrade();
        // Only the first payment record is used. With no payment block the trade shows no
        // transaction number and the balance-pay label; with a block but no online result, both
        // views are left unchanged.
        if (tradeBean.payment_informationes != null) {
            if (tradeBean.payment_informationes.getPayment_informatione() != null
                    && tradeBean.payment_informationes.getPayment_informatione().size() > 0 && tradeBean.payment_informationes.getPayment_informatione().get(0) != null) {
                OrderDetailsBean.GetTradeResponseBean.TradeBean.PaymentInformationesBean.PaymentInformationeBean payment_informatione = tradeBean.payment_informationes.getPayment_informatione().get(0);
                if (payment_informatione != null) {
                    if (payment_informatione.online_pay_result != null) {
                        if (TextUtils.isEmpty(payment_informatione.online_pay_result.out_trade_no)) {
                            orderTradingNum.setText("——");
                        } else {
                            orderTradingNum.setText(payment_informatione.online_pay_result.out_trade_no);
                        }

                        // An empty pay code means balance payment. The one code checked selects
                        // its wallet label, and any other non-empty code gets the remaining wallet
                        // label.
                        if (!TextUtils.isEmpty(payment_informatione.online_pay_result.pay_code)) {

                            if (payment_informatione.online_pay_result.pay_code.equals("alipay")) {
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
            orderTradingNum.setText("——");
            orderTradingWay.setText("余额支付");
        }


        //买家信息
        if (TextUtils.isEmpty(tradeBean.getReal_name()) && TextUtils.isEmpty(tradeBean.getAddress()) && TextUtils.isEmpty(tradeBean.getMobile())) {
            // The placeholder appears only when name, address and mobile are all empty; if any one
            // is present, all three are shown as given.
            tvName.setText("买家暂未填写收货地址信息");
            orderAddress.setText("");
            tvPhone.setText("");
        } else {
            tvName.setText(tradeBean.getReal_name());
            orderAddress.setText(tradeBean.getAddress());
            tvPhone.setText(tradeBean.getMobile());
        }

        // The total, deposit and fare are parsed as doubles and formatted by EditTextUtil.round
        // before display.
        payNum.setText(EditTextUtil.round(Double.parseDouble(tradeBean.getTotal_funds())));//订单总金额

        tvOrderNumber.setText(tradeBean.getId());//订单唯一编号
        tvCreateTime.setText(TextUtils.isEmpty(tradeBean.getCreate_time()) ? "-" : tradeBean.getCreate_time()); //订单创建时间
        tvPayTime.setText(TextUtils.isEmpty(tradeBean.getPay_time()) ? "-" : tradeBean.getPay_time());//付款时间
        tvSendTime.setText(TextUtils.isEmpty(tradeBean.getDelivery_time()) ? "-" : tradeBean.getDelivery_time());//发货时间

        // The deposit comes from the first sub-order only.
        OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orderBean = order.get(0);

        payNumSecond.setText(TextUtils.isEmpty(orderBean.deposit) ? "-" : "￥" + EditTextUtil.round(Double.parseDouble(orderBean.deposit)));//押金
        payNumSeventh.setText(TextUtils.isEmpty(tradeBean.getRemark()) ? "暂无留言" : tradeBean.getRemark());//买家留言 默认暂无留言
        payNumThird.setText("￥" + EditTextUtil.round(Double.parseDouble(tradeBean.getFare())));//运费
        // Outbound shipping shows carrier(tracking) or the no-tracking message; lease responses
        // may later overwrite it with return shipping.
        yunfei.setText(TextUtils.isEmpty(tradeBean.getDelivery_name()) ? "暂无快递信息" : tradeBean.getDelivery_name() + "(" + tradeBean.getTracking_number() + ")");
        //到店自提
        if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
            yunfei.setText("到店自提");
        }

        // Trade status picks the status label, its colour and which contact and action views
        // appear, and statuses not listed leave the views unchanged. The lease-info responses run
        // afterwards and can replace the label.
        switch (tradeBean.getTrade_status()) {
            case "TRADE_FINISHED":
                payNumFifth.setText("已完成");
                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                goodsImageConnect.setVisibility(View.VISIBLE);
                if (mContact) {
                    ll_lianxi.setVisibility(View.VISIBLE);
                }
                ll_lianxi2.setVisibility(View.GONE);
                break;
            case "WAIT_BUYER_PAY":
                payNumFifth.setText("待付款");
                goodsImageConnect.setVisibility(View.VISIBLE);
                if (mContact) {
                    ll_lianxi.setVisibility(View.VISIBLE);
                }
                ll_lianxi2.setVisibility(View.GONE);
                break;
            // Awaiting shipment: the send image is shown and the action button appears only with
            // the deliver permission. Self-pickup trades are relabelled as awaiting verification.
            case "WAIT_SELLER_SEND_GOODS"://待发货
                payNumFifth.setText("待发货");
                goodsImageConnect.setVisibility(View.VISIBLE);
                ll_lianxi.setVisibility(View.GONE);
                if (mContact) {
                    ll_lianxi2.setVisibility(View.VISIBLE);
                }
                goodsImageSend.setVisibility(View.VISIBLE);
                if (mIsSend) {
                    tv_fahuo.setVisibility(View.VISIBLE);
                }
                //扫码核销
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                    payNumFifth.setText("待核销");
                }
                break;
            case "TRADE_CLOSED_BY_AUTO":
                payNumFifth.setText("已取消");
                goodsImageConnect.setVisibility(View.VISIBLE);
                if (mContact) {
                    ll_lianxi.setVisibility(View.VISIBLE);
                }
                ll_lianxi2.setVisibility(View.GONE);
                llPrice.setVisibility(View.GONE);
                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                break;

            case "IN_LEASE":
                payNumFifth.setText("租赁中");
                payNumFifth.setTextColor(getResources().getColor(R.color.cEC3E00));
                break;
            case "DONE":
                // The first sub-order's distribution template id picks the label: "3" parses to 3,
                // which is above 0, and gives waiting-to-sublet, while "0" gives returning.
                payNumFifth.setText(Integer.parseInt(tradeBean.getOrders().getOrder().get(0).getDistribution_template_id()) > 0 ? "等待转租" : "回仓中");
                payNumFifth.setTextColor(getResources().getColor(R.color.cEC3E00));
                break;
            case "LEASED":
                payNumFifth.setText("已完成");
                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                break;
            case "BACK":
                payNumFifth.setText("回仓中");
                payNumFifth.setTextColor(getResources().getColor(R.color.c2ECB71));
                break;
            case "BACK_END":
                payNumFifth.setText("回仓成功");
                payNumFifth.setTextColor(getResources().getColor(R.color.c999999));
                break;
            case "NOT_PAID":
                payNumFifth.setText("未付款");
                break;
            case "WAIT_BUYER_CONFIRM_GOODS":
                payNumFifth.setText("已发货");
                payNumFifth.setTextColor(getResources().getColor(R.color.c2ECB71));
                ll_lianxi.setVisibility(View.GONE);
                if (mContact) {
                    ll_lianxi2.setVisibility(View.VISIBLE);
                }
                if (mIsSend) {
                    tv_fahuo.setVisibility(View.VISIBLE);
                }
                // Shipped and awaiting the buyer: the action button becomes start-lease, passing
                // mId as it stands when clicked.
                tv_fahuo.setText("开始租赁");
                tv_fahuo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OrderUtils.showStartLeaseDialog(LeaseOrderDetailActivity.this, mId);
                    }
                });
                break;
        }
        //获取每个子订单的租赁信息
        for (int i = 0; i < order.size(); i++) {
            // One lease-info request per sub-order, by sub-order id; the results are gathered in
            // getLeaseInfo and getLeaseCost.
            getLeaseInfo(order.get(i).getId());
        }

    }

    @OnClick({R.id.tv_copy_num, R.id.tv_send_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_num:
                //得到剪贴板管理器
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed order number, which is the trade id, through
                // ClipboardManager's text setter.
                cm.setText(tvOrderNumber.getText().toString());
                ToastUtils.showToast("复制成功");
                break;
            case R.id.tv_send_time:
                // A send-time click is accepted but does nothing.
                break;
        }
    }


    /**
     * Handles the connect, disagree and send image views by id, and reads trade at click time; the
     * connect and send branches behave like the listeners set in initUI.
     */
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.goods_image_connect:
                OrderUtils.connectBuyer(this, trade.getUser_id());
                break;
            case R.id.goods_image_disagree:
                // For the disagree image only self-pickup trades do anything: they open the
                // verification page.
                if (!TextUtils.isEmpty(trade.getShipping_type()) && "SELF".equals(trade.getShipping_type())) {
                    //扫码核销
                    String url = "https://platform.vendor.example/html/codeVerification/html/index.html";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    JumperUtils.JumpTo(this, PublicWebviewActivity.class, bundle);
                }
                break;
            case R.id.goods_image_send:
                if (!TextUtils.isEmpty(trade.getShipping_type()) && "SELF".equals(trade.getShipping_type())) {
                    //扫码核销
                    String url = "https://platform.vendor.example/html/codeVerification/html/index.html";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    JumperUtils.JumpTo(this, PublicWebviewActivity.class, bundle);
                } else {
                    // 立即发货
                    if (TextUtils.isEmpty(trade.getAddress())) {
                        DialogUtils.showChooseDialog(this, SystemDialog.TYPE_Determine, "客户暂未填写收货地址信息，无法发货", "好的", "关闭", null);
                    } else {
                        OrderUtils.orderDeliver(this,
                                trade.getId(), trade.getOrders().getOrder().get(0).getItem_title(),
                                trade.getMoney(), trade.getOrders().getOrder().get(0).getThumb(), trade.getQuantity());

                    }
                }
                break;
        }
    }


}
