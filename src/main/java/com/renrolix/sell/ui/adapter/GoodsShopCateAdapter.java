/*
 * Shows CategoryBean items by title in item_goods_category_first rows, and onBindViewHolder
 * decides the arrow's visibility from getCategoryBeen. Holders find their views with findViewById
 * and act as the click handler themselves, calling the listener set by setOnRecyclerViewListener.
 * Sub-categories are only checked for presence, never shown here.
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

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;

import java.util.List;

/**
 * Lists the shop's own goods categories by title, one row each. A tap on the row or its arrow
 * reports the row's position.
 */
public class GoodsShopCateAdapter extends RecyclerView.Adapter<GoodsShopCateAdapter.MyViewHolder> {
    private Context mContext;
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> mlist;
    private OnRecyclerViewListener onRecyclerViewListener;

    public GoodsShopCateAdapter(Context context, List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> list) {
        this.mContext = context;
        this.mlist = list;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout attributes from the XML are not
        // applied; the next lines set match-parent width and wrap-content height instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_first, null);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean bean = mlist.get(position);
        holder.name.setText(bean.getTitle());
        // The arrow shows only for a category that has sub-categories.
        if (bean.getCategoryBeen() != null && bean.getCategoryBeen().size() > 0) {
            holder.category_go.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the arrow's space, so titles line up whether or not the arrow shows.
            // Both branches run, so a recycled row does not keep the previous arrow state.
            holder.category_go.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mlist == null ? 0 : mlist.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView category_go;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            // These ids must exist in the row layout; if linear or goods_category_name_go is
            // missing, findViewById returns null and the following setOnClickListener throws.
            name = (TextView) view.findViewById(R.id.goods_category_name);
            category_go = (ImageView) view.findViewById(R.id.goods_category_name_go);
            ll = (LinearLayout) view.findViewById(R.id.linear);
            ll.setOnClickListener(this);
            category_go.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                // The position is read at tap time. A category without sub-categories still
                // triggers category_go when its row is tapped, so the listener also receives taps
                // for rows that show no arrow.
                onRecyclerViewListener.category_go(getPosition());
            }
        }
    }

    public interface OnRecyclerViewListener {
        public void category_go(int position);
    }
}
