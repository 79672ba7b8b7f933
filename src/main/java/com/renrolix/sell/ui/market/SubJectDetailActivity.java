/*
 * Shows a daily-topic screen. It has a vertical list of apps, a two-column grid of goods built
 * from four fixed names, and a pull-to-refresh container. initUI sets the layout, title and back
 * arrow and attaches both adapters. initData installs a refresh handler. onViewClicked switches
 * the indicator under the two status tabs, opens a popup, or opens the enroll screen.
 */
package com.renrolix.sell.ui.market;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.adapter.SubjectAppAdapter;
import com.renrolix.sell.ui.adapter.SubjectGoodsAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.MyPopupwindow;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SubJectDetailActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_recyclerView)
    RecyclerView appRecyclerView;
    @BindView(R.id.iv_underway)
    ImageView ivUnderway;
    @BindView(R.id.tv_underway)
    TextView tvUnderway;
    @BindView(R.id.iv_wait)
    ImageView ivWait;
    @BindView(R.id.tv_wait)
    TextView tvWait;
    @BindView(R.id.goods_recyclerView)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.tv_to_enroll)
    TextView tvToEnroll;

    /**
     * Kept only through its getter and setter; nothing in this class reads it.
     */
    private int AppPosition = 0;

    public int getAppPosition() {
        return AppPosition;
    }

    public void setAppPosition(int appPosition) {
        AppPosition = appPosition;
    }

    /**
     * Filled once in initUI and handed to the goods adapter, so each extra call of initUI would
     * add the four names again.
     */
    private List<String> list = new ArrayList<String>();

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_subject_detail);

        actionBar.setTitleText("每日专题");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);//添加返回

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Fixed size is declared only for the app list; the goods grid lays out two items per row.
        appRecyclerView.setHasFixedSize(true);
        appRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        list.add("多鼠在找你");
        list.add("嗖嗖溜达");
        list.add("示例商铺");
        list.add("甲醛检测鼠");
        appRecyclerView.setAdapter(new SubjectAppAdapter(this));
        goodsRecyclerView.setAdapter(new SubjectGoodsAdapter(this,list));

    }

    @Override
    protected void initData() {
        // Both pull-down refresh and load-more end at once, because no data is loaded.
        refreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                refreshView.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshView.refreshComplete();
            }
        });

    }

    /**
     * tv_name is bound to this method but has no case below, so its clicks reach default and do
     * nothing.
     */
    @OnClick({ R.id.tv_name, R.id.rl_name, R.id.tv_to_enroll, R.id.tv_underway, R.id.tv_wait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
                // The popup uses actionBar as its anchor view and is built from
                // popup_subject_detail_layout.
                new MyPopupwindow(this, actionBar, R.layout.popup_subject_detail_layout);
                break;
            case R.id.tv_to_enroll://去报名

                JumperUtils.JumpTo(this, EnrollActivity.class);
                break;
            case R.id.tv_underway:
                // The two tabs are mutually exclusive. The selected tab's indicator becomes
                // visible, and the other turns INVISIBLE rather than GONE, so the layout keeps its
                // space.
                ivUnderway.setVisibility(View.VISIBLE);
                ivWait.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_wait:
                ivUnderway.setVisibility(View.INVISIBLE);
                ivWait.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
