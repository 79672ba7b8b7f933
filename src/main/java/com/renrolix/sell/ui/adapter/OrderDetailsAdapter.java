/*
 * Lists the order lines of a trade in detail rows, showing picture, item id, title, first
 * specification, price and quantity. It also reports taps on each row's details button to a
 * listener. Unlike the other adapters, its holder looks up its views with findViewById in the
 * constructor and registers itself as the button's click handler. A click passes the holder's
 * position to the listener set through setOnRecyclerViewListener, which must be set before any
 * such click.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

/**
 * 实体类的适配器
 * mContext   上下文对象
 * mList  数据集合
 *
 * 解析传进来的mList集合数据
 *
 */

public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.myViewHolder>  {

    private Context mContext;
    private List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> mList;

    public OrderDetailsAdapter(Context context,List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> list){
        mContext=context;
        mList=list;
    }


    /**
     * Receives details-button clicks; onClick calls it without a null check.
     */
    private OnRecyclerViewListener onRecyclerViewListener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, parent, false);
        // Each row's layout params take the full width and the full height of the parent.
        LinearLayout.LayoutParams marginLayPar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        inflate.setLayoutParams(marginLayPar);
        myViewHolder myViewHolder = new myViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {

        OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean orderBean = mList.get(position);
        holder.goods_id.setText("商品ID："+orderBean.getItem_id());
        holder.goodsInfo.setText(orderBean.getItem_title());
        // When no first specification exists, the size view is made invisible rather than gone, so
        // it still keeps its space in the row.
        if (orderBean.getSku_names()!=null&&orderBean.getSku_names().getSku_name()!=null&&orderBean.getSku_names().getSku_name().size()>0&&orderBean.getSku_names().getSku_name().get(0)!=null) {
            holder.goodsSize.setVisibility(View.VISIBLE);
            holder.goodsSize.setText(orderBean.getSku_names().getSku_name().get(0).getKey() +":"+ orderBean.getSku_names().getSku_name().get(0).getValue());
        }else{
            holder.goodsSize.setVisibility(View.INVISIBLE);
        }
        // The price string must parse as a double, or parseDouble throws NumberFormatException;
        // the rounded value follows a yuan sign.
        holder.goods_price.setText("￥"+ EditTextUtil.round(Double.parseDouble(orderBean.getPrice()))+"");
        holder.goodsNum.setText("x"+orderBean.getQuantity());

        FrescoUtils.loadImage(orderBean.getThumb(),holder.goods_picture);

    }

    @Override
    public int getItemCount() {

        // Returns mList.size() in both branches.
        return mList.size()==0?0:mList.size();
    }

    public class myViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public LinearLayout item_btn_details;
        public myViewHolder(View itemView) {
            super(itemView);

            goods_picture = (SimpleDraweeView) itemView.findViewById(R.id.goods_picture);
            goods_id = (TextView) itemView.findViewById(R.id.goods_id);
            goodsInfo = (TextView) itemView.findViewById(R.id.goodsInfo);
            goodsSize = (TextView) itemView.findViewById(R.id.goodsSize);
            goodsNum = (TextView) itemView.findViewById(R.id.goodsNum);
            goods_price = (TextView) itemView.findViewById(R.id.goods_price);
            item_btn_details = (LinearLayout) itemView.findViewById(R.id.item_btn_details);
            // The holder handles the click itself and forwards it in onClick.
            item_btn_details.setOnClickListener(this);

        }

        public SimpleDraweeView goods_picture;
        public TextView goods_id;
        public TextView goodsInfo;
        public TextView goodsSize;
        public TextView goodsNum;
        public TextView goods_price;

        @Override
        public void onClick(View v) {
            // Only the details button is registered, so this is the only id that reaches the
            // listener.
            switch (v.getId()) {
                case R.id.item_btn_details:
                    // getPosition gives the holder's current position, which is the value
                    // ItemOnclick receives.
                    onRecyclerViewListener.ItemOnclick(getPosition());
                    break;

            }
        }
    }

    /**
     * 这个接口是用来给点击事件用的
     *
     */
    public interface OnRecyclerViewListener{
        /**
         * Called with the position of the row whose details button was tapped.
         */
        void ItemOnclick(int position);
    }
}
