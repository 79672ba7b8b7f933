/*
 * Lets a shop set its rental deposit rule: whether the deposit follows the item sale price or is a
 * fixed amount, whether it is paid on every rental or once, and an optional 芝麻分 threshold toggled
 * by img_kaiguan and typed into et_num. initData loads the saved rule through getDeposit, whose
 * response replays the setter methods and then calls haveSet. haveSet switches between a read-only
 * view with a reset action and an editable form with a confirm action. Confirm runs setDeposit,
 * which validates, submits, and on success reloads, returning to read-only. The methods share
 * state through the id strings, type, deposit_amount, isKg, num_type and num_value.
 */
package com.renrolix.sell.ui.netstore;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.renrolix.sell.model.bean.DespositBean;
import com.renrolix.sell.model.bean.NumberReponseBean;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.AddExpressDialog;
import com.renrolix.sell.ui.listner.PriceTextListner;
import com.renrolix.sell.utils.LogUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.regex.Pattern;

public class DepositSetActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.money_type)
    TextView moneyType;
    @BindView(R.id.rl_money_type)
    RelativeLayout rlMoneyType;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.ll_mayi)
    LinearLayout ll_mayi;
    @BindView(R.id.ll_mayi_hint)
    LinearLayout ll_mayi_hint;
    @BindView(R.id.img_kaiguan)
    ImageView img_kaiguan;
    @BindView(R.id.tv_kaiguan)
    TextView tv_kaiguan;
    @BindView(R.id.et_num)
    EditText et_num;
    /**
     * Labels indexed by defaultMoneyTypeId and defaultNumTypeId; the dialog callbacks match on the
     * same texts.
     */
    private String[] moneyTypes;
    private String[] numTypes;

    /**
     * "-1" until a choice is made, then "0" for sale price or "1" for fixed amount;
     * defaultNumTypeId uses "0" for every time and "1" for once.
     */
    private String defaultMoneyTypeId;
    private String defaultNumTypeId;
    /**
     * True when the score-threshold condition is switched on; setDeposit only validates and sends
     * et_num when it is set.
     */
    private boolean isKg = false;
    /**
     * Credit auth type from the server, "-1" when absent; haveSet(false) treats "0" as the
     * condition being on.
     */
    private String num_type;
    private String num_value;

    final String EVERY_TIME = "EVERY_TIME";
    final String ONLY_ONE = "ONLY_ONE";
    /**
     * Amount sent on submit; stays "0" in sale-price mode and is replaced by the validated field
     * text in fixed mode.
     */
    private String deposit_amount;
    private String type;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_deposit_set);
        actionBar.setTitleText("租赁押金");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener receives the amount field, the upper bound 99999999.99 and the message to
        // show for it.
        money.addTextChangedListener(new PriceTextListner(money, this,"押金最大为99999999.99","99999999.99"));
    }

    @Override
    protected void initData() {
        // Defaults that hold until the server response replays the saved rule.
        deposit_amount ="0";
        type = EVERY_TIME;
        defaultMoneyTypeId = "-1";
        defaultNumTypeId = "-1";
        moneyTypes = new String[]{"商品售价", "固定金额"};
        numTypes = new String[]{"每次缴纳", "缴纳一次"};


        // getDeposit is asynchronous, so the lines below run first: the condition section and
        // switch start hidden until haveSet decides what to show.
        getDeposit();
        ll_mayi.setVisibility(View.GONE);
        ll_mayi_hint.setVisibility(View.GONE);
        img_kaiguan.setVisibility(View.GONE);
        // Turning the switch on clears et_num, so the prefixed read-only text is not left behind
        // for editing.
        img_kaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isKg) {
                    isKg = false;
                    img_kaiguan.setImageResource(R.drawable.ic_kaiguan_guan);
                    ll_mayi.setVisibility(View.GONE);
                    ll_mayi_hint.setVisibility(View.GONE);
                } else {
                    isKg = true;
                    img_kaiguan.setImageResource(R.drawable.ic_kaiguan_kai);
                    ll_mayi.setVisibility(View.VISIBLE);
                    ll_mayi_hint.setVisibility(View.VISIBLE);
                    et_num.setText("");
                }
            }
        });
    }

    /**
     * Both rows route here; setSalePrice makes rlNum non-clickable, so the frequency dialog cannot
     * open in sale-price mode.
     */
    @OnClick({R.id.rl_money_type, R.id.rl_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_money_type:
                AddExpressDialog moneyDialog = new AddExpressDialog(this, AddExpressDialog.Type_DEPOSIT_TYPE, defaultMoneyTypeId, new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String title, String name) {
                        // Dispatches on the chosen title, which must equal a moneyTypes label; any
                        // other title changes nothing.
                        switch (title) {
                            case "商品售价":
                                setSalePrice();
                                break;
                            case "固定金额":
                                setInputPrice();
                                break;
                            default:
                                break;
                        }
                    }
                });
                moneyDialog.show();
                break;
            case R.id.rl_num:
                AddExpressDialog numDialog = new AddExpressDialog(this, AddExpressDialog.Type_DEPOSIT_NUM, defaultNumTypeId, new AddExpressDialog.OnClickListener() {
                    @Override
                    public void onclick(String title, String name) {
                        // Titles must equal the numTypes labels; unmatched titles are ignored.
                        switch (title) {
                            case "每次缴纳":
                                setEveryTime();
                                break;
                            case "缴纳一次":
                                setOnlyOne();
                                break;
                            default:
                                break;
                        }
                    }
                });
                numDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Sale-price mode forces a zero amount and every-time payment: the fixed-amount row is hidden,
     * the frequency row is locked and its arrow removed.
     */
    private void setSalePrice() {
        defaultMoneyTypeId = "0";
        deposit_amount = "0";
        rlMoney.setVisibility(View.GONE);
        rlNum.setClickable(false);
        moneyType.setText(moneyTypes[0]);
        num.setCompoundDrawables(null, null, null, null);
        setEveryTime();
        setDetails();
    }

    /**
     * Leaves deposit_amount alone, since setDeposit reads it from the money field, and keeps
     * whatever frequency was chosen before.
     */
    private void setInputPrice() {
        defaultMoneyTypeId = "1";
        rlMoney.setVisibility(View.VISIBLE);
        rlNum.setClickable(true);
        moneyType.setText(moneyTypes[1]);
        num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_42), null);
        setDetails();
    }

    private void setEveryTime() {
        defaultNumTypeId = "0";
        num.setText(numTypes[0]);
        type = EVERY_TIME;
        setDetails();
    }

    private void setOnlyOne() {
        defaultNumTypeId = "1";
        num.setText(numTypes[1]);
        type = ONLY_ONE;
        setDetails();
    }

    /**
     * Example: ids "0","0" give the sale-price every-time text and "1","0" the fixed every-time
     * text; any other pair, including ONLY_ONE or an unset "-1", gives the once-per-shop text.
     */
    private void setDetails() {
        if (defaultMoneyTypeId.equals("0") && defaultNumTypeId.equals("0")) {
            tvDetails.setText("每次租赁商品，每个商品都需缴纳商品售价相应的押金");
        } else if (defaultMoneyTypeId.equals("1") && defaultNumTypeId.equals("0")) {
            tvDetails.setText("每次租赁商品，每个商品都需缴纳固定的押金");
        } else {
            tvDetails.setText("押金在店铺存续期间，可多次租赁店铺的商品");
        }
    }

    /**
     * Checks the fixed amount, then the threshold, then submits; each failed check shows a toast
     * and returns before any request is sent.
     */
    private void setDeposit() {
        if (defaultMoneyTypeId.equals("1")) {
            if (TextUtils.isEmpty(money.getText().toString().trim())) {
                ToastUtils.showToastOnly("请输入押金金额~");
                return;
            }
            // A negative amount is rejected and the field cleared so the user re-enters it.
            if (Double.parseDouble(money.getText().toString().trim()) < 0) {
                ToastUtils.showToastOnly("押金金额最小为0~");
                money.setText("");
                return;
            }
            deposit_amount = money.getText().toString().trim();
        }

        if (isKg) {
            if(et_num.getText().toString().trim().length()<1){
                ToastUtils.showToastOnly("请输入免租条件~");
                return;
            }
            // Strips the display prefix that haveSet(false) adds, e.g. "芝麻分≥600" becomes "600",
            // and writes it back so the submitted text is the bare number.
            if(et_num.getText().toString().trim().contains("芝麻分≥")){
                String credit_auth_value = et_num.getText().toString().trim().replaceAll("芝麻分≥", "");
                et_num.setText(credit_auth_value);
            }
            // The regex accepts a sign, so "-5" passes here and is rejected by the below-zero
            // check; digit strings beyond int range pass the regex and are caught by parseInt
            // below.
            if(!isInteger(et_num.getText().toString().trim())){
                ToastUtils.showToastOnly("免租条件只能输入整数~");
                return;
            }
            int credit_value;
            try {
                credit_value = Integer.parseInt(et_num.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showToastOnly("免租条件只能输入整数~");
                return;
            }
            if (credit_value < 0) {
                ToastUtils.showToastOnly("免租条件最小为0~");
                et_num.setText("");
                return;
            }
        } else {
            // With the condition off the threshold is submitted as an empty string.
            et_num.setText("");
        }

        // 1 when the deposit follows the sale price, 0 for a fixed amount
        int account_type;
        // Decided from the displayed label, which setSalePrice and setInputPrice keep in step with
        // defaultMoneyTypeId.
        if(moneyType.getText().toString().trim().contains("商品售价")){
            account_type = 1;
        }else{
            account_type = 0;
        }
        LogUtils.e("chiq",account_type+"......");
        // Sends amount, frequency constant, switch state, threshold text and account_type as a
        // string.
        subscribe(StringHttp.getInstance().setLeaseDeposit2(deposit_amount, type,isKg,et_num.getText().toString().trim(),account_type+""), new HttpSubscriber<NumberReponseBean>(this) {
            @Override
            public void onNext(NumberReponseBean numberReponseBean) {
                // Success needs number_result to parse above zero; the reload then ends in
                // haveSet(false), returning the screen to read-only.
                if(numberReponseBean!=null && numberReponseBean.getNumber_result_response()!=null && numberReponseBean.getNumber_result_response().getNumber_result()!=null && Integer.parseInt(numberReponseBean.getNumber_result_response().getNumber_result())>0){
                    ToastUtils.showToastOnly("设置成功");
                    getDeposit();
                }else{
                    ToastUtils.showToastOnly("设置失败，请重试");
                }
            }
        });
    }

    private void getDeposit() {
        subscribe(StringHttp.getInstance().getLeaseDeposit(), new HttpSubscriber<DespositBean>() {
            @Override
            public void onNext(DespositBean despositBean) {
                if (despositBean != null && despositBean.getGet_deposit_payment_method_response() != null) {
                    // No stored rule yet: defaults to sale price paid every time and opens the
                    // editable form.
                    if(despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method() == null){
                        num_type = "-1";
                        num_value = "0";
                        setSalePrice();
                        setEveryTime();
                        haveSet(true);
                    }else {
                        DespositBean.GetDepositPaymentMethodResponseBean.DepositPaymentMethodBean deposit_payment_method = despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method();
                        // An empty or "0" stored amount leaves the field blank.
                        money.setText(TextUtils.isEmpty(deposit_payment_method.getDeposit_amount()) ? "" : "0".equals(deposit_payment_method.getDeposit_amount()) ? "" : deposit_payment_method.getDeposit_amount());
                        if(despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method().getCredit_auth_type()!=null){
                            num_type = despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method().getCredit_auth_type();
                        }else{
                            num_type = "-1";
                        }
                        if(despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method().getCredit_auth_value()!=null){
                            num_value = despositBean.getGet_deposit_payment_method_response().getDeposit_payment_method().getCredit_auth_value();
                        }else{
                            num_value ="0";
                        }
                        // When the stored amount is "0" the field ends up showing "0", overriding
                        // the blank set above; the final money mode is chosen by
                        // deposit_payment_type below.
                        if ("0".equals(deposit_payment_method.getDeposit_amount())) {
                            money.setText(deposit_payment_method.getDeposit_amount());
                            setInputPrice();
                        } else {
                            setInputPrice();
                        }
                        // "0" selects fixed amount; any other value selects sale price.
                        if (deposit_payment_method.getDeposit_payment_type().equals("0")) {
                            setInputPrice();
                        } else {
                            setSalePrice();
                        }
                        // Applied after the money mode because setSalePrice resets the frequency
                        // to every time.
                        if (deposit_payment_method.getType().equals(ONLY_ONE)) {
                            setOnlyOne();
                        } else {
                            setEveryTime();
                        }
                        haveSet(false);
                    }
                }
            }
        });
    }

    /**
     * true builds the editable form with a confirm action; false builds the read-only view whose
     * reset action calls haveSet(true) without reloading.
     */
    private void haveSet(boolean isInit) {
        if (isInit) {
            // With the condition on, the prefix is removed so the user edits only the number.
            if(isKg){
                if(et_num.getText().toString().trim().contains("芝麻分≥")){
                    String credit_auth_value = et_num.getText().toString().trim().replaceAll("芝麻分≥", "");
                    et_num.setText(credit_auth_value);
                }
                ll_mayi.setVisibility(View.VISIBLE);
                ll_mayi_hint.setVisibility(View.VISIBLE);
            }else{
                ll_mayi.setVisibility(View.GONE);
                ll_mayi_hint.setVisibility(View.GONE);
                et_num.setText("");
            }
            img_kaiguan.setVisibility(View.VISIBLE);
            tv_kaiguan.setVisibility(View.GONE);

            et_num.setEnabled(true);
            rlNum.setEnabled(true);
            rlMoney.setEnabled(true);
            rlMoneyType.setEnabled(true);

            money.setEnabled(true);
            moneyType.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_42), null);
            num.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.icon_42), null);
            // The right text view is added on the first call and relabelled afterwards; the
            // listener is replaced each time.
            if (actionBar.getRightTextView() == null) {
                actionBar.addRightTextView(R.string.confirm_commit);
            } else {
                actionBar.setRightText(R.string.confirm_commit);
            }
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDeposit();
                }
            });
        } else {

            // "0" means the condition is on: num_value "600" is shown as "芝麻分≥600", and isKg is
            // set so a later reset keeps the condition and strips the prefix.
            if(num_type.equals("0")){
                tv_kaiguan.setText("开启");
                tv_kaiguan.setTextColor(Color.parseColor("#2ECB71"));
                ll_mayi.setVisibility(View.VISIBLE);
                et_num.setText("芝麻分≥" + num_value);
                ll_mayi_hint.setVisibility(View.GONE);
                isKg = true;
                img_kaiguan.setImageResource(R.drawable.ic_kaiguan_kai);
            }else{
                tv_kaiguan.setText("关闭");
                tv_kaiguan.setTextColor(Color.parseColor("#E4393C"));
                ll_mayi.setVisibility(View.GONE);
                ll_mayi_hint.setVisibility(View.GONE);
                isKg = false;
                img_kaiguan.setImageResource(R.drawable.ic_kaiguan_guan);
            }

            // The read-only view shows the status text instead of the switch and disables every
            // input and row.
            img_kaiguan.setVisibility(View.GONE);
            tv_kaiguan.setVisibility(View.VISIBLE);

            et_num.setEnabled(false);
            rlNum.setEnabled(false);
            rlMoney.setEnabled(false);
            rlMoneyType.setEnabled(false);

            money.setEnabled(false);
            moneyType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            num.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (actionBar.getRightTextView() == null) {
                actionBar.addRightTextView(R.string.reset);
            } else {
                actionBar.setRightText(R.string.reset);
            }
            actionBar.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    haveSet(true);
                }
            });
        }
    }

    /**
     * Matches an optional leading + or -, then one or more digits, over the whole string: "+12"
     * and "-5" match, while "1.5" and "" do not.
     */
    public static boolean isInteger(String value) {
        Pattern pattern =Pattern.compile("^[-\\+]?[\\d]+$");
        return pattern.matcher(value).matches();
    }
}
