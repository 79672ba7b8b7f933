/*
 * Lets the user create a reward promotion or edit an existing one: a name, start and end times,
 * the goods it applies to, and a list of gift plans. initUI sets the layout and listeners.
 * initData builds the adapters for the plan list and the goods thumbnail strip, and reads the
 * "type" and "rewardid" extras. When an id is present, getDetail fills the form from the server
 * and getIdsGoods loads the goods it names. Goods and plans are picked in child screens started
 * for result with codes 110 and 111. onActivityResult then updates the shared state imageList,
 * result, planList and goodsid. saveData validates the form, serializes plans and goods to JSON,
 * and calls rewardAdd or updateReward depending on type.
 */
package com.renrolix.sell.ui.channelpurchase.reward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.RewardBean;
import com.renrolix.sell.model.bean.RewardDetailBean;
import com.renrolix.sell.model.bean.RewardExtBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.RewardGoodAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.FilterEditText;
import com.renrolix.sell.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.simple.eventbus.EventBus;

public class RewardAddActivity extends SellBaseActivity implements View.OnClickListener {


    /**
     * These fields are package-private so the generated binder in the same package can assign
     * them.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_title)
    FilterEditText mEtTitle;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.al_start_time)
    AutoLinearLayout mAlStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.al_end_time)
    AutoLinearLayout mAlEndTime;
    @BindView(R.id.tv_use_good_num)
    TextView mTvUseGoodNum;
    @BindView(R.id.al_useage_good)
    AutoLinearLayout mAlUseageGood;
    @BindView(R.id.rv_goods)
    NoScrollRecyclerView mRvGoods;
    @BindView(R.id.tv_plan_num)
    TextView mTvPlanNum;
    @BindView(R.id.al_plan)
    AutoLinearLayout mAlPlan;
    @BindView(R.id.rv_plan)
    NoScrollRecyclerView mRvPlan;
    /**
     * The adapter reads this field on every bind and count, so it sees whatever list the field
     * currently holds.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> imageList = new ArrayList<>();
    /**
     * Backs mAdapter. It is changed in place with clear and addAll, so the adapter keeps working
     * on the same list object.
     */
    private ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> planList = new ArrayList<>();
    private RewardGoodAdapter mAdapter;
    private GoodImageAdapter mGoodAdapter;
    /**
     * Source of item_info in saveData. After a detail load it holds the same bean objects as
     * imageList. After a goods selection it is the list returned by that screen.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> result = new ArrayList<>();

    /**
     * Selected goods ids, each followed by a comma, for example "5,9,". saveData drops the last
     * character before sending. It stays null until a detail load or a goods selection sets it.
     */
    private StringBuffer goodsid;
    /**
     * "add" selects creation. Any other value, including null when no extras were passed, means
     * editing.
     */
    private String mType;
    private String mRewardid;
    private List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> child_rewardgift;
    private String rewardContent;
    /**
     * Created in saveData and used there to serialize the extension bean.
     */
    private Gson gson;

