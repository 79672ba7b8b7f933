/*
 * Shows one RecyclerView row per order in list and fills each row from up to three parallel lists
 * read at the same position. list gives the picture, title, first SKU pair and daily price.
 * myLeaseinfos gives the lessor and owner names, the times and the lease status. leasecost gives
 * the amount charged. Each extra list is used only when its size equals list's size; otherwise its
 * part of the row is not set. Rows are inflated from adapter_lease_order_detail_list_item, and
 * MyViewHolder binds its view fields through ButterKnife.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.LeaseGoodsInfoBean;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

public class LeaseOrderDetailListAdapter extends RecyclerView.Adapter<LeaseOrderDetailListAdapter.MyViewHolder> {

    public Context context;

    private ClickListener clickListener;

    /**
     * This list holds the row data; its size is the item count and the size the other two lists
     * are checked against.
     */
    List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list;
    /**
     * These lease details pair with list by index and are read only when the two sizes match.
     */
    List<LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean> myLeaseinfos;
    /**
     * These per-row cost strings are parsed as doubles and pair with list by index.
     */
    List<String> leasecost;

    public interface ClickListener {
        void ItemClick(String id, String type);
    }

    /**
     * Sets only the context, so list, myLeaseinfos and leasecost stay null; getItemCount and
     * onBindViewHolder need them assigned before use.
     */
    public LeaseOrderDetailListAdapter(Context context) {
        this.context = context;
    }

    public LeaseOrderDetailListAdapter(Context context, List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list, List<LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean> myLeaseinfos, List<String> leasecost) {
        this.context = context;
        this.list = list;
        this.myLeaseinfos = myLeaseinfos;
        this.leasecost = leasecost;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so the root's layout params are applied.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_lease_order_detail_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orderBean = list.get(position);
        FrescoUtils.showThumb(Uri.parse(orderBean.getThumb()), holder.goodsPicture, 200, 200);
        holder.goodsInfo.setText(orderBean.getItem_title());
        // Only the first SKU entry is shown, as "key:value", so key "size" and value "L" give
        // "size:L". With no SKU names the line is INVISIBLE, which keeps its space.
        if (orderBean.getSku_names() != null && orderBean.getSku_names().getSku_name().size() > 0) {
            holder.goodsSize.setVisibility(View.VISIBLE);
            holder.goodsSize.setText(orderBean.getSku_names().getSku_name().get(0).getKey() + ":" + orderBean.getSku_names().getSku_name().get(0).getValue());
        } else {
            holder.goodsSize.setVisibility(View.INVISIBLE);
        }
        // getPrice must parse as a double, since a non-numeric string throws
        // NumberFormatException; the rounded text is shown between "￥" and "/天".
        String round = EditTextUtil.round(Double.parseDouble(orderBean.getPrice()));
        holder.goodsPrice.setText("￥" + round + "/天");

        // The size check guards get(position); if the lengths differ, no row sets its names or
        // times.
        if (myLeaseinfos.size() == list.size()) {
            LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean leaseInfoBean = myLeaseinfos.get(position);
            LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean.LessorProfileBean lessor_profile = leaseInfoBean.getLessor_profile();
            // A null or empty name becomes an empty string, while missing times below become "-".
            holder.tvProfileName.setText(TextUtils.isEmpty(lessor_profile.getName()) ? "" : lessor_profile.getName());
            LeaseGoodsInfoBean.GetLeaseInfoResponseBean.LeaseInfoBean.OwnerProfileBean owner_profile = leaseInfoBean.getOwner_profile();
            holder.tvOwnerName.setText(TextUtils.isEmpty(owner_profile.getName()) ? "" : owner_profile.getName());
            holder.tvCreateTime.setText(TextUtils.isEmpty(leaseInfoBean.getCreate_time()) ? "-" : leaseInfoBean.getCreate_time());
            // tvPayTime is filled from end_time.
            holder.tvPayTime.setText(TextUtils.isEmpty(leaseInfoBean.end_time) ? "-" : leaseInfoBean.end_time);

        }
        // The status is read only under the same size check, and a missing status goes to the
        // default case. Only IN_LEASE changes visibility, and the other cases leave the rows as
        // they are.
        switch (myLeaseinfos.size() == list.size() && myLeaseinfos.get(position).getStatus() != null ? myLeaseinfos.get(position).getStatus() : "") {
            case "IN_LEASE":
                holder.rlStartTime.setVisibility(View.VISIBLE);
                holder.rlEndTime.setVisibility(View.VISIBLE);
                holder.llNotDeposit.setVisibility(View.VISIBLE);
                break;
            case "LEASED":
            case "BACK_END":

            case "BACK":
                break;
            case "DONE":
                break;
            default:
                break;

        }
        // With price "50", cost "300" and quantity "2", tvPrice shows "(6天)" and tvNotPrice shows
        // "(3天)". The int casts truncate, so a cost of 320 also gives 6 and 3. A price of 0 makes
        // the double division infinite, which the cast turns into Integer.MAX_VALUE.
        if (leasecost.size() == list.size()) {
            String cost = leasecost.get(position);
            double price = Double.parseDouble(orderBean.getPrice());
            double costOrder = Double.parseDouble(cost);
            double quantity = Double.parseDouble(orderBean.getQuantity());
            holder.tvPrice.setText("￥" + EditTextUtil.round(costOrder) + "(" + (int) (costOrder / price) + "天)");
            holder.tvNotPrice.setText("￥" + EditTextUtil.round(costOrder) + "(" + (int) (costOrder / price / quantity) + "天)");
        }

    }

    @Override
    public int getItemCount() {
        // The row count is list.size(); the other two lists do not affect it.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * The constructor calls ButterKnife.bind, which assigns these fields before onBindViewHolder
     * reads them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.goods_id)
        TextView goodsId;
        @BindView(R.id.goodsInfo)
        TextView goodsInfo;
        @BindView(R.id.goodsSize)
        TextView goodsSize;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.goodsNum)
        TextView goodsNum;
        @BindView(R.id.item_btn_details)
        LinearLayout itemBtnDetails;
        @BindView(R.id.tv_profile_name)
        TextView tvProfileName;
        @BindView(R.id.tv_owner_name)
        TextView tvOwnerName;
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.tv_pay_time)
        TextView tvPayTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_not_price)
        TextView tvNotPrice;
        @BindView(R.id.ll_depoist)
        RelativeLayout llDeposit;
        @BindView(R.id.ll_not_depoist)
        RelativeLayout llNotDeposit;
        @BindView(R.id.rl_end_time)
        RelativeLayout rlEndTime;
        @BindView(R.id.rl_start_time)
        RelativeLayout rlStartTime;

        public MyViewHolder(View mView) {
            super(mView);

            // Binding in the constructor means views are looked up once per inflated row, not on
            // every onBindViewHolder call.
            ButterKnife.bind(this, mView);
        }
    }

}
