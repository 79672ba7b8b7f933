/*
 * Shows a list of goods as rows with a title, a price, a picture and a checkbox. Each row's
 * selection lives in the `isCheck` flag of its bean, not in the views. `setChoose` sets that flag
 * on every item at once and redraws. A tap on the checkbox or on the row area writes the flag
 * back, works out whether every item is now checked, and posts that boolean on the EventBus under
 * the tag "selectGoodsAll".
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;

import java.util.List;

import org.simple.eventbus.EventBus;

public class SubletGoodsChooseAdapter extends RecyclerView.Adapter<SubletGoodsChooseAdapter.MyViewHolder> {

    private Context context;
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    private String lempId;

    public SubletGoodsChooseAdapter(Context context, List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list, String lempId) {
        this.context = context;

        this.list = list;
        this.lempId = lempId;
    }

    @Override
    public SubletGoodsChooseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is inflated with a null parent, so the XML root's layout params are dropped.
        // Full width and wrap-content height are then set by hand on the next lines.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_sublet_choose_goods, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        SubletGoodsChooseAdapter.MyViewHolder holder = new SubletGoodsChooseAdapter.MyViewHolder(view);
        return holder;
    }

    /**
     * Writes the same flag into every bean and then redraws all rows, so each checkbox is reset
     * from its bean in `onBindViewHolder`. The list must be non-null here.
     */
    public void setChoose(boolean isCheck)
    {
        for (int i=0;i<list.size();i++)
        {
            list.get(i).isCheck = isCheck;
        }
        notifyDataSetChanged();
    }



    @Override
    public void onBindViewHolder(final SubletGoodsChooseAdapter.MyViewHolder holder, int position) {
        final GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = list.get(position);
        holder.goodsInfo.setText(itemBean.getItem_title());
        // The price string is parsed as a double and rounded by `EditTextUtil.round` before the
        // yuan sign is added. A price that does not parse throws `NumberFormatException`.
        holder.price.setText("￥"+ EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));
        // Uses a remote image when the bean has a picture and the bundled default drawable
        // otherwise, so a recycled holder never keeps an old picture.
        if(itemBean.getPicture()!=null){
            FrescoUtils.loadImage(itemBean.getPicture().toString(),holder.headPicture);
        }else {
            FrescoUtils.loadLocalImage(R.drawable.default_img,holder.headPicture);
        }

        // Rows are recycled, so the checkbox state must be set from the bean on every bind.
        holder.cbCheck.setChecked(itemBean.isCheck);
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The framework has already toggled the checkbox by the time this click fires, so
                // its new state is copied into the bean.
                itemBean.isCheck = holder.cbCheck.isChecked();
                // `isAll` ends true only if every item is checked. The loop breaks at the first
                // unchecked one, and an empty list leaves it false. For example, flags [true,
                // false, true] stop at index 1 with false.
                boolean isAll = false;
                for (int i=0;i<list.size();i++)
                {
                    if(list.get(i).isCheck == false)
                    {
                        isAll = false;
                        break;
                    }else {
                        isAll = true;
                    }
                }

                EventBus.getDefault().post(isAll,"selectGoodsAll");
            }
        });
        holder.ll_select_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row area toggles the checkbox in code. `setChecked` does not fire
                // the checkbox's `OnClickListener`, so only this handler posts the event.
                holder.cbCheck.setChecked(!holder.cbCheck.isChecked());
                itemBean.isCheck = holder.cbCheck.isChecked();
                boolean isAll = false;
                for (int i=0;i<list.size();i++)
                {
                    if(list.get(i).isCheck == false)
                    {
                        isAll = false;
                        break;
                    }else {
                        isAll = true;
                    }
                }
                EventBus.getDefault().post(isAll,"selectGoodsAll");
            }
        });
    }





    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of throwing.
        if (list == null || list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView headPicture;
        public TextView goodsInfo;
        public TextView price;
        public TextView tv_alpha;
        public TextView tv_hasChoosed;
        public CheckBox cbCheck;
        public LinearLayout ll_select_content;

        public MyViewHolder(View view) {
            super(view);
            headPicture = (SimpleDraweeView) view.findViewById(R.id.goods_picture);//封面图
            goodsInfo = (TextView) view.findViewById(R.id.goodsInfo);//商品标题
            price = (TextView) view.findViewById(R.id.goods_price);//价格
            tv_hasChoosed = (TextView) view.findViewById(R.id.tv_hasChoosed);
            tv_alpha = (TextView) view.findViewById(R.id.goods_freighttemp_alphe);//透明

            cbCheck = (CheckBox) view.findViewById(R.id.cb_check);
            ll_select_content  = (LinearLayout)view.findViewById(R.id.ll_select_content);
        }
    }
}
