/*
 * Runs a form that creates or edits a group-buy promotion for one goods item: title, description,
 * goods, target amount, discount and time window. The intent extras "type" and "groupid" set the
 * title and decide whether getDetail first loads an existing promotion into the views. Goods come
 * back from a selection screen through onActivityResult, which fills itemgood and the goods
 * summary. saveData validates the form and creates or updates the promotion; when the result is a
 * positive number, turnToAddGoods attaches the goods and discount as JSON, then posts an
 * update_list event and finishes. Much of the state lives in the views themselves, since later
 * steps read the chosen options back from TextView labels.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.GroupBuyGoodsBean;
import com.renrolix.sell.model.bean.GroupDetailBean;
import com.renrolix.sell.model.bean.GroupInfoBean;
import com.renrolix.sell.model.bean.GroupItemBean;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.PayTypeDialog;
import com.renrolix.sell.ui.dialog.PurchaseInfoDialog;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.ui.market.SubjectSelectGoodsActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.FilterEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * Path:com.renrolix.sell.ui.channelpurchase.CreatePurchaseActivity
 * 创建拼团
 */
public class CreatePurchaseActivity extends SellBaseActivity {

    /**
     * These fields are assigned by CreatePurchaseActivity$$ViewBinder through direct access, so
     * they must stay non-private and are null after unbinding.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_title1)
    FilterEditText etTitle1;
    @BindView(R.id.tv_title2)
    TextView tvTitle2;
    @BindView(R.id.et_title2)
    FilterEditText etTitle2;
    @BindView(R.id.goods_item)
    TextView goodsItem;
    @BindView(R.id.rl_choose_goods)
    RelativeLayout rlChooseGoods;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.rl_type)
    RelativeLayout rlType;
    @BindView(R.id.et_discount)
    EditText etDiscount;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_set_conditions)
    TextView tvSetConditions;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    @BindView(R.id.goods_picture)
    SimpleDraweeView goodsPicture;//展示的商品图片
    @BindView(R.id.goods_framelayout_pictrue)
    FrameLayout goodsFramelayoutPictrue;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.et_youhui_type)
    TextView tvYouhuiType;//优惠名称
    @BindView(R.id.ll_goods_info)
    LinearLayout llGoodsInfo;
    @BindView(R.id.tv_set_end_time)
    TextView tvSetEndTime;//设置的结束时间
    @BindView(R.id.rl_set_end_time)
    RelativeLayout rlSetEndTime;
    @BindView(R.id.tv_discount_type)
    TextView tvDiscountType;//折扣类型
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    @BindView(R.id.rl_conditions)
    RelativeLayout rlConditions;

    /**
     * lis1 and lis2 are both built for etDiscount, but only one is attached at a time: the
     * discount-type picker removes both and adds the one that matches the chosen type.
     */
    private PriceTextListner lis1;//自定义的输入框监听事件
    private PriceTextListner lis2;//自定义的输入框监听事件
    private ArrayList<String> mList;//弹窗的数据集合
    private PayTypeDialog payTypeDialog;
    /**
     * "add" means creating; any other non-empty value means editing; when it is empty, saveData
     * validates but sends nothing.
     */
    private String type;//区别是哪种类型
    /**
     * Present only when editing; used to load the promotion in initUI and sent with the update
     * request.
     */
    private String groupbuyid;//拼团的Id
    /**
     * The goods to attach, either chosen on the selection screen or rebuilt from loaded details;
     * turnToAddGoods does nothing while this is null.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemgood;
    private String itemContent;
    private String itemid;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_create_purchase);
        // The 99999999 cap applies to the fixed-amount discount and the 99 cap to the percentage
        // discount; neither is attached here, so etDiscount has no limit until a type is picked.
        lis1 = new PriceTextListner(etDiscount, this, "优惠金额最多为99999999", "99999999");
        lis2 = new PriceTextListner(etDiscount, this, "折扣只能是1~99", "99");
        // Either extra may be absent, and each use below is guarded by TextUtils.isEmpty.
        type = getIntent().getStringExtra("type");
        groupbuyid = getIntent().getStringExtra("groupid");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("add")) {
                actionBar.setTitleText("新增拼团活动");
            } else {
                actionBar.setTitleText("编辑拼团活动");
            }
        }

        // Only an existing promotion has an id, so only the edit flow loads details; the request
        // is asynchronous and fills the views when it returns.
        if (!TextUtils.isEmpty(groupbuyid)) {
            getDetail(groupbuyid);
        }
        actionBar.setTitleViewVisibility(true);

        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.save);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveData();
            }
        });
        etTitle1.setMaxNum(24);
        etTitle2.setMaxNum(40);
        // etPrice keeps this one listener for the life of the activity, unlike etDiscount, whose
        // listener changes with the discount type.
        etPrice.addTextChangedListener(new PriceTextListner(etPrice, this, "拼团目标最多为99999999", "99999999"));


    }

    /**
     * 展示提醒类型的dialog
     *
     * @param content
     */
    private void showRemindDialog(String content) {
        // Used only by saveData when it refuses to save; the dialog only informs the user and
        // changes no state.
        SystemDialog sd = new SystemDialog(this, content, SystemDialog.TYPE_Determine, "好的", "");
        sd.show();
    }

