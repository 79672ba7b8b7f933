/*
 * Screen where the user enters a count and a deduction percentage and picks a money unit, then
 * hands them back to the caller. initUI builds the action bar and pre-fills both inputs and the
 * unit label from intent extras; initData attaches range-checking text watchers and fills the
 * three-entry unit list. onClick handles submit, the discount-type picker and the unit picker. On
 * submit it validates, writes the values to the application cache and finishes with result code
 * 2000 and a bundle under the extra "data". The moneyUnit field is shared by initUI, the unit
 * dialog callback and submit, so the last chosen unit is the one returned.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.ui.dialog.MoneyUnitDialog;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱脚忙
 */

public class DeductionActivity extends SellBaseActivity {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rl_choose_discount_tyle)
    RelativeLayout rlChooseDiscountTyle;
    @BindView(R.id.tv_disicount_type)
    TextView tvDisicountType;
    @BindView(R.id.num_qianjiaomang)
    EditText numQianjiaomang;
    @BindView(R.id.num_ratio)
    EditText numRatio;
    @BindView(R.id.commit_btn)
    TextView commitBtn;
    /**
     * Texts read on submit; radionum is the whole-number form of radio that goes into the result
     * bundle.
     */
    private String num, radio;
    private String qianjiaomangNum, qianjiaomangDikou;//调用时需要传进来显示的数据，以及单位
    private int radionum;
    private List<String> list = new ArrayList<>();
    @BindView(R.id.tv_money_unit_name)
    TextView tvMoneyunitname;
    @BindView(R.id.ll_money_unit)
    LinearLayout llMoneyUnit;
    private String moneyUnit = "枚";//默认值为枚
    private String unit;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_deduction);

        actionBar.setTitleText(R.string.qianjiaomang);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeductionActivity.this.finish();
            }
        });

        // Each extra may be absent; a missing one leaves its field null, and the empty checks
        // below then keep the inputs blank.
        Intent data = getIntent();
        if (data != null) {
            qianjiaomangNum = data.getStringExtra("qianjiaomangnum");
            qianjiaomangDikou = data.getStringExtra("qianjiaomangdikou");
            unit = data.getStringExtra("unit");
        }

        // Both extras are needed to pre-fill; if either is missing, neither input is set.
        if (!EmptyUtils.isEmpty(qianjiaomangNum) && !EmptyUtils.isEmpty(qianjiaomangDikou)) {
            numQianjiaomang.setText(qianjiaomangNum);
            // The stored deduction is a fraction shown here as a percent, e.g. "0.25" * 100 = 25.
            // The product is rounded to the nearest whole percent.
            int num2 = (int) Math.round(Double.parseDouble(qianjiaomangDikou) * 100);
            numRatio.setText("" + num2 + "");
        }
        // The label and moneyUnit both take the passed unit, or keep the default when none is
        // passed.
        tvMoneyunitname.setText(TextUtils.isEmpty(unit) ? "枚" : unit);
        if (!TextUtils.isEmpty(unit))
            moneyUnit = unit;
    }

    @Override
    protected void initData() {

        // Each watcher clamps its own field, the count to 1..10000 and the percentage to 1..100,
        // and shows the given toast whenever it clamps.
        numQianjiaomang.addTextChangedListener(new PriceTextListener(numQianjiaomang, "输入范围为1-10000", 10000));
        numRatio.addTextChangedListener(new PriceTextListener(numRatio, "输入范围为1-100", 100));

        // Order matters: the saved unit position used by initDialog indexes this list, and index 0
        // equals the default value of moneyUnit.
        list.add("枚");
        list.add("分");
        list.add("厘");

    }

    /**
     * All five ids arrive here through the binder; the three unit ids share one case and open the
     * same dialog.
     */
    @OnClick({R.id.commit_btn, R.id.rl_choose_discount_tyle, R.id.ll_money_unit, R.id.tv_money_unit_name, R.id.tv_money_unit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.commit_btn:
                num = numQianjiaomang.getText().toString();

                radio = numRatio.getText().toString().trim();
                // Each break leaves the switch early, so nothing is cached and the screen stays
                // open until both fields have text.
                if (EmptyUtils.isEmpty(num)) {
                    ToastUtils.showToastOnly("请输入钱脚忙个数~");
                    numQianjiaomang.requestFocus();
                    break;
                }
                if (EmptyUtils.isEmpty(radio)) {
                    ToastUtils.showToastOnly("请输入抵扣百分比~");
                    numRatio.requestFocus();
                    break;
                }
                // The percentage is truncated for the result, not rounded: "33.7" gives 33, while
                // the cache below keeps the raw text "33.7".
                radionum = (int) Double.parseDouble(radio);
                // Cached as text under three keys; the bundle built next carries the same count
                // and unit but the percentage as an int.
                SellApplication.getACache().put("qianjiaomangNum", num);
                SellApplication.getACache().put("qianjiaomangRadio", radio);
                SellApplication.getACache().put("qianjiaomangUnit", moneyUnit);
                Bundle bundle = new Bundle();
                bundle.putString("num", num);
                bundle.putInt("radio", radionum);
                bundle.putString("unit", moneyUnit);
                Intent intent = new Intent();
                intent.putExtra("data", bundle);
                // The caller receives code 2000 with the bundle under "data", holding keys num,
                // radio and unit.
                setResult(2000, intent);
                DeductionActivity.this.finish();
                break;
            case R.id.rl_choose_discount_tyle:
                // The picker's callback only rewrites the discount-type label with the chosen
                // name.
                AddExpressDialog addExpressDialog = new AddExpressDialog(DeductionActivity.this, AddExpressDialog.Type_Discount_Type, "", new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String id, String name) {
                        tvDisicountType.setText(name);
                    }
                });
                addExpressDialog.show();
                break;
            case R.id.ll_money_unit:
            case R.id.tv_money_unit_name:
            case R.id.tv_money_unit:
                initDialog(list);
                break;

        }
    }

    /**
     * @param moneylist 货币单位
     */
    private void initDialog(List<String> moneylist) {
        // The last unit position, stored as text in the cache, preselects the dialog's entry; when
        // absent it falls back to "0", the first entry.
        String moneyPostion = SellApplication.getACache().getAsString("MONEYUNITPOSITION");
        if (TextUtils.isEmpty(moneyPostion))
            moneyPostion = "0";//默认选中第一个单位
        MoneyUnitDialog evaluateClassifyDialog = new MoneyUnitDialog(DeductionActivity.this, moneylist, Integer.parseInt(moneyPostion), new MoneyUnitDialog.OnClickListener() {
            @Override
            public void onclick(String id, String name) {
                // The callback's first argument, not the second, becomes both the label text and
                // moneyUnit, which submit then returns.
                tvMoneyunitname.setText("" + id + "");
                moneyUnit = id;
            }
        });
        evaluateClassifyDialog.show();
    }

    /**
     * Watcher that keeps one numeric field within 1..maxNum and strips a redundant leading zero.
     */
    class PriceTextListener implements TextWatcher {
        private EditText edit;
        private String toast;
        int maxNum;

        public PriceTextListener(EditText editText, String errorToast, int maxNum) {
            edit = editText;
            toast = errorToast;
            this.maxNum = maxNum;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            String temp = s.toString();
            if (!EmptyUtils.isEmpty(temp)) {
                // Strips a leading zero unless it starts a decimal: "05" becomes "5" with the
                // cursor after it, and "0.5" is left alone; "007" becomes "07", and the nested
                // call that setText triggers turns it into "7".
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edit.setText(s.subSequence(1, s.toString().trim().length()));
                        edit.setSelection(1);
                    }
                }
            }


        }

        @Override
        public void afterTextChanged(Editable s) {
            String temp = s.toString();
            if (!EmptyUtils.isEmpty(temp)) {
                double value;
                try {
                    // Text that does not parse as a number is left as typed and not clamped.
                    value = Double.parseDouble(temp.trim());
                } catch (NumberFormatException e) {
                    return;
                }
                // Out-of-range values are replaced: 150 in the percentage field becomes "100", and
                // 0 or a negative becomes "1". setText runs this watcher again, but the new text
                // is in range, so the second pass changes nothing.
                if (value > maxNum || value <= 0) {
                    ToastUtils.showToastOnly(toast);
                    if (value > maxNum)
                        edit.setText("" + maxNum);
                    else if (value <= 0)
                        edit.setText("1");
                    // Puts the cursor at the end of the replaced text.
                    edit.setSelection(edit.getText().length());

                }
            }
        }
    }

}
