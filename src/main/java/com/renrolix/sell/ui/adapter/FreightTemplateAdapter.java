/*
 * Shows a list of freight templates, each bound from a FreightTemplateBean in the list given to
 * the constructor. A template whose name equals the seller-pays-freight literal gets a compact row
 * with two goods-list links. Every other template shows its free-shipping conditions and freight
 * rules in two nested, non-scrolling lists, each fed by a child adapter built on every bind. Taps
 * on the default, modify, delete and goods-list views go to OnRecyclerViewListener with the
 * position stored on the holder when it was last bound.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;

import java.util.ArrayList;
import java.util.List;

public class FreightTemplateAdapter extends RecyclerView.Adapter<FreightTemplateAdapter.MyViewHolder> {
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> mList;
    private   List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FareFreeConditionsBean.FareFreeConditionBean> freeCondition1;
    private FreightTempFirstAdapter adapter_first;
    private FreightTempSecondAdapter adapter_second;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> freight;
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean.FreightsBean.FreightBean> freight2;
    /**
     * Overwritten on every bind of a non-seller-pays template, so it holds the id of the most
     * recently bound one, not of any particular row.
     */
    private String id;
    /**
     * Like id, this keeps only the name of the last full template bound.
     */
    private String tempName;
    private Context mContext;
    private int mId=0;
    private List<Integer> mItems;
    private OnRecyclerViewListener onRecyclerViewListener;
    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }
    /**
     * Callbacks receive the adapter position recorded in MyViewHolder.i at bind time, and each is
     * called only if a listener has been set.
     */
    public interface OnRecyclerViewListener {

        void template_default_second(int position);
        void freight_goods_list(int position);
        void freight_goods_list2(int position);
        void freight_modify(int position);
        void freight_delete(int position);
    }



    public FreightTemplateAdapter(List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root drops the layout parameters declared on the item's root
        // element, so full-width, wrap-content params are set by hand before the holder is made.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_freight_template, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Stored so onClick can report which template a tap belongs to.
        holder.i=position;
        FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean templateBean = mList.get(position);

        // The name check picks the layout; TextUtils.isEmpty guards a null name, so a null or
        // empty name falls into the full-template branch.
        if (!TextUtils.isEmpty(templateBean.getName())&&templateBean.getName().equals("卖家承担运费")){
            // Each branch sets all three visibilities because a recycled holder may still show the
            // other layout.
            holder.ll_content.setVisibility(View.GONE);
            holder.fengexian.setVisibility(View.GONE);
            holder.rl_goods_list.setVisibility(View.VISIBLE);
            // Numbering is one-based: position 0 shows as template 1, followed here by a
            // full-width colon.
            holder.template_num.setText("模板"+(position+1)+"：");

            holder.seller_money.setText("卖家承担运费");
            holder.template_name.setText(templateBean.getName());

            String is_default = templateBean.getIs_default();
            // Only the exact strings true and false change the icon; any other value leaves
            // whatever icon the recycled holder showed before.
            if (is_default.equals("true")) {

                holder.template_default_iv.setBackgroundResource(R.drawable.icon_66);
            } else if (is_default.equals("false")) {
                holder.template_default_iv.setBackgroundResource(R.drawable.icon_67);
            }



        }else {
            holder.ll_content.setVisibility(View.VISIBLE);
            holder.fengexian.setVisibility(View.VISIBLE);
            holder.rl_goods_list.setVisibility(View.GONE);
            id = templateBean.getId();
            String is_default = templateBean.getIs_default();
            if (is_default.equals("true")) {
                holder.template_default_iv.setBackgroundResource(R.drawable.icon_66);
            } else if (is_default.equals("false")) {
                holder.template_default_iv.setBackgroundResource(R.drawable.icon_67);
            }
            tempName = templateBean.getName();
            holder.template_name.setText(templateBean.getName());
            holder.template_num.setText("模板" + (position+1));

            // Handed to the second adapter as it is, without copying.
            freight2 = templateBean.getFreights().getFreight();
            // A fresh list per bind; if either the conditions wrapper or its inner list is null,
            // the first adapter gets an empty list instead of null.
            freeCondition1 = new ArrayList<>();
            if (templateBean.getFare_free_conditions()!=null) {
                if (templateBean.getFare_free_conditions().getFare_free_condition() != null) {
                    freeCondition1.addAll(templateBean.getFare_free_conditions().getFare_free_condition());
                }
            }
            // New child adapters are built on every bind and the fields keep only the latest pair,
            // while each nested list holds on to its own adapter.
            adapter_first = new FreightTempFirstAdapter(mContext, freeCondition1);
            adapter_second = new FreightTempSecondAdapter(mContext, freight2);
            holder.recyclerView_second.setAdapter(adapter_second);
            holder.recyclerView_first.setAdapter(adapter_first);

        }


    }


    @Override
    public int getItemCount() {
        // Both arms give the same value, so this is simply mList.size(); mList must not be null.
        return mList.size() == 0?0:mList.size();
    }




    /**
     * Holds the views of one template row and is itself the click listener for the default,
     * modify, delete and both goods-list views.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public RecyclerView recyclerView_first;
        public RecyclerView recyclerView_second;
        public LinearLayout freight_free_setting;
        public TextView template_num;
        public  TextView template_name;
        public LinearLayout is_default;
        public  TextView freight_modify;
        public  TextView freight_delete;
        public ImageView template_default_iv;
        public TextView seller_money;
        public TextView goods_list;
        public TextView goods_list2;
        public RelativeLayout rl_goods_list;
        public TextView fengexian;
        public LinearLayout ll_content;

        /**
         * Adapter position from the last bind, read by onClick.
         */
        public int i;



        public MyViewHolder(View view) {
            super(view);
            template_num = (TextView) view.findViewById(R.id.template_num);
            template_name=(TextView)view.findViewById(R.id.template_name);
            seller_money = (TextView)view.findViewById(R.id.seller_money);
            fengexian = (TextView)view.findViewById(R.id.fengexian);

            //商品展示
            rl_goods_list = (RelativeLayout)view.findViewById(R.id.rl_goods_list);
            goods_list = (TextView)view.findViewById(R.id.goods_list);
            goods_list2 = (TextView)view.findViewById(R.id.goods_list2);
            ll_content = (LinearLayout)view.findViewById(R.id.ll_content);


            freight_free_setting=(LinearLayout) view.findViewById(R.id.freight_free_setting);
            is_default =(LinearLayout) view.findViewById(R.id.template_default_second);
            freight_modify = (TextView) view.findViewById(R.id.freight_modify);
            freight_delete = (TextView) view.findViewById(R.id.freight_delete);
            template_default_iv = (ImageView)view.findViewById(R.id.template_default_iv);

            recyclerView_first = (RecyclerView) view.findViewById(R.id.first_temp_list);
            recyclerView_second = (RecyclerView) view.findViewById(R.id.second_temp_list);
            // Turning off vertical scrolling keeps the nested list from scrolling on its own, so
            // vertical drags are left to the outer list.
            recyclerView_first.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    //禁止listview滑动
                    return false;
                }
            });

            recyclerView_second.setLayoutManager(new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    //禁止listview滑动
                    return false;
                }
            });
            is_default.setOnClickListener(this);
            freight_modify.setOnClickListener(this);
            freight_delete.setOnClickListener(this);
            goods_list.setOnClickListener(this);
            goods_list2.setOnClickListener(this);

        }

        @Override

        public void onClick(View v) {
            // Dispatches by view id; the default-toggle case matches R.id.template_default_second
            // because that is the id the is_default layout was looked up with.
            switch (v.getId()){

                case R.id.goods_list://添加商品展示

                    if (onRecyclerViewListener!=null){
                        onRecyclerViewListener.freight_goods_list(i);
                    }
                    break;
                case R.id.template_default_second://设为默认运费模板
                    if (onRecyclerViewListener!=null){
                        onRecyclerViewListener.template_default_second(i);
                    }

                    break;

                case R.id.goods_list2:
                    if (onRecyclerViewListener!=null){
                        onRecyclerViewListener.freight_goods_list2(i);
                    }
                    break;
                case R.id.freight_modify://修改运费
                    if (onRecyclerViewListener!=null){
                        onRecyclerViewListener.freight_modify(i);
                    }

                    break;
                case R.id.freight_delete://删除运费
                    if (onRecyclerViewListener!=null){
                        onRecyclerViewListener.freight_delete(i);
                    }

                    break;

            }
        }
    }



}
