/*
 * Shows PersonalStationBean3 items as check boxes: onBindViewHolder sets each box's text from
 * getName and its state from getIsCheck. A tap toggles the box on screen, and the holder's handler
 * passes the row position on. The bean is not touched here, so unless the listener updates it, the
 * next bind sets the box back to the bean's value.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PersonalStationBean3;

import java.util.List;

/**
 * The permissions a station may hold, each a box checked by its isCheck. A tap reports the item to the
 * listener, which flips it.
 */
public class AddStationAdapter3 extends RecyclerView.Adapter<AddStationAdapter3.MyViewHolder> {

    Context context;
    List<PersonalStationBean3> list;
    OnClickListner onClickListner;

    public void setOnClickListner(OnClickListner onClickListner) {
        this.onClickListner = onClickListner;
    }

    public AddStationAdapter3(Context context, List<PersonalStationBean3> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_station_permission, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.cbName.setText(list.get(position).getName());
        // Set on every bind so a recycled box shows this item's state, not the state of the last
        // item it held.
        holder.cbName.setChecked(list.get(position).getIsCheck());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cb_name)
        CheckBox cbName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The handler is attached to the check box itself, once per holder; a CheckBox flips
            // its checked state before its click listener runs.
            cbName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickListner != null) {
                        // The position is read when tapped; with no listener set, the tap only
                        // changes the box on screen.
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
