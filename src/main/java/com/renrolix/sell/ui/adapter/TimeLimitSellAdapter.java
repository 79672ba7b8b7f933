/*
 * Lists time-limited discount promotions in a RecyclerView, one row for each entry of tempList.
 * onBindViewHolder fills the name, start and end time and item count. It then parses the
 * promotion's additional JSON text with the adapter's Gson instance to show either a money-off
 * amount, a discount rate, or "-" placeholders. Clicks on a row's linearClick area go to the
 * OnRecyclerViewClickListner set through setOnRecyclerViewClickListner, together with the holder's
 * position.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TimeLimitListBean;
import com.renrolix.sell.utils.EmptyUtils;

import java.text.NumberFormat;
import java.util.List;

public class TimeLimitSellAdapter extends RecyclerView.Adapter {

    List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> tempList;
    Context context;
    OnRecyclerViewClickListner onRecyclerViewClickListner;
    /**
     * One Gson instance is created per adapter and reused on every bind instead of being built per
     * row.
     */
    private final Gson gson;

    public TimeLimitSellAdapter(List<TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean> tempList, Context context) {
        this.tempList = tempList;
        this.context = context;
        gson = new Gson();
    }

    public void setOnRecyclerViewClickListner(OnRecyclerViewClickListner onRecyclerViewClickListner) {
        this.onRecyclerViewClickListner = onRecyclerViewClickListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout attributes on the row's root element are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_timelimitsell, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        TimeLimitListBean.GetLimitDiscountListResponseBean.LimitDiscountPromotionsBean.LimitDiscountDromotionBean limitDiscountDromotionBean = tempList.get(position);
        myViewHolder.title.setText(limitDiscountDromotionBean.getName());
        myViewHolder.begintime.setText(limitDiscountDromotionBean.getStart_time());
        myViewHolder.endtime.setText(limitDiscountDromotionBean.getEnd_time());
        myViewHolder.goodsnum.setText(limitDiscountDromotionBean.getItem_num() + "件");

        // Gson returns null for null or empty JSON text, which the null check below handles by
        // showing placeholders. Malformed JSON makes fromJson throw instead.
        TimeLimitListBean.AdditionalBean additionalBean = gson.fromJson(limitDiscountDromotionBean.getAdditional(), TimeLimitListBean.AdditionalBean.class);
        if (additionalBean != null) {
            // The money-off flag is checked first, so when both flags are true the amount is shown
            // and the rate is ignored.
            if (additionalBean.is_decrease_money()) {
                myViewHolder.discountway.setText("优惠价格");
                // NumberFormat.getInstance() uses the default locale, so 1234.5 shows as "1,234.5"
                // under an English locale. The text is left blank when EmptyUtils treats the
                // amount as empty.
                myViewHolder.discountnum.setText(EmptyUtils.isEmpty(additionalBean.getDecrease_amount()) ? "" : NumberFormat.getInstance().format(additionalBean.getDecrease_amount()) + "元");
            } else if (additionalBean.is_discount()) {
                myViewHolder.discountway.setText("优惠折扣");
                myViewHolder.discountnum.setText(EmptyUtils.isEmpty(additionalBean.getDiscount_rate()) ? "" : additionalBean.getDiscount_rate() + "折");
            } else {
                // Every branch sets both discountway and discountnum, so a recycled row never
                // keeps another promotion's discount text.
                myViewHolder.discountway.setText("-");
                myViewHolder.discountnum.setText("-");
            }
        } else {
            myViewHolder.discountway.setText("-");
            myViewHolder.discountnum.setText("-");
        }
    }

    @Override
    public int getItemCount() {
        return tempList == null ? 0 : tempList.size();
    }

    /**
     * Receives the row position read when the click happens.
     */
    public interface OnRecyclerViewClickListner {
        void onItemClick(int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.go_next)
        ImageView goNext;
        @BindView(R.id.begintime)
        TextView begintime;
        @BindView(R.id.endtime)
        TextView endtime;
        @BindView(R.id.goodsnum)
        TextView goodsnum;
        @BindView(R.id.discountnum)
        TextView discountnum;
        @BindView(R.id.lin_item)
        LinearLayout linItem;
        @BindView(R.id.discountway)
        TextView discountway;
        @BindView(R.id.linear_click)
        LinearLayout linearClick;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The listener is dereferenced without a check, so setOnRecyclerViewClickListner must
            // be called before any row can be clicked.
            linearClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read inside onClick rather than stored at construction, so
                    // the reported index follows the row the holder currently shows.
                    onRecyclerViewClickListner.onItemClick(getPosition());
                }
            });
        }
    }
}
