/*
 * Runs a form screen in which the user picks a start time, an end time and a set of goods, then
 * sets a discount type, a minimum and a deduction amount. Three flags track whether the start
 * time, end time and goods are settled. Every callback that changes one of them re-checks all
 * three and shows linearQianjiaomang only when each is true. Goods come back from
 * GoodsChangeFreightTempActivity under request code 100 and deduction values from
 * DeductionActivity under 1300, both handled in onActivityResult. initData creates the list that
 * the goods adapter shares.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.GoodsListBean;
import com.renrolix.sell.ui.adapter.TimeLimitGoodsListAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.TimeSelectDialog;
import com.renrolix.sell.ui.goods.DeductionActivity;
import com.renrolix.sell.ui.goods.GoodsChangeFreightTempActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.RecyclerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Fields below are filled by the ViewBinder; they hold the views only between bind and unbind.
 */
public class QianJiaoMangAddOrEditActvity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.goods_picture)
    SimpleDraweeView goodsPicture;
    @BindView(R.id.goods_framelayout_pictrue)
    FrameLayout goodsFramelayoutPictrue;
    @BindView(R.id.qianjiaomang_title)
    TextView qianjiaomangTitle;
    @BindView(R.id.qianjiaomang_price)
    TextView qianjiaomangPrice;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.qiajiaomang_discount_num)
    TextView qiajiaomangDiscountNum;
    @BindView(R.id.item_btn)
    LinearLayout itemBtn;
    @BindView(R.id.way_begin_tv)
    TextView wayBeginTv;
    @BindView(R.id.time_begin_ll)
    RelativeLayout timeBeginLl;
    @BindView(R.id.time_begin_num)
    TextView timeBeginNum;
    @BindView(R.id.linear_time_choose)
    LinearLayout linearTimeChoose;
    @BindView(R.id.way_end_tv)
    TextView wayEndTv;
    @BindView(R.id.time_end_rl)
    RelativeLayout timeEndRl;
    @BindView(R.id.time_end_time)
    TextView timeEndTime;
    @BindView(R.id.linear_time_choose_end)
    LinearLayout linearTimeChooseEnd;
    @BindView(R.id.goods_nums)
    TextView goodsNums;
    /**
     * Field name differs from its id choose_goods; onClick switches on the id.
     */
    @BindView(R.id.choose_goods)
    RelativeLayout timeChooseGoods;

    @BindView(R.id.goods_list_recycler)
    RecyclerView goodsListRecycler;
    @BindView(R.id.tv_disicount_type)
    TextView tvDisicountType;
    @BindView(R.id.rl_choose_discount_tyle)
    RelativeLayout rlChooseDiscountTyle;
    @BindView(R.id.tv_disicount_min)
    TextView tvDisicountMin;
    @BindView(R.id.rl_choose_discount_min)
    RelativeLayout rlChooseDiscountMin;
    @BindView(R.id.tv_disicount_num)
    TextView tvDisicountNum;
    @BindView(R.id.rl_choose_discount_num)
    RelativeLayout rlChooseDiscountNum;
    @BindView(R.id.bt_commit)
    TextView btCommit;
    @BindView(R.id.linear_qianjiaomang)
    LinearLayout linearQianjiaomang;


    /**
     * Start values give true && true && false, so the section stays hidden until goods are picked
     * even though both time flags begin true.
     */
    private boolean isBeginTimeChoosed = true;
    private boolean isEndTimeChoosed = true;
    /**
     * Becomes true only after a non-empty goods result and is never reset to false.
     */
    private boolean isGoodsChoosed = false;

    /**
     * Same instance the adapter displays; it is appended to in place and the adapter is then
     * notified, so it must not be replaced.
     */
    private List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> list;
    private TimeLimitGoodsListAdapter timeLimitGoodsListAdapter;
    /**
     * Null until the first 1300 result, then num times 10000 as text, e.g. "3" becomes "30000";
     * sent back to DeductionActivity on the next open.
     */
    private String shuliang;//抵扣的钱的数量
    /**
     * Null until the first 1300 result, then radio / 100 as text, e.g. 25 becomes "0.25".
     */
    private String baifenbi;//抵扣百分比



    @Override
    protected void initUI() {
        // Inflates the layout before the action bar and list are configured.
        setContentView(R.layout.activity_qian_jiao_mang_add_or_edit_actvity);
        actionBar.setTitleText(R.string.addqianjiaomangactivity);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back icon closes the screen without returning any result.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so selected goods scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsListRecycler.setLayoutManager(layoutManager);
        goodsListRecycler.addItemDecoration(new RecyclerItemDecoration(10, false, 0));

    }

    @Override
    protected void initData() {
        // Created empty here and handed to the adapter; onActivityResult later adds to this same
        // list.
        list = new ArrayList<>();
        timeLimitGoodsListAdapter = new TimeLimitGoodsListAdapter(this, list);
        goodsListRecycler.setAdapter(timeLimitGoodsListAdapter);

    }


    /**
     * The same nine ids the ViewBinder wires; each case below handles one of them.
     */
    @OnClick({R.id.rl_choose_discount_tyle, R.id.choose_goods, R.id.rl_choose_discount_num, R.id.time_begin_ll,
            R.id.linear_time_choose, R.id.time_end_rl, R.id.linear_time_choose_end, R.id.rl_choose_discount_min,R.id.bt_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_discount_tyle:
                // The dialog returns a pair; only the second value is shown as the discount type.
                AddExpressDialog addExpressDialogType = new AddExpressDialog(this, AddExpressDialog.Type_Discount_Type, "", new AddExpressDialog.OnClickListener() {

                    @Override
                    public void onclick(String name, String type) {
                        tvDisicountType.setText(type);
                    }
                });
                addExpressDialogType.show();


                break;


            case R.id.choose_goods:
                Bundle selectGoodBundle = new Bundle();
                // The "addgoods" value under this key selects the picker's add mode; its result
                // arrives as request 100.
                selectGoodBundle.putString("freighttemporedieoradd", "addgoods");
                JumperUtils.JumpToForResult(this, GoodsChangeFreightTempActivity.class, 100, selectGoodBundle);//选择商品
                break;
            case R.id.rl_choose_discount_num:

                // Passes the stored deduction values, which are null before the first 1300 result.
                Bundle bundle = new Bundle();
                bundle.putString("qianjiaomangnum",shuliang);
                bundle.putSerializable("qianjiaomangdikou",baifenbi);
                JumperUtils.JumpToForResult(this, DeductionActivity.class, 1300, bundle);
                break;

            case R.id.time_begin_ll:
                AddExpressDialog addExpressDialog = new AddExpressDialog(this, AddExpressDialog.Type_Time_buy, "", new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String s, String s1) {

                        // The literal "立即开始" sets the start to the current time and hides the
                        // manual picker row. Any other choice shows that row and clears the flag
                        // until showTime confirms a time.
                        if (s1.equals("立即开始")) {
                            wayBeginTv.setText(DateUtil.getCustomCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            linearTimeChoose.setVisibility(view.GONE);
                            isBeginTimeChoosed = true;
                        } else {
                            isBeginTimeChoosed = false;
                            wayBeginTv.setText(s1);
                            linearTimeChoose.setVisibility(view.VISIBLE);

                        }
                        // Same visibility rule as every other place that changes a flag.
                        if (isBeginTimeChoosed && isEndTimeChoosed&&isGoodsChoosed) {
                            linearQianjiaomang.setVisibility(View.VISIBLE);
                        } else {
                            linearQianjiaomang.setVisibility(View.GONE);
                        }

                    }
                });
                addExpressDialog.show();
                break;
            case R.id.time_end_rl:
                AddExpressDialog addExpressDialog1 = new AddExpressDialog(this, AddExpressDialog.Type_Time_End, "", new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String s, String s1) {

                        // The literal "长期" mirrors the start case: it hides the end picker row and
                        // counts the end as settled. Any other choice shows the row and clears the
                        // flag.
                        if (s1.equals("长期")) {
                            wayEndTv.setText(DateUtil.getCustomCurrentDate("长期"));
                            linearTimeChooseEnd.setVisibility(view.GONE);
                            isEndTimeChoosed = true;
                        } else {
                            wayEndTv.setText(s1);
                            linearTimeChooseEnd.setVisibility(view.VISIBLE);
                            isEndTimeChoosed = false;
                        }

                        if (isBeginTimeChoosed && isEndTimeChoosed&&isGoodsChoosed) {
                            linearQianjiaomang.setVisibility(View.VISIBLE);
                        } else {
                            linearQianjiaomang.setVisibility(View.GONE);
                        }

                    }
                });
                addExpressDialog1.show();
                break;
            case R.id.linear_time_choose:
                // showTime picks which flag to set from the id of the TextView it is given.
                showTime(timeBeginNum);
                break;
            case R.id.linear_time_choose_end:
                showTime(timeEndTime);
                break;
            case R.id.rl_choose_discount_min:
                AddExpressDialog addExpressDialog2 = new AddExpressDialog(this, AddExpressDialog.Type_Discount_Min, "", new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String s, String min) {
                        tvDisicountMin.setText(min);
                    }
                });
                addExpressDialog2.show();
                break;

        }
    }


    /**
     * Opens TimeSelectDialog seeded with the current time in yyyyMMddHHmmss form. On confirm it
     * writes the chosen value into textView and marks the matching time as settled.
     */
    private void showTime(final TextView textView) {
        Date date = new Date();

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");

        String s = df.format(date);
        final TimeSelectDialog dialog = new TimeSelectDialog(this, 1, s);
        dialog.show();
        // Attached after show(); confirm is the only path that sets a flag.
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public void setOnqueding(Object bean) {
                textView.setText(bean.toString());
                // Only the two picker TextViews set a flag; any other view gets its text updated
                // without a flag change.
                if (textView.getId() == R.id.time_end_time) {
                    isEndTimeChoosed = true;
                } else if (textView.getId() == R.id.time_begin_num) {
                    isBeginTimeChoosed = true;
                }
                if (isBeginTimeChoosed && isEndTimeChoosed&&isGoodsChoosed) {
                    linearQianjiaomang.setVisibility(View.VISIBLE);
                } else {
                    linearQianjiaomang.setVisibility(View.GONE);
                }
            }

            // Cancel leaves the text and flags as they were.
            @Override
            public void setOnquxiao(Object bean) {

            }

            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event, Object bean) {
                return false;
            }

        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the base class first, then handles the two request codes used by this screen.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 100://选择商品返回的结果
                // A null intent, e.g. the picker closed without a result, changes nothing.
                if (data != null) {
                    List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean> goodsSelectResult = (List<GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean>) data.getSerializableExtra("goodschooseresult");
                    // An empty or missing list is ignored, so isGoodsChoosed keeps its previous
                    // value.
                    if (goodsSelectResult != null && goodsSelectResult.size() > 0) {
                        for (GoodsListBean.GetItemsResponseBean.ItemsBean.ItemBean itemBean : goodsSelectResult) {
                            // Results are appended, so picks add up: picking 2 goods and then 3
                            // shows "共5件".
                            list.add(itemBean);
                        }
                        timeLimitGoodsListAdapter.notifyDataSetChanged();
                        goodsListRecycler.setVisibility(View.VISIBLE);
                        goodsNums.setText("共" + list.size() + "件");
                        isGoodsChoosed=true;
                        if (isBeginTimeChoosed && isEndTimeChoosed&&isGoodsChoosed) {
                            linearQianjiaomang.setVisibility(View.VISIBLE);
                        } else {
                            linearQianjiaomang.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case 1300:
                if (data != null) {
                    // The deduction screen returns a "data" bundle with "num" as a string and
                    // "radio" as an int percentage.
                    Bundle bundle = data.getBundleExtra("data");
                    String num = bundle.getString("num");
                    int radio = bundle.getInt("radio");
                    // Casting before dividing keeps the fraction: radio 25 gives 0.25 instead of
                    // integer 0.
                    double percent = (double) radio / 100;
                    baifenbi=String.valueOf(percent);
                    // Shows the raw num and radio, e.g. num "3" with radio 25 reads "3枚抵扣25%".
                    tvDisicountNum.setText(num + "枚抵扣" + radio + "%");
                    // Stored scaled by 10000, so "3" becomes "30000".
                    shuliang=""+ (Integer.parseInt(num)*10000);

                }
                break;

        }
    }
}
