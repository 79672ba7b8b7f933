/*
 * Shows per-shop customer statistics in a RecyclerView, one row for each bean in the list passed
 * to the constructor. The list is held by reference and has no setter, so changes the caller makes
 * to it show only after the adapter is notified. Each row shows the shop name, purchase count,
 * trade volume and last purchase date, and falls back to "-" when a value is empty. A tap on the
 * all-orders view posts the shop name and id on the default EventBus under the "jumpOrderList"
 * tag.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GetStaticInfoBean;
import com.renrolix.sell.utils.DateUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.List;

import org.simple.eventbus.EventBus;

public class OtherInfoStoresAdapter extends RecyclerView.Adapter<OtherInfoStoresAdapter.MyViewHoder> {
    Context context;
    private List<GetStaticInfoBean.GetMultipleShopCustomerDataStatisticsResponseBean.MultipleShopCustomerDataStatisticsBean.MultipleShopCustomerDataStatisticsListBean> mList;
    public OtherInfoStoresAdapter(Context context,List<GetStaticInfoBean.GetMultipleShopCustomerDataStatisticsResponseBean.MultipleShopCustomerDataStatisticsBean.MultipleShopCustomerDataStatisticsListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public MyViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        //布局文件
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_otherinfo_stores,null);
        // Inflating with a null parent leaves the root without layout params, so full width and
        // wrap-content height are set by hand here.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHoder holder = new MyViewHoder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHoder holder, final int position) {
        // position must lie within mList; the bean is read again on every bind because holders are
        // recycled across rows.
        GetStaticInfoBean.GetMultipleShopCustomerDataStatisticsResponseBean.MultipleShopCustomerDataStatisticsBean.MultipleShopCustomerDataStatisticsListBean bean = mList.get(position);
        holder.tvFriendStoreName.setText(TextUtils.isEmpty(bean.getShop_name())?"-":bean.getShop_name());
        holder.tvFriendOrdernum.setText(TextUtils.isEmpty(bean.getBuy_count())?"-":bean.getBuy_count());
        // The currency sign is added only when a volume is present, so an empty volume shows a
        // bare "-" while "12.5" shows as "￥12.5".
        holder.tvFriendOrderMoney.setText(TextUtils.isEmpty(bean.getVolume_of_trade())?"-":"￥"+ bean.getVolume_of_trade());
        // The time string is turned into a long by DateUtil.getStringToDate and rendered back with
        // getDateToStringOnly2; the inner isEmpty test can only be false inside this branch.
        if (!TextUtils.isEmpty(bean.getLast_buy_time())){
            long stringToDate = DateUtil.getStringToDate(bean.getLast_buy_time());
            holder.tvFriendRecentOrdernum.setText(TextUtils.isEmpty(bean.getLast_buy_time())?"-": DateUtil.getDateToStringOnly2(stringToDate));
        } else {
            holder.tvFriendRecentOrdernum.setText("-");
        }

        // A new listener is set on every bind so a recycled holder acts for the row last bound to
        // it; on click, mList is read again at the captured position, and shop "A" with id "7"
        // posts the string "A,7".
        holder.tvAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发送"店铺名,店铺Id"以跳转订单列表
                EventBus.getDefault().post(mList.get(position).getShop_name()+","+mList.get(position).getShop_id(),"jumpOrderList");
            }
        });

    }

    @Override
    public int getItemCount() {
        // mList is not checked for null, so it must be non-null from construction on.
        return mList.size();
    }

    /**
     * This is an inner class, so each holder keeps a reference to the adapter; its annotated
     * fields are filled by ButterKnife.bind in the constructor.
     */
    public class MyViewHoder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_friend_store_name)
        TextView tvFriendStoreName;
        @BindView(R.id.tv_friend_ordernum)
        TextView tvFriendOrdernum;
        @BindView(R.id.tv_all_order)
        TextView tvAllOrder;
        @BindView(R.id.tv_friend_order_money)
        TextView tvFriendOrderMoney;
        @BindView(R.id.tv_friend_recent_ordernum)
        TextView tvFriendRecentOrdernum;
        @BindView(R.id.tv_friend_big)
        TextView tvFriendBig;
        @BindView(R.id.tv_friend_big_name)
        TextView tvFriendBigName;
        @BindView(R.id.ll_friend_store)
        AutoLinearLayout llFriendStore;
        @BindView(R.id.ll_my_orders)
        AutoLinearLayout ll_my_orders;
        @BindView(R.id.ll_content)
        AutoLinearLayout llContent;
        @BindView(R.id.ll_my_money)
        AutoLinearLayout ll_my_money;

        public MyViewHoder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first reads the
            // holder; an id missing from item_otherinfo_stores fails here.
            ButterKnife.bind(this,itemView);
        }
    }
}
