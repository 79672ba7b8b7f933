/*
 * Shows customer-service accounts in a RecyclerView, one row per account with its name and mobile,
 * first role, joined team names and online state. setData replaces the list and redraws.
 * onBindViewHolder then reads each row straight from that list by position. A tap on a row's team
 * area opens the team selection screen, passing the account's ids in a Bundle. setData must supply
 * the list before rows can appear, because getItemCount reports nothing while it is null.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.CustomerBean;
import com.renrolix.sell.ui.setting.SelectCusorTeamActivity;
import com.renrolix.sell.utils.JumperUtils;

import java.util.List;

/**
 * 客服管理
 */
public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> {

    private ClickListener clickListener;
    public Context context;
    /**
     * Set only through setData; while null, getItemCount returns 0, so rows are never bound
     * against a null list.
     */
    List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean> mCusList;


    /**
     * The context is used to inflate rows, to look up text colors and to start the team selection
     * screen.
     */
    public CustomerAdapter(Context mContext) {
        this.context = mContext;
    }

    /**
     * Stores the given list itself and redraws every row; passing null or an empty list shows no
     * rows.
     */
    public void setData(List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean> cusList) {
        mCusList = cusList;
        notifyDataSetChanged();
    }

    /**
     * 自定义点击事件接口，用于Adapter回调，处理点击事件
     */
    public interface ClickListener {
        void ItemClick(String key, String value);
    }

    /**
     * 点击事件回调
     **/
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(this.context).inflate(R.layout.adapter_customer_manager_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // A sub-account row shows its other_name. Otherwise the row shows realname, or username
        // when realname is empty. Both append the mobile in parentheses, so name Ann with mobile
        // 123 becomes "Ann (123)".
        if (mCusList.get(position).getSub_account_profile() != null) {
            holder.tvUserName.setText(mCusList.get(position).getSub_account_profile().other_name+" ("+mCusList.get(position).getUser_profile().mobile+")");
        }else {
            holder.tvUserName.setText((TextUtils.isEmpty(mCusList.get(position).getUser_profile().getRealname())?mCusList.get(position).getUser_profile().getUsername():mCusList.get(position).getUser_profile().getRealname())+" ("+mCusList.get(position).getUser_profile().mobile+")");
        }

        //团队名称
        holder.tvUserTeam.setText("");
        // The team text is cleared just before this because holders are reused; without that, a
        // row with no groups would keep a previous row's teams. Teams are shown only when the role
        // summary list is also present.
        if (mCusList.get(position) != null && mCusList.get(position).getRole_summary_list()!=null&&
                mCusList.get(position).getCustomer_service_group_summary_list() != null &&
                mCusList.get(position).getCustomer_service_group_summary_list() .getCustomer_service_group_summary() != null
                && mCusList.get(position).getCustomer_service_group_summary_list().getCustomer_service_group_summary().size() > 0) {
            List<CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean.CustomerServiceGroupSummaryListBean.CustomerServiceGroupSummaryBean> customer_service_group_summary = mCusList.get(position).getCustomer_service_group_summary_list().getCustomer_service_group_summary();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < customer_service_group_summary.size(); i++) {
                sb.append(customer_service_group_summary.get(i).getGroup_name() + "|");
            }
            // Each group name is followed by a bar, so groups A and B build "A|B|", and dropping
            // the last character leaves "A|B".
            if (!TextUtils.isEmpty(sb.toString()) && sb.toString().length()>0){
                holder.tvUserTeam.setText(sb.toString().substring(0,sb.length()-1));
            }

        }


        //position角色名称
        if (mCusList.get(position).getRole_summary_list()!=null&&mCusList.get(position).getRole_summary_list().getRole_summary() != null
                && mCusList.get(position).getRole_summary_list().getRole_summary().size() > 0) {
            // Only the first role is shown; a missing or empty role list shows the fixed creator
            // label instead.
            CustomerBean.GetSellerCustomerServiceResponseBean.SellerCustomerServiceListBean.SellerCustomerServiceBean.RoleSummaryListBean.RoleSummaryBean roleSummaryBean = mCusList.get(position).getRole_summary_list().getRole_summary().get(0);
            holder.tvUserRole.setText(roleSummaryBean.getRole_name());

        }else{
            holder.tvUserRole.setText("创建人");
        }


        //在线状态
        holder.tvUserState.setText("");
        // The state is parsed as an integer: 0 shows offline in the cababab color, and any other
        // number shows online in the c2ECB71 color. A null state leaves the cleared text and the
        // previous color. A non-numeric state makes Integer.parseInt throw NumberFormatException
        // during binding.
        if (  mCusList.get(position) != null && mCusList.get(position).getShunting_state()!=null) {
            if (Integer.parseInt(mCusList.get(position).getShunting_state())==0){
                holder.tvUserState.setText("离线");
                holder.tvUserState.setTextColor(context.getResources().getColor(R.color.cababab));
            }else{
                holder.tvUserState.setText("在线");
                holder.tvUserState.setTextColor(context.getResources().getColor(R.color.c2ECB71));
            }

        }


        //选择客服团队
        holder.llChangeTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group name sent is the team text as currently displayed, which may be
                // several names joined by bars.
                Bundle bundle = new Bundle();
                bundle.putString("groupname", holder.tvUserTeam.getText().toString());
                // position is captured when the row is bound; each rebind sets a new listener with
                // the new position.
                bundle.putString("userid", mCusList.get(position).getUser_profile().getUser_id());
                // The sub-account id falls back to "0" both when there is no sub-account and when
                // its id is null.
                if (mCusList.get(position).getSub_account_profile() != null) {
                    if (mCusList.get(position).getSub_account_profile().getSub_account_id() != null) {
                        bundle.putString("subaccountid", mCusList.get(position).getSub_account_profile().getSub_account_id());
                    }else{
                        bundle.putString("subaccountid", "0");
                    }
                }else{
                    bundle.putString("subaccountid", "0");
                }

                // Type 1 goes with user and sub-account ids here, while CustomerTeamAdapter opens
                // the same screen with type 0 and a group id.
                bundle.putInt("type", 1);
                JumperUtils.JumpTo(context, SelectCusorTeamActivity.class, bundle);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, otherwise the list size.
        return mCusList != null && mCusList.size() != 0 ? mCusList.size() : 0;
    }

    /**
     * The fields are package-private so the binder in the same package can assign and clear them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_role)
        TextView tvUserRole;
        @BindView(R.id.tv_user_team)
        TextView tvUserTeam;
        @BindView(R.id.ll_change_team)
        LinearLayout llChangeTeam;
        @BindView(R.id.tv_user_state)
        TextView tvUserState;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view; they stay null until this call.
            ButterKnife.bind(this, view);
        }
    }
}