    /**
     * Holds "0" until a save passes validation, then holds the end-time text that is sent.
     */
    private String endTime = "0";//默认为0，保存时取设置的结束时间

    /**
     * 如果商品有分阶段付款则不准创建拼团活动
     * 保存按钮的点击事件内容
     */
    private void saveData() {

        // Refuses goods that have any staged-payment entries; itemInfo is assigned only in
        // getGoodDetailbyid, which getDetail calls, so the check relies on that lookup having
        // returned.
        if (itemInfo != null && itemInfo.goods_stage_payment != null && itemInfo.goods_stage_payment.payment_info_list != null && itemInfo.goods_stage_payment.payment_info_list.payment_info != null && itemInfo.goods_stage_payment.payment_info_list.payment_info.size() > 0) {
            showRemindDialog("该商品的付款方式为分阶段付款，此付款方式无法进行团购，请先修改它的付款方式");
            return;
        }

        // The checks run in screen order and stop at the first failure, so each attempt shows one
        // toast.
        if (TextUtils.isEmpty(etTitle1.getText().toString())) {
            ToastUtils.showToast("请输入标题");
            return;
        }
        // goodsItem is set to 已选择 only when goods are chosen or loaded, so empty text means no
        // goods.
        if (TextUtils.isEmpty(goodsItem.getText().toString())) {
            ToastUtils.showToast("请选择商品");
            return;
        }
        // Only the exact text "0" is rejected here; input such as "00" passes this check.
        if (TextUtils.isEmpty(etPrice.getText().toString())) {
            ToastUtils.showToast("请输入拼团目标");
            return;
        } else if ("0".equals(etPrice.getText().toString())) {
            ToastUtils.showToast("拼团目标不能为0");
            return;
        }
        // turnToAddGoods reads the same label to choose its branch: no discount forces the amount
        // to 0, a fixed amount must be present and not above the goods price, and anything else
        // counts as a percentage that only needs a value.
        if (tvYouhuiType.getText().equals("无优惠")) {
            etDiscount.setText("0");
        } else if (tvYouhuiType.getText().equals("具体金额")) {
            if (TextUtils.isEmpty(etDiscount.getText().toString())) {
                ToastUtils.showToast("请输入具体金额");
                return;
            }
            // Removes the currency sign that AddGoodsResult adds; with "￥25.5" the price is 25.5,
            // so a discount of 30 is refused and 25.5 is accepted.
            String price = tvGoodsPrice.getText().toString().replace("￥", "");
            if (Double.parseDouble(etDiscount.getText().toString()) > (Double.parseDouble(price))) {
                ToastUtils.showToast("请输入小于商品价格的优惠金额");
                return;
            }
        } else {
            if (TextUtils.isEmpty(etDiscount.getText().toString())) {
                ToastUtils.showToast("请输入固定折扣");
                return;
            }
        }
        // A label still equal to 未设置 means no time has been picked; a picked time replaces it with
        // the dialog's text.
        if (tvStartTime.getText().equals("未设置")) {
            ToastUtils.showToast("请设置开始时间");
            return;
        }

        if (tvSetEndTime.getText().equals("未设置")) {
            ToastUtils.showToast("请设置结束时间");
            return;
        }

        // Stored in the field so that the request sends the same end time that was just validated.
        endTime = tvSetEndTime.getText().toString();
        long begin_time = DateUtil.getStringToDate2(tvStartTime.getText().toString());
        long end_time = DateUtil.getStringToDate2(tvSetEndTime.getText().toString());
        // A negative result from agoOrFutrue means the end time is in the past.
        if (DateUtil.agoOrFutrue(tvSetEndTime.getText().toString()) < 0) {
            ToastUtils.showToastOnly("结束时间不能早于当前时间");
            return;

        }
        // Equal start and end times are refused too, so the window cannot be empty.
        if (begin_time >= end_time) {
            ToastUtils.showToastOnly("开始时间不能晚于结束时间");
            return;
        }

        if (!TextUtils.isEmpty(type)) {
            //如果等于add的时候就说明是新增操作，else 说明是编辑
            if (type.equals("add")) {
                // Creating takes two steps: this call creates the promotion and returns its new id
                // in number_result, then turnToAddGoods attaches the goods to that id with
                // remove_goods "false".
                subscribe(StringHttp.getInstance().turntoAddGroupbuy(etTitle1.getText().toString(), etTitle2.getText().toString(), "", "", tvStartTime.getText().toString(), endTime), new HttpSubscriber<PackResponse>(this) {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse!=null){
                            if (packResponse.error_response!=null){
                                ToastUtils.showToast(packResponse.error_response.sub_msg);
                            }else if (packResponse.number_result_response!=null && packResponse.number_result_response.number_result!=null && Integer.parseInt(packResponse.number_result_response.number_result)>0){
                                turnToAddGoods(packResponse.number_result_response.number_result, "false");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // In this branch type is "add", so a failure always shows the add message.
                        if (!TextUtils.isEmpty(type))
                            if (type.equals("add")) {
                                ToastUtils.showToastOnly("添加失败");
                            } else {
                                ToastUtils.showToastOnly("编辑失败");
                            }
                    }
                });

            } else {
                // The update sends the existing groupbuyid, and on success the goods are attached
                // again to that same id with remove_goods "true", while creating uses "false".
                subscribe(StringHttp.getInstance().turntoUpdateGroupBuy(groupbuyid, etTitle1.getText().toString(), etTitle2.getText().toString(), "", "", tvStartTime.getText().toString(), endTime), new HttpSubscriber<PackResponse>() {
                    @Override
                    public void onNext(PackResponse packResponse) {
                        if (packResponse!=null){
                            if (packResponse.error_response!=null){
                                ToastUtils.showToast(packResponse.error_response.sub_msg);
                            }else if (packResponse.number_result_response!=null && packResponse.number_result_response.number_result!=null && Integer.parseInt(packResponse.number_result_response.number_result)>0){
                                turnToAddGoods(groupbuyid,"true");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!TextUtils.isEmpty(type))
                            if (type.equals("add")) {
                                ToastUtils.showToastOnly("添加失败");
                            } else {
                                ToastUtils.showToastOnly("编辑失败");
                            }
                    }
                });
            }


        }

    }

    /**
     * Assigned only when a goods price is shown; otherwise it keeps its previous value, which is
     * null until it is first built.
     */
    private String extBean;

    /**
     * Fills itemInfo for the staged-payment check in saveData; a response without an item leaves
     * itemInfo unchanged.
     */
    private void getGoodDetailbyid(String id) {
        StringHttp.getInstance().getDetailbyId(id).subscribe(new HttpSubscriber<GoodsListBean>() {
            @Override
            public void onNext(GoodsListBean itemBean) {
                if (itemBean!=null){
                    if (itemBean.get_item_response!=null && itemBean.get_item_response.item!=null){
                        itemInfo = itemBean.get_item_response.item;
                    }
                }
            }
        });
    }

    /**
     * Builds a one-element JSON list with the goods, its discount, time window and target, and
     * sends it under the promotion id number_result; every input is read from views, so it must
     * run only after saveData's checks.
     */
    private void turnToAddGoods(String number_result, String remove_goods) {

        if (itemgood != null) {
            GroupInfoBean groupInfoBean = new GroupInfoBean();
            // The goods id must be numeric text because it is parsed to an int.
            groupInfoBean.setItem_id(Integer.parseInt(itemgood.getId()));
            groupInfoBean.setItem_title(itemgood.getItem_title());
            groupInfoBean.setItem_detail(itemgood.getItem_detail());
            if (itemgood.getPictures() != null) {
                // pictures holds one URL or a comma-separated list, and only the first entry is
                // sent, so "a.jpg,b.jpg" gives "a.jpg".
                if ((itemgood.getPictures().contains(","))) {
                    groupInfoBean.setItem_images(itemgood.getPictures().toString().split(",")[0]);
                } else {
                    groupInfoBean.setItem_images(itemgood.getPictures());
                }
            }
            groupInfoBean.setStart_time(tvStartTime.getText().toString());
            groupInfoBean.setEnd_time(tvSetEndTime.getText().toString());


            GroupInfoBean.GroupBuyDiscountDetailBean groupBuyDiscountDetailBean = new GroupInfoBean.GroupBuyDiscountDetailBean();
            if (!TextUtils.isEmpty(tvGoodsPrice.getText().toString())) {
                GroupBuyGoodsBean groupBuyGoodsBean = new GroupBuyGoodsBean();
                // ext carries the goods price without the currency sign, plus the chosen
                // group-completion condition.
                groupBuyGoodsBean.item_price = tvGoodsPrice.getText().toString().replace("￥", "");
                // conditions is 1 only for 自动取消订单 and 0 for any other chosen label; when the label
                // is empty, conditions is never assigned.
                if (!TextUtils.isEmpty(tvSetConditions.getText().toString())) {
                    if (tvSetConditions.getText().toString().equals("自动取消订单")) {
                        groupBuyGoodsBean.conditions = 1;
                    } else {
                        groupBuyGoodsBean.conditions = 0;
                    }
                }

                Gson gson = new Gson();
                extBean = gson.toJson(groupBuyGoodsBean);
            }
            groupInfoBean.setExt(extBean);
            // Discount types map to 2 for none, 0 for a fixed amount and 1 for a percentage; the
            // percentage entry is divided by 100, so 50 is sent as 0.5, which getDetail converts
            // back.
            if (tvYouhuiType.getText().equals("无优惠")) {
                groupInfoBean.setDiscount_type(2);
            } else if (tvYouhuiType.getText().equals("具体金额")) {
                groupInfoBean.setDiscount_type(0);
                groupBuyDiscountDetailBean.setDiscount_price(Double.valueOf(etDiscount.getText().toString()));
            } else {
                groupInfoBean.setDiscount_type(1);
                groupBuyDiscountDetailBean.setDiscount_price(Double.valueOf(etDiscount.getText().toString()) / 100);
            }
            groupInfoBean.setPassed_unit(1);//默认传入1
            // Removes a trailing 元 if present; saveData has already checked that the target is
            // present and not "0".
            groupInfoBean.setPassed_unit_content(Double.valueOf(etPrice.getText().toString().replace("元", "")));
            // The discount detail is always sent as one element, even with no discount, in which
            // case its price is left unset.
            ArrayList<GroupInfoBean.GroupBuyDiscountDetailBean> diss = new ArrayList<>();
            diss.add(groupBuyDiscountDetailBean);
            groupInfoBean.setGroup_buy_discount_detail(diss);
            ArrayList<GroupInfoBean> groupInfoBeen = new ArrayList<>();
            groupInfoBeen.add(groupInfoBean);
            Gson gson = new Gson();
            itemContent = gson.toJson(groupInfoBeen);
            subscribe(StringHttp.getInstance().turntoAddGoods(number_result, itemContent, remove_goods), new HttpSubscriber<PackResponse>(CreatePurchaseActivity.this) {
                @Override
                public void onNext(PackResponse packResponse) {
                    // Only a bool_result of exactly "true" counts as success; a null response or
                    // missing fields end here with no toast.
                    if (packResponse != null && packResponse.bool_result_response != null && packResponse.bool_result_response.bool_result != null) {
                        if (packResponse.bool_result_response.bool_result.equals("true")) {
                            if (!TextUtils.isEmpty(type))
                                if (type.equals("add")) {
                                    ToastUtils.showToastOnly("添加成功");
                                } else {
                                    ToastUtils.showToastOnly("编辑成功");
                                }
                            // Posts the string "Success" under the tag update_list so that
                            // subscribers to that tag can refresh.
                            EventBus.getDefault().post("Success", "update_list");
                            finish();
                        } else {
                            if (!TextUtils.isEmpty(type))
                                if (type.equals("add")) {
                                    ToastUtils.showToastOnly("添加失败");

                                } else {
                                    ToastUtils.showToastOnly("编辑失败");
                                }
                        }
                    }

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (!TextUtils.isEmpty(type))
                        if (type.equals("add")) {
                            ToastUtils.showToastOnly("添加失败");
                        } else {
                            ToastUtils.showToastOnly("编辑失败");
                        }
                }
            });
        }

    }

    /**
     * Empty; all setup happens in initUI.
     */
    @Override
    protected void initData() {


    }


    /**
     * One handler for every click target the ViewBinder connects; rl_end_time is among them but
     * has no case, so a click on it does nothing.
     */
    @OnClick({R.id.tv_title2, R.id.rl_choose_goods, R.id.rl_type, R.id.rl_start_time, R.id.rl_end_time, R.id.rl_set_end_time, R.id.rl_conditions})
    public void onViewClicked(View view) {
        // The bundle is used only by the goods-selection case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_title2:
                final PurchaseInfoDialog purchaseInfoDialog = new PurchaseInfoDialog(this);
                purchaseInfoDialog.show();
                break;
            case R.id.rl_choose_goods:
                bundle.putString("type", "purchase");//存入进去，便于判断
                // onActivityResult matches on the result code, not on this request code, so a
                // choice is applied only when the selection screen returns result code 666 or
                // 2006.
                JumperUtils.JumpToForResult(CreatePurchaseActivity.this, SubjectSelectGoodsActivity.class, 666, bundle);
                break;
            case R.id.rl_type:
                //优惠类型
                mList = new ArrayList<>();
                mList.add("无优惠");
                mList.add("具体金额");
                mList.add("固定折扣");
                // Picking a type always clears the discount input and swaps its listener, so an
                // old value is never checked against the other cap.
                payTypeDialog = new PayTypeDialog(CreatePurchaseActivity.this, 1, mList, new PayTypeDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String s) {
                        tvYouhuiType.setText(s);
                        // Clearing first also drops values that would not fit the new type, such
                        // as an amount of 150 typed before switching to a percentage capped at 99.
                        etDiscount.setText("");
                        etDiscount.removeTextChangedListener(lis1);
                        etDiscount.removeTextChangedListener(lis2);
                        // With no discount the row is hidden, and saveData later forces the amount
                        // to 0.
                        if (tvYouhuiType.getText().equals("无优惠")) {
                            //隐藏掉下面的折扣布局
                            rlDiscount.setVisibility(View.GONE);
                        } else if (tvYouhuiType.getText().equals("具体金额")) {
                            rlDiscount.setVisibility(View.VISIBLE);
                            tvDiscountType.setText("￥");
                            etDiscount.setHint("请输入具体优惠金额");
                            etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            etDiscount.addTextChangedListener(lis1);
                        } else {
                            // Percentages accept whole numbers only, while fixed amounts also
                            // accept decimals.
                            etDiscount.setInputType(InputType.TYPE_CLASS_NUMBER);
                            rlDiscount.setVisibility(View.VISIBLE);
                            tvDiscountType.setText("折扣");
                            etDiscount.setHint("请填写折扣（1~99）");
                            etDiscount.addTextChangedListener(lis2);
                        }
                    }
                });
                payTypeDialog.show();
                break;

