/*
 * Shows a list of goods items as rows with a title, a price, a picture and a selection icon, and
 * lets the user toggle each item's choose flag. The flag lives on the item beans themselves, so
 * the list passed in, or given later to setData, is both what is drawn and the selection state
 * that the caller reads back. onCreateViewHolder inflates a row and MyHolder binds its views;
 * onBindViewHolder fills them from the item at the given position. Each toggle swaps the icon
 * drawable, flips the flag and then calls the OnCheckedListner, so that listener must be set
 * before any row is tapped.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

public class SelectGoodsAadpter extends RecyclerView.Adapter<SelectGoodsAadpter.MyHolder> {

	private Context mContext;
	private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList;
	OnCheckedListner onCheckedListner;
	public SelectGoodsAadpter(Context mContext, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}


	/**
	 * Replaces the backing list and redraws every row, so any choose flags the new beans already
	 * carry show at once.
	 */
	public void setData (List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList) {
		this.mList = mList;
		notifyDataSetChanged();
	}


    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	    View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_goods, parent, false);
	    MyHolder holder = new MyHolder(inflate);
	    return holder;
    }
	public interface  OnCheckedListner {
		public void onChecked();
	}
	public void setOnCheckedListner(OnCheckedListner onCheckedListner) {
		this.onCheckedListner = onCheckedListner;
	}
    @Override
	public void onBindViewHolder(MyHolder holder, final int position) {
	    // Holders are recycled, so the views are reset on every bind and nothing from an earlier
	    // item stays visible.
	    holder.couponGoodsStateIv.setVisibility(View.VISIBLE);
		holder.orderInfo.setText(mList.get(position).getItem_title());
        // ivxiajia is hidden by default and shown only when item_state equals "2"; a null state
        // leaves it hidden.
        holder.ivxiajia.setVisibility(View.GONE);
        if(mList.get(position).getItem_state() != null){
            holder.ivxiajia.setVisibility(mList.get(position).getItem_state().equals("2")?View.VISIBLE:View.GONE);
        }
		// The price string is parsed as a double and passed through EditTextUtil.round before the
		// currency sign is put in front; a price that is not a number makes parseDouble throw.
		holder.orderPrice.setText("￥"+ EditTextUtil.round(Double.parseDouble(mList.get(position).getPrice())));
		// picture is used first, and pictures is used only when picture is null; when both are
		// null no image is loaded.
		if(mList.get(position).getPicture() != null) {
			FrescoUtils.loadImage(mList.get(position).getPicture().toString(),holder.goodsPicture);
		}else if(mList.get(position).getPictures() != null) {
			FrescoUtils.loadImage(mList.get(position).getPictures().toString(),holder.goodsPicture);
		}
	    // The icon area and the content row each toggle the same flag for this position, so a tap
	    // on either one has the same effect.
	    holder.couponGoodsStateLl.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			    if(!mList.get(position).isChoose()) {
									holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_79);
									mList.get(position).setChoose(true);
			    }else {
									holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_80);
									mList.get(position).setChoose(false);
			    }
					onCheckedListner.onChecked();
		    }
	    });
	    holder.couponGoodsStateLl.setVisibility(View.VISIBLE);
	    // The icon is set from the stored flag so that a recycled holder shows the state of its
	    // current item; writing the same flag value back leaves the bean unchanged.
	    if(mList.get(position).isChoose()){
		    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_79);
		    mList.get(position).setChoose(true);
	    }else {
		    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_80);
		    mList.get(position).setChoose(false);
	    }
	    holder.llContent.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View view) {
			    if(!mList.get(position).isChoose()) {
				    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_79);
				    mList.get(position).setChoose(true);
			    }else {
				    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_80);
				    mList.get(position).setChoose(false);
			    }
			    onCheckedListner.onChecked();
		    }
	    });
    }

	class MyHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.coupon_goods_state_iv)
		ImageView couponGoodsStateIv;
		@BindView(R.id.goods_picture)
		SimpleDraweeView goodsPicture;
		@BindView(R.id.order_info)
		TextView orderInfo;
		@BindView(R.id.order_price)
		TextView orderPrice;
	    @BindView(R.id.coupon_goods_state_ll)
	    LinearLayout couponGoodsStateLl;
	    @BindView(R.id.ll_content)
	    LinearLayout llContent;
       @BindView(R.id.iv_xiajia)
       ImageView ivxiajia;

		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public int getItemCount() {
		// Returns 0 for a null or empty list and the list size otherwise.
		return mList == null || mList.size() ==0?0:mList.size();
	}
}
