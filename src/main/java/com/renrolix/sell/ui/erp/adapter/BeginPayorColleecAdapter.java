/*
 * Inflates item_begin_pay_collec rows into holders whose tvName is bound on creation. The
 * constructor keeps the context for inflating, and the type. getItemCount fixes the row count at
 * zero, and onBindViewHolder sets nothing.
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

/**
 * Lists opening receivables (type 0) or payables (type 1). No list is handed in, so it holds no rows.
 */
public class BeginPayorColleecAdapter extends RecyclerView.Adapter<BeginPayorColleecAdapter.MyViewHolder> {

    public Context context;
    private int type;

    public BeginPayorColleecAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes the parent's layout params but leaves adding the view to
        // the RecyclerView.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_begin_pay_collec, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // With zero rows the RecyclerView asks for no holders, so neither method above runs.
        return 0;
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
