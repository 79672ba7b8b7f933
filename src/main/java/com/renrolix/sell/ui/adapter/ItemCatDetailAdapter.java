/*
 * Lists the properties of an item category, one row per property, showing the property name and
 * its checked values. A tap on a row is forwarded, with the row's position, to the listener set
 * through setOnRecyclerViewListener. That listener must therefore be set before any row can be
 * tapped.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.ItemCatDetaileBean;

import java.util.List;

public class ItemCatDetailAdapter extends RecyclerView.Adapter<ItemCatDetailAdapter.MyViewHolder> {
    Context context;
    /**
     * Taken from the item_props passed to the constructor; the adapter keeps that list itself, not
     * a copy, and getItemCount treats null as empty.
     */
    List<ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean> item_prop;



    private OnRecyclerViewListener onRecyclerViewListener;

    public interface OnRecyclerViewListener {

        /**
         * Receives the adapter position of the tapped row.
         */
        void category_go(int position);
    }

    public ItemCatDetailAdapter(Context context, ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean item_props) {
        this.context = context;
        this.item_prop = item_props.getItem_prop();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, so explicit full-width, wrap-height params are
        // set below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemcate_detail_item, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvType.setText(TextUtils.isEmpty(item_prop.get(position).getName()) ? "" : item_prop.get(position).getName());
        // join the checked values with "|"
        StringBuffer sb = new StringBuffer();
        // Example: with values S, M and L where S and L are checked, the buffer becomes "S|L|",
        // and trimming the last character shows "S|L".
        for (ItemCatDetaileBean.GetItemcatDetailResponseBean.ItemPropsBean.ItemPropBean.ValuesBean.ValueBean valueBean : item_prop.get(position).getValues().getValue()) {
            if(valueBean.isChecked()) {
                sb.append(valueBean.getValue()).append("|");
            }
        }
        String string = sb.toString();
        // No checked values leave the buffer empty, and a lone "|" from one checked empty value is
        // also too short. Both cases show the fixed fallback label.
        if(string.length() > 1) {
            holder.tvName.setText(string.substring(0, string.length() - 1));
        } else {
            holder.tvName.setText("不限");
        }
    }

    @Override
    public int getItemCount() {
        return item_prop == null ? 0 : item_prop.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerViewListener.category_go(getPosition());
                }
            });
        }
    }
}
