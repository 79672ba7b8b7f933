/*
 * Shows a list of strings as tappable rows in a RecyclerView and reports each tap to an optional
 * listener. Every bound row hides its head image and its check image and puts the string in the
 * name text. Tapping the row's container shows its check image and passes the row's position and
 * string to the listener. The list given to the constructor is kept by reference and read again on
 * each bind and each tap.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

import java.util.List;

/**
 * Description:类目!
 */
public class ArticleClassficitionAdapter extends RecyclerView.Adapter<ArticleClassficitionAdapter.MyViewHolder> {
    private Context context;
    private List<String> list;

    public ArticleClassficitionAdapter(Context context, List<String> list) {
        this.context=context;
        this.list=list;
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

    /**
     * Optional: while it is null, a tap still shows the check image but notifies no one.
     */
    private  OnClicklistener onClicklistener;

    public void setOnClicklistener(OnClicklistener onClicklistener) {
        this.onClicklistener = onClicklistener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each row inflates adapter_change_shop_item, and the MyViewHolder constructor binds its
        // views at once.
        View view=View.inflate(context, R.layout.adapter_change_shop_item,null);
        MyViewHolder holder=new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Reset on every bind so that a recycled holder does not keep a check image shown for an
        // earlier row.
        holder.ivShopImg.setVisibility(View.INVISIBLE);
        holder.llShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this row's image is shown here; rows tapped before keep theirs visible
                // until they are bound again.
                holder.ivShopImg.setVisibility(View.VISIBLE);
                if(onClicklistener!=null){
                    // position is the value captured when this row was bound, and the string is
                    // read from the list at that index when the tap happens.
                    onClicklistener.onChooseItem(position,list.get(position));
                }
            }
        });
        // Hidden in every row, so each row shows only its text.
        holder.ivShopHead.setVisibility(View.GONE);
        holder.tvShopName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise its size.
        return list!=null&&list.size()>0?list.size():0;
    }

    public interface OnClicklistener{
        void onChooseItem(int position, String chooseShop);
    }
}
