/*
 * Shows a list of category name strings, one per row, with the first occurrence of an optional
 * search term colored red. Every row's arrow icon is shown or made invisible by one hasNext flag
 * given at construction. Taps on the row layout or the arrow report the row position through the
 * listener's category_go. The listener must be set before any tap.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.utils.EmptyUtils;

import java.util.List;

public class GoodsCategoryFirstAdapter extends RecyclerView.Adapter<GoodsCategoryFirstAdapter.MyViewHolder> {
    /**
     * A null or empty key turns highlighting off, and the three-argument constructor leaves it
     * null.
     */
    private String searchKey;
    private Context mContext;
    private List<String> mlist;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Applies to every row at once, not per item.
     */
    private boolean hasNext;

    public GoodsCategoryFirstAdapter(Context context, List<String> list, boolean hasNext) {
        this.mContext = context;
        this.mlist = list;
        this.hasNext = hasNext;
    }



    public GoodsCategoryFirstAdapter(Context context, List<String> list, boolean hasNext, String search) {
        this.mContext = context;
        this.mlist = list;
        this.hasNext = hasNext;
        this.searchKey = search;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_first, null);
        ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        String name = mlist.get(position);
        // Only the first match is colored: for the name "Fresh fruit" and key "fruit", indexStart
        // is 6 and indexStop is 11, so characters 6 to 10 turn red; a key not found gives -1 and
        // the name is shown plain.
        if (!EmptyUtils.isEmpty(searchKey)){
            int indexStart = name.indexOf(searchKey);
            int indexStop = indexStart + searchKey.length();
            if (indexStart >= 0){
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder(name);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
                stringBuilder.setSpan(colorSpan,indexStart,indexStop,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.name.setText(stringBuilder);
            }else {
                holder.name.setText(name);
            }
        }else {
            holder.name.setText(name);
        }

        // INVISIBLE rather than GONE keeps the arrow's space, so names line up whichever way the
        // flag is set.
        if (hasNext) {
            holder.category_go.setVisibility(View.VISIBLE);
        } else {
            holder.category_go.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        if (mlist != null && mlist.size() != 0) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView category_go;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.goods_category_name);
            category_go = (ImageView) view.findViewById(R.id.goods_category_name_go);
            ll = (LinearLayout) view.findViewById(R.id.linear);

            // The holder handles both clicks itself and tells them apart by view id in onClick.
            ll.setOnClickListener(this);
            category_go.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Both the row layout and the arrow lead to the same category_go call with the
            // holder's current position.
            switch (v.getId()) {
                case R.id.goods_category_name_go:
                    onRecyclerViewListener.category_go(getPosition());
                    break;
                case R.id.linear:
                    onRecyclerViewListener.category_go(getPosition());
                    break;
            }
        }
    }

    /**
     * Within this adapter, taps reach only category_go; name is declared for implementers.
     */
    public interface OnRecyclerViewListener {
        public void category_go(int position);

        public void name(int position);
    }
}
