/*
 * Shows the list of sublet commission templates from the server and routes user actions on them to
 * other screens or back to the server. Every onResume reloads the list through getList, so changes
 * made on the add, edit or goods screens appear on return. getList fills the RecyclerView through
 * a new SubletListAdapter whose callbacks land in ItemClick, edit and delete. An empty result
 * triggers getSubletId, which reloads the list when the server reports a positive number. Deleting
 * goes through a confirmation dialog and then deleteTemp, which reloads the list on success.
 */
package com.renrolix.sell.ui.earning;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.SubletListBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.SubletListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.io.Serializable;
import java.util.List;

/**
 * 转租提成模板列表
 */

public class SubletListActivity extends SellBaseActivity implements SubletListAdapter.ClickListener {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Holds the last non-empty list from the server; each load replaces it rather than merging
     * into it, and it is the same list handed to the adapter.
     */
    private List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> list;


    @Override
    protected void initUI() {
        // The lines below read the bound view fields, so those fields must already be set by the
        // time they run.
        setContentView(R.layout.activity_sublet_list);
        actionBar.setTitleText("租赁提成设置");
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.addmore);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(SubletListActivity.this, AddSubletActivity.class);
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData fetches the list on first show and again each time
        // the user returns from another screen.
        getList();
    }

    @Override
    public void ItemClick(String id, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "other");
        bundle.putString("id", id);
        // Opens the goods selection screen for a result, passing type "other" and the clicked
        // template's id; 0x29a is the request code a result handler would match.
        JumperUtils.JumpToForResult(this, SubletGoodsSelectActivity.class, 0x29a, bundle);
    }


    @Override
    public void edit(List<SubletListBean.GetDistributionLevelListResponseBean.DistributionLevelsBean.DistributionLevelBean> templist) {
        Bundle bundle = new Bundle();
        // The cast succeeds only if the list's runtime class implements Serializable; the whole
        // list from the adapter goes to AddSubletActivity under the key "bean".
        bundle.putSerializable("bean", (Serializable) templist);
        JumperUtils.JumpTo(this, AddSubletActivity.class, bundle);
    }

    @Override
    public void delete(final String id, String count) {
        // The dialog asks the user to confirm deleting this template and offers confirm and cancel
        // buttons.
        final SystemDialog systemDialog = new SystemDialog(this, "确认删除此转租提成模板吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
        systemDialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnqueding(Object object) {

                // Only the confirm button deletes; cancel and key presses leave everything
                // unchanged.
                deleteTemp(id);
            }


            @Override
            public void setOnquxiao(Object object) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object object) {
                return false;
            }
        });
        systemDialog.show();
    }

    private void getList() {
        // Progress stays visible until one of the callbacks below switches the view to content,
        // error or empty.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance()
                .getSubletList(), new HttpSubscriber<SubletListBean>() {
                    @Override
                    public void onNext(SubletListBean subletListBean) {
                        if (subletListBean != null) {
                            // The content view is shown for any non-null response, before the code
                            // checks that the response holds any templates.
                            netLoadPic.setContainerShown(true, 0);
                            // Each level of the nested response must be non-null and the list must
                            // have at least one entry; otherwise the empty case falls through to
                            // getSubletId.
                            if (subletListBean.getGet_distribution_level_list_response() != null
                                    && subletListBean.getGet_distribution_level_list_response().getDistribution_levels() != null
                                    && subletListBean.getGet_distribution_level_list_response().getDistribution_levels() != null
                                    && subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level() != null
                                    && subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level().size() > 0) {
                                list = subletListBean.getGet_distribution_level_list_response().getDistribution_levels().getDistribution_level();
                                // A fresh adapter is built on every successful load, with this
                                // activity as its click listener.
                                SubletListAdapter adapter = new SubletListAdapter(SubletListActivity.this, list);
                                adapter.setClickListener(SubletListActivity.this);
                                recyclerView.setAdapter(adapter);
                            } else {
                                getSubletId();
                            }
                        } else {
                            // A null response and a failed request both show the error view, whose
                            // retry action runs the whole load again.
                            netLoadPic.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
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
                            public void onClick(View view) {
                                getList();
                            }
                        });
                    }
                });
    }

    private void deleteTemp(String id) {
        subscribe(StringHttp.getInstance().deleteSublet(id), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse packResponse) {
                // Success requires the exact string "true" in the nested result. Any other value,
                // a null at any level, or a request error counts as failure and leaves the list as
                // it was.
                if (packResponse != null
                        && packResponse.bool_result_response != null
                        && packResponse.bool_result_response.bool_result != null
                        && packResponse.bool_result_response.bool_result.equals("true")) {
                    ToastUtils.showToastOnly("已删除");
                    getList(); //刷新
                } else {
                    ToastUtils.showToastOnly("删除失败，请重试");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("删除失败，请重试");

            }
        });
    }

    private void getSubletId() {
        // Runs only after the list came back empty, and sends a fixed label together with "true".
        // A number_result greater than zero, such as "3", triggers another getList. Zero, a
        // negative number or null does nothing and leaves the content view already shown. A
        // non-numeric value makes Integer.parseInt throw NumberFormatException. A null response or
        // a request error shows the empty state.
        StringHttp.getInstance()
                .getSubletId("不设转租分成", "true")
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null) {
                            if (packResponse.number_result_response != null
                                    && packResponse.number_result_response.number_result != null
                                    && Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                getList();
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

    private void addSublet(String id, String num) {
        StringHttp.getInstance()
                .addNewSublet(num, id)
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {

                        if (packResponse != null && packResponse.number_result_response != null
                                && packResponse.number_result_response.number_result != null) {
                        }
                    }
                });
    }
}
