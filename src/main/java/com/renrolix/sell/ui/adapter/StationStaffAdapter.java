/*
 * Supplies staff rows to a RecyclerView: each row is inflated from a layout, its views are bound
 * through the holder, and every position receives the same fixed name and contact labels, colors
 * and icon. The row count is fixed at five no matter what data exists, and the only state is the
 * Context used for inflating and for resource lookups.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.view.LinearView;

public class StationStaffAdapter extends RecyclerView.Adapter<StationStaffAdapter.MyViewHolder> {

    Context context;

    public StationStaffAdapter(
           Context context
    ) {
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Inflating with a null parent leaves the view without layout params, so the next lines
       // give it full-width, wrap-height params before the holder is built.
       View view = View.inflate(context, R.layout.item_station_staff,null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position argument is never read, so every row shows identical content.
        holder.linearviewName.setLeftTextViewText("示例员工");
        holder.linearviewName.setRightTextViewText("");
        holder.linearviewName.setRightTextViewRightDrawable(R.drawable.icon_42);
        holder.linearviewName.setLeftTextViewColor(context.getResources().getColor(R.color.c62717E));
        holder.linearviewName.setRightTextViewTextColor(context.getResources().getColor(R.color.c999999));


        holder.linearviewPhone.setLeftTextViewText("联系方式");
        holder.linearviewPhone.setRightTextViewText("13000000000");
        holder.linearviewPhone.setLeftTextViewColor(context.getResources().getColor(R.color.c62717E));
        holder.linearviewPhone.setRightTextViewTextColor(context.getResources().getColor(R.color.c999999));


    }

    @Override
    public int getItemCount() {
        return 5;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_belong)
        TextView tvBelong;
        @BindView(R.id.linearview_name)
        LinearView linearviewName;
        @BindView(R.id.linearview_phone)
        LinearView linearviewPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The holder binds its annotated fields when it is constructed, so onBindViewHolder
            // can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }


}
