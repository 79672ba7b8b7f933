/*
 * Shows a grid of store function entries and reports taps on them through ClickListener. Each
 * entry has a name, an icon, an optional count badge and an optional red dot. The menu list comes
 * from the constructor or setData. setCountData and setOrderData fold server counts into int
 * fields, and setSelect switches the highlighted look; each then calls notifyDataSetChanged so
 * onBindViewHolder reads the new values. Badges are drawn only when type is 1 and are matched to
 * an entry by its display name. The "store_manage" cache value is read once in the three-argument
 * constructor and decides the red dot.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.SalesOrderBean;
import com.renrolix.sell.model.bean.SellerOrdersBean;
import com.renrolix.sell.model.bean.StoreFunctionMenuInfoBean;
import com.renrolix.sell.utils.FrescoUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FunctionChildAdapter extends RecyclerView.Adapter<FunctionChildAdapter.MyViewHolder> {

    public Context context;
    /**
     * Starts as an empty list, so getItemCount returns 0 with the one-argument constructor until
     * setData supplies entries.
     */
    List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans = new ArrayList<>();
    private List<SellerOrdersBean.GetTradeCountResponseBean.TradeCountsBean.TradeCountBean> countData;
    /**
     * Cached "store_manage" value. It stays null with the one-argument constructor, and
     * onBindViewHolder treats null like any value other than "true".
     */
    private String flag;
    private ClickListener clickListener;
    private boolean isSelect;
    /**
     * Count of new-goods orders waiting for shipment. Like every counter here, it shows a badge
     * only when above 0.
     */
    private int newGoodsWaitSendOrder;
    /**
     * A value of 1 turns on the count badges in onBindViewHolder; with any other value, tvInfo is
     * never touched.
     */
    private int type = 0;
    private int leaseGoodsWaitSendOrder = -1;
    private int refunding = -1;
    private int cancelOrder1 = 0;// 取消订单
    private int cancelOrder2 = 0;// 仅退款
    private int cancelOrder3 = 0;// 退货退款

    public FunctionChildAdapter(Context context) {
        this.context = context;
    }

    public FunctionChildAdapter(Context context, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans, int type) {
        this.context = context;
        this.functionBeans = functionBeans;
        this.type = type;
        flag = SellApplication.getACache().getAsString("store_manage");
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        notifyDataSetChanged();
    }

    public void setData(List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans) {
        this.functionBeans = functionBeans;
        notifyDataSetChanged();
    }

    public void setCountData(List<SellerOrdersBean.GetTradeCountResponseBean.TradeCountsBean.TradeCountBean> trade_count) {
        this.countData = trade_count;
        // Each row is matched first on goods type, then on status; rows with other types or
        // statuses are skipped. A later row for the same pair overwrites an earlier one. Counters
        // persist across calls, so a pair missing from a new list keeps its old value.
        for (int i = 0; i < countData.size(); i++) {
            if (countData.get(i).getGoods_type().equals("NEW")) {
                switch (countData.get(i).getStatus()) {
                    case "WAIT_SELLER_SEND_GOODS":
                        // An empty trade count reads as 0; for example, "" gives 0 and "5" gives
                        // 5.
                        newGoodsWaitSendOrder = Integer.parseInt(TextUtils.isEmpty(countData.get(i).getTrade_count()) ? "0" : countData.get(i).getTrade_count());
                        break;
                    // Cancelled rows are matched but change no counter.
                    case "CANCELLED":

                        break;
                    case "REFUNDING":
                        refunding = Integer.parseInt(TextUtils.isEmpty(countData.get(i).getTrade_count()) ? "0" : countData.get(i).getTrade_count());
                        break;
                }
            } else if (countData.get(i).getGoods_type().equals("LEASE_POSTPAID")) {
                switch (countData.get(i).getStatus()) {
                    case "WAIT_SELLER_SEND_GOODS":
                        leaseGoodsWaitSendOrder = Integer.parseInt(TextUtils.isEmpty(countData.get(i).getTrade_count()) ? "0" : countData.get(i).getTrade_count());
                        break;
                    case "CANCELLED":

                        break;
                    case "REFUNDING":
                        refunding = Integer.parseInt(TextUtils.isEmpty(countData.get(i).getTrade_count()) ? "0" : countData.get(i).getTrade_count());
                        break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setOrderData(List<SalesOrderBean.AfterSalesComplexResponseBean.AfterSalesFunctionsBean.AfterSalesFunctionBeanX> orderData) {
        // Rows are matched on the after-sales function's display name, and other names are
        // ignored. As in setCountData, a counter whose name is absent keeps its previous value.
        for (int i = 0; i < orderData.size(); i++) {
            switch (orderData.get(i).getAfter_sales_function().getName()){
                case "取消订单":
                    cancelOrder1 = orderData.get(i).getCount();
                    break;
                case "仅退款":
                    cancelOrder2 = orderData.get(i).getCount();
                    break;
                case "退货退款":
                    cancelOrder3 = orderData.get(i).getCount();
                    break;
            }
        }
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params without
        // adding the view, because RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_function_child_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(functionBeans.get(position).getName());
        // The red dot shows only on the "客服接待" entry, and only when the cached flag is not exactly
        // "true". Every other entry hides it explicitly, so a reused holder does not keep a dot
        // from an earlier entry.
        if (functionBeans.get(position).getName().equals("客服接待")) {
            if (!TextUtils.isEmpty(flag) && flag.equals("true")) {
                holder.iv_xiaohongdian.setVisibility(View.GONE);
            } else {
                holder.iv_xiaohongdian.setVisibility(View.VISIBLE);
            }
        } else {
            holder.iv_xiaohongdian.setVisibility(View.GONE);
        }
        // Example: with type 1 and newGoodsWaitSendOrder at 3, the "售卖订单" entry shows "3待发货". At 0
        // the text is hidden with INVISIBLE, so it still takes its space in the layout.
        if (type == 1) {
            switch (functionBeans.get(position).getName()) {
                case "售卖订单":
                    if (newGoodsWaitSendOrder > 0) {
                        holder.tvInfo.setVisibility(View.VISIBLE);
                        holder.tvInfo.setText(newGoodsWaitSendOrder + "待发货");
                    } else {
                        holder.tvInfo.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "租赁订单":
                    if (leaseGoodsWaitSendOrder > 0) {
                        holder.tvInfo.setVisibility(View.VISIBLE);
                        holder.tvInfo.setText(leaseGoodsWaitSendOrder + "待发货");
                    } else {
                        holder.tvInfo.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "取消订单":
                    if (cancelOrder1 > 0) {
                        holder.tvInfo.setVisibility(View.VISIBLE);
                        holder.tvInfo.setText(cancelOrder1 +"待处理");
                    } else {
                        holder.tvInfo.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "仅退款":
                    if (cancelOrder2 > 0) {
                        holder.tvInfo.setVisibility(View.VISIBLE);
                        holder.tvInfo.setText(cancelOrder2 +"待处理");
                    } else {
                        holder.tvInfo.setVisibility(View.INVISIBLE);
                    }
                    break;
                case "退货退款":
                    if (cancelOrder3 > 0) {
                        holder.tvInfo.setVisibility(View.VISIBLE);
                        holder.tvInfo.setText(cancelOrder3+"待处理");
                    } else {
                        holder.tvInfo.setVisibility(View.INVISIBLE);
                    }

                    break;
                // Entries without a counter hide tvInfo, so a reused holder does not keep another
                // entry's badge.
                default:
                    holder.tvInfo.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        // Only the first comma-separated part of the description is used as the icon; for example,
        // "a,b" loads "a". With an empty description, neither the icon nor the selected background
        // is set here.
        if (!TextUtils.isEmpty(functionBeans.get(position).getDescription())) {
            String[] split = functionBeans.get(position).getDescription().split(",");
            // A description such as ",b" gives an empty first part, so an empty string is passed
            // to showThumb.
            FrescoUtils.showThumb(TextUtils.isEmpty(split[0].toString()) ? "" : split[0].toString(), holder.ivHead);
            // isSelect applies to every entry alike. When set, iv_background is shown over a light
            // grey content background; otherwise iv_background is hidden and the background is
            // white.
            if (isSelect) {
                holder.iv_background.setVisibility(View.VISIBLE);
                holder.llContent.setBackgroundResource(R.color.cf0f0f0);
            } else {
                holder.iv_background.setVisibility(View.INVISIBLE);
                holder.llContent.setBackgroundResource(R.color.white);
            }
        }
        // The listener is replaced on each bind, so the captured position is the one this holder
        // was last bound to. setClickListener must be called before the first tap.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed as a string, so row 2 becomes "2", together with the
                // entry's name and url.
                clickListener.ItemClick(position + "", functionBeans.get(position).getName(), functionBeans.get(position).getUrl());
            }
        });
    }

    @Override
    public int getItemCount() {
        return functionBeans.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, and the binder assigns them
     * directly, so they need package access.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.iv_background)
        ImageView iv_background;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.ll_content)
        AutoLinearLayout llContent;
        @BindView(R.id.iv_xiaohongdian)
        ImageView iv_xiaohongdian;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps on a row's content area.
     */
    public interface ClickListener {
        void ItemClick(String position, String name, String url);

    }

}
