/*
 * Lists the added SKU specifications, one row per entry, each showing a specification name and its
 * attribute values joined by commas. skuAttrs and skunames are parallel lists read at the same
 * position, so skunames needs at least as many entries as skuAttrs. Taps on a row or its delete
 * icon are forwarded with the bound position to the onRecyclerViewClickListner set through
 * setOnRecyclerViewListner.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;

import java.util.ArrayList;
import java.util.List;

public class GoodsAddMoreSkuAdapter extends RecyclerView.Adapter<GoodsAddMoreSkuAdapter.MyViewHolder> {

    private Context context;
    private onRecyclerViewClickListner onRecyclerViewListner;
    private List<ArrayList<String>> skuAttrs;
    private  ArrayList<String> skunames;

    /**
     * @param context
     * @param skuNames  sku规格名
     * @param skuAttrs   sku规格的属性值
     */
    public GoodsAddMoreSkuAdapter(Context context,ArrayList<String>skuNames, List<ArrayList<String>> skuAttrs) {
        this.context = context;
        this.skuAttrs = skuAttrs;
        this.skunames =skuNames;
    }

    public void setOnRecyclerViewListner(onRecyclerViewClickListner onRecyclerViewListner) {
        this.onRecyclerViewListner = onRecyclerViewListner;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its layout params are set below to full width
        // and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_more_sku, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The attribute list and the name list are both read at this same position.
        List<String> attr = skuAttrs.get(position);
        holder.skuName.setText(skunames.get(position));

        // Each value is appended with a trailing comma, and the last character is then cut off.
        // For example, ["Red", "L"] becomes "Red,L," and then "Red,L".
        StringBuffer stringBuffer  = new StringBuffer();
        for (int i = 0; i <attr.size() ; i++) {
            stringBuffer.append( attr.get(i).toString()+",");
        }
        holder.tvSkuAttr.setText(stringBuffer.substring(0,stringBuffer.length()-1));
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Uses the position captured when the row was bound.
                 onRecyclerViewListner.onDelete(position);
            }
        });

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRecyclerViewListner.onClickItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        //有可能默认不添加多规格
       return  skuAttrs ==null || skuAttrs.size() ==0?0:skuAttrs.size();

    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sale_num)
        TextView saleNum;
        @BindView(R.id.sku_name)
        TextView skuName;
        @BindView(R.id.tv_sku_attr)
        TextView tvSkuAttr;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.new_goods_type)
        RelativeLayout newGoodsType;

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        public MyViewHolder(View view){
            super(view);
            // Fills the @BindView fields from the row view through the binder class for this
            // holder.
            ButterKnife.bind(this,itemView);
        }

    }

    public interface onRecyclerViewClickListner {


        //删除某一项
        void onDelete(int position);

       void onClickItem(int position);

    }
}
