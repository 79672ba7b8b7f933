/*
 * Lists payment trade records in a RecyclerView, one fixed-height row each. The list given to the
 * constructor or to setmList is held by reference. Binding maps each record onto text views: the
 * date and weekday come from create_time, the card text from the description, and a signed,
 * colored amount from direction. Labels are also chosen from the trade type and status codes.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PaymentMoneyListBean;
import com.renrolix.sell.utils.DateUtil;

import java.util.List;

public class PaymentMoneyListAdapter extends RecyclerView.Adapter<PaymentMoneyListAdapter.MyViewHolder> {

    private Context mContext;
    private List<PaymentMoneyListBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> mList;

    public PaymentMoneyListAdapter(Context mContext, List<PaymentMoneyListBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> list) {
        this.mContext = mContext;
        mList = list;
    }

    public void setmList(List<PaymentMoneyListBean.GetPaymentOrdersResponseBean.PaymentTradeRecordsBean.PaymentTradeRecordBean> list) {
        mList = list;
        // A full refresh is used because the new list may differ from the old one in any position.
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_money_list, null);
        // Height is a fixed 200 pixels and width fills the parent, because the row is inflated
        // without a parent and has no params of its own.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                200);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Takes the first ten characters of create_time, so "yyyy-MM-dd HH:mm:ss" shows as
        // "yyyy-MM-dd"; a string shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        holder.taketime.setText(mList.get(position).getCreate_time().substring(0, 10));//下单时间
        holder.cardnum.setText(mList.get(position).getDescription());//卡号
        // The weekday is worked out by DateUtil from the full create_time string, not from the
        // trimmed date.
        String week = DateUtil.getWeekdayOfDateTime(mList.get(position).getCreate_time());
        holder.week.setText(week);
        // direction must be non-null. EXPENDITURE turns the amount red with a minus sign and
        // INCOME turns it green with a plus, so 30 becomes "+¥30". Any other value leaves the
        // color and text the recycled holder had from its previous row.
        if (mList.get(position).getDirection().equals("EXPENDITURE")) {
            holder.tvMoney.setTextColor(Color.parseColor("#DD4B39"));
            holder.tvMoney.setText("-¥" + mList.get(position).getTotal_amount());
        }
        if (mList.get(position).getDirection().equals("INCOME")) {
            holder.tvMoney.setTextColor(Color.parseColor("#00CC00"));
            holder.tvMoney.setText("+¥" + mList.get(position).getTotal_amount());
        }

        // Switching on a String throws NullPointerException for a null trade type; a type not
        // listed leaves bankname unchanged, so a recycled row keeps its old label.
        switch (mList.get(position).getTrade_type()) {
            case "WITHDRAWALS":
                holder.bankname.setText("提现");
                break;
            case "TRANSFER":
                holder.bankname.setText("转账");
                break;
            case "RED_ENVELOP":
                holder.bankname.setText("红包");
                break;
            case "STORE":
                holder.bankname.setText("充值");
                break;
            case "BUY":
                holder.bankname.setText("购物");
                break;
            case "REFUND":
                holder.bankname.setText("退款");
                break;
        }


        // Status follows the same pattern: six known codes get a label, other codes keep the
        // previous text, and null throws.
        switch (mList.get(position).getStatus()) {
            case "UNPAY"://未支付
                holder.statue.setText("未支付");
                break;
            case "PAID"://已付款
                holder.statue.setText("已付款");
                break;
            case "SHIPPED"://已发货
                holder.statue.setText("已发货");
                break;
            case "SUCCESS"://已完毕
                holder.statue.setText("已完毕");
                break;
            case "CLOSE"://已关闭
                holder.statue.setText("已关闭");
                break;
            case "ERROR":
                holder.statue.setText("错误");
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Both branches return mList.size(), so the count is simply the list size; mList must be
        // non-null.
        return mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * Views are looked up once per holder; findViewById returns null for an id missing from
     * item_payment_money_list, which fails only when that field is first used.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView taketime;
        public TextView bankname;
        public TextView statue;
        public TextView week;
        public TextView cardnum;
        public TextView take_money;
        public TextView tvMoney;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.taketime = (TextView) itemView.findViewById(R.id.time);
            this.bankname = (TextView) itemView.findViewById(R.id.bank_name);
            this.statue = (TextView) itemView.findViewById(R.id.statue);
            this.week = (TextView) itemView.findViewById(R.id.week);
            this.cardnum = (TextView) itemView.findViewById(R.id.card_num);
            this.take_money = (TextView) itemView.findViewById(R.id.take_money);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

}
