/*
 * Screen for creating or editing a cash coupon. initUI reads the coupon detail and the mode
 * ("newadd" or other) from the intent, and points the action bar's save button at addCoupon or
 * editCoupon. initData sets defaults and, in edit mode, fills and locks the fields. onClick opens
 * pickers whose results land in the views or in shared fields: tag for the time dialog,
 * displayposition for the toggle, and goods_id from the goods list result. After the server
 * reports a positive number_result, onAddOrEditSuccess posts EventBus events tagged "add_coupon"
 * and closes the screen.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.CouponDetailBean;
import com.renrolix.sell.model.bean.ElementBean;
import com.renrolix.sell.model.bean.UserResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.CouponDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.simple.eventbus.EventBus;

/**
 * 适用范围：0店铺商品通用，1指定商品
 * 显示位置：0不显示，1显示
 * 状态：0正常 1停用
 */
public class AddCouponActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.coupon_type)
    TextView couponType;
    @BindView(R.id.coupon_type_rl)
    RelativeLayout  couponTypeRl;
    @BindView(R.id.coupon_time_begin)
    TextView couponTimeBegin;
    @BindView(R.id.coupon_begin_rl)
    RelativeLayout couponBeginRl;
    @BindView(R.id.coupon_time_end)
    TextView couponTimeEnd;
    @BindView(R.id.coupon_end_rl)
    RelativeLayout couponEndRl;
    @BindView(R.id.coupon_name)
    EditText couponName;
    @BindView(R.id.coupon_money)
    EditText couponMoney;
    @BindView(R.id.coupon_minmoney)
    EditText couponMinmoney;
    @BindView(R.id.coupon_num)
    EditText couponNum;
    @BindView(R.id.coupon_goods_way)
    TextView couponGoodsWay;
    @BindView(R.id.coupon_way_rl)
    RelativeLayout couponWayRl;
    //存放优惠券goodsid
    private String coupon_goods_ids;
    @BindView(R.id.coupon_goods_way_num)
    TextView couponGoodsWayNum;
    @BindView(R.id.coupon_way_num_rl)
    RelativeLayout couponWayNumRl;
    @BindView(R.id.stop_info_ll4_iv)
    ImageView stopInfoLl4Iv;
    @BindView(R.id.stop_info_ll5)
    LinearLayout stopInfoLl5;
    /**
     * 1 means the begin-time dialog is open, and any other value means the end-time dialog. It is
     * set in onClick just before showTime and read later in the dialog's confirm callback.
     */
    private int tag;
    /**
     * Compared against "newadd" and "edit"; initData switches on it, so it must be non-null by
     * then.
     */
    private String type;
    private CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean coupon_detail;
    /**
     * Starts as "0" in initData. In edit mode it takes the detail's status when that is non-empty,
     * and it is sent unchanged on save.
     */
    private String status;
    /**
     * Flipped between "0" and "1" by the icon toggle, with "0" matching the icon's selected state.
     */
    private String displayposition;
    /**
     * The request code identifies the goods list launch, and a result is accepted only with the
     * matching result code.
     */
    private int REQUEST_CODE = 100, RESULT_CODE = 101;
    /**
     * Set only by onActivityResult to the id part of the returned "count-ids" string. It stays
     * null until the goods list returns.
     */
    private String goods_id;

    private boolean flag = true;



    @Override
    protected void initUI() {
        // The layout is set before any view is touched here; the action bar calls below depend on
        // it.
        setContentView(R.layout.activity_coupon_add);
        // coupon_detail is filled only when this extra is present. The edit path in initData and
        // editCoupon reads it without a null check, so edit mode needs this extra.
        if (getIntent().getSerializableExtra("coupondetail") != null) {
            coupon_detail = (CouponDetailBean.GetCashCouponCategoryResponseBean.CashcouponCateogryBean) getIntent().getSerializableExtra("coupondetail");
            type = coupon_detail.getType();

            //优惠券商品id
            coupon_goods_ids = coupon_detail.getRelate_object_id();
        }
        // An explicit "type" extra overrides the type taken from the detail, because it is
        // assigned afterwards.
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        actionBar.addRightTextView(R.string.save);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //保存按钮
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than "newadd", including "edit", saves through editCoupon.
                if (type.equals("newadd")) {
                    addCoupon();
                } else {
                    editCoupon();
                }

            }
        });
    }

    /**
     * 编辑优惠券
     */
    private void editCoupon() {
        //优惠的金额
        String money = coupon_detail.getCredit();
        // Money and id come from the stored detail, not from the fields, because initData disables
        // the amount fields in edit mode.
        String id = coupon_detail.getId();
        //优惠券标题
        String name = couponName.getText().toString();
        String content = couponGoodsWay.getText().toString();
        // This local shadows the type field. It starts as the scope label and becomes "0" or "1"
        // only for the two known labels; any other label text is sent as is.
        String type = content;
        String goodsid = coupon_goods_ids;
        if (content != null && content.equals("店铺商品通用")) {
            type = "0";
            goodsid = "";
        } else if (content != null && content.equals("指定商品")) {
            type = "1";
            // Goods picked in this session win; otherwise the ids the coupon already had are kept.
            // For the shop-wide scope the ids are cleared to "".
            goodsid = goods_id != null ? goods_id : coupon_goods_ids;
        }
        // Only these four values are checked here. The detail's times, quantity and minimum price
        // are not sent with the edit.
        if (EmptyUtils.isEmpty(name) || EmptyUtils.isEmpty(money) || EmptyUtils.isEmpty(type) || EmptyUtils.isEmpty(id)) {
            ToastUtils.showToastOnly("信息请填写完善");
            return;
        }
        subscribe(StringHttp.getInstance().editCoupon(name, money, type, goodsid, status, id, displayposition),
                new HttpSubscriber<UserResponse>() {
                    @Override
                    public void onNext(UserResponse o) {
                        // Success requires number_result to parse as an integer greater than zero;
                        // a result of "0" leaves the screen open without a message.
                        if (o != null && o.number_result_response != null && o.number_result_response.number_result != null && Integer.parseInt(o.number_result_response.number_result) > 0) {
                            ToastUtils.showToastOnly("修改成功");

                            // The detail's own times are used because the time fields are locked
                            // during editing.
                            onAddOrEditSuccess(coupon_detail.getBegin_time(), coupon_detail.getEnd_time());
                        }
                    }
                });

    }


    /**
     * 新增优惠券
     */
    private void addCoupon() {
        //获取优惠券的适用商品
        String content = couponGoodsWay.getText().toString();
        // Every label other than the shop-wide one, including an empty label, maps to type "1".
        // The empty case is still rejected later by the scope check.
        String type;
        String goodsid;
        if (content != null && content.equals("店铺商品通用")) {
            type = "0";
            goodsid = "";
        } else {
            type = "1";
            goodsid = goods_id;
        }
        String coupontype = couponType.getText().toString();
        String begintime = couponTimeBegin.getText().toString();
        String endtime = couponTimeEnd.getText().toString();
        String name = couponName.getText().toString();
        String money = couponMoney.getText().toString();
        String minmoney = couponMinmoney.getText().toString();
        String num = couponNum.getText().toString();

        // The checks run in this order, and the first failure shows its toast and stops the save.
        if (EmptyUtils.isEmpty(name)) {
            ToastUtils.showToastOnly("请填写优惠券名称~");
            return;
        }
        if (EmptyUtils.isEmpty(money)) {
            ToastUtils.showToastOnly("请填写优惠金额~");
            return;
        }
        // Written as a negation, so zero, negative amounts and NaN are all rejected. For example,
        // "0" gives !(0 > 0), which is true, and the toast is shown.
        if (!(Double.parseDouble(money) > 0)) {
            ToastUtils.showToastOnly("优惠金额应大于0~");
            return;
        }
        if (EmptyUtils.isEmpty(minmoney)) {
            ToastUtils.showToastOnly("请填写使用条件~");
            return;
        }
        // An equal threshold is allowed: money 10 with minmoney 10 passes, but minmoney 9.99 is
        // rejected.
        if (Double.parseDouble(minmoney) < Double.parseDouble(money)) {
            ToastUtils.showToastOnly("使用限制金额不能低于优惠金额~");
            return;
        }
        if (EmptyUtils.isEmpty(num)) {
            ToastUtils.showToastOnly("请填写发放数量~");
            return;
        }
        // The count is parsed as a double, so a value such as "1.5" passes this check.
        if (!(Double.parseDouble(num) > 0)) {

            ToastUtils.showToastOnly("发放数量应大于0~");
            return;
        }
        if (EmptyUtils.isEmpty(begintime)) {
            ToastUtils.showToastOnly("请选择开始时间~");
            return;
        }
        if (EmptyUtils.isEmpty(endtime)) {
            ToastUtils.showToastOnly("请选择结束时间~");
            return;
        }
        if (EmptyUtils.isEmpty(couponGoodsWay.getText().toString())) {
            ToastUtils.showToastOnly("请选择适用商品~");
            return;
        }
        // For specific goods, goodsid is goods_id, which stays empty until the goods list activity
        // returns a result.
        if ("指定商品".equals(couponGoodsWay.getText().toString()) && EmptyUtils.isEmpty(goodsid)) {
            ToastUtils.showToastOnly("请选择商品~");
            return;
        }
        // coupontype may be empty, since the type picker says the type is optional.
        subscribe(StringHttp.getInstance().addCoupon(name, money, begintime, endtime, type, goodsid, minmoney, coupontype, num, displayposition, status), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse o) {
                if (o != null && o.number_result_response != null && o.number_result_response.number_result != null && Integer.parseInt(o.number_result_response.number_result) > 0) {
                    ToastUtils.showToastOnly("新增优惠券成功");
                    // The times read from the fields before the request are passed on, so later
                    // edits to the fields do not affect them.
                    onAddOrEditSuccess(begintime, endtime);

                }
            }
        });


    }

    /**
     * Expects type, and in edit mode coupon_detail, to be set already, since it switches on type
     * and reads the detail.
     */
    @Override
    protected void initData() {
        //默认显示商品详情
        displayposition = "1";
        //默认可用
        status = "0";
        // Switching on a null String throws a NullPointerException. A type other than the two
        // cases keeps only the defaults set above.
        switch (type) {
            case "newadd":
                actionBar.setTitleText(R.string.couponadd);
                // The price limit listeners are attached only when adding; in edit mode both
                // amount fields are disabled below.
                couponMoney.addTextChangedListener(new PriceTextListner(couponMoney, this, "优惠券金额最高为99999999.99~", "99999999.99"));
                couponMinmoney.addTextChangedListener(new PriceTextListner(couponMinmoney, this, "使用限制金额最高为99999999.99~", "99999999.99"));

                break;
            case "edit":

                // Unlike status, displayposition is copied even when the detail's value is empty.
                displayposition = coupon_detail.getDisplay_position();
                if (!EmptyUtils.isEmpty(coupon_detail.getStatus())) {
                    status = coupon_detail.getStatus();
                }
                if (!EmptyUtils.isEmpty(coupon_detail.getCoupon_type())) {
                    // The stopInfoLl5 section is shown only for that coupon type label, matching
                    // the rule in the type picker callback.
                    if ("店铺通用优惠券".equals(coupon_detail.getCoupon_type())) {
                        stopInfoLl5.setVisibility(View.VISIBLE);
                    } else {
                        stopInfoLl5.setVisibility(View.GONE);
                    }
                }
                actionBar.setTitleText(R.string.couponedit);
                couponType.setText(EmptyUtils.isEmpty(coupon_detail.getCoupon_type()) ? "" : coupon_detail.getCoupon_type());
                couponTimeBegin.setText(EmptyUtils.isEmpty(coupon_detail.getBegin_time()) ? "" : coupon_detail.getBegin_time());
                couponTimeEnd.setText(EmptyUtils.isEmpty(coupon_detail.getEnd_time()) ? "" : coupon_detail.getEnd_time());
                couponName.setText(EmptyUtils.isEmpty(coupon_detail.getName()) ? "" : coupon_detail.getName());
                couponMoney.setText(EmptyUtils.isEmpty(coupon_detail.getCredit()) ? "" : coupon_detail.getCredit());

                couponMinmoney.setText(EmptyUtils.isEmpty(coupon_detail.getMin_price()) ? "" : coupon_detail.getMin_price());
                couponNum.setText(EmptyUtils.isEmpty(coupon_detail.getQuantity()) ? "" : coupon_detail.getQuantity());
                // A range of "1" selects specific goods and shows the goods count row. Any other
                // non-empty range shows the shop-wide label.
                if (!EmptyUtils.isEmpty(coupon_detail.getRange())) {
                    if (coupon_detail.getRange().equals("1")) {
                        couponGoodsWay.setText("指定商品");
                        couponWayNumRl.setVisibility(View.VISIBLE);

                    } else {
                        couponGoodsWay.setText("店铺商品通用");
                    }
                }

                if (!EmptyUtils.isEmpty(coupon_detail.getDisplay_position())) {
                    // "0" shows the icon as selected, matching the state the toggle in onClick
                    // gives for "0".
                    if (coupon_detail.getDisplay_position().equals("0")) {
                        stopInfoLl4Iv.setSelected(true);
                    } else {
                        stopInfoLl4Iv.setSelected(false);

                    }
                }
                if (!EmptyUtils.isEmpty(coupon_detail.getRelate_object_id())) {
                    String coupon_goods_id = coupon_detail.getRelate_object_id();
                    // The goods count is the number of comma-separated ids: "12,34,56" gives 3.
                    // Because split drops trailing empty parts, "12,34," gives 2.
                    String[] split = coupon_goods_id.split(",");
                    int i1 = 0;
                    for (int i = 0; i < split.length; i++) {
                        i1++;
                    }
                    couponGoodsWayNum.setText("共" + i1 + "件商品正在适用");
                }
                // The display toggle stays usable while the type, time and amount controls below
                // are locked.
                stopInfoLl4Iv.setEnabled(true);
                //编辑时锁定优惠券类型、时间、金额和数量
                couponTypeRl.setEnabled(false);
                couponType.setEnabled(false);
                couponBeginRl.setEnabled(false);
                couponTimeBegin.setEnabled(false);
                couponEndRl.setEnabled(false);
                couponTimeEnd.setEnabled(false);

                couponMoney.setEnabled(false);

                couponMinmoney.setEnabled(false);
                couponNum.setEnabled(false);
                LogUtils.e("edit", coupon_detail);
        }
    }

    /**
     * The ViewBinder routes clicks from all six ids to this single method.
     */
    @OnClick({R.id.coupon_type_rl, R.id.coupon_begin_rl, R.id.coupon_end_rl, R.id.stop_info_ll4_iv, R.id.coupon_way_rl, R.id.coupon_way_num_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            //选择优惠券类型
            case R.id.coupon_type_rl:
                // The element list is fetched only to check that some coupon type exists. The
                // dialog is opened with mode 1 and is not given the fetched list.
                subscribe(StringHttp.getInstance().getElementList("cashcoupon_flag"), new HttpSubscriber<ElementBean>() {
                    @Override
                    public void onNext(ElementBean elementBean) {
                        if (elementBean.getGet_custom_type_list_response() != null
                                && elementBean.getGet_custom_type_list_response().getCustom_types() != null
                                && elementBean.getGet_custom_type_list_response().getCustom_types().getCustom_type() != null) {
                            CouponDialog couponDialog = new CouponDialog(AddCouponActivity.this, 1, new CouponDialog.OnClickListener() {
                                @Override
                                public void onclick(String id, String content) {
                                    couponType.setText(content);
                                    // Choosing that type shows the extra stopInfoLl5 section, and
                                    // any other type hides it.
                                    if (content.equals("店铺通用优惠券")) {
                                        stopInfoLl5.setVisibility(View.VISIBLE);
                                    } else {
                                        stopInfoLl5.setVisibility(View.GONE);
                                    }
                                }
                            });
                            couponDialog.show();

                        } else {
                            // An empty list and a request error give the same toast. In the error
                            // case the superclass handler runs first.
                            ToastUtils.showToastOnly("暂无优惠券类型，可不填写");
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showToastOnly("暂无优惠券类型，可不填写");
                    }
                });
                break;
            case R.id.coupon_begin_rl:
                // tag must be set before showTime because the dialog callback reads it only when
                // the user confirms.
                tag = 1;
                showTime(couponTimeBegin);
                break;
            case R.id.coupon_end_rl:
                tag = 2;
                showTime(couponTimeEnd);
                break;
            //点击选择是否在详情页显示
            case R.id.stop_info_ll4_iv:
                // Any value other than "0", including null, switches to "0" and marks the icon
                // selected. "0" switches back to "1".
                if (!"0".equals(displayposition)) {
                    stopInfoLl4Iv.setSelected(true);
                    displayposition = "0";
                } else {
                    stopInfoLl4Iv.setSelected(false);
                    displayposition = "1";


                }
                break;
            //适用商品圈 选择店铺商品通用还是指定商品
            case R.id.coupon_way_rl:

                // Mode 2 of the same dialog offers the scope choices, and the picked label is
                // stored as the field's text.
                CouponDialog couponDialog = new CouponDialog(AddCouponActivity.this, 2, new CouponDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String content) {
                        couponGoodsWay.setText(content);
                        // Switching back to the shop-wide scope hides the count row but keeps
                        // goods_id. addCoupon ignores goods_id for that scope.
                        if (content.equals("指定商品")) {
                            couponWayNumRl.setVisibility(View.VISIBLE);
                        } else {
                            couponWayNumRl.setVisibility(View.GONE);

                        }
                    }
                });
                couponDialog.show();
                break;
            case R.id.coupon_way_num_rl:
                Bundle bundle = new Bundle();
                // In edit mode the whole detail is passed under "coupongoods_ids" so the list can
                // show the goods already linked.
                if (type.equals("newadd")) {
                    bundle.putString("choose_goods_coupon", "add");
                } else {
                    bundle.putString("choose_goods_coupon", "edit");
                    bundle.putSerializable("coupongoods_ids", coupon_detail);

                }

                JumperUtils.JumpToForResult(this, CouponGoodsListActivity.class, REQUEST_CODE, bundle);

                break;
        }
    }

    /**
     * 处理接受回传的值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when both codes match and a "goods_id" string is present.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE && data.getExtras().getString("goods_id") != null) {
            String goods_id1 = data.getExtras().getString("goods_id");
            // The returned value has the form "count-ids": "3-11,22,33" sets goods_id to
            // "11,22,33" and shows a count of 3.
            goods_id = goods_id1.substring(goods_id1.indexOf("-") + 1);
            couponGoodsWayNum.setText("共" + goods_id1.substring(0, goods_id1.indexOf("-")) + "件商品");
            LogUtils.e("dddddddd", goods_id + "==" + goods_id1);
        }

    }

    /**
     * One dialog serves both time fields. The tag field decides which field the confirmed value
     * goes to.
     */
    private void showTime(final TextView couponText) {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The dialog is opened in mode 1 with the current time formatted as yyyyMMddHHmmss.
        final TimeSelectDialog dialog = new TimeSelectDialog(this, 1, sdf.format(date));
        dialog.show();
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnquxiao(Object obj) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object obj) {
                // Returning false leaves key events to the default handling.
                return false;
            }

            @Override
            public void setOnqueding(Object content) {
                // For tag 1 the picked value goes to the passed view (the begin field). Otherwise
                // it is written straight to the end field.
                if (tag == 1) {
                    couponText.setText(content.toString());
                    if (!EmptyUtils.isEmpty(couponTimeBegin.getText().toString()) && !EmptyUtils.isEmpty(couponTimeEnd.getText().toString())) {
                        //开始时间
                        long begin_time = DateUtil.getStringToDate2(couponTimeBegin.getText().toString());
                        //结束时间
                        long end_time = DateUtil.getStringToDate2(couponTimeEnd.getText().toString());
                        // Equal times are rejected as well. Only the field just picked is cleared,
                        // so the other field keeps its earlier value.
                        if (begin_time >= end_time) {
                            ToastUtils.showToastOnly("开始时间不能晚于结束时间");
                            couponTimeBegin.setText("");
                        }
                    }
                } else {
                    couponTimeEnd.setText(content.toString());
                    if (!EmptyUtils.isEmpty(couponTimeBegin.getText().toString()) && !EmptyUtils.isEmpty(couponTimeEnd.getText().toString())) {
                        //开始时间
                        long begin_time = DateUtil.getStringToDate2(couponTimeBegin.getText().toString());
                        //结束时间
                        long end_time = DateUtil.getStringToDate2(couponTimeEnd.getText().toString());
                        // The same check as above, but here the end field is cleared because it
                        // was the one just picked.
                        if (begin_time >= end_time) {
                            ToastUtils.showToastOnly("结束时间不能早于开始时间");
                            couponTimeEnd.setText("");
                        }
                    }
                }


            }


        });
    }

    //新增或编辑优惠券成功后返回
    private void onAddOrEditSuccess(String begin_time, String end_time) {
        //成功后发送通知
        EventBus.getDefault().post("success", "add_coupon");
        // After the "success" post, a second post sends a code: 2 if the current time is before
        // begin, 1 if strictly between begin and end, and 4 otherwise, which includes a time
        // exactly at begin. The current time is divided by 1000 before it is compared with the
        // getStringToMilles values.
        if (DateUtil.getCurrentTime() / 1000 < DateUtil.getStringToMilles(begin_time)) {
            EventBus.getDefault().post(2, "add_coupon");
        } else if (DateUtil.getCurrentTime() / 1000 > DateUtil.getStringToMilles(begin_time) && DateUtil.getCurrentTime() / 1000 < DateUtil.getStringToMilles(end_time)) {
            EventBus.getDefault().post(1, "add_coupon");
        } else {
            EventBus.getDefault().post(4, "add_coupon");
        }
        // The screen closes only after both events have been posted.
        finish();

    }
}