            case R.id.rl_start_time:
                //开始时间
                showTime(tvStartTime);

                break;
            case R.id.rl_set_end_time:
                //结束时间
                showTime(tvSetEndTime);

                break;
            case R.id.rl_conditions:
                //成团条件
                mList = new ArrayList<>();
                mList.add("保存订单并发货");
                mList.add("自动取消订单");
                // The chosen condition is kept only as label text; turnToAddGoods converts it to a
                // number when it builds ext.
                payTypeDialog = new PayTypeDialog(CreatePurchaseActivity.this, 2, mList, new PayTypeDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String s) {
                        tvSetConditions.setText(s);
                        if (tvSetConditions.getText().equals("保存订单并发货")) {
                        }
                    }
                });
                payTypeDialog.show();


                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showTime(TextView textView) {
        // The dialog starts from the current time in yyyyMMddHHmmss form; the text it returns on
        // confirm is written as-is into the given view, and saveData later parses that text with
        // DateUtil.
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        final TimeSelectDialog dialog = new TimeSelectDialog(CreatePurchaseActivity.this, 1, df.format(date));
        dialog.show();
        // A final copy is needed so the anonymous listener can capture the target view.
        final TextView finalTextView = textView;
        dialog.setOnDialogClick(new OnDialogClick() {
            // Cancelling leaves the view's text unchanged.
            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public void setOnqueding(Object o) {
                finalTextView.setText(o.toString());
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }

    /**
     * The full goods record from getGoodDetailbyid; it is read only by the staged-payment check in
     * saveData.
     */
    private GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode: 666 carries the goods in the extra itemgood and stores it in
        // itemgood, while 2006 carries it in goodsbean and only updates the display, leaving
        // itemgood unchanged.
        switch (resultCode) {
            case 666:
                if (data != null) {
                    itemgood = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean)
                            data.getSerializableExtra("itemgood");
                    AddGoodsResult(itemgood);
                }

                break;
            case 2006:
                if (data != null) {
                    GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean = (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean)
                            data.getSerializableExtra("goodsbean");
                    AddGoodsResult(itemBean);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Marks the goods as selected, loads the first picture, and shows the title and the price,
     * rounded by EditTextUtil.round and prefixed with ￥, which saveData and turnToAddGoods later
     * remove; the price must be numeric text.
     */
    private void AddGoodsResult(GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean) {
        if (itemBean != null) {
            goodsItem.setText("已选择");
            llGoodsInfo.setVisibility(View.VISIBLE);
            if (itemBean.getPictures() != null) {
                if ((itemBean.getPictures().contains(","))) {
                    FrescoUtils.loadImage(itemBean.getPictures().toString().split(",")[0], goodsPicture);
                } else {
                    FrescoUtils.loadImage(itemBean.getPictures().toString(), goodsPicture);
                }
            }
            tvGoodsInfo.setText(itemBean.getItem_title());
            tvGoodsPrice.setText("￥" + EditTextUtil.round(Double.parseDouble(itemBean.getPrice())));

        }
    }

    /**
     * 数据的回显
     *
     * @param id
     */
    public void getDetail(String id) {
        // Writes the stored promotion back into the same views that saveData reads, so saving
        // without changes resubmits the loaded values.
        StringHttp.getInstance().turntoGetGroupDetail(id).subscribe(new HttpSubscriber<GroupDetailBean>() {
            @Override
            public void onNext(GroupDetailBean group) {
                if (group != null) {
                    if (group.getGet_group_buy_response() != null && group.getGet_group_buy_response().getGroup_buy() != null) {
                        GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean groupInfo = group.getGet_group_buy_response().getGroup_buy();
                        etTitle1.setText(groupInfo.getName());//活动名称
                        etTitle2.setText(groupInfo.getDescription());
                        tvStartTime.setText(groupInfo.getStart_time());
                        tvSetEndTime.setText(groupInfo.getEnd_time());

                        // Only the first goods entry is used: it becomes a minimal itemgood with
                        // id, title and pictures, which is enough for turnToAddGoods, and its id
                        // starts the full lookup that fills itemInfo.
                        if (groupInfo.getItems_groupbuy() != null && groupInfo.getItems_groupbuy().getItem_groupbuy().get(0) != null) {
                            itemgood = new GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean();
                            getGoodDetailbyid(groupInfo.getItems_groupbuy().getItem_groupbuy().get(0).getItem_id());
                            itemgood.setId(groupInfo.getItems_groupbuy().getItem_groupbuy().get(0).getItem_id());
                            itemgood.setItem_title(groupInfo.getItems_groupbuy().getItem_groupbuy().get(0).getItem_title());
                            itemgood.setPictures(groupInfo.getItems_groupbuy().getItem_groupbuy().get(0).getItem_images());

                            //展示已选择的商品信息
                            goodsItem.setText("已选择");
                            llGoodsInfo.setVisibility(View.VISIBLE);

                            if (groupInfo.getItems_groupbuy() != null && groupInfo.getItems_groupbuy().getItem_groupbuy() != null
                                    && groupInfo.getItems_groupbuy().getItem_groupbuy().get(0) != null) {
                                GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean.ItemsGroupbuyBean.ItemGroupbuyBean itemGroupbuyBean = groupInfo.getItems_groupbuy().getItem_groupbuy().get(0);

                                // The stored passed_unit_content is shown as the target amount.
                                etPrice.setText(itemGroupbuyBean.getPassed_unit_content());

                                GroupItemBean.GetGroupBuyListResponseBean.GroupBuyPromotionsBean.GroupBuyPromotionBean.ItemsGroupbuyBean.ItemGroupbuyBean.GoodsOriginalSummary goods_original_summary = itemGroupbuyBean.getGoods_original_summary();
                                if (goods_original_summary != null) {
                                    //下面展示的图片
                                    FrescoUtils.loadImage(goods_original_summary.getThumb(), goodsPicture);  //设置图片
                                    // A missing title or price is shown as ——.
                                    tvGoodsInfo.setText(TextUtils.isEmpty(goods_original_summary.getTitle()) ? "——" : goods_original_summary.getTitle());
                                    tvGoodsPrice.setText(TextUtils.isEmpty(goods_original_summary.getPrice()) ? "——" : goods_original_summary.getPrice());
                                } else {
                                    FrescoUtils.loadImage("", goodsPicture);  //设置图片
                                    tvGoodsInfo.setText("——");
                                    tvGoodsPrice.setText("——");
                                }
                                //优惠金额的展示
                                if (itemGroupbuyBean.getGroup_purchase_discounts() != null && itemGroupbuyBean.getGroup_purchase_discounts().getGroup_purchase_discount() != null
                                        && itemGroupbuyBean.getGroup_purchase_discounts().getGroup_purchase_discount().get(0) != null) {
                                    GroupDetailBean.GetGroupBuyResponseBean.GroupBuyBean.ItemsGroupbuyBean.ItemGroupbuyBean.GroupPurchaseDiscountsBean.GroupPurchaseDiscountBean groupPurchaseDiscountBean = itemGroupbuyBean.getGroup_purchase_discounts()
                                            .getGroup_purchase_discount().get(0);
                                    //输入金额则优惠金额的类型值就为0，否则为1，无优惠的话就为2
                                    if (itemGroupbuyBean.getDiscount_type().equals("0")) {
                                        tvDiscountType.setText("￥");
                                        tvYouhuiType.setText("具体金额");
                                        rlDiscount.setVisibility(View.VISIBLE);
                                        // Restored values skip the lis1 and lis2 limits, because
                                        // no discount listener is attached on this path until the
                                        // type picker is used.
                                        etDiscount.setText(groupPurchaseDiscountBean.getDiscount_price());
                                    } else if (itemGroupbuyBean.getDiscount_type().equals("1")) {
                                        tvDiscountType.setText("折扣");
                                        tvYouhuiType.setText("折扣");
                                        rlDiscount.setVisibility(View.VISIBLE);
                                        // The stored fraction becomes a whole percentage by
                                        // multiplying by 100 and truncating to int, so 0.5 is
                                        // shown as 50.
                                        etDiscount.setText(String.valueOf((int)(Double.parseDouble(groupPurchaseDiscountBean.getDiscount_price())*100)));
                                    } else {
                                        tvYouhuiType.setText("无优惠");
                                        rlDiscount.setVisibility(View.GONE);
                                    }

                                }

                            }
                        }
                    }

                }
            }
        });
    }
}
