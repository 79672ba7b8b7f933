package com.renrolix.sell.ui.refundservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.bean.RefundDetailsBean;
import com.renrolix.sell.model.bean.RefundProgressBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.ExpressNumAdapter;
import com.renrolix.sell.ui.adapter.TalkHistoryAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.conversation.RongIMManager;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.netstore.AddAddressActivity;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ImageSeleteView;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class CustomeServiceActivity extends SellBaseActivity implements View.OnClickListener ,ExpressNumAdapter.OnConfirmListner{

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refresh;
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerviewHistory;
    private String refundId;
    private View view;

    private HeaderView headerView;
    private String remark;
    private String images;


    private TalkHistoryAdapter talkHistoryAdapter;

    private RefundDetailsBean.GetRefundDetailResponseBean.RefundBean refund;
    private RefundProgressBean txsq, mjsh, jhsp, shwc;
    private StringBuffer sb;
    private String defaultAddressId;
    public final int ADDREMARK = 100;
    public final int ADDADDRESSS = 10000;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.iv_connect_buyer)
    ImageView ivConnectBuyer;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_custome_service);
        view = View.inflate(this, R.layout.refund_details_headview, null);
        headerView = new HeaderView(view);
        actionBar.setTitleText("");
        actionBar.addLeftTextView(R.string.customeservice, R.drawable.header_back);
        actionBar.setTitleViewVisibility(false);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.oldtime);
        actionBar.setRightTextVisibility(false);
        //实例化每个状态的bean；
        txsq = new RefundProgressBean(this, headerView.imageTxsq, headerView.tvLin1, headerView.tvTxsq, headerView.tvYincang1, headerView.tvTimeTxsq, headerView.tvTimeYincang1);
        mjsh = new RefundProgressBean(this, headerView.imageMjsh, headerView.tvLin2, headerView.tvMjsh, headerView.tvYincang2, headerView.tvTimeMjsh, headerView.tvTimeYincang2);
        jhsp = new RefundProgressBean(this, headerView.imageJhsp, headerView.tvLin3, headerView.tvJhsp, headerView.tvYincang3, headerView.tvTimeJhsp, headerView.tvTimeYincang3);
        shwc = new RefundProgressBean(this, headerView.imageShwc, null, headerView.tvShwc, null, headerView.tvTimeShwc, null);
        //初始化点击事件
        headerView.btAgree.setOnClickListener(this);
        headerView.btDisagree.setOnClickListener(this);
        headerView.connectBuyer.setOnClickListener(this);
        headerView.companyDo.setOnClickListener(this);
        headerView.ivSetAddress.setOnClickListener(this);
        headerView.linearOrderid.setOnClickListener(this);
        headerView.btDisagreeOnlyMoney.setOnClickListener(this);
        headerView.btAgreeOnlyMoney.setOnClickListener(this);
        headerView.confirmGoods.setOnClickListener(this);
        ivConnectBuyer.setOnClickListener(this);
        //初始化intent的参数
        getIntentInfo();
        //获取退款的详情
        getRefundDetails(refundId);
        //初始化咨询的记录数据
        initRececlerview();
        //初始化下拉刷新
        initRefresh();

        //初始化权限
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(this, "ReturnsRefunds_HandlingRights");
        if (jurisdiction) {
            ivConnectBuyer.setVisibility(View.VISIBLE);
        } else {
            ivConnectBuyer.setVisibility(View.GONE);
        }

    }

    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        refresh.setResistance(1.7f);
        refresh.setRatioOfHeaderHeightToRefresh(1.2f);
        refresh.setKeepHeaderWhenRefresh(true);
        refresh.setDurationToCloseHeader(1000);
        refresh.addPtrUIHandler(header);
        refresh.disableWhenHorizontalMove(true);
        refresh.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                getRefundDetails(refund.getId());
                frame.refreshComplete();

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getRefundDetails(refund.getId());
                frame.refreshComplete();
            }
        });

    }

    @Override
    public void confirm(int position) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    private void getIntentInfo() {
        refundId = getIntent().getStringExtra("refundbean");
        actionBar.setRightTextVisibility(true);
        actionBar.setRightText("单号:" + refundId);
    }

    private void initRececlerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerviewHistory.setLayoutManager(linearLayoutManager);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        headerView.recyclerviewExpressNum.setLayoutManager(linearLayoutManager1);
    }

    @Override
    protected void initData() {
        remark = "";
        images = "";
    }
    //获取退款详情
    private void getRefundDetails(final String refundid) {
        loadingFv.setProgressShown(true);
        subscribe(StringHttp.getInstance().getRefundDetails(refundid), new HttpSubscriber<RefundDetailsBean>() {
            @Override
            public void onNext(RefundDetailsBean refundDetailsBean) {
                if (refundDetailsBean != null) {
                    if (refundDetailsBean.getGet_refund_detail_response() != null) {
                        if (refundDetailsBean.getGet_refund_detail_response().getRefund() != null) {
                            refund = refundDetailsBean.getGet_refund_detail_response().getRefund();
                            String states = refund.getStatus();
                            //头部赋值
                            if (!TextUtils.isEmpty(refund.getOrder_info().getThumb()))
                                FrescoUtils.loadImage(refund.getOrder_info().getThumb(), headerView.goodsPicture1);
                            headerView.tvGoodsName.setText(TextUtils.isEmpty(refund.getOrder_info().getItem_title()) ? "" : refund.getOrder_info().getItem_title());
                            headerView.tvGoodsPrice.setText(TextUtils.isEmpty(refund.getOrder_info().getPrice()) ? "" : refund.getOrder_info().getPrice());
                            headerView.tvGoodsNum.setText(TextUtils.isEmpty(refund.getRefund_quantity()) ? "" : "x" + refund.getRefund_quantity());

                            if (refund.getOrder_info().getSku_names() != null) {
                                if (refund.getOrder_info().getSku_names().getSku_name() != null) {
                                    if (refund.getOrder_info().getSku_names().getSku_name().size() > 0) {
                                        StringBuffer sku = new StringBuffer();
                                        for (int j = 0; j < refund.getOrder_info().getSku_names().getSku_name().size(); j++) {
                                            sku.append(refund.getOrder_info().getSku_names().getSku_name().get(j).getValue()).append(",");
                                        }
                                        if (sku.length() > 0) {
                                            headerView.tvGoodsType.setText(sku.substring(0, sku.length() - 1));
                                        } else {
                                            headerView.tvGoodsType.setText("");
                                        }
                                    } else {
                                        headerView.tvGoodsType.setText("");
                                    }

                                } else {
                                    headerView.tvGoodsType.setText("");
                                }
                            } else {
                                headerView.tvGoodsType.setText("");
                            }
                            headerView.orderId.setText(TextUtils.isEmpty(refund.getTrade_id()) ? "-" : refund.getTrade_id());
                            headerView.refundReason.setText(TextUtils.isEmpty(refund.getReason()) ? "-" : refund.getReason());
                            headerView.refundManay.setText(TextUtils.isEmpty(refund.getOrder_info().getRefund_statistics().getRefund_total_money()) ? "-" : "￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money());
                            headerView.refundType.setText(refund.getRefund_type().equals("0") ? "只退款" : "退货退款");
                            if (refund.getRefund_histories().getRefund_history() != null) {
                                headerView.refundNotice.setText(TextUtils.isEmpty(refund.getRefund_histories().getRefund_history().get(0).getRemark()) ? "" : refund.getRefund_histories().getRefund_history().get(0).getRemark());
                                List<String> images = StringUtils.stringToList(refund.getRefund_histories().getRefund_history().get(0).getImages());
                                if (images != null) {
                                    headerView.image.setList(images, false);
                                }

                            } else {
                                headerView.refundNotice.setText("-");
                                headerView.linearNotice.setVisibility(View.GONE);
                            }

                            headerView.companyDo.setVisibility(View.VISIBLE);
                            if (refund.getRefund_type().equals("1")) {
                                //退货退款
                                headerView.btAgreeOnlyMoney.setVisibility(View.GONE);
                                headerView.btDisagreeOnlyMoney.setVisibility(View.GONE);
                                txsq.setShown(true);
                                mjsh.setShown(true);
                                jhsp.setShown(true);
                                shwc.setShown(true);
                                switch (states) {
                                    case "WAIT_SELLER_AGREE":
                                        //txsq完成
                                        txsq.setShown(true);
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgress(false);
                                        jhsp.setProgress(false);
                                        shwc.setProgress(false);
                                        headerView.tvCureentState.setText(Html.fromHtml("退款申请已提交，卖家将在 <font color=\"#ff6d33\">"
                                                + refund.getEnd_time() + "</font> " + "前进行审核,若超时未处理，退款申请将达成，并需要您退货给卖家。"));
                                        headerView.btAgree.setVisibility(View.VISIBLE);
                                        headerView.btDisagree.setVisibility(View.VISIBLE);
                                        headerView.confirmGoods.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        break;
                                    case "SELLER_REFUSE_BUYER":
                                        //txsq完成,拒绝  已拒绝
                                        txsq.setShown(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        txsq.setProgress(true);
                                        mjsh.setShown(false);
                                        jhsp.setShown(false);
                                        shwc.setShown(true);
                                        shwc.setProgressImage(R.drawable.image_mjsh);
                                        shwc.setProgressText("卖家拒绝");
                                        setSellerTime("SELLER_REFUSE_BUYER", shwc);
                                        shwc.setProgress(true);
                                        headerView.tvCureentState.setText(Html.fromHtml("您拒绝本次退货退款申请，买家将在 <font color=\"#ff6d33\">" + refund.getEnd_time() + "</font> 前确认是否继续售后申请，" +
                                                "若超时未处理，退款申请将撤销。"));
                                        headerView.btAgree.setVisibility(View.GONE);
                                        headerView.btDisagree.setVisibility(View.GONE);
                                        headerView.confirmGoods.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        headerView.linearAddress.setVisibility(View.GONE);
                                        break;
                                    case "WAIT_BUYER_RETURN_GOODS":
                                        //mjsh 同意 已通过
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家同意");
                                        mjsh.setProgress(true);
                                        setSellerTime("WAIT_BUYER_RETURN_GOODS", mjsh);
                                        jhsp.setProgress(false);
                                        shwc.setProgress(false);
                                        headerView.tvCureentState.setText(Html.fromHtml("您已同意退货，买家将在 <font color=\"#ff6d33\">" + refund.getEnd_time() + "</font> 前将商品寄回给卖家，" +
                                                "若超时未处理，售后申请将撤销。"));
                                        headerView.btAgree.setVisibility(View.GONE);
                                        headerView.btDisagree.setVisibility(View.GONE);
                                        headerView.confirmGoods.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        if (refund.getReturn_goods_address() != null) {
                                            headerView.linearAddress.setVisibility(View.VISIBLE);
                                            headerView.refundName.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getRealname()) ? "" : refund.getReturn_goods_address().getRealname());
                                            headerView.refundPhone.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getMobile()) ? "" : refund.getReturn_goods_address().getMobile());
                                            headerView.refundAddress.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getAddress()) ? "" : refund.getReturn_goods_address().getAddress());
                                            headerView.ivSetAddress.setVisibility(View.GONE);
                                            headerView.linearAddressY.setVisibility(View.VISIBLE);
                                        } else {
                                            headerView.linearAddress.setVisibility(View.GONE);
                                        }
                                        break;

                                    case "WAIT_SELLER_CONFIRM_GOODS":
                                        //txsq mjsh jhsp 完成
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家同意");
                                        mjsh.setProgress(true);
                                        setSellerTime("WAIT_BUYER_RETURN_GOODS", mjsh);
                                        jhsp.setProgress(true);
                                        jhsp.setTime(TextUtils.isEmpty(refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record().get(0).getCreate_time()) ? "" : dateFormat(refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record().get(0).getCreate_time()));
                                        shwc.setProgress(false);
                                        headerView.tvCureentState.setText(Html.fromHtml("买家已寄回商品，请在 <font color=\"#ff6d33\">" + refund.getEnd_time() + "</font> 前进行商品确认，若超时未处理，将默认为卖家收到寄回商品。"));
                                        headerView.btAgree.setVisibility(View.GONE);
                                        headerView.btDisagree.setVisibility(View.GONE);
                                        headerView.confirmGoods.setVisibility(View.VISIBLE);
                                        headerView.haveNotReceiveAllgoods.setVisibility(View.GONE);
                                        if (refund.getReturn_goods_logistics_records() != null
                                                && refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record() != null) {
                                            List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> list = refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record();
                                            headerView.linearExpressnum.setVisibility(View.VISIBLE);
                                            ExpressNumAdapter adapter = new ExpressNumAdapter(CustomeServiceActivity.this, list);
                                            adapter.setOnConfirmListner(CustomeServiceActivity.this);
                                            headerView.recyclerviewExpressNum.setAdapter(adapter);
                                        } else {
                                            headerView.linearExpressnum.setVisibility(View.GONE);
                                        }
                                        if (refund.getReturn_goods_address() != null) {
                                            headerView.linearAddress.setVisibility(View.VISIBLE);
                                            headerView.refundName.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getRealname()) ? "" : refund.getReturn_goods_address().getRealname());
                                            headerView.refundPhone.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getMobile()) ? "" : refund.getReturn_goods_address().getMobile());
                                            headerView.refundAddress.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getAddress()) ? "" : refund.getReturn_goods_address().getAddress());
                                            headerView.ivSetAddress.setVisibility(View.GONE);
                                            headerView.linearAddressY.setVisibility(View.VISIBLE);
                                        } else {
                                            headerView.linearAddress.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "SUCCESS":
                                        //txsq mjsh jhsp shwc  商品完成
                                        txsq.setProgress(true);
                                        txsq.setTime(TextUtils.isEmpty(refund.getCreate_time()) ? "" : dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家同意");
                                        mjsh.setProgress(true);
                                        setSellerTime("WAIT_BUYER_RETURN_GOODS", mjsh);
                                        jhsp.setProgress(true);
                                        if (refund.getReturn_goods_logistics_records() != null
                                                && refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record() != null) {
                                            jhsp.setTime(dateFormat(refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record().get(0).getCreate_time()));
                                        } else {
                                            jhsp.setTime("");
                                        }
                                        shwc.setTime(TextUtils.isEmpty(refund.getEnd_time()) ? "" : dateFormat(refund.getEnd_time()));
                                        shwc.setProgress(true);
                                        headerView.tvCureentState.setText(Html.fromHtml("售后完成。"));
                                        headerView.lin1.setVisibility(View.GONE);
                                        headerView.linButtons.setVisibility(View.GONE);
                                        if (refund.getReturn_goods_logistics_records() != null
                                                && refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record() != null) {
                                            List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> list = refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record();
                                            headerView.linearExpressnum.setVisibility(View.VISIBLE);
                                            ExpressNumAdapter adapter = new ExpressNumAdapter(CustomeServiceActivity.this, list);
                                            adapter.setOnConfirmListner(CustomeServiceActivity.this);
                                            headerView.recyclerviewExpressNum.setAdapter(adapter);
                                        }else {
                                            headerView.linearExpressnum.setVisibility(View.GONE);
                                        }
                                        if (refund.getReturn_goods_address() != null) {
                                            headerView.linearAddress.setVisibility(View.VISIBLE);
                                            headerView.refundName.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getRealname()) ? "" : refund.getReturn_goods_address().getRealname());
                                            headerView.refundPhone.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getMobile()) ? "" : refund.getReturn_goods_address().getMobile());
                                            headerView.refundAddress.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getAddress()) ? "" : refund.getReturn_goods_address().getAddress());
                                            headerView.ivSetAddress.setVisibility(View.GONE);
                                            headerView.linearAddressY.setVisibility(View.VISIBLE);
                                        } else {
                                            headerView.linearAddress.setVisibility(View.GONE);
                                        }
                                        break;
                                    case "CLOSED":
                                        //售后关闭
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家拒绝");
                                        mjsh.setProgress(true);
                                        setSellerTime("WAIT_BUYER_RETURN_GOODS", mjsh);
                                        jhsp.setProgress(true);
                                        if (refund.getReturn_goods_logistics_records() != null
                                                && refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record() != null) {
                                            jhsp.setTime(dateFormat(refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record().get(0).getCreate_time()));
                                        } else {
                                            jhsp.setTime("");
                                        }
                                        shwc.setTime(TextUtils.isEmpty(refund.getEnd_time()) ? "" : dateFormat(refund.getEnd_time()));
                                        shwc.setProgressText("拒绝退款");
                                        shwc.setProgressImage(R.drawable.refund_shsb);
                                        shwc.setProgress(true);
                                        headerView.tvCureentState.setText(Html.fromHtml("售后失败。"));
                                        headerView.lin1.setVisibility(View.GONE);
                                        headerView.linButtons.setVisibility(View.GONE);
                                        if (refund.getReturn_goods_logistics_records() != null
                                                && refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record() != null) {
                                            List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> list = refund.getReturn_goods_logistics_records().getReturn_goods_logistics_record();
                                            headerView.linearExpressnum.setVisibility(View.VISIBLE);
                                            ExpressNumAdapter adapter = new ExpressNumAdapter(CustomeServiceActivity.this, list);
                                            adapter.setOnConfirmListner(CustomeServiceActivity.this);
                                            headerView.recyclerviewExpressNum.setAdapter(adapter);
                                        }else {
                                            headerView.linearExpressnum.setVisibility(View.GONE);
                                        }
                                        if (refund.getReturn_goods_address() != null) {
                                            headerView.linearAddress.setVisibility(View.VISIBLE);
                                            headerView.refundName.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getRealname()) ? "" : refund.getReturn_goods_address().getRealname());
                                            headerView.refundPhone.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getMobile()) ? "" : refund.getReturn_goods_address().getMobile());
                                            headerView.refundAddress.setText(TextUtils.isEmpty(refund.getReturn_goods_address().getAddress()) ? "" : refund.getReturn_goods_address().getAddress());
                                            headerView.ivSetAddress.setVisibility(View.GONE);
                                            headerView.linearAddressY.setVisibility(View.VISIBLE);
                                        } else {
                                            headerView.linearAddress.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            } else {
                                //仅退款
                                switch (states) {
                                    case "WAIT_SELLER_AGREE":
                                        //txsq完成
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgress(false);
                                        jhsp.setShown(false);
                                        shwc.setProgress(false);
                                        headerView.tvCureentState.setText(Html.fromHtml("退款申请已提交，卖家将在 <font color=\"#ff6d33\">"
                                                + refund.getEnd_time() + "</font> " + "前进行审核,若超时未处理，退款申请将达成，并需要您退货给卖家。"));
                                        headerView.btAgree.setVisibility(View.GONE);
                                        headerView.btDisagree.setVisibility(View.GONE);
                                        headerView.confirmGoods.setVisibility(View.GONE);
                                        headerView.companyDo.setVisibility(View.VISIBLE);
                                        headerView.btAgreeOnlyMoney.setVisibility(View.VISIBLE);
                                        headerView.btDisagreeOnlyMoney.setVisibility(View.VISIBLE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        break;
                                    case "SUCCESS":
                                        //txsq mjsh shwc 完成
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家同意");
                                        mjsh.setProgress(true);
                                        mjsh.setTime(TextUtils.isEmpty(refund.getEnd_time()) ? "" : dateFormat(refund.getEnd_time()));
                                        jhsp.setShown(false);
                                        shwc.setTime(TextUtils.isEmpty(refund.getEnd_time()) ? "" : dateFormat(refund.getEnd_time()));
                                        shwc.setProgress(true);
                                        headerView.tvCureentState.setText(Html.fromHtml("售后完成。"));
                                        headerView.lin1.setVisibility(View.GONE);
                                        headerView.linButtons.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        headerView.linearAddress.setVisibility(View.GONE);
                                        break;
                                    case "SELLER_REFUSE_BUYER":
                                        //txsq完成,拒绝  已拒绝
                                        txsq.setShown(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        txsq.setProgress(true);
                                        mjsh.setShown(false);
                                        jhsp.setShown(false);
                                        shwc.setShown(true);
                                        shwc.setProgressImage(R.drawable.image_mjsh);
                                        shwc.setProgressText("卖家拒绝");
                                        setSellerTime("SELLER_REFUSE_BUYER", shwc);
                                        shwc.setProgress(true);
                                        headerView.tvCureentState.setText(Html.fromHtml("您拒绝本次退货退款申请，买家将在 <font color=\"#ff6d33\">" + refund.getEnd_time() + "</font> 前确认是否继续售后申请，" +
                                                "若超时未处理，退款申请将撤销。"));
                                        headerView.btAgree.setVisibility(View.GONE);
                                        headerView.btDisagree.setVisibility(View.GONE);
                                        headerView.confirmGoods.setVisibility(View.GONE);
                                        headerView.companyDo.setVisibility(View.VISIBLE);
                                        headerView.btDisagreeOnlyMoney.setVisibility(View.GONE);
                                        headerView.btAgreeOnlyMoney.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        headerView.linearAddress.setVisibility(View.GONE);
                                        break;
                                    case "CLOSED":
                                        //txsq mjsh 拒绝
                                        txsq.setProgress(true);
                                        txsq.setTime(dateFormat(refund.getCreate_time()));
                                        mjsh.setProgressText("卖家拒绝");
                                        mjsh.setProgress(true);
                                        setSellerTime("WAIT_BUYER_RETURN_GOODS", mjsh);
                                        jhsp.setShown(false);
                                        shwc.setTime(TextUtils.isEmpty(refund.getEnd_time()) ? "" : dateFormat(refund.getEnd_time()));
                                        shwc.setProgress(true);
                                        shwc.setProgressImage(R.drawable.refund_shsb);
                                        headerView.tvCureentState.setText(Html.fromHtml("售后失败。"));
                                        headerView.lin1.setVisibility(View.GONE);
                                        headerView.linButtons.setVisibility(View.GONE);
                                        headerView.linearExpressnum.setVisibility(View.GONE);
                                        headerView.linearAddress.setVisibility(View.GONE);
                                        break;
                                }
                            }
                            //判断外部介入的状态，刷新页面。
                            setSystemState(refund);

                            //初始化历史记录
                            if (refund.getRefund_histories().getRefund_history().size() == 1) {
                                headerView.tvRefundHistory.setVisibility(View.GONE);
                            }
                            talkHistoryAdapter = new TalkHistoryAdapter(CustomeServiceActivity.this, refund);
                            recyclerviewHistory.setAdapter(talkHistoryAdapter);
                            talkHistoryAdapter.setHeadView(view);
                            //获取用户地址。
                            getAddress();

                        }
                    }

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRefundDetails(refundid);
                    }
                });
            }
        });
    }
    //修改退款状态
    private void refundChangeState(String refundid, String status) {
        subscribe(StringHttp.getInstance().refundStatusChange(refundid, remark, status, images), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean bean) {
                if (bean != null && bean.getNumber_result_response() != null
                        && bean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(bean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("操作成功");
                    getRefundDetails(refund.getId());
                    EventBus.getDefault().post("STATECHANGED", "onrefundstatechanged");
                } else {
                    ToastUtils.showToastOnly("操作失败，请重试~");
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("操作失败，请重试~");
            }
        });
    }

    //同意退货退款
    private void refundAgree(String refundid) {
        subscribe(StringHttp.getInstance().refundAgree(refundid, "", defaultAddressId, ""), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean bean) {
                if (bean != null && bean.getNumber_result_response() != null
                        && bean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(bean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("操作成功");
                    getRefundDetails(refund.getId());
                    EventBus.getDefault().post("STATECHANGED", "onrefundstatechanged");
                } else {
                    ToastUtils.showToastOnly("操作失败，请重试~");
                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("操作失败，请重试~");
            }
        });
    }

    //获取用户的地址
    private void getAddress() {
        StringHttp.getInstance().getAddresslist("", "1").subscribe(new HttpSubscriber<MyAddressBean>() {
            @Override
            public void onNext(MyAddressBean myAddressBean) {
                loadingFv.setContainerShown(true, 1000);
                if (myAddressBean != null) {
                    if (myAddressBean.error_response != null) {
                        if (myAddressBean.error_response.msg.contains("用户地址不存在")) {
                            //去添加地址
                            headerView.linearAddress.setVisibility(View.VISIBLE);
                            headerView.ivSetAddress.setVisibility(View.VISIBLE);
                            headerView.linearAddressY.setVisibility(View.GONE);

                        }

                    } else {
                        if (myAddressBean.getGet_addresses_response() != null) {
                            if (myAddressBean.getGet_addresses_response().getAddresses() != null) {
                                if (myAddressBean.getGet_addresses_response().getAddresses().getAddress() != null) {
                                    List<MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean> address = myAddressBean.getGet_addresses_response().getAddresses().getAddress();

                                    for (MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean addressBean : address) {
                                        if (addressBean.getIs_default().equals("true")) {
                                            defaultAddressId = addressBean.getId();
                                        }
                                    }
                                }
                            }
                        }

                    }

                }


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAddress();
                    }
                });
            }
        });
    }

    private void systemIn(final String refundId) {
        subscribe(StringHttp.getInstance().systemIn(refundId, remark, images), new HttpSubscriber<NumberReponseBean>() {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                if (numberReponseBean != null && numberReponseBean.getNumber_result_response() != null
                        && numberReponseBean.getNumber_result_response().getNumber_result() != null
                        && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result()) > 0) {
                    ToastUtils.showToastOnly("操作成功");
                    getRefundDetails(refundId);
                    EventBus.getDefault().post("STATECHANGED", "onrefundstatechanged");
                } else {
                    ToastUtils.showToastOnly("操作失败，请重试");

                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("操作失败，请重试");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_connect_buyer://客服联系买家
                RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean.CreatorProfileBean creator_profile = refund.getRefund_histories().getRefund_history().get(0).getCreator_profile();
                RongIMManager.getInstance().startPrivateChat(CustomeServiceActivity.this, creator_profile.getUser_id(), creator_profile.getRealname(), "");
                break;
            case R.id.connect_buyer://联系买家
                Bundle bundle = new Bundle();
                bundle.putString("refundid", refund.getId());
                JumperUtils.JumpToForResult(CustomeServiceActivity.this, EditRefundMessegeActivity.class, ADDREMARK, bundle);
                break;
            case R.id.bt_agree://买家申请退货退款，同意
                if (TextUtils.isEmpty(defaultAddressId)) {
                    SystemDialog dialog = new SystemDialog(this, "你还没有添加收货地址呢，请添加~", SystemDialog.TYPE_Determine_Cancel, "去添加", "取消");
                    dialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object o) {

                        }

                        @Override
                        public void setOnqueding(Object o) {
                            Bundle bundle = new Bundle();
                            bundle.putString("addresstype", "0");
                            bundle.putString("addressid", "");
                            JumperUtils.JumpToForResult(CustomeServiceActivity.this, AddAddressActivity.class, ADDADDRESSS, bundle);
                        }
                    });
                    dialog.show();
                } else {
                    SystemDialog dialog = new SystemDialog(this, "买家申请退货退款", "￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money(), SystemDialog.TYPE_Determine_Cancel, "同意退款", "再想想");
                    dialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object o) {

                        }

                        @Override
                        public void setOnqueding(Object o) {
                            refundAgree(refund.getId());
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.bt_disagree://买家申请退货退款，拒绝
                SystemDialog dialog = new SystemDialog(this, "买家申请退货退款", "￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money(), SystemDialog.TYPE_Determine_Cancel, "拒绝退款", "再想想");
                dialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        refundChangeState(refund.getId(), "SELLER_REFUSE_BUYER");
                    }
                });
                dialog.show();
                break;
            case R.id.confirm_goods://确认商品
                refundChangeState(refund.getId(), "SUCCESS");
                break;
            case R.id.have_not_receive_allgoods://未收到货
                systemIn(refund.getId());
                break;
            case R.id.bt_agree_only_money://买家申请退款，同意
                SystemDialog dialog1 = new SystemDialog(this, "买家申请退款", "￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money(), SystemDialog.TYPE_Determine_Cancel, "同意退款", "再想想");
                dialog1.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        refundChangeState(refund.getId(), "SUCCESS");
                    }
                });
                dialog1.show();
                break;
            case R.id.bt_disagree_only_money://买家申请退款，拒绝
                SystemDialog dialog2 = new SystemDialog(this, "买家申请退款", "￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money(), SystemDialog.TYPE_Determine_Cancel, "拒绝退款", "再想想");
                dialog2.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        refundChangeState(refund.getId(), "SELLER_REFUSE_BUYER");
                    }
                });
                dialog2.show();
                break;
            case R.id.company_do://平台介入
                SystemDialog dialog3 = new SystemDialog(this, "确定要平台介入吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "再想想");
                dialog3.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        systemIn(refund.getId());
                    }
                });
                dialog3.show();
                break;
            case R.id.linear_orderid://跳转到订单
                OrderUtils.JumpToOrderDetails(this,refund.getOrder_id());
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ADDREMARK) {
            getRefundDetails(refundId);
        }
        if (requestCode == ADDADDRESSS) {
            getAddress();
        }

    }

    //将含“/”或不含“/”的时间字符串格式化为 MM/dd 换行 HH:mm
    private String dateFormat(String date) {
        long stringToDate;
        if (date.contains("/")) {
            stringToDate = DateUtil.getStringToDate3(date);
        } else {
            stringToDate = DateUtil.getStringToDate(date);
        }
        Date d = new Date(stringToDate);
        SimpleDateFormat sf = new SimpleDateFormat("MM/dd\nHH:mm");
        return sf.format(d);

    }

    //设置卖家的某一流程的时间
    private void setSellerTime(String status, RefundProgressBean refundProgressBean) {
        if (refund.getRefund_histories() != null && refund.getRefund_histories().getRefund_history() != null) {
            List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> refund_history = refund.getRefund_histories().getRefund_history();
            for (RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean bean : refund_history) {
                if (bean.getStatus().equals(status)) {
                    if (bean.getIs_system().equals("true")) {
                        refundProgressBean.setTime(TextUtils.isEmpty(bean.getCreate_time()) ? "" : dateFormat(bean.getCreate_time()));
                    }
                }
            }
        } else {
            refundProgressBean.setTime("");
        }
    }


    //根据系统介入的状态刷新UI
    private void setSystemState(RefundDetailsBean.GetRefundDetailResponseBean.RefundBean refund) {
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(this, "OnlyARefund_HandlingRights");
        if (jurisdiction) {
            headerView.linButtons.setVisibility(View.VISIBLE);
        } else {
            headerView.linButtons.setVisibility(View.GONE);
        }
        switch (refund.getExternal_intervention_state()) {
            case "NOT_INTERVENE":
                //没有介入，显示正常流程。
                if (refund.getRefund_type().equals("1")) {
                    if (jurisdiction) {
                        headerView.linButtons.setVisibility(View.VISIBLE);
                    } else {
                        headerView.linButtons.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    //仅退款
                    if (jurisdiction) {
                        headerView.linButtons.setVisibility(View.VISIBLE);
                    } else {
                        headerView.linButtons.setVisibility(View.GONE);
                    }
                    String states = refund.getStatus();
                    int i = -1;
                    switch (states) {
                        case "WAIT_SELLER_AGREE":
                            i = 0;
                            break;
                        case "SELLER_REFUSE_BUYER":
                            i = 1;
                            break;
                        case "WAIT_BUYER_RETURN_GOODS":
                            i = 2;
                            break;
                        case "WAIT_SELLER_CONFIRM_GOODS":
                            i = 3;
                            break;
                        case "SUCCESS":
                            i = 4;
                            break;
                        case "CLOSED":
                            i = 5;
                            break;
                    }
                    switch (i) {
                        case 4:
                            //售后完成
                            headerView.linButtons.setVisibility(View.GONE);
                            break;
                        case 5:
                            //售后关闭
                            headerView.linButtons.setVisibility(View.GONE);
                            break;
                    }
                    return;
                }
            case "PROOF_ING":
                //平台审核中
                headerView.tvCureentState.setText(Html.fromHtml("买家或卖家申请平台介入本次售后服务，该售后单被锁定，请等待平台与双方取得联系并做出最后的裁定。"));
                headerView.lin1.setVisibility(View.VISIBLE);
                if (jurisdiction) {
                    headerView.linButtons.setVisibility(View.VISIBLE);
                } else {
                    headerView.linButtons.setVisibility(View.GONE);
                }
                headerView.connectBuyer.setVisibility(View.VISIBLE);
                break;
            case "PROCESS_ING":
                //平台处理中
                headerView.tvCureentState.setText(Html.fromHtml("买家或卖家申请平台介入本次售后服务，该售后单被锁定，请等待平台与双方取得联系并做出最后的裁定。"));
                headerView.lin1.setVisibility(View.VISIBLE);
                if (jurisdiction) {
                    headerView.linButtons.setVisibility(View.VISIBLE);
                } else {
                    headerView.linButtons.setVisibility(View.GONE);
                }
                headerView.connectBuyer.setVisibility(View.VISIBLE);
                break;
            case "SUPPORT_BUYER":
                //平台介入支持买家
                if (refund.getRefund_type().equals("1")) {
                    //退货退款
                    headerView.tvCureentState.setText(Html.fromHtml("平台判定本次售后成立，售后类型【退货退款】，实际退款金额：<font color=\"#ff6d33\">￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money() + "</font>"));
                } else {
                    //仅退款
                    headerView.tvCureentState.setText(Html.fromHtml("平台判定本次售后成立，售后类型【仅退款】，实际退款金额：<font color=\"#ff6d33\">￥" + refund.getOrder_info().getRefund_statistics().getRefund_total_money() + "</font>"));
                }

                headerView.lin1.setVisibility(View.GONE);
                headerView.linButtons.setVisibility(View.GONE);
                break;
            case "SUPPORT_SELLER":
                //平台介入支持卖家
                headerView.tvCureentState.setText("平台判定本次售后不成立。");
                headerView.lin1.setVisibility(View.GONE);
                headerView.linButtons.setVisibility(View.GONE);
                break;
            case "RIGHTS_CANCLE":
                //介入撤销
                break;

        }
        headerView.btAgree.setVisibility(View.GONE);
        headerView.btDisagree.setVisibility(View.GONE);
        headerView.confirmGoods.setVisibility(View.GONE);
        headerView.companyDo.setVisibility(View.GONE);
        headerView.btAgreeOnlyMoney.setVisibility(View.GONE);
        headerView.btDisagreeOnlyMoney.setVisibility(View.GONE);
        headerView.haveNotReceiveAllgoods.setVisibility(View.GONE);


    }

    class HeaderView {
        @BindView(R.id.goods_picture1)
        SimpleDraweeView goodsPicture1;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.goods_info)
        LinearLayout goodsInfo;
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.refund_reason)
        TextView refundReason;
        @BindView(R.id.refund_type)
        TextView refundType;
        @BindView(R.id.refund_manay)
        TextView refundManay;
        @BindView(R.id.images)
        ImageSeleteView image;
        @BindView(R.id.bt_agree)
        TextView btAgree;
        @BindView(R.id.bt_disagree)
        TextView btDisagree;
        @BindView(R.id.connect_buyer)
        TextView connectBuyer;
        @BindView(R.id.image_txsq)
        ImageView imageTxsq;
        @BindView(R.id.tv_txsq)
        TextView tvTxsq;
        @BindView(R.id.tv_lin1)
        TextView tvLin1;
        @BindView(R.id.tv_yincang1)
        TextView tvYincang1;
        @BindView(R.id.tv_time_txsq)
        TextView tvTimeTxsq;
        @BindView(R.id.tv_time_yincang1)
        TextView tvTimeYincang1;
        @BindView(R.id.image_mjsh)
        ImageView imageMjsh;
        @BindView(R.id.tv_mjsh)
        TextView tvMjsh;
        @BindView(R.id.tv_lin2)
        TextView tvLin2;
        @BindView(R.id.tv_yincang2)
        TextView tvYincang2;
        @BindView(R.id.tv_time_mjsh)
        TextView tvTimeMjsh;
        @BindView(R.id.tv_time_yincang2)
        TextView tvTimeYincang2;
        @BindView(R.id.image_jhsp)
        ImageView imageJhsp;
        @BindView(R.id.tv_jhsp)
        TextView tvJhsp;
        @BindView(R.id.tv_lin3)
        TextView tvLin3;
        @BindView(R.id.tv_yincang3)
        TextView tvYincang3;
        @BindView(R.id.tv_time_jhsp)
        TextView tvTimeJhsp;
        @BindView(R.id.tv_time_yincang3)
        TextView tvTimeYincang3;
        @BindView(R.id.image_shwc)
        ImageView imageShwc;
        @BindView(R.id.tv_shwc)
        TextView tvShwc;
        @BindView(R.id.tv_time_shwc)
        TextView tvTimeShwc;

        @BindView(R.id.image_wsd)
        ImageView imageWsd;
        @BindView(R.id.tv_wsd)
        TextView tvWsd;
        @BindView(R.id.tv_lin4)
        TextView tvLin4;
        @BindView(R.id.tv_yincang4)
        TextView tvYincang4;
        @BindView(R.id.tv_time_wsd)
        TextView tvTimeWsd;
        @BindView(R.id.tv_time_yincang4)
        TextView tvTimeYincang4;
        @BindView(R.id.refund_progress)
        LinearLayout refundProgress;
        @BindView(R.id.cureent_state)
        LinearLayout cureentState;
        @BindView(R.id.confirm_goods)
        TextView confirmGoods;
        @BindView(R.id.company_do)
        TextView companyDo;
        @BindView(R.id.refund_name)
        TextView refundName;
        @BindView(R.id.refund_phone)
        TextView refundPhone;
        @BindView(R.id.refund_address)
        TextView refundAddress;
        @BindView(R.id.linear_address)
        LinearLayout linearAddress;
        @BindView(R.id.tv_refund_history)
        TextView tvRefundHistory;
        @BindView(R.id.tv_cureent_state)
        TextView tvCureentState;
        @BindView(R.id.bt_agree_only_money)
        TextView btAgreeOnlyMoney;
        @BindView(R.id.bt_disagree_only_money)
        TextView btDisagreeOnlyMoney;
        @BindView(R.id.refund_notice)
        TextView refundNotice;
        @BindView(R.id.lin1)
        TextView lin1;
        @BindView(R.id.linear_notice)
        LinearLayout linearNotice;
        @BindView(R.id.iv_set_address)
        ImageView ivSetAddress;
        @BindView(R.id.linear_address_y)
        LinearLayout linearAddressY;
        @BindView(R.id.lin_buttons)
        LinearLayout linButtons;
        @BindView(R.id.have_not_receive_allgoods)
        TextView haveNotReceiveAllgoods;
        @BindView(R.id.recyclerview_expressNum)
        RecyclerView recyclerviewExpressNum;
        @BindView(R.id.linear_expressnum)
        LinearLayout linearExpressnum;
        @BindView(R.id.linear_orderid)
        LinearLayout linearOrderid;

        public HeaderView(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
