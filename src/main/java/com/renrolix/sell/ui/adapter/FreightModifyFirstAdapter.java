/*
 * Edits a list of free-shipping conditions. Each row has a spinner for the rule kind, an amount
 * field and a comma-joined list of cities. A free_type of "0" counts pieces and keeps its number
 * in preferential; "1" uses a money amount kept in price. Binding copies an item's values into its
 * row, and the spinner listener and the text watcher write user changes back into the same item
 * objects, so the list given to the constructor is edited in place. Taps on the remove icon and
 * the area row go to OnRecyclerViewListener.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class FreightModifyFirstAdapter extends RecyclerView.Adapter<FreightModifyFirstAdapter.MyViewHolder> {
    /**
     * The holder's click handlers call this without a null check, so it must be set before the
     * first tap.
     */
    public OnRecyclerViewListener onRecyclerViewListener;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> mList;
    private Context mContext;
    /**
     * Rebuilt on every bind with two labels in a fixed order: index 0 is by piece and index 1 is
     * by amount, matching free_type "0" and "1".
     */
    private ArrayList<String> listSpinner;
    private int flag;
    private FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean.CitiesBean.CityBean cityBean;




    public FreightModifyFirstAdapter(Context context, List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> list) {

        // A null list is replaced with a new empty one, so getItemCount and addData can use mList
        // without checks.
        if (list == null) {
            list = new ArrayList<>();
        }

        mContext = context;
        mList = list;


    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_freight, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int group_position) {
        // i keeps the bound position. The holder's text watcher, fired by each setText below, looks
        // the list item up by the holder's adapter position at that moment instead.
        holder.i = group_position;
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean fareFreeConditionBean = mList.get(group_position);

        //第一步先判断是按件还是按元
        if (fareFreeConditionBean.getFree_type() != null) {

            // Each setText in this block fires the holder's text watcher, which writes the same
            // text back into price or preferential, depending on free_type.
            if (fareFreeConditionBean.getFree_type().equals("1")) {
                if (fareFreeConditionBean.getPrice() != null) {

                    holder.moneyEt.setText(fareFreeConditionBean.getPrice());
                } else {
                    holder.moneyEt.setText("");
                }

            } else if (fareFreeConditionBean.getFree_type().equals("0")) {
                if (fareFreeConditionBean.getPreferential() != null) {
                    holder.moneyEt.setText(fareFreeConditionBean.getPreferential());
                } else {
                    holder.moneyEt.setText("");
                }

            }
        }

        // Joins the city values with commas and no trailing comma; three values A, B and C give
        // "A,B,C", and a null or empty city list gives "".
        StringBuilder builder = new StringBuilder();
        //如果CityBean集合大于0
        if (fareFreeConditionBean.getCities() != null && fareFreeConditionBean.getCities().getCity() != null && fareFreeConditionBean.getCities().getCity().size() > 0) {
            //遍历拿出cityBean
            for (int i = 0; i < fareFreeConditionBean.getCities().getCity().size(); i++) {

                String city = fareFreeConditionBean.getCities().getCity().get(i).getValue();
                if (i != fareFreeConditionBean.getCities().getCity().size() - 1) {
                    builder.append(city + ",");
                } else {
                    builder.append(city);
                }

            }
        }
        final String cityString = builder.toString();

        holder.choiceAddAreaS.setText(cityString);

        //第二步绑定适配器
        listSpinner = new ArrayList<String>();
        listSpinner.add("按件");
        listSpinner.add("金额");
        // A new ArrayAdapter is attached on every bind, built from the two labels above.
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(mContext,
                R.layout.item_spinner, listSpinner);
        holder.freeWay.setAdapter(adapter1);

        if (fareFreeConditionBean.getFree_type() != null) {

            if (fareFreeConditionBean.getFree_type().equals("0")) {
                holder.money_num.setText("件包邮");
                //0按件
                holder.freeWay.setSelection(0, true);
            }
            if (fareFreeConditionBean.getFree_type().equals("1")) {
                holder.money_num.setText("元包邮");
                holder.freeWay.setSelection(1, true);
            }

        }

        // Each bind replaces the previous listener. This one captures this bind's item, so a
        // selection writes free_type on that item directly, without looking it up by position.
        holder.freeWay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    if (fareFreeConditionBean != null) {
                        // free_type is changed before setText, so the text watcher fired by
                        // setText stores the text into preferential.
                        fareFreeConditionBean.setFree_type("0");

                    }
                    // The digits-only key listener accepts 0-9 only, so no decimal point can be
                    // typed for a piece count.
                    holder.moneyEt.setRawInputType(InputType.TYPE_CLASS_NUMBER);
                    holder.moneyEt.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                    holder.money_num.setText("件包邮");
                    if (fareFreeConditionBean.getPreferential() != null) {

                        holder.moneyEt.setText(fareFreeConditionBean.getPreferential());
                    } else {
                        holder.moneyEt.setText("");
                    }

                } else if (position == 1) {

                    if (fareFreeConditionBean != null) {
                        fareFreeConditionBean.setFree_type("1");
                    }
                    // Allows decimal input for a money amount.
                    holder.moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    holder.money_num.setText("元包邮");
                    if (fareFreeConditionBean.getPrice() != null) {
                        // Switching to amount with a null price shows "" and, through the watcher,
                        // sets price to "", since free_type is already "1".
                        holder.moneyEt.setText(fareFreeConditionBean.getPrice());
                    } else {
                        holder.moneyEt.setText("");
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * No notify call is made, so the RecyclerView shows the new row only after a later notify such
     * as notifyDataSetChanged.
     */
    public void addData(FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean first_item) {
        mList.add(first_item);
    }

    /**
     * Only the removed row is animated out. Rows after it keep their old i, while
     * getAdapterPosition shifts: removing row 1 of 3 makes the former row 2 report position 1.
     */
    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {

        // The same as mList.size(), because mList is never null after construction.
        return mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * free_remove_btn is called from the remove icon and free_item_btn from the area row, each
     * with the holder's getPosition().
     */
    public interface OnRecyclerViewListener {
        void free_remove_btn(int position);

        void free_item_btn(int position);
    }

    /**
     * i holds the position from the last bind. The text watcher reaches the backing item through
     * getAdapterPosition() instead, which follows removals that do not rebind the row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemSelectedListener {
        public LinearLayout linearLayout;

        public ImageView freightTempAreaFirst;

        public TextView choiceAddAreaS, money_num;
        public Spinner freeWay;
        public EditText moneyEt;
        public int i;

        public MyViewHolder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.freight_temp_area_second);
            freightTempAreaFirst = (ImageView) itemView.findViewById(R.id.freight_temp_area_first);
            choiceAddAreaS = (TextView) itemView.findViewById(R.id.choice_add_area_s);
            freeWay = (Spinner) itemView.findViewById(R.id.free_way);
            moneyEt = (EditText) itemView.findViewById(R.id.money_et);
            money_num = (TextView) itemView.findViewById(R.id.money_tv);
            freightTempAreaFirst.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            onRecyclerViewListener.free_remove_btn(getPosition());


                                                        }
                                                    }
            );
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewListener.free_item_btn(getPosition());
                }
            });
            // The holder itself is the first spinner listener, with empty bodies; onBindViewHolder
            // replaces it on every bind.
            freeWay.setOnItemSelectedListener(this);
            moneyEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Also runs for the setText calls made during binding, when the holder already
                    // has its new position.
                    LogUtils.i("infobefor", mList.get(getAdapterPosition()).getPrice());

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Passes each change, the field and a two-decimal hint text to
                    // EditTextUtil.moneyShow.
                    EditTextUtil.moneyShow(s, moneyEt, "小数点后保留两位");


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // free_type must be non-null here. "1" stores the text into price, "0" into
                    // preferential, and any other value stores nothing.
                    if (mList.get(getAdapterPosition()).getFree_type().equals("1")) {
                        mList.get(getAdapterPosition()).setPrice(s.toString());
                    } else if (mList.get(getAdapterPosition()).getFree_type().equals("0")) {
                        mList.get(getAdapterPosition()).setPreferential(s.toString());
                    }
                    LogUtils.e("infoafter", mList.get(getAdapterPosition()).getPrice());

                }
            });


        }


        /**
         * Empty; in effect only until the first bind replaces this listener.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
