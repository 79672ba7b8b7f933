/*
 * Shows goods items in a RecyclerView, each row with a title, price, picture and selection box,
 * and reports row taps to an OnRecyclerViewListener. When the adapter's type is "purchase",
 * onBindViewHolder rewrites each item's choose and isStatePayment flags from its promotions and
 * staged-payment data, so those flags also mark rows that may not be picked. The choose flag sets
 * whether the selection box accepts taps and which icon it shows. The row click handler uses both
 * flags to either show a SystemDialog or pass the item on. setEditting and setIscheckd change a
 * flag on every item and redraw all rows.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.PurchalGoodListBean;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.StringUtils;

import java.util.List;

public class CouponGoodsAdapter extends RecyclerView.Adapter<CouponGoodsAdapter.MyHolder> {

    private Context mContext;
    /**
     * The list is held by reference, so flags written during binding and by clicks land directly
     * in the caller's items.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList;
    private OnRecyclerViewListener onRecyclerViewListener;
    private String type;//商品类型  拼团 还是其他

    /**
     * type must not be null, because binding and row clicks call equals on it.
     */
    public CouponGoodsAdapter(Context mContext, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList, String type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    /**
     * Replaces the list and redraws every row; a null list gives zero rows, but setEditting and
     * setIscheckd then fail on mList.size().
     */
    public void setData(List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_goods,parent,false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.couponGoodsStateIv.setVisibility(View.VISIBLE);
        holder.orderInfo.setText(mList.get(position).getItem_title());
        // The marker image is shown only when item_state equals "2"; a null item_state throws
        // here.
        if(mList.get(position).getItem_state().equals("2")){
            holder.iv_xiajia.setVisibility(View.VISIBLE);
        }else {
            holder.iv_xiajia.setVisibility(View.GONE);
        }
        // A LEASE_POSTPAID type adds "/天" after the rounded price, and any other or empty type
        // shows only the rounded price. getPrice must parse as a number, or Double.parseDouble
        // throws NumberFormatException.
        if(!TextUtils.isEmpty(mList.get(position).type)){
            if(!TextUtils.isEmpty(mList.get(position).type)){
                if(mList.get(position).type.equals("LEASE_POSTPAID")){
                    holder.orderPrice.setText("￥"+  EditTextUtil.round(Double.parseDouble(mList.get(position).getPrice())) + "/天");
                }else {
                    holder.orderPrice.setText("￥"+  EditTextUtil.round(Double.parseDouble(mList.get(position).getPrice())) );
                }
            }
        }else {
            holder.orderPrice.setText("￥"+  EditTextUtil.round(Double.parseDouble(mList.get(position).getPrice())) );
        }
        //加载图片
        if (mList.get(position).getPicture() != null){
                FrescoUtils.loadImage(mList.get(position).getPicture().toString(),holder.goodsPicture);
        }
        //标注是否为拼团中 进行中 的商品
        if(type.equals("purchase")){
            if(mList.get(position).promotions_in_item!=null&&mList.get(position).promotions_in_item.getPromotion_in_item()!=null&&mList.get(position).promotions_in_item.getPromotion_in_item().size()>0){
                // Each bind starts from a white, unlocked row, because a recycled item would
                // otherwise keep a lock from an earlier bind.
                holder.llContent.setBackgroundResource(R.color.white);
                mList.get(position).setChoose(false);
                List<PurchalGoodListBean.PromotionInItemBean> promotion_in_item = mList.get(position).promotions_in_item.getPromotion_in_item();
                // Promotions are applied in order, and each one may overwrite the background,
                // title and flag, so the last matching entry wins. For example, a type "2" entry
                // followed by a type "1" entry whose end-time check is not 1 leaves the row white
                // and unlocked.
                for (int i = 0; i < promotion_in_item.size(); i++) {
                    if(!TextUtils.isEmpty(promotion_in_item.get(i).getActivity_type())){
                        if(promotion_in_item.get(i).getActivity_type().equals("1")){//如果是拼团活动
                            // A group-buy entry with an empty start time is skipped and leaves the
                            // row unchanged.
                            if(!TextUtils.isEmpty(promotion_in_item.get(i).getStart_time())){
                                // The running or not-started label is picked from the start-time
                                // result. The red span covers the label prefix exactly: 7
                                // characters for "(拼团进行中)", 5 for "(未开始)" and 12 for
                                // "(限时购商品，请勿选择)".
                                if(DateUtil.agoOrFutrue(promotion_in_item.get(i).getEnd_time())==1){
                                    if(DateUtil.agoOrFutrue(promotion_in_item.get(i).getStart_time())==-1){
                                        StringUtils.setSelectText(mContext, "(拼团进行中)" + mList.get(position).getItem_title(), holder.orderInfo,0,7, R.color.red);
                                    }else {
                                        StringUtils.setSelectText(mContext, "(未开始)" + mList.get(position).getItem_title(), holder.orderInfo,0,5, R.color.red);
                                    }
                                    holder.llContent.setBackgroundResource(R.color.coloreeeeee);
                                    mList.get(position).setChoose(true);
                                }else {
                                    holder.llContent.setBackgroundResource(R.color.white);
                                    mList.get(position).setChoose(false);
                                }
                            }
                        }else if(promotion_in_item.get(i).getActivity_type().equals("2")){//如果是限时购活动
                            holder.llContent.setBackgroundResource(R.color.coloreeeeee);
                            StringUtils.setSelectText(mContext, "(限时购商品，请勿选择)" + mList.get(position).getItem_title(), holder.orderInfo,0,12, R.color.red);
                            mList.get(position).setChoose(true);
                        }
                    }
                }

            }else {
                holder.llContent.setBackgroundResource(R.color.white);
                mList.get(position).setChoose(false);
            }
            // isStatePayment is true only when the whole goods_stage_payment chain exists and
            // payment_info has at least one entry.
            if(mList.get(position).goods_stage_payment!=null&&mList.get(position).goods_stage_payment.payment_info_list!=null&&mList.get(position).goods_stage_payment.payment_info_list.payment_info!=null&&mList.get(position).goods_stage_payment.payment_info_list.payment_info.size()>0){
                mList.get(position).isStatePayment=true;
            }else {
                mList.get(position).isStatePayment=false;
            }
        }

        //根据是否传为多选，限制单选按钮可点击
         if(mList.get(position).isChoose()){
                holder.couponGoodsStateLl.setEnabled(false);
         }else {
             holder.couponGoodsStateLl.setEnabled(true);
             holder.couponGoodsStateLl.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     if (!mList.get(position).isChoose()) {
                         holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_79);
                         mList.get(position).setChoose(true);
                     } else {
                         holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_80);
                         mList.get(position).setChoose(false);
                     }
                 }
             });
         }
        //编辑商品的时候，显示出复选框
        if(mList.get(position).isCheckBoxShow()){
                holder.couponGoodsStateLl.setVisibility(View.VISIBLE);
                if(mList.get(position).isChoose()){
                    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_79);
                    mList.get(position).setChoose(true);
                }else {
                    holder.couponGoodsStateIv.setBackgroundResource(R.drawable.icon_80);
                    mList.get(position).setChoose(false);
                }
            }else {
                holder.couponGoodsStateLl.setVisibility(View.GONE);
         }
        //ll内容布局点击事件，根据是否是拼团商品处理其点击事件处理
        holder.llContent.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if(type.equals("purchase")){
                     if (mList.get(position).isChoose()){
                         showRemindDialog("该商品正在参加拼团,不可选");
                     }else if(mList.get(position).isStatePayment){
                         showRemindDialog("商品正处于分阶段付款中,无法设置,请先修改付款方式");
                     }else if(onRecyclerViewListener!=null){
                         onRecyclerViewListener.itemChoose(mList.get(position));
                     }
                 }else{
                     if(onRecyclerViewListener!=null){
                         onRecyclerViewListener.itemChoose(mList.get(position));
                     }
                 }
             }
         });

    }

    private void showRemindDialog(String content) {
        SystemDialog sd = new SystemDialog(mContext, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();
    }

    @Override
    public int getItemCount() {
        if(mList!=null&&mList.size()>0)
        return mList.size();
        return 0;
    }

    class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.coupon_goods_state_iv)
        ImageView couponGoodsStateIv;
        @BindView(R.id.goods_picture)
        SimpleDraweeView goodsPicture;
        @BindView(R.id.order_info)
        TextView orderInfo;
        @BindView(R.id.order_price)
        TextView orderPrice;
        @BindView(R.id.coupon_goods_state_ll)
        LinearLayout couponGoodsStateLl;
        @BindView(R.id.iv_xiajia)
        ImageView iv_xiajia;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewListener {
        void itemChoose(GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean bean);
    }


    public void setEditting(boolean editting){
        for(int i=0;i<mList.size();i++){
            mList.get(i).setCheckBoxShow(editting);
        }
        notifyDataSetChanged();
    }
    /**
     * In purchase mode, the next bind recomputes choose for each row it redraws, which replaces
     * the value set here.
     */
    public void  setIscheckd(boolean choose){
        for(int i=0;i<mList.size();i++){
            mList.get(i).setChoose(choose);
        }
        notifyDataSetChanged();
    }
}
