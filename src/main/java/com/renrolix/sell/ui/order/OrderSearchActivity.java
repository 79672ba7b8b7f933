/*
 * Order search screen that sends a typed keyword to an embedded OrderSearchFragment. initUI places
 * a new fragment in order_search_fragment and wires the keyboard's search action. goNext handles
 * the search button and the delete button. Both search paths trim the text, send input that
 * CheckTextUtil.isNumeric accepts to getTradesInfoById and any other non-empty input to
 * getTradesInfoByName, and show a toast when the text is empty. onCreate runs ButterKnife.bind
 * after super.onCreate to fill the @BindView fields.
 */
package com.renrolix.sell.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.OrderSearchFragment;
import com.renrolix.sell.utils.CheckTextUtil;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

public class OrderSearchActivity extends SellBaseActivity {


    @BindView(R.id.order_num_edit)
    EditText order_num;
    @BindView(R.id.order_num_search)
    TextView order_search;
    @BindView(R.id.order_search_fragment)
    FrameLayout frameLayout;

    @BindView(R.id.action_bar)
    ActionBar action_bar;
    /**
     * This holds the fragment added in initUI, and both search paths and the delete button call
     * into it.
     */
    private OrderSearchFragment orderSearchFragment;
    @BindView(R.id.order_num_search_delete)
    ImageView search_delete;
    @BindView(R.id.activity_order_search)
    LinearLayout activityOrderSearch;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_search);
        action_bar.setTitleText(R.string.ordersearch);
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        orderSearchFragment = new OrderSearchFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace swaps out whatever the container already holds, so the fragment kept in
        // orderSearchFragment is the one displayed.
        transaction.replace(R.id.order_search_fragment, orderSearchFragment);
        transaction.commit();

        order_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, while other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method reports it is active,
                    // before the search runs.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(
                                v.getApplicationWindowToken(), 0);

                    }
                    // For example, " 12345 " trims to "12345", which goes to getTradesInfoById if
                    // isNumeric accepts it, while "abc" goes to getTradesInfoByName. This logic is
                    // repeated in goNext, so a change to the routing must be made in both places.
                    String s = order_num.getText().toString().trim();
                    if (s != null && !s.equals("")) {
                        if (CheckTextUtil.isNumeric(s)) {
                            orderSearchFragment.getTradesInfoById(s);
                        } else {
                            orderSearchFragment.getTradesInfoByName(s);
                        }
                    } else {
                        ToastUtils.showToastOnlyOnce(OrderSearchActivity.this, "请输入关键字");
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




    /**
     * This dispatches on the clicked view's id, and ids other than the delete and search views do
     * nothing.
     */
    public void goNext(View view) {
        switch (view.getId()) {
            case R.id.order_num_search_delete:
                order_num.getText().clear();
                // After the text is cleared, the fragment's setrecyclerView is called so it can
                // update its list.
                orderSearchFragment.setrecyclerView();
                break;
            case R.id.order_num_search:
                //搜索订单
                String s = order_num.getText().toString().trim();
                if (s != null && !s.equals("")) {
                    if (CheckTextUtil.isNumeric(s)) {
                        orderSearchFragment.getTradesInfoById(s);
                    } else {
                        orderSearchFragment.getTradesInfoByName(s);
                    }
                } else {
                    ToastUtils.showToastOnlyOnce(this, "请输入关键字");
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bind call comes after super.onCreate returns, assigning every @BindView field from
        // the activity's views.
        ButterKnife.bind(this);
    }
}
