/*
 * Lists the return-goods logistics records of a refund, one row per record, showing the delivery
 * company name and the tracking number. The list is given once at construction and is only read,
 * when rows are bound. A confirm callback taking a row position can be registered through
 * setOnConfirmListner.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.RefundDetailsBean;

import java.util.List;

public class ExpressNumAdapter extends RecyclerView.Adapter<ExpressNumAdapter.MyViewHolder> {

    Context context;
    List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> list;
    OnConfirmListner confirmListner;

    public ExpressNumAdapter(Context context, List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root gets no layout params from the layout
        // file; the params set below make it fill the width and wrap its height.
        View inflate = View.inflate(context, R.layout.item_refund_num,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(lp);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }
    public void setOnConfirmListner(OnConfirmListner confirmListner){
        this.confirmListner =confirmListner;
    }
    /**
     * A callback that receives the row position of the record being confirmed.
     */
    public interface OnConfirmListner{
        void confirm(int pos);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean returnGoodsLogisticsRecordBean = list.get(position);
        // TextUtils.isEmpty is true for both null and "", so either one is shown as ""; a
        // non-empty name is shown unchanged.
        holder.tvExpressname.setText(TextUtils.isEmpty(returnGoodsLogisticsRecordBean.getDelivery_name())? "":returnGoodsLogisticsRecordBean.getDelivery_name());
        holder.tvExpressnum.setText(TextUtils.isEmpty(returnGoodsLogisticsRecordBean.getTracking_number())? "":returnGoodsLogisticsRecordBean.getTracking_number());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows, so onBindViewHolder is never called and never reaches
        // list.get.
        return list == null ? 0 : list.size();
    }

    /**
     * The text views are assigned by ButterKnife.bind in the constructor, using the ids on the
     * annotated fields.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_expressname)
        TextView tvExpressname;
        @BindView(R.id.tv_expressnum)
        TextView tvExpressnum;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
