/*
 * Binds a list of trade records to RecyclerView rows, one row per trade, and turns taps on a row's
 * buttons into order actions. Each bind reads four sales-order permissions through
 * JurisdictionUtils. It then picks the row's status text, color and visible buttons from the trade
 * status. While the trade is in WAIT_SELLER_SEND_GOODS, it also uses the first order line's refund
 * status. The number of order lines gives a view type that decides how many thumbnails are filled.
 * The holder is an inner class that reads the adapter's list and context at click time, and the
 * deliver button relies on the hasAddress flag that bind stores on each trade.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.ui.webview.PublicWebviewActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.DialogUtils;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.StringUtils;

import java.util.List;

/**
 * Keeps the caller's list by reference, so rows reflect later changes to that list only after the
 * caller notifies the adapter. The clicked row's trade is looked up in it by position.
 */
public class OrderSearchAdapter extends RecyclerView.Adapter<OrderSearchAdapter.MyViewHolder> {
    /**
     * View type codes that getItemViewType returns for one, two, three and more than three order
     * lines. onCreateViewHolder inflates the same layout for every code. onBindViewHolder uses the
     * code only to choose how many thumbnail slots to fill.
     */
    private int SINGLE_IMAGE = 1;
    private int DOUBLE_IMAGE = 2;
    private int THREE_IMAGE = 3;
    private int MORE_IMAGE = 4;
    /**
     * onClick casts this to Activity for every OrderUtils call, so a context that is not an
     * Activity makes those taps throw ClassCastException.
     */
    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and nothing is bound.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> mlist;
    /**
     * These permission flags are rewritten at the start of every bind, so they hold the result for
     * the row bound most recently. onClick does not read them.
     */
    private boolean mIsSend;
    private boolean mVerification;
    private boolean mCancel;
    private boolean mContact;

