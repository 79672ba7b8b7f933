/*
 * Shows freight templates as a list the user picks from. Each row shows the template name, a
 * details link and a marker image. The marker depends on whether the row's id equals the default
 * template id given to the constructor. Taps are not handled here; they are forwarded by row
 * position to a GoodsFreightListener, which must be set through setGoodsFreightListener before any
 * tap because the click handlers call it directly. The adapter keeps no selection of its own, so
 * the marker only reflects the id passed at construction.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;

import java.util.List;

public class GoodsFreightAdapter extends RecyclerView.Adapter<GoodsFreightAdapter.MyHolder>{

    /**
     * Backing rows, held as the caller's own list, so changes the caller makes show up after a
     * notify call.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> mlist;
    private Context context;
    /**
     * Id of the row that gets the icon_79 marker; when it is null, every row gets icon_80.
     */
    private String defaultFreightTempId;

    public GoodsFreightListener goodsFreightListener;

    public void setGoodsFreightListener(GoodsFreightListener goodsFreightListener) {
        this.goodsFreightListener = goodsFreightListener;
    }

    public GoodsFreightAdapter(List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> mlist, String defaultFreightTempId, Context context) {
        this.mlist = mlist;
        this.context = context;
        this.defaultFreightTempId = defaultFreightTempId;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's own params, so full-width,
        // wrap-height params are set right after.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_goods_temp,null);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inflate.setLayoutParams(ll);
        MyHolder myHolder = new MyHolder(inflate);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        final FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean templateBean = mlist.get(position);

        holder.freightName.setText(mlist.get(position).getName());
        // The two fixed template names get no details link; every other row shows it with its
        // label. Both branches set visibility because holders are reused for other rows.
        if (mlist.get(position).getName().equals("卖家承担运费")|| mlist.get(position).getName().equals("系统默认模板"))
            holder.details.setVisibility(View.GONE);
        else{
            holder.details.setVisibility(View.VISIBLE);
            holder.details.setText("详情");
        }

        // The listener receives the position captured at this bind, not the bean, and it must be
        // non-null when the link is tapped.
        holder.details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goodsFreightListener.getDetail(position);
            }
        });
        //设置选中状态
        if (defaultFreightTempId!=null)
            if (defaultFreightTempId.equals(templateBean.getId())){
                holder.defaultGoods.setBackgroundResource(R.drawable.icon_79);
            }else{
                holder.defaultGoods.setBackgroundResource(R.drawable.icon_80);
            }
        else
            holder.defaultGoods.setBackgroundResource(R.drawable.icon_80);

        // Tapping either the marker or the name reports a choice for this position; the adapter
        // itself never changes the marker.
        holder.defaultGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsFreightListener.choose(position);
            }
        });

        holder.freightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodsFreightListener.choose(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return mlist == null || mlist.size() == 0 ? 0 : mlist.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.default_goods)
        ImageView defaultGoods;
        @BindView(R.id.freight_name)
        TextView freightName;
        @BindView(R.id.details)
        TextView details;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps: getDetail for the details link, choose for the marker or the name.
     */
    public  interface GoodsFreightListener{
        public void getDetail(int position);
        public void choose(int position);
    }


}
