/*
 * Shows deposit records in a RecyclerView, one adapter_deposit_item row per record.
 * onCreateViewHolder inflates a row, and MyViewHolder fills its view fields through ButterKnife.
 * onBindViewHolder then fills those views from the record at that position. The record's status
 * picks which of rl1 to rl4 are shown, trade_no gives the order number, and payment_situation
 * gives the transaction number and payment method. setList swaps in a new list and redraws every
 * row, and a tap on the return text passes the record's id to the listener set through
 * setClickListener.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.DepositListBean;
import com.renrolix.sell.utils.StringUtils;

import java.util.List;

public class DepositMoneyAdapter extends RecyclerView.Adapter<DepositMoneyAdapter.MyViewHolder> {

    public Context context;
    /**
     * May be null, and getItemCount then reports zero rows, so no row is bound.
     */
    private List<DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean> deposit;
    private String type;
    /**
     * This must be set before any return text is tapped, because the tap handler calls it without
     * a check.
     */
    private ClickListener clickListener;

    public DepositMoneyAdapter(Context context, String type, List<DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean> deposit) {
        this.context = context;
        this.type = type;
        this.deposit = deposit;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * This stores the given list reference, and notifyDataSetChanged makes every visible row bind
     * again from it.
     */
    public void setList(List<DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean> deposit,String type){
        this.deposit=deposit;
        this.type=type;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout parameters of the row's root apply, and attachToRoot
        // is false because RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_deposit_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Declared final so the click listener below can capture this record.
        final DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean depositBean = deposit.get(position);
        // All four rows are hidden first because holders are reused. A holder that last showed a
        // REDEEMED record with rl3 visible would otherwise keep rl3 visible when it is bound to a
        // PAY record.
        holder.rl1.setVisibility(View.GONE);
        holder.rl2.setVisibility(View.GONE);
        holder.rl3.setVisibility(View.GONE);
        holder.rl4.setVisibility(View.GONE);

        // Status must not be null, because a switch on a null String throws. APPLY_REDEMPTION
        // shows rl1, rl2 and rl4, REDEEMED shows rl1 to rl3, and PAY, UNPAY and NOT_BEEN_CREDITED
        // show only rl1. Any other status leaves all four hidden.
        switch (depositBean.getStatus()) {

            case "APPLY_REDEMPTION":
                holder.rl1.setVisibility(View.VISIBLE);
                holder.rl2.setVisibility(View.VISIBLE);
                holder.rl3.setVisibility(View.GONE);
                holder.rl4.setVisibility(View.VISIBLE);
                break;
            case "PAY":
                holder.rl1.setVisibility(View.VISIBLE);
                break;
            case "REDEEMED":
                holder.rl1.setVisibility(View.VISIBLE);
                holder.rl2.setVisibility(View.VISIBLE);
                holder.rl3.setVisibility(View.VISIBLE);
                break;
            case "UNPAY":
                holder.rl1.setVisibility(View.VISIBLE);
                break;
            case "NOT_BEEN_CREDITED":
                holder.rl1.setVisibility(View.VISIBLE);
                break;

        }
        // Shows the part after the first dash, so "A-123-9" gives "123". Without a dash, the order
        // text shows "--".
        holder.tvOrderNum.setText("--");
        if (!TextUtils.isEmpty(depositBean.getTrade_no()) && depositBean.getTrade_no().contains("-")) {
            String[] split = depositBean.getTrade_no().split("-");
            // split drops trailing empty parts, so "A-" yields only ["A"] and the text stays "--".
            // "-5" yields ["", "5"] and shows "5".
            if (split != null && split.length > 1) {
                holder.tvOrderNum.setText(split[1]);
            }
        }
        //在线支付交易流水号
        if(depositBean.payment_situation!=null){
            // Only a null out_trade_no falls back to "--". An empty string is shown as it is.
            if(depositBean.payment_situation.getOnline_payment()!=null && depositBean.payment_situation.getOnline_payment().getOut_trade_no()!=null){
                holder.tvTradeNum.setText(depositBean.payment_situation.getOnline_payment().getOut_trade_no());
            }else{
                holder.tvTradeNum.setText("--");
            }

            // Only an exact, case-sensitive "alipay" gives the Alipay label, and any other
            // non-empty code gives the WeChat label. A missing online payment or an empty code
            // shows balance payment.
            if(depositBean.payment_situation.getOnline_payment()!=null && !TextUtils.isEmpty(depositBean.payment_situation.getOnline_payment().getPayment_code())){
                if(depositBean.payment_situation.getOnline_payment().getPayment_code().equals("alipay")){
                    holder.tvPayWay.setText("支付宝支付");
                }else{
                    holder.tvPayWay.setText("微信支付");
                }
            }else{
                holder.tvPayWay.setText("余额支付");
            }
        }else{
            // With no payment_situation at all, both views fall back the same way as when there is
            // no online payment.
            holder.tvTradeNum.setText("--");
            holder.tvPayWay.setText("余额支付");
        }

        // The profile must be non-null, since getReal_name is called on it directly.
        DepositListBean.FindDepositListResponseBean.DepositsBean.DepositBean.ExpenditurePayAccountProfileBean expenditure_pay_account_profile = depositBean.getExpenditure_pay_account_profile();
        holder.tvName.setText(expenditure_pay_account_profile.getReal_name());
        // TextUtils.isEmpty covers both null and "", so a missing time shows as blank text.
        holder.tvTime1.setText(TextUtils.isEmpty(depositBean.getCreate_time()) ? "" : depositBean.getCreate_time());
        holder.tvTime2.setText(TextUtils.isEmpty(depositBean.apply_redeem_time) ? "" : depositBean.apply_redeem_time);
        holder.tvTime3.setText(TextUtils.isEmpty(depositBean.getLast_modify_time()) ? "" : depositBean.getLast_modify_time());
        // getMoney must hold text that Double.parseDouble accepts, such as "12.5", or binding this
        // row throws. The parsed value is passed through StringUtils.round and shown after the
        // yuan sign.
        holder.tvMoney.setText("￥"+ StringUtils.round(Double.parseDouble(depositBean.getMoney())));

        // A new listener is set on every bind and replaces the one from the holder's previous
        // record, so a tap reports the id of the record now shown. The remark passed is always
        // empty.
        holder.tvReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.ItemClick(depositBean.getId(), "");
            }
        });
    }
    /**
     * Receives the id of the record whose return text was tapped, along with a remark that this
     * adapter always leaves empty.
     */
    public interface ClickListener {
        void ItemClick( String id,String remark);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return deposit == null ? 0 : deposit.size();
    }

    /**
     * The fields are package-private so that the view binder in the same package can assign them
     * directly.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.relative_band_card)
        RelativeLayout relativeBandCard;
        @BindView(R.id.rl_1)
        RelativeLayout rl1;
        @BindView(R.id.rl_2)
        RelativeLayout rl2;
        @BindView(R.id.rl_3)
        RelativeLayout rl3;
        @BindView(R.id.rl_4)
        RelativeLayout rl4;
        @BindView(R.id.tv_time1)
        TextView tvTime1;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_time3)
        TextView tvTime3;
        @BindView(R.id.tv_return)
        TextView tvReturn;

        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.rl_order_num)
        RelativeLayout rlOrderNum;
        @BindView(R.id.tv_trade_num)
        TextView tvTradeNum ;
        @BindView(R.id.rl_trade_num)
        RelativeLayout rlTradeNum;
        @BindView(R.id.tv_pay_way)
        TextView tvPayWay ;
        @BindView(R.id.rl_pay_way)
        RelativeLayout rlPayWay ;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every view field before onBindViewHolder first uses
            // this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
