/*
 * Shows a template's free-shipping conditions read-only, one row per condition with its regions,
 * the threshold text and the kind of threshold. onBindViewHolder turns each condition bean into a
 * comma-joined region string. It picks the threshold wording from free_type, where "0" means a
 * piece count and "1" an amount; any other type, or a null one, leaves both texts blank. The list
 * passed in is only read, never changed.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;

import java.util.ArrayList;
import java.util.List;

public class FreightTempFirstAdapter extends RecyclerView.Adapter<FreightTempFirstAdapter.MyViewHolder> {

    private Context mContext;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> mList;
    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean freeConditionBean;
    /**
     * Region names of the row bound last, each but the final one ending in a comma; rebuilt on
     * every bind.
     */
    private List<String> cityNames;
    private String city;

    public FreightTempFirstAdapter(Context mContext, List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temp_first, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        freeConditionBean = mList.get(position);
        // Builds the region text. For example, values A, B, C are stored as "A,", "B,", "C" and
        // then concatenated to "A,B,C". A missing or empty city list gives an empty string.
        cityNames = new ArrayList<>();
        if (freeConditionBean.getCities() != null && freeConditionBean.getCities().getCity() != null) {
            if (freeConditionBean.getCities().getCity().size() > 0) {
                for (int i = 0; i < freeConditionBean.getCities().getCity().size(); i++) {

                    String value = freeConditionBean.getCities().getCity().get(i).getValue();
                    if (i != freeConditionBean.getCities().getCity().size() - 1) {
                        cityNames.add(value + ",");
                    } else {
                        cityNames.add(value);
                    }
                }
            }
        }
        String[] values = cityNames.toArray(new String[cityNames.size()]);
        StringBuilder sb = new StringBuilder();
        for (String city : values) {
            sb.append(city);
        }
        city = sb.toString();
        holder.city.setText(city);

        // Both texts are cleared first because holders are reused, so a row whose free_type
        // matches neither case does not keep an earlier row's wording.
        holder.freightSetting.setText("");
        holder.free_type.setText("");
        if (freeConditionBean.getFree_type() != null) {
            // Type "0" builds the count threshold from getPreferential, e.g. 3 gives "满3件包邮", and
            // labels the row "按件".
            if (freeConditionBean.getFree_type().equals("0")) {
                holder.freightSetting.setText("满" + freeConditionBean.getPreferential() + "件包邮");
                holder.free_type.setText("按件");
            }
            // Type "1" uses getPrice instead, e.g. 99 gives "满99元包邮", with the label "金额".
            if (freeConditionBean.getFree_type().equals("1")) {
                holder.freightSetting.setText("满" + freeConditionBean.getPrice() + "元包邮");
                holder.free_type.setText("金额");
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView city;
        public TextView freightSetting;
        public TextView free_type;

        public MyViewHolder(View itemView) {
            super(itemView);

            city = (TextView) itemView.findViewById(R.id.city);
            freightSetting = (TextView) itemView.findViewById(R.id.freight_setting);
            free_type = (TextView) itemView.findViewById(R.id.free_type_modify);
            // The type label is made visible when the holder is created, and this adapter never
            // hides it again.
            free_type.setVisibility(View.VISIBLE);
        }
    }
}
