/*
 * Shows one full-gift reward activity and lets the user end, delete, edit or copy it, depending on
 * the status passed in. initUI reads the reward id and status from the intent and picks which
 * controls appear; initData wires the list and starts getData. getData fills the header, goods
 * count and rule rows from the server response, and enables edit and delete only after a non-null
 * reply. Confirmed actions call endReward or deleteGroup, which close the screen and post a tagged
 * event, while updateInfo clears the rows and reloads when a tagged event arrives.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.model.bean.RewardExtBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.RewardGoodAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class RewardDetailActivity extends SellBaseActivity implements View.OnClickListener {

    @BindView(R.id.al_back)
    AutoLinearLayout mAlBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_edit)
    ImageView mIvEdit;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tv_good_num)
    TextView mTvGoodNum;
    @BindView(R.id.al_join_goods)
    AutoLinearLayout mAlJoinGoods;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_finish)
    TextView mTvFinish;
    @BindView(R.id.loading_fv)
    LoadingFrameView mLoadingFv;
    @BindView(R.id.detail_recyclerView)
    NoScrollRecyclerView mDetailRecyclerView;

    private LinearLayoutManager mLayoutManager;
    private RewardGoodAdapter mAdapter;
    /**
     * Rows backing mAdapter; getData appends into it, so it must be replaced or cleared before a
     * reload.
     */
    private List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> mList;
    private String rewardid;
    private String status;
    private Bundle bundle;
    private String mGoodsInfo;
    private SystemDialog dialog;
    /**
     * Chosen in initUI from the status and read by the tv_finish click to decide between ending
     * the reward and opening RewardAddActivity in "add" mode.
     */
    private int type = 0; //0:结束活动   1:复制并新增
    /**
     * Same list object as the rule rows from the last response; toChagneData copies from it.
     */
    private List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> child_rewardgift;
    private String rewardName;
    /**
     * Deep copies of child_rewardgift built by toChagneData, rebuilt from scratch each time it
     * runs.
     */
    private ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> planList = new ArrayList<>();


    @Override
    protected void initUI() {
        // The bound view fields are used right after the layout is set, so they must already be
        // bound at this point.
        setContentView(R.layout.activity_reward_detail);
        mAlBack.setOnClickListener(this);
        mAlJoinGoods.setOnClickListener(this);
        mIvEdit.setOnClickListener(this);
        mIvDelete.setOnClickListener(this);
        rewardid = getIntent().getStringExtra("rewardid");
        status = getIntent().getStringExtra("status");
        // Edit and delete stay inert until getData receives a non-null response, so neither can
        // act before the screen has data.
        mIvEdit.setClickable(false);
        mIvDelete.setClickable(false);
        mTvFinish.setOnClickListener(this);
        // "DOING" keeps only the end button (type 0), "OVER" shows delete and turns the button
        // into copy-and-add (type 1), and "PROPARE" shows edit and delete and hides the button.
        // Any other status leaves the layout defaults and type 0.
        switch (status) {

            case "DOING":
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.GONE);
                type = 0;
                break;
            case "OVER":
                mIvEdit.setVisibility(View.GONE);
                mIvDelete.setVisibility(View.VISIBLE);
                mTvFinish.setText("复制并新增");
                type = 1;
                break;
            case "PROPARE":
                mIvEdit.setVisibility(View.VISIBLE);
                mIvDelete.setVisibility(View.VISIBLE);
                mTvFinish.setVisibility(View.GONE);
                break;

        }


    }

    /**
     * Rebuilds planList as field-by-field copies of each rule in child_rewardgift, with new
     * GiftBean objects for its gifts, so edits to the copies do not reach the displayed rows. A
     * null child_rewardgift leaves planList empty.
     */
    private void toChagneData() {
        planList = new ArrayList<>();
        if (child_rewardgift != null) {
            for (int i = 0; i < child_rewardgift.size(); i++) {
                RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean planBean = new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean();
                planBean.is_amount_over = child_rewardgift.get(i).is_amount_over;
                planBean.total_price = child_rewardgift.get(i).total_price;
                planBean.is_amount_multiple = child_rewardgift.get(i).is_amount_multiple;
                planBean.is_item_count_over = child_rewardgift.get(i).is_item_count_over;
                planBean.item_count = child_rewardgift.get(i).item_count;
                planBean.is_item_multiple = child_rewardgift.get(i).is_item_multiple;
                planBean.is_send_gift = child_rewardgift.get(i).is_send_gift;


                List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift = child_rewardgift.get(i).gifts.gift;
                List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> giftJsons = new ArrayList<>();
                for (int j = 0; j < gift.size(); j++) {
                    RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean giftJson = new RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean();
                    giftJson.gift_id = gift.get(j).gift_id;
                    giftJson.gift_count = gift.get(j).gift_count;
                    giftJson.gift_title = gift.get(j).gift_title;
                    giftJson.gift_url = gift.get(j).gift_url;
                    giftJson.gift_price = gift.get(j).gift_price;
                    giftJsons.add(giftJson);
                }
                // Assumes the new planBean already has a gifts container; only its gift list is
                // replaced with the copies.
                planBean.gifts.gift = giftJsons;

                planBean.is_free_post = child_rewardgift.get(i).is_free_post;
                planBean.is_decrease_money = child_rewardgift.get(i).is_decrease_money;
                planBean.decrease_amount = child_rewardgift.get(i).decrease_amount;
                planBean.discount_rate = child_rewardgift.get(i).discount_rate;
                planBean.is_discount = child_rewardgift.get(i).is_discount;

                planList.add(planBean);
            }
        }

    }

    /**
     * Colors the characters from startPos up to but not including endPos in an opaque blue; for
     * content "abc" with 0 and 1 only "a" changes. EXCLUSIVE_EXCLUSIVE means text later inserted
     * at either edge does not take the color.
     */
    private void setSelectText(String content, TextView textView, int startPos, int endPos) {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(255, 84, 133, 236));
        builder.setSpan(blueSpan, startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
    }

    @Override
    protected void initData() {
        // Rows are shown for reading only, and the loading spinner stays up until getData reports
        // success or failure.
        mDetailRecyclerView.setNoTochEvent(true);
        mLoadingFv.setProgressShown(true);
        mList = new ArrayList<>();
        // The adapter receives mList itself, so addAll on mList followed by notifyDataSetChanged
        // is enough to refresh the rows.
        mAdapter = new RewardGoodAdapter(RewardDetailActivity.this, mList, 1);
        mLayoutManager = new LinearLayoutManager(this);
        mDetailRecyclerView.setLayoutManager(mLayoutManager);
        mDetailRecyclerView.setAdapter(mAdapter);
        getData(rewardid);
    }

    /**
     * Fetches the reward by id; a non-null bean shows the content, while a null bean or a request
     * error shows the error view whose retry shows progress and calls this again with rewardid.
     */
    private void getData(String id) {
        StringHttp.getInstance().getRewardDetail(id).
                subscribe(new HttpSubscriber<RewardDetailBean>() {
                    @Override
                    public void onNext(RewardDetailBean rewardBean) {
                        if (rewardBean != null) {
                            mLoadingFv.setContainerShown(true, 0);
                            mIvEdit.setClickable(true);
                            mIvDelete.setClickable(true);
                            if (rewardBean.get_reward_gift_response != null) {
                                if (rewardBean.get_reward_gift_response.reward_gift_promotion != null) {

                                    RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean rewardInfo = rewardBean.get_reward_gift_response.reward_gift_promotion;

                                    // Empty or null text from the server is shown as an empty
                                    // string rather than passed through.
                                    mTvTitle.setText(TextUtils.isEmpty(rewardInfo.name) ? "" : rewardInfo.name);
                                    mTvStartTime.setText(TextUtils.isEmpty(rewardInfo.start_time) ? "" : rewardInfo.start_time);
                                    mTvEndTime.setText(TextUtils.isEmpty(rewardInfo.end_time) ? "" : rewardInfo.end_time);
                                    // Kept for the al_join_goods click, which stays null until a
                                    // response with a promotion arrives.
                                    mGoodsInfo = rewardInfo.participate_range_id;
                                    rewardName = rewardInfo.name;

                                    // Without ext, the goods count is the number of
                                    // comma-separated ids, so "11,22,33" shows 3. With ext, the
                                    // count comes from its JSON itemNum_count, and an empty value
                                    // shows "0".
                                    if (TextUtils.isEmpty(rewardInfo.ext)) {
                                        if (rewardInfo.participate_range_id != null) {
                                            String[] split = rewardInfo.participate_range_id.split(",");
                                            mTvGoodNum.setText("" + split.length);
                                        }
                                    } else {
                                        Gson gson = new Gson();
                                        Type listType = new TypeToken<RewardExtBean>() {
                                        }.getType();
                                        RewardExtBean rewardExtBean = gson.fromJson(rewardInfo.ext, listType);
                                        if (TextUtils.isEmpty(rewardExtBean.itemNum_count)) {
                                            mTvGoodNum.setText("0");
                                        } else {
                                            mTvGoodNum.setText(rewardExtBean.itemNum_count);
                                        }
                                    }

                                    if (rewardInfo.child_rewardgifts != null) {
                                        if (rewardInfo.child_rewardgifts.child_rewardgift != null) {
                                            // Keeps the list object for toChagneData and appends
                                            // its rules to the rows; a reload without clearing
                                            // mList first would show them twice.
                                            child_rewardgift = rewardInfo.child_rewardgifts.child_rewardgift;
                                            mList.addAll(rewardInfo.child_rewardgifts.child_rewardgift);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }

                        } else {
                            mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mLoadingFv.setProgressShown(true);
                                    getData(rewardid);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mLoadingFv.setProgressShown(true);
                                getData(rewardid);
                            }
                        });
                    }
                });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.iv_delete:
                // Deletion runs only after the confirm button; cancel and key presses do nothing
                // here.
                dialog = new SystemDialog(RewardDetailActivity.this, "确认删除此满赠活动吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
                dialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {
                    }

                    @Override
                    public void setOnqueding(Object o) {
                        deleteGroup(rewardid);
                    }
                });
                dialog.show();
                break;

            case R.id.iv_edit:
                // A new bundle per click so keys from an earlier jump are not carried over.
                bundle = new Bundle();
                bundle.putString("type", "edit");
                bundle.putString("rewardid", rewardid);
                JumperUtils.JumpTo(RewardDetailActivity.this, RewardAddActivity.class, bundle);
                break;
            case R.id.al_join_goods:
                bundle = new Bundle();
                // mGoodsInfo is the raw participate_range_id string, or null if the detail has not
                // loaded yet.
                bundle.putString("goodsinfo", mGoodsInfo);
                JumperUtils.JumpTo(RewardDetailActivity.this, RewardGoodsActivity.class, bundle);
                break;
            case R.id.tv_finish:
                // type 0 asks for confirmation and then ends the reward; type 1 opens
                // RewardAddActivity in "add" mode seeded with this rewardid.
                if (type == 0) {
                    dialog = new SystemDialog(RewardDetailActivity.this, "确定结束此满赠活动吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
                    dialog.setOnDialogClick(new OnDialogClick() {
                        @Override
                        public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                            return false;
                        }

                        @Override
                        public void setOnquxiao(Object o) {
                        }

                        @Override
                        public void setOnqueding(Object o) {
                            endReward(rewardid);
                        }
                    });
                    dialog.show();

                } else {

                    bundle = new Bundle();
                    bundle.putString("type", "add");
                    bundle.putString("rewardid", rewardid);
                    JumperUtils.JumpTo(RewardDetailActivity.this, RewardAddActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Ends the reward on the server; a number_result above 0, for example "1", closes the screen
     * and posts the string "deletesuccess" under the tag "rewarddeletesuccess". A result of 0 or
     * below shows a toast, and missing response parts do nothing.
     */
    private void endReward(String rewardid) {
        StringHttp.getInstance().endReward(rewardid).
                subscribe(new HttpSubscriber<PackResponse>(this) {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse != null) {

                            if (packResponse.number_result_response != null) {
                                if (packResponse.number_result_response.number_result != null) {

                                    // number_result arrives as a string, so it is parsed to an int
                                    // before the comparison.
                                    if (Integer.parseInt(packResponse.number_result_response.number_result) > 0) {
                                        finish();
                                        EventBus.getDefault().post("deletesuccess", "rewarddeletesuccess");
                                    } else {
                                        ToastUtils.showToast("网络错误");
                                    }
                                }
                            }
                        }


                    }
                });
    }

    /**
     * Any value delivered to onNext is taken as success: the screen closes and the same tagged
     * event as endReward is posted without checking the response.
     */
    private void deleteGroup(String rewardid) {
        StringHttp.getInstance().deleteReward(rewardid).
                subscribe(new HttpSubscriber<PackResponse>(this) {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        finish();
                        EventBus.getDefault().post("deletesuccess", "rewarddeletesuccess");
                    }
                });
    }


    /**
     * 更新信息
     *
     * @param infoBeans
     */
    @Subscriber(tag = "rewardaddsuccess")
    public void updateInfo(String infoBeans) {
        // getData appends to mList, so new empty lists are made first and the empty one is handed
        // to the adapter, which keeps the reload from stacking on the old rows. The adapter null
        // check covers an event that arrives before initData has run.
        child_rewardgift = new ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean>();
        mList = new ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean>();
        if (mAdapter != null) {
            mAdapter.setData(mList);
        }
        getData(rewardid);
    }
}
