/*
 * Screen for creating or editing a time-limited discount on a set of goods. initData reads the
 * mode from the launching intent and, in edit mode, fills the form from a serialized promotion.
 * onClick opens pickers, dialogs and child screens, and onActivityResult writes their results back
 * into the form and into the shared goods list. save validates the form top to bottom and stops at
 * the first problem. It then builds the per-item payload and sends either an add or an edit
 * request. Each request chains a second call that attaches the goods, and on success
 * onAddOrEditSuccess sets a result code from the saved times and closes the screen.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.BooleanResultBean;
import com.renrolix.sell.model.bean.GoodsAddBean;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.model.bean.TimeLimitAddItemBean;
import com.renrolix.sell.model.bean.TimeLimitDetailBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.adapter.TimeLimitGoodsListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.ui.goods.GoodsCategoryFirstActivity;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;
import com.renrolix.sell.view.RecyclerItemDecoration;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class TimeToBuyDetailActivity extends SellBaseActivity {

    /**
     * Static, so it is shared by every instance of this screen. initData sets it to "addgoods" or
     * "editgoods", and save reads it to decide between addTimeLimit and editTimeLimit.
     */
    public static String JUMPTAG;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.price_signle)
    TextView priceSignle;
    @BindView(R.id.rl_price_signle)
    RelativeLayout rlPriceSignle;
    @BindView(R.id.way_begin_tv)
    TextView wayBeginTv;
    @BindView(R.id.time_begin_ll)
    RelativeLayout timeBeginLl;
    @BindView(R.id.time_begin_num)
    TextView timeBeginNum;
    @BindView(R.id.time_end_tv)
    TextView timeEndTv;
    @BindView(R.id.time_end_rl)
    RelativeLayout timeEndRl;
    @BindView(R.id.goods_nums)
    TextView goodsNums;
    @BindView(R.id.time_choose_goods)
    RelativeLayout timeChooseGoods;
    @BindView(R.id.way_coupon_tv)
    TextView wayCouponTv;
    @BindView(R.id.way_coupon_rl)
    RelativeLayout wayCouponRl;
    @BindView(R.id.sign_time)
    TextView signTime;
    @BindView(R.id.coupon_money)
    EditText couponMoney;
    @BindView(R.id.coupon_money_rl)
    RelativeLayout couponMoneyRl;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    @BindView(R.id.bt_publish)
    TextView btPublish;
    @BindView(R.id.activity_time_to_buy_detail)
    LinearLayout activityTimeToBuyDetail;
    @BindView(R.id.goods_list_recycler)
    RecyclerView goodsListRecycler;
    @BindView(R.id.lin_edit_finish)
    LinearLayout linEditFinish;
    @BindView(R.id.linear_time_choose)
    LinearLayout linearTimeChoose;
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    /**
     * Mode string from the intent extra "isaddoredit"; only "addtimelimitgoods" and
     * "edittimelimitgoods" change the screen.
     */
    private String type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_time_to_buy_detail);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The goods are shown as a horizontal strip of fixed-size items.
        goodsListRecycler.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsListRecycler.setLayoutManager(layoutManager);
        goodsListRecycler.addItemDecoration(new RecyclerItemDecoration(10,false,0));
        // Tapping the amount field moves the cursor to the end of its text, so new input is
        // appended. setDetail replaces this listener when the promotion has already started.
        couponMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponMoney.setSelection(couponMoney.getText().toString().length());
            }
        });
        couponDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponDiscount.setSelection(couponDiscount.getText().toString().length());
            }
        });
        // The amount field gets a PriceTextListner with the upper bound "99999999.99" and the
        // message shown when that bound is exceeded.
        couponMoney.addTextChangedListener(new PriceTextListner(couponMoney,this,"优惠金额不能大于99999999.99~","99999999.99"));
        // The discount field uses the same listener with the upper bound "99".
        couponDiscount.addTextChangedListener(new PriceTextListner(couponDiscount,this,"优惠折扣范围1~99","99"));

    }

    /**
     * Goods currently attached to the promotion. The adapter displays this same list object,
     * onActivityResult adds and removes entries in it, and save converts it into the request
     * payload.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    private String shopid;
    private TimeLimitGoodsListAdapter timeLimitGoodsListAdapter;
    /**
     * Used only to copy the goods passed in by the caller into list.
     */
    private ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> items;
    /**
     * Null in add mode. When it is set, onClick and save use its start time to lock fields once
     * the promotion has begun.
     */
    private TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean limit_discount_promotion;
    private int activityId;

    /**
     * goods and list are created first because later clicks and results write into them no matter
     * which mode was requested.
     */
    @Override
    protected void initData() {
        goods = new ArrayList<>();
        list = new ArrayList<>();
        // Shop id read from the app cache under "net_shop_id"; it is sent only with an add
        // request.
        shopid = SellApplication.getACache().getAsString("net_shop_id");
        Intent intent = getIntent();
       type  = intent.getStringExtra("isaddoredit");
        if (!EmptyUtils.isEmpty(type)) {
            // Add mode hides the goods strip until onActivityResult adds goods to it.
            if (type.equals("addtimelimitgoods")) {
                actionBar.setTitleText(R.string.timebuyadd);
                linEditFinish.setVisibility(View.GONE);
                btPublish.setVisibility(View.VISIBLE);
                JUMPTAG = "addgoods";
                goodsListRecycler.setVisibility(View.GONE);
                netLoadPic.setContainerShown(true,1000);
            } else if (type.equals("edittimelimitgoods")) {
                activityId = intent.getIntExtra("activityid",0);
                // The caller passes the current goods as a serialized ArrayList; if the extra is
                // missing, list stays empty.
                items = (ArrayList<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) intent.getSerializableExtra("goodslist");
                if (items!=null){
                    for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean:items){
                        list.add(itemBean);
                    }
                }
                actionBar.setTitleText(R.string.edittimelimit);
                linEditFinish.setVisibility(View.GONE);
                btPublish.setVisibility(View.VISIBLE);
                JUMPTAG = "editgoods";
                goodsListRecycler.setVisibility(View.VISIBLE);
                netLoadPic.setContainerShown(true,1000);
                // The promotion must be assigned before setDetail, which reads every field of the
                // form from it.
                limit_discount_promotion = (TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean) intent.getSerializableExtra("timelimitdetail");
                setDetail();
            }
        }
        // The adapter is built after list has been filled and keeps that same list, so
        // notifyDataSetChanged after later edits is enough to refresh the strip.
        timeLimitGoodsListAdapter = new TimeLimitGoodsListAdapter(this,list);
        goodsListRecycler.setAdapter(timeLimitGoodsListAdapter);
    }
    /**
     * Opens a time picker seeded with the current time as a 14-digit yyyyMMddHHmmss string and
     * writes the confirmed value into the given TextView.
     */
    private void showTime (final TextView textView){
        Date date = new Date();
        DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        TimeSelectDialog dialog = new TimeSelectDialog(this,1,df.format(date));
        dialog.show();
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnquxiao(Object o) {

            }

            @Override
            public void setOnqueding(Object o) {
                // Only a confirm writes the text; cancelling leaves the TextView unchanged.
                textView.setText(o.toString());
            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                return false;
            }
        });
    }
    /**
     * Every view listed here is routed by the binder to this one method, which dispatches on the
     * view's id.
     */
    @OnClick({R.id.time_choose_goods,R.id.time_begin_ll, R.id.time_end_rl, R.id.bt_finish, R.id.time_begin_num, R.id.rl_price_signle,R.id.way_coupon_rl,R.id.coupon_money_rl,R.id.bt_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.time_choose_goods:
                Bundle selectGoodBundle = new Bundle();
                // Both branches send the same list to the goods picker with request code 100. Only
                // the mode string differs: "addgoods" when no goods are attached yet, "editgoods"
                // otherwise.
                if (list.size() == 0) {
                    selectGoodBundle.putString("freighttemporedieoradd","addgoods");
                    selectGoodBundle.putSerializable("goodslist", list);
                    JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class,100,selectGoodBundle);
                }else {
                    selectGoodBundle.putString("freighttemporedieoradd", "editgoods");
                    selectGoodBundle.putSerializable("goodslist", list);
                    JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class, 100, selectGoodBundle);
                }
                break;
            case R.id.time_begin_ll:
                // The start method can be changed freely when there is no loaded promotion. In
                // edit mode it can be changed only while the saved start time is still in the
                // future.
                if (limit_discount_promotion==null)
                {
                    AddExpressDialog addExpressDialog = new AddExpressDialog(this, AddExpressDialog.Type_Time_buy, "", new AddExpressDialog.OnClickListener() {
                        @Override
                        public void onclick(String id, String s) {
                            // Picking "立即开始" stores the current time as text and hides the row for
                            // choosing a specific time. Any other choice stores the choice label
                            // and shows that row, where time_begin_num gets its value.
                            if (s.equals("立即开始")) {
                                wayBeginTv.setText(DateUtil.getCustomCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                linearTimeChoose.setVisibility(View.GONE);
                            } else {
                                wayBeginTv.setText(s);
                                linearTimeChoose.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    addExpressDialog.show();
                }else if(limit_discount_promotion!=null)
            {
                // getCurrentTime is compared with the parsed start time; once the start has
                // passed, only a toast is shown.
                if (DateUtil.getCurrentTime()> DateUtil.getStringToDate(limit_discount_promotion.getStart_time()))
                {
                    ToastUtils.showToastOnly("活动已开始，无法修改开始时间~");
                }else {
                    AddExpressDialog addExpressDialog = new AddExpressDialog(this, AddExpressDialog.Type_Time_buy, "", new AddExpressDialog.OnClickListener() {
                        @Override
                        public void onclick(String id, String s) {
                            if (s.equals("立即开始")) {
                                wayBeginTv.setText(DateUtil.getCustomCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                linearTimeChoose.setVisibility(View.GONE);
                            } else {
                                wayBeginTv.setText(s);
                                linearTimeChoose.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    addExpressDialog.show();
                }
            }else {
                    AddExpressDialog addExpressDialog = new AddExpressDialog(this, AddExpressDialog.Type_Time_buy, "", new AddExpressDialog.OnClickListener() {
                        @Override
                        public void onclick(String id, String s) {
                            if (s.equals("立即开始")) {
                                wayBeginTv.setText(DateUtil.getCustomCurrentDate("yyyy-MM-dd HH:mm:ss"));
                                linearTimeChoose.setVisibility(View.GONE);
                            } else {
                                wayBeginTv.setText(s);
                                linearTimeChoose.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    addExpressDialog.show();
                }
                break;
            case R.id.time_end_rl:
                // The end time is picked with the same time dialog; save checks it against the
                // start time later.
                showTime(timeEndTv);
                break;
            case R.id.bt_finish:
                ToastUtils.showToastOnly("结束");
                SystemDialog sd = new SystemDialog(this, "确定立即结束该限时活动吗？", SystemDialog.TYPE_Determine_Cancel, "取消", "立即结束");
                sd.show();
                sd.setOnDialogClick(new OnDialogClick() {
                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {

                    }

                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }
                });
                break;
            case R.id.time_begin_num:
                showTime(timeBeginNum);
                break;
            // The price tag is chosen in GoodsCategoryFirstActivity with cat_item "2" and request
            // code 300. The chosen tag comes back in onActivityResult under result code 400.
            case R.id.rl_price_signle:
                Bundle bundleSignal = new Bundle();
                bundleSignal.putString("cat_item","2");
                JumperUtils.JumpToForResult(this, GoodsCategoryFirstActivity.class,300,bundleSignal);
                break;
            case R.id.way_coupon_rl:
                // The coupon type is locked once a loaded promotion has started; add mode has no
                // promotion, so the dialog always opens there.
                if (limit_discount_promotion!=null&&limit_discount_promotion.getStart_time()!=null&&DateUtil.getCurrentTime()>DateUtil.getStringToDate(limit_discount_promotion.getStart_time()))
                {
                    ToastUtils.showToastOnly("活动已开始，无法修改优惠方式~");
                }else {
                    AddExpressDialog dialog = new AddExpressDialog(this, AddExpressDialog.Type_Time_coupon, "", new AddExpressDialog.OnClickListener() {
                        @Override
                        public void onclick(String id, String s) {
                            // Switching type clears the input that becomes visible and hides the
                            // other one, so only one of the two fields is shown. save reads the
                            // field that matches the text in wayCouponTv.
                            if (s.equals("固定折扣")) {
                                wayCouponTv.setText(s);
                                signTime.setText("折扣");
                                couponDiscount.setText("");
                                couponMoney.setVisibility(View.GONE);
                                couponDiscount.setVisibility(View.VISIBLE);
                            } else {
                                wayCouponTv.setText(s);
                                signTime.setText("¥");
                                couponMoney.setText("");
                                couponDiscount.setVisibility(View.GONE);
                                couponMoney.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    dialog.show();
                }
                break;
            case R.id.coupon_money_rl:
                // Only a started promotion gives feedback here; otherwise tapping the row does
                // nothing.
                if (limit_discount_promotion!=null&&limit_discount_promotion.getStart_time()!=null&&DateUtil.getCurrentTime()>DateUtil.getStringToDate(limit_discount_promotion.getStart_time()))
                {
                    ToastUtils.showToastOnly("活动已开始，无法修改优惠折扣及金额~");
                }
                break;
            case R.id.bt_publish:
                save();
                break;
        }
    }

    /**
     * Filled by save from the form and read afterwards by getExt and addGoodsToList, so save must
     * run before either of them.
     */
    private String price_signal, begin_way, end_time, coupon_way;
    private String begin_time;
    private String coupon_money;

    /**
     * Validates the form in a fixed order and shows a toast at the first missing or invalid value.
     * A request is sent only when every check passes.
     */
    private void save() {
        price_signal = priceSignle.getText().toString();
        begin_way = wayBeginTv.getText().toString();
        end_time = timeEndTv.getText().toString();
        coupon_way = wayCouponTv.getText().toString();
        begin_time = "";
        // Each text view keeps its placeholder text until a value is picked, so comparing with the
        // placeholder detects an unset field.
        if ("请选择".equals(price_signal)) {
            ToastUtils.showToastOnly("请选择价格标签");
        } else if ("请选择开始方式".equals(begin_way)) {
            ToastUtils.showToastOnly("请选择开始方式");
        } else {
            // For "start now" the label already holds the timestamp written by the start dialog.
            // For "指定时间开始" the time picked in timeBeginNum is used instead.
            begin_time = begin_way;
            if ("指定时间开始".equals(begin_way)) {
                if ("请选择开始时间".equals(timeBeginNum.getText().toString())) {
                    ToastUtils.showToastOnly("请选择开始时间");
                    return;
                } else {
                    begin_time = timeBeginNum.getText().toString();
                }
            }
            if ("请选择结束时间".equals(end_time)) {
                ToastUtils.showToastOnly("请选择结束时间");
            } else if (goodsNums.getText().toString().equals("共0件")) {
                ToastUtils.showToastOnly("请选择商品");
            } else if ("请选择优惠方式".equals(coupon_way)) {
                ToastUtils.showToastOnly("请选择优惠方式");
            } else {
                if ("固定折扣".equals(coupon_way)) {
                    if (EmptyUtils.isEmpty(couponDiscount.getText().toString())) {
                        ToastUtils.showToastOnly("请填写限时折扣");
                        return;
                    } else {
                        // The discount is entered as a whole number from 1 to 99 and divided by
                        // ten before sending. For example, 85 becomes 8.5 and 5 becomes 0.5.
                        // Non-integer text makes parseInt throw.
                        if (Integer.parseInt(couponDiscount.getText().toString()) < 1 || Integer.parseInt(couponDiscount.getText().toString()) > 99) {
                            ToastUtils.showToastOnly("固定值折扣为1~99");
                            return;
                        }
                        coupon_money = Double.parseDouble(couponDiscount.getText().toString()) / 10 + "";
                    }
                } else if ("具体金额".equals(coupon_way)) {
                    if (EmptyUtils.isEmpty(couponMoney.getText().toString())) {
                        ToastUtils.showToastOnly("请填写限时优惠金额");
                        return;
                    } else {
                        // Zero and negative amounts are rejected.
                        if (Double.parseDouble(couponMoney.getText().toString()) <= 0) {
                            ToastUtils.showToastOnly("优惠金额不得为0~");
                            return;
                        }
                        coupon_money = couponMoney.getText().toString();
                        // Every attached item's price must be at least the amount off. For
                        // example, an item priced 5.00 with an amount of 6 stops the save with a
                        // dialog, while a price equal to the amount passes.
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean:list){
                            if(Double.parseDouble(itemBean.getPrice())<Double.parseDouble(coupon_money))
                            {
                                SystemDialog publishDialog = new SystemDialog(this,"发布失败","您设置的优惠金额，会使部分商品售价低于0元，请重新设置",SystemDialog.TYPE_Determine,"好的","");
                                publishDialog.show();
                                publishDialog.setOnDialogClick(new OnDialogClick() {
                                    @Override
                                    public void setOnquxiao(Object o) {

                                    }

                                    @Override
                                    public void setOnqueding(Object o) {

                                    }

                                    @Override
                                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                                        return false;
                                    }
                                });
                                return;
                            }
                        }
                    }
                }

               // A start after the end is rejected; equal times pass this check.
               if (DateUtil.getStringToMilles(begin_time)>DateUtil.getStringToMilles(end_time))
               {
                   ToastUtils.showToastOnly("结束时间不能早于开始时间~");
               }else if (DateUtil.getStringToMilles(end_time)-DateUtil.getStringToMilles(begin_time)>30*24*3600) {
                   ToastUtils.showToastOnly("限时购时长不能多于30天~");
               }else if (old_end_time!=null&&(DateUtil.getCurrentTime()>DateUtil.getStringToDate(old_begin_time))&&(DateUtil.getStringToDate(end_time)<DateUtil.getStringToDate(old_end_time))){
                    ToastUtils.showToastOnly("已开始的限时购，结束时间只能延后~");
                }else {
                   // goods must be rebuilt before the request because both request methods
                   // serialize it inside their flatMap step.
                   addGoodsToList(list);
                    if (JUMPTAG.equals("addgoods")) {
                        addTimeLimit(price_signal, begin_time, end_time, getExt(), "false", shopid);
                    } else if (JUMPTAG.equals("editgoods")) {
                        // Edit sends the loaded promotion's id and passes "true" as
                        // remove_original_record; add passes "false".
                        editTimeLimit(price_signal, begin_time, end_time, limit_discount_promotion.getId()+"", "true", getExt());
                    }

            }
        }
    }
    }
    /**
     * The branch is chosen by resultCode, not requestCode, and a null data intent is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data!=null) {
            switch (resultCode) {
                // Result code 400 carries the chosen price tag.
                case 400:
                    priceSignle.setText(data.getStringExtra("pricesignal"));
                    break;
                // Result code 200 carries the goods picked in the picker; they are appended to
                // list. An empty result changes nothing.
                case 200:
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsSelectResult = (List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>)data.getSerializableExtra("goodschooseresult");
                    if (goodsSelectResult != null&&goodsSelectResult.size()>0) {
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean:goodsSelectResult){
                            list.add(itemBean);
                        }
                            // The adapter shares list, so this notify is enough to refresh the
                            // strip.
                            timeLimitGoodsListAdapter.notifyDataSetChanged();
                            goodsListRecycler.setVisibility(View.VISIBLE);
                            goodsNums.setText("共"+list.size()+"件");
                    }

                    break;
                // Result code 600 carries the ids of goods to remove. Matches are collected first
                // and removed afterwards with removeAll, so list is never changed while it is
                // being iterated.
                case 600:
                    List<String> removedGoods = (List<String>)data.getSerializableExtra("goodschooseresult");
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> tempList = new ArrayList<>();
                    for (String s:removedGoods)
                    {
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean:list){
                            if (itemBean.getId().equals(s))
                            {
                                tempList.add(itemBean);
                            }
                        }
                    }
                    list.removeAll(tempList);
                    timeLimitGoodsListAdapter.notifyDataSetChanged();
                    goodsNums.setText("共"+list.size()+"件");
                    break;

            }
        }

    }

    /**
     * Two chained calls: the first creates the promotion, and a positive number_result from it is
     * used as the new activity id when the goods JSON is attached. The name parameter receives the
     * chosen price tag.
     */
    private void addTimeLimit(String name, final String starttime, final String endtime, String ext, final String remove_original_record, String shopid) {
        StringHttp.getInstance().addTimeLimit(name,starttime,endtime,ext,shopid).flatMap(new Func1<GoodsAddBean, Observable<BooleanResultBean>>() {
            @Override
            public Observable<BooleanResultBean> call(GoodsAddBean goodsAddBean) {
                // number_result is parsed as an int; only a value greater than zero continues to
                // the goods call.
                if (goodsAddBean != null && goodsAddBean.getNumber_result_response() != null && goodsAddBean.getNumber_result_response().getNumber_result()!=null&& Integer.parseInt(goodsAddBean.getNumber_result_response().getNumber_result())>0) {
                    Gson gson = new Gson();
                    String goodsJson = gson.toJson(goods);
                    return   StringHttp.getInstance().addLimitGoods(goodsAddBean.getNumber_result_response().getNumber_result(),goodsJson,remove_original_record);
                }else {
                    ToastUtils.showToastOnly("添加失败");
                }
                return null;
            }
        }).subscribe(new HttpSubscriber<BooleanResultBean>() {
            @Override
            public void onNext(BooleanResultBean booleanResultBean) {
                // The add counts as successful only when bool_result is exactly the string "true".
                if (booleanResultBean!=null&&booleanResultBean.getBool_result_response()!=null && booleanResultBean.getBool_result_response().getBool_result()!=null&&booleanResultBean.getBool_result_response().getBool_result().equals("true")) {
                    ToastUtils.showToastOnly("添加成功");
                    LogUtils.e("time",DateUtil.getCurrentTime()/1000+"==="+DateUtil.getStringToMilles(starttime)+"=="+starttime);
                    onAddOrEditSuccess(starttime, endtime);
                }else{
                    ToastUtils.showToastOnly("添加失败，请重试~");
                }

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing errors from either call in the chain end up here with the
                // same retry toast.
                super.onError(e);
                ToastUtils.showToastOnly("添加失败，请重试~");
            }
        });
    }

    @BindView(R.id.coupon_discount)
    EditText couponDiscount;

    /**
     * Fills the form from the loaded promotion and records its original start and end times for
     * save's check on promotions that have already started.
     */
    private void setDetail() {
        priceSignle.setText(limit_discount_promotion.getName());
        wayBeginTv.setText(limit_discount_promotion.getStart_time());
        old_end_time = limit_discount_promotion.getEnd_time();
        old_begin_time = limit_discount_promotion.getStart_time();
        // If the promotion has started, the start time is greyed out and both coupon inputs stop
        // taking touch focus. Their tap listeners from initUI are replaced with a toast.
        if (DateUtil.getCurrentTime() > DateUtil.getStringToDate(limit_discount_promotion.getStart_time()))
        {
            wayBeginTv.setTextColor(getResources().getColor(R.color.qianhui2));
            couponMoney.setFocusableInTouchMode(false);
            couponDiscount.setFocusableInTouchMode(false);
            couponMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastOnly("活动已开始，无法修改优惠折扣及金额~");
                }
            });
            couponDiscount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToastOnly("活动已开始，无法修改优惠折扣及金额~");
                }
            });
        }
        timeEndTv.setText(limit_discount_promotion.getEnd_time());
        goodsNums.setText("共"+limit_discount_promotion.getItem_num()+"件");
        // The first item's discount stands for the whole promotion when choosing which coupon type
        // to show.
        if (limit_discount_promotion.getItems_discount() != null && limit_discount_promotion.getItems_discount().getItem_discount() != null && limit_discount_promotion.getItems_discount().getItem_discount().size()>0) {
            TimeLimitDetailBean.GetLimitDiscountResponseBean.LimitDiscountPromotionBean.ItemsDiscountBean.ItemDiscountBean itemDiscountBean = limit_discount_promotion.getItems_discount().getItem_discount().get(0);
            // The amount type is shown only when is_decrease_money is "true" and is_discount is
            // "false"; every other combination is shown as a fixed discount.
            if (itemDiscountBean.getIs_decrease_money().equals("true") && itemDiscountBean.getIs_discount().equals("false")) {
                wayCouponTv.setText("具体金额");
                signTime.setText("¥");
                couponMoney.setHint("填写限时优惠金额");
                couponMoney.setText(itemDiscountBean.getDecrease_amount() + "");
                couponDiscount.setVisibility(View.GONE);
                couponMoney.setVisibility(View.VISIBLE);
            } else {
                wayCouponTv.setText("固定折扣");
                couponMoney.setHint("填写限时折扣（1-99）");
                signTime.setText("折扣");
                couponMoney.setVisibility(View.GONE);
                couponDiscount.setVisibility(View.VISIBLE);
                // This reverses save's division by ten. For example, a rate of "8.5" gives 85 and
                // "0.5" gives 5, with Math.round absorbing floating-point error.
                couponDiscount.setText(Math.round(Double.parseDouble(itemDiscountBean.getDiscount_rate())*10) + "");
            }
        }
    }
    /**
     * Both stay null unless setDetail ran, so in add mode save skips its check for started
     * promotions.
     */
    private String old_begin_time;
    private String old_end_time;
    /**
     * Same chain as addTimeLimit, except the goods are attached to the existing activityId instead
     * of a number returned by the first call.
     */
    private void editTimeLimit(String name, final String starttime, final String endtime, final String activityId, final String remove_original_record, String ext) {
        StringHttp.getInstance().editTimeLimit(name,starttime,endtime,activityId,ext).flatMap(new Func1<GoodsAddBean, Observable<BooleanResultBean>>() {
            @Override
            public Observable<BooleanResultBean> call(GoodsAddBean goodsAddBean) {
                // The first call must still report a positive number_result before the goods are
                // sent.
                if (goodsAddBean != null && goodsAddBean.getNumber_result_response() != null && goodsAddBean.getNumber_result_response().getNumber_result()!=null&& Integer.parseInt(goodsAddBean.getNumber_result_response().getNumber_result())>0) {
                    Gson gson = new Gson();
                    String goodsJson = gson.toJson(goods);
                    return   StringHttp.getInstance().addLimitGoods(activityId,goodsJson,remove_original_record);
                }else {
                    ToastUtils.showToastOnly("编辑失败，请重试~");
                }
                return null;
            }
        }).subscribe(new HttpSubscriber<BooleanResultBean>() {
            @Override
            public void onNext(BooleanResultBean booleanResultBean) {
                if (booleanResultBean!=null&&booleanResultBean.getBool_result_response()!=null && booleanResultBean.getBool_result_response().getBool_result()!=null&&booleanResultBean.getBool_result_response().getBool_result().equals("true")) {
                    ToastUtils.showToastOnly("编辑成功");
                    onAddOrEditSuccess(starttime, endtime);
                }else{
                    ToastUtils.showToastOnly("编辑失败，请重试~");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToastOnly("编辑失败，请重试~");
            }
        });
    }

    /**
     * Serializes a single item bean that carries only the coupon type and value, taken from
     * coupon_way and coupon_money set by save. A fixed discount sends discount_rate and a zero
     * amount; a fixed amount sends the reverse.
     */
    private String getExt() {
        TimeLimitAddItemBean timeLimitAddItemBean = new TimeLimitAddItemBean();
        LogUtils.e("eee",coupon_money);
        if ("固定折扣".equals(coupon_way)) {
            timeLimitAddItemBean.setIs_discount(true);
            timeLimitAddItemBean.setIs_decrease_money(false);
            timeLimitAddItemBean.setDiscount_rate(Double.parseDouble(coupon_money));
            timeLimitAddItemBean.setDecrease_amount(0.0);
        } else if ("具体金额".equals(coupon_way)) {
            timeLimitAddItemBean.setIs_discount(false);
            timeLimitAddItemBean.setIs_decrease_money(true);
            timeLimitAddItemBean.setDiscount_rate(0.0);
            timeLimitAddItemBean.setDecrease_amount(Double.parseDouble(coupon_money));
        }
        Gson gson = new Gson();
        return gson.toJson(timeLimitAddItemBean);
    }

    /**
     * Sends the current goods JSON for actid in one call; onNext takes no action on the response.
     */
    private void addGoods(String actid,String remove_original_record) {
        Gson gson = new Gson();
        String goodsJson = gson.toJson(goods);
        StringHttp.getInstance().addLimitGoods(actid,goodsJson,remove_original_record)
                .subscribe(new HttpSubscriber<BooleanResultBean>() {
                    @Override
                    public void onNext(BooleanResultBean packresponse) {

                    }
                });
    }
    /**
     * Payload rebuilt from list on each save and serialized by the request chains.
     */
    private List<TimeLimitAddItemBean> goods;

    /**
     * goods is cleared first, so repeated saves do not append items twice.
     */
    private void addGoodsToList(List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> items) {
        goods.clear();
        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : items) {
            TimeLimitAddItemBean timeLimitAddItemBean = new TimeLimitAddItemBean();
            // Item id and stock are parsed as ints, so a non-numeric value throws
            // NumberFormatException.
            timeLimitAddItemBean.setItem_id(Integer.parseInt(itemBean.getId()));
            timeLimitAddItemBean.setMax_stock(Integer.parseInt(itemBean.getStock()));
            LogUtils.e("eee",coupon_money);
            // Every item gets the same coupon settings as getExt, using the values captured by
            // save.
            if ("固定折扣".equals(coupon_way)) {
                timeLimitAddItemBean.setIs_discount(true);
                timeLimitAddItemBean.setIs_decrease_money(false);
                timeLimitAddItemBean.setDiscount_rate(Double.parseDouble(coupon_money));
                timeLimitAddItemBean.setDecrease_amount(0.0);
            } else if ("具体金额".equals(coupon_way)) {
                timeLimitAddItemBean.setIs_discount(false);
                timeLimitAddItemBean.setIs_decrease_money(true);
                timeLimitAddItemBean.setDiscount_rate(0.0);
                timeLimitAddItemBean.setDecrease_amount(Double.parseDouble(coupon_money));
            }
            goods.add(timeLimitAddItemBean);
        }

    }

    // Result code tells the caller whether the activity is upcoming, running or already over
    private void onAddOrEditSuccess(String starttime, String endtime) {
        // Times are compared in seconds: getCurrentTime is divided by 1000 and compared with
        // getStringToMilles. Before the start the result is 1000. Strictly between start and end
        // it is 900. Anything else, including exactly at the start, gives 901.
        if((DateUtil.getCurrentTime()/1000)<DateUtil.getStringToMilles(starttime))
        {
            setResult(1000);
        }else if ((DateUtil.getCurrentTime()/1000)>DateUtil.getStringToMilles(starttime)&&(DateUtil.getCurrentTime()/1000)<DateUtil.getStringToMilles(endtime)){
            setResult(900);
        }else  {
            setResult(901);
        }
        finish();
    }

}
