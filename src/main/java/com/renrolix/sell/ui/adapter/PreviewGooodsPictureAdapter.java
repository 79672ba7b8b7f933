/*
 * Shows one goods item as a scrolling preview: position 0 is a header with a picture banner,
 * title, subtitle and price, and every later position shows one detail image. The constructor
 * splits the item's mobile detail string into mList once. getItemCount adds one row for the
 * header, so list position p above 0 reads mList at index p - 1. View type 0 is built with
 * MyHolderTwo and type 1 with MyHolderOne, and onBindViewHolder casts the holder to match that
 * pairing.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.view.AdsShowView;

import java.util.ArrayList;
import java.util.List;

public class PreviewGooodsPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Item whose fields fill the header; they are read again on every bind of position 0, unlike
     * the detail images, which are parsed only once.
     */
    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean;
    private Context mContext;
    /**
     * Detail image URLs parsed in the constructor; the field is final and never null, and later
     * changes to itemBean do not refill it.
     */
    private final List<String> mList;

    public PreviewGooodsPictureAdapter(Context mContext,GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean) {
        this.mContext = mContext;
        this.itemBean = itemBean;
        mList = new ArrayList<>();
        // For example, a mobile detail of "a.jpg,,b.jpg" leaves mList as [a.jpg, b.jpg] because
        // empty pieces are skipped.
        getImage(itemBean.getMobile_detail(), mList);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header; every other position is a detail picture.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Layouts are inflated without a parent, so the root's own layout params are dropped;
        // these params give each row full width and content height instead.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (viewType == 0) {
            View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.goods_preview_recycle_firstitem, null);
            viewOne.setLayoutParams(lp);
            // The header layout holds the banner and text views that MyHolderTwo looks up.
            holder = new MyHolderTwo(viewOne);
        } else {
            View viewOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_picture, null);
            viewOne.setLayoutParams(lp);
            holder = new MyHolderOne(viewOne);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {

            // A fresh list on each bind keeps banner pages from piling up when the header is
            // rebound.
            List<String> pageImages = new ArrayList<>();
            MyHolderTwo holderTwo = (MyHolderTwo) holder;

            // Empty fields fall back to fixed placeholder texts so the header never shows blank
            // labels.
            if (EmptyUtils.isEmpty(itemBean.getItem_title())) {
                holderTwo.title.setText("商品名称");
            } else {
                holderTwo.title.setText(itemBean.getItem_title());
            }

          if (EmptyUtils.isEmpty(itemBean.getSub_title())){
              holderTwo.subTitle.setText("商品描述");
          }else {
              holderTwo.subTitle.setText(itemBean.getSub_title());
          }

           if (EmptyUtils.isEmpty(itemBean.getPrice())){
               holderTwo.money.setText("0.00");
           }else {
               // The price string is parsed as a double and then formatted by EditTextUtil.round;
               // a non-numeric price throws NumberFormatException here.
               holderTwo.money.setText(EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));
           }

            // With no pictures, a single empty string still gives the banner one page to show.
            if (EmptyUtils.isEmpty(itemBean.getPictures())){
                 pageImages.add("");
            }else {
                getImage(itemBean.getPictures(),pageImages);
            }



            // The banner's click listener has an empty body, so tapping a banner page has no
            // effect here.
            holderTwo.sd.setData(pageImages, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


        } else {
            // The header takes position 0, so detail rows shift by one; for example, position 3
            // loads mList.get(2).
            int pos = position - 1;
            MyHolderOne holderOne = (MyHolderOne) holder;
            FrescoUtils.loadImage(mList.get(pos), holderOne.simpleDraweeView);
        }
    }

    @Override
    public int getItemCount() {
        // The header is always counted, so an item with no detail images still yields a count of
        // 1.
        return mList != null ? mList.size() + 1 : 0;
    }


    /**
     * Splits url on commas and appends each non-empty piece to pic in order; a null or empty url
     * adds nothing.
     */
    private void getImage(String url, List<String> pic) {
        if (!EmptyUtils.isEmpty(url)) {
            String[] split = url.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!EmptyUtils.isEmpty(split[i])) {
                    pic.add(split[i]);
                }
            }
        }
    }


    /**
     * Row holder for a single detail image.
     */
    class MyHolderOne extends RecyclerView.ViewHolder {
        public SimpleDraweeView simpleDraweeView;

        public MyHolderOne(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.goods_picture_pre);
        }
    }

    /**
     * Header holder with the banner and the title, subtitle and price labels.
     */
    class MyHolderTwo extends RecyclerView.ViewHolder {

        public AdsShowView sd;
        public TextView title;
        public TextView subTitle;
        public TextView money;

        public MyHolderTwo(View itemView) {
            super(itemView);
            sd = (AdsShowView) itemView.findViewById(R.id.convenientBanner);
             title = (TextView) itemView.findViewById(R.id.tv_title);
             subTitle = (TextView) itemView.findViewById(R.id.tv_sub_title);
             money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

}
