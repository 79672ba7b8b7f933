/*
 * Shows a paged list of daily topics. initUI builds the RecyclerView and its adapter over the
 * shared list and requests page 1. initData installs a pull handler: a pull-down resets to page 1
 * and clears the list, and a pull-up advances the page. Each response appends at most one topics
 * object to the list and notifies the adapter. A tap on an item opens a MyPopupwindow anchored at
 * llContent with that item's declared apps.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.SubjectDataBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.EverydaySubjectMainAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.MyPopupwindow;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.MyLinearItemDecoration;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EverydaySubjectMainActivity extends SellBaseActivity implements EverydaySubjectMainAdapter.MyItemClickListener {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private EverydaySubjectMainAdapter everydaySubjectMainAdapter;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.freighttemp_fv)
    LoadingFrameView freighttempFv;

    /**
     * The adapter holds this same list, so appends and clears here show up after
     * notifyDataSetChanged.
     */
    private List<SubjectDataBean.GetTopicListResponseBean.TopicsBean> list = new ArrayList<>();
    /**
     * A 1-based page counter that both the pull handlers and the initial load pass to the request.
     */
    private int pNum = 1;
    private int pSize = 10;

    @Override
    protected void initUI() {
        setContentView(R.layout.everyday_subject_activity);
        actionBar.setTitleText("每日专题");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EverydaySubjectMainActivity.this.finish();
            }
        });

        freighttempFv.setContainerShown(true, 1000);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The activity registers itself as the item listener, which routes taps into
        // clickListener.
        everydaySubjectMainAdapter = new EverydaySubjectMainAdapter(this, list);
        everydaySubjectMainAdapter.setMyItemClickListener(this);
        recyclerView.addItemDecoration(new MyLinearItemDecoration(20));
        recyclerView.setAdapter(everydaySubjectMainAdapter);

        turntoGetSubjectList(pNum, pSize);
    }

    private void turntoGetSubjectList(int pnum, int psize) {
        // Page number and size are sent as strings, so page 2 of size 10 goes out as "2" and "10".
        StringHttp.getInstance().getSubjectList(pnum + "", psize + "").subscribe(new HttpSubscriber<SubjectDataBean>() {
            @Override
            public void onNext(SubjectDataBean packResponse) {
                // A null at any level of the response skips the append, but the adapter is still
                // notified.
                if (packResponse != null && packResponse.getGet_topic_list_response() != null
                        && packResponse.getGet_topic_list_response().getTopics() != null) {
                    SubjectDataBean.GetTopicListResponseBean.TopicsBean topics = packResponse.getGet_topic_list_response().getTopics();
                    // The whole topics object is added as one list entry.
                    list.add(topics);
                }
                everydaySubjectMainAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // PtrDefaultHandler2 supports both pull-down refresh and pull-up load-more on the same
        // frame.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // The indicator closes before the request is made, not when the data arrives.
                refreshView.refreshComplete();
                // For example, after page 1 the first pull-up asks for page 2 with 10 per page.
                pNum++;
                // The next page is added below the topics already shown.
                turntoGetSubjectList(pNum, pSize);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshView.refreshComplete();
                // Resetting to page 1 and clearing the list makes the refreshed page replace the
                // old entries instead of appending to them.
                pNum = 1;
                list.clear();
                turntoGetSubjectList(pNum, pSize);
            }
        });
    }

    /**
     * Called by the adapter with the tapped topic's declared apps; the popup is anchored to
     * llContent.
     */
    @Override
    public void clickListener(List<SubjectDataBean.GetTopicListResponseBean.TopicsBean.TopicBean.DeclaredAppsBean> appList) {
        new MyPopupwindow(this, llContent, appList);
    }
}
