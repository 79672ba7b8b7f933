/*
 * Lists the cn_name of each logistics company in a CompaniesBean and reports the index of the
 * tapped row through OnRecycleViewListner. The row count and each label are read from the same
 * nested list, reached through the bean's getters on every call. Each holder records its position
 * at bind time, and its click handler passes that position on.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.CompaniesBean;

public class SpinnerCompanyAdapter extends RecyclerView.Adapter {
    private CompaniesBean cb;
    private Context context;
    /**
     * Must be set through setOnRecycleViewListner before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private OnRecycleViewListner onRecycleViewListner;

    public SpinnerCompanyAdapter(Context context, CompaniesBean cb) {
        this.context = context;
        this.cb = cb;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params of the row root in XML are not applied.
        View view = View.inflate(context, R.layout.item_spinner_adapter, null);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }


    public void setOnRecycleViewListner(OnRecycleViewListner onRecycleViewListner) {
        this.onRecycleViewListner = onRecycleViewListner;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Saved so the click handler, created once per holder, reports the row the holder
        // currently shows, not the one it was built for.
        myViewHolder.position = position;
        myViewHolder.tv_text.setText(cb.getGet_logistics_company_name_response().getLogistics_company_names().getLogistics_company_name().get(position).getCn_name());
    }

    @Override
    public int getItemCount() {
        return cb.getGet_logistics_company_name_response().getLogistics_company_names().getLogistics_company_name().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_text;
        public int position;

        public MyViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.spinner_item);
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecycleViewListner.onItemClick(position);
                }
            });
        }
    }

    public interface OnRecycleViewListner {
        public void onItemClick(int position);
    }
}
