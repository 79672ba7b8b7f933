/*
 * Supplies rows for a list of reward gift entries in a RecyclerView, inflating item_reward_detail
 * for each row and binding its views through RewardDetailViewHolder. setData replaces the list and
 * asks the RecyclerView to redraw every row. The row count always follows whatever list is
 * current.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.RewardBean;

import java.util.List;

public class RewardDetailAdapter extends RecyclerView.Adapter<RewardDetailAdapter.RewardDetailViewHolder> {

    private List<RewardBean.AddRewardGiftJson> mList;
    private Activity mActivity;

    public RewardDetailAdapter(List<RewardBean.AddRewardGiftJson> mList, Activity mActivity) {
        this.mList = mList;
        this.mActivity = mActivity;
    }

    /**
     * Swaps in the new list by reference and refreshes every row, because no finer change is
     * reported.
     */
    public void setData(List<RewardBean.AddRewardGiftJson> list){
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RewardDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the RecyclerView to attach it.
        return new RewardDetailViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_reward_detail, parent, false));

    }

    @Override
    public void onBindViewHolder(RewardDetailViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, or the one from the latest setData call.
        return mList.size();
    }

    class RewardDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_money_full)
        TextView mTvMoneyFull;
        @BindView(R.id.sv_good)
        SimpleDraweeView mSvGood;
        @BindView(R.id.tv_good_name)
        TextView mTvGoodName;
        @BindView(R.id.tv_good_price)
        TextView mTvGoodPrice;
        @BindView(R.id.tv_good_num)
        TextView mTvGoodNum;

        public RewardDetailViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
