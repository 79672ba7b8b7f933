/*
 * Renders employee beans as RecyclerView rows showing display name, user name, role, a sex icon,
 * an enabled state and an authorized store count. setData swaps in a new list and redraws all
 * rows. onBindViewHolder reads every value from the list at bind time. Tapping the check text
 * calls getShopList on the context, so the context passed in must be a ChildIdSettingActivity.
 * Tapping the row content goes to the listener from setClickListener.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.renrolix.sell.model.bean.ChildListBean;
import com.renrolix.sell.ui.user.ChildIdSettingActivity;

import java.util.List;

public class ChildIdAdapter extends RecyclerView.Adapter<ChildIdAdapter.MyViewHolder> {
    public Context context;
    List<ChildListBean.GetEmployeesResponseBean.EmployeesBean.EmployeeBean> list;
    private ClickListener clickListener;

    public ChildIdAdapter(Context context, List<ChildListBean.GetEmployeesResponseBean.EmployeesBean.EmployeeBean> list) {
        this.context = context;
        this.list = list;

    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Replaces the list reference rather than merging. notifyDataSetChanged then redraws every
     * row, since no per-item change is reported.
     */
    public void setData(List<ChildListBean.GetEmployeesResponseBean.EmployeesBean.EmployeeBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false keeps the row's layout params while
        // leaving the RecyclerView to add the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_child_id_setting, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getOther_name());
        holder.tvId.setText(list.get(position).getUser_name());
        holder.llShare.setBackgroundResource(R.color.white);
        holder.tvRole.setText(list.get(position).getRole_name());
        // Boolean.parseBoolean is true only for "true" in any letter case. Any other text,
        // including null, selects the second icon.
        if(Boolean.parseBoolean(list.get(position).getIs_female())){
            holder.imgSex.setImageResource(R.drawable.ic_nv);
        }else{
            holder.imgSex.setImageResource(R.drawable.ic_nan);
        }
        // The same parsing rule picks the state: "true" gets the first label and color, and
        // anything else gets the second pair.
        if (Boolean.parseBoolean(list.get(position).getIs_enabled())) {
            holder.tvState.setText("使用中");
            holder.tvState.setTextColor(Color.parseColor("#2ECB71"));
        } else {
            holder.tvState.setText("已停用");
            holder.tvState.setTextColor(Color.parseColor("#E4393C"));
        }
        // The count string is parsed to choose visibility. "3" shows the block with text "3",
        // while "0" hides it. A non-numeric string makes Integer.valueOf throw
        // NumberFormatException.
        if (Integer.valueOf(list.get(position).getAuthorized_stores_count())>0) {
            holder.ll_num.setVisibility(View.VISIBLE);
            holder.tv_num.setText(list.get(position).getAuthorized_stores_count());
        } else {
            holder.ll_num.setVisibility(View.GONE);
        }

        // The handler reads list.get(position) when tapped, using the position captured at bind
        // time against whatever list the field holds at that moment.
        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ChildIdSettingActivity)(context)).getShopList(list.get(position).getId(),list.get(position).getAuthorized_stores_count());
            }
        });
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ItemClick receives the bean's id field directly, with an empty string as the
                // second argument.
                clickListener.ItemClick(list.get(position).id, "");
            }
        });
    }


    private void setDrawable(MyViewHolder holder, int icon_child_id) {
        Drawable drawableRight = context.getResources().getDrawable(icon_child_id);
// 调用setCompoundDrawables(left, top, right, bottom)时必须调用Drawable.setBounds()方法,否则图片不显示
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        holder.tvName.setCompoundDrawables(drawableRight, null, null, null);
    }

    public interface ClickListener {
        void ItemClick(String clerkid, String cleckname);
    }

    @Override
    public int getItemCount() {
        return list.size() == 0 ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.img_sex)
        ImageView imgSex;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.ll_contact_name)
        LinearLayout llContactName;
        @BindView(R.id.tv_role)
        TextView tvRole;
        @BindView(R.id.ll_contact_phone)
        LinearLayout llContactPhone;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_num)
        LinearLayout ll_num;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_check)
        TextView tv_check;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
