/*
 * Shows goods items as rows with a title, a price, a picture and an overlay that depends on the
 * item's state. Tapping a row hands that item back to the hosting activity as its result and
 * closes that activity. The list is read by index on each bind and on each click, so both paths
 * depend on the list the caller passed in.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.io.Serializable;
import java.util.List;

public class ZuLinGoodsChooseAdapter extends RecyclerView.Adapter<ZuLinGoodsChooseAdapter.MyViewHolder> {

    /**
     * Must really be an Activity, because the row click handler casts it to Activity to set the
     * result and finish.
     */
    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list and the adapter's list are the same
     * object.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    private String goodsid;

    public ZuLinGoodsChooseAdapter(Context activity, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list,String goodsid) {
        this.context = activity;
        this.list = list;
        this.goodsid=goodsid;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the row without parent layout params, so the next
        // two lines set a width of match-parent and a height of wrap-content explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_goods_zulin,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = list.get(position);
        holder.goodsInfo.setText(itemBean.getItem_title());
        // The price arrives as a string and is parsed to a double before rounding, so a null or
        // non-numeric price throws during binding.
        holder.price.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));

        // A null picture falls back to the bundled default image; otherwise the picture's
        // toString() is passed to Fresco as the image address.
        if (itemBean.getPicture() != null) {
            FrescoUtils.loadImage(itemBean.getPicture().toString(), holder.headPicture);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.default_img, holder.headPicture);
        }

        // State "2" shows both the tv_alpha overlay and the guanlianzhong image. Any other state
        // hides them, which matters because recycled holders keep the visibility set by their
        // previous item.
        if(itemBean.getItem_state().equals("2")){
            holder.tv_alpha.setVisibility(View.VISIBLE);
            holder.guanlianzhong.setVisibility(View.VISIBLE);
        }else{
            holder.tv_alpha.setVisibility(View.GONE);
            holder.guanlianzhong.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty list.
        return list != null && list.size() != 0 ? list.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{
        public SimpleDraweeView headPicture;
        public TextView goodsInfo,price,tv_hasChoosed,tv_alpha;
        public ImageView goods_issaling,goods_offshelf,yibeiguanlian,guanlianzhong;

        public FrameLayout frame;
        public MyViewHolder(View view) {
            super(view);
            // goods_issaling and yibeiguanlian both refer to the R.id.yibeiguanlian view, and
            // goods_offshelf and guanlianzhong both refer to R.id.guanlianzhong.
            goods_issaling=(ImageView) view.findViewById(R.id.yibeiguanlian);
            goods_offshelf=(ImageView)view.findViewById(R.id.guanlianzhong);
            headPicture = (SimpleDraweeView) view.findViewById(R.id.goods_picture);
            goodsInfo = (TextView) view.findViewById(R.id.goodsInfo);
            price = (TextView) view.findViewById(R.id.goods_price);
            guanlianzhong=(ImageView) view.findViewById(R.id.guanlianzhong);
            yibeiguanlian=(ImageView) view.findViewById(R.id.yibeiguanlian);
            tv_hasChoosed = (TextView) view.findViewById(R.id.tv_hasChoosed);
            tv_alpha = (TextView) view.findViewById(R.id.goods_freighttemp_alphe);
            frame = (FrameLayout) view.findViewById(R.id.frame_all);
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return the chosen goods to the calling activity
                    Intent intent = new Intent();
                    // The item must implement Serializable, or this cast throws
                    // ClassCastException; the caller reads it back under the key "goodsbean".
                    intent.putExtra("goodsbean", (Serializable) list.get(getPosition()));
                    Activity activity = (Activity) context;
                    // The caller receives result code 2006 with the chosen item, and finish() then
                    // returns control to it.
                    activity.setResult(2006,intent);
                    activity.finish();
                }
            });
        }
    }
}
