/*
 * Shows one row per string in the list handed to the constructor, inflating item_staff_manager and
 * writing the string into the row's tvName. The adapter holds that list by reference, so later
 * changes show once the caller notifies it.
 */
package com.renrolix.sell.ui.erp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;

import java.util.List;

/**
 * Lists staff members by name, one row each.
 */
public class StaffManagerAdapter extends RecyclerView.Adapter<StaffManagerAdapter.MyViewHolder> {

    public Context context;
    List<String> list;

    public StaffManagerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_staff_manager, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position stays below getItemCount; for example, a list ["a", "b"] gives rows 0 and 1,
        // and row 1 shows "b".
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder never reads it.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
