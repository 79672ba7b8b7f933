/*
 * Lists customer-service teams in a RecyclerView, with a fixed add-team cell at position 0
 * followed by one row per group. As a result, adapter position p reads list index p minus 1. Each
 * group row shows its name, working days and member count. Its delete icon goes through the
 * ClickListener callback, its edit icon opens the add-team screen with the group id, and its
 * selection area opens the customer selection screen. setData replaces the list and redraws every
 * row.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.os.Bundle;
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
import com.renrolix.sell.model.bean.CustomerGroupBean;
import com.renrolix.sell.ui.setting.AddCustomerTeamActivity;
import com.renrolix.sell.ui.setting.SelectCusorTeamActivity;
import com.renrolix.sell.utils.JumperUtils;

import java.util.List;

/**
 * 客服管理
 */
public class CustomerTeamAdapter extends RecyclerView.Adapter<CustomerTeamAdapter.MyViewHolder> {

    private ClickListener clickListener;
    public Context context;
    /**
     * Set only through setData; position 0 never reads it, so the add cell binds even while it is
     * null.
     */
    private List<CustomerGroupBean.GetCustomerServiceGroupListResponseBean.CustomerServiceListBean.CustomerServiceGroupBean> mGroupList;


    public CustomerTeamAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list as given; getItemCount always adds one for the add cell.
     */
    public void setData(List<CustomerGroupBean.GetCustomerServiceGroupListResponseBean.CustomerServiceListBean.CustomerServiceGroupBean> groupList) {
        mGroupList = groupList;
        notifyDataSetChanged();
    }

    /**
     * 自定义点击事件接口，用于Adapter回调，处理点击事件
     */
    public interface ClickListener {
        /**
         * Receives the group id and the adapter position, not the list index, so removing the
         * group from the list needs position minus 1.
         */
        void delete(String id, int position);
    }

    /**
     * 点击事件回调
     **/
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_customer_team_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // One layout serves both kinds of cell: the add cell shows addCustomerTeam and hides
        // llContent, and group rows do the reverse.
        if (position == 0) {
            holder.addCustomerTeam.setVisibility(View.VISIBLE);
            holder.llContent.setVisibility(View.GONE);
            //添加客服团队
            holder.addCustomerTeam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the add screen with no bundle, whereas the edit icon opens the same
                    // screen with a groupid.
                    JumperUtils.JumpTo(context, AddCustomerTeamActivity.class);
                }
            });
        } else {
            holder.addCustomerTeam.setVisibility(View.GONE);
            holder.llContent.setVisibility(View.VISIBLE);

            //团队名称
            holder.tvGroupName.setText(mGroupList.get(position - 1).getName());

            //工作时间
            if (mGroupList.get(position - 1).getWord_time_list() != null && mGroupList.get(position - 1).getWord_time_list().getWork_time() != null
                    && mGroupList.get(position - 1).getWord_time_list().getWork_time().size() > 0) {
                // Day codes "1" to "6" map to Monday to Saturday, and "0" maps to Sunday, each
                // followed by a separator. An unknown code adds nothing.
                List<CustomerGroupBean.GetCustomerServiceGroupListResponseBean.CustomerServiceListBean.CustomerServiceGroupBean.WordTimeListBean.WorkTimeBean> workTime = mGroupList.get(position - 1).getWord_time_list().getWork_time();
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < workTime.size(); i++) {
                    switch (workTime.get(i).getDay()) {
                        case "1": {
                            sb.append("周一、");
                            break;
                        }
                        case "2": {
                            sb.append("周二、");
                            break;
                        }
                        case "3": {
                            sb.append("周三、");
                            break;
                        }
                        case "4": {
                            sb.append("周四、");
                            break;
                        }
                        case "5": {
                            sb.append("周五、");
                            break;
                        }
                        case "6": {
                            sb.append("周六、");
                            break;
                        }
                        case "0": {
                            sb.append("周日、");
                            break;
                        }

                    }
                }
                // Drops the trailing separator, strips every 周 and puts one back in front. For
                // codes "1" and "3" this turns 周一、周三、 into 一、三 and then 周一、三. If no code matched,
                // the buffer is empty and substring throws StringIndexOutOfBoundsException.
                String str = sb.toString().substring(0, sb.toString().length() - 1).replace("周", "");
                holder.tvUserTime.setText("周"+str);

            } else {
                // Cleared explicitly because a reused holder may still show another group's days.
                holder.tvUserTime.setText("");
            }

            //成员数量
            holder.tvUserNum.setText(mGroupList.get(position - 1).getAccount_num() + "人");

            //删除团队
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setClickListener must be called before a delete tap, because the listener is
                    // used without a null check. The adapter position is passed, not the list
                    // index.
                    clickListener.delete(mGroupList.get(position - 1).getId(), position);

                }
            });


            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            //选择客服
            holder.llSelectCustomer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the group name and id with type 0, while CustomerAdapter opens the
                    // same screen with type 1 and user ids.
                    Bundle bundle = new Bundle();
                    bundle.putString("groupname", mGroupList.get(position - 1).getName());
                    bundle.putString("groupid", mGroupList.get(position - 1).getId());
                    bundle.putInt("type",0);
                    JumperUtils.JumpTo(context, SelectCusorTeamActivity.class, bundle);
                }
            });

            //修改
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only the group id is passed to the add-team screen; the add cell opens that
                    // screen with no bundle at all.
                    Bundle bundle = new Bundle();
                    bundle.putString("groupid", mGroupList.get(position - 1).getId());
                    JumperUtils.JumpTo(context, AddCustomerTeamActivity.class, bundle);
                }
            });


        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the list size, so a null or empty list still yields the single add
        // cell.
        return mGroupList != null && mGroupList.size() != 0 ? mGroupList.size() + 1 : 1;
    }

    /**
     * The fields are package-private so the binder in the same package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.add_customer_team)
        LinearLayout addCustomerTeam;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_edit)
        ImageView ivEdit;
        @BindView(R.id.tv_user_num)
        TextView tvUserNum;
        @BindView(R.id.tv_user_time)
        TextView tvUserTime;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_select_customer)
        LinearLayout llSelectCustomer;

        public MyViewHolder(View view) {
            super(view);
            // Fills all eight view fields from the row; the adapter then toggles between the add
            // cell and the group content.
            ButterKnife.bind(this, view);
        }
    }
}
