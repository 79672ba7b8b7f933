/*
 * Lists product attribute strings through SuperBaseAdapter. Each row uses item_standard with
 * swiping enabled and a click listener on its smMenuView.
 */
package com.renrolix.sell.ui.erp.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.renrolix.sell.R;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;
import com.superrecycleview.superlibrary.recycleview.swipemenu.SuperSwipeMenuLayout;

import java.util.List;

/*
* 商品属性的适配器
* */
public class StandardListAdapter extends SuperBaseAdapter<String> {


    List<String> data;
    Context context;

    public StandardListAdapter(Context context, List<String> data) {
        super(context, data);
        this.data = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        ((SuperSwipeMenuLayout) (holder.itemView)).setSwipeEnable(true);
        holder.setText(R.id.cardname, TextUtils.isEmpty(data.get(position)) ? "" : data.get(position))
                .setOnClickListener(R.id.smMenuView, new OnItemChildClickListener());
    }

    @Override
    protected int getItemViewLayoutId(int position, String item) {
        return R.layout.item_standard;
    }
}
