/*
 * Shows a refund's negotiation history as a RecyclerView list, one row for each history entry of
 * the RefundBean given at construction, with an optional header view set through setHeadView.
 * getItemViewType marks position 0 as the header type and every other position as a normal row.
 * onCreateViewHolder reuses headView for the header type or inflates item_talk_history, and
 * MyViewHolder skips view binding for the header view. onBindViewHolder fills each row's name
 * label, avatar, image strip, time and message from the entry at that position. getExpressId joins
 * the return-goods logistics records into one string and reuses the sb buffer between calls.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.RefundDetailsBean;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.view.ImageSeleteView;

import java.util.List;

public class TalkHistoryAdapter extends RecyclerView.Adapter<TalkHistoryAdapter.MyViewHolder> {

    /**
     * onCreateViewHolder and onBindViewHolder compare view types against this value 2 directly, so
     * changing it means changing those literals as well.
     */
    public final int HEADER = 2;
    public final int NORMAL = 1;
    View headView;
    Context context;
    private StringBuffer sb;
    RefundDetailsBean.GetRefundDetailResponseBean.RefundBean refundBean;
    List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> list;

    public TalkHistoryAdapter(Context context, RefundDetailsBean.GetRefundDetailResponseBean.RefundBean refundBean) {
        this.context = context;
        this.refundBean = refundBean;
        // refundBean and its getRefund_histories() must be non-null when the adapter is built,
        // because the chain is dereferenced here.
        list = refundBean.getRefund_histories().getRefund_history();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row takes the full width and a
        // height that fits its content.
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
        if (viewType == 2) {
            headView.setLayoutParams(lp);
            return new MyViewHolder(headView);
        }
        // Inflating with a null parent applies no layout params from the parent, which is why lp
        // is set on the view explicitly.
        v = android.view.View.inflate(parent.getContext(), R.layout.item_talk_history, null);
        v.setLayoutParams(lp);
        return new MyViewHolder(v);
    }

    /**
     * Turns a holder's layout position into an index into list by subtracting one when a header is
     * set. For example, layout position 3 maps to entry 2 with a header and to entry 3 without
     * one.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (headView != null) {
            return position - 1;
        } else {
            return position;
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Header rows have no bound child views, so binding stops here. The check needs both the
        // header type and a non-null headView.
        if (getItemViewType(position) == 2 && headView != null) {
            return;
        }
        if (list != null) {
            RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean refundHistoryBean = list.get(position);
            if (!TextUtils.isEmpty(refundHistoryBean.getCreator_profile().getRealname())) {
                // Compares the cached "user_id" with the entry's creator id to choose which of two
                // colored labels follows the real name. Html.fromHtml renders the font tag. The
                // cached value must be present, because equals is called on it.
                if (SellApplication.getACache().getAsString("user_id").equals(refundHistoryBean.getCreator_id())) {
                    holder.tvUserName.setText(Html.fromHtml(refundHistoryBean.getCreator_profile().getRealname() + "<font color=\"#33a6ff\">" + "(卖家)" + "</font>"));
                } else {
                    holder.tvUserName.setText(Html.fromHtml(refundHistoryBean.getCreator_profile().getRealname() + "<font color=\"#ff6d33\">" + "(买家)" + "</font>"));
                }
            } else {
                holder.tvUserName.setText("");
            }

            // Only null selects the bundled fallback drawable; an empty avatar string is still
            // passed to FrescoUtils.loadImage.
            if (refundHistoryBean.getCreator_profile().getAvatar() != null) {
                FrescoUtils.loadImage(refundHistoryBean.getCreator_profile().getAvatar(), holder.headPictrue);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.icon_touxiang, holder.headPictrue);
            }

            // The images field is one string that StringUtils.stringToList splits for the
            // ImageSeleteView. When it is empty, the strip is set to GONE, so it takes no space in
            // the row.
            if (!TextUtils.isEmpty(refundHistoryBean.getImages())) {
                List<String> strings = StringUtils.stringToList(refundHistoryBean.getImages());
                holder.images.setVisibility(View.VISIBLE);
                holder.images.setList(strings, false);
            } else {
                holder.images.setVisibility(View.GONE);
            }
            holder.tvTime.setText(TextUtils.isEmpty(refundHistoryBean.getCreate_time()) ? "" : refundHistoryBean.getCreate_time());
            if (!TextUtils.isEmpty(refundHistoryBean.getRemark())) {
                // The flag is compared as the text "true", so getIs_system must be non-null
                // whenever a remark is present. System entries get a prefix and the e83838 color.
                if (refundHistoryBean.getIs_system().equals("true")) {
                    holder.tvMesseges.setText("【系统消息】" + refundHistoryBean.getRemark());
                    holder.tvMesseges.setTextColor(context.getResources().getColor(R.color.e83838));
                } else {
                    holder.tvMesseges.setText(refundHistoryBean.getRemark());
                    holder.tvMesseges.setTextColor(context.getResources().getColor(R.color.redundtext));
                }
            } else {
                // A row without a remark shows "-" and still sets the normal color. Otherwise a
                // recycled holder could keep the system-message color from an earlier row.
                holder.tvMesseges.setText("-");
                holder.tvMesseges.setTextColor(context.getResources().getColor(R.color.redundtext));
            }
        }
    }

    public void setHeadView(View headView) {
        this.headView = headView;
    }

    @Override
    public int getItemCount() {
        // Only history entries are counted; the header does not add a position.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gets the header type whether or not headView has been set.
        if (position == 0) {
            return HEADER;
        } else {
            return NORMAL;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_pictrue)
        SimpleDraweeView headPictrue;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_messeges)
        TextView tvMesseges;
        @BindView(R.id.images)
        ImageSeleteView images;


        public MyViewHolder(View itemView) {
            super(itemView);
            // The header view is shown without the row ids, so binding is skipped for it and its
            // view fields stay null.
            if (itemView == headView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }

    //退货物流信息拼接 "物流公司名称/运单号",多单用分号隔开
    private String getExpressId() {
        List<RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean> return_goods_logistics_record =
                refundBean.getReturn_goods_logistics_records().getReturn_goods_logistics_record();
        // Keeping sb in a field and clearing it with setLength(0) gives every call an empty buffer
        // while reusing the same object.
        if (sb == null) {
            sb = new StringBuffer();
        } else {
            sb.setLength(0);
        }
        for (RefundDetailsBean.GetRefundDetailResponseBean.RefundBean.ReturnGoodsLogisticsRecordsBean.ReturnGoodsLogisticsRecordBean bean : return_goods_logistics_record) {
            // Each record adds "name/number;". For example, records A/1 and B/2 build "A/1;B/2;".
            sb.append(bean.getDelivery_name() + "/" + bean.getTracking_number() + ";");
        }
        String str = sb.toString();
        // The trailing separator is cut, so "A/1;B/2;" becomes "A/1;B/2". With no records the
        // result is an empty string.
        if (str.endsWith(";")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }
}
