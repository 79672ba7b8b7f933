/*
 * A RecyclerView adapter that shows a list of GoodsListBean ItemBean goods and passes row taps to
 * a RecyclerviewListner. onBindViewHolder fills in the name, price, picture and count from the
 * item at that position. The click handlers are attached once in each MyViewHolder. At tap time
 * they read the row's current position and report that position, its item and mLayoutPosition to
 * the listener. The adapter itself never changes the list or the counts.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.FrescoUtils;
import com.zhy.autolayout.AutoFrameLayout;

import java.util.ArrayList;

/**
 * Description  满赠商品Adapter
 * <p/>
 */
public class ManZengGoodsListAdapter extends RecyclerView.Adapter<ManZengGoodsListAdapter.MyViewHolder> {

    /**
     * Must be set through setListner before any tap reaches the row handlers, since they call it
     * without a null check.
     */
    RecyclerviewListner recyclerviewListner;
    Context context;
    public ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    /**
     * Passed unchanged as the third argument of every listener call.
     */
    int mLayoutPosition;

    public void setListner(RecyclerviewListner recyclerviewListner) {
        this.recyclerviewListner = recyclerviewListner;
    }

    public ManZengGoodsListAdapter(Context context, ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list,int mLayoutPosition) {
        this.context = context;
        this.list = list;
        this.mLayoutPosition = mLayoutPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent leaves the row without layout params, so full width and
        // wrapped height are set here; without them the layout manager's defaults would apply.
        View view = View.inflate(context, R.layout.item_manzeng_plan, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // A null or empty title or price is shown as empty text rather than passed to setText as
        // is.
        holder.goodsName.setText(TextUtils.isEmpty(list.get(position).getItem_title()) ? "" : list.get(position).getItem_title());
        holder.goodsPrice.setText(TextUtils.isEmpty(list.get(position).getPrice()) ? "" : list.get(position).getPrice());
        // An empty pictures value is passed to FrescoUtils.loadImage as an empty string; otherwise
        // the pictures value itself is passed.
        if (TextUtils.isEmpty(list.get(position).getPictures())) {
            FrescoUtils.loadImage("", holder.goodsPicture);
        } else {
            FrescoUtils.loadImage(list.get(position).getPictures(), holder.goodsPicture);
        }
        // Appending "" turns the count into text; a bare number passed to setText would be read as
        // a string resource id.
        holder.etNum.setText(list.get(position).getItemCount()+"");
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.frame_delete)
        AutoFrameLayout frameDelete;
        @BindView(R.id.tv_addnum)
        TextView tvAddnum;
        @BindView(R.id.et_num)
        EditText etNum;
        @BindView(R.id.tv_minusnum)
        TextView tvMinusnum;

        /**
         * The handlers are set once per holder, not per bind. Each reads getPosition when tapped,
         * so a recycled holder reports the row it currently shows.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            //删除
            frameDelete.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    recyclerviewListner.onItemDelete(getPosition(), list.get(getPosition()),mLayoutPosition);
                }
            });
            //加数量
            tvAddnum.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    recyclerviewListner.onNumAdd(getPosition(), list.get(getPosition()),mLayoutPosition);
                }
            });
            //减少数量
            tvMinusnum.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The subtract tap reaches the listener only while the count is above 1. With
                    // a count of 3 the tap is reported, but with a count of 1 it does nothing, so
                    // this button never asks for a count below 1.
                    if(list.get(getPosition()).getItemCount()>1){
                        recyclerviewListner.onNumDel(getPosition(), list.get(getPosition()),mLayoutPosition);
                    }
                }
            });
        }
    }

    /**
     * Each method receives the tapped row's position, that row's item, and the adapter's
     * mLayoutPosition as currentPosition.
     */
    public interface RecyclerviewListner {

        void onItemDelete(int pos, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item,int currentPosition);

        void onNumAdd(int pos, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item,int currentPosition);

        void onNumDel(int pos, GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean item,int currentPosition);
    }
}
