/*
 * Shows a seller's refund records in a RecyclerView, one row per refund bean from the list given
 * at construction. onCreateViewHolder inflates the row layout, and the holder binds its views and
 * opens the refund detail screen when the row is tapped. onBindViewHolder fills the order id,
 * refund amount, thumbnail, remaining time, goods title, price, SKU values and quantity, then
 * picks a state icon or state label. The adapter and its inner holder share the list and the
 * context, and the holder's click handler casts that context to an Activity.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SellerRefundsListBean;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.utils.LogUtils;

import java.util.List;

public class RefundGoodsOrMoneyAdapter extends RecyclerView.Adapter<RefundGoodsOrMoneyAdapter.MyViewHolder> {

    /**
     * Used for inflation, the permission check, resource lookups and, cast to Activity, for
     * navigation.
     */
    Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up on the next bind.
     */
    List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> list;

    public RefundGoodsOrMoneyAdapter(Context context, List<SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean> refunds) {

        this.context = context;
        this.list = refunds;
        LogUtils.e("size", list.size());
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so full width
        // and wrap-content height are set explicitly to make rows span the list.
        View view = View.inflate(context, R.layout.item_refund_goods_or_money, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Checked once per bind; it decides whether the action icon is shown for the four pending
        // refund states.
        boolean jurisdiction = JurisdictionUtils.isJurisdiction(context,"OnlyARefund_HandlingRights");

        SellerRefundsListBean.GetRefundsResponseBean.RefundsBean.RefundBean refundBean = list.get(position);
        // Null or empty strings become empty text, so a recycled row never keeps a previous item's
        // value.
        holder.tvOrderId.setText(TextUtils.isEmpty(refundBean.getId()) ? "" : refundBean.getId());
        // Order info and its refund statistics must be non-null here; only the amount string
        // itself is checked.
        holder.tvPrice.setText(TextUtils.isEmpty(refundBean.getOrder_info().getRefund_statistics().getRefund_total_money()) ? "" : "退款金额:￥" + refundBean.getOrder_info().getRefund_statistics().getRefund_total_money());

        // With no thumbnail, the image view is cleared, so a recycled holder shows no earlier image.
        if (refundBean.getOrder_info().getThumb()!= null){
            FrescoUtils.loadImage(refundBean.getOrder_info().getThumb(),holder.goodsPicture);
        } else {
            holder.goodsPicture.setController(null);
        }
        //  剩余时间：结束时间减去当前时间
        holder.tvTime.setText(TextUtils.isEmpty(refundBean.getEnd_time()) ? "" : DateUtil.formatDuring(DateUtil.getStringToMilles1(refundBean.getEnd_time()) - DateUtil.getCurrentTime()));
        // The goods title, price and quantity below use the same empty-to-blank rule, with a
        // prefix added only when a value exists.
        holder.tvGoodsName.setText(TextUtils.isEmpty(refundBean.getOrder_info().getItem_title()) ? "" : refundBean.getOrder_info().getItem_title());
        holder.tvGoodsPrice.setText(TextUtils.isEmpty(refundBean.getOrder_info().getPrice()) ? "" : "￥" + refundBean.getOrder_info().getPrice());
        // SKU text is built only when the SKU name list exists and has at least one entry;
        // otherwise the field is blanked.
        if (refundBean.getOrder_info().getSku_names() != null && refundBean.getOrder_info().getSku_names().getSku_name() != null && refundBean.getOrder_info().getSku_names().getSku_name().size() > 0) {
            StringBuffer sku = new StringBuffer();
            // Each value is followed by a comma, e.g. values Red and XL build "Red,XL,".
            for (int i = 0; i < refundBean.getOrder_info().getSku_names().getSku_name().size(); i++) {
                sku.append(refundBean.getOrder_info().getSku_names().getSku_name().get(i).getValue()).append(",");
            }
            if (sku.length() > 0) {
                // Dropping the last character removes the trailing comma, giving "Red,XL".
                holder.tvGoodsType.setText(sku.substring(0, sku.length() - 1));
            } else {
                holder.tvGoodsType.setText("");
            }
        } else {
            holder.tvGoodsType.setText("");
        }

        // For example, a quantity of "2" is shown as "x2".
        holder.tvGoodsNum.setText(TextUtils.isEmpty(refundBean.getOrder_info().getQuantity()) ? "" : "x" + refundBean.getOrder_info().getQuantity());


        // Four pending statuses show a status drawable, and only when the handling right is
        // granted, with the text label hidden. SUCCESS and CLOSED hide the icon and show a text
        // label. A null or unlisted status changes neither view, so both keep whatever the holder
        // showed before.
        if (refundBean.getStatus() != null) {
            switch (refundBean.getStatus()) {

                //  等待卖家同意退款申请
                case "WAIT_SELLER_AGREE":
                    holder.ivState.setImageResource(R.drawable.wait_seller_agree);
                    // Visibility is set in both branches so a recycled holder does not keep the
                    // icon from a row with other rights.
                    if (jurisdiction) {
                        holder.ivState.setVisibility(View.VISIBLE);
                    }else {
                        holder.ivState.setVisibility(View.GONE);
                    }
                    holder.tvState.setVisibility(View.GONE);
                    break;
                //  卖家拒绝买家申请
                case "SELLER_REFUSE_BUYER":
                    holder.ivState.setImageResource(R.drawable.seller_diagree_refund_money);
                    if (jurisdiction) {
                        holder.ivState.setVisibility(View.VISIBLE);
                    }else {
                        holder.ivState.setVisibility(View.GONE);
                    }
                    holder.tvState.setVisibility(View.GONE);
                    break;
                //  等待买家退货
                case "WAIT_BUYER_RETURN_GOODS":
                    holder.ivState.setImageResource(R.drawable.wait_buyer_sendgoods);
                    if (jurisdiction) {
                        holder.ivState.setVisibility(View.VISIBLE);
                    }else {
                        holder.ivState.setVisibility(View.GONE);
                    }
                    holder.tvState.setVisibility(View.GONE);
                    break;
                //  等待卖家收货
                case "WAIT_SELLER_CONFIRM_GOODS":
                    holder.ivState.setImageResource(R.drawable.wait_seller_receivegoods);
                    if (jurisdiction) {
                        holder.ivState.setVisibility(View.VISIBLE);
                    }else {
                        holder.ivState.setVisibility(View.GONE);
                    }
                    holder.tvState.setVisibility(View.GONE);
                    break;
                //  完成退货退款
                case "SUCCESS":
                    // Finished states use the text label instead of the icon, whatever the
                    // handling right.
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("完成退货退款");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.c009933));
                    break;
                //关闭退款单
                case "CLOSED":
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("已完成");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.c009933));
                    break;
            }
        }


        // Runs after the status switch, so any listed intervention state overrides the icon and
        // label chosen there; e.g. WAIT_SELLER_AGREE with PROOF_ING ends with the icon hidden and
        // the intervention label shown.
        if (refundBean.getExternal_intervention_state() != null) {
            switch (refundBean.getExternal_intervention_state()) {
                //  平台仲裁中
                case "PROOF_ING":
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("平台介入中");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.c009933));
                    break;
                //  平台介入中
                case "PROCESS_ING":
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("平台介入中");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.c009933));
                    break;
                //  平台裁定支持买家
                case "SUPPORT_BUYER":
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("平台裁定支持买家");
                    // Only the ruling for the buyer uses the red color; the other intervention
                    // labels share the color used for finished states.
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.red));
                    break;
                //  平台裁定支持卖家
                case "SUPPORT_SELLER":
                    holder.ivState.setVisibility(View.GONE);
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("平台裁定支持卖家");
                    holder.tvState.setTextColor(context.getResources().getColor(R.color.c009933));
                    break;
                //  不存在介入
                case "NOT_INTERVENE":
                    // This and RIGHTS_CANCLE leave the display chosen by the status switch
                    // unchanged.
                    break;
                //  平台介入已取消
                case "RIGHTS_CANCLE":
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static so the click handler can reach the adapter's list and context.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_type)
        TextView tvGoodsType;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_state)
        ImageView ivState;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.linea_root)
        LinearLayout lineaRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the view binder; it must run before lineaRoot is
            // used below.
            ButterKnife.bind(this, itemView);


            // The listener is attached once per holder. It reads the item at the holder's position
            // when tapped, not at bind time, so a recycled holder opens the row it currently
            // shows.
            lineaRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter must be built with an Activity context or this cast fails; the
                    // refund id is passed to open the detail screen.
                    OrderUtils.JumpToRefundOrderDetails((Activity) context, list.get(getPosition()).getId());
                }
            });

        }
    }
}
