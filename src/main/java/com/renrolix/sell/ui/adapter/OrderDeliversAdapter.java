/*
 * Shows each order line of a trade as a delivery row with picture, title, first specification and
 * quantity. onCreateViewHolder inflates the row into a holder filled by ButterKnife, and
 * onBindViewHolder copies one order bean's values into it on every bind.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

public class OrderDeliversAdapter extends RecyclerView.Adapter<OrderDeliversAdapter.MyViewHolder> {

    private Context mContext;
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> mList;
    public OrderDeliversAdapter(Context context, List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list) {
        mContext = context;
        mList = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row keep the layout params from
        // its XML; RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_deliver, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

            OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orderBean = mList.get(position);
            holder.orderInfo.setText(orderBean.getItem_title());
        // Only the first specification entry is shown, and only if every level of the chain is
        // present. For example, key Color and value Red give Color:Red; otherwise a dash is shown.
        if (orderBean.getSku_names()!=null&&orderBean.getSku_names().getSku_name()!=null&&orderBean.getSku_names().getSku_name().size()>0&&orderBean.getSku_names().getSku_name().get(0)!=null) {
            holder.orderGoodsType.setText(orderBean.getSku_names().getSku_name().get(0).getKey() +":"+ orderBean.getSku_names().getSku_name().get(0).getValue());
        }else{
            holder.orderGoodsType.setText("——");
        }
            // A quantity of 3 displays as x3.
            holder.orderGoodsNum.setText("x"+orderBean.getQuantity());

            FrescoUtils.loadImage(orderBean.getThumb(), holder.goodsPicture);

    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so this equals mList.size(); the list must not be
        // null.
        return mList.size()==0?0:mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.order_info)
        TextView orderInfo;
        @BindView(R.id.order_goods_type)
        TextView orderGoodsType;
        @BindView(R.id.order_goods_num)
        TextView orderGoodsNum;
        @BindView(R.id.item_btn_order)
        LinearLayout itemBtnOrder;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; onBindViewHolder relies on them being set.
            ButterKnife.bind(this,itemView);
        }
    }

}
