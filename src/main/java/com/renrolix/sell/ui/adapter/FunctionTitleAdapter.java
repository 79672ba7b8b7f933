/*
 * Lists function menu titles, each with a name and an icon, and forwards a tap on a row with that
 * row's position and name. Data arrives through the constructor or through setData, which
 * refreshes the whole list. onBindViewHolder reads each entry's name and description again on
 * every bind.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.StoreFunctionMenuInfoBean;
import com.renrolix.sell.utils.FrescoUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FunctionTitleAdapter extends RecyclerView.Adapter<FunctionTitleAdapter.MyViewHolder> {

    public Context context;
    /**
     * The constructors and setData store the caller's list itself, so that list's later contents
     * show after the next notify.
     */
    List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans = new ArrayList<>();
    private ClickListener clickListener;
    private int type;

    public FunctionTitleAdapter(Context context, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans) {
        this.context = context;
        this.functionBeans = functionBeans;
    }

    public FunctionTitleAdapter(Context context, List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans, int type) {
        this.context = context;
        this.functionBeans = functionBeans;
        this.type = type;
    }

    public void setData(List<StoreFunctionMenuInfoBean.GetFunctionsResponseBean.FunctionsBean.FunctionBean> functionBeans) {
        this.functionBeans = functionBeans;
        notifyDataSetChanged();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_function_title_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvName.setText(functionBeans.get(position).getName());
        // The icon comes only from the second comma-separated value. For example, "a,b" shows "b".
        // Without a comma, ivHead is left empty.
        holder.ivHead.setController(null);
        if (!TextUtils.isEmpty(functionBeans.get(position).getDescription()) && functionBeans.get(position).getDescription().contains(",")) {
            String[] split = functionBeans.get(position).getDescription().split(",");
            // a trailing empty part is dropped by split, so the second image may be missing
            if (split.length > 1 && !TextUtils.isEmpty(split[1].toString())) {
                FrescoUtils.showThumb(split[1].toString(), holder.ivHead);
            }
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reports the bound position as a string, for example "0" for the first
                // row. setClickListener must have been called first.
                clickListener.TitleClick(position + "", functionBeans.get(position).getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return functionBeans.size();
    }

    /**
     * Its views are assigned by ButterKnife.bind in the constructor and cleared by the matching
     * unbinder.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        SimpleDraweeView ivHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_content)
        AutoLinearLayout llContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface ClickListener {
        void TitleClick(String position, String name);

    }

}
