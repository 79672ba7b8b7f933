/*
 * Shows a shop's fund account page with the withdrawable balance, the amount still in transit and
 * their sum, and routes withdraw and bind-card taps through a cached real-name verification state.
 * initUI sets the layout and action bar, starts getAuthInfo, which writes a "user_state" code into
 * the application cache, then shows or hides controls by permission. initData loads the financial
 * summary through getShopFinancial and installs click listeners. getShopFinancial fills the text
 * views, totals successful detail amounts into totalPrice and caches the balance and total; an
 * event-bus post tagged "take_money" reruns it. judgeUserState reads the cached code together with
 * the type field set just before each call, then either shows a dialog leading to the identity
 * pages or opens the withdraw or card-binding page.
 */
package com.renrolix.sell.ui.earning;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.NewAuthInfoBean;
import com.renrolix.sell.model.bean.ShopFinancialBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.BindCardDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.netstore.AccountSetActivity;
import com.renrolix.sell.ui.netstore.IdentityActivity;
import com.renrolix.sell.utils.EditTextUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.JurisdictionUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.LoadingFrameView;

import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 收款账户主页面
 */
public class CollectMoneyActivity extends SellBaseActivity {
    /**
     * View fields stay package-private so CollectMoneyActivity$$ViewBinder can assign them
     * directly.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.take_balance)
    TextView takeBalance;
    @BindView(R.id.wait_money)
    TextView waitMoney;

    @BindView(R.id.take_money_btn)
    TextView takeMoneyBtn;
    @BindView(R.id.waite_settle_order)
    TextView waiteSettleOrder;
    @BindView(R.id.ll_waite_settle_order)
    LinearLayout llWaiteSettleOrder;
    @BindView(R.id.total_settle_order)
    TextView totalSettleOrder;
    @BindView(R.id.ll_content)
    LinearLayout orderSettle;//订单结算
    @BindView(R.id.net_load_pic)
    LoadingFrameView netLoadPic;
    @BindView(R.id.take_money_lin)
    RelativeLayout takeMoneyLin;//提现btn
    @BindView(R.id.tv_add_result)
    TextView tvAddResult;
    @BindView(R.id.relative_add_money)
    RelativeLayout relativeAddMoney;
    @BindView(R.id.relative_the_deposit)
    RelativeLayout relativeTheDeposit;
    @BindView(R.id.relative_money_list)
    RelativeLayout relativeMoneyList;
    @BindView(R.id.relative_band_card)
    RelativeLayout relativeBandCard;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    /**
     * Raw in-transit amount from the last summary; the order-settle page receives it, or "0" when
     * it is empty.
     */
    private String trading_amount;//正在提现中的金额
    /**
     * Reset to 0 on each successful load and then increased by every SUCCESS detail amount.
     */
    private Double totalPrice = 0d;
    /**
     * Balance plus in-transit amount, e.g. 30.5 + 20 = 50.5.
     */
    private Double sum;//总金额
    /**
     * Chooses the page judgeUserState opens for a verified user: 1 opens GetBankcardActivity, 2
     * opens BindBackcardActivity, and the initial 0 opens nothing.
     */
    private int type = 0;//跳转
    /**
     * Holds one of "0", "1", "-1" or "2" as written by getAuthInfo, read back from the cache in
     * judgeUserState.
     */
    private String user_state;
    private List<ShopFinancialBean.GetShopFinancialSummaryResponseBean.ShopFinancialSummaryBean.FinancialTypesBean.FinancialTypeBean> financial_type;
    private List<ShopFinancialBean.GetShopFinancialSummaryResponseBean.ShopFinancialSummaryBean.FinancialTypesBean.FinancialTypeBean.FinancialTypeDetailsBean.FinancialTypeDetailBean> type_detail;


    @Override
    protected void initUI() {
        // The layout is set before any view field is touched below.
        setContentView(R.layout.activity_collect_money);
        actionBar.setTitleText("店铺账户");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //判断账号认证状态
        getAuthInfo();

        initUIView();
    }

