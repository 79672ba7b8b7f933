/*
 * Shows a list of buyer evaluations with one row per EvaluateBean. onCreateViewHolder inflates the
 * row layout, MyViewHolder binds its views through ButterKnife, and onBindViewHolder fills them
 * from the bean at that position. Tapping the order number or the order area opens order details
 * for the bean's id. The reply button forwards the position and id to the MyitemClicklistener set
 * by the owner. Each row also nests a 4-column grid of evaluation images and sets a rating bar.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GetEvaluatesBean;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.MyViewHolder> {

    /**
     * This context is used to inflate rows and read colours, and it is cast to Activity when
     * opening order details.
     */
    public Context context;
    /**
     * The caller's list is stored as given, not copied, so later changes to it appear on the next
     * bind. With the one-argument constructor it stays null.
     */
    List<GetEvaluatesBean.GetEvaluatesRecordResponseBean.EvaluatesBean.EvaluateBean> evaluateBeanList;

    public EvaluateListAdapter(Context context) {
        this.context = context;
    }

    public EvaluateListAdapter(Context context, List<GetEvaluatesBean.GetEvaluatesRecordResponseBean.EvaluatesBean.EvaluateBean> evaluateBeanList) {
        this.context = context;
        this.evaluateBeanList = evaluateBeanList;
    }

    /**
     * The owner must set this through setMyitemClicklistener before the reply button can report
     * anything.
     */
    private MyitemClicklistener myitemClicklistener;

    public void setMyitemClicklistener(MyitemClicklistener myitemClicklistener) {
        this.myitemClicklistener = myitemClicklistener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.adapter_evaluate_list_item, null);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The bean is final so that the click listeners created below can capture it and use its
        // id at tap time.
        final GetEvaluatesBean.GetEvaluatesRecordResponseBean.EvaluatesBean.EvaluateBean evaluateBean = evaluateBeanList.get(position);
//       获取店铺名字
        holder.tvShopName.setText(EmptyUtils.isEmpty(evaluateBean.getNick()) ? "" : evaluateBean.getNick());
        // 获取用户头像
        FrescoUtils.loadImage(EmptyUtils.isEmpty(evaluateBean.getUser_avatar()) ? "" : evaluateBean.getUser_avatar(), holder.ivHead);
        // 获取订单id
        holder.tvOrderNum.setText(EmptyUtils.isEmpty(evaluateBean.getId()) ? "" : "订单ID: " + evaluateBean.getId());
        // Both the order number and the whole order area lead to the same order-details screen for
        // this bean's id.
        holder.tvOrderNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderUtils.JumpToOrderDetails((Activity) context, evaluateBean.getId());
            }
        });
        holder.rlOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderUtils.JumpToOrderDetails((Activity) context, evaluateBean.getId());
            }
        });
//        回复评价的点击事件
        holder.tvReplyEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured when this row was bound, together
                // with the evaluation's id.
                myitemClicklistener.itemClick(position, evaluateBean.getId());
            }
        });

//        商品图片
        if (!EmptyUtils.isEmpty(evaluateBean.item_image)) {
            // The product image is loaded only when EmptyUtils does not report item_image as
            // empty.
            FrescoUtils.loadImage(evaluateBean.item_image, holder.ivCommodity);
        } else {
            // Clearing the image with a null Uri stops a recycled holder from still showing the
            // product picture of an earlier row.
            holder.ivCommodity.setImageURI((Uri) null);
        }
//        商品标题
        holder.tvCommodityDesc.setText(EmptyUtils.isEmpty(evaluateBean.getProduct()) ? "" : evaluateBean.getProduct());
//        商品价格
        holder.tvCommodityAttribute.setText(EmptyUtils.isEmpty(evaluateBean.getPrice()) ? "" : "￥" + evaluateBean.getPrice());
//        商品数量
        holder.tvCommodityNum.setText(EmptyUtils.isEmpty(evaluateBean.getQuantity()) ? "" : "x" + evaluateBean.getQuantity());
//        评价内容
        holder.tvEvaluate.setText(EmptyUtils.isEmpty(evaluateBean.getEvaluate()) ? "" : evaluateBean.getEvaluate().toString());
//        订单时间
        holder.tvOrderTime.setText(EmptyUtils.isEmpty(evaluateBean.getEvaluate_time()) ? "" : evaluateBean.getEvaluate_time().toString());
//        商家回复时间
        if (EmptyUtils.isEmpty(evaluateBean.getSeller_evaluate_time())) {
            // With no seller reply time, a placeholder text is shown in the price colour.
            // Otherwise the seller's reply is shown in gray.
            holder.tvReply.setText("待回复");
            holder.tvReply.setTextColor(context.getResources().getColor(R.color.price));
        } else {
//            商家回复
            holder.tvReply.setText(TextUtils.isEmpty(evaluateBean.seller_evaluate) ? "" : evaluateBean.seller_evaluate);
            // Both branches set the colour, so a recycled row never keeps the colour of the row it
            // showed before.
            holder.tvReply.setTextColor(context.getResources().getColor(R.color.gr2gray));
        }
// 评价图片
        holder.recyclerView.setAdapter(null);
        // The adapter is set to null just above, so a row whose bean has no images never shows an
        // earlier row's images.
        if (!EmptyUtils.isEmpty(evaluateBean.getEvaluate_imgs())) {
            // A new four-column grid manager is attached on each bind, so the images are laid out
            // four per line.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            List<String> imgs = new ArrayList<>();
            // For example, "a.jpg,b.jpg" splits into two entries and "a.jpg," into one, because
            // String.split drops trailing empty strings. A lone "," gives zero entries.
            String[] split = evaluateBean.getEvaluate_imgs().toString().split(",");
            // A zero-length split, as with ",", leaves the nested list without an adapter.
            if (split.length != 0) {
                for (int i = 0; i < split.length; i++) {
                    imgs.add(split[i]);
                }
                holder.recyclerView.setAdapter(new EvaluateImageAdapter(context, imgs));
            }
        }
//        评分
        if (!EmptyUtils.isEmpty(evaluateBean.getDynamic_ratings()) && !EmptyUtils.isEmpty(evaluateBean.getDynamic_ratings().getDescription())) {
            // The rating comes from parsing the description as a float, so "4.5" gives four and a
            // half stars.
            holder.ratingBar.setRating(Float.parseFloat(evaluateBean.getDynamic_ratings().getDescription().toString()));
        } else {
            // Resetting to 0 keeps a recycled row from showing the rating of a previous
            // evaluation.
            holder.ratingBar.setRating(0);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor, gives zero rows.
        return evaluateBeanList == null ? 0 : evaluateBeanList.size();
    }


    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, which matches each
     * one to the view id named in its annotation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.iv_commodity)
        SimpleDraweeView ivCommodity;
        @BindView(R.id.tv_commodity_desc)
        TextView tvCommodityDesc;
        @BindView(R.id.tv_commodity_attribute)
        TextView tvCommodityAttribute;
        @BindView(R.id.tv_commodity_price)
        TextView tvCommodityPrice;
        @BindView(R.id.tv_commodity_num)
        TextView tvCommodityNum;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_reply)
        TextView tvReply;
        @BindView(R.id.rl_reply)
        RelativeLayout rlReply;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.tv_order_num)
        TextView tvOrderNum;
        @BindView(R.id.rl_order)
        RelativeLayout rlOrder;
        @BindView(R.id.tv_reply_evaluate)
        TextView tvReplyEvaluate;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position and the evaluation id when the reply button of a row is tapped.
     */
    public interface MyitemClicklistener {
        public void itemClick(int i, String id);
    }
}
