/*
 * Lists freight templates by name so one can be picked. Each row reuses a goods-category layout
 * with its arrow hidden. A tap on the row container or on the arrow view reports the row position
 * through OnRecyclerViewListener.category_go, so the listener must be set before any tap.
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

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.FreightTempBean;

import java.util.List;

/**
 * 运费模板 选择
 */
public class FreightTempChooseAdapter extends RecyclerView.Adapter<FreightTempChooseAdapter.MyViewHolder> {

    private Context mContext;
    private OnRecyclerViewListener onRecyclerViewListener;
    /**
     * Templates shown in list order; a null list shows as an empty list.
     */
    private List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freight_template;


    public FreightTempChooseAdapter(Context context, List<FreightTempBean.GetFreightTemplatesResponseBean.FreightTemplatesBean.FreightTemplateBean> freight_template) {
        this.mContext = context;
        this.freight_template = freight_template;
    }


    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category_first, null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is inflated without a parent, so layout params are set here to make each row
        // full width.
        view.setLayoutParams(lp);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only the name differs between rows; the arrow is hidden on each bind.
        holder.category_go.setVisibility(View.INVISIBLE);
        holder.name.setText(freight_template.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // Treats a null or empty list as zero rows, so a null list shows nothing instead of
        // failing.
        return freight_template!=null && freight_template.size()!=0 ? freight_template.size() : 0;
    }

    /**
     * One holder listens to both the row container and the arrow, and tells them apart by view id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView name;
        public ImageView category_go;
        public LinearLayout ll;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.goods_category_name);
            category_go = (ImageView) view.findViewById(R.id.goods_category_name_go);
            ll = (LinearLayout) view.findViewById(R.id.linear);
            ll.setOnClickListener(this);
            category_go.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Both ids lead to the same category_go call with the current position; any other id
            // is ignored.
            switch (v.getId()) {
                case R.id.linear:
                    onRecyclerViewListener.category_go(getPosition());
                    break;
                case R.id.goods_category_name_go:
                    onRecyclerViewListener.category_go(getPosition());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the position of the chosen template in the list given to the constructor.
     */
    public interface OnRecyclerViewListener {
        void category_go(int position);
    }


}
