/*
 * Lists goods so the user can pick which of them get a freight template change. Each row shows
 * title, price, picture and a state image, plus either a checkbox or an already-chosen label,
 * depending on flags on the item. Selection lives on the items themselves. Tapping a row's frame
 * flips the item's choose flag and the checkbox together, but only after setItmeClickable(true),
 * and only when the item has no stage payment; otherwise a one-button dialog is shown. The chosen
 * items can therefore be read back from the list passed in.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LogUtils;

import java.util.List;

public class GoodsFreightTempChangeAdapter extends RecyclerView.Adapter<GoodsFreightTempChangeAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    /**
     * Starts false, so row taps change nothing until setItmeClickable(true) is called.
     */
    private boolean clickable;

    public GoodsFreightTempChangeAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodsfreighttemp_changge, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = list.get(position);

        LogUtils.e("log", "isCheckBoxShown=" + itemBean.isCheckBoxShow() + ":isChooseTvShow" + itemBean.isChooseTvShow());
        // When the chosen label is in use, an already-chosen item shows the label instead of the
        // checkbox. Otherwise the checkbox shows the choose flag and the label is INVISIBLE, so it
        // keeps its space.
        if (itemBean.isChooseTvShow()) {
            if (itemBean.isChoosed()) {
                holder.tv_hasChoosed.setVisibility(View.VISIBLE);
                holder.cb.setVisibility(View.GONE);
            } else {
                holder.tv_hasChoosed.setVisibility(View.INVISIBLE);
                holder.cb.setVisibility(View.VISIBLE);
                holder.cb.setChecked(itemBean.isChoose());
            }
        } else {
            // Without the label, the checkbox follows isCheckBoxShow. Its checked state is set
            // either way so that a reused holder does not keep the previous row's tick.
            holder.tv_hasChoosed.setVisibility(View.GONE);
            if (itemBean.isCheckBoxShow()) {
                holder.cb.setVisibility(View.VISIBLE);
            } else {
                holder.cb.setVisibility(View.GONE);
            }
            if (itemBean.isChoose()) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
        }

        holder.goodsInfo.setText(itemBean.getItem_title());
        // The price is parsed with Double.parseDouble before rounding, so getPrice must return a
        // numeric string.
        holder.price.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));

        // With no picture the row falls back to the bundled default image.
        if (itemBean.getPicture()!= null)
            FrescoUtils.loadImage(itemBean.getPicture().toString(), holder.headPicture);
        else
            FrescoUtils.loadLocalImage(R.drawable.default_img, holder.headPicture);

        // Item state "2" shows tv_alpha and the off-shelf image; any other state hides tv_alpha
        // and shows the on-sale image.
        if (!itemBean.getItem_state().equals("2")) {
            holder.tv_alpha.setVisibility(View.GONE);
            holder.goods_issaling.setVisibility(View.VISIBLE);
            holder.goods_offshelf.setVisibility(View.GONE);
        } else {
            holder.tv_alpha.setVisibility(View.VISIBLE);
            holder.goods_issaling.setVisibility(View.GONE);
            holder.goods_offshelf.setVisibility(View.VISIBLE);
        }

        // An item counts as in stage payment only when the whole chain down to payment_info is
        // non-null and has at least one entry. The result is stored on the item so the click
        // handler below can read it.
        if (list.get(position).goods_stage_payment!=null&&list.get(position).goods_stage_payment.payment_info_list!=null&&list.get(position).goods_stage_payment.payment_info_list.payment_info!=null&&list.get(position).goods_stage_payment.payment_info_list.payment_info.size()>0){
            list.get(position).isStatePayment = true;
        }else{
            list.get(position).isStatePayment = false;
        }


        holder.frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items in stage payment are blocked whatever clickable is set to.
                if(list.get(position).isStatePayment){
                    showRemindDialog("商品正处于分阶段付款中,无法设置,请先修改付款方式");
                }else{
                    if (clickable) {
                        // The item flag and the checkbox are updated together, because the
                        // checkbox itself ignores taps and changes only here or on bind.
                        if (list.get(position).isChoose()) {
                            list.get(position).setChoose(false);
                           holder.cb.setChecked(false);
                        } else {
                            list.get(position).setChoose(true);
                           holder.cb.setChecked(true);
                        }
                    }
                }

            }
        });
    }

    /**
     * Builds and shows a one-button SystemDialog with the given message, using the adapter's
     * context.
     */
    private void showRemindDialog(String string) {

        SystemDialog sd = new SystemDialog(context,string,SystemDialog.TYPE_Determine, "好的","");
        sd.show();
    }

    @Override
    public int getItemCount() {
        return list == null || list.size() == 0 ? 0 : list.size();
    }

    public void setItmeClickable(boolean clickable) {
        this.clickable = clickable;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView goodsInfo;
        public TextView tv_alpha;
        public TextView price;
        public SimpleDraweeView headPicture;
        public ImageView goods_offshelf;
        public ImageView goods_issaling;
        public TextView tv_hasChoosed;
        public CheckBox cb;
        RelativeLayout rl_checkbox;
        public FrameLayout frame;

        public MyViewHolder(View view) {
            super(view);
            headPicture = (SimpleDraweeView) view.findViewById(R.id.goods_picture);
            goodsInfo = (TextView) view.findViewById(R.id.goodsInfo);
            price = (TextView) view.findViewById(R.id.goods_price);
            goods_offshelf = (ImageView) view.findViewById(R.id.goods_offshelf);
            goods_issaling = (ImageView) view.findViewById(R.id.goods_issaling);
            tv_hasChoosed = (TextView) view.findViewById(R.id.tv_hasChoosed);
            cb = (CheckBox) view.findViewById(R.id.goods_freighttemp_change_checkbox);
            tv_alpha = (TextView) view.findViewById(R.id.goods_freighttemp_alphe);
            rl_checkbox = (RelativeLayout) view.findViewById(R.id.rl_checkbox_textview);
            frame = (FrameLayout) view.findViewById(R.id.frame_all);
            // The checkbox does not toggle itself on tap, so the frame's listener stays the only
            // place where the item flag and the tick change together.
            cb.setClickable(false);
        }
    }
}
