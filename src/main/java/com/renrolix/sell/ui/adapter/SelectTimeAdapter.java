/*
 * Shows a list of SelectTimeBean entries, each with a name, a role and a select icon, and keeps
 * the selection in each bean's isCheckd field. Tapping the icon or the row toggles that entry and
 * swaps the icon drawable. It then posts on EventBus, under the tag "isAll", whether every entry
 * is now checked, so a subscriber can keep an all-select control in step. setChoose works the
 * other way: it sets every entry to one value and redraws, without posting.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SelectTimeBean;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectTimeAdapter extends RecyclerView.Adapter<SelectTimeAdapter.MyHolder> {

    private Context mContext;
    private List<SelectTimeBean> mList;

    public SelectTimeAdapter(Context mContext, List<SelectTimeBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Replaces the backing list and redraws every row from the new beans' flags.
     */
    public void setData(List<SelectTimeBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /**
     * No "isAll" event is posted here, since the caller has just chosen the value itself.
     */
    public void setChoose(boolean isAll) {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).isCheckd = isAll;
        }
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_select_time, parent, false);
        MyHolder holder = new MyHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tv.setText(mList.get(position).name);
        // The icon is set from the flag on every bind because holders are reused for other
        // entries.
        if (mList.get(position).isCheckd) {
            holder.iv.setBackgroundResource(R.drawable.icon_select_time);
        } else {
            holder.iv.setBackgroundResource(R.drawable.icon_unselect_time);
        }
        // The listener captures the position passed to this bind call and toggles the bean at that
        // index.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.get(position).isCheckd) {
                    holder.iv.setBackgroundResource(R.drawable.icon_unselect_time);
                    mList.get(position).isCheckd = false;
                } else {
                    holder.iv.setBackgroundResource(R.drawable.icon_select_time);
                    mList.get(position).isCheckd = true;
                }
                // report whether every entry is now checked
                boolean isAll = false;
                // Stops at the first unchecked entry. For example, with states true, false, true
                // the loop sets true, then false, and breaks, so false is posted; only an all-true
                // list posts true, and an empty list leaves false.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheckd) {
                        isAll = true;
                    } else {
                        isAll = false;
                        break;
                    }
                }
                EventBus.getDefault().post(isAll, "isAll");

            }
        });
        // The same toggle and report as the icon listener, so a tap on the row or on the icon has
        // the same effect.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mList.get(position).isCheckd) {
                    holder.iv.setBackgroundResource(R.drawable.icon_unselect_time);
                    mList.get(position).isCheckd = false;
                } else {
                    holder.iv.setBackgroundResource(R.drawable.icon_select_time);
                    mList.get(position).isCheckd = true;
                }
                boolean isAll = false;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheckd) {
                        isAll = true;
                    } else {
                        isAll = false;
                        break;
                    }
                }
                EventBus.getDefault().post(isAll, "isAll");
            }
        });
        // The role text comes from the same bean as the name and is reset on every bind.
        holder.tvRole.setText(mList.get(position).userRole);

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_role)
        TextView tvRole;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
