/*
 * Shows one row per ChildRewardgiftBean, and each row holds its own nested list of that entry's
 * gifts. onBindViewHolder sets the row's dividers from from, prints total_price with two decimals,
 * and gives the row's mRvGoods a fresh GoodsAdapter over the entry's gift list. GoodsAdapter is an
 * inner class, so it reads mActivity from the outer adapter to inflate its rows. setData swaps in
 * the caller's list reference without copying it and redraws every row.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.view.NoScrollRecyclerView;

import java.util.List;

public class RewardGoodAdapter extends RecyclerView.Adapter<RewardGoodAdapter.RewardGoodViewHolder> {
    private Activity mActivity;
    private List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> mList;
    /**
     * Chooses which divider a row shows: 0 shows the list divider and 1 the detail divider. The
     * two-argument constructor leaves it at the int default of 0.
     */
    private int from;

    public RewardGoodAdapter(Activity mActivity, List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> rewardGiftPlanList) {
        this.mActivity = mActivity;
        this.mList = rewardGiftPlanList;
    }

    public RewardGoodAdapter(Activity mActivity, List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> rewardGiftPlanList, int from) {
        this.mActivity = mActivity;
        this.mList = rewardGiftPlanList;
        this.from = from;
    }

    public void setData(List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> rewardGiftPlanList) {
        this.mList = rewardGiftPlanList;
        notifyDataSetChanged();
    }

    @Override
    public RewardGoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardGoodViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_reward_plan, parent, false));
    }

    @Override
    public void onBindViewHolder(RewardGoodViewHolder holder, int position) {
        holder.mRvGoods.setNoTochEvent(true);
        // Any other value of from touches neither divider, so each one keeps whatever visibility
        // the layout or an earlier bind left on the recycled view.
        if (this.from == 0) {
            holder.mTvListDivider.setVisibility(View.VISIBLE);
            holder.mTvDetailDivider.setVisibility(View.GONE);
        } else if (this.from == 1) {
            holder.mTvListDivider.setVisibility(View.GONE);
            holder.mTvDetailDivider.setVisibility(View.VISIBLE);
        }
        // For example, a total_price of 12.5 is shown as "12.50". %.2f rounds to two places and
        // uses the default locale's decimal separator.
        double total_price = Double.valueOf(mList.get(position).total_price);
        holder.mTvMoneyFull.setText(String.format("%.2f", total_price));

        List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift_jsons
                = mList.get(position).gifts.gift;

        // A new layout manager and a new GoodsAdapter are made on every bind, so a recycled row
        // never keeps the gift list of the entry it showed before.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        RewardGoodAdapter.GoodsAdapter adapter = new RewardGoodAdapter.GoodsAdapter(gift_jsons);
        holder.mRvGoods.setLayoutManager(layoutManager);
        holder.mRvGoods.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class RewardGoodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money_full)
        TextView mTvMoneyFull;
        @BindView(R.id.tv_detail_divider)
        TextView mTvDetailDivider;
        @BindView(R.id.tv_list_divider)
        TextView mTvListDivider;
        @BindView(R.id.rv_goods)
        NoScrollRecyclerView mRvGoods;

        RewardGoodViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Lists the gifts of one entry, each row showing picture, name, price and count. As a
     * non-static inner class, each instance is tied to the RewardGoodAdapter that built it.
     */
    class GoodsAdapter extends RecyclerView.Adapter<RewardGoodAdapter.GoodsAdapter.GoodsViewHolder> {
        private List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> mList1;

        public GoodsAdapter(List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift_jsons) {
            mList1 = gift_jsons;
        }

        @Override
        public RewardGoodAdapter.GoodsAdapter.GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RewardGoodAdapter.GoodsAdapter.GoodsViewHolder(LayoutInflater.from(RewardGoodAdapter.this.mActivity)
                    .inflate(R.layout.item_reward_good_info, parent, false));
        }

        @Override
        public void onBindViewHolder(RewardGoodAdapter.GoodsAdapter.GoodsViewHolder holder, int position) {
            // When goods_summary is present it supplies title, price and thumb. Otherwise the
            // gift's own gift_title, gift_price and gift_url are used. In both branches the image
            // is loaded only for a non-empty URL.
            if (mList1.get(position).goods_summary != null) {
                RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean.GoodsSummary goodsSummary = mList1.get(position).goods_summary;
                holder.mTvGoodName.setText(goodsSummary.title + "");
                double gift_price = Double.valueOf(goodsSummary.price);
                // For example, a price of 8 is shown as "¥8.00".
                holder.mTvGoodPrice.setText("¥" + String.format("%.2f", gift_price));
                if (!TextUtils.isEmpty(goodsSummary.thumb)) {
                    FrescoUtils.loadImage(goodsSummary.thumb, holder.mSvGood);
                }
            } else {
                if (!TextUtils.isEmpty(mList1.get(position).gift_url)) {
                    FrescoUtils.loadImage(mList1.get(position).gift_url, holder.mSvGood);
                }
                holder.mTvGoodName.setText(mList1.get(position).gift_title + "");
                double gift_price = Double.valueOf(mList1.get(position).gift_price);
                holder.mTvGoodPrice.setText("¥" + String.format("%.2f", gift_price));
            }

            // The count is appended after "×" as it is, so a gift_count of 3 gives "×3".
            holder.mTvGoodNum.setText("×" + mList1.get(position).gift_count);

        }

        @Override
        public int getItemCount() {
            return mList1.size();
        }

        /**
         * ButterKnife.bind in the constructor fills its four fields, so they are set before
         * onBindViewHolder first uses them.
         */
        class GoodsViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.sv_good)
            SimpleDraweeView mSvGood;
            @BindView(R.id.tv_good_name)
            TextView mTvGoodName;
            @BindView(R.id.tv_good_price)
            TextView mTvGoodPrice;
            @BindView(R.id.tv_good_num)
            TextView mTvGoodNum;

            GoodsViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }
}
