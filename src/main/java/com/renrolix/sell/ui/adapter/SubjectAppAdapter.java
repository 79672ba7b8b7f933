/*
 * Lists ten app entries for SubJectDetailActivity and highlights the one whose position matches
 * the position stored in the activity. The selection lives in the activity rather than in the
 * adapter: a tap writes the new position through setAppPosition, and a full refresh reads it back
 * through getAppPosition for every row.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.market.SubJectDetailActivity;

import java.util.List;

public class SubjectAppAdapter extends RecyclerView.Adapter<SubjectAppAdapter.MyViewHolder> {
    private SubJectDetailActivity activity;

    public SubjectAppAdapter(SubJectDetailActivity activity) {
        this.activity = activity;
    }

    public SubjectAppAdapter(SubJectDetailActivity activity, List<String> apps) {
        this.activity = activity;
    }

    @Override
    public SubjectAppAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.adapter_subject_app_item, parent, false);
        SubjectAppAdapter.MyViewHolder viewHolder = new SubjectAppAdapter.MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SubjectAppAdapter.MyViewHolder holder, final int position) {
        // Only the row at the stored position gets the highlight color, and every other row is
        // reset to the normal color. The reset matters because holders are reused.
        if (activity.getAppPosition() == position) {
            holder.tvappname.setTextColor(activity.getResources().getColor(R.color.beijing));
        } else {
            holder.tvappname.setTextColor(activity.getResources().getColor(R.color.my_blue));

        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped label is colored at once, and notifyDataSetChanged then rebinds every
                // row, so the row that was highlighted before goes back to the normal color.
                holder.tvappname.setTextColor(activity.getResources().getColor(R.color.beijing));
                activity.setAppPosition(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten and does not depend on any list passed to the constructor.
        return 10;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.tv_app_name)
        TextView tvappname;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
