/*
 * Lists licensed apps as selectable platform rows, each with an icon, a name and a selection
 * marker. The list and a type string are fixed at construction. When type is "1" the marker shows
 * on the first row only; otherwise every marker stays hidden. A tap on a row's content layout
 * passes the app name and bean to the ClickListener from setClickListener, which must be set
 * before any row is tapped.
 */
package com.renrolix.sell.ui.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.PlatformListBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class PlatformSelectAdapter extends RecyclerView.Adapter<PlatformSelectAdapter.MyViewHolder> {
    private ClickListener clickListener;
    /**
     * The constructor replaces this empty list with its argument, so the adapter never reads the
     * initial one.
     */
    List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> list = new ArrayList<>();
    public Context context;
    private String type;

    public PlatformSelectAdapter(Context context, List<PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public interface ClickListener {
        void ItemClick(String appName, PlatformListBean.GetLicensedAppsResponseBean.AppInfosBean.AppInfoBean app_info);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params from the
        // XML without adding the row to the parent.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_platform_select_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reset to hidden first because holders are recycled; otherwise a holder that showed the
        // first row would keep its marker on another row.
        holder.ivSelect.setVisibility(View.INVISIBLE);
        holder.tvPlatformName.setText(list.get(position).getApp_name());
        if (!TextUtils.isEmpty(type) && type.equals("1")) {
            if (position == 0) {
                holder.ivSelect.setVisibility(View.VISIBLE);
            } else {
                holder.ivSelect.setVisibility(View.INVISIBLE);
            }
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, and clickListener must be non-null when the
                // tap happens.
                clickListener.ItemClick(list.get(position).getApp_name(), list.get(position));
            }
        });
        // A null or empty icon is swapped for "", so Uri.parse never receives null.
        FrescoUtils.showThumb(Uri.parse(TextUtils.isEmpty(list.get(position).icon) ? "" : list.get(position).icon), holder.ivHead, 30, 30);//填头像
    }

    @Override
    public int getItemCount() {
        // Both branches return list.size(); list must be non-null.
        return list.size() == 0 ? 0 : list.size();
    }

    /**
     * ButterKnife.bind in the constructor injects the annotated fields before any onBindViewHolder
     * call reads them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_platform_name)
        TextView tvPlatformName;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
