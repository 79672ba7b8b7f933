/*
 * Feeds the topic detail screen's grid. Each string in the list becomes one cell inflated from
 * adapter_subject_goods_item, and the string is shown in the cell's goods-name text. The activity
 * is used only as the inflater's context, and the list is kept as given.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.market.SubJectDetailActivity;

import java.util.List;

/**
 * Goods of a topic, one name per cell of the detail screen's grid.
 */
public class SubjectGoodsAdapter extends RecyclerView.Adapter<SubjectGoodsAdapter.MyViewHolder> {
    private SubJectDetailActivity activity;
    private List<String> list;

    public SubjectGoodsAdapter(SubJectDetailActivity activity, List<String> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_subject_goods_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // For a list ["a","b"], position 1 shows "b"; positions run from 0 to getItemCount minus
        // one.
        holder.tvGoodsName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is bound from it.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvGoodsName from the item view, so the row needs a view with id tv_goods_name.
            ButterKnife.bind(this, itemView);
        }
    }
}
