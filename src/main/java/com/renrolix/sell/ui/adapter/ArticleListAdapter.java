/*
 * Shows a user's published articles as RecyclerView rows, each with title, summary, date, shop
 * name, tags, visit count, goods count and a cover area. The cover area holds either the article's
 * thumbnail or a nested RecyclerView of goods, whose filling is left to the ClickListener called
 * while binding. Tapping a row's content opens ArticlePreviewActivity with that article's id. The
 * list is kept by reference, and setData replaces it and redraws every row.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.ArticleListBean;
import com.renrolix.sell.ui.article.ArticlePreviewActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布记录适配器
 */
public class ArticleListAdapter extends RecyclerView.Adapter<ArticleListAdapter.MyViewHolder> {
    /**
     * Used to inflate rows, style the shop name text and start the preview screen.
     */
    public Context context;

    List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean>   list;

    public ArticleListAdapter(Context context, List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean> list) {
        this.context=context;
        this.list=list;

    }
    /**
     * Chosen over the List overload when the argument's static type is ArrayList, and both
     * overloads do the same thing.
     */
    public void setData(ArrayList<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean> list){
        this.list=list;
        notifyDataSetChanged();
    }
    /**
     * Called from onBindViewHolder for rows with no thumbnail but a non-empty goods list, so it
     * must be set before such rows are bound.
     */
    private  ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public void setData(  List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean> list) {

        this.list = list;

         notifyDataSetChanged();
    }


    public interface ClickListener{
       /**
        * Receives the row position and its article so the caller can load that article's goods
        * images.
        */
       void getGoodsImage(int i,ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean articleBean);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.frame_layout)
        FrameLayout frameLayout;
        @BindView(R.id.stop_creat_cover)
        SimpleDraweeView stopCreatCover;
        @BindView(R.id.tv_add_pic)
        TextView tvAddPic;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_summary)
        TextView tvSummary;
        @BindView(R.id.tv_shopname)
        TextView tvShopname;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.cb_zan)
        CheckBox cbZan;
        @BindView(R.id.cb_see)
        CheckBox cbSee;
        @BindView(R.id.cb_message)
        CheckBox cbMessage;
        @BindView(R.id.cb_buy)
        CheckBox cbBuy;
        @BindView(R.id.recycler_View)
        RecyclerView recyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        MyViewHolder holder=null;
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, and RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_article_list_item, parent, false);
         holder = new MyViewHolder(inflate);

        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

           ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean   articleBean= list.get(position);

         // The same cached shop name goes into every row, after the prefix "by" and two spaces.
         String shopname= "by  "+  SellApplication.getACache().getAsString("shopname");

       // Passes the whole string with the color resource beijing and the range from index 3 to its
       // full length to StringUtils.setTextContentStyle.
       StringUtils.setTextContentStyle(context,holder.tvShopname,TextUtils.isEmpty(shopname)?"": shopname,R.color.beijing,3,shopname.length());

        holder.tvTitle.setText(TextUtils.isEmpty(articleBean.getTitle())?"": articleBean.getTitle());

                // The summary view is hidden when the summary is empty, so it takes no space.
                if(!TextUtils.isEmpty(articleBean.summary)){
           holder.tvSummary.setVisibility(View.VISIBLE);
                    holder.tvSummary.setText(articleBean.summary);

       } else{
            holder.tvSummary.setVisibility(View.GONE);

       }

          if(!TextUtils.isEmpty(articleBean.getCreate_time())){
              // Keeps only the first ten characters of create_time, so any non-empty value must be
              // at least ten characters long or substring throws.
              holder.tvAddPic.setText(  articleBean.getCreate_time().substring(0,10));
        }else {
              holder.tvAddPic.setText("");
          }
         // A thumbnail hides the goods list and loads into the cover; with no thumbnail, a
         // non-empty goods list shows the nested list instead, and with neither the whole cover
         // area is hidden.
         if(TextUtils.isEmpty(articleBean.getThumb())){
            // 显示商品图片
             if(articleBean.getGoods_summary_list()!=null&&articleBean.getGoods_summary_list().getGoods_summary()!=null&&articleBean.getGoods_summary_list().getGoods_summary().size()>0){
                 holder.frameLayout.setVisibility(View.VISIBLE);
                 holder.stopCreatCover.setVisibility(View.GONE);
                 holder.recyclerView.setVisibility(View.VISIBLE);

                 // The holder is not passed, so the listener gets only the position and the
                 // article to fill the goods list with.
                 clickListener.getGoodsImage(position,list.get(position));
             }else {
                 holder.frameLayout.setVisibility(View.GONE);
             }

        }else {
              holder.frameLayout.setVisibility(View.VISIBLE);
              holder.stopCreatCover.setVisibility(View.VISIBLE);
              holder.recyclerView.setVisibility(View.GONE);

             FrescoUtils.loadImage(articleBean.getThumb(), holder.stopCreatCover);
        }

          if(articleBean.getGoods_summary_list()!=null&&articleBean.getGoods_summary_list().getGoods_summary()!=null&&articleBean.getGoods_summary_list().getGoods_summary().size()>0){

              // Shows the number of goods summaries; for example three entries give the text 3.
              holder.cbBuy.setText(""+ articleBean.getGoods_summary_list().getGoods_summary().size());
          }else {
              holder.cbBuy.setText("0");
          }

          if (articleBean.getVisits()!=null){
               // Visits is shown as given, and 0 when it is null.
               holder.cbSee.setText(articleBean.getVisits());

          }else {
              holder.cbSee.setText("0");
          }

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              //进入文章详情
                Bundle bundle=new Bundle();
                // Reads the id from the list at click time, using the position captured when the
                // row was bound.
                bundle.putString("article_id",list.get(position).getId());
                bundle.putString("article_type","detail");
                JumperUtils.JumpTo(context,ArticlePreviewActivity.class,bundle);
            }
        });



        if(list.get(position).getTags()!=null&&list.get(position).getTags().getTag()!=null&&list.get(position).getTags().getTag().size()>0){

            List<ArticleListBean.GetArticlesResponseBean.ArticlesBean.ArticleBean.TagsBean.TagBean> tags = list.get(position).getTags().getTag();

            StringBuffer tagBuffer=new StringBuffer();
            for (int i = 0; i <tags.size() ; i++) {
                tagBuffer.append("#"+tags.get(i).getValue()+"   ");
            }

            // Each tag adds a hash, its value and three spaces, and dropping one character leaves
            // two trailing spaces; tags a and b give "#a   #b   " of length 10, cut to its first 9
            // characters.
            holder.tvTime.setText(tagBuffer.substring(0,tagBuffer.length()-1));

        }else {
            holder.tvTime.setText("");
        }
    }


    @Override
    public int getItemCount() {
        // Returns the list's size, and 0 when it is empty.
        return list.size() == 0 ? 0 : list.size();
    }
}
