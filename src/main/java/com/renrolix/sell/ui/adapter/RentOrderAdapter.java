/*
 * Shows rental trades in a RecyclerView, with one card per trade. onBindViewHolder reads four
 * permission flags, picks the status label and the action button from the trade status, the first
 * sub-order's refund status and the shipping type, and then fills a LinearLayout with one inflated
 * row per sub-order. Clicks go to MyViewHolder.onClick, which fetches the trade at the holder's
 * current position and passes its id, buyer id or delivery details to OrderUtils, or opens a web
 * page. The adapter and holder share the context and the list, and the click paths cast the
 * context to Activity.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.ui.webview.PublicWebviewActivity;
import com.renrolix.sell.utils.DialogUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;

import java.util.List;

public class RentOrderAdapter extends RecyclerView.Adapter<RentOrderAdapter.MyViewHolder> {

    /**
     * Used for inflation and permission lookups, and cast to Activity in the holder's click
     * handler.
     */
    private Context context;
    /**
     * getItemCount treats a null list as empty. onBindViewHolder and onClick index into it
     * directly.
     */
    private List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> list;

    public RentOrderAdapter(Context context,
                            List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout params of the item XML root are not
        // applied to the card.
        View view = View.inflate(context, R.layout.item_rent_order, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The four flags are re-read on every bind. Only contact is applied unconditionally; the
        // others matter only in the status branches below.
        boolean isSend = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Deliver");
        boolean cancel = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_TakeEffect");
        boolean contact = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Contact");
        boolean hexiao = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Verification");
        if (contact) {
            holder.imgConnect.setVisibility(View.VISIBLE);
        } else {
            holder.imgConnect.setVisibility(View.GONE);
        }
        TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tradeBean = list.get(position);
        // A null id shows empty text, not the prefix on its own.
        holder.tvOrderId.setText(tradeBean.getId() == null ? "" : "订单编号：" + tradeBean.getId());

        if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
            holder.tv_order_item_ziti.setVisibility(View.VISIBLE);
        } else {
            holder.tv_order_item_ziti.setVisibility(View.GONE);
        }

        // Holders are recycled, so old goods rows and action widgets from the previous trade must
        // be cleared or hidden before the branches below decide what to show.
        holder.linearGoodsList.removeAllViews();
        holder.imgSend.setVisibility(View.GONE);
        holder.tv_still_send_saoma.setVisibility(View.GONE);
        holder.tvStatus.setVisibility(View.VISIBLE);


        // Example: status WAIT_SELLER_SEND_GOODS, first refund status NORMAL, shipping type SELF.
        // The label is replaced by the SELF text, imgSend gets ic_hexiao, and the hexiao flag
        // decides its visibility, overriding isSend.
        if (tradeBean.getTrade_status().equals("WAIT_BUYER_PAY")) {
            holder.tvStatus.setText("待付款");
        } else if (tradeBean.getTrade_status().equals("WAIT_SELLER_SEND_GOODS")) {
            // With no sub-orders there is no refund status to read, so the label is hidden and
            // imgSend stays hidden from the reset.
            if (tradeBean.getOrders().getOrder() == null || tradeBean.getOrders().getOrder().isEmpty()) {
                holder.tvStatus.setVisibility(View.GONE);
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("NORMAL")) {
                holder.tvStatus.setText("待发货");
                if (isSend) {
                    holder.imgSend.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSend.setVisibility(View.GONE);
                }
                // For SELF shipping, this overwrites the label and visibility just set from
                // isSend.
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                    holder.tvStatus.setText("待核销");
                    holder.imgSend.setImageResource(R.drawable.ic_hexiao);
                    if (hexiao) {
                        holder.imgSend.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSend.setVisibility(View.GONE);
                    }
                } else {
                    // For other shipping types only the icon changes; visibility stays as isSend
                    // set it.
                    holder.imgSend.setImageResource(R.drawable.ic_fahuo);
                }
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("WAIT_SELLER_AGREE")) {
                holder.tvStatus.setText("待发货");
                if (isSend) {
                    holder.imgSend.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSend.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                    holder.tvStatus.setText("待核销");
                    holder.imgSend.setImageResource(R.drawable.ic_hexiao);

                    if (hexiao) {
                        holder.imgSend.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSend.setVisibility(View.GONE);
                    }

                } else {
                    holder.imgSend.setImageResource(R.drawable.ic_fahuo);
                }

            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("CLOSED")) {
                holder.tvStatus.setText("待发货");
                if (isSend) {
                    holder.imgSend.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSend.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && "SELF".equals(tradeBean.getShipping_type())) {
                    holder.tvStatus.setText("待核销");
                    holder.imgSend.setImageResource(R.drawable.ic_hexiao);

                    if (hexiao) {
                        holder.imgSend.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgSend.setVisibility(View.GONE);
                    }
                } else {
                    holder.imgSend.setImageResource(R.drawable.ic_fahuo);
                }

            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("SUCCESS")) {
                holder.tvStatus.setText("已取消");
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else if (tradeBean.getTrade_status().equals("WAIT_BUYER_CONFIRM_GOODS")) {
            holder.tvStatus.setText("待收货");
            if (cancel) {
                holder.tv_still_send_saoma.setVisibility(View.VISIBLE);
            } else {
                holder.tv_still_send_saoma.setVisibility(View.GONE);
            }
        } else if (tradeBean.getTrade_status().equals("TRADE_FINISHED")) {
            holder.tvStatus.setText("已完成");
        } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_SELF")) {
            holder.tvStatus.setText("已取消");
        } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_AUTO")) {
            holder.tvStatus.setText("已取消");
        }  else if (tradeBean.getTrade_status().equals("TRADE_CLOSED")) {
            holder.tvStatus.setText("已取消");
        }
        else {
            // Unrecognised trade statuses hide the label rather than showing stale text from a
            // recycled holder.
            holder.tvStatus.setVisibility(View.GONE);
        }


        // Each sub-order adds one row, and the earlier removeAllViews keeps rows from piling up
        // across binds.
        if (tradeBean.getOrders().getOrder() != null && tradeBean.getOrders().getOrder().size()
                > 0) {
            for (TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean.OrdersBean.OrderBean orderBean : tradeBean
                    .getOrders().getOrder()) {
                View view = View.inflate(context, R.layout.item_item_rent_order, null);
                SimpleDraweeView goods_picture = (SimpleDraweeView) view.findViewById(R.id
                        .goods_picture);
                TextView tv_goodInfo = (TextView) view.findViewById(R.id.goods_info);
                TextView tv_goodSku = (TextView) view.findViewById(R.id.goods_sku);
                TextView tv_goodPrice = (TextView) view.findViewById(R.id.goods_price);
                // Weight 1 gives every row an equal share of the goods list's space.
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));

                FrescoUtils.loadImage(orderBean.getThumb(), goods_picture);
                tv_goodInfo.setText(orderBean.getItem_title() == null ? "" : orderBean
                        .getItem_title());
                // Sku values are joined with commas and the trailing comma is cut. For example,
                // "Red" and "L" build "Red,L," which becomes "Red,L". An empty sku list or missing
                // sku data gives empty text.
                if (orderBean.getSku_names()!=null&&orderBean.getSku_names().getSku_name()!=null){
                    StringBuffer sku = new StringBuffer();
                    for (int i = 0; i< orderBean.getSku_names().getSku_name().size(); i++){
                        sku.append(orderBean.getSku_names().getSku_name().get(i).getValue()).append(",");
                    }
                    if (sku.length()>0){
                        tv_goodSku.setText(sku.substring(0,sku.length()-1));
                    }else {
                        tv_goodSku.setText("");
                    }

                }else {
                    tv_goodSku.setText("");
                }

                // For a price of 12 this shows "￥12/天"; a null price shows empty text.
                tv_goodPrice.setText(orderBean.getPrice() == null ? "" : "￥" + orderBean.getPrice() + "/天");

                holder.linearGoodsList.addView(view);

            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * The holder is an inner class, so onClick reads the adapter's list and context directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_item_ziti)
        TextView tv_order_item_ziti;
        @BindView(R.id.tv_still_send_saoma)
        TextView tv_still_send_saoma;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.linear_goods_list)
        LinearLayout linearGoodsList;
        @BindView(R.id.img_connect)
        ImageView imgConnect;
        @BindView(R.id.img_send)
        ImageView imgSend;
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields and registers the click listeners through the view binder
            // for this holder.
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_connect, R.id.img_send, R.id.linear_goods_list, R.id
                .tv_still_send_saoma})
        public void onClick(View view) {
            // NO_POSITION is returned when the item is no longer laid out, for example after
            // removal. Returning here avoids calling list.get with -1.
            if (getPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_still_send_saoma:
                    OrderUtils.showStartLeaseDialog((Activity) context, list.get(getPosition
                            ()).getId());
                    break;
                case R.id.linear_goods_list:
                    // The whole goods list acts as one tap target that opens the rental order
                    // details for this trade id.
                    OrderUtils.JumpToRentOrderDetails((Activity) context, list.get(getPosition()).getId());
                    break;
                case R.id.img_connect:

                    OrderUtils.connectBuyer((Activity) context, list.get(getPosition
                            ()).getUser_id());

                    break;
                case R.id.img_send:
                    // SELF-shipped trades open a fixed page in PublicWebviewActivity, with the
                    // address passed under the "url" key, and never reach the address check.
                    if (!TextUtils.isEmpty(list.get(getPosition()).getShipping_type()) && "SELF".equals(list.get(getPosition()).getShipping_type())) {
                        String url = "https://platform.example/html/codeVerification/html/index.html";
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        JumperUtils.JumpTo(context, PublicWebviewActivity.class, bundle);
                    } else {
                        // Without an address, a dialog is shown and no delivery request is made.
                        if (list.get(getPosition()).getAddress() == null) {
                            DialogUtils.showChooseDialog(context, 1, "客户暂未填写收货地址信息，无法发货", "好的", "关闭", null);
                        } else {
                            // Delivery details combine the trade id, money and quantity with the
                            // title and thumbnail of the first sub-order only.
                            OrderUtils.orderDeliver((Activity) context, list.get(getPosition
                                    ()).getId(), list.get(getPosition()).getOrders().getOrder().get(0).getItem_title(), list.get(getPosition
                                    ()).getMoney(), list.get(getPosition()).getOrders().getOrder().get(0).getThumb(), list.get(getPosition
                                    ()).getQuantity());
                        }


                    }
                    break;
            }
        }
    }
}
