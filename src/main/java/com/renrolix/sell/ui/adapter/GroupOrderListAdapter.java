/*
 * Shows a list of trades in a RecyclerView, one card per trade, with a status label, one row per
 * order line and a summary of item count and amount. onCreateViewHolder inflates the card.
 * onBindViewHolder turns the trade's status string into a label and colour, using the first order
 * line's refund status while the trade awaits shipment, and rebuilds the goods rows. The holder's
 * click listener opens the purchase or rental detail screen depending on ordreType. The trade list
 * and context are shared by reference between the adapter and its holders and are read again at
 * click time.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TradesInfoBean;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

//集合的订单列表 适配器
public class GroupOrderListAdapter extends RecyclerView.Adapter<GroupOrderListAdapter.MyViewHolder> {
    /**
     * Used for inflating views and reading resources, and cast to Activity when a card is clicked,
     * so clicks need the adapter to be built with an Activity context.
     */
    Context context;
    public int ordreType = 0;//0:买  1:租
    /**
     * Held by reference, not copied, so later changes made by the caller are what binding and
     * clicks see.
     */
    List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade;

    public GroupOrderListAdapter(Context context, List<TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean> trade) {
        this.context = context;
        this.trade = trade;
    }

    /**
     * Takes effect on the next click without a rebind, since holders read ordreType only when
     * clicked.
     */
    public void setOrderType(int type) {
        ordreType = type;
    }

    @Override
    public GroupOrderListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with no parent, so the root's layout params from XML are not kept; the next two
        // lines set full width and content height instead.
        View view = View.inflate(context, R.layout.item_group_order_list, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        GroupOrderListAdapter.MyViewHolder myViewHolder = new GroupOrderListAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(GroupOrderListAdapter.MyViewHolder holder, int position) {
        TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean tradeBean = trade.get(position);
        // The name slot shows the trade id, not a buyer name, and the avatar view is hidden after
        // its image is requested.
        if (tradeBean.getBuyer_profile() != null) {
            FrescoUtils.loadImage(tradeBean.getBuyer_profile().getAvatar(), holder.userImage);
            holder.userImage.setVisibility(View.GONE);
            holder.userName.setText(tradeBean.getId());
            holder.userName.setTextColor(context.getResources().getColor(R.color.c797979));
        }

        // Holders are recycled, so both views are made visible again before the status branches,
        // some of which hide them.
        holder.totalMoney.setVisibility(View.VISIBLE);
        holder.order_state.setVisibility(View.VISIBLE);
        // Status strings are matched exactly and case-sensitively, and the first match wins; any
        // status not listed falls to the final else, which shows it as cancelled with the total
        // hidden.
        if (tradeBean.getTrade_status().equals("WAIT_BUYER_PAY") ||
                tradeBean.getTrade_status().equals("CREATED_TRADE")) {
            holder.order_state.setText("待付款");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("SEND")) {
            holder.order_state.setText("待收货");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("WAIT_SELLER_SEND_GOODS")) {
            // For this status the label depends only on the first order line's refund_status.
            // NORMAL with shipping_type SELF gives 待核销 and NORMAL otherwise gives 待发货.
            // WAIT_SELLER_AGREE adds the cancellation-requested prefix, CLOSED gives 待发货 and
            // SUCCESS gives 已取消. No order lines, or any other refund status, hides the label.
            if (tradeBean.getOrders() == null || tradeBean.getOrders().getOrder() == null || tradeBean.getOrders().getOrder().size() <= 0) {
                holder.order_state.setVisibility(View.GONE);
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("NORMAL")) {
                // isEmpty handles a null shipping_type before equals is called.
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && tradeBean.getShipping_type().equals("SELF")) {
                    holder.order_state.setText("待核销");
                    holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
                } else {
                    holder.order_state.setText("待发货");
                    holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
                }
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("WAIT_SELLER_AGREE")) {
                if (!TextUtils.isEmpty(tradeBean.getShipping_type()) && tradeBean.getShipping_type().equals("SELF")) {
                    holder.order_state.setText("(申请取消订单)待自提");
                    holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
                } else {
                    holder.order_state.setText("(申请取消订单)待发货");
                    holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
                }
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("CLOSED")) {
                holder.order_state.setText("待发货");
                holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
            } else if (tradeBean.getOrders().getOrder().get(0).getRefund_status().equals("SUCCESS")) {
                holder.order_state.setText("已取消");
                holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
            } else {
                holder.order_state.setVisibility(View.GONE);
            }
        } else if (tradeBean.getTrade_status().equals("STAGE_PAYMENT_PART")) {
            holder.order_state.setText("阶段付款中");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("WAIT_BUYER_CONFIRM_GOODS")) {
            holder.order_state.setText("已发货");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
        } else if (tradeBean.getTrade_status().equals("TRADE_FINISHED")) {
            holder.order_state.setText("已完成");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_SELF")) {
            // These three closed-trade statuses hide the total line, while CLOSED further down
            // keeps it.
            holder.order_state.setText("已关闭");
            holder.totalMoney.setVisibility(View.GONE);
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED_BY_AUTO")) {
            holder.order_state.setText("已取消");
            holder.totalMoney.setVisibility(View.GONE);
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("TRADE_CLOSED")) {
            holder.totalMoney.setVisibility(View.GONE);
            holder.order_state.setText("已取消");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("DONE")) {
            holder.order_state.setText("等待转租");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("IN_LEASE")) {
            holder.order_state.setText("租赁中");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("WAITING_BACK")) {
            holder.order_state.setText("等待回仓");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.cEC3E00));
        } else if (tradeBean.getTrade_status().equals("BACK")) {
            holder.order_state.setText("回仓中");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c2ECB71));
        } else if (tradeBean.getTrade_status().equals("BACK_END")) {
            holder.order_state.setText("已完成");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("LEASED")) {
            holder.order_state.setText("已完成");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else if (tradeBean.getTrade_status().equals("CLOSED")) {
            holder.order_state.setText("已关闭");
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        } else {
            holder.order_state.setText("已取消");
            holder.totalMoney.setVisibility(View.GONE);
            holder.order_state.setTextColor(context.getResources().getColor(R.color.c999999));
        }

        // Goods rows from an earlier binding of this recycled holder are removed before the new
        // ones are added.
        holder.linearGoods.removeAllViews();
        holder.linearGoods.setVisibility(View.VISIBLE);
        // With no order lines the goods area is hidden and the total text is not set in this
        // method.
        if (trade.get(position).getOrders() == null || trade.get(position).getOrders().getOrder() == null || trade.get(position).getOrders().getOrder().size() <= 0) {
            holder.linearGoods.setVisibility(View.GONE);
        } else {
            for (TradesInfoBean.GetTradesResponseBean.TradesBean.TradeBean.OrdersBean.OrderBean orderBean : trade.get(position).getOrders().getOrder()) {
                // Each order line gets its own inflated row, appended to linearGoods in list
                // order.
                View mHorizontalView = View.inflate(context, R.layout.item_goods_view, null);
                SimpleDraweeView imageview = (SimpleDraweeView) mHorizontalView.findViewById(R.id.goods_picture);
                TextView tv_goodsname = (TextView) mHorizontalView.findViewById(R.id.goods_name);
                TextView tv_goodstype = (TextView) mHorizontalView.findViewById(R.id.goods_type);
                TextView tv_goodsprice = (TextView) mHorizontalView.findViewById(R.id.goods_price);
                TextView tv_goodsnum = (TextView) mHorizontalView.findViewById(R.id.goods_num);
                // A null or empty thumb is passed on as an empty string.
                String thumb = TextUtils.isEmpty(orderBean.getThumb()) ? "" : orderBean.getThumb();
                FrescoUtils.loadImage(thumb, imageview);
                tv_goodsname.setText(TextUtils.isEmpty(orderBean.getItem_title()) ? "——" : orderBean.getItem_title());
                // A non-empty price is parsed with Double.parseDouble and formatted by
                // StringUtils.round, so a price that is not numeric throws NumberFormatException
                // here; an empty one shows a dash after the ￥ sign.
                tv_goodsprice.setText("￥" + (TextUtils.isEmpty(orderBean.getPrice()) ? "——" : StringUtils.round(Double.parseDouble(orderBean.getPrice()))));
                tv_goodsnum.setText("x" + (TextUtils.isEmpty(orderBean.getQuantity()) ? "——" : orderBean.getQuantity()));
                if (orderBean.getSku_names() == null || orderBean.getSku_names().getSku_name() == null) {
                    tv_goodstype.setText("商品型号：——");
                } else {
                    // Joins the sku values with commas and then drops the trailing one: values Red
                    // and XL build Red,XL, and display Red,XL. An empty sku list leaves the buffer
                    // empty, so the dash is shown.
                    StringBuffer sku = new StringBuffer();
                    for (int i = 0; i < orderBean.getSku_names().getSku_name().size(); i++) {
                        sku.append(orderBean.getSku_names().getSku_name().get(i).getValue()).append(",");
                    }
                    if (sku.length() > 0) {
                        tv_goodstype.setText("商品型号：" + sku.substring(0, sku.length() - 1));
                    } else {
                        tv_goodstype.setText("商品型号：——");
                    }
                }

                holder.linearGoods.addView(mHorizontalView);
            }
            // The count is the number of order lines, not the sum of quantities: two lines with
            // total_funds 100 show 共2件商品 and then 应付金额 with round(100) in red. Awaiting-payment
            // and staged-payment trades show total_funds as the amount due, and IN_LEASE shows it
            // as rent due. Every other status shows money as the amount paid.
            if (tradeBean.getTrade_status().equals("STAGE_PAYMENT_PART") || tradeBean.getTrade_status().equals("WAIT_BUYER_PAY")) {
                holder.totalMoney.setText(Html.fromHtml("共<font color=\"#FF5454\">" + trade.get(position).getOrders().getOrder().size() + "</font>件商品," + (TextUtils.isEmpty(tradeBean.getTotal_funds()) ? "应付金额 ——" : "应付金额 <font color=\"#FF5454\">" + StringUtils.round(Double.parseDouble(tradeBean.getTotal_funds())) + "</font>")));

            } else if (tradeBean.getTrade_status().equals("IN_LEASE")) {
                holder.totalMoney.setText(Html.fromHtml("共<font color=\"#FF5454\">" + trade.get(position).getOrders().getOrder().size() + "</font>件商品," + (TextUtils.isEmpty(tradeBean.getTotal_funds()) ? "应付租金 ——" : "应付租金 <font color=\"#FF5454\">" + StringUtils.round(Double.parseDouble(tradeBean.getTotal_funds())) + "</font>")));
            } else {
                holder.totalMoney.setText(Html.fromHtml("共<font color=\"#FF5454\">" + trade.get(position).getOrders().getOrder().size() + "</font>件商品," + (TextUtils.isEmpty(tradeBean.getMoney()) ? "实付金额 ——" : "实付金额 <font color=\"#FF5454\">" + StringUtils.round(Double.parseDouble(tradeBean.getMoney())) + "</font>")));
            }
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return trade == null ? 0 : trade.size();
    }

    /**
     * A non-static inner class, so its click listener reads the adapter's current trade, context
     * and ordreType.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)
        SimpleDraweeView userImage;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.tv_status)
        TextView order_state;
        @BindView(R.id.linear_goods)
        AutoLinearLayout linearGoods;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.root)
        AutoLinearLayout root;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the companion binder; they must be set before
            // root is used on the next line.
            ButterKnife.bind(this, itemView);
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the holder is not tied to an adapter item, for example
                    // while an update is pending, so the click is ignored rather than indexing
                    // trade with -1.
                    int pos = getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // 0 opens the purchase detail screen and any other value opens the rental one;
                    // both are keyed by the trade id.
                    if (ordreType == 0) {
                        OrderUtils.JumpToOrderDetails((Activity) context, trade.get(pos).getId());
                    } else {
                        OrderUtils.JumpToRentOrderDetails((Activity) context, trade.get(pos).getId());
                    }
                }
            });
        }

    }
}
