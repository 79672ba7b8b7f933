/*
 * Shows lease orders in a RecyclerView, one row per order, each with a status label, one goods
 * line and action icons that depend on the user's permissions. onBindViewHolder reads the order at
 * the given position, checks three permission keys, picks the label and the send or confirm icon
 * from the status string, and then builds a new goods line inside linearGoodsList. Clicks reach
 * MyViewHolder.onClick, which reads the holder's current position and hands off to OrderUtils or
 * to a confirmation dialog. The context is cast to Activity on clicks, so it must be an Activity.
 * The list is kept by reference and read by both binding and clicks.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
import com.renrolix.sell.model.bean.LeaseOrderInfoBean;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JurisdictionUtils;

import java.util.List;

public class RentOrderAdapter2 extends RecyclerView.Adapter<RentOrderAdapter2.MyViewHolder> {

    /**
     * Used to inflate rows, to check permissions and, on clicks, as an Activity.
     */
    private Context context;
    /**
     * Held by reference, not copied; a null list gives zero items.
     */
    private List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> list;


    public RentOrderAdapter2(Context context, List<LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row has no parent layout params when it is created.
        View view = View.inflate(context, R.layout.item_rent_order, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        //判断权限
        boolean isSend = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Deliver");
        // The flag named cancel decides whether the confirm icon can appear.
        boolean cancel = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Confirm");
        boolean contact = JurisdictionUtils.isJurisdiction(context, "LeaseOrders_Contact");

        // Visibility is set in both branches because a recycled holder may still show the icon
        // from an earlier order.
        if (contact) {
            holder.imgConnect.setVisibility(View.VISIBLE);
        } else {
            holder.imgConnect.setVisibility(View.GONE);
        }

        LeaseOrderInfoBean.GetLeaseListResponseBean.LeaseInfoListBean.LeaseInfoBean leaseInfoBean = list.get(position);

        // A null trade id gives an empty label instead of the prefix followed by "null".
        holder.tvOrderId.setText(leaseInfoBean.getTrade_id() == null ? "" : "订单编号：" + leaseInfoBean.getTrade_id());

        // A recycled holder still holds the goods line from its last order; without this, lines
        // would pile up on every bind.
        holder.linearGoodsList.removeAllViews();

        // Both action icons start hidden and are shown only in the matching status below.
        holder.imgSend.setVisibility(View.GONE);
        holder.imgConfirm.setVisibility(View.GONE);

        // A status not listed here sets no label, and both action icons stay hidden.
        switch (leaseInfoBean.getStatus()) {

            case "WAITING_LEASE":
                holder.tvStatus.setText("等待转租");
                break;
            case "WAIT_SELLER_SEND_GOODS":
                holder.tvStatus.setText("待发货");
                if (isSend) {
                    holder.imgSend.setVisibility(View.VISIBLE);
                } else {
                    holder.imgSend.setVisibility(View.GONE);
                }
                break;
            case "WAIT_BUYER_CONFIRM_GOODS":
                holder.tvStatus.setText("待收货");
                break;
            case "CREATED_TRADE":
                holder.tvStatus.setText("待付款");
                break;
            case "BACK_END":
                holder.tvStatus.setText("已完成");
                break;
            case "CLOSED":
                holder.tvStatus.setText("已取消");
                break;
            case "REFUND_CLOSE":
                holder.tvStatus.setText("已取消");
                break;
            case "IN_LEASE":
                holder.tvStatus.setText("租赁中");
                break;
            // DONE has the same label as WAITING_LEASE, and REFUND_CLOSE the same as CLOSED.
            case "DONE":
                holder.tvStatus.setText("等待转租");
                break;
            case "WAITING_BACK":
                holder.tvStatus.setText("等待回仓");
                break;
            case "BACK":
                holder.tvStatus.setText("回仓中");
                // The confirm icon appears only for BACK orders, and only with the
                // LeaseOrders_Confirm permission.
                if (cancel) {
                    holder.imgConfirm.setVisibility(View.VISIBLE);
                } else {
                    holder.imgConfirm.setVisibility(View.GONE);
                }
                break;
        }

        // Each order gets exactly one goods line, built from the order's own fields on every bind.
        View view = View.inflate(context, R.layout.item_item_rent_order, null);
        SimpleDraweeView goods_picture = (SimpleDraweeView) view.findViewById(R.id.goods_picture);//商品图片
        TextView tv_goodInfo = (TextView) view.findViewById(R.id.goods_info);//商品信息
        TextView tv_goodSku = (TextView) view.findViewById(R.id.goods_sku);//商品规格
        TextView tv_goodPrice = (TextView) view.findViewById(R.id.goods_price);//商品售价

        // Weight 1 with MATCH_PARENT lets the goods line fill the LinearLayout.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        FrescoUtils.loadImage(leaseInfoBean.getItem_image(), goods_picture);
        tv_goodInfo.setText(leaseInfoBean.getItem_title() == null ? "" : leaseInfoBean.getItem_title());

        // SKU values are joined with commas and the trailing comma is cut off: values "Red" and
        // "XL" build "Red,XL," and display "Red,XL". An empty list displays "".
        if(leaseInfoBean.getSku_names() != null && leaseInfoBean.getSku_names().getSku_name() != null) {
            StringBuffer sku = new StringBuffer();
            for(int i = 0; i < leaseInfoBean.getSku_names().getSku_name().size(); i++){
                sku.append(leaseInfoBean.getSku_names().getSku_name().get(i).getSku_value()).append(",");
            }
            if(sku.length() > 0)
                tv_goodSku.setText(sku.substring(0,sku.length()-1));
            else
                tv_goodSku.setText("");
        }else{
            tv_goodSku.setText("");
        }
        // A rent of 30 shows as "￥30/天"; a null rent shows nothing.
        tv_goodPrice.setText(leaseInfoBean.getRent() == null ? "" : "￥" + leaseInfoBean.getRent() + "/天");

        holder.linearGoodsList.addView(view);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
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
        @BindView(R.id.img_confirm)
        ImageView imgConfirm;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.img_connect, R.id.img_send, R.id.linear_root, R.id.img_confirm})
        public void onClick(View view) {
            // Clicks on a holder with no adapter position are ignored.
            if (getPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId()) {
                case R.id.img_connect:
                    // Each branch reads the order at the holder's current position when the click
                    // happens, not the position it was bound at.
                    OrderUtils.connectBuyer((Activity) context, list.get(getPosition()).getRenter_profile().getUser_id(), list.get(getPosition()).getRenter_profile().getRealname());
                    break;
                case R.id.img_send:
                    OrderUtils.orderDeliver((Activity) context, list.get(getPosition()).getOrder_id(), list.get(getPosition()).getItem_title(), list.get(getPosition()).getRent(), list.get(getPosition()).getItem_image(), list.get(getPosition()).getQuantity());
                    break;
                case R.id.linear_root:
                    OrderUtils.JumpToRentOrderDetails((Activity) context, list.get(getPosition()).getTrade_id());
                    break;
                case R.id.img_confirm:
                    // Opens a confirm/cancel dialog, and the confirm button confirms receipt of
                    // the returned goods.
                    SystemDialog sd = new SystemDialog(context, "确认收货提醒", "您收到客户寄还给您的租赁商品了吗?", SystemDialog.TYPE_Determine_Cancel, "确认收货", "暂不确认");
                    sd.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object obj) {

                        }

                        @Override
                        public void setOnqueding(Object obj) {
                            // The position is read again at the moment the confirm button is
                            // pressed.
                            OrderUtils.confirmGoods(context, list.get(getPosition()).getId());
                        }
                    });
                    sd.show();
                    break;
            }
        }
    }
}
