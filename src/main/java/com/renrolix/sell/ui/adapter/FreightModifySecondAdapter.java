/*
 * Shows the editable freight rules of a template, one row each with a region summary and four
 * fields: first quantity, first price, added quantity and added price. onBindViewHolder copies
 * each rule bean from the shared list into its row. Text watchers set up in MyViewHolder write
 * every edit straight back into that same bean, so the caller's list carries what the user typed.
 * Taps on a row's delete icon or region area go to the OnRecyclerViewListener with the row
 * position, so the listener must be set through setOnRecyclerViewListener before any tap.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FreightModifySecondAdapter extends RecyclerView.Adapter<FreightModifySecondAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Backing list shared with the caller; addData, removeData and the text watchers all change it
     * in place.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> mList;
    /**
     * Holds whichever rule was bound last; each bind overwrites it.
     */
    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean freightBean;
    private OnRecyclerViewListener onRecyclerViewListener;
    private View view;
    /**
     * Keys of the cities of the row bound last, rebuilt from scratch on every bind.
     */
    private List<String> cityList;


    public FreightModifySecondAdapter(Context mContext, List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_add_template, null);
        // The view is inflated without a parent, so layout params are set here to make each row
        // full width and as tall as its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        FreightModifySecondAdapter.MyViewHolder holder = new FreightModifySecondAdapter.MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The first row is styled apart: its arrow is hidden and its icon replaced, while every
        // other row shows the arrow and the other icon. Both branches set both views because
        // holders are reused across positions.
        if (position == 0) {
            holder.jiantou.setVisibility(View.INVISIBLE);
            holder.templateDelete.setImageResource(R.drawable.dpgl_icon_freight);
        } else {
            holder.jiantou.setVisibility(View.VISIBLE);
            holder.templateDelete.setImageResource(R.drawable.icon_39);
        }

        freightBean = mList.get(position);
        cityList = new ArrayList<>();
        // A row with a null city list, or an empty one, shows the placeholder prompt instead of
        // region names.
        if(freightBean.getCities()!=null&&freightBean.getCities().getCity()!=null){
            if(freightBean.getCities().getCity().size()>0){
                StringBuilder builder = new StringBuilder();
                // Joins the city display values with commas and no trailing comma, so values A, B,
                // C give "A,B,C". The matching keys go into cityList in the same order.
                for(int i=0;i<freightBean.getCities().getCity().size();i++){
                    String city_value = freightBean.getCities().getCity().get(i).getValue();
                    String city_key = freightBean.getCities().getCity().get(i).getKey();
                    cityList.add(city_key);
                    if(i!=freightBean.getCities().getCity().size()-1){
                        builder.append(city_value+",");
                    }else {
                        builder.append(city_value);
                    }
                }
                String cityString = builder.toString();
                holder.choiceAddArea.setText(cityString);
            }else {
                holder.choiceAddArea.setText("选择地区");
            }
        }else {
            holder.choiceAddArea.setText("选择地区");
        }

        LogUtils.e(""+position,freightBean.getBase_quantity());
        // Null bean fields show as empty text. Each setText also fires the watchers added in
        // MyViewHolder, so the shown value is written back into the bean at this position. An
        // empty quantity is stored as "1" and an empty price as "0".
        holder.firstNum.setText(freightBean.getBase_quantity()!=null ? freightBean.getBase_quantity() : "");
        holder.firstMoney.setText(freightBean.getBase_price()!=null ? freightBean.getBase_price() : "");
        holder.secondNum.setText(freightBean.getAdd_quantity()!=null ? freightBean.getAdd_quantity() : "");
        holder.secondMoney.setText(freightBean.getAdd_price()!=null ? freightBean.getAdd_price() : "");
    }

    /**
     * Appends a rule to the end of the shared list and redraws every row.
     */
    public void addData(FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean FreightBean) {
        mList.add(FreightBean);
        notifyDataSetChanged();
    }

    /**
     * Removes the rule at position and animates only that row away. Later rows keep editing the
     * right beans because the holders look up their position when an edit or tap happens, rather
     * than storing it.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * Holds one row's views and wires its click and text listeners once, at creation. Each
     * listener looks up the holder's current position when it fires, so a reused holder edits the
     * rule it is bound to at that moment.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout itemTemp;
        public LinearLayout freightTempArea;
        public ImageView templateDelete;
        public ImageView jiantou;
        public EditText firstNum;
        public EditText firstMoney;
        public EditText secondNum;
        public EditText secondMoney;
        public TextView choiceAddArea;

        public MyViewHolder(View itemView) {
            super(itemView);

            freightTempArea = (LinearLayout) itemView.findViewById(R.id.freight_temp_area);
            templateDelete = (ImageView) itemView.findViewById(R.id.template_delete);
            jiantou = (ImageView) itemView.findViewById(R.id.jiantou);
            firstNum = (EditText) itemView.findViewById(R.id.first_num);
            firstMoney = (EditText) itemView.findViewById(R.id.first_money);
            secondNum = (EditText) itemView.findViewById(R.id.second_num);
            secondMoney = (EditText) itemView.findViewById(R.id.second_money);
            choiceAddArea = (TextView) itemView.findViewById(R.id.choice_add_area);

            // The delete icon reports the row position through second_remove_btn. On the first row
            // the same view shows a different icon but still reports position 0.
            templateDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.second_remove_btn(getPosition());
                }
            });

            // Tapping the region area reports the row position through second_item_btn.
            freightTempArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.second_item_btn(getPosition());
                }
            });

            firstNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Hands each change of the text, with the field, to EditTextUtil.integerShow
                    // before afterTextChanged saves the value.
                    EditTextUtil.integerShow(s,firstNum);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the first quantity into the row's bean, storing "1" when the field is
                    // cleared.
                    mList.get(getPosition()).setBase_quantity(TextUtils.isEmpty(s.toString()) ? "1" : s.toString());
                }
            });

            firstMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Works like the quantity fields, but passes EditTextUtil.moneyShow a message
                    // about keeping two decimal places.
                    EditTextUtil.moneyShow(s,firstMoney,"小数点后保留两位");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the first price, storing "0" when the field is cleared.
                    mList.get(getPosition()).setBase_price(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                }
            });

            secondNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditTextUtil.integerShow(s,secondNum);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the added quantity, storing "1" for an empty field, the same as the
                    // first quantity.
                    mList.get(getPosition()).setAdd_quantity(TextUtils.isEmpty(s.toString()) ? "1" : s.toString());
                }
            });

            secondMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditTextUtil.moneyShow(s,secondMoney,"小数点后保留两位");
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Saves the added price, storing "0" for an empty field.
                    mList.get(getPosition()).setAdd_price(TextUtils.isEmpty(s.toString()) ? "0" : s.toString());
                }
            });

        }
    }

    /**
     * Callbacks for row taps; both receive the adapter position of the tapped row.
     */
    public interface OnRecyclerViewListener {
        void second_remove_btn(int position);

        void second_item_btn(int position);
    }
}
