/*
 * Lists the DeclaredAppsBean items of one topic by name. The row layout is
 * R.layout.adapter_everyday_app_item unless a subclass passes another through the protected
 * constructor. The holder binds tv_app_name with ButterKnife, and onBindViewHolder writes only
 * that text view.
 */
package com.renrolix.sell.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SubjectDataBean;

import java.util.List;

/**
 * Apps of one daily topic, shown in the topic row's horizontal strip.
 */
public class EverydayMainItemAdapter extends RecyclerView.Adapter<EverydayMainItemAdapter.MyViewHolder> {
    private Context context;
    private List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList;
    /**
     * Read in onCreateViewHolder for every new holder and fixed once the adapter is built.
     */
    private int layoutId;

    public EverydayMainItemAdapter(Context context, List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList) {
        // Delegates with the default row layout, so both constructors set the same three fields.
        this(context, appList, R.layout.adapter_everyday_app_item);
    }

    /** The same rows in another row layout (one that holds tv_app_name too). */
    protected EverydayMainItemAdapter(Context context, List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList, int layoutId) {
        this.context = context;
        this.appList = appList;
        this.layoutId = layoutId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent without attaching it, since RecyclerView adds the item view
        // itself.
        View inflate = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean app = appList.get(position);
        // A topic without declared apps gives a null entry; its row stays empty.
        holder.tvAppName.setText(app == null ? "" : app.getName());
    }

    @Override
    public int getItemCount() {
        // A null appList is shown as no rows, while null entries inside it are handled in
        // onBindViewHolder.
        return appList == null ? 0 : appList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_app_name)
        TextView tvAppName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
