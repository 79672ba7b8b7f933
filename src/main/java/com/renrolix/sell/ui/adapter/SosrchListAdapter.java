/*
 * Shows search results as rows of avatar, title and content, with one shared click listener for
 * every row. The constructor copies the given items into the adapter's own list, so later changes
 * to the caller's list are not seen. clearData empties that list and refreshes the view. Each bind
 * tags the row with its position for the listener.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SosrchItemBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.List;

public class SosrchListAdapter extends RecyclerView.Adapter<SosrchListAdapter.SosrchListHolder> {
    private List<SosrchItemBean> mSosrchItemList = new ArrayList<>();
    private Activity mContext;
    private View.OnClickListener mOnClickListener;


    public SosrchListAdapter(Activity context, List<SosrchItemBean> sosrchItemlist, View.OnClickListener onClickListener) {
        this.mContext = context;
        this.mSosrchItemList.clear();
        this.mSosrchItemList.addAll(sosrchItemlist);
        mOnClickListener = onClickListener;
    }

    @Override
    public SosrchListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the row layout's own layout params
        // without adding the row to the RecyclerView.
        SosrchListHolder holder = new SosrchListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sosrch_list2, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(SosrchListHolder holder, int position) {
        SosrchItemBean itemBean = mSosrchItemList.get(position);
        // Rows without an avatar skip loading and leave avatarView as it was.
        if (!TextUtils.isEmpty(itemBean.avatar)) {
            FrescoUtils.loadImage(mSosrchItemList.get(position).avatar, holder.avatarView);
        }
        holder.titleView.setText(itemBean.title);
        holder.contentView.setText(itemBean.content);

        // The position tag is what lets the one shared listener tell the rows apart.
        holder.itemLayoutView.setOnClickListener(mOnClickListener);
        holder.itemLayoutView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mSosrchItemList.size();
    }

    /**
     * Removes every item and redraws, so getItemCount then returns zero.
     */
    public void clearData() {
        mSosrchItemList.clear();
        notifyDataSetChanged();
    }

    class SosrchListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sosrch_item2)
        RelativeLayout itemLayoutView;
        @BindView(R.id.sosrch_avatar2)
        SimpleDraweeView avatarView;
        @BindView(R.id.sosrch_title2)
        TextView titleView;
        @BindView(R.id.sosrch_content2)
        TextView contentView;

        public SosrchListHolder(View itemView) {
            super(itemView);
            // Fills the four annotated fields from the row view through the SosrchListHolder
            // binder.
            ButterKnife.bind(this, itemView);

        }
    }
}
