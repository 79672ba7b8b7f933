/*
 * Shows a template's freight rules read-only. The first row is labelled as the default for regions
 * not named elsewhere, and each later row lists its cities joined by commas. Every row also gets
 * one sentence built from the rule's base quantity, base price, added quantity and added price.
 * The list passed in is only read.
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

public class FreightTempSecondAdapter extends RecyclerView.Adapter<FreightTempSecondAdapter.MyViewHolder> {

    private Context mContext;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> mList;
    /**
     * The rule bound last; overwritten on each bind and used only inside it.
     */
    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean freightBean;

    public FreightTempSecondAdapter(Context mContext, List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_temp_second, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        freightBean = mList.get(position);
        List<String> cityNames = new ArrayList<>();
        // Position 0 is the default rule, so its own city list is ignored and a fixed label is
        // shown.
        if(position==0){
            holder.city.setText("默认（除指定地区外）");
        }else if(freightBean.getCities()!=null){
            // Each value but the last gets a trailing comma before all are concatenated, so A, B
            // give "A,B".
            if(freightBean.getCities().getCity().size()>0){
                for (int i = 0; i< freightBean.getCities().getCity().size(); i++){

                    String city_value = freightBean.getCities().getCity().get(i).getValue();

                    if(i!= freightBean.getCities().getCity().size()-1){
                        cityNames.add(city_value+",");
                    }else {
                        cityNames.add(city_value);
                    }
                }
                String[] values = cityNames.toArray(new String[cityNames.size()]);
                StringBuilder sb = new StringBuilder();
                for (String city : values) {
                    sb.append(city);
                }
                String city = sb.toString();
                holder.city.setText(city);
            }
        }

        // For example, base quantity 1, base price 10, added quantity 2 and added price 5 give
        // "1件商品内，运费10元，每增加2件商品，运费增加5元".
        holder.freightSetting.setText(freightBean.getBase_quantity()+"件商品内，运费"+freightBean.getBase_price()+"元，每增加"+freightBean.getAdd_quantity()+"件商品，运费增加"+freightBean.getAdd_price()+"元");
    }

    @Override
    public int getItemCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView city;
        public TextView freightSetting;

        public MyViewHolder(View itemView) {
            super(itemView);

            city = (TextView) itemView.findViewById(R.id.city);
            freightSetting = (TextView) itemView.findViewById(R.id.freight_setting);

        }
    }
}
