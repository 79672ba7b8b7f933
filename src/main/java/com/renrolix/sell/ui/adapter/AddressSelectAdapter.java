/*
 * Lists CityBean items by name, one row each. On each bind, onBindViewHolder sets the text and
 * installs a fresh click handler that sends the item's id and name to the ClickListener. Nothing
 * beyond getId and getName is read from the items.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.AreaResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * One level of the area picker (provinces, cities, ...). A tap reports the row's id and name.
 */
public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.MyViewHolder> {
    private ClickListener clickListener;
    /**
     * The empty default is always replaced by the constructor's argument, which may be null;
     * getItemCount then reports no rows.
     */
    List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> list = new ArrayList<>();
    public Context context;

    public AddressSelectAdapter(Context context, List<AreaResponseBean.GetCitiesResponseBean.CitiesBean.CityBean> list) {
        this.context = context;
        this.list = list;
    }

    public interface ClickListener {
        void ItemClick(String id, String name);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_address_select_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tvAddressName.setText(list.get(position).getName());
        // A new handler replaces the old one on each bind and captures position as it was at bind
        // time. If the list changes without a rebind, a tap reports whatever item now sits at that
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.ItemClick(list.get(position).getId(), list.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
