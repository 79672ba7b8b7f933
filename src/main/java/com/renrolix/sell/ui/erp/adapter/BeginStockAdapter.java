/*
 * Supplies a RecyclerView with ten fixed rows built from the sublet-goods item layout, each with
 * its checkbox hidden and its stock text shown. There is no data list: getItemCount always returns
 * 10 and onBindViewHolder only toggles visibility, so every row shows the layout's own content.
 */
package com.renrolix.sell.ui.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;

/*
* 期初录入界面的适配
* */
public class BeginStockAdapter extends RecyclerView.Adapter<BeginStockAdapter.MyViewHolder> {
    public Context context;


    public BeginStockAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the XML root's layout parameters are not
        // applied; the RecyclerView assigns its own instead.
        View view = View.inflate(context, R.layout.item_sublet_choose_goods, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        /*隐藏选择框，显示库存*/
        holder.cbCheck.setVisibility(View.GONE);
        holder.tvStock.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_check)
        CheckBox cbCheck;
        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.goods_framelayout_pictrue)
        RelativeLayout goodsFramelayoutPictrue;
        @BindView(R.id.goodsInfo)
        TextView goodsInfo;
        @BindView(R.id.goods_price)
        TextView goodsPrice;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        @BindView(R.id.goods_freighttemp_alphe)
        TextView goodsFreighttempAlphe;
        @BindView(R.id.frame_all)
        FrameLayout frameAll;
        @BindView(R.id.tv_stock)
        TextView tvStock;

        public MyViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, so they are set before
            // onBindViewHolder reads cbCheck and tvStock.
            ButterKnife.bind(this, itemView);
        }
    }
}
