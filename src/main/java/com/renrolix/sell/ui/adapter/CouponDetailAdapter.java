/*
 * Shows cash coupon beans as RecyclerView rows of bind time, code and order id. The list comes
 * from the constructor and is held by reference. The holder binds its three text views with
 * ButterKnife when created. onBindViewHolder fills them from the bean at that position.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.CouponUseBean;

import java.util.List;

public class CouponDetailAdapter
        extends RecyclerView.Adapter<CouponDetailAdapter.MyHolder> {
    private Context mContext;
    private List<CouponUseBean.FindCashCouponResponseBean.CashCouponsBean.CashCouponBean> mList ;
    public CouponDetailAdapter(Context context,List<CouponUseBean.FindCashCouponResponseBean.CashCouponsBean.CashCouponBean> list){
        this.mContext=context;
        this.mList=list;

    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate=View.inflate(parent.getContext(),R.layout.item_coupon_detail,null);
        MyHolder myHolder=new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        CouponUseBean.FindCashCouponResponseBean.CashCouponsBean.CashCouponBean cashCouponBean = mList.get(position);
        holder.couponDetailTime.setText(cashCouponBean.getBind_time());
        // An order id of "0" is shown as "-", and any other value, e.g. "1024", is shown as is.
        // Calling equals on the literal means a null id goes to the else branch without throwing.
        if("0".equals(cashCouponBean.getOrder_id())){
            holder.couponDetailId.setText("-");
        }else{
            holder.couponDetailId.setText(cashCouponBean.getOrder_id());
        }
        holder.couponDetailNum.setText(cashCouponBean.getCode());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return mList!=null&&mList.size()>0?mList.size():0;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_detail_time)
        TextView couponDetailTime;
        @BindView(R.id.coupon_detail_num)
        TextView couponDetailNum;
        @BindView(R.id.coupon_detail_id)
        TextView couponDetailId;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
