/*
 * Shows station rows in a RecyclerView, drawing each PersonalStationBean's name and number and
 * switching colours and the marker views on its selected flag. onCreateViewHolder inflates a row,
 * and MyViewHolder binds its views and wires the row click. onBindViewHolder then fills that row
 * from list. Taps are reported only as a position through OnClickListner, and this adapter never
 * changes any item's selection itself.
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

public class AddStationAdapter1 extends RecyclerView.Adapter<AddStationAdapter1.MyViewHolder> {

    Context context;
    List<PersonalStationBean> list;
    /**
     * Receives row taps and has no default, so setOnClickListner must be called before the first
     * tap or the click handler throws a NullPointerException.
     */
    OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    public AddStationAdapter1(Context context, List<PersonalStationBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView, not the inflater, adds the row to parent,
        // while parent still supplies the layout params.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_add_personal_station, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        holder.tvNum.setText(list.get(position).getNum());
        // Both branches set every styled property, so a recycled holder never keeps the look of
        // the row it showed before.
        if (list.get(position).isSelected()) {
            holder.tv1.setVisibility(View.VISIBLE);
            holder.tvLin.setVisibility(View.GONE);
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.c5485ED));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c5485ED));
            holder.linearRoot.setBackgroundColor(context.getResources().getColor(R.color.cF3F7FC));

        } else {
            holder.tv1.setVisibility(View.GONE);
            holder.tvLin.setVisibility(View.VISIBLE);
            holder.tvNum.setTextColor(context.getResources().getColor(R.color.c62717E));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.c62717E));
            holder.linearRoot.setBackgroundColor(Color.WHITE);

        }


    }

    @Override
    public int getItemCount() {
        // The count is fixed at 4 whatever the list size, so list must hold at least four entries
        // or onBindViewHolder throws IndexOutOfBoundsException.
        return 4;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_lin)
        TextView tvLin;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.linear_root)
        RelativeLayout linearRoot;


        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding has to come before the listener line below, since linearRoot stays null
            // until ButterKnife.bind fills it.
            ButterKnife.bind(this, itemView);
            linearRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the holder's current position rather than a value captured at
                    // creation, because one holder is reused for different rows.
                    onClickListner.onClick(getPosition());
                }
            });
        }
    }

    public interface OnClickListner {
        public void onClick(int position);
    }


}
