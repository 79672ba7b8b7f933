/*
 * Shows one row per sublet template. The flat list of level beans is grouped by `template_id` in
 * `fenzu`, and each row renders one group. Most row-level fields come from the group's first bean.
 * The group's beans in input order become a breakdown of rent-income percentages per level, ending
 * with a shop row that gets the remainder. Taps on delete, edit and the goods area go to a
 * `ClickListener` that the host sets through `setClickListener`.
 */
package com.renrolix.sell.ui.adapter;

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
import com.renrolix.sell.model.bean.SubletListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubletListAdapter extends RecyclerView.Adapter<SubletListAdapter.MyViewHolder> {
    public Context context;
    /**
     * Each inner list holds the beans that share one `template_id`, in their input order.
     */
    List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> list;
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }


    public SubletListAdapter(Context context, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list) {
        this.context = context;
        // Grouping happens once, here. Later changes to the caller's list are not seen by this
        // adapter.
        this.list = fenzu(list);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_sublet_list_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
            return holder;
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position) {

       // Every group built by `fenzu` has at least one bean, so `get(0)` on it is always valid.
       final List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> templist = list.get(position);


//一、分享模型名称
        holder.tvName.setText(TextUtils.isEmpty(templist.get(0).getTemplate_name()) ? "" : templist.get(0).getTemplate_name());
//删除view
        holder.linear.removeAllViews();

        //布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

//二、适用商品数量
        if(!TextUtils.isEmpty(templist.get(0).getItem_count())) {
            // The goods-count area is shown only when the first bean has a count string. Otherwise
            // it is hidden, so a recycled row never keeps the old one.
            holder.tvGoodsNumber.setText("共" + templist.get(0).getItem_count() + "件商品适用");
            holder.llSelectGoods.setVisibility(View.VISIBLE);
        }else{

            holder.llSelectGoods.setVisibility(View.GONE);
        }

        //四、是否默认模型
        if(templist.get(0).getIs_default().equals("true")){
            // Only the exact string "true" shows the default tag.
            holder.tvDefault.setVisibility(View.VISIBLE);
        }else{
            holder.tvDefault.setVisibility(View.GONE);
        }

        // A first-level proportion of "0" takes the short path: one shop row and no edit or delete
        // buttons.
        if(!templist.get(0).getProportion().equals("0")){
            int num = 0;
            for (int i = 0; i <templist.size() ; i++) {
                final SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean mbean =templist.get(i);

                // A level gets a row only if its item count parses to more than zero. A
                // non-numeric count throws `NumberFormatException`.
                if(!TextUtils.isEmpty(mbean.getItem_count()) && Integer.parseInt(mbean.getItem_count())>0){
                    View view = View.inflate(context, R.layout.item_zhuanzu, null);
                    TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
                    TextView tv_money = (TextView)view.findViewById(R.id.tv_money);

                    // The label gets one "上" prefix for each level before this one. At i = 0 the
                    // text "级转租人" loses its leading "级" and becomes "转租人". At i = 2 it is "上上级转租人"
                    // and is left as is.
                    StringBuffer sb=new StringBuffer("级转租人");
                    for (int j = 0; j <i ; j++) {
                        sb.insert(0,"上");
                    }
                    String s = sb.toString();

                    if(s.startsWith("级")){
                        s = s.substring(1,s.length());
                    }

                    // `num` adds up only the proportions that got a row. For example, 10 and 5
                    // give 15, so the shop row below shows 85.
                    num += Integer.parseInt(mbean.getProportion());
                    tv_name.setText(s);
                    tv_money.setText(mbean.getProportion() + "%租金收益");
                    view.setLayoutParams(layoutParams);
                    holder.linear.addView(view);
                }
            }

                // The shop row is always added last and gets whatever share the listed levels do
                // not take.
                View view = View.inflate(context, R.layout.item_zhuanzu, null);//最后一个数值
                TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
                TextView tv_money = (TextView)view.findViewById(R.id.tv_money);

                String sn="店铺";
                tv_name.setText(sn);
                tv_money.setText((100-num)+ "%租金收益");
                view.setLayoutParams(layoutParams);
                holder.linear.addView(view);

            holder.linearButtons.setVisibility(View.VISIBLE);
        }else {

            View view = View.inflate(context, R.layout.item_zhuanzu, null);
            TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
            TextView tv_money = (TextView)view.findViewById(R.id.tv_money);

            String sn="店铺";
            tv_name.setText(sn);
            // The first proportion is "0" on this path, so the shop row shows 100.
            tv_money.setText((100-Integer.parseInt(templist.get(0).getProportion()))+ "%租金收益");
            view.setLayoutParams(layoutParams);
            holder.linear.addView(view);

            holder.linearButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Equivalent to `list.size()`. `fenzu` returns a list, never null.
        return list.size() == 0 ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_sublet_model)
        LinearLayout llSubletModel;
        @BindView(R.id.linear)
        LinearLayout linear;
        @BindView(R.id.tv_goods_number)
        TextView tvGoodsNumber;
        @BindView(R.id.ll_select_goods)
        LinearLayout llSelectGoods;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_default)
        TextView tvDefault;
        @BindView(R.id.linear_buttons)
        LinearLayout linearButtons;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // These listeners are set once per holder and read the holder's position when the
            // click happens, so they follow the row the holder currently shows. `setClickListener`
            // must have been called before any of these views is clicked.
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the template id and the first bean's item count.
                    clickListener.delete(list.get(getPosition()).get(0).getTemplate_id(),list.get(getPosition()).get(0).getItem_count());
                }
            });

            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.edit(list.get(getPosition()));
                }
            });
            llSelectGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the template id and an empty string as the second argument.
                    clickListener.ItemClick(list.get(getPosition()).get(0).getTemplate_id(),"");
                }
            });
        }
    }

    public interface ClickListener {
        void ItemClick(String bh, String className);
        void delete(String bh,String goodsNumber);
        void edit(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> subletList);
    }

    /**
     * Buckets the beans by `template_id` in a `HashMap`. Within a group, beans keep their input
     * order. The order of the groups follows the map's iteration and is not tied to input order.
     * Beans with equal ids from anywhere in the input end up in one group.
     */
    private List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> fenzu(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> cars) {
        // 分组
        Map<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultMap = new HashMap<String, List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>>();
        for (SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean car : cars) {
            if (resultMap.containsKey(car.getTemplate_id())) {
                resultMap.get(car.getTemplate_id()).add(car);
            } else {
                List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> tempList = new ArrayList<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>();

                tempList.add(car);
                resultMap.put(car.getTemplate_id(), tempList);
            }
        }
        // 把子集添加到一个list里面
        List<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>> resultList = new ArrayList<List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean>>();
        for (List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list : resultMap.values()) {
            resultList.add(list);
        }
        return resultList;
    }
}
