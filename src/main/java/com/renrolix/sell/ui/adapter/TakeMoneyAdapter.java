/*
 * Shows withdrawal records as fixed-height rows. Each row has the amount with a plus sign, the
 * first ten characters of the creation time, the weekday of that time, the bank name, the account,
 * and a status label. The status label depends on the status code.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.TakeMoneyBean;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.ResourcesUtils;

import java.util.List;

public class TakeMoneyAdapter extends RecyclerView.Adapter<TakeMoneyAdapter.MyViewHolder> {

    private Context mContext;
    private List<TakeMoneyBean.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetailBean> mList;

    public TakeMoneyAdapter(Context context,
                             List<TakeMoneyBean.GetWithdrawalsDetailListResponseBean.WithdrawalsDetailsBean.WithdrawalsDetailBean> list) {
        mContext = context;
        mList = list;
    }






    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is inflated with a null parent, so width and height are set here instead. The
        // height of 200 is in pixels, since `LayoutParams` takes pixels.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_take_money, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The money string is parsed as a double and rounded by `EditTextUtil.round`. A value that
        // does not parse throws `NumberFormatException`.
        holder.take_money.setText("+"+ EditTextUtil.round(Double.parseDouble(mList.get(position).getMoney())));
        // Keeps the first ten characters of the creation time. A shorter string makes `substring`
        // throw.
        holder.taketime.setText(mList.get(position).getCreate_time().substring(0,10));
        holder.bankname.setText(mList.get(position).getBank_name());
        holder.cardnum.setText(mList.get(position).getBank_account());
        // Status "0" shows a pending label. Status "1" shows a string resource with its first five
        // characters in gray. Any other value clears the text, so a recycled row never keeps an
        // old label.
        if(mList.get(position).getStatus().equals("0")){
            holder.statue.setText("(待处理)");
        }else if(mList.get(position).getStatus().equals("1")){
            final SpannableString s = new SpannableString(ResourcesUtils.getString(R.string.alreadyfinish));
            // The span runs over indices 0 to 5 of the resource text, so that text needs at least
            // five characters.
            s.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.statue.setText(s);
        }else{
            holder.statue.setText("");
        }
        // The full creation time, not the ten-character cut, goes to `DateUtil` to get the
        // weekday.
        String weekdayOfDateTime = DateUtil.getWeekdayOfDateTime(mList.get(position).getCreate_time());
        holder.week.setText(weekdayOfDateTime);




    }



    @Override
    public int getItemCount() {

        // Equivalent to `mList.size()`. The list must not be null.
        return mList.size()==0?0:mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView taketime;
        public TextView bankname;
        public TextView statue;
        public TextView week;
        public TextView cardnum;
        public TextView take_money;

        public MyViewHolder(View itemView) {
            super(itemView);

            taketime = (TextView) itemView.findViewById(R.id.time);
            bankname = (TextView) itemView.findViewById(R.id.bank_name);
            statue = (TextView) itemView.findViewById(R.id.statue);
            week = (TextView) itemView.findViewById(R.id.week);
            cardnum = (TextView) itemView.findViewById(R.id.card_num);
            take_money = (TextView) itemView.findViewById(R.id.take_money);



        }
    }
}
