/*
 * Shows group-buy promotions in a RecyclerView, one card per promotion, and opens a detail screen
 * when a card is tapped. onBindViewHolder reads the first group-buy item of each promotion for the
 * picture, name, price and the tvDctj, tvYhzk and tvCyrs values. When status is DOING it also
 * computes a completion percentage, and that percentage later chooses between two date labels. The
 * status string, set through setStatus, is shared by binding and by the click handler, which
 * passes it to the detail screen together with the promotion's activity id.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GroupItemBean;
import com.renrolix.sell.ui.channelpurchase.GroupOrderDetailActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.json.JSONObject;

public class GroupPurchaseListAdapter extends RecyclerView.Adapter<GroupPurchaseListAdapter.MyViewHolder> {
    Context context;
 /**
  * Promotions by adapter position; the adapter keeps the caller's list itself, so changes to it
  * show only after the adapter is notified.
  */
 List<GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean> list;

    /**
     * Defaults to DOING, and only that value shows the progress row and computes progress.
     */
    String status = "DOING";

    JSONObject jsonObject = null;

    public GroupPurchaseListAdapter(Context context, List<GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Setting the status does not rebind anything by itself, so rows already on screen keep their
     * old progress display until they are bound again.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so the layout's own root params are not applied;
        // full-width, wrap-height params are set just below instead.
        View view = View.inflate(context, R.layout.item_channel_purchase, null);
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean item_promotion = list.get(position);
        holder.title.setText(TextUtils.isEmpty(item_promotion.getName()) ? "" : item_promotion.getName());
        // Hidden first so a recycled holder never keeps a progress row from an earlier binding;
        // only the DOING path shows it again.
        holder.linearProgress.setVisibility(View.GONE);
        // Kept outside the item branch because the date label below reads it. It stays 0 unless
        // status is DOING.
        int progress = 0;
        // Only the first group-buy item is shown. A null or empty item list falls to the else
        // branch, which fills the card with fixed placeholder values.
        if (item_promotion.getItems_groupbuy() != null && item_promotion.getItems_groupbuy().getItem_groupbuy() != null && item_promotion.getItems_groupbuy().getItem_groupbuy().size() > 0) {
            GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean itemGroupbuyBean = item_promotion.getItems_groupbuy().getItem_groupbuy().get(0);
            GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary goods_original_summary = itemGroupbuyBean.getGoods_original_summary();
            if (goods_original_summary != null) {
                FrescoUtils.loadImage(goods_original_summary.getThumb(), holder.goodsPicture);
                holder.goodsName.setText(TextUtils.isEmpty(goods_original_summary.getTitle()) ? "——" : goods_original_summary.getTitle());
                // The price string is parsed and passed through StringUtils.round before it is
                // shown, and an empty price shows the dash placeholder.
                holder.tvPrice.setText(TextUtils.isEmpty(goods_original_summary.getPrice()) ? "——" : StringUtils.round(Double.parseDouble(goods_original_summary.getPrice())));
            } else {
                FrescoUtils.loadImage("", holder.goodsPicture);
                holder.goodsName.setText("——");
                holder.tvPrice.setText("——");
            }
            if (status.equals("DOING")) {
                holder.linearProgress.setVisibility(View.VISIBLE);
                // A missing or non-positive target skips the division and counts as fully
                // complete, so progress becomes 100.
                if (!TextUtils.isEmpty(itemGroupbuyBean.getPassed_unit_content()) && Double.parseDouble(itemGroupbuyBean.getPassed_unit_content()) > 0) {
                    // passed_unit "1" measures the target by trade amount, otherwise by buyer count
                    if (itemGroupbuyBean.getPassed_unit().equals("1")) {
                        // Example: a trade amount of 50 against a target of 200 gives 50 / 200 *
                        // 100 = 25. The int cast truncates, so 1 of 3 gives 33.
                        progress = (int) (Double.parseDouble(itemGroupbuyBean.getTrade_amount()) / (Double.parseDouble(itemGroupbuyBean.getPassed_unit_content())) * 100);
                    } else {
                        progress = (int) (Double.parseDouble(itemGroupbuyBean.getBuyer_number()) / (Double.parseDouble(itemGroupbuyBean.getPassed_unit_content())) * 100);
                    }
                    // Values above 100 are clamped for the bar and its label. The variable itself
                    // keeps the larger value, which the date check below only compares against
                    // 100.
                    if (progress >= 100) {
                        holder.progressbar.setProgress(100);
                        holder.tvProgress.setText("完成 100%");
                    } else {
                        holder.progressbar.setProgress(progress);
                        holder.tvProgress.setText("完成 " + progress + "%");
                    }
                } else {
                    progress = 100;
                    holder.progressbar.setProgress(100);
                    holder.tvProgress.setText("完成 100%");
                }
            } else {
                holder.linearProgress.setVisibility(View.GONE);
            }
            // tvDctj shows the raw target value, not the computed percentage.
            holder.tvDctj.setText(TextUtils.isEmpty(itemGroupbuyBean.getPassed_unit_content()) ? "" : itemGroupbuyBean.getPassed_unit_content());
            // Type 0 shows discount_price as an amount with a currency suffix. Type 1 treats it as
            // a fraction and shows it times ten with one decimal, so 0.85 becomes 8.5. Any other
            // type shows a fixed label. Both numbered types read only the first discount entry.
            if (itemGroupbuyBean.getDiscount_type().equals("0")) {
                GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GroupPurchaseDiscountsBean.GroupPurchaseDiscountBean groupPurchaseDiscountBean = itemGroupbuyBean.getGroup_purchase_discounts().getGroup_purchase_discount().get(0);
                holder.tvYhzk.setText(groupPurchaseDiscountBean.getDiscount_price()+"元");
            } else if (itemGroupbuyBean.getDiscount_type().equals("1")) {
                GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GroupPurchaseDiscountsBean.GroupPurchaseDiscountBean groupPurchaseDiscountBean = itemGroupbuyBean.getGroup_purchase_discounts().getGroup_purchase_discount().get(0);
                double zk = Double.parseDouble(groupPurchaseDiscountBean.getDiscount_price()) * 10;
                holder.tvYhzk.setText(String.format("%.1f", zk)+"折");
            } else {
                holder.tvYhzk.setText("无");


            }
            holder.tvCyrs.setText(TextUtils.isEmpty(itemGroupbuyBean.getBuyer_number()) ? "" : itemGroupbuyBean.getBuyer_number());
        } else {


            // With no items the progress row stays hidden, and in its both-negative case the date
            // check below can only take the label for progress under 100.
            FrescoUtils.loadImage("", holder.goodsPicture);
            holder.goodsName.setText("");
            holder.tvPrice.setText("——");
            holder.progressbar.setProgress(0);
            holder.tvProgress.setText("完成 0%");
            holder.tvDctj.setText("0");
            holder.tvYhzk.setText("0");
            holder.tvCyrs.setText("0");

        }
        // If either time is empty the date view shows a placeholder.
        if (!TextUtils.isEmpty(item_promotion.getEnd_time()) && !TextUtils.isEmpty(item_promotion.getStart_time()) ) {
            // agoOrFutrue is applied to both times. When both are negative, the label comes from
            // progress. When start is negative and end is positive, the end time is shown. Any
            // other mix, including a zero, shows the start time.
            if(DateUtil.agoOrFutrue(item_promotion.getStart_time()) < 0 && DateUtil.agoOrFutrue(item_promotion.getEnd_time()) < 0){
                holder.date.setText(progress >= 100 ? "拼团成功" : "拼团失败");

            }else if((DateUtil.agoOrFutrue(item_promotion.getStart_time()) < 0) && (DateUtil.agoOrFutrue(item_promotion.getEnd_time()) > 0)){

                holder.date.setText(TextUtils.isEmpty(item_promotion.getEnd_time()) ? "——" : item_promotion.getEnd_time() + " 结束");
            }else{
                holder.date.setText(TextUtils.isEmpty(item_promotion.getStart_time()) ? "——" : item_promotion.getStart_time() + " 开始");

            }
        } else {
            holder.date.setText("——");
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the twelve views of one card. As a non-static inner class, it reads the enclosing
     * adapter's list, status and context.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.goods_name)
        TextView goodsName;
        @BindView(R.id.tv_dctj)
        TextView tvDctj;
        @BindView(R.id.tv_yhzk)
        TextView tvYhzk;
        @BindView(R.id.tv_cyrs)
        TextView tvCyrs;
        @BindView(R.id.progressbar)
        ContentLoadingProgressBar progressbar;
        @BindView(R.id.tv_progress)
        TextView tvProgress;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.linear_progress)
        AutoLinearLayout linearProgress;
        @BindView(R.id.linear_root)
        AutoLinearLayout linearRoot;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click reads list, status and context at tap time, so it uses the status current
            // then, not the one in effect when the holder was created.
            linearRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getPosition();
                    // NO_POSITION (-1) occurs while the holder is detached or its position is
                    // pending an update. Ignoring the tap avoids indexing the list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("groupid", list.get(position).getActivity_id());
                    bundle.putString("status", status);
                    JumperUtils.JumpTo(context, GroupOrderDetailActivity.class, bundle);
                }
            });
        }
    }
}
