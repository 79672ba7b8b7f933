/*
 * Shows goods in the management list. Each row binds title, sales, price, stock, on-shelf time and
 * a thumbnail. It then picks which overlay images and which scheduled-listing line to show from
 * onOrOff and the item's state and recommend flags. onOrOff sets the mode: "search" shows
 * state-based overlays, any other non-empty value updates only the recommend mark and timing line,
 * and empty or null hides the overlays. type changes only the price suffix, and it is passed with
 * the tapped item to GoodsUtils.showPopwindow when a row's more icon is pressed.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.goods.GoodsUtils;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.StringUtils;

import java.util.List;

public class GoodsManageAdapter extends RecyclerView.Adapter<GoodsManageAdapter.MyViewHolder> {

    /**
     * Rows held as the caller's own list; the more-icon handler reads from it by holder position.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> mlist;
    private Context mContext;
    private String onOrOff;//标识出售中／仓库中
    private String type;//租赁／自卖

    public GoodsManageAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list, String onOrOff) {
        mContext = context;
        mlist = list;
        this.onOrOff = onOrOff;
    }

    /**
     * list must not be null here, since its size is logged before anything else.
     */
    public GoodsManageAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list, String onOrOff, String type) {
        mContext = context;
        mlist = list;
        LogUtils.e("list", list.size());
        this.onOrOff = onOrOff;
        this.type = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_manage, null);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = mlist.get(position);
        holder.goodsInfo.setText(itemBean.getItem_title());
        holder.saleNum.setText("销量：" + itemBean.getSales());

        // Only LEASE_POSTPAID appends the "/天" suffix; a null type or any other value gives the
        // plain rounded price. In every case getPrice must parse as a double.
        if (type != null) {
            if (type.equals("LEASE_POSTPAID")) {
                holder.price.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())) + "/天");
            } else
                holder.price.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));
        } else
            holder.price.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));
        holder.inventory.setText("库存：" + itemBean.getStock());
        holder.upDate.setText(itemBean.getOn_shelf_time());

        // A remote picture goes through showThumb to be decoded at a reduced size; without one the
        // bundled default image is used.
        if (itemBean.getPicture()!= null)
            showThumb(Uri.parse(itemBean.getPicture().toString()), holder.headPicture);
        else
            FrescoUtils.loadLocalImage(R.drawable.default_img,holder.headPicture);

        // Null and empty onOrOff both take the final else branch, which hides the three overlay
        // views and the recommend mark.
        if (!TextUtils.isEmpty(onOrOff)) {
            if ("search".equals(onOrOff)) {
                // In search mode, state "1" hides every overlay and shows the recommend mark only
                // when is_recommend is "1". States "2" and "5" hide the mark and show tv_alphe and
                // goods_offshelf, and "5" also shows the timing line.
                if (itemBean.getItem_state().equals("1")) {
                    holder.tv_alphe.setVisibility(View.GONE);
                    holder.goods_issaling.setVisibility(View.GONE);
                    holder.goods_offshelf.setVisibility(View.GONE);
                    holder.tv_timing.setVisibility(View.GONE);
                    if (itemBean.getIs_recommend().equals("1"))
                        holder.goods_isRecommend.setVisibility(View.VISIBLE);
                    else
                        holder.goods_isRecommend.setVisibility(View.GONE);

                } else if (itemBean.getItem_state().equals("2")) {
                    holder.goods_isRecommend.setVisibility(View.GONE);
                    holder.tv_alphe.setVisibility(View.VISIBLE);
                    holder.goods_issaling.setVisibility(View.GONE);
                    holder.goods_offshelf.setVisibility(View.VISIBLE);
                    holder.tv_timing.setVisibility(View.GONE);
                } else if (itemBean.getItem_state().equals("5")) {
                    holder.goods_isRecommend.setVisibility(View.GONE);
                    holder.tv_alphe.setVisibility(View.VISIBLE);
                    holder.goods_issaling.setVisibility(View.GONE);
                    holder.goods_offshelf.setVisibility(View.VISIBLE);
                    holder.tv_timing.setVisibility(View.VISIBLE);

                    String str = "将于 " + itemBean.getOn_shelf_time() + " 上架";
                    // Offset 3 is the two-character prefix plus its space, and indexOf("上") - 1 is
                    // the space before the suffix. Both are passed as the bounds around the
                    // inserted time. With a 5-character time the string is 11 characters long, the
                    // time fills indexes 3 to 7, and the end argument is 9 - 1 = 8.
                    StringUtils.setTextContentStyle(mContext, holder.tv_timing, str, R.color.cff6d33, 3, str.indexOf("上") - 1);

                }
            } else {
                // Outside search mode an empty is_recommend leaves the recommend mark as it was,
                // and this branch does not touch tv_alphe or the state images.
                if (!TextUtils.isEmpty(itemBean.getIs_recommend())) {
                    if (itemBean.getIs_recommend().equals("1"))
                        holder.goods_isRecommend.setVisibility(View.VISIBLE);
                    else
                        holder.goods_isRecommend.setVisibility(View.GONE);
                }
                // Only state "5" shows the timing line, styled with the same bounds as in search
                // mode.
                if (itemBean.getItem_state().equals("5")) {
                    holder.tv_timing.setVisibility(View.VISIBLE);
                    String str = "将于 " + itemBean.getOn_shelf_time() + " 上架";
                    StringUtils.setTextContentStyle(mContext, holder.tv_timing, str, R.color.cff6d33, 3, str.indexOf("上") - 1);
                } else
                    holder.tv_timing.setVisibility(View.GONE);
            }
        } else {
            holder.tv_alphe.setVisibility(View.GONE);
            holder.goods_issaling.setVisibility(View.GONE);
            holder.goods_offshelf.setVisibility(View.GONE);
            holder.goods_isRecommend.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mlist == null || mlist.size() == 0 ? 0 : mlist.size();
    }

    /**
     * ResizeOptions(200, 200) makes the pipeline decode near that size instead of at full
     * resolution. Passing the view's current controller lets Fresco reuse it when a holder is
     * rebound.
     */
    public void showThumb(Uri uri, SimpleDraweeView draweeView) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(200,200))
                .build();
        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri).setImageRequest(request)
                .setOldController(draweeView.getController());
        // An empty BaseControllerListener is attached, so load events trigger no extra work.
        controller.setControllerListener(new BaseControllerListener<>());
        draweeView.setController(controller.build());
    }

    /**
     * Finds each row view by id and handles taps on the more icon.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView goodsInfo;
        public TextView inventory;
        public TextView upDate;
        public TextView saleNum;
        public TextView price;
        public TextView tv_alphe;
        public LinearLayout item_btn;
        public ImageView goods_isRecommend;
        public SimpleDraweeView headPicture;
        public ImageView iv_more;
        public ImageView goods_offshelf;
        public ImageView goods_issaling;
        public TextView tv_timing;

        public MyViewHolder(View view) {
            super(view);
            headPicture = (SimpleDraweeView) view.findViewById(R.id.goods_picture);
            goodsInfo = (TextView) view.findViewById(R.id.goodsInfo);
            inventory = (TextView) view.findViewById(R.id.goods_inventory);
            upDate = (TextView) view.findViewById(R.id.goods_update_time);
            saleNum = (TextView) view.findViewById(R.id.goods_sales_num);
            price = (TextView) view.findViewById(R.id.goods_price);
            item_btn = (LinearLayout) view.findViewById(R.id.item_btn);
            goods_isRecommend = (ImageView) view.findViewById(R.id.goods_isRecommend);
            iv_more = (ImageView) view.findViewById(R.id.goods_manage_more);
            goods_offshelf = (ImageView) view.findViewById(R.id.goods_offshelf);
            goods_issaling= (ImageView) view.findViewById(R.id.goods_issaling);
            tv_alphe= (TextView) view.findViewById(R.id.goods_freighttemp_alphe);
            tv_timing = (TextView) view.findViewById(R.id.tv_timing);
            // Only the more icon uses the holder as its listener, so onClick sees no other id.
            iv_more.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goods_manage_more:
                    LogUtils.e("goods_manage_more", type);
                    // mContext must be an Activity for this cast. The item is taken at the
                    // holder's current position, and type is null when the three-argument
                    // constructor was used.
                    GoodsUtils.showPopwindow((Activity) mContext, iv_more, mlist.get(getPosition()), type);
                    break;
            }
        }
    }
}