    @Override
    protected void initUI() {
        // The back icon closes the screen and the save text runs saveData. The four row containers
        // share this activity's onClick.
        setContentView(R.layout.activity_reward_add);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveData();
            }
        });
        mAlStartTime.setOnClickListener(this);
        mAlEndTime.setOnClickListener(this);
        mAlUseageGood.setOnClickListener(this);
        mAlPlan.setOnClickListener(this);
        // Limits the promotion name to 24 characters.
        mEtTitle.setMaxNum(24);
    }


    /**
     * Fetches the reward for mRewardid and fills the form. A missing name becomes empty text.
     * Missing times show the unset placeholder that saveData looks for. Null responses or missing
     * nested objects leave the form untouched.
     */
    public void getDetail() {
        StringHttp.getInstance().getRewardDetail(mRewardid).subscribe(new HttpSubscriber<RewardDetailBean>(this) {
            @Override
            public void onNext(RewardDetailBean rewardBean) {
                if (rewardBean != null) {
                    if (rewardBean.get_reward_gift_response != null
                            && rewardBean.get_reward_gift_response.reward_gift_promotion != null) {
                        RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean rewardInfo = rewardBean.get_reward_gift_response.reward_gift_promotion;
                        mEtTitle.setText(TextUtils.isEmpty(rewardInfo.name) ? "" : rewardInfo.name);
                        mTvStartTime.setText(TextUtils.isEmpty(rewardInfo.start_time) ? "未设置" : rewardInfo.start_time);
                        mTvEndTime.setText(TextUtils.isEmpty(rewardInfo.end_time) ? "未设置" : rewardInfo.end_time);
                        // participate_range_id is treated as a comma-separated id list. The count
                        // is the number of split parts, so "3,7,8" gives 3. A value without a
                        // comma counts as one item.
                        if (rewardInfo.participate_range_id != null) {
                            if (rewardInfo.participate_range_id.contains(",")) {
                                String[] split = rewardInfo.participate_range_id.split(",");
                                String goodStr = "已选" + split.length + "件";
                                // The span from 2 to length minus 1 colors only the number. For
                                // "已选12件" (length 5) it covers indices 2 and 3, which hold "12".
                                setSelectText(goodStr, mTvUseGoodNum, 2, goodStr.length() - 1);
                            } else {
                                String goodStr = "已选1件";
                                setSelectText(goodStr, mTvUseGoodNum, 2, goodStr.length() - 1);
                            }
                            // Adding a trailing comma gives goodsid the same shape a goods
                            // selection produces, so removing the last character in saveData works
                            // for both.
                            goodsid = new StringBuffer();
                            goodsid.append(rewardInfo.participate_range_id + ",");
                            getIdsGoods(goodsid.toString());
                        } else {
                            mTvUseGoodNum.setText("未选择");
                        }

                        if (rewardInfo.child_rewardgifts != null
                                && rewardInfo.child_rewardgifts.child_rewardgift != null) {
                            child_rewardgift = rewardInfo.child_rewardgifts.child_rewardgift;
                            String planStr = "共" + child_rewardgift.size() + "个满赠方案";
                            // The suffix after the number is five characters long, so the span
                            // runs from 1 to length minus 5. For "共3个满赠方案" (length 7) that covers
                            // index 1, the "3". Two-digit counts are covered in full.
                            setSelectText(planStr, mTvPlanNum, 1, planStr.length() - 5);
                            // When child_rewardgifts or its list is missing, this block is
                            // skipped, and both the plan list and its label stay as they were.
                            planList.clear();
                            planList.addAll(rewardInfo.child_rewardgifts.child_rewardgift);
                            mAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });
    }

    /**
     * Requests the first page of up to 100 goods filtered by the given ids. The request is skipped
     * when any nested object is null or total_item is "0". Each returned item is appended to
     * imageList and result rather than replacing them.
     */
    private void getIdsGoods(String ids) {
        StringHttp.getInstance().getGoodsList("1", "100", ids).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean goodsManageBean) {
                if (goodsManageBean.getGet_items_response() != null
                        && goodsManageBean.getGet_items_response().getTotal_item() != null
                        && !goodsManageBean.getGet_items_response().getTotal_item().equals("0")
                        && goodsManageBean.getGet_items_response().getItems() != null
                        && goodsManageBean.getGet_items_response().getItems().getItem() != null) {
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> item = goodsManageBean.getGet_items_response().getItems().getItem();
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean;
                    for (int i = 0; i < item.size(); i++) {
                        // Only picture, price, title and id are copied into the new bean.
                        // setChoose(true) marks it selected before imageList is handed to the
                        // goods selection screen.
                        itemBean = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
                        itemBean.setPicture(item.get(i).getPicture());
                        itemBean.setPrice(item.get(i).getPrice());
                        itemBean.setItem_title(item.get(i).getItem_title());
                        itemBean.setId(item.get(i).getId());
                        itemBean.setChoose(true);
                        imageList.add(itemBean);
                        result.add(itemBean);
                    }
                    // Only the thumbnail strip is refreshed here. The goods count label was
                    // already set by getDetail from the id string, not from this response.
                    mGoodAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Turns off touch handling on the plan list through the custom view. RewardGoodAdapter is
        // built in mode 1 over the same planList that later code refills.
        mRvPlan.setNoTochEvent(true);
        mAdapter = new RewardGoodAdapter(this, planList, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPlan.setLayoutManager(layoutManager);
        mRvPlan.setAdapter(mAdapter);

        // imageList is replaced with a fresh empty list before the adapter is built. The adapter
        // reads the field each time, so it uses this new list.
        imageList = new ArrayList<>();
        mGoodAdapter = new GoodImageAdapter();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        // The goods thumbnails scroll horizontally. The plan list uses the default vertical
        // layout.
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvGoods.setLayoutManager(layoutManager1);
        mRvGoods.setAdapter(mGoodAdapter);

        // Extras are read only when both the intent and its extras exist. Otherwise mType and
        // mRewardid stay null, which gives the edit title and no detail load.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mType = getIntent().getExtras().getString("type");
            mRewardid = getIntent().getExtras().getString("rewardid");
        }
        if ("add".equals(mType)) {
            actionBar.setTitleText(R.string.add_reward_sale);
        } else {
            actionBar.setTitleText(R.string.edit_reward_sale);
        }
        actionBar.setTitleViewVisibility(true);

        // The detail is fetched only when a non-empty reward id was passed. A new reward starts
        // with the layout's default labels.
        if(!TextUtils.isEmpty(mRewardid)){
            getDetail();
        }
    }

    /**
     * Inner adapter that reads the outer imageList for both its count and its bindings.
     */
    class GoodImageAdapter extends RecyclerView.Adapter<GoodImageAdapter.GoodsImageViewHolder> {

        @Override
        public GoodsImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GoodsImageViewHolder(LayoutInflater.from(RewardAddActivity.this).inflate(R.layout.item_reward_add_good_image, parent, false));
        }

        @Override
        public void onBindViewHolder(GoodsImageViewHolder holder, final int position) {

            // TextUtils.isEmpty treats null and "" alike, so either one loads the local default
            // drawable instead of a URL.
            if (!TextUtils.isEmpty(imageList.get(position).getPicture()))
                FrescoUtils.loadImage(imageList.get(position).getPicture(), holder.mSvGoodImage);
            else
                FrescoUtils.loadLocalImage(R.drawable.icon_notification_artical_default, holder.mSvGoodImage);
        }

        @Override
        public int getItemCount() {
            return imageList.size();
        }

        class GoodsImageViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.sv_good_image)
            SimpleDraweeView mSvGoodImage;

            /**
             * Binds mSvGoodImage through the generated holder binder. The returned unbinder is not
             * kept.
             */
            public GoodsImageViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: name, start
     * time, end time, time order, goods, then plans.
     */
    private void saveData() {
//        创建数据
        if (TextUtils.isEmpty(mEtTitle.getText().toString().trim())) {
            ToastUtils.showToast("请填写活动名称");
            return;
        }
        if ("未设置".equals(mTvStartTime.getText().toString().trim())) {
            ToastUtils.showToast("请设置开始时间");
            return;
        }
        if ("未设置".equals(mTvEndTime.getText().toString().trim())) {
            ToastUtils.showToast("请设置结束时间");
            return;
        }

        // Both times are parsed by DateUtil.getStringToDate2 from the label text that showTime
        // wrote. Because the test is >=, equal times are rejected as well.
        long begin_time = DateUtil.getStringToDate2(mTvStartTime.getText().toString()); //开始时间
        long end_time = DateUtil.getStringToDate2(mTvEndTime.getText().toString()); //结束时间
        if (begin_time >= end_time) {
            ToastUtils.showToastOnly("开始时间不能晚于结束时间");
            return;
        }

        // The goods check compares the label with its placeholder text, not the lists. The label
        // is set only by getDetail or by a goods selection.
        if ("未选择".equals(mTvUseGoodNum.getText().toString().trim())) {
            ToastUtils.showToast("请选择适用商品");
            return;
        }
        if(planList == null ||planList.size()==0){
            ToastUtils.showToast("未设置满赠方案");
            return;
        }
        if (planList != null) {
            gson = new Gson();
            // Turns the plan list into the JSON array sent as the reward content.
            rewardContent = toChangeData2(planList);
        }
        RewardExtBean rewardExtBean = new RewardExtBean();
        // Counts are sent as strings. Three thumbnails give itemNum_count "3".
        rewardExtBean.itemNum_count = imageList.size() + "";
        rewardExtBean.caseNum_count = planList.size() + "";
        List<RewardExtBean.GoodsInfo> goodsInfos = new ArrayList<>();
        if (result != null && result.size() > 0) {
            RewardExtBean.GoodsInfo goodsInfo;

            for (int i = 0; i < result.size(); i++) {
                goodsInfo = new RewardExtBean.GoodsInfo();
                goodsInfo.goods_price = result.get(i).getPrice();
                goodsInfo.goods_title = result.get(i).getItem_title();
                // goods_url takes the first entry of a comma-separated pictures value, so
                // "a.jpg,b.jpg" gives "a.jpg". Without pictures it falls back to picture, and with
                // neither it stays unset.
                if (result.get(i).getPictures() != null) {
                    if (result.get(i).getPictures().contains(",")) {
                        goodsInfo.goods_url = result.get(i).getPictures().toString().split(",")[0];
                    } else {
                        goodsInfo.goods_url = result.get(i).getPictures();
                    }
                } else {
                    if (result.get(i).getPicture() != null) {
                        goodsInfo.goods_url = result.get(i).getPicture();
                    }
                }
                goodsInfo.id = result.get(i).getId();
                goodsInfos.add(goodsInfo);
            }
            rewardExtBean.item_info = goodsInfos;
        }

        // Both branches send the type "CUSTOM" and the goods ids with the trailing comma removed,
        // so "5,9," becomes "5,9". A null or empty goodsid is sent as "". Only the update call
        // also passes mRewardid.
        if ("add".equals(mType)) {
            StringHttp.getInstance()
                    .rewardAdd(mEtTitle.getText().toString().trim(), "CUSTOM", TextUtils.isEmpty(goodsid) ? "" : goodsid.toString().substring(0, goodsid.toString().length() - 1),
                            mTvStartTime.getText().toString(),
                            mTvEndTime.getText().toString(),
                            rewardContent,
                            rewardExtBean == null ? "" : gson.toJson(rewardExtBean))
                    .subscribe(new HttpSubscriber<RewardBean>(this) {
                        @Override
                        public void onNext(RewardBean rewardBean) {
                            if (rewardBean != null) {
                                if (rewardBean.number_result_response != null && rewardBean.number_result_response.number_result != null) {
                                    // Success means number_result parses to a positive integer.
                                    // The add branch posts that number under the tag
                                    // "rewardaddsuccess". The update branch below posts an empty
                                    // string under the same tag.
                                    if (Integer.parseInt(rewardBean.number_result_response.number_result) > 0) {
                                        ToastUtils.showToast("添加成功");
                                        finish();
                                        EventBus.getDefault().post(rewardBean.number_result_response.number_result, "rewardaddsuccess");
                                    } else {
                                        ToastUtils.showToast("添加失败");
                                    }
                                }
                            }
                        }
                    });
        } else {
            StringHttp.getInstance()
                    .updateReward(mRewardid, mEtTitle.getText().toString().trim(), "CUSTOM", TextUtils.isEmpty(goodsid) ? "" : goodsid.toString().substring(0, goodsid.toString().length() - 1),
                            mTvStartTime.getText().toString(),
                            mTvEndTime.getText().toString(),
                            rewardContent,
                            rewardExtBean == null ? "" : gson.toJson(rewardExtBean))
                    .subscribe(new HttpSubscriber<RewardBean>(this) {
                        @Override
                        public void onNext(RewardBean rewardBean) {
                            if (rewardBean != null) {
                                if (rewardBean.number_result_response != null && rewardBean.number_result_response.number_result != null) {
                                    if (Integer.parseInt(rewardBean.number_result_response.number_result) > 0) {
                                        ToastUtils.showToast("更新成功");
                                        EventBus.getDefault().post("", "rewardaddsuccess");
                                        finish();
                                    } else {
                                        ToastUtils.showToast("更新失败");
                                    }
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        // The time rows open a picker that writes into the matching label. The goods row sends the
        // current imageList and "havesku" to SelectGoodsActivity under code 110. The plan row
        // sends planList to AddPlanActivity under code 111. Both results arrive in
        // onActivityResult.
        switch (view.getId()) {
            case R.id.al_start_time:
                showTime(mTvStartTime);
                break;
            case R.id.al_end_time:
                showTime(mTvEndTime);
                break;
            case R.id.al_useage_good:
                Bundle bundle = new Bundle();
                bundle.putSerializable("good_items", imageList);
                bundle.putSerializable("type", "havesku");
                JumperUtils.JumpToForResult(this, SelectGoodsActivity.class, 110, bundle);
                break;
            case R.id.al_plan:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("rewardbean", planList);
                JumperUtils.JumpToForResult(this, AddPlanActivity.class, 111, bundle1);
                break;

        }
    }

    /**
     * Turns each plan into an AddRewardGiftJson with fixed flags: amount-over and decrease-money
     * on, discount off. A plan whose gifts or gift list is null is left out of the array entirely.
     * The total price, gift count, id and price are parsed from strings, so non-numeric text
     * throws NumberFormatException out of saveData.
     */
    private String toChangeData2(ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean> pList) {
        ArrayList<RewardBean.AddRewardGiftJson> addRewardGiftJsons = new ArrayList<>();
        for (int i = 0; i < pList.size(); i++) {
            RewardBean.AddRewardGiftJson rewardBean = new RewardBean.AddRewardGiftJson();
            rewardBean.is_amount_over = true;
            rewardBean.total_price = Double.parseDouble(pList.get(i).total_price);
            rewardBean.is_decrease_money = true;
            rewardBean.is_discount = false;
            List<RewardBean.AddRewardGiftJson.GiftJson> goodsList = new ArrayList<>();
            if (pList.get(i).gifts != null && pList.get(i).gifts.gift != null) {
                List<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean.GiftsBean.GiftBean> gift = pList.get(i).gifts.gift;
                for (int j = 0; j < gift.size(); j++) {
                    RewardBean.AddRewardGiftJson.GiftJson giftGson = new RewardBean.AddRewardGiftJson.GiftJson();
                    giftGson.gift_count = Integer.parseInt(gift.get(j).gift_count);
                    giftGson.gift_description = gift.get(j).gift_description;
                    giftGson.gift_id = Integer.parseInt(gift.get(j).gift_id);
                    giftGson.gift_price = Double.parseDouble(gift.get(j).gift_price);
                    giftGson.gift_title = gift.get(j).gift_title;
                    giftGson.gift_url = gift.get(j).gift_url;
                    // Every gift is marked as an internal good, whatever the plan data says.
                    giftGson.is_internal_goods = true;
                    goodsList.add(giftGson);
                }
                rewardBean.gift_jsons = goodsList;
                addRewardGiftJsons.add(rewardBean);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(addRewardGiftJsons);
    }

    /**
     * Opens the picker in mode 1, seeded with the current time formatted as yyyyMMddHHmmss. On
     * confirm, the picker's result text goes straight into the given label, and saveData later
     * parses it. Cancel leaves the label unchanged, and key events are not consumed.
     */
    private void showTime(final TextView textView) {
        // 获取时间
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        TimeSelectDialog dialog = new TimeSelectDialog(RewardAddActivity.this, 1, df.format(date));
        dialog.show();
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnqueding(Object o) {
                textView.setText(o.toString());
            }

            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }

    /**
     * Colors the characters from start (inclusive) to end (exclusive) with the RGB color 84, 133,
     * 236. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored. setSpan throws
     * if the range falls outside content.
     */
    private void setSelectText(String content, TextView textView, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.argb(255, 84, 133, 236));
        spannableStringBuilder.setSpan(blueSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early whenever no data intent came back. The result code is never checked.
        if (data == null)
            return;
        switch (requestCode) {
            case 110:  //满赠商品
                // result becomes the list returned by the selection screen. imageList is then
                // cleared and refilled from it, so both lists hold the same beans.
                result = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) data.getSerializableExtra("good_items");
                imageList.clear();
                imageList.addAll(result);
                mGoodAdapter.notifyDataSetChanged();

                if (imageList.size() > 0) {
                    String goodStr = "已选" + imageList.size() + "件";
                    setSelectText(goodStr, mTvUseGoodNum, 2, goodStr.length() - 1);
                } else {
                    mTvUseGoodNum.setText("未选择");
                }
                // goodsid is rebuilt from scratch: ids 5 and 9 give "5,9,". An empty selection
                // leaves an empty buffer, which saveData sends as "".
                goodsid = new StringBuffer();
                for (int i = 0; i < imageList.size(); i++) {
                    goodsid.append(imageList.get(i).getId() + ",");
                }
                break;
            case 111:
                planList.clear();
                // planList is refilled in place and handed to the adapter through setData. With
                // zero plans the label goes back to its unset text, and saveData catches that case
                // through planList's size.
                planList.addAll((ArrayList<RewardDetailBean.GetRewardGiftResponseBean.RewardGiftPromotionBean.ChildRewardgiftsBean.ChildRewardgiftBean>) data.getSerializableExtra("rewardbean"));
                mAdapter.setData(planList);
                if (planList.size() > 0) {
                    String planStr = "共" + planList.size() + "个满赠方案";
                    setSelectText(planStr, mTvPlanNum, 1, planStr.length() - 5);
                } else {
                    mTvPlanNum.setText("未设置");
                }
                break;
        }
    }

}
