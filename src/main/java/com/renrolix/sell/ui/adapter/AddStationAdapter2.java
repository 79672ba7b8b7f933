/*
 * Shows PersonalStationBean items as rows. onCreateViewHolder inflates the row layout, and the
 * holder binds its views through ButterKnife and hooks the root's click. onBindViewHolder copies
 * name and num and picks the colour set from isSelected. The adapter only reads the selected flag;
 * for the highlight to move, the caller changes the beans and notifies the adapter.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PersonalStationBean;

import java.util.List;

/**
 * The functions of one station group: name and count per row, the selected row highlighted. A tap
 * reports the row to the listener.
 */
public class AddStationAdapter2 extends RecyclerView.Adapter<AddStationAdapter2.MyViewHolder> {

    Context context;
    /**
     * Held by reference, so edits the caller makes to this list show after a notify; a null list
     * counts as no rows.
     */
    List<PersonalStationBean> list;
    OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    public AddStationAdapter2(Context context, List<PersonalStationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_station_function, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        holder.tvNum.setText(list.get(position).getNum());
        // Both branches set both text colours and the background, so a recycled holder never keeps
        // the previous row's look.
        if (list.get(position).isSelected()) {
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.c5485ED));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c5485ED));
            holder.linearRoot.setBackgroundColor(context.getResources().getColor(R.color.cF3F7FC));
        } else {
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.c62717E));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c62717E));
            holder.linearRoot.setBackgroundColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Non-static, so its click handler reads the adapter's current onClickListner, which may be
     * set after holders exist.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.linear_root)
        RelativeLayout linearRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            linearRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListner != null) {
                        // The handler is added once per holder, so the position is read at tap
                        // time rather than captured at bind time; with no listener set, a tap does
                        // nothing.
                        onClickListner.onClick(getPosition());
                    }
                }
            });
        }
    }

    public interface OnClickListner {
        public void onClick(int position);
    }
}
