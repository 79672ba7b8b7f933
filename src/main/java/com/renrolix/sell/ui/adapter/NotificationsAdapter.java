/*
 * Feeds a list of station messages into notification rows of a RecyclerView. onCreateViewHolder
 * inflates the row layout and wraps it in a holder whose view fields are filled by ButterKnife.
 * onBindViewHolder then copies one message's time, title and content into that holder and decides
 * whether the shop name line shows. It also picks the row picture from the message type, sometimes
 * using an icon address taken from the message's JSON extra. The list is kept by reference as
 * passed in, not copied.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SystemMessageBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {
    List<SystemMessageBean.FindStationMessageResponseBean.StationMessagesBean.StationMessageBean> mList;
    Context context;

    public NotificationsAdapter(Context context, List<SystemMessageBean.FindStationMessageResponseBean.StationMessagesBean.StationMessageBean> list) {
        this.context =context;
        mList = list;
    }

    @Override
    public NotificationsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent leaves the row without layout params, so they are set
        // explicitly: full width, with height wrapped to the content.
        View view = View.inflate(context, R.layout.item_notification, null);
        LinearLayout.LayoutParams marginLayPar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(marginLayPar);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(NotificationsAdapter.MyViewHolder holder, int position) {
        SystemMessageBean.FindStationMessageResponseBean.StationMessagesBean.StationMessageBean stationMessage = mList.get(position);
        // The shop name shows for every custom type except exactly "0".
        if (stationMessage.getCustom_type().equals("0")){
            holder.tvNotificationShopname.setVisibility(View.GONE);
        }else{
            holder.tvNotificationShopname.setVisibility(View.VISIBLE);
        }
        // A null or empty time, title or content each falls back to the placeholder dash string.
        holder.tvNotificationTime.setText(TextUtils.isEmpty(stationMessage.getCreate_time())?"——":stationMessage.getCreate_time());
        holder.tvNotificationTitle.setText(TextUtils.isEmpty(stationMessage.getTitle())?"——":stationMessage.getTitle());
        holder.tvNotificationContent.setText(TextUtils.isEmpty(stationMessage.getContent())?"——":stationMessage.getContent());
        // Stays empty unless ext holds parseable JSON with an icon entry; types 3, 8 and 13 fall
        // back to a bundled drawable when it is empty.
        String pictureUrl="";
        if (!TextUtils.isEmpty(stationMessage.getExt())){
            try {
                JSONObject jsonObject = new JSONObject(stationMessage.getExt());
                // The raw text is only searched for the substring icon before getString is called.
                // If that substring appears but not as a key, getString throws and the catch below
                // leaves pictureUrl empty. Example: ext {"icon":"a.png"} gives pictureUrl a.png.
                if (stationMessage.getExt().indexOf("icon")!=-1){
                    pictureUrl = jsonObject.getString("icon");
                }

            } catch (JSONException e) {
                // Malformed JSON is logged and the row still binds, using the fallback picture
                // rules.
                e.printStackTrace();
            }
        }
        // Types 0, 1 and 2, and any type not listed, set no picture, so a recycled holder keeps
        // the image from the message it showed before.
        switch (stationMessage.getType()){

            case "0":
                break;
            case "1":
                break;

            case "2":
                break;
            case "3":
                if (!TextUtils.isEmpty(pictureUrl)){
                    FrescoUtils.loadImage(pictureUrl,holder.ivNitificationPictrue);
                }else{
                    FrescoUtils.loadLocalImage(R.drawable.icon_notification_default,holder.ivNitificationPictrue);
                }
                break;
            case "4":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_youhuiquan,holder.ivNitificationPictrue);
                break;
            case "5":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_manzeng,holder.ivNitificationPictrue);
                break;
            case "6":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_xianshigou,holder.ivNitificationPictrue);
                break;
            case "7":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_pintuan,holder.ivNitificationPictrue);
                break;
            case "8":
                if (!TextUtils.isEmpty(pictureUrl)){
                    FrescoUtils.loadImage(pictureUrl,holder.ivNitificationPictrue);
                }else{
                    FrescoUtils.loadLocalImage(R.drawable.icon_notification_default,holder.ivNitificationPictrue);
                }
                break;
            // Types 9 and 10 share one drawable, as do types 11 and 12.
            case "9":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_tixian,holder.ivNitificationPictrue);
                break;
            case "10":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_tixian,holder.ivNitificationPictrue);
                break;
            case "11":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_renzheng,holder.ivNitificationPictrue);
                break;
            case "12":
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_renzheng,holder.ivNitificationPictrue);
                break;
            case "13":
                if (!TextUtils.isEmpty(pictureUrl)){
                    FrescoUtils.loadImage(pictureUrl,holder.ivNitificationPictrue);
                }else{
                    FrescoUtils.loadLocalImage(R.drawable.icon_notification_artical_default,holder.ivNitificationPictrue);
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_notification_time)
        TextView tvNotificationTime;
        @BindView(R.id.tv_notification_title)
        TextView tvNotificationTitle;
        @BindView(R.id.iv_nitification_pictrue)
        SimpleDraweeView ivNitificationPictrue;
        @BindView(R.id.tv_notification_content)
        TextView tvNotificationContent;
        @BindView(R.id.tv_notification_shopname)
        TextView tvNotificationShopname;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            }

    }


}