    /**
     * Applies two permission checks in order. Fund_AllFunds runs second, so when both permissions
     * are held every control ends up visible. With neither permission, each control keeps the
     * visibility set in the layout.
     */
    private void initUIView() {
        //屏蔽无权限的控件
        if (JurisdictionUtils.isJurisdiction(this, "Fund_DepositTreatment")){
            // Deposit-only access: everything except the deposit row is hidden.
            ll_top.setVisibility(View.GONE);
            relativeAddMoney.setVisibility(View.GONE);
            takeMoneyLin.setVisibility(View.GONE);
            relativeTheDeposit.setVisibility(View.VISIBLE);
            relativeMoneyList.setVisibility(View.GONE);
            relativeBandCard.setVisibility(View.GONE);
        }
        if (JurisdictionUtils.isJurisdiction(this, "Fund_AllFunds")){
            // The settings icon leading to AccountSetActivity is added only for the full-funds
            // permission.
            actionBar.addRightImageView(R.drawable.shop_physical_stores_set);
            actionBar.setRightImageListenter(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumperUtils.JumpTo(CollectMoneyActivity.this,AccountSetActivity.class);
                }
            });
            ll_top.setVisibility(View.VISIBLE);
            relativeAddMoney.setVisibility(View.VISIBLE);
            takeMoneyLin.setVisibility(View.VISIBLE);
            relativeTheDeposit.setVisibility(View.VISIBLE);
            relativeMoneyList.setVisibility(View.VISIBLE);
            relativeBandCard.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the verification reply to a cached code. An error whose sub_msg contains "未上传" gives
     * "0". A status of APPLY gives "1", REFUSE gives "-1" and SUCCESS gives "2". An auth response
     * without seller info gives "0". Any other error or status leaves the cached value unchanged.
     */
    public void getAuthInfo() {
        StringHttp.getInstance().getAuthInfo()
                .subscribe(new HttpSubscriber<NewAuthInfoBean>() {
                    @Override
                    public void onNext(NewAuthInfoBean newAuthInfoBean1) {

                        // The error body is checked first; if it is present without the expected
                        // text, nothing is cached and the auth branch is skipped.
                        if (newAuthInfoBean1 != null && newAuthInfoBean1.error_response != null && newAuthInfoBean1.error_response.sub_msg != null) {
                            if (newAuthInfoBean1.error_response.sub_msg.contains("未上传")) {
                                SellApplication.getACache().put("user_state", "0");
                            }


                        } else if (newAuthInfoBean1 != null && newAuthInfoBean1.getGet_seller_realname_auth_info_response() != null && newAuthInfoBean1.getGet_seller_realname_auth_info_response() != null) {

                            NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean getSellerRealnameAuthInfoResponseBean = newAuthInfoBean1.getGet_seller_realname_auth_info_response();
                            if (getSellerRealnameAuthInfoResponseBean != null && getSellerRealnameAuthInfoResponseBean.getSeller_auth_info() != null) {
                                NewAuthInfoBean.GetSellerRealnameAuthInfoResponseBean.SellerAuthInfoBean sellerAuthInfoBean = getSellerRealnameAuthInfoResponseBean.getSeller_auth_info();
                                if (sellerAuthInfoBean != null && sellerAuthInfoBean.getStatus() != null) {
                                    // Switching on a null String would throw, hence the null check
                                    // on the status above; an unknown status string falls to
                                    // default and writes nothing.
                                    switch (sellerAuthInfoBean.getStatus()) {
                                        case "APPLY":
                                            //审核中
                                            SellApplication.getACache().put("user_state", "1");
                                            break;
                                        case "REFUSE":
                                            // 拒绝审核
                                            SellApplication.getACache().put("user_state", "-1");
                                            break;
                                        case "SUCCESS":
                                            //审核通过
                                            SellApplication.getACache().put("user_state", "2");
                                            break;
                                        default:
                                            break;
                                    }
                                }

                            } else {
                                // 未上传过审核信息
                                SellApplication.getACache().put("user_state", "0");
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only reaches the base subscriber's handling, so the
                        // cached state stays as it was.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void initData() {
        // The string argument is not read by getShopFinancial; it exists so the method can also
        // serve as the "take_money" event handler.
        getShopFinancial("");
        // The withdraw row and the withdraw button share one path: type 1, then the verification
        // check.
        takeMoneyLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                judgeUserState();

            }
        });
        takeMoneyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                judgeUserState();
            }
        });
        orderSettle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // If no summary has loaded yet, trading_amount is null, and the page receives "0".
                bundle.putString("wait_settle", TextUtils.isEmpty(trading_amount) ? "0" : trading_amount);
                // totalPrice starts at 0 and is only ever assigned numbers, so its string is never
                // empty and the rounded total is what gets passed on.
                bundle.putString("total_settle", TextUtils.isEmpty(totalPrice.toString()) ? "0" : EditTextUtil.round(totalPrice));
                JumperUtils.JumpTo(CollectMoneyActivity.this, OrderSettleActivity.class, bundle);
            }
        });
    }

    /**
     * Besides the direct calls, any event posted with tag "take_money" and a String payload
     * reloads the summary.
     */
    @Subscriber(tag = "take_money")
    private void getShopFinancial(String str) {
        // The loading view keeps showing progress until either content or the error view replaces
        // it below.
        netLoadPic.setProgressShown(true);
        subscribe(StringHttp.getInstance().getShopFinancial(), new HttpSubscriber<ShopFinancialBean>() {
            @Override
            public void onNext(ShopFinancialBean shopFinancialBean) {

                ShopFinancialBean.GetShopFinancialSummaryResponseBean get_shop_financial_summary_response = shopFinancialBean.getGet_shop_financial_summary_response();
                if (get_shop_financial_summary_response != null) {
                    netLoadPic.delayShowContainer(true);
                    // Zeroing before the loop stops a reload from adding the same amounts on top
                    // of the previous total.
                    totalPrice = 0d;
                    if (get_shop_financial_summary_response.getShop_financial_summary().getTotal_balance() != null) {
                        // Only the exact string "0" is reformatted to "0.00"; any other value,
                        // e.g. "12.5", is shown as sent.
                        if (get_shop_financial_summary_response.getShop_financial_summary().getTotal_balance().equals("0")) {
                            takeBalance.setText("0.00");
                        } else {
                            takeBalance.setText(get_shop_financial_summary_response.getShop_financial_summary().getTotal_balance());
                        }
                    }
                    if (get_shop_financial_summary_response.getShop_financial_summary().getTrading_amount() != null) {
                        if (get_shop_financial_summary_response.getShop_financial_summary().getTrading_amount().equals("0")) {
                            waitMoney.setText("0.00");
                        } else {
                            waitMoney.setText(get_shop_financial_summary_response.getShop_financial_summary().getTrading_amount());
                        }
                    }
                    if (get_shop_financial_summary_response.getShop_financial_summary().getFinancial_types() != null && get_shop_financial_summary_response.getShop_financial_summary().getFinancial_types().getFinancial_type() != null) {
                        List<ShopFinancialBean.GetShopFinancialSummaryResponseBean.ShopFinancialSummaryBean.FinancialTypesBean.FinancialTypeBean> financial_type = get_shop_financial_summary_response.getShop_financial_summary().getFinancial_types().getFinancial_type();
                        // Walks every detail of every financial type and adds only SUCCESS
                        // entries. For example, details SUCCESS 10.5, SUCCESS 4.5 and one of
                        // another type give totalPrice 15.0. A null or non-numeric amount on a
                        // SUCCESS entry makes parseDouble throw inside onNext.
                        for (int i = 0; i < financial_type.size(); i++) {
                            if (financial_type.get(i).getFinancial_type_details().getFinancial_type_detail() != null) {
                                List<ShopFinancialBean.GetShopFinancialSummaryResponseBean.ShopFinancialSummaryBean.FinancialTypesBean.FinancialTypeBean.FinancialTypeDetailsBean.FinancialTypeDetailBean> type_detail = financial_type.get(i).getFinancial_type_details().getFinancial_type_detail();
                                if (type_detail != null) {
                                    for (int j = 0; j < type_detail.size(); j++) {
                                        if (type_detail.get(j) != null && type_detail.get(j).getDetail_type() != null) {
                                            if (type_detail.get(j).getDetail_type().equals("SUCCESS")) {

                                                totalPrice = totalPrice + Double.parseDouble(type_detail.get(j).getAmount_money());
                                            }
                                        }
                                    }

                                }

                            }
                        }
                    }
                    // Kept in the field for the order-settle page, even when it is null.
                    trading_amount = get_shop_financial_summary_response.getShop_financial_summary().getTrading_amount();
                    String value = get_shop_financial_summary_response.getShop_financial_summary().getTotal_balance();
                    // The total is computed only when both strings are non-empty. For example,
                    // trading 20 and balance 30.5 give sum 50.5. If either string is empty, the
                    // total view and the cached values keep their earlier contents.
                    if (!TextUtils.isEmpty(trading_amount) && !TextUtils.isEmpty(value)) {
                        Double i = Double.parseDouble(trading_amount);
                        Double j = Double.parseDouble(value);
                        sum = i + j;
                        totalMoney.setText(EditTextUtil.round(sum) + "");
                        // A positive total gets the normal withdraw icon; zero or less gets the
                        // grey one.
                        if (sum > 0) {
                            Drawable drawable = getResources().getDrawable(R.drawable.store_store_extract);
                            // setCompoundDrawables draws a drawable at its own bounds, so the
                            // bounds are set to its intrinsic minimum size first; without them the
                            // icon would not appear.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            takeMoneyBtn.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            Drawable drawable = getResources().getDrawable(R.drawable.store_store_extract_huise);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            takeMoneyBtn.setCompoundDrawables(drawable, null, null, null);

                        }
                        // Caches the balance as Double text, e.g. "30.5", and 30 becomes "30.0",
                        // together with the rounded total.
                        SellApplication.getACache().put("take_money", j + "");
                        SellApplication.getACache().put("total_money", EditTextUtil.round(sum) + "");

                    }


                } else {
                    // A reply without a summary shows the error view, and its retry button reruns
                    // this same request.
                    netLoadPic.setErrorShown(true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getShopFinancial("");
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed request shows the same retrying error view after the base subscriber
                // has handled the error.
                netLoadPic.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getShopFinancial("");
                    }
                });
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        });

    }

    /**
     * 判断用户身份进行跳转
     */
    private void judgeUserState() {
        // If nothing is cached, or the value is empty, no dialog or page opens. The four checks
        // compare against distinct codes, so at most one of them acts.
        user_state = SellApplication.getACache().getAsString("user_state");
        if (!TextUtils.isEmpty(user_state)) {
            if (user_state.equals("0")) {
                String content = "您还未进行身份认证，无法进行提现";
                // showDialog reads only the listener from these arguments, so this text and these
                // labels are not shown by it.
                showDialog(2,content, "前去设置", "暂不设置", new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id_type", 0);
                        JumperUtils.JumpTo(CollectMoneyActivity.this, IdentityActivity.class, bundle);
                    }
                });

            }
            if (user_state.equals("1")) {
                String content = "您身份认证正在审核中，无法进行提现";
                showDialog(2,content, "查看", "取消", new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id_type", 1);
                        JumperUtils.JumpTo(CollectMoneyActivity.this, IdentityActivity.class, bundle);
                    }
                });

            }
            if (user_state.equals("-1")) {
                String content = "您身份认证申请已作废，无法进行提现";
                showDialog(2,content, "查看", "取消", new OnDialogClick() {
                    @Override
                    public boolean onKeyDown(int keyCode, KeyEvent event, Object o) {
                        return false;
                    }

                    @Override
                    public void setOnquxiao(Object o) {

                    }

                    @Override
                    public void setOnqueding(Object o) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id_type", -1);
                        JumperUtils.JumpTo(CollectMoneyActivity.this, IdentityActivity.class, bundle);
                    }
                });

            }
            if (user_state.equals("2")) {
                // Only a verified user reaches a target page, and which page depends on the type
                // set by the caller.
                if (type == 1) {
                    JumperUtils.JumpTo(CollectMoneyActivity.this, GetBankcardActivity.class);
                } else if (type == 2) {
                    JumperUtils.JumpTo(CollectMoneyActivity.this, BindBackcardActivity.class);
                }
            }
        }

    }
    /**
     * Shows a BindCardDialog and then attaches the listener; the type, text and label parameters
     * are not used.
     */
    private void showDialog(int type, String titleContent, String okText, String cancelText, OnDialogClick l) {
        BindCardDialog sd=new BindCardDialog(CollectMoneyActivity.this);
        sd.show();
        sd.setOnDialogClick(l);
    }

    /**
     * The binder attaches this same method to the four ids, and the switch on view id picks the
     * destination.
     */
    @OnClick({R.id.relative_add_money, R.id.relative_the_deposit, R.id.relative_money_list, R.id.relative_band_card})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.relative_add_money://添加收款账号
                JumperUtils.JumpTo(CollectMoneyActivity.this, AddMoneyActivity.class);
                break;
            case R.id.relative_the_deposit://押金
                JumperUtils.JumpTo(CollectMoneyActivity.this, DepositMoneyActivity.class);
                break;
            case R.id.relative_money_list://账单

                JumperUtils.JumpTo(CollectMoneyActivity.this, BillListActivity.class);
                break;
            case R.id.relative_band_card://绑定银行卡
                // type is set before the check so that a verified user is sent to
                // BindBackcardActivity rather than the withdraw page.
                type = 2;
                judgeUserState();

                break;
            default:
                break;
        }
    }


}
