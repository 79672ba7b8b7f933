/*
 * Turns each goods item into a strip cell. onCreateViewHolder inflates
 * adapter_timelimit_goods_item, and the holder binds its picture and title views. onBindViewHolder
 * then takes the item at the row's position, sets its title and hands its picture and the image
 * view to FrescoUtils. getItemCount sizes the strip from the list and counts null as empty.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

/**
 * Horizontal strip of the goods chosen for a promotion: picture and title of each. The list is
 * the caller's own, so a notify after the caller changes it is enough to redraw.
 */
public class TimeLimitGoodsListAdapter extends RecyclerView.Adapter<TimeLimitGoodsListAdapter.MyViewHolder> {
    private Context context;
    /**
     * Only the title and picture of each item are shown.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;

    public TimeLimitGoodsListAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // False because RecyclerView attaches the row itself; the parent only lends its layout
        // params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_timelimit_goods_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is read again on every bind, so a recycled holder shows the item now at its
        // position, for example the third item for position 2.
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = list.get(position);
        holder.tvGoodsTitle.setText(itemBean.getItem_title());
        FrescoUtils.loadImage(itemBean.getPicture(), holder.ivGoodsPic);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Both views must exist in the row layout, or binding stops with an error.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_pic)
        SimpleDraweeView ivGoodsPic;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
