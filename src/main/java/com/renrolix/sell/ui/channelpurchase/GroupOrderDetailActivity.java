/*
 * Shows one group-buy campaign and lets the seller act on it. initUI reads the campaign id and
 * status from the launching intent, starts the detail request, and switches which sections, labels
 * and button text are visible by status. getDetail fills the goods, target, progress, condition
 * and discount views from the server response, or shows a retry view on failure. Clicks on the
 * header icons and the action button open the edit or create screen, or confirm and then end or
 * delete the campaign; after a successful end or delete an update_list event is posted and the
 * screen closes.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.os.Bundle;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GroupBuyGoodsBean;
import com.renrolix.sell.model.bean.GroupDetailBean;
import com.renrolix.sell.model.bean.GroupItemBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.ContactDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.StringUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.LoadingFrameView;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Fields annotated with BindView are filled by GroupOrderDetailActivity$$ViewBinder; they are null
 * before binding and are nulled again by its unbinder.
 */
public class GroupOrderDetailActivity extends SellBaseActivity {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.goods_picture)
    SimpleDraweeView goodsPicture;
    @BindView(R.id.goods_framelayout_pictrue)
    FrameLayout goodsFramelayoutPictrue;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.goods_item)
    TextView goodsItem;
    @BindView(R.id.rl_choose_goods)
    RelativeLayout rlChooseGoods;
    @BindView(R.id.tv_destion)
    TextView tvDestion;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_conditions)
    TextView tvConditions;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.progressbar)
    ContentLoadingProgressBar progressbar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_now_money)
    TextView tvNowMoney;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_progress_view)
    LinearLayout llProgressView;
    @BindView(R.id.rl_group_order)
    RelativeLayout rlGroupOrder;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.rl_group_target)
    RelativeLayout rlGroupTarget;
    @BindView(R.id.rl_conditions)
    RelativeLayout rlConditions;

    /**
     * Campaign id from the intent extra groupid; reused for refresh, retry, edit, copy, end,
     * delete and the order-list jump.
     */
    String groupbuyid;
    private Bundle bundle;
    /**
     * Replaced in initUI by the status extra; the switch there handles DOING, PROPARE and OVER,
     * and any other value leaves the layout's default visibility and labels.
     */
    String status = "";
    /**
     * Last campaign parsed by getDetail; stays null until a response containing a group_buy
     * arrives.
     */
    private GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean groupInfo;

    @Override
    protected void initUI() {
        // The layout inflated here defines every id the ViewBinder looks up.
        setContentView(R.layout.activity_group_order_detail);
        groupbuyid = getIntent().getStringExtra("groupid");
        status = getIntent().getStringExtra("status");
        // With no id the request is skipped, so the loading state set just below is never
        // replaced.
        if (!TextUtils.isEmpty(groupbuyid)) {
            getDetail(groupbuyid);
        }
        // Stays visible until getDetail's handlers swap in the content or the error view.
        loadingFv.setProgressShown(true);
        // DOING shows progress and hides the edit, delete, target and conditions rows, making the
        // button end the campaign; PROPARE hides progress and the order-list row; OVER shows
        // progress and hides target, conditions and edit. The last two both offer copy-and-add.
        switch (status) {
            case "DOING":
                llProgressView.setVisibility(View.VISIBLE);
                goodsItem.setText("进行中");
                goodsItem.setTextColor(getResources().getColor(R.color.beijing));
                // The button text set here is what onViewClicked later compares against, so these
                // strings must stay in step with that check.
                tvBtn.setText("立即结束");
                imgEdit.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                rlGroupTarget.setVisibility(View.GONE);
                rlConditions.setVisibility(View.GONE);
                rlConditions.setVisibility(View.GONE);

                break;
            case "PROPARE":
                llProgressView.setVisibility(View.GONE);
                rlGroupOrder.setVisibility(View.GONE);
                goodsItem.setText("未开始");
                goodsItem.setTextColor(getResources().getColor(R.color.cff5454));
                tvBtn.setText("复制并新增");
                break;
            case "OVER":
                llProgressView.setVisibility(View.VISIBLE);
                goodsItem.setText("已结束");
                goodsItem.setTextColor(getResources().getColor(R.color.c363636));
                rlGroupTarget.setVisibility(View.GONE);
                tvBtn.setText("复制并新增");
                imgEdit.setVisibility(View.GONE);
                rlConditions.setVisibility(View.GONE);

                break;

        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Public so the retry listeners and refreshList can call it again; each call issues a fresh
     * request and rewrites the views from whichever response arrives.
     */
    public void getDetail(String id) {
        StringHttp.getInstance().turntoGetGroupDetail(id)
                .subscribe(new HttpSubscriber<GroupDetailBean>() {
                    @Override
                    public void onNext(GroupDetailBean group) {
                        if (group != null) {
                            // Any non-null response reveals the content, even when the nested
                            // group_buy is missing and the fields keep their previous values.
                            loadingFv.setContainerShown(true, 0);
                            if (group.getGet_group_buy_response() != null && group.getGet_group_buy_response().getGroup_buy() != null) {
                                groupInfo = group.getGet_group_buy_response().getGroup_buy();
                                tvName.setText(groupInfo.getName());
                                tvDestion.setText(groupInfo.getDescription());
                                // Only the first item of the campaign is displayed.
                                if (groupInfo.getItems_groupbuy() != null && groupInfo.getItems_groupbuy().getItem_groupbuy().get(0) != null) {
                                    llGoodsInfo.setVisibility(View.VISIBLE);
                                    GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean.ItemsGroupbuyBean.ItemGroupbuyBean item = groupInfo.getItems_groupbuy().getItem_groupbuy().get(0);
                                    // passed_unit_content is the target; it appears both in the
                                    // target row and in the price row, each with the currency
                                    // suffix.
                                    tvTotalMoney.setText("目标："+(item.getPassed_unit_content())+"元");
                                    tvPrice.setText(item.getPassed_unit_content()+"元");
                                    // A target of zero or below skips the whole progress block,
                                    // which also keeps the divisions below from dividing by zero.
                                    double v = Double.parseDouble(item.getPassed_unit_content());
                                    if (v > 0) {
                                        int i;
                                        // passed_unit "1" measures progress by trade_amount, any
                                        // other unit by buyer_number. For example trade_amount
                                        // "50" against a target of "200" gives 50 / 200 * 100 =
                                        // 25, so the label reads 25% and the bar is set to 25.
                                        if (item.getPassed_unit().equals("1")) {
                                            i = (int) ((Double.parseDouble(item.getTrade_amount()) / Double.parseDouble(item.getPassed_unit_content())) * 100);
                                        } else {
                                            i = (int) ((Double.parseDouble(item.getBuyer_number()) / Double.parseDouble(item.getPassed_unit_content())) * 100);
                                        }
                                        // Progress is capped for display: a trade_amount of 300
                                        // against 200 computes 150 but shows 100% and sets the bar
                                        // to 100. The label shows trade_amount whichever field
                                        // produced the percentage.
                                        if (i >= 100) {
                                            tvNowMoney.setText("目前：" + item.getTrade_amount() + "元(100%)");
                                            progressbar.setProgress(100);
                                        } else {
                                            tvNowMoney.setText("目前：" + item.getTrade_amount() + "元("+i+"%)");
                                            progressbar.setProgress(i);
                                        }
                                    }
                                    // The summary type is declared on GroupItemBean, the list
                                    // bean, not on GroupDetailBean.
                                    GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary goods_original_summary = item.getGoods_original_summary();
                                    if (goods_original_summary != null) {
                                        FrescoUtils.loadImage(goods_original_summary.getThumb(),goodsPicture);
                                        // A blank title or price falls back to a dash placeholder.
                                        tvGoodsInfo.setText(TextUtils.isEmpty(goods_original_summary.getTitle()) ? "——" : goods_original_summary.getTitle());
                                        tvGoodsPrice.setText(TextUtils.isEmpty(goods_original_summary.getPrice()) ? "——" : goods_original_summary.getPrice());
                                    }else {
                                        // Without a summary the image is loaded with an empty
                                        // address and both text rows get the placeholder.
                                        FrescoUtils.loadImage("",goodsPicture);
                                        tvGoodsInfo.setText("——");
                                        tvGoodsPrice.setText("——");
                                    }

                                    // ext holds a JSON string parsed into GroupBuyGoodsBean; when
                                    // ext is null the conditions row keeps whatever it showed
                                    // before.
                                    if (item.ext!=null){
                                        Gson gson = new Gson();
                                        GroupBuyGoodsBean groupBuyGoodsBean = gson.fromJson(item.ext, GroupBuyGoodsBean.class);
                                        // conditions 0 reads as keep orders and ship; any other
                                        // value, or a parse that yields null, reads as cancel
                                        // orders.
                                        if (groupBuyGoodsBean!=null&&groupBuyGoodsBean.conditions==0){
                                            tvConditions.setText("保留订单并发货");
                                        }else {
                                            tvConditions.setText("取消订单");
                                        }
                                    }

                                    // Only the first discount entry is used, and only when every
                                    // link of the chain to it is present.
                                    if (item.getGroup_purchase_discounts() != null && item.getGroup_purchase_discounts().getGroup_purchase_discount() != null && item.getGroup_purchase_discounts().getGroup_purchase_discount().get(0) != null) {
                                        GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean.ItemsGroupbuyBean.ItemGroupbuyBean.GroupPurchaseDiscountsBean.GroupPurchaseDiscountBean groupPurchaseDiscountBean = item.getGroup_purchase_discounts().getGroup_purchase_discount().get(0);
                                        // discount_type "0" is an amount off, shown as a minus
                                        // amount; "1" is a rate, multiplied by 10 and passed to
                                        // StringUtils.round2, so 0.85 becomes 8.5 before the
                                        // discount suffix; any other type shows the none label.
                                        if (item.getDiscount_type().equals("0")) {
                                            tvDiscount.setText("-" + (groupPurchaseDiscountBean.getDiscount_price()) + "元");
                                        } else if (item.getDiscount_type().equals("1")) {
                                            tvDiscount.setText(StringUtils.round2(Double.parseDouble(groupPurchaseDiscountBean.getDiscount_price()) * 10) + "折");
                                        }else {
                                            tvDiscount.setText("无");
                                        }
                                    }

                                }
                                // Times are shown as sent, whether or not the item block above
                                // ran.
                                tvStartTime.setText(groupInfo.getStart_time());
                                tvEndTime.setText(groupInfo.getEnd_time());


                            }
                        } else {
                            // A null response shows the error view; tapping it calls getDetail
                            // again with the same id.
                            loadingFv.setErrorShown(true, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getDetail(id);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so HttpSubscriber's own error handling still
                        // happens before the retry view appears.
                        super.onError(e);
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retries with the field rather than a parameter; both hold the
                                // same id because getDetail is only started with groupbuyid.
                                getDetail(groupbuyid);
                            }
                        });

                    }
                });

    }


    /**
     * One handler for all five clickable views, told apart by id; the ViewBinder attaches it to
     * the same ids listed here.
     */
    @OnClick({R.id.tv_btn,R.id.rl_group_order,R.id.img_back, R.id.img_edit, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_edit:
                // The bundle field is replaced on every navigation; type edit plus the id go to
                // CreatePurchaseActivity, while the copy path below sends the same id with type
                // add.
                bundle = new Bundle();
                bundle.putString("type", "edit");
                bundle.putString("groupid", groupbuyid);
                JumperUtils.JumpTo(this, CreatePurchaseActivity.class, bundle);
                break;
            case R.id.img_delete:
                // Deletion runs only from the confirm callback; the cancel callback is empty.
                SystemDialog dialog = new SystemDialog(this, "确认删除此拼团活动吗？", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
                dialog.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int i, KeyEvent keyEvent, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        deleteGroup(groupbuyid);

                    }
                });
                dialog.show();


                break;
            case R.id.rl_group_order:
                bundle= new Bundle();
                // The order list receives the id under a different key, group_activity_id.
                bundle.putString("group_activity_id",groupbuyid);
                JumperUtils.JumpTo(this,GroupOrderListActivity.class,bundle);
                break;
            case R.id.tv_btn:
               // The action is chosen from the button's current text, which initUI set from the
               // status: only DOING sets the end-now text, so every other status takes the
               // copy-and-add branch.
               if (tvBtn.getText().toString().equals("立即结束")){
                   ContactDialog cDialog = new ContactDialog(this, 1, new OnDialogClick() {
                       @Override
                       public boolean onKeyDown(int i, KeyEvent keyEvent, Object o) {
                           return false;
                       }

                       @Override
                       public void setOnquxiao(Object o) {

                       }

                       @Override
                       public void setOnqueding(Object o) {
                           // Ending runs only from this dialog's confirm callback; cancelling does
                           // nothing.
                           turnToEndGroupBuy(groupbuyid);
                       }
                   });
                   cDialog.show();
               }else {
                   bundle = new Bundle();
                   bundle.putString("type", "add");
                   bundle.putString("groupid", groupbuyid);
                   JumperUtils.JumpTo(this, CreatePurchaseActivity.class, bundle);

               }
                break;
        }
    }

    //立即结束
    private void turnToEndGroupBuy(String groupbuyid) {
        // Ends the campaign on the server. An error_response shows its message; otherwise a
        // number_result above 0 counts as success and any other number as failure, while a missing
        // number_result shows nothing.
        StringHttp.getInstance().turntoEndGroup(groupbuyid)
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse!=null){
                            if (packResponse.error_response!=null){
                                ToastUtils.showToast(packResponse.error_response.msg);
                            }else {

                                if (packResponse.number_result_response!=null&&packResponse.number_result_response.number_result!=null){
                                    if (Integer.parseInt(packResponse.number_result_response.number_result)>0){
                                        ToastUtils.showToast("已结束");
                                        // Posted under the tag refreshList listens for, so screens
                                        // subscribed to update_list reload; this screen then
                                        // closes.
                                        EventBus.getDefault().post("Success", "update_list");
                                        finish();
                                    }else {
                                        ToastUtils.showToast("操作失败");
                                    }
                                }
                            }
                        }
                    }
                });

    }

    //删除此拼团活动
    private void deleteGroup(String groupbuyid) {
        // Same response handling as turnToEndGroupBuy, except success is a bool_result equal to
        // the exact string true.
        StringHttp.getInstance().turntoDeleteGroup(groupbuyid)
                .subscribe(new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse!=null){
                            if (packResponse.error_response!=null){
                                ToastUtils.showToast(packResponse.error_response.msg);
                            }else {

                                if (packResponse.bool_result_response!=null&&packResponse.bool_result_response.bool_result!=null){
                                    if (packResponse.bool_result_response.bool_result.equals("true")){
                                        ToastUtils.showToast("删除成功");
                                        EventBus.getDefault().post("Success", "update_list");
                                        finish();
                                    }else {
                                        ToastUtils.showToast("删除失败");
                                    }
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Handles update_list events: shows the loading view and fetches this campaign again; the
     * message text is ignored.
     */
    @Subscriber(tag = "update_list")
    public void refreshList(String msg) {
        loadingFv.setProgressShown(true);
        getDetail(groupbuyid);
    }
}