    public OrderSearchAdapter(Context context, List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout parameters of the XML root, so width and
        // height are set explicitly on the next lines: full width, height wrapping the content.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_search2, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The permission codes are plain strings passed to JurisdictionUtils, so renaming a code
        // on the permission side silently hides the matching buttons here.
        mIsSend = JurisdictionUtils.isJurisdiction(mContext, "SalesOrders_Deliver");
        mVerification = JurisdictionUtils.isJurisdiction(mContext, "SalesOrders_Verification");
        mCancel = JurisdictionUtils.isJurisdiction(mContext, "SalesOrders_Cancel");
        // If the trade at this position is null, the rest of the bind is skipped and this is the
        // only visibility applied. Otherwise every status branch below sets tv_agree again.
        if (mCancel) {
            holder.tv_agree.setVisibility(View.VISIBLE);
        } else {
            holder.tv_agree.setVisibility(View.GONE);
        }
        mContact = JurisdictionUtils.isJurisdiction(mContext, "SalesOrders_Contact");
        // The type is recomputed from the trade's order-line count rather than taken from the
        // holder, so it always matches the list's current contents.
        int itemViewType = getItemViewType(position);
        TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tradeBean = mlist.get(position);
        // A null entry leaves the recycled holder showing whatever the previous row bound into it,
        // apart from tv_agree.
        if (tradeBean != null) {
            // Cached on the trade itself because the deliver click handler reads this flag later
            // instead of checking the address again.
            if (TextUtils.isEmpty(tradeBean.getAddress())) {
                tradeBean.hasAddress = false;
            } else {
                tradeBean.hasAddress = true;
            }
            // Holders are recycled, so views that only some branches show or hide are reset
            // before the status is applied.
            holder.tv_apply_to_refund.setVisibility(View.GONE);
            holder.tv_ziti.setVisibility(View.GONE);
            holder.order_state.setVisibility(View.VISIBLE);
            holder.order_num.setText("订单编号:" + tradeBean.getId());
            // getMoney must parse as a double. A null or non-numeric value throws inside
            // parseDouble and aborts the bind of this row.
            holder.order_price.setText("¥" + EditTextUtil.round(Double.parseDouble(tradeBean.getMoney())));
            holder.linear_yufukuan.setVisibility(View.GONE);
            // Reset because the WAIT_SELLER_AGREE branch hides this label, and a recycled holder
            // would otherwise keep it hidden.
            holder.wait_pay_time.setVisibility(View.VISIBLE);

            // Pre-sale order paid in stages: deposit and balance
            if (tradeBean.getStage_payments() != null && tradeBean.getStage_payments().getStage_payment() != null && tradeBean.getStage_payments().getStage_payment().size() > 1) {
                // Only the first two stages are read: index 0 supplies the deposit amount and
                // deadline, and index 1 supplies the balance. Any further stages are ignored.
                List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean.StagePaymentsBean.StagePaymentBean> stage_payment = tradeBean.getStage_payments().getStage_payment();
                // The icon sits on the right of the order number. The else branch clears all
                // compound drawables so a recycled row for a normal order does not keep it.
                holder.order_num.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.drawable.icon_yugou), null);

                // An empty amount shows "-". Otherwise the text is the currency sign plus
                // StringUtils.round of the parsed value; for example "30" is parsed to 30.0 before
                // rounding.
                holder.tv_yufukuan.setText(TextUtils.isEmpty(stage_payment.get(0).getMoney()) ? "-" : "￥" + StringUtils.round(Double.parseDouble(stage_payment.get(0).getMoney())));
                holder.tv_weikuan.setText(TextUtils.isEmpty(stage_payment.get(1).getMoney()) ? "-" : "￥" + StringUtils.round(Double.parseDouble(stage_payment.get(1).getMoney())));
                holder.tv_dingjin_time.setText(TextUtils.isEmpty(stage_payment.get(0).getEnd_time()) ? "-" : "订金支付截止时间：" + stage_payment.get(0).getEnd_time());
                // First stage status "0": isPaid shows the weizhifu image with the deposit
                // deadline, and the second image and balance time are hidden. getStatus must not
                // be null here, or equals throws.
                if (stage_payment.get(0).getStatus().equals("0")) {
                    holder.isPaid.setImageResource(R.drawable.weizhifu);
                    holder.isPaid.setVisibility(View.VISIBLE);
                    holder.tv_dingjin_time.setVisibility(View.VISIBLE);
                    holder.tv_weikuan_time.setVisibility(View.GONE);

                    holder.isPaid2.setVisibility(View.GONE);

                } else {
                    // First stage status is anything other than "0": isPaid gets icon_yizhifu, and
                    // the second stage's status decides what the balance row shows.
                    holder.isPaid.setImageResource(R.drawable.icon_yizhifu);
                    holder.isPaid.setVisibility(View.VISIBLE);

                    if (stage_payment.get(1).getStatus().equals("0")) {

                        // A positive result from DateUtil.agoOrFutrue on the balance start time
                        // selects the weikaishi image with the start time. Zero or a negative
                        // result selects the weizhifu image with the balance end time.
                        if (DateUtil.agoOrFutrue(stage_payment.get(1).getStart_time()) > 0) {
                            holder.isPaid2.setImageResource(R.drawable.weikaishi);
                            holder.isPaid2.setVisibility(View.VISIBLE);

                            holder.tv_dingjin_time.setVisibility(View.GONE);
                            holder.tv_weikuan_time.setVisibility(View.VISIBLE);
                            holder.tv_weikuan_time.setText(TextUtils.isEmpty(stage_payment.get(1).getStart_time()) ? "-" : "尾款开始支付时间：" + stage_payment.get(1).getStart_time());
                        } else {
                            holder.isPaid2.setImageResource(R.drawable.weizhifu);
                            holder.isPaid2.setVisibility(View.VISIBLE);

                            holder.tv_dingjin_time.setVisibility(View.GONE);
                            holder.tv_weikuan_time.setVisibility(View.VISIBLE);
                            holder.tv_weikuan_time.setText(TextUtils.isEmpty(stage_payment.get(1).getEnd_time()) ? "-" : "尾款开始支付截止时间：" + stage_payment.get(1).getEnd_time());
                        }

                    } else {
                        // Both stages have a status other than "0": the second image and both time
                        // labels are hidden, so only the first-stage image stays on screen.
                        holder.isPaid2.setImageResource(R.drawable.weikaishi);
                        holder.isPaid2.setVisibility(View.GONE);

                        holder.tv_dingjin_time.setVisibility(View.GONE);
                        holder.tv_weikuan_time.setVisibility(View.GONE);
                        holder.tv_dingjin_time.setVisibility(View.GONE);
                        holder.tv_weikuan_time.setText(TextUtils.isEmpty(stage_payment.get(1).getStart_time()) ? "-" : "尾款开始支付时间：" + stage_payment.get(1).getStart_time());

                    }
                }


            } else {
                holder.order_num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }

