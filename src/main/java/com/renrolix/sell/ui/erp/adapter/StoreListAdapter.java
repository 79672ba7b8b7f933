/*
 * Feeds one RecyclerView from one of two lists: the stores list when the three-argument
 * constructor supplied a non-null flag, and the warehouse list otherwise. Each row is inflated
 * from adapter_store_manage_item, and its ButterKnife-bound views show the entry's name, contact
 * and telephone. Tapping a row's content area passes the entry's id and name to the ClickListener
 * set through setClickListener. Both onBindViewHolder and getItemCount test flag to decide which
 * list to read, so flag and the list passed in must go together.
 */
package com.renrolix.sell.ui.erp.adapter;

import android.content.Context;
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
import com.renrolix.sell.model.bean.StoreListBean;
import com.renrolix.sell.model.bean.WareHouseBean;

import java.util.List;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.MyViewHolder> {
    public Context context;
    private ClickListener clickListener;
    /**
     * Only whether flag is null matters, because its contents are never read: any non-null value
     * selects the stores list.
     */
    String flag;
    List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList;
    List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> stores;

    /**
     * Warehouse mode: flag stays null, so stores is never read.
     */
    public StoreListAdapter(Context context, List<WareHouseBean.GetWarehouseListResponseBean.WarehousesBean.WarehouseBean> warehouseList) {
        this.context = context;
        this.warehouseList = warehouseList;
    }

    /**
     * Store mode: flag must be non-null here, because a null flag makes the adapter read
     * warehouseList, which this constructor leaves unset.
     */
    public StoreListAdapter(Context context, List<StoreListBean.GetStoreListResponseBean.StoresBean.StoreBean> list, String flag) {
        this.context = context;
        this.stores = list;
        this.flag = flag;
    }

    /**
     * This must be set before any row is tapped, because the click handlers call clickListener
     * without a null check.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the row gets its layout params from parent, while the
        // RecyclerView adds the row to itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_store_manage_item, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        if (flag != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing name, contact or phone
            // is shown as an empty string.
            holder.tvWarehouseName.setText(TextUtils.isEmpty(stores.get(position).getStore_name()) ? "" : stores.get(position).getStore_name());
            holder.tvName.setText(TextUtils.isEmpty(stores.get(position).getContacts()) ? "" : stores.get(position).getContacts());
            holder.tvPhone.setText(TextUtils.isEmpty(stores.get(position).getTelephone()) ? "" : stores.get(position).getTelephone());
            // A new listener is set on every bind and replaces the one from the holder's earlier
            // position. The final position is captured, so a tap reads the entry at the position
            // this bind received.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.ItemClick(stores.get(position).getId(), stores.get(position).getStore_name());
                }
            });
        } else {
            // Same mapping as the store branch, except that warehouse_name takes the place of
            // store_name.
            holder.tvWarehouseName.setText(TextUtils.isEmpty(warehouseList.get(position).getWarehouse_name()) ? "" : warehouseList.get(position).getWarehouse_name());
            holder.tvName.setText(TextUtils.isEmpty(warehouseList.get(position).getContacts()) ? "" : warehouseList.get(position).getContacts());
            holder.tvPhone.setText(TextUtils.isEmpty(warehouseList.get(position).getTelephone()) ? "" : warehouseList.get(position).getTelephone());
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.ItemClick(warehouseList.get(position).getId(), warehouseList.get(position).getWarehouse_name());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Both arms of each inner ternary return size(), so the count is simply the size of
        // whichever list flag selects.
        return flag != null ? stores.size() == 0 ? 0 : stores.size()
                : warehouseList.size() == 0 ? 0 : warehouseList.size();
    }

    /**
     * Receives the id and display name of the tapped store or warehouse.
     */
    public interface ClickListener {
        public void ItemClick(String id, String name);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor and cleared by the generated
     * binder's unbinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_share)
        LinearLayout llShare;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_contact_name)
        LinearLayout llContactName;
        @BindView(R.id.ll_contact_phone)
        LinearLayout llContactPhone;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_warehouse_name)
        TextView tvWarehouseName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // After this call every @BindView field holds its view, which onBindViewHolder relies
            // on.
            ButterKnife.bind(this, itemView);
        }
    }
}
