/*
 * A RecyclerView adapter that shows one row per order line of a trade from OrderDetailsBean.
 * onCreateViewHolder inflates the row layout and MyViewHolder fills its view fields through
 * ButterKnife. onBindViewHolder then sets the picture, title, first SKU pair and price of the
 * OrderBean at that position. The list is held by reference and may be null, in which case the
 * adapter shows no rows.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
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
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

public class LeaseOrderDetailListAdapter2 extends RecyclerView.Adapter<LeaseOrderDetailListAdapter2.MyViewHolder> {

    /**
     * Null when the one-argument constructor is used, which getItemCount treats as zero rows.
     */
    List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list;
    private ClickListener clickListener;
    public Context context;

    public LeaseOrderDetailListAdapter2(Context context) {
        this.context = context;
    }

    public LeaseOrderDetailListAdapter2(Context context, List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Callback for a tap on a row, passing a business type and an id as strings.
     */
    public interface ClickListener {
        void ItemClick(String businessType, String id);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets layout params suited to the RecyclerView, and
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_lease_order_detail_list_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orderBean = list.get(position);
        // The thumb string is parsed to a Uri and requested at 200 by 200 through
        // FrescoUtils.showThumb.
        FrescoUtils.showThumb(Uri.parse(orderBean.getThumb()), holder.goodsPicture, 200, 200);
        holder.goodsInfo.setText(orderBean.getItem_title());
        // Only the first SKU entry is shown, as key and value joined by a colon; for key "Color"
        // and value "Red" the text is "Color:Red".
        if (orderBean.getSku_names()!=null && orderBean.getSku_names().getSku_name().size()>0){
            holder.goodsSize.setText(orderBean.getSku_names().getSku_name().get(0).getKey()+":"+orderBean.getSku_names().getSku_name().get(0).getValue());;
            holder.goodsSize.setVisibility(View.VISIBLE);
        } else {
            // Holders are recycled, so the no-SKU case must hide the view again; INVISIBLE keeps
            // its space so rows keep the same height.
            holder.goodsSize.setVisibility(View.INVISIBLE);
        }
        // The price string is parsed with Double.parseDouble, so a null or non-numeric price
        // throws here. The number is passed through EditTextUtil.round, and the result is placed
        // between the literal prefix and suffix.
        holder.goodsPrice.setText("￥"+ EditTextUtil.round(Double.parseDouble(orderBean.getPrice()))+"/天");

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never calls onBindViewHolder and
        // list.get is not reached.
        return list == null ? 0 : list.size();
    }


    /**
     * Fields are left non-private so the binder class in this package can assign them directly.
     * ButterKnife.bind in the constructor fills all of them before the holder is returned.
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


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
