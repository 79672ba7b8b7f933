/*
 * Lists reward-gift promotions in three tabs (in progress, not started, ended) with
 * pull-to-refresh paging, and lets each row expand its gift plans or open the detail and add
 * screens. Tab changes, refresh, load-more and the add/delete events all lead into getData, which
 * maps the tab index to a status string and requests one page for the current pNum. It then either
 * appends the rows to mList or switches mLoadingFv to its error or no-data view. The adapter reads
 * mList and the shared status field directly, so both must describe the same tab when rows are
 * bound. isRefreshing keeps pull gestures from starting a second request while one is pending.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GetRewardListBean;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.model.bean.RewardExtBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.RewardGoodAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.renrolix.sell.view.OptionView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class RewardActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.options)
    OptionView options;
    /**
     * Selected tab index, 0 to 2, matching the order the options are added in initUI; load-more
     * and retry reuse it so they fetch the same tab.
     */
    private int itemType = 0;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout mRefreshView;

    private RewardTotalAdapter mAdapter;
    @BindView(R.id.tv_no_info)
    TextView mTvNoInfo;
    @BindView(R.id.al_no_info)
    AutoLinearLayout mAlNoInfo;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    /**
     * Rows of every page loaded so far for the current tab; cleared on tab change and refresh, and
     * appended to by each successful page.
     */
    private List<GetRewardListBean.GetRewardGiftsListResponseBean.RewardGiftPromotionBean.RewardGiftPromotionsBean> mList = new ArrayList<>();
    /**
     * One-based page number sent with the request; for example, after page 1 a load-more gesture
     * raises it to 2, and the new rows are added after the first page's rows.
     */
    private int pNum = 1;
    /**
     * True from the moment a request is sent until its onNext or onError runs; the pull handlers
     * do nothing while it is set.
     */
    private boolean isRefreshing;
    /**
     * Status string sent to the server and also read by the adapter to choose the time label; it
     * changes only inside getData.
     */
    private String status = "DOING";
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reward);

        actionBar.setTitleText(R.string.reward_sale);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        actionBar.addRightTextView(R.string.newadd);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                JumperUtils.JumpTo(RewardActivity.this, RewardAddActivity.class, bundle);
            }
        });

        // Option positions 0, 1 and 2 line up with the DOING, PROPARE and OVER cases in getData.
        options.addOption("正在进行");
        options.addOption("未开始");
        options.addOption("已结束");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                changeItem(position);
            }
        });


    }

    @Override
    protected void initData() {
        // The progress view is shown before the first request so the screen is not blank until
        // page 1 of the DOING tab arrives.
        mLoadingFv.setProgressShown(true);
        mAdapter = new RewardTotalAdapter();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(mLayoutManager);
        mRecyclerview.setAdapter(mAdapter);
        mRefreshView.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                //加载更多
                if (!isRefreshing) {
                    // The page is advanced only when no request is pending, so a quick second pull
                    // does not skip a page.
                    pNum = pNum + 1;
                    getData(itemType);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh goes back to page 1 and discards the loaded rows through refreshData.
                if (!isRefreshing) {
                    pNum = 1;
                    refreshData();
                }
            }
        });
        getData(0);
    }
  /**
   * Switching tabs resets paging and empties the list before the request, so rows of the old tab
   * never mix with the new one while the new page loads.
   */
  private void changeItem(int position) {
        pNum = 1;
        itemType = position;
        mRecyclerview.removeAllViews();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData(itemType);
    }
    /**
     * Maps index to status (0 DOING, 1 PROPARE, 2 OVER); any other index leaves status as it was.
     * The page requested is whatever pNum holds, so callers set pNum first.
     */
    private void getData(int index) {
        switch (index) {
            case 0:
                status = "DOING";
                break;
            case 1:
                status = "PROPARE";
                break;
            case 2:
                status = "OVER";
                break;
            default:
                break;

        }
        // A request still flagged as pending leads to unSubscribes being called before the new one
        // starts, and the flag is then set for the new request.
        if (isRefreshing)
            unSubscribes();
        isRefreshing = true;
        StringHttp.getInstance().getRewardList(pNum + "", status).subscribe(new HttpSubscriber<GetRewardListBean>() {
            @Override
            public void onNext(GetRewardListBean getRewardListBean) {
                isRefreshing = false;
                mRefreshView.refreshComplete();
                // A null body is treated like a failure and offers a retry that refetches the
                // current tab and page.
                if (getRewardListBean == null) {
                    mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mLoadingFv.setProgressShown(true);
                            getData(itemType);
                        }
                    });
                } else if (getRewardListBean.error_response != null) {
                    // Any error_response from the server shows the no-data view, whatever the page
                    // number.
                    mLoadingFv.setNoShown(true);
                    mLoadingFv.setNoIcon(R.drawable.pic_csz);
                    mLoadingFv.setNoInfo("暂无相关数据");
                } else if (pNum == 1 && getRewardListBean.getGet_reward_gifts_list_response().getTotal_item() != null && Integer.parseInt(getRewardListBean.getGet_reward_gifts_list_response().getTotal_item()) == 0) {
                    // An empty first page (total_item "0") also shows the no-data view; on later
                    // pages a total of zero falls through to the append branch.
                    mLoadingFv.setNoShown(true);
                    mLoadingFv.setNoIcon(R.drawable.pic_csz);
                    mLoadingFv.setNoInfo("暂无相关数据");
                } else {
                    // Otherwise the list container is shown and the page's promotions are
                    // appended; an empty later page keeps the existing rows and only shows the
                    // "暂无更多" toast.
                    mLoadingFv.setContainerShown(true, 0);
                    if (getRewardListBean.getGet_reward_gifts_list_response() != null && getRewardListBean.getGet_reward_gifts_list_response().getReward_gift_promotion() != null && getRewardListBean.getGet_reward_gifts_list_response().getReward_gift_promotion().getReward_gift_promotions() != null) {
                        if (getRewardListBean.getGet_reward_gifts_list_response().getReward_gift_promotion().getReward_gift_promotions().size() > 0) {
                            mList.addAll(getRewardListBean.getGet_reward_gifts_list_response().getReward_gift_promotion().getReward_gift_promotions());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast("暂无更多");
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A network failure clears the pending flag and stops the pull animation so
                // gestures work again, then shows an error view whose retry refetches the current
                // tab and page.
                isRefreshing = false;
                mRefreshView.refreshComplete();
                mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mLoadingFv.setProgressShown(true);
                        getData(itemType);
                    }
                });
            }
        });
    }
    /**
     * This resets pNum to 1, so the pull-to-refresh handler and the event handlers reload from the
     * first page.
     */
    private void refreshData() {
        pNum = 1;
        mRecyclerview.removeAllViews();
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData(itemType);
    }
    /**
     * Events from the add and delete screens reload the current tab from page 1; the string
     * payload is not used.
     */
    @Subscriber(tag = "rewardaddsuccess")
    private void updateWhenAdd(String numberResult) {
        refreshData();
    }
    @Subscriber(tag = "rewarddeletesuccess")
    private void updateWhenDelete(String data) {
        refreshData();
    }
    /**
     * Adapter over mList; each row shows the name, a time label and the plan and reward counts,
     * with a collapsible section listing the promotion's gift plans.
     */
    class RewardTotalAdapter extends RecyclerView.Adapter<RewardTotalAdapter.RewardTotalViewHolder> {

        @Override
        public RewardTotalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RewardTotalViewHolder(LayoutInflater.from(RewardActivity.this).inflate(R.layout.item_reward_shou, parent, false));
        }

        @Override
        public void onBindViewHolder(final RewardTotalViewHolder holder, final int position) {

            // Recycled holders may carry an expanded plan section from another row, so each bind
            // resets it to collapsed, with the more button and divider visible.
            holder.mPlanRecyclerview.setNoTochEvent(true);
            holder.mAlMore.setVisibility(View.VISIBLE);
            holder.mTvDivider.setVisibility(View.VISIBLE);
            holder.mAlPlan.setVisibility(View.GONE);

            holder.mAlMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping more fetches the promotion's detail by id. Only when
                    // child_rewardgifts is present does the row swap the more button for the plan
                    // list, fill that list with a RewardGoodAdapter and scroll the outer list to
                    // this row.
                    StringHttp.getInstance().getRewardDetail(mList.get(position).getId()).subscribe(new HttpSubscriber<RewardDetailBean>(RewardActivity.this) {
                        @Override
                        public void onNext(RewardDetailBean rewardBean) {

                            if (rewardBean != null && rewardBean.get_reward_gift_response != null && rewardBean.get_reward_gift_response.reward_gift_promotion != null && rewardBean.get_reward_gift_response.reward_gift_promotion.child_rewardgifts != null) {
                                holder.mAlMore.setVisibility(View.GONE);
                                holder.mTvDivider.setVisibility(View.GONE);
                                holder.mAlPlan.setVisibility(View.VISIBLE);

                                List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> child_rewardgift = rewardBean.get_reward_gift_response.reward_gift_promotion.child_rewardgifts.child_rewardgift;
                                final LinearLayoutManager layoutManager = new LinearLayoutManager(RewardActivity.this);
                                RewardGoodAdapter adapter = new RewardGoodAdapter(RewardActivity.this, child_rewardgift);
                                holder.mPlanRecyclerview.setLayoutManager(layoutManager);

                                holder.mPlanRecyclerview.setAdapter(adapter);
                                mRecyclerview.smoothScrollToPosition(position);

                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showToast("网络异常");

                        }
                    });
                }
            });
            // Tapping the title opens the detail screen with the row's id and the status of the
            // tab currently shown.
            holder.mAlTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("rewardid", mList.get(position).getId());
                    bundle.putString("status",status);
                    JumperUtils.JumpTo(RewardActivity.this, RewardDetailActivity.class, bundle);

                }
            });

            holder.mTvTitle.setText(mList.get(position).getName());
            Gson gson = new Gson();
            // ext holds a JSON string that is parsed into RewardExtBean; when ext or a count in it
            // is empty, the labels fall back to zero. For example, a caseNum_count of "3" shows
            // "3个满赠方案" in both plan labels.
            if (TextUtils.isEmpty(mList.get(position).getExt())) {
                holder.mTvPlanNum.setText("0个满赠方案");
                holder.mTvPlanNum1.setText("0个满赠方案");
                holder.mTvRewardNum.setText("0");
            } else {
                Type listType = new TypeToken<RewardExtBean>() {
                }.getType();
                RewardExtBean rewardExtBean = gson.fromJson(mList.get(position).getExt(), listType);
                if (TextUtils.isEmpty(rewardExtBean.caseNum_count)) {
                    holder.mTvPlanNum.setText("0个满赠方案");
                    holder.mTvPlanNum1.setText("0个满赠方案");
                } else {
                    holder.mTvPlanNum.setText(rewardExtBean.caseNum_count + "个满赠方案");
                    holder.mTvPlanNum1.setText(rewardExtBean.caseNum_count + "个满赠方案");
                }

                if (TextUtils.isEmpty(rewardExtBean.itemNum_count)) {
                    holder.mTvRewardNum.setText("0");
                } else {
                    holder.mTvRewardNum.setText(rewardExtBean.itemNum_count);
                }
            }

            // The time label follows the activity's current status: DOING shows end_time with 结束,
            // PROPARE shows start_time with 开始, and OVER shows a fixed 已结束. Any other status
            // leaves whatever text the recycled holder already had.
            switch (status) {
                case "DOING":
                    holder.mTvEndTime.setText(mList.get(position).getEnd_time() + " 结束");
                    break;
                case "PROPARE":
                    holder.mTvEndTime.setText(mList.get(position).getStart_time() + " 开始");
                    break;
                case "OVER":
                    holder.mTvEndTime.setText("已结束");
                    break;
                default:
                    break;

            }

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Row view holder whose fields are filled by Butter Knife in the constructor, so they are
         * non-null once construction returns.
         */
        class RewardTotalViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title)
            TextView mTvTitle;
            @BindView(R.id.tv_end_time)
            TextView mTvEndTime;
            @BindView(R.id.al_title)
            AutoLinearLayout mAlTitle;
            @BindView(R.id.tv_reward_num)
            TextView mTvRewardNum;
            @BindView(R.id.tv_plan_num)
            TextView mTvPlanNum;
            @BindView(R.id.al_more)
            AutoLinearLayout mAlMore;
            @BindView(R.id.al_plan)
            AutoLinearLayout mAlPlan;
            @BindView(R.id.plan_recyclerview)
            NoScrollRecyclerView mPlanRecyclerview;
            @BindView(R.id.tv_plan_num1)
            TextView mTvPlanNum1;
            @BindView(R.id.tv_divider)
            TextView mTvDivider;

            public RewardTotalViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
