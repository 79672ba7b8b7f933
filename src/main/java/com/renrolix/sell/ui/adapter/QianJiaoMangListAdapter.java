/*
 * Lists LimitDiscountDromotionBean items in item_timelimitsell rows: onBindViewHolder writes name,
 * start time, end time and item count into four text views found by id. Click handling reuses
 * TimeLimitSellAdapter's listener interface. No Context is stored, because inflation uses the
 * parent's.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TimeLimitListBean;

import java.util.List;

/**
 * Rows of the deduction-activity list: name, start and end time and the goods count of each
 * promotion. A tap on a row goes to the listener with its position.
 */
public class QianJiaoMangListAdapter extends RecyclerView.Adapter<QianJiaoMangListAdapter.MyViewHolder> {

    private List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> list;
    /**
     * Same listener type as TimeLimitSellAdapter's, so one handler object can serve both lists.
     */
    private TimeLimitSellAdapter.OnRecyclerViewClickListner listener;

    public QianJiaoMangListAdapter(List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> list) {
        this.list = list;
    }

    public void setOnRecyclerViewClickListner(TimeLimitSellAdapter.OnRecyclerViewClickListner listener) {
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timelimitsell, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean bean = list.get(position);
        holder.title.setText(bean.getName());
        holder.begintime.setText(bean.getStart_time());
        holder.endtime.setText(bean.getEnd_time());
        // The count is shown with the unit 件 appended, so an item_num of 5 shows as "5件".
        holder.goodsnum.setText(bean.getItem_num() + "件");
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView begintime;
        TextView endtime;
        TextView goodsnum;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            begintime = (TextView) itemView.findViewById(R.id.begintime);
            endtime = (TextView) itemView.findViewById(R.id.endtime);
            goodsnum = (TextView) itemView.findViewById(R.id.goodsnum);
            // Attached once per holder to the linear_click child only; taps elsewhere in the row
            // are not reported.
            itemView.findViewById(R.id.linear_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition gives the position including pending adapter updates,
                        // or NO_POSITION (-1) when the holder no longer maps to an item; the
                        // listener then receives -1.
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