            // The staged-payment box is shown only for these two statuses, and only when at least
            // two stages exist. Every other status leaves it at the GONE set before the branches.
            if (tradeBean.getTrade_status().equals("WAIT_BUYER_PAY") || tradeBean.getTrade_status().equals("STAGE_PAYMENT_PART")) {
                if (tradeBean.getStage_payments() != null && tradeBean.getStage_payments().getStage_payment() != null && tradeBean.getStage_payments().getStage_payment().size() > 1) {
                    holder.linear_yufukuan.setVisibility(View.VISIBLE);
                } else {
                    holder.linear_yufukuan.setVisibility(View.GONE);
                }

                // A trade awaiting payment offers no seller actions: agree, both disagree buttons,
                // deliver and contact are hidden, and the time row is shown in place of the button
                // row.
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);

                holder.order_state.setText("待付款");
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.wait_pay));
                holder.order_deliver.setVisibility(View.GONE);
                holder.re_button.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.connect_buyer.setVisibility(View.GONE);
                // An empty end time still prints the prefix followed by "-", so the row never
                // shows blank.
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getEnd_time()) ? "付款时间截止到:-" : "付款时间截止到：" + tradeBean.getEnd_time()
                );
            } else if (tradeBean.getTrade_status().equals("WAIT_SELLER_SEND_GOODS")) {
                //已经付款
                if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("NORMAL")) {

                    holder.order_state.setText("待发货");
                    // SELF shipping relabels the row as 待核销. tv_ziti needs the verification
                    // permission, and since it was reset to GONE at the top of the bind, no else
                    // branch is needed for it.
                    if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                        holder.order_state.setText("待核销");
                        if (mVerification) {
                            holder.tv_ziti.setVisibility(View.VISIBLE);
                        }
                        holder.tv_disagree.setVisibility(View.GONE);
                        holder.tv_disagree1.setVisibility(View.GONE);
                    } else {
                        holder.tv_ziti.setVisibility(View.GONE);
                    }
                    // The pending-shipment branches use this literal color, while the other
                    // statuses take their colors from resources.
                    holder.order_state.setTextColor(Color.parseColor("#EC3E00"));

                    // This visibility is not final for SELF trades, because the shipping-type
                    // check after the status branches hides order_deliver again.
                    if (mIsSend) {
                        holder.order_deliver.setVisibility(View.VISIBLE);
                    } else {
                        holder.order_deliver.setVisibility(View.GONE);
                    }
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_disagree.setVisibility(View.GONE);
                    holder.tv_disagree1.setVisibility(View.GONE);
                    holder.re_time.setVisibility(View.GONE);
                    holder.re_button.setVisibility(View.VISIBLE);
                    if (mContact) {
                        holder.connect_buyer.setVisibility(View.VISIBLE);
                    } else {
                        holder.connect_buyer.setVisibility(View.GONE);
                    }
                    // A non-empty create time is shown as the bare value without a prefix. An
                    // empty one shows "创建时间:-".
                    holder.wait_pay_time.setText(
                            TextUtils.isEmpty(tradeBean.getCreate_time()) ? "创建时间:-" : tradeBean.getCreate_time()
                    );

                } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("WAIT_SELLER_AGREE")) {

                    // Refund status WAIT_SELLER_AGREE: agree needs the cancel permission, disagree
                    // needs the deliver permission, and deliver is hidden. The refund label is
                    // shown and the time label is hidden.
                    holder.order_state.setText("待发货");
                    holder.order_state.setTextColor(Color.parseColor("#EC3E00"));
                    holder.order_deliver.setVisibility(View.GONE);
                    if (mCancel) {
                        holder.tv_agree.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_agree.setVisibility(View.GONE);
                    }
                    if (mIsSend) {
                        holder.tv_disagree.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_disagree.setVisibility(View.GONE);
                    }
                    holder.tv_ziti.setVisibility(View.GONE);

                    // The image is set on every bind of this case, so the agree button always
                    // shows button_agree_refund1 here whatever image it had before.
                    holder.tv_agree.setImageResource(R.drawable.button_agree_refund1);
                    holder.re_time.setVisibility(View.GONE);
                    holder.re_button.setVisibility(View.VISIBLE);
                    if (mContact) {
                        holder.connect_buyer.setVisibility(View.VISIBLE);
                    } else {
                        holder.connect_buyer.setVisibility(View.GONE);
                    }
                    holder.tv_apply_to_refund.setVisibility(View.VISIBLE);
                    holder.wait_pay_time.setVisibility(View.GONE);

                    // For SELF trades this swaps tv_disagree for tv_disagree1 regardless of
                    // permissions. In onClick, tv_disagree1 opens the verification web page
                    // instead of calling disagreeCancel.
                    if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                        holder.order_state.setText("待核销");

                        holder.tv_disagree.setVisibility(View.GONE);
                        holder.tv_disagree1.setVisibility(View.VISIBLE);
                    }


                } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("CLOSED")) {
                    // Refund status CLOSED renders like NORMAL, except that an empty create time
                    // shows "-" rather than "创建时间:-".
                    holder.order_state.setText("待发货");
                    if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                        holder.order_state.setText("待核销");
                        if (mVerification) {
                            holder.tv_ziti.setVisibility(View.VISIBLE);
                        }
                        holder.tv_disagree.setVisibility(View.GONE);
                        holder.tv_disagree1.setVisibility(View.GONE);
                    } else {
                        holder.tv_ziti.setVisibility(View.GONE);
                    }
                    holder.order_state.setTextColor(Color.parseColor("#EC3E00"));
                    if (mIsSend) {
                        holder.order_deliver.setVisibility(View.VISIBLE);
                    } else {
                        holder.order_deliver.setVisibility(View.GONE);
                    }
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_disagree.setVisibility(View.GONE);
                    holder.tv_disagree1.setVisibility(View.GONE);
                    holder.re_time.setVisibility(View.GONE);
                    holder.re_button.setVisibility(View.VISIBLE);
                    if (mContact) {
                        holder.connect_buyer.setVisibility(View.VISIBLE);
                    } else {
                        holder.connect_buyer.setVisibility(View.GONE);
                    }
                    holder.wait_pay_time.setText(
                            TextUtils.isEmpty(tradeBean.getCreate_time()) ? "-" : tradeBean.getCreate_time()
                    );

                } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("SUCCESS")) {
                    // A successful refund marks the row 已取消 in gray with only the time row
                    // visible. This is the same look as the closed trade statuses.
                    holder.order_state.setText("已取消");
                    holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.order_deliver.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_disagree.setVisibility(View.GONE);
                    holder.tv_disagree1.setVisibility(View.GONE);
                    holder.re_time.setVisibility(View.VISIBLE);
                    holder.re_button.setVisibility(View.GONE);
                    holder.connect_buyer.setVisibility(View.GONE);
                    holder.wait_pay_time.setText(
                            TextUtils.isEmpty(tradeBean.getCreate_time()) ? "-" : tradeBean.getCreate_time()
                    );
                } else {
                    holder.order_state.setVisibility(View.GONE);
                    holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                    holder.order_deliver.setVisibility(View.GONE);
                    holder.tv_agree.setVisibility(View.GONE);
                    holder.tv_disagree.setVisibility(View.GONE);
                    holder.tv_disagree1.setVisibility(View.GONE);
                    holder.re_time.setVisibility(View.GONE);
                    holder.re_button.setVisibility(View.GONE);
                    holder.connect_buyer.setVisibility(View.GONE);
                    holder.wait_pay_time.setText(
                            TextUtils.isEmpty(tradeBean.getCreate_time()) ? "-" : tradeBean.getCreate_time()
                    );
                }


            } else if (tradeBean.getTrade_status().equals("WAIT_BUYER_CONFIRM_GOODS")) {
                holder.order_state.setText("已发货");

                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.send));
                // Both the delivery name and the tracking number are required. For example, name
                // "X" with number "123" gives 发货信息：X（运单号：123), and a missing either gives 发货信息：-.
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getDelivery_name()) || TextUtils.isEmpty(tradeBean.getTracking_number()) ? "发货信息：-" : "发货信息：" + tradeBean.getDelivery_name() + "（运单号：" + tradeBean.getTracking_number() + ")"
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_button.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);
            } else if (tradeBean.getTrade_status().equals("TRADE_FINISHED")) {
                holder.order_state.setText("已完成");
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.finish));
                // Unlike the pending branches, an empty create time here leaves the label as an
                // empty string.
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getCreate_time()) ? "" : "完成时间：" + tradeBean.getCreate_time()
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);

            } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_SELF")) {
                // TRADE_CLOSED_BY_SELF, TRADE_CLOSED_BY_AUTO and TRADE_CLOSED render identically:
                // gray 已取消, the 取消时间 prefix, and no buttons.
                holder.order_state.setText("已取消");
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getCreate_time()) ? "" : "取消时间：" + tradeBean.getCreate_time()
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);
            } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_AUTO")) {
                holder.order_state.setText("已取消");
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getCreate_time()) ? "" : "取消时间：" + tradeBean.getCreate_time()
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);

            } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED")) {
                holder.order_state.setText("已取消");
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getCreate_time()) ? "" : "取消时间：" + tradeBean.getCreate_time()
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.VISIBLE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);
            } else {
                // An unrecognised trade status hides the status label and both bottom rows,
                // leaving only the order number, price, quantity and thumbnails.
                holder.order_state.setVisibility(View.GONE);
                holder.order_state.setTextColor(mContext.getResources().getColor(R.color.text_gray));
                holder.wait_pay_time.setText(
                        TextUtils.isEmpty(tradeBean.getCreate_time()) ? "" : "取消时间："+tradeBean.getCreate_time()
                );
                holder.order_deliver.setVisibility(View.GONE);
                holder.tv_agree.setVisibility(View.GONE);
                holder.tv_disagree.setVisibility(View.GONE);
                holder.tv_disagree1.setVisibility(View.GONE);
                holder.re_time.setVisibility(View.GONE);
                holder.re_button.setVisibility(View.GONE);
                holder.connect_buyer.setVisibility(View.GONE);

            }
            holder.order_total_num.setText(tradeBean.getQuantity());
            // Each branch reads as many order lines as its type promises. For example,
            // DOUBLE_IMAGE reads get(0) and get(1) and hides the third slot and the count badge.
            if (itemViewType == SINGLE_IMAGE) {
                holder.goods_picture1.setVisibility(View.VISIBLE);
                holder.goods_picture2.setVisibility(View.GONE);
                holder.goods_picture3.setVisibility(View.GONE);
                holder.imagenum.setVisibility(View.GONE);
                // A null thumbnail falls back to the bundled default_img, so a recycled slot never
                // keeps the previous trade's picture.
                if (tradeBean.getOrders().getOrder().get(0).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(0).getThumb(),
                            holder.goods_picture1);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
                }

            } else if (itemViewType == DOUBLE_IMAGE) {
                holder.goods_picture1.setVisibility(View.VISIBLE);
                holder.goods_picture2.setVisibility(View.VISIBLE);
                holder.goods_picture3.setVisibility(View.GONE);
                holder.imagenum.setVisibility(View.GONE);
                if (tradeBean.getOrders().getOrder().get(0).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(0).getThumb(),
                            holder.goods_picture1);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
                }
                if (tradeBean.getOrders().getOrder().get(1).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(1).getThumb(),
                            holder.goods_picture2);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
                }

            } else if (itemViewType == THREE_IMAGE) {
                holder.goods_picture1.setVisibility(View.VISIBLE);
                holder.goods_picture2.setVisibility(View.VISIBLE);
                holder.goods_picture3.setVisibility(View.VISIBLE);
                holder.imagenum.setVisibility(View.GONE);
                if (tradeBean.getOrders().getOrder().get(0).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(0).getThumb(),
                            holder.goods_picture1);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
                }
                if (tradeBean.getOrders().getOrder().get(1).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(1).getThumb(),
                            holder.goods_picture2);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
                }

                if (tradeBean.getOrders().getOrder().get(2).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(2).getThumb(),
                            holder.goods_picture3);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture3);
                }

            } else {
                // More than three order lines: all three slots are filled from the first three
                // lines, and the badge counts the rest.
                holder.goods_picture1.setVisibility(View.VISIBLE);
                holder.goods_picture2.setVisibility(View.VISIBLE);
                holder.goods_picture3.setVisibility(View.VISIBLE);
                holder.imagenum.setVisibility(View.VISIBLE);
                // The badge shows how many lines did not get a slot. For example, 5 order lines
                // gives "+2" and 7 gives "+4".
                holder.imagenum.setText("+" + (tradeBean.getOrders().getOrder().size() - 3));
                if (tradeBean.getOrders().getOrder().get(0).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(0).getThumb(),
                            holder.goods_picture1);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
                }
                if (tradeBean.getOrders().getOrder().get(1).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(1).getThumb(),
                            holder.goods_picture2);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
                }

                if (tradeBean.getOrders().getOrder().get(2).getThumb() != null) {
                    FrescoUtils.loadImage(tradeBean.getOrders().getOrder().get(2).getThumb(),
                            holder.goods_picture3);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture3);
                }
            }
            // This check runs after every status branch, so for SELF trades it overrides whatever
            // those branches set on order_deliver. It also shows the self-pickup marker on the
            // item.
            if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                holder.tv_order_item_ziti.setVisibility(View.VISIBLE);
                holder.order_deliver.setVisibility(View.GONE);

            } else {

                holder.tv_order_item_ziti.setVisibility(View.GONE);
            }
            // connect_buyer2 depends only on the contact permission. connect_buyer is additionally
            // hidden by most status branches.
            if (mContact) {
                holder.connect_buyer2.setVisibility(View.VISIBLE);
            } else {
                holder.connect_buyer2.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Counts of 4 or more give MORE_IMAGE, 3 gives THREE_IMAGE, 2 gives DOUBLE_IMAGE, and
        // anything else, including 0 and 1, gives SINGLE_IMAGE. The bind still reads get(0), so
        // every trade needs at least one order line.
        return mlist.get(position).getOrders().getOrder().size() > 3 ? MORE_IMAGE :
                (mlist.get(position).getOrders().getOrder().size() == 3 ? THREE_IMAGE :
                        (mlist.get(position).getOrders().getOrder().size() == 2 ? DOUBLE_IMAGE :
                                SINGLE_IMAGE));
    }

    @Override
    public int getItemCount() {
        // Both a null list and an empty list report zero items.
        return mlist != null && mlist.size() != 0 ? mlist.size() : 0;
    }

    /**
     * Non-static, so click handling reaches the adapter's mlist and mContext directly. The handler
     * resolves its trade from the holder's position at click time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView order_num;
        public TextView tv_order_ziti;
        public TextView tv_order_item_ziti;
        public TextView tv_apply_to_refund;
        public TextView order_total_num;
        public TextView order_price;
        public TextView wait_pay_time;
        public TextView order_state;
        public TextView imagenum;
        private SimpleDraweeView goods_picture1;
        private SimpleDraweeView goods_picture2;
        private SimpleDraweeView goods_picture3;
        public LinearLayout item_btn_order;
        private TextView order_deliver;
        private TextView tv_ziti;
        private ImageView tv_agree;
        private TextView tv_disagree;
        private TextView tv_disagree1;
        private ImageView connect_buyer;
        private ImageView connect_buyer2;
        RelativeLayout re_button;
        RelativeLayout re_time;
        public LinearLayout linear_yufukuan;


        private ImageView isPaid;
        private ImageView isPaid2;
        public TextView tv_yufukuan;
        public TextView tv_weikuan;
        public TextView tv_dingjin_time;
        public TextView tv_weikuan_time;


        /**
         * The eight views given click listeners at the end must exist in item_order_search2. A
         * missing id leaves the field null, and setOnClickListener then throws.
         */
        public MyViewHolder(View view) {
            super(view);
            order_num = (TextView) view.findViewById(R.id.order_num);
            tv_order_ziti = (TextView) view.findViewById(R.id.tv_order_ziti);
            tv_order_item_ziti = (TextView) view.findViewById(R.id.tv_order_item_ziti);
            tv_apply_to_refund = (TextView) view.findViewById(R.id.tv_apply_to_refund);
            order_total_num = (TextView) view.findViewById(R.id.order_total_num);
            order_price = (TextView) view.findViewById(R.id.order_price);
            wait_pay_time = (TextView) view.findViewById(R.id.wait_pay_time);
            order_state = (TextView) view.findViewById(R.id.order_state);
            imagenum = (TextView) view.findViewById(R.id.tv_imagenum);
            goods_picture1 = (SimpleDraweeView) view.findViewById(R.id.goods_picture1);
            goods_picture2 = (SimpleDraweeView) view.findViewById(R.id.goods_picture2);
            goods_picture3 = (SimpleDraweeView) view.findViewById(R.id.goods_picture3);
            item_btn_order = (LinearLayout) view.findViewById(R.id.item_btn_order);
            order_deliver = (TextView) view.findViewById(R.id.order_deliver);
            tv_ziti = (TextView) view.findViewById(R.id.tv_ziti);
            tv_agree = (ImageView) view.findViewById(R.id.order_agree);
            tv_disagree = (TextView) view.findViewById(R.id.order_disagree);
            tv_disagree1 = (TextView) view.findViewById(R.id.order_disagree1);
            connect_buyer = (ImageView) view.findViewById(R.id.connect_buyer);
            connect_buyer2 = (ImageView) view.findViewById(R.id.connect_buyer2);
            re_button = (RelativeLayout) view.findViewById(R.id.re_button);
            re_time = (RelativeLayout) view.findViewById(R.id.re_time);

            linear_yufukuan = (LinearLayout) view.findViewById(R.id.linear_yufukuan);
            isPaid = (ImageView) view.findViewById(R.id.iv_is_paid);
            isPaid2 = (ImageView) view.findViewById(R.id.iv_is_paid2);
            tv_yufukuan = (TextView) view.findViewById(R.id.tv_yufukuan);
            tv_weikuan = (TextView) view.findViewById(R.id.tv_weikuan);
            tv_dingjin_time = (TextView) view.findViewById(R.id.tv_dingjin_time);
            tv_weikuan_time = (TextView) view.findViewById(R.id.tv_weikuan_time);
            tv_agree.setOnClickListener(this);
            tv_disagree.setOnClickListener(this);
            tv_disagree1.setOnClickListener(this);
            item_btn_order.setOnClickListener(this);
            order_deliver.setOnClickListener(this);
            tv_ziti.setOnClickListener(this);
            connect_buyer.setOnClickListener(this);
            connect_buyer2.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Dispatches on the tapped view's id. Each case re-reads the trade from mlist by
            // position, so the list must still match the rows shown.
            switch (v.getId()) {
                case R.id.item_btn_order:
                    // The row body opens the order details for the trade's id. mContext must be an
                    // Activity for the cast to succeed.
                    OrderUtils.JumpToOrderDetails((Activity) mContext,
                            mlist.get(getPosition()).getId());
                    break;
                case R.id.order_go:
                    OrderUtils.JumpToOrderDetails((Activity) mContext,
                            mlist.get(getPosition()).getId());
                    break;
                case R.id.connect_buyer:
                    // Both contact icons make the same call with the trade's user id.
                    OrderUtils.connectBuyer((Activity) mContext, mlist.get(getPosition()).getUser_id());
                    break;
                case R.id.order_agree:
                    // Agreeing passes only the trade id, while disagreeing also passes the first
                    // order line's title and thumbnail with the trade's money and quantity.
                    OrderUtils.agreeCancel((Activity) mContext,
                            mlist.get(getPosition()).getId());
                    break;
                case R.id.order_disagree:
                    OrderUtils.disagreeCancel((Activity) mContext,
                            mlist.get(getPosition()).getId(),
                            mlist.get(getPosition()).getOrders().getOrder().get(0).getItem_title(),
                            mlist.get(getPosition()).getMoney(),
                            mlist.get(getPosition()).getOrders().getOrder().get(0).getThumb(),
                            mlist.get(getPosition()).getQuantity());
                    break;
                case R.id.order_deliver:

                    // hasAddress was set during the last bind of this row. Without an address,
                    // delivery is not started and a dialog explains that the customer has not
                    // filled in a shipping address.
                    if (mlist.get(getPosition()).hasAddress) {
                        OrderUtils.orderDeliver((Activity) mContext,
                                mlist.get(getPosition()).getId(),
                                mlist.get(getPosition()).getOrders().getOrder().get(0).getItem_title(),
                                mlist.get(getPosition()).getMoney(),
                                mlist.get(getPosition()).getOrders().getOrder().get(0).getThumb(),
                                mlist.get(getPosition()).getQuantity());
                    } else {
                        DialogUtils.showChooseDialog(mContext, 1, "客户暂未填写收货地址信息，无法发货", "好的", "关闭", null);
                    }
                    break;
                case R.id.connect_buyer2:
                    OrderUtils.connectBuyer((Activity) mContext, mlist.get(getPosition()).getUser_id());
                    break;
                // tv_ziti and order_disagree1 both open the same page in PublicWebviewActivity,
                // passed in the bundle under the key "url".
                case R.id.tv_ziti:
                    String url = "https://platform.example/html/codeVerification/html/index.html";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    JumperUtils.JumpTo(mContext, PublicWebviewActivity.class, bundle);
                    break;
                case R.id.order_disagree1:
                    String url2 = "https://platform.example/html/codeVerification/html/index.html";
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", url2);
                    JumperUtils.JumpTo(mContext, PublicWebviewActivity.class, bundle2);
                    break;
            }
        }
    }
}
