/*
 * Lists top-level goods categories, each with the titles of its child categories joined into one
 * line. The constructor takes the parent list and a map from parent id to child list.
 * onBindViewHolder reads the parent at a position, looks up its children by getId(), and sets both
 * texts. Both collections are kept by reference, so later changes made by the caller show up at
 * the next bind.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AddGoodsCategoryBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopInfoGoodsAdapter extends RecyclerView.Adapter<ShopInfoGoodsAdapter.MyViewHolder> {
    private AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean bean;
    private List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> mList = new ArrayList<>();
    /**
     * Keyed by parent category id. Every parent in mList needs an entry, because onBindViewHolder
     * calls size() on the looked-up list.
     */
    private Map<String, List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean>> mChild_list = new HashMap<>();
    private Context mContext;


    public ShopInfoGoodsAdapter(Context mContext, List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> list, Map<String, List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean>> child_list) {
        this.mContext = mContext;
        this.mList = list;
        this.mChild_list = child_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the item layout's root, so
        // match-parent LinearLayout params are set explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_goods, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.position = position;
        AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean category_bean = mList.get(position);
        String parent_id = category_bean.getId();
        List<AddGoodsCategoryBean.GetItemCategoriesResponseBean.CategoriesBean.CategoryBean> childBeen = mChild_list.get(parent_id);
        holder.name.setText(category_bean.getTitle());

        List<String> s_tClasses = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // A slash follows each child title, including the last one: children A and B give "A/B/",
        // and an empty child list gives an empty string.
        for (int i = 0; i < childBeen.size(); i++) {
            String name = childBeen.get(i).getTitle();
            sb.append(name + "/");
        }
        holder.second_name.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        // Both branches yield mList.size(), so an empty list simply reports zero rows.
        return mList.size() == 0 ? 0 : mList.size();
    }


    /**
     * Looks up the two text views once per holder, so binding only has to set text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView second_name;
        int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.name = (TextView) itemView.findViewById(R.id.goods_first);
            this.second_name = (TextView) itemView.findViewById(R.id.goods_second);
        }
    }

}
