/*
 * Shows OptionsBean cells, each an icon and a name: onBindViewHolder sets the image from the
 * bean's drawable id and the text from its name. Each holder's root layout reports taps to
 * OnitemClickListner by position. The listener receives only the position, so it must index the
 * same list to learn which cell was tapped.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;

import java.util.List;

/**
 * The ERP work-bench grid: an icon and a name per cell. A tap reports the cell to the listener.
 */
public class ERPGridAdapter extends RecyclerView.Adapter<ERPGridAdapter.MyViewHolder> {

    Context context;
    List<OptionsBean> list;
    OnitemClickListner onItemClickListner;

    public ERPGridAdapter(Context context, List<OptionsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListner(OnitemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_erp_grid, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // icon goes to setImageResource and so must be a drawable resource id, not a URL or
        // bitmap.
        holder.imgIcon.setImageResource(list.get(position).icon);
        holder.tvName.setText(list.get(position).name);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_root)
        LinearLayout linearRoot;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Attached once per holder; the position comes from getPosition at tap time, and with
            // no listener set the tap is ignored.
            linearRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListner != null) {
                        onItemClickListner.onItemClick(getPosition());
                    }
                }
            });
        }
    }

    /** One cell: a drawable id and its name. */
    public static class OptionsBean {
        /**
         * Package-private fields, read directly by onBindViewHolder; there are no getters or
         * setters.
         */
        int icon;
        String name;

        public OptionsBean(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }

    /**
     * Receives the adapter position of the tapped cell.
     */
    public interface OnitemClickListner {
        public void onItemClick(int position);
    }
}
