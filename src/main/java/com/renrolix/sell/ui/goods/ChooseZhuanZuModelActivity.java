/*
 * Shows a list of distribution-level templates to choose from and lets the user add new ones.
 * initUI reads the "zhuanzu_id" extra and sets up the action bar and the list. initData configures
 * the pull-to-refresh frame and then loads the list. When the server returns a body with no
 * templates, getList calls getSubletId to create a default one and reload. Returning from the add
 * screen with request code 100 also reloads the list.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SubletChooseAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.earning.AddSubletActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.List;

public class ChooseZhuanZuModelActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView netLoadPic;
    private String id;

    @Override
    protected void initUI() {
        // The id is read before the layout is set because it does not depend on any view. It is
        // passed unchanged to SubletChooseAdapter and is null if the extra is absent.
        id = getIntent().getStringExtra("zhuanzu_id");
        setContentView(R.layout.activity_choose_zhuan_zu_model);
        actionBar.addRightTextView(R.string.new_zulin_moban);
        actionBar.setRightTextVisibility(true);
        actionBar.setTitleText("商品转租提成");
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 must match the check in onActivityResult for the list to reload
                // afterwards.
                JumperUtils.JumpToForResult(ChooseZhuanZuModelActivity.this, AddSubletActivity.class, 100);
            }
        });
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        initRefresh();
        getList();
    }

    /**
     * 添加下拉刷新功能
     */
    private void initRefresh() {
        MaterialHeader header = new MaterialHeader(this);
        // These values tune the pull gesture. The pull must reach 1.2 times the header height to
        // trigger. The header stays visible while refreshing and closes over 1000 ms.
        refreshView.setResistance(1.7f);
        refreshView.setRatioOfHeaderHeightToRefresh(1.2f);
        refreshView.setKeepHeaderWhenRefresh(true);
        refreshView.setDurationToCloseHeader(1000);
        refreshView.addPtrUIHandler(header);
        refreshView.disableWhenHorizontalMove(true);
        refreshView.setPtrHandler(new PtrDefaultHandler2() {

            // Both handlers end the refresh at once and fetch nothing, so a pull only animates the
            // header. The list reloads only through getList.
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                frame.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                frame.refreshComplete();
            }
        });
    }

    /**
     * 获取模板
     */
    private void getList() {
        // Every reload, including retries and the return from the add screen, starts by showing
        // progress here.
        netLoadPic.setProgressShown(true);
        StringHttp.getInstance().getSubletList().subscribe(new HttpSubscriber<SubletListBean>() {
            @Override
            public void onNext(SubletListBean subletListBean) {
                if (subletListBean != null) {
                    // A non-null body with any level missing means no templates exist yet. In that
                    // case a default template is created instead of showing an empty list.
                    if (subletListBean.getGet_distribution_level_list_response() == null || subletListBean.getGet_distribution_level_list_response().getDistribution_levels() == null || subletListBean.getGet_distribution_level_list_response().getDistribution_levels() == null || subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level() == null) {
                        getSubletId();
                    } else {
                        netLoadPic.setContainerShown(true, 0);
                        List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list = subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level();
                        SubletChooseAdapter subletListAdapter = new SubletChooseAdapter(ChooseZhuanZuModelActivity.this, list, id);
                        recyclerview.setAdapter(subletListAdapter);
                    }
                } else {
                    // A null body shows the error view. Its retry repeats getList, which shows
                    // progress again.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getList();
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getList();
                    }
                });
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens for any result code, so a cancelled add also refetches.
        if (requestCode == 100) {
            getList();
        }
    }

    /**
     * Creates the default template. A positive number_result is taken as success and triggers
     * getList again. Any other result, a null body or an error shows the empty view instead.
     */
    private void getSubletId() {
        StringHttp.getInstance().getSubletId("不设转租分成", "true").subscribe(new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                if (packResponse != null) {
                    if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null && isPositiveNumber(packResponse.number_result_response.number_result)) {
                        getList();
                    } else {
                        netLoadPic.setNoShown(true);
                    }
                } else {
                    netLoadPic.setNoShown(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                netLoadPic.setNoShown(true);
            }
        });
    }

    private static boolean isPositiveNumber(String value) {
        try {
            // Only strings that parse to an int above zero pass. "12" gives true, while "0" and
            // "-3" give false. "1.5", plain text, or a number beyond int range throws
            // NumberFormatException and also gives false.
            return Integer.parseInt(value) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
