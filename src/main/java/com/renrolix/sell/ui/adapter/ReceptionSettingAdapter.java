/*
 * Lists the shops in which the current user works as customer service. Each row shows the shop
 * logo and name, the user's group names joined by "|", an online or offline label, and a marker
 * when the shop's shopkeeper_id matches the cached "user_id". setData swaps in a new list and
 * redraws all rows. Tapping a row's state area posts "shopId,stateText" on EventBus under the tag
 * "showDialog".
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.bean.ReceptionSettingBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class ReceptionSettingAdapter extends RecyclerView.Adapter<ReceptionSettingAdapter.MyViewHolder> {
    public Context context;
    /**
     * Null until setData is called; getItemCount then returns 0, so no row is bound against a null
     * list.
     */
    List<ReceptionSettingBean.GetCustomerServiceInServiceShopListResponseBean.InServiceShopListBean.InServiceShopBean> mList ;
    private ClickListener clickListener;


    public ReceptionSettingAdapter(Context context) {
        this.context = context;

    }
    /**
     * Keeps the caller's list as given and redraws every row with a full data-set change.
     */
    public void setData(List<ReceptionSettingBean.GetCustomerServiceInServiceShopListResponseBean.InServiceShopListBean.InServiceShopBean> list) {
       this.mList =list;
        notifyDataSetChanged();
    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_reception_setting_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Holders are recycled, so the marker is hidden first and shown again only for a matching
        // row; otherwise an earlier row's marker would stay.
        holder.tvCreateUser.setVisibility(View.GONE);
        if (mList.get(position).getShop_profile()!=null){
            if (!TextUtils.isEmpty(mList.get(position).getShop_profile().getIcon())){
                FrescoUtils.showThumb(mList.get(position).getShop_profile().getIcon(),holder.sdShopLogo);
            }else {
                // Clears the logo so a recycled holder does not keep showing another shop's icon.
                holder.sdShopLogo.setImageURI((Uri) null);
            }
            holder.tvUserName.setText(mList.get(position).getShop_profile().getName());
            if (mList.get(position).getShop_profile().shopkeeper_id!=null){
                // equals is called on the shop's id, so a missing cached "user_id" simply fails
                // the match.
                if (mList.get(position).getShop_profile().shopkeeper_id.equals(SellApplication.getACache().getAsString("user_id"))){
                  holder.tvCreateUser.setVisibility(View.VISIBLE);
                }
            }
        }
        // Reset for recycled holders; the label stays empty unless a group list with entries is
        // found.
        holder.tvUserRole.setText("");
        if (mList.get(position).getCustomer_service_group_summary_list()!=null){
            if (mList.get(position).getCustomer_service_group_summary_list().getCustomer_service_group_summary()!=null && mList.get(position).getCustomer_service_group_summary_list().getCustomer_service_group_summary().size()>0){
               List<ReceptionSettingBean.GetCustomerServiceInServiceShopListResponseBean.InServiceShopListBean.InServiceShopBean.CustomerServiceGroupSummaryListBean.CustomerServiceGroupSummaryBean> customer_service_group_summary
                        = mList.get(position).getCustomer_service_group_summary_list().getCustomer_service_group_summary();
               // Each group name is followed by "|", and the last character is then cut; for
               // example, groups A and B give "A|B|" and then "A|B".
               StringBuffer stringBuffer = new StringBuffer();
               for (int i =0;i<customer_service_group_summary.size();i++){
                   stringBuffer.append(customer_service_group_summary.get(i).getGroup_name()+"|");
               }
                // Every entry appends at least "|", so the buffer is non-empty here and the cut
                // never goes below index 0.
                if (!TextUtils.isEmpty(stringBuffer.toString()) && stringBuffer.toString().length()>0){
                    holder.tvUserRole.setText(stringBuffer.substring(0,stringBuffer.length()-1));
                }

            }
        }
        if (mList.get(position)!=null){
            if (mList.get(position).getShunting_state()!=null){
                // The state is parsed as an int: 2 shows the offline label in grey and 1 shows the
                // online label in green; a non-numeric value throws NumberFormatException.
                if (Integer.parseInt(mList.get(position).getShunting_state())==2){
                    holder.tvUserState.setText("离线");
                    holder.tvUserState.setTextColor(context.getResources().getColor(R.color.cababab));
                }else if (Integer.parseInt(mList.get(position).getShunting_state())==1){
                    holder.tvUserState.setText("在线");
                    holder.tvUserState.setTextColor(context.getResources().getColor(R.color.c2ECB71));
                }
            }
        }

        // A new listener is set on each bind and captures this bind's position; the posted text is
        // the label currently shown, for example "42,在线".
        holder.llState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shop id comes from the profile, so nothing is posted without one.
                if (mList.get(position).getShop_profile()==null){
                    return;
                }
                EventBus.getDefault().post(mList.get(position).getShop_profile().getId()+","+holder.tvUserState.getText().toString(),"showDialog");
            }
        });

    }


    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return mList == null || mList.size()==0 ? 0 : mList.size();
    }

    /**
     * Fields are filled by the binder through ButterKnife.bind in the constructor; they stay
     * package-private so that binder can assign them.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sd_shop_logo)
        SimpleDraweeView sdShopLogo;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_user_role)
        TextView tvUserRole;
        @BindView(R.id.tv_user_team)
        TextView tvUserTeam;
        @BindView(R.id.ll_change_team)
        LinearLayout llChangeTeam;
        @BindView(R.id.ll_state)
        LinearLayout llState;
        @BindView(R.id.tv_user_state)
        TextView tvUserState;
        @BindView(R.id.tv_create_user)
        TextView tvCreateUser;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Callback shape that carries a shop id and a state string.
     */
    public interface ClickListener {

        void ItemClick(String id ,String state);
    }
}
