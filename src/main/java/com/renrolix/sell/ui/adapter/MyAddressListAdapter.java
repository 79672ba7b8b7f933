/*
 * Shows a list of address beans in a RecyclerView, one inflated row per entry, with name, phone,
 * detail text and a default marker. onBindViewHolder reads the entry at the bound position, fills
 * the row and wires its clicks. Tapping the row or the edit text opens AddAddressActivity with
 * "addresstype" set to "1" and the entry's id. Delete and the default marker are handed to the
 * ClickListener given through setClickListener. The adapter keeps the list object it was given and
 * reads it on every bind and count.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.MyAddressBean;
import com.renrolix.sell.ui.netstore.AddAddressActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;

import java.util.List;

public class MyAddressListAdapter extends RecyclerView.Adapter<MyAddressListAdapter.MyViewHolder> {

    public Context context;
    /**
     * The index in this list is the adapter position, and binding reads fields from
     * address.get(position).
     */
    List<MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean> address;
    /**
     * Stays null until setClickListener is called; the delete and default-marker taps call into
     * it.
     */
    private ClickListener clickListener;


    public MyAddressListAdapter(Context context, List<MyAddressBean.GetAddressesResponseBean.AddressesBean.AddressBean> address) {
        this.context = context;
        this.address = address;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the parent's layout params apply
        // while RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_myaddress_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        holder.tvAccount.setText(address.get(position).getName());
        holder.tvPhone.setText(address.get(position).getMobile());
        LogUtils.e("address.get(position).getDetail()", address.get(position).getDetail());
        holder.tvAddressInDetail.setText(address.get(position).getDetail());
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The row tap and the edit tap build the same bundle, so both open the same
                // editing screen for this address id.
                bundle.putString("addresstype","1");
                bundle.putString("addressid",address.get(position).getId());
                JumperUtils.JumpTo((Activity) context, AddAddressActivity.class,bundle);
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("addresstype","1");
                bundle.putString("addressid",address.get(position).getId());
                JumperUtils.JumpTo((Activity) context, AddAddressActivity.class,bundle);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes the address id and an empty string as the second argument.
                clickListener.ItemClick(address.get(position).getId(),"");
            }
        });

        holder.tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   // The default marker reports the row position rather than the id, so the
                   // listener looks up the entry itself.
                   clickListener.setDefault(position);
            }
        });

        // Only the exact string "true" marks the default; for example, "false" or "TRUE" shows the
        // plain circle. Both branches set an icon because a reused holder would otherwise keep the
        // previous row's icon.
        if (address.get(position).getIs_default().equals("true")) {
            holder.tvState.setBackgroundResource(R.drawable.icon_circle_checked);
        } else {
            holder.tvState.setBackgroundResource(R.drawable.icon_circle);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size, so an empty list gives zero rows.
        return address.size() == 0 ? 0 : address.size();
    }

    /**
     * The fields are package-visible so the ViewBinder in this package can assign them when the
     * constructor calls ButterKnife.bind.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_account)
        TextView tvAccount;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address_in_detail)
        TextView tvAddressInDetail;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.tv_state)
        ImageView tvState;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ItemClick carries an address id plus a string, and setDefault carries a row position.
     */
    public interface ClickListener {
        void ItemClick(String id, String str);
        void setDefault(int position);
    }
}
