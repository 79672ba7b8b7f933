/*
 * Shows one row per sublet template for the user to pick from. The constructor groups the incoming
 * distribution level entries by template id. Each row stands for one group and uses its first
 * entry, showing that entry's template name, plus a check icon when its template id equals
 * defaultId. Tapping a row returns that first entry and its template id to the calling Activity
 * with result code 2008 and then closes the Activity.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubletChooseAdapter extends RecyclerView.Adapter<SubletChooseAdapter.MyViewHolder> {
    public Context context;
    /**
     * Each inner list holds the entries of one template and is never empty, so get(0) on any group
     * is valid.
     */
    List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> list;
    private ClickListener clickListener;
    /**
     * Template id of the current choice; rows whose template id matches it get the check icon.
     */
    String defaultId;

    public SubletChooseAdapter(Context context, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list, String defaultId) {
        this.context = context;
        // The incoming list must not be null, because fenzu iterates over it directly.
        this.list = fenzu(list);
        this.defaultId = defaultId;
        LogUtils.e("longlong", this.list.size() + "");

    }


    public interface ClickListener {
        void ItemClick(String subletName, String subletId);

        void delete(String id);

        void edit(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> subletList);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_choose_zhuanzu_model, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SubletChooseAdapter.MyViewHolder holder, int position) {
        LogUtils.e("ssss", "sssssssss");
        List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> templist = list.get(position);
        holder.tvChooseSublet.setText(TextUtils.isEmpty(templist.get(0).getTemplate_name()) ? "" : templist.get(0).getTemplate_name());


        // No icon is shown when either id is empty, which also keeps equals from being called on a
        // null id. Otherwise the icon is set or cleared explicitly, so a recycled row never keeps
        // a stale check mark.
        if (TextUtils.isEmpty(templist.get(0).getTemplate_id()) || TextUtils.isEmpty(defaultId)) {
            holder.tvChooseSublet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else {
            if (templist.get(0).getTemplate_id().equals(defaultId)) {
                holder.tvChooseSublet.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.icon_select_money), null);
            } else {
                holder.tvChooseSublet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0:list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_choose_sublet)
        TextView tvChooseSublet;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvChooseSublet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context must be an Activity, because it is cast to one to set the result
                    // and finish.
                    Intent intent = new Intent();
                    // Only the group's first bean is returned, with its template id under a
                    // separate key.
                    intent.putExtra("zhuanzu_bean", list.get(getPosition()).get(0));
                    intent.putExtra("zhuanzu_model_id", list.get(getPosition()).get(0).getTemplate_id());
                    ((Activity) context).setResult(2008, intent);
                    ((Activity) context).finish();
                }
            });
        }
    }


    /**
     * Groups entries by template id in a HashMap, adding each entry to an existing group or
     * starting a new one. Within a group the input order is kept, but the groups come out in
     * HashMap iteration order, not in the order their ids first appear. Example: ids A, B, A give
     * [A1, A2] and [B1], in an order the map decides. Entries with a null id all fall into one
     * group, since HashMap accepts a null key. An empty input gives an empty list.
     */
    private List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> fenzu(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list) {
        Map<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultMap = new HashMap<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>>();
        for (SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean distributionLevelBean : list) {
            if (resultMap.containsKey(distributionLevelBean.getTemplate_id())) {
                resultMap.get(distributionLevelBean.getTemplate_id()).add(distributionLevelBean);
            } else {
                List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> tempList = new ArrayList<>();
                tempList.add(distributionLevelBean);
                resultMap.put(distributionLevelBean.getTemplate_id(), tempList);
            }
        }
        List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultList = new ArrayList<>();
        for (List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list1 : resultMap.values()) {
            resultList.add(list1);
        }
        return resultList;
    }
}
