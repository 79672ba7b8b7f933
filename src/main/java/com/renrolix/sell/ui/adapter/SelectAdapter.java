/*
 * Shows a checkable list of AppInfoBean entries and reports each check change, by position, to an
 * OnRecycleViewListner. The constructor marks as selected the entries whose ids appear in the
 * comma-separated ids string. After that, each bind sets the check box from isSelect, and the
 * holder's listeners forward check changes and frame taps to the registered listener. A details
 * link, shown only for entries with a web URL, opens DownLoadH5Activity with that URL and the app
 * name.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PlatformBean;
import com.renrolix.sell.ui.goods.DownLoadH5Activity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;

import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.MyViewHolder> {

    /**
     * The holder's listeners call this with no null check, so it must be set before any check box
     * changes or the frame is tapped.
     */
    private OnRecycleViewListner onRecycleViewListner;

    private Context mContext;
    private List<PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean> list;
    private String ids;
    /**
     * The ids split from ids, so "3,7" gives {"3","7"}. It stays null when ids is null or empty.
     */
    private String[] selectids;

    public SelectAdapter(Context mContext, List<PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean> list,String ids) {
        this.list = list;
        this.mContext = mContext;
        this.ids = ids;
        // Matching is exact string equality against getId(), so "3, 7" yields " 7", which does not
        // match an id of "7". Entries are only ever set to selected here; entries not in ids keep
        // the isSelect they already had.
        if (!TextUtils.isEmpty(ids)){
            selectids = ids.split(",");
            // the preselected ids are marked on their items once, so every bind shows isSelect
            for (PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean appInfoBean : list) {
                for (int i = 0; i < selectids.length; i++) {
                    if (selectids[i].equals(appInfoBean.getId())){
                        appInfoBean.setSelect(true);
                    }
                }
            }
        }
    }

    @Override
    public SelectAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = View.inflate(mContext, R.layout.item_goods_popwindow, null);
        SelectAdapter.MyViewHolder myViewHolder = new SelectAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    public void setOnRecycleViewListner(OnRecycleViewListner onRecycleViewListner) {
        this.onRecycleViewListner = onRecycleViewListner;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        PlatformBean.GetChildAppinfoResponseBean.AppInfosBean.AppInfoBean appInfoBean = list.get(position);
        holder.tvName.setText(appInfoBean.getApp_name());
        FrescoUtils.loadImage(appInfoBean.getIcon(), holder.appIcon);
        holder.tvDetails.setVisibility(TextUtils.isEmpty(appInfoBean.getWeb_url()) ? View.GONE : View.VISIBLE);
        // isSelect alone decides the checked state; the preselected ids were marked on it in the
        // constructor. A change in state here also fires the holder's change listener.
        holder.checkBox.setChecked(appInfoBean.isSelect());
        // Every row except the last shows the lin divider. With three items, positions 0 and 1
        // show it and position 2 hides it.
        holder.lin.setVisibility(position != list.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_icon)
        SimpleDraweeView appIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.check_box)
        CheckBox checkBox;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.relative)
        RelativeLayout relative;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.lin)
        TextView lin;
        @BindView(R.id.fragment_layout)
        FrameLayout fragmentLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Reports the holder's position, read with getPosition when the change happens, along
            // with the new checked state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    onRecycleViewListner.onTeamBSeleteChanged(getPosition(), isChecked);
                }
            });
            // A tap on the frame does not toggle the box; it resends the box's current state for
            // this position to the listener.
            fragmentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        onRecycleViewListner.onTeamBSeleteChanged(getPosition(), true);
                    } else {
                        onRecycleViewListner.onTeamBSeleteChanged(getPosition(), false);
                    }
                }
            });

            tvDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The URL and title are read from the list at the holder's position at click
                    // time, so they follow whichever item the row shows now.
                    bundle.putString("download_url", list.get(getPosition()).getWeb_url());
                    bundle.putString("download_title", list.get(getPosition()).getApp_name());
                    // mContext is cast to Activity, so the adapter must be built with an Activity
                    // context for this click to work.
                    JumperUtils.JumpTo((Activity) mContext, DownLoadH5Activity.class, bundle);
                }
            });

        }
    }

    public interface OnRecycleViewListner {
        void onTeamBSeleteChanged(int position, boolean isChecked);
    }
}
