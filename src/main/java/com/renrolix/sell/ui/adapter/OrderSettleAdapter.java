/*
 * Shows shop finance records in a RecyclerView, one row per record, with its time, total amount,
 * money, the positive difference between the two, and a label chosen by record type. For BUY
 * records that have a merchant trade number, the order id is the second dash-separated part of
 * that number. It is looked up first in OrderUtils.orderInfos, then in the application's ACache,
 * and fetched through StringHttp only when both miss. A fetched result is stored in both caches,
 * and setImage then fills the goods thumbnails and the item count. onBindViewHolder stores the row
 * being bound in the holder field, and setImage and the fetch's error callback write to whichever
 * row that field holds when they run.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.FinancilaRecordList;
import com.renrolix.sell.model.bean.OrderDetailsBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.order.OrderUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LogUtils;

import java.util.List;

public class OrderSettleAdapter extends RecyclerView.Adapter<OrderSettleAdapter.SettleHolder> {
    /**
     * Must be a SellBaseActivity, because getOrderDetails casts it to that type to register
     * subscriptions.
     */
    private Context context;
    /**
     * Kept by reference and may be null; getItemCount reports zero in that case.
     */
    private List<FinancilaRecordList.FindShopFinanceRecordResponseBean.ShopFinanceRecordListBean.ShopFinanceRecordBean> mlist;
    /**
     * The holder most recently passed to onBindViewHolder, read by setImage and by the fetch error
     * callback.
     */
    private SettleHolder holder;

    public OrderSettleAdapter(Context context , List<FinancilaRecordList.FindShopFinanceRecordResponseBean.ShopFinanceRecordListBean.ShopFinanceRecordBean> list) {
        this.context = context;
        this.mlist = list;
    }

    @Override
    public SettleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the item is not attached here; the RecyclerView attaches it
        // when it lays out the row.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settle, null);
        SettleHolder settleHolder = new SettleHolder(inflate);

        return settleHolder;
    }

    @Override
    public void onBindViewHolder(SettleHolder holder, int position) {

        // Must be assigned before the BUY branch runs, since setImage and getOrderDetails reach
        // the row only through this field.
        this.holder = holder;
        FinancilaRecordList.FindShopFinanceRecordResponseBean.ShopFinanceRecordListBean.ShopFinanceRecordBean shopFinanceRecordBean  = mlist.get(position);
        // The num view shows the record's creation time, not a number.
        holder.num.setText(shopFinanceRecordBean.getCreate_time());
        holder.tvRealPay.setText(shopFinanceRecordBean.getTotal_amount());
        holder.tvWaitPay.setText(shopFinanceRecordBean.getMoney());
        // Both amounts are strings parsed as doubles; a null or non-numeric value throws from
        // Double.parseDouble. For example, total "10.00" and money "7.5" give 2.5, so the refund
        // row is shown. Equal amounts, or money above the total, hide it.
        if (Double.parseDouble(shopFinanceRecordBean.getTotal_amount())-Double.parseDouble(shopFinanceRecordBean.getMoney())>0){
            holder.rlRefund.setVisibility(View.VISIBLE);
            // The text is Double.toString of the difference, so the example above prints "2.5".
            holder.tvRefund.setText(""+(Double.parseDouble(shopFinanceRecordBean.getTotal_amount())-Double.parseDouble(shopFinanceRecordBean.getMoney())));
        }else {
            holder.rlRefund.setVisibility(View.GONE);
        }
        // Reset on every bind because holders are recycled. Only the BUY path, through setImage,
        // makes these visible again.
        holder.itemBtnOrder.setVisibility(View.GONE);
        holder.lin1.setVisibility(View.GONE);
        // Switching on a String throws NullPointerException if the record type is null. A value
        // not listed here leaves the state text as it was.
        switch (shopFinanceRecordBean.getRecord_type()){
            case "BUY":
                holder.state.setText("购买");
                // Only BUY records with a merchant trade number show goods pictures; all others
                // keep the order row hidden.
                if (shopFinanceRecordBean.getMerchant_teade_no() !=null ) {

                    // The order id is the second part of the merchant trade number;
                    // look it up in memory, then in the disk cache, else fetch it
                    String[] split = shopFinanceRecordBean.getMerchant_teade_no().split("\\-");
                    // Indexing split[1] requires at least one dash in the trade number, or it
                    // throws ArrayIndexOutOfBoundsException.
                    LogUtils.e(split[1],split[1]);
                    // A memory hit needs no I/O and shows the pictures during this bind.
                    if (OrderUtils.orderInfos.containsKey(split[1])){
                        LogUtils.e("内存","内存");
                        OrderDetailsBean orderDetailsBean = OrderUtils.orderInfos.get(split[1]);
                        setImage(orderDetailsBean);
                    }else if (SellApplication.getACache().getAsObject(split[1]) != null) {
                        LogUtils.e("硬盘","硬盘");
                        OrderDetailsBean orderDetailsBean = (OrderDetailsBean) SellApplication.getACache().getAsObject(split[1]);

                        // The copy put into memory is keyed by the trade id taken from the bean
                        // itself, not by split[1].
                        if (!OrderUtils.orderInfos.containsKey(orderDetailsBean.getGet_trade_response().getTrade().getId())){
                            OrderUtils.orderInfos.put(orderDetailsBean.getGet_trade_response().getTrade().getId(),orderDetailsBean);

                        }
                        setImage(orderDetailsBean);
                    }else {
                        // Asynchronous: the pictures appear only when the response arrives and
                        // setImage runs.
                        getOrderDetails(split[1]);

                    }

                }

                break;
            case "WITHDRAWALS":
                holder.state.setText("提现");
                break;
            case "RECHARGE":
                holder.state.setText("充值");
                break;
            case "DEPOSIT":
                holder.state.setText("押金");
                break;
            case "UNKNOW":
                holder.state.setText("未知");
                break;
            case "LEASE":
                holder.state.setText("租赁");
                break;
            case "DEPOSIT_REDEEM":
                holder.state.setText("押金退回");
                break;
            case "REDENVELOP":
                holder.state.setText("红包");
                break;
            case "TRANSFER":
                holder.state.setText("转账");
                break;
            case "REFUND":
                holder.state.setText("退款");
                break;
            case "ADMINSTRATOR":
                holder.state.setText("管理员操作");
                break;
            case "DEPOSIT_TRADE":
                holder.state.setText("押金");
                break;
        }
    }

    @Override
    public int getItemCount() {

        // Null and empty lists both give zero rows.
        return mlist !=null && mlist.size() != 0 ?mlist.size():0;
    }

    /**
     * Fields are package-private so the ViewBinder can assign them; ButterKnife.bind in the
     * constructor fills them from itemView.
     */
    public class SettleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.goods_picture1)
        SimpleDraweeView goods_picture1;
        @BindView(R.id.goods_picture2)
        SimpleDraweeView goods_picture2;
        @BindView(R.id.goods_picture3)
        SimpleDraweeView goods_picture3;
        @BindView(R.id.tv_imagenum)
        TextView tvImagenum;
        @BindView(R.id.goods_linear)
        LinearLayout goodsLinear;
        @BindView(R.id.item_btn_order)
        LinearLayout itemBtnOrder;
        @BindView(R.id.tv_real_pay)
        TextView tvRealPay;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_wait_pay)
        TextView tvWaitPay;
        @BindView(R.id.goods_quantity)
        TextView goodsQuantity;
        @BindView(R.id.rl_refund)
        RelativeLayout rlRefund;
        @BindView(R.id.lin1)
        TextView lin1;

        public SettleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Registers the subscriber with the hosting activity before subscribing, so context must be a
     * SellBaseActivity or the cast throws ClassCastException. The id is final because the
     * callbacks use it as the cache key.
     */
    private void getOrderDetails(final String id) {


        HttpSubscriber<OrderDetailsBean> httpSubscriber = new HttpSubscriber<OrderDetailsBean>() {
            @Override
            public void onNext(OrderDetailsBean orderDetailsBean) {

                LogUtils.e("onnext", "onnext");
                // Both caches are written only when the key is absent, so an existing entry is
                // never replaced.
                if (!OrderUtils.orderInfos.containsKey(id)) {
                    LogUtils.e("containsKey", "containsKey");
                    OrderUtils.orderInfos.put(id, orderDetailsBean);
                }
                if (SellApplication.getACache().getAsObject(id) == null) {
                    LogUtils.e("getAsObject", "getAsObject");
                    SellApplication.getACache().put(id, orderDetailsBean);
                }

                // Draws into whichever holder is stored in the field when the response arrives.
                setImage(orderDetailsBean);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the order row is hidden, and the pictures are not drawn.
                holder.itemBtnOrder.setVisibility(View.GONE);

            }
        };
        ((SellBaseActivity) context).addSubscriptions(httpSubscriber);
        StringHttp.getInstance().getOrderDetails(id).subscribe(httpSubscriber);
    }


    /**
     * Shows the order row and the lin1 view first. If any link of the trade response, trade,
     * orders or order-list chain is null, it hides only the order row again and returns, leaving
     * lin1 visible.
     */
    private void setImage(OrderDetailsBean orderDetailsBean) {

        LogUtils.e("orderDetailsBean", "orderDetailsBean");
        holder.itemBtnOrder.setVisibility(View.VISIBLE);
        holder.lin1.setVisibility(View.VISIBLE);

        if (orderDetailsBean == null || orderDetailsBean.getGet_trade_response() == null||orderDetailsBean.getGet_trade_response().getTrade() == null ||
                orderDetailsBean.getGet_trade_response().getTrade().getOrders() == null ||
                orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder() == null) {

            holder.itemBtnOrder.setVisibility(View.GONE);
            return;
        }

        List<OrderDetailsBean.GetTradeResponseBean.TradeBean.OrdersBean.OrderBean> order = orderDetailsBean.getGet_trade_response().getTrade().getOrders().getOrder();

        // The quantity is the trade's total, which can differ from the number of order entries;
        // the font tag colours only the number.
        holder.goodsQuantity.setText(Html.fromHtml("共 " + "<font color=\"#ff5a00\">"
                +orderDetailsBean.getGet_trade_response().getTrade().getQuantity()+ "</font>" + " 件商品"));
        // One, two or three entries show that many pictures. Any other size, including zero, goes
        // to the last branch.
        if (order.size() == 1) {
            holder.goods_picture1.setVisibility(View.VISIBLE);
            holder.goods_picture2.setVisibility(View.GONE);
            holder.goods_picture3.setVisibility(View.GONE);
            holder.tvImagenum.setVisibility(View.GONE);

            // A null thumb falls back to the bundled default drawable; the same rule applies to
            // every picture below.
            if (order.get(0).getThumb() != null) {
                FrescoUtils.loadImage(order.get(0).getThumb(), holder.goods_picture1);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
            }

        } else if (order.size() == 2) {

            holder.goods_picture1.setVisibility(View.VISIBLE);
            holder.goods_picture2.setVisibility(View.VISIBLE);
            holder.goods_picture3.setVisibility(View.GONE);
            holder.tvImagenum.setVisibility(View.GONE);

            if (order.get(0).getThumb() != null) {
                FrescoUtils.loadImage(order.get(0).getThumb(), holder.goods_picture1);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
            }

            if (order.get(1).getThumb() != null) {
                FrescoUtils.loadImage(order.get(1).getThumb(), holder.goods_picture2);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
            }

        } else if (order.size() == 3) {
            holder.goods_picture1.setVisibility(View.VISIBLE);
            holder.goods_picture2.setVisibility(View.VISIBLE);
            holder.goods_picture3.setVisibility(View.VISIBLE);
            holder.tvImagenum.setVisibility(View.GONE);

            if (order.get(0).getThumb() != null) {
                FrescoUtils.loadImage(order.get(0).getThumb(), holder.goods_picture1);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
            }

            if (order.get(1).getThumb() != null) {
                FrescoUtils.loadImage(order.get(1).getThumb(), holder.goods_picture2);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
            }

            if (order.get(2).getThumb() != null) {
                FrescoUtils.loadImage(order.get(2).getThumb(), holder.goods_picture3);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture3);
            }

        } else {
            // Four or more entries show the first three thumbnails plus a count of the rest; for
            // example, 5 entries show "+2". An empty list also lands here, and get(0) then throws
            // IndexOutOfBoundsException.
            holder.goods_picture1.setVisibility(View.VISIBLE);
            holder.goods_picture2.setVisibility(View.VISIBLE);
            holder.goods_picture3.setVisibility(View.VISIBLE);
            holder.tvImagenum.setVisibility(View.VISIBLE);
            holder.tvImagenum.setText("+" + (order.size() - 3));

            if (order.get(0).getThumb() != null) {
                FrescoUtils.loadImage(order.get(0).getThumb(), holder.goods_picture1);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture1);
            }

            if (order.get(1).getThumb() != null) {
                FrescoUtils.loadImage(order.get(1).getThumb(), holder.goods_picture2);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture2);
            }

            if (order.get(2).getThumb() != null) {
                FrescoUtils.loadImage(order.get(2).getThumb(), holder.goods_picture3);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.default_img, holder.goods_picture3);
            }

        }

    }
}
