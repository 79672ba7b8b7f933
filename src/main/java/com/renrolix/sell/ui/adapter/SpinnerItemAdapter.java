/*
 * Backs a pop-up choice list, built either from plain strings or from SpinnerItemBean entries that
 * can mark choices as selected. Whichever array the constructor received drives both the row count
 * and the labels. Tapping a row passes its position to the listener and then dismisses the
 * PopupWindow given at construction.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrolix.sell.R;

public class SpinnerItemAdapter extends RecyclerView.Adapter<SpinnerItemAdapter.MyViewHolder> {
    private Context mContext;
    private String[] list;
    /**
     * Null when the String[] constructor was used; onBindViewHolder checks it to choose the mode.
     */
    SpinnerItemBean[] listBean;

    private OnRecycleViewListner onRecycleViewListner;
    private PopupWindow popupWindow;

    public SpinnerItemAdapter(Context context, String[] list, PopupWindow popupWindow) {
        this.list = list;
        mContext = context;
        this.popupWindow = popupWindow;
    }

    public SpinnerItemAdapter(Context context, SpinnerItemBean[] listBean, PopupWindow popupWindow) {
        this.mContext = context;
        this.popupWindow = popupWindow;
        this.listBean = listBean;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_item_choose_adapter, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }


    public void setOnRecycleViewListner(OnRecycleViewListner onRecycleViewListner) {
        this.onRecycleViewListner = onRecycleViewListner;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.position = position;
        // In bean mode the text is also coloured, beijing for selected entries and gr2gray for the
        // rest. The colour is set on every bind, so recycled rows do not keep an old colour.
        if (listBean == null) {
            holder.tv_text.setText(list[position]);
        } else {
            holder.tv_text.setText(listBean[position].name);
            if (listBean[position].isSelected) {
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.beijing));
            } else {
                holder.tv_text.setTextColor(mContext.getResources().getColor(R.color.gr2gray));
            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts whichever array is non-null, checking list first; with neither set the count is
        // zero.
        if (list == null) {
            return listBean == null ? 0 : listBean.length;
        } else {
            return list == null ? 0 : list.length;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_text;
        public int position;

        public MyViewHolder(View view) {
            super(view);
            tv_text = (TextView) view.findViewById(R.id.spinner_item);
            tv_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the popup closes, so it has to be set before any
                    // tap.
                    onRecycleViewListner.onItemClick(position);
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * One choice: its label and whether it is drawn in the selected colour.
     */
    public static class SpinnerItemBean {
        public String name;
        public boolean isSelected;

        public SpinnerItemBean(String name, boolean isSelected) {
            this.isSelected = isSelected;
            this.name = name;
        }
    }

    public interface OnRecycleViewListner {
        public void onItemClick(int position);
    }
}
