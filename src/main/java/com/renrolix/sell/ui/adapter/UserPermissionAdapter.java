/*
 * Shows permission groups in a RecyclerView. Each top-level function in list becomes a row, and
 * its child functions, looked up in dataMap by the parent's id, are inflated as nested rows inside
 * the row's ll_list container. Each child row shows its name and its operation names joined with
 * slashes. setData replaces both collections and redraws everything. Rows come from list and
 * children from dataMap, so the two must be kept in step.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.UserRolePermissionBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class UserPermissionAdapter extends RecyclerView.Adapter<UserPermissionAdapter.MyViewHolder> {
    public Context context;
    List<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> list;
    private ClickListener clickListener;
    /**
     * Keys are parent function ids, and each value holds that parent's child functions. A
     * LinkedHashMap keeps the keys in insertion order.
     */
    LinkedHashMap<String, ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataMap;


    public UserPermissionAdapter(Context context, List<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> list, LinkedHashMap<String, ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataMap) {
        this.context = context;
        this.list = list;
        this.dataMap = dataMap;
    }

    public void setData(List<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> list, LinkedHashMap<String, ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataMap) {
        this.list = list;
        this.dataMap = dataMap;
        // Redraws every row, because no finer change information is available after both
        // collections are replaced.
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_user_permission_item, parent,false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        holder.tvTitle.setText(list.get(position).getName());
        // The parent row's detail is always blank; only child rows show operation names.
        holder.tvDetail.setText("");

        ArrayList<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans = dataMap.get(list.get(position).getId());
        // Holders are recycled, so the previous group's child rows are removed first. Without
        // this, new children would be appended after stale ones.
        holder.ll_list.removeAllViews();
        // A missing key or an empty child list leaves the container empty.
        if (functionBeans != null && functionBeans.size() > 0) {
            for (int i = 0; i < functionBeans.size(); i++) {
                // Child rows are inflated fresh on every bind and are not reused.
                View view = View.inflate(context, R.layout.adapter_user_child_permission_item, null);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);
                tvTitle.setText(functionBeans.get(i).getName());

                // Both the operates wrapper and its list must be non-null. Otherwise the child's
                // detail keeps whatever text the inflated layout has.
                if (functionBeans.get(i).getFunction_operates() != null && functionBeans.get(i).getFunction_operates().getFunction_operate() != null) {
                    List<UserRolePermissionBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean.FunctionOperatesBean.FunctionOperate> function_operate = functionBeans.get(i).getFunction_operates().getFunction_operate();
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int j = 0; j < function_operate.size(); j++) {
                        // Each operation adds "name/". For example, view and edit build
                        // "view/edit/".
                        stringBuffer.append(function_operate.get(j).operate_name + "/");
                    }

                    // The trailing slash is dropped, so "view/edit/" becomes "view/edit". An empty
                    // operation list leaves the buffer empty and the detail unset.
                    if (stringBuffer != null && stringBuffer.length() > 0) {
                        tvDetail.setText(stringBuffer.substring(0, stringBuffer.length() - 1));
                    }
                }

                holder.ll_list.addView(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.ll_list)
        LinearLayout ll_list;

        public MyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void ItemClick(String id, String name);
    }

}
