/*
 * Every one of the rows is filled with the same constant texts no matter its position.
 * onCreateViewHolder inflates item_station_manage and gives it full-width layout params.
 * onBindViewHolder sets the row's click handler and texts.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.erp.personnalmanage.StationDetailActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.LinearView;

/**
 * Lists station roles with fixed text; it holds no data list. A tap on a row opens StationDetailActivity.
 */
public class ManageStationAdapter extends RecyclerView.Adapter<ManageStationAdapter.MyViewHolder> {

    Context context;

    public ManageStationAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent leaves no layout params, so full width and wrapped height are
        // set explicitly.
        View view = View.inflate(context, R.layout.item_station_manage, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new listener is set on every bind, replacing the one a recycled holder had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumperUtils.JumpTo(context, StationDetailActivity.class);
            }
        });

        // The LinearView gets a left text, a right text, a right-side drawable and a drawable
        // padding of 20. These are the same for every row.
        holder.stationName.setLeftTextViewText("管理员");
        holder.stationName.setRightTextViewText("5");
        holder.stationName.setRightTextViewRightDrawable(R.drawable.content_detail);
        holder.stationName.setRightTextViewDrawablePadding(20);
        holder.tvDetail.setText("最大权限");
    }


    @Override
    public int getItemCount() {
        // The row count is fixed at five and does not depend on any data.
        return 5;
    }

    /**
     * The fields stay non-private so the binder class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.station_name)
        LinearView stationName;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
