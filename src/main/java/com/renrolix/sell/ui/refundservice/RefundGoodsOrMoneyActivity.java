/*
 * Sets up a screen titled for order cancellation, with a back arrow that closes it, a vertical
 * list, a pull-to-refresh frame and a search field. All layout and listener setup happens in
 * initUI. The search field reacts to the keyboard's search action by hiding the soft keyboard and
 * checking the trimmed keyword. A blank keyword shows a toast, and a non-blank one hides the
 * tv_zhegaiwu view.
 */
package com.renrolix.sell.ui.refundservice;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.ClearEditText;
import com.renrolix.sell.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class RefundGoodsOrMoneyActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.edit_search)
    ClearEditText editSearch;
    @BindView(R.id.cancel_search)
    TextView cancelSearch;
    @BindView(R.id.order_manage_recycler)
    RecyclerView orderManageRecycler;
    @BindView(R.id.refresh_view)
    PtrClassicFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    @BindView(R.id.tv_zhegaiwu)
    TextView tvZhegaiwu;
    @BindView(R.id.activity_linear)
    LinearLayout activityLinear;

    @Override
    protected void initUI() {
        // The layout is set before the action bar is used, since the bound views come from this
        // layout.
        setContentView(R.layout.activity_refund_goods_or_money);

        actionBar.setTitleText("取消订单");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftImageVisibility(true);

        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager lays out the recycler's items as a single column.
        orderManageRecycler.setLayoutManager(layoutManager);

        initSearchEdit();
    }


    private void initSearchEdit() {
        editSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {


            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed, by returning true. Other editor actions
                // return false, so the field keeps its default handling for them.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is asked to hide only when the input method is active, and the
                    // text field's window token tells it which window to hide from.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }

                    // Trimming means a keyword made only of spaces counts as blank and gets the
                    // toast.
                    String keyword = editSearch.getText().toString().trim();
                    if (keyword != null && !keyword.equals("")) {
                        // A non-blank keyword hides tv_zhegaiwu, and nothing in this handler shows
                        // it again.
                        tvZhegaiwu.setVisibility(View.GONE);
                        if (CheckTextUtil.isNumeric(keyword)) {
                        }
                    } else {
                        ToastUtils.showToastOnlyOnce(RefundGoodsOrMoneyActivity.this, "请输入关键字");
                    }

                    return true;
                }

                return false;
            }
        });

    }


    @Override
    protected void initData() {

    }


    @OnClick({R.id.edit_search, R.id.cancel_search})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }




}
