/*
 * Shows a list of topics. Each row gets the topic's name and picture, plus a horizontal nested
 * list whose EverydayMainItemAdapter holds a one-element list containing the topic's declared
 * apps. Tapping the row content opens SubJectDetailActivity. Tapping rlAppPop, or single-tapping
 * the nested list, passes that same kind of one-element list to the MyItemClickListener. Rows come
 * from the list given to the two-argument constructor; the one-argument constructor leaves it null
 * and the adapter shows zero rows.
 */
package com.renrolix.sell.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.SubjectDataBean;
import com.renrolix.sell.ui.market.SubJectDetailActivity;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;

import java.util.ArrayList;
import java.util.List;

public class EverydaySubjectMainAdapter extends RecyclerView.Adapter<EverydaySubjectMainAdapter.MyViewHolder> {

    /**
     * Used to inflate rows, build layout managers and the gesture detector, and cast to Activity
     * for navigation.
     */
    public Context context;
    List<SubjectDataBean.GetTopicListResponseBean.TopicsBean> list;

    public EverydaySubjectMainAdapter(Context context, List<SubjectDataBean.GetTopicListResponseBean.TopicsBean> list) {
        this.context = context;
        this.list = list;
    }

    public EverydaySubjectMainAdapter(Context context) {
        this.context = context;
    }

    //    创建接口
    public interface MyItemClickListener {
        /**
         * The list handed over always holds exactly one DeclaredAppsBean, the declared apps of the
         * row that was tapped.
         */
        void clickListener(List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> declaredApps);
    }

    private MyItemClickListener myItemClickListener;

    public void setMyItemClickListener(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies layout params, while attachToRoot is false because the RecyclerView
        // adds the row view itself.
        View inflate = inflater.inflate(R.layout.adapter_everyday_subject_item, parent, false);
        MyViewHolder holder = new MyViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 创建线性布局管理器，创建水平布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // A new horizontal manager is set on every bind, so the nested list scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
//        应用List数据
        SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean declared_apps = list.get(position).getTopic().getDeclared_apps();
        List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList = new ArrayList<>();
//        将应用的数据传入到集合中
        appList.add(declared_apps);

        // The nested adapter is replaced on every bind, so a recycled row never shows an earlier
        // topic's apps.
        holder.recyclerView.setAdapter(new EverydayMainItemAdapter(context, appList));
//       获取主题数据
        SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean topic = list.get(position).getTopic();
//        展示主题数据
        holder.tvSubjectName.setText(topic.getName());
        // The topic picture is loaded into the round head view next to the name.
        FrescoUtils.loadImage(topic.getPic(), holder.ivShophead);
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the activity class is passed, so no data about this topic goes along with
                // the jump.
                JumperUtils.JumpTo((Activity) context, SubJectDetailActivity.class);
            }
        });
//        rlAppPop的点击事件
        holder.rlAppPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is rebuilt at tap time from list.get(position), using the position
                // captured when the row was bound.
                List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList = new ArrayList<>();
//        将应用的数据传入到集合中
                appList.add(list.get(position).getTopic().getDeclared_apps());
                myItemClickListener.clickListener(appList);
            }
        });
//        应用列表的点击事件
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            // A single tap on the nested list is treated like a tap on rlAppPop and reports the
            // same one-element list.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList = new ArrayList<>();
                appList.add(list.get(position).getTopic().getDeclared_apps());
                myItemClickListener.clickListener(appList);
                // Returning true tells the detector that the tap was handled. It does not affect
                // what the touch listener returns.
                return true;
            }
        });
        // Every touch event on the nested list is fed to the detector so that it can recognise
        // single taps.
        holder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event unconsumed, so the nested RecyclerView still
                // scrolls as usual.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list, as left by the one-argument constructor, gives zero rows.
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shop_head)
        SimpleDraweeView ivShophead;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.rl_app_pop)
        RelativeLayout rlAppPop;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means every field is set before onBindViewHolder first
            // uses this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
