/*
 * Lists cash coupon categories in a RecyclerView and passes a tap on a coupon card to a
 * CouponOnClick callback. onBindViewHolder turns each coupon's string fields into display text:
 * name, amount, remaining count, status, product range, validity period and minimum spend. It also
 * stores the row position and the adapter's type in the holder, and the holder's click handler
 * passes both to goDetail.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.CouponListBean;
import com.renrolix.sell.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponMainAdapter extends RecyclerView.Adapter<CouponMainAdapter.MyHolder> {

    private Activity mContext;
    private int type;
    /**
     * The constructor replaces this empty list with its argument; a null argument gives zero rows
     * through getItemCount.
     */
    private List<CouponListBean.FindCashcouponCategoriesResponseBean.CashcouponCateogriesBean.CashcouponCateogryBean> mList = new ArrayList<>();
    private CouponOnClick couponOnClick;

    public CouponMainAdapter(Activity mContext, int type, List<CouponListBean.FindCashcouponCategoriesResponseBean.CashcouponCateogriesBean.CashcouponCateogryBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    public void setCouponOnClick(CouponOnClick couponOnClick) {
        this.couponOnClick = couponOnClick;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon, parent, false);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        // These are stored on the holder because its click listener is attached only once, in the
        // constructor, and must use the values from the latest bind.
        holder.i = position;
        holder.num = type;
        //优惠卷名称
        holder.couponName.setText(mList.get(position).getName() == null ? "" : mList.get(position).getName());
        //优惠卷金额
        holder.couponMoney.setText("");
        if (!EmptyUtils.isEmpty(mList.get(position).getCredit())) {

            holder.couponMoney.setText("¥" + mList.get(position).getCredit());
        }
        //优惠卷张数
        holder.couponNum.setText("");
        if (!EmptyUtils.isEmpty(mList.get(position).getQuantity()) && !EmptyUtils.isEmpty(mList.get(position).getHas_bind())) {
            // The remaining count is quantity minus has_bind, each parsed as an int: quantity
            // "100" and has_bind "30" show "剩余70张". Non-numeric text throws NumberFormatException.
            int i = Integer.parseInt(mList.get(position).getQuantity()) - Integer.parseInt(mList.get(position).getHas_bind());
            holder.couponNum.setText("剩余" + i + "张");
        }
        //优惠卷状态
        if (mList.get(position).getStatus().equals("0")) {
            String display_position = mList.get(position).getDisplay_position();
            if (display_position.equals("1")) {
                holder.couponStatue.setText("店铺不可见");
            } else if (display_position.equals("0")) {
                holder.couponStatue.setText("店铺可见");
            }
            holder.couponLl.setBackgroundResource(R.drawable.pic_yhqbg);
        } else if (mList.get(position).getStatus().equals("1")) {
            holder.couponStatue.setText("已下架");
            holder.couponLl.setBackgroundResource(R.drawable.pic_yhqbg_gray);
        }
        //优惠卷适用商品种类
        holder.couponCats.setText("");
        // A range of "0" covers every product; any other range counts the comma-separated ids, so
        // "11,12,13" gives 3 and an empty id string gives 0.
        if (!EmptyUtils.isEmpty(mList.get(position).getRange())) {
            if (mList.get(position).getRange().equals("0")) {
                holder.couponCats.setText("店铺所有商品适用");
            } else {
                //商品id以逗号分开

                if (!EmptyUtils.isEmpty(mList.get(position).getRelate_object_id())) {
                    String relate_object_id = mList.get(position).getRelate_object_id();
                    String[] shuzu = relate_object_id.split(",");
                    //利用length判断是否为空
                    if (shuzu.length > 0) {
                        // The loop only counts, so sw ends up equal to shuzu.length; split drops
                        // trailing empty parts, so "11,12," counts 2.
                        int sw = 0;
                        for (int j = 0; j < shuzu.length; j++) {
                            sw++;
                        }
                        holder.couponCats.setText("共" + sw + "件商品正在适用");
                    }
                } else {
                    holder.couponCats.setText("共0件商品正在适用");
                }

            }
        }
        //优惠卷时间
        holder.couponGoodsTime.setText("");
        if (!EmptyUtils.isEmpty(mList.get(position).getBegin_time()) && !EmptyUtils.isEmpty(mList.get(position).getEnd_time())) {
            String begin_time = mList.get(position).getBegin_time();
            // Only the first ten characters of each time are kept, and a shorter value throws
            // StringIndexOutOfBoundsException.
            String substring1 = begin_time.substring(0, 10);
            String end_time = mList.get(position).getEnd_time();
            String substring2 = end_time.substring(0, 10);
            holder.couponGoodsTime.setText(substring1 + "至" + substring2);
        }

        //优惠卷限制
        holder.couponWay.setText("");
        if (!EmptyUtils.isEmpty(mList.get(position).getMin_price())) {
            holder.couponWay.setText("满" + mList.get(position).getMin_price() + "可用");
        }

    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }

        return 0;
    }

    public interface CouponOnClick {
        public void goDetail(int type, int i);
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.coupon_name)
        TextView couponName;
        @BindView(R.id.coupon_money)
        TextView couponMoney;
        @BindView(R.id.coupon_num)
        TextView couponNum;
        @BindView(R.id.coupon_statue)
        TextView couponStatue;
        @BindView(R.id.coupon_way)
        TextView couponWay;
        @BindView(R.id.coupon_cats)
        TextView couponCats;
        @BindView(R.id.coupon_goods_time)
        TextView couponGoodsTime;
        @BindView(R.id.coupon_ll)
        LinearLayout couponLl;
        public int i;
        public int num;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            couponLl.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.coupon_ll:
                    // couponOnClick must be set through setCouponOnClick before any tap, because
                    // it is called without a null check.
                    couponOnClick.goDetail(num, i);
                    break;
            }


        }
    }
}
