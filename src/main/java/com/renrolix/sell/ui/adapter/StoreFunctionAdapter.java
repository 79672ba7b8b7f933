/*
 * Shows one row per parent function, each with a name, a thumbnail and a nested three-column grid
 * of that parent's child functions. Rows are read from partentList by position, and children are
 * looked up in dataList by the parent's id, so the two collections are replaced together through
 * setData or the constructor. Child grid clicks are forwarded to this adapter's ClickListener, and
 * taps on a row's image area are reported as ItemChecked. setSelect rewrites the isSelect flags,
 * and rebinding uses those flags to choose each row's image and background.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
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
import com.renrolix.sell.model.bean.StoreFunctionMenuInfoBean;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StoreFunctionAdapter extends RecyclerView.Adapter<StoreFunctionAdapter.MyViewHolder> implements FunctionChildAdapter.ClickListener {
    public Context context;
    /**
     * Parent functions in display order; each entry's isSelect flag decides how its row is drawn.
     */
    List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> partentList = new ArrayList<>();
    /**
     * Child functions keyed by parent id; row order comes from partentList, not from this map.
     */
    LinkedHashMap<String, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataList = new LinkedHashMap<>();
    private ClickListener clickListener;

    public StoreFunctionAdapter(Context context) {
        this.context = context;
    }

    public StoreFunctionAdapter(Context context,
                                List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> partentList,
                                LinkedHashMap<String, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataList) {
        this.context = context;
        this.partentList = partentList;
        this.dataList = dataList;
    }

    @Override
    public void ItemClick(String id, String productID, String serviceType) {
        clickListener.ItemClick(id, productID, serviceType);
    }

    public interface ClickListener {
        void ItemClick(String id, String productID, String serviceType);

        void ItemChecked(int position);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    /**
     * Sets the flag at position to isSelect and every other entry to its opposite, then redraws
     * all rows. Example with three entries: setSelect(1, true) gives false, true, false, while
     * setSelect(1, false) gives true, false, true. A position outside the list leaves every entry
     * at !isSelect.
     */
    public void setSelect(int position, boolean isSelect) {
        for (int i = 0; i < partentList.size(); i++) {
            if (position == i) {
                partentList.get(i).isSelect = isSelect;
            } else {
                partentList.get(i).isSelect = !isSelect;
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> partentList,
                        LinkedHashMap<String, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean>> dataList) {
        this.partentList = partentList;
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public StoreFunctionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_store_function_item, parent, false);
        StoreFunctionAdapter.MyViewHolder viewHolder = new StoreFunctionAdapter.MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StoreFunctionAdapter.MyViewHolder holder, final int position) {
        holder.tvName.setText(partentList.get(position).getName());
        // A new grid layout manager and child adapter are made on every bind, so a recycled holder
        // never keeps the previous row's children.
        holder.recyclerView.setHasFixedSize(true);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // get returns null when dataList has no entry for this parent id, and the child adapter
        // then receives that null.
        List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans = dataList.get(partentList.get(position).getId());
        final FunctionChildAdapter functionChildAdapter = new FunctionChildAdapter(context, functionBeans, 0);
        holder.recyclerView.setAdapter(functionChildAdapter);
        functionChildAdapter.setClickListener(this);
        if (!TextUtils.isEmpty(partentList.get(position).getDescription())) {
            // The description carries two comma-separated image sources: the first is shown when
            // the row is selected, the second otherwise. Splitting with limit -1 keeps trailing
            // empty parts, so "a," yields two elements and split[1] exists whenever a comma is
            // present. An empty description, or one without a comma, leaves the image and
            // background as the recycled holder last had them.
            if (partentList.get(position).getDescription().contains(",")) {
                String[] split = partentList.get(position).getDescription().split(",", -1);
                if (partentList.get(position).isSelect) {
                    FrescoUtils.showThumb(TextUtils.isEmpty(split[0].toString()) ? "" : split[0].toString(), holder.ivHead);
                    functionChildAdapter.setSelect(partentList.get(position).isSelect);
                    holder.llContent.setBackgroundResource(R.color.cf0f0f0);
                } else {
                    FrescoUtils.showThumb(TextUtils.isEmpty(split[1].toString()) ? "" : split[1].toString(), holder.ivHead);
                    functionChildAdapter.setSelect(partentList.get(position).isSelect);
                    holder.llContent.setBackgroundResource(R.color.white);

                }
            }
        }

        holder.llImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which is refreshed whenever the row
                // is bound again, for example after notifyDataSetChanged.
                clickListener.ItemChecked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return partentList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.recycler_View)
        RecyclerView recyclerView;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
