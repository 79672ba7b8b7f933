/*
 * Turns a list of shop beans into RecyclerView rows and marks the row whose id equals the shopid
 * given at construction. The constructor keeps the caller's list and shopid by reference.
 * onCreateViewHolder inflates the row, and the holder binds its views with ButterKnife.
 * onBindViewHolder then fills the name and image and installs a click handler. A tap on a shop
 * other than the current one is passed to the listener from setMyitemClickListener, so that
 * listener should be set before rows can be tapped.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ShopListBean;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.ToastUtils;

import java.util.List;

public class ChangeShopAdapter extends RecyclerView.Adapter<ChangeShopAdapter.MyViewHolder> {


    List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop;


    public Activity context;
    public String shopid;
    public MyitemClickListener myitemClickListener;

    public ChangeShopAdapter(Activity context, String shopid, List<ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean> shop) {
        this.context = context;
        this.shopid = shopid;
        this.shop = shop;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout's own layout_ attributes are not applied
        // to the row.
        View view = View.inflate(context, R.layout.adapter_change_shop_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setMyitemClickListener(MyitemClickListener myitemClickListener) {
        this.myitemClickListener = myitemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ShopListBean.SearchShopResponseBean.ShopsBean.ShopBean shopBean = shop.get(position);
        // If shopid is null or empty, the marker's visibility is never touched. A recycled holder
        // then keeps whatever state its previous row left.
        if (!TextUtils.isEmpty(shopid)) {
            if (shopid.equals(shopBean.getId())) {
                holder.ivShopImg.setVisibility(View.VISIBLE);
            } else {
                holder.ivShopImg.setVisibility(View.INVISIBLE);
            }
        }
        // A missing picture clears the image with a null Uri, so a recycled row does not keep the
        // previous shop's head image.
        if (!EmptyUtils.isEmpty(shopBean.getPicture())) {
            FrescoUtils.loadImage(shopBean.getPicture().toString(), holder.ivShopHead);
        } else {
            holder.ivShopHead.setImageURI((Uri) null);
        }
        holder.tvShopName.setText(shopBean.getTitle());
        holder.llShop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With an empty shopid a tap does nothing. A tap on the current shop shows a
                // toast. Only a tap on another shop, e.g. id "7" while shopid is "3", reaches the
                // listener with "7".
                if (!TextUtils.isEmpty(shopid)) {
                    if(shopid.equals(shopBean.getId())){
                        ToastUtils.showToast("当前正在管理该店铺");
                    }else{
                        myitemClickListener.itmeClick(shopBean.getId());
                    }

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return shop.size() == 0 ? 0 : shop.size();
    }

    public interface MyitemClickListener {
        void itmeClick(String s);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_shop_head)
        SimpleDraweeView ivShopHead;
        @BindView(R.id.ll_shop)
        LinearLayout llShop;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_type)
        TextView tvShopType;
        @BindView(R.id.iv_shop_img)
        ImageView ivShopImg;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
