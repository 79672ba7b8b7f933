/*
 * Order management screen with three tabs and a time-range filter. Picking an OptionView tab calls
 * onTitleClick, which hides every fragment created so far and then shows or lazily adds the one
 * for that tab into order_manage_fl. Tab 0 gets the intent's orderState, and tabs 1 and 2 get a
 * status plus the current time value. Choosing a filter in the popup opened from time_choose calls
 * back onItemClick, which updates tv_time and position, derives time through OrderUtils.getDate,
 * and posts it on EventBus under "changeordertime".
 */
package com.renrolix.sell.ui.order;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.OrderNumEventBusBean;
import com.renrolix.sell.ui.adapter.SpinnerItemAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.OrderGoingFragment;
import com.renrolix.sell.ui.fragment.OrderListFragment;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.OptionView;

import org.simple.eventbus.EventBus;

public class OrderManageActivity extends SellBaseActivity implements SpinnerItemAdapter.OnRecycleViewListner {

    @BindView(R.id.action_bar)
    ActionBar action_bar;
    @BindView(R.id.order_manage_fl)
    FrameLayout orderManageFt;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.textview_time)
    TextView tv_time;
    @BindView(R.id.time_choose)
    LinearLayout time_choose;
    @BindView(R.id.options)
    OptionView options;
    /**
     * manager must be assigned in initData before any onTitleClick runs, because onTitleClick
     * starts its transaction on it.
     */
    private FragmentManager manager;
    private OrderGoingFragment goingFragment;
    private OrderListFragment finishFragment;
    private OrderListFragment cancelFragment;

    /**
     * Filter entries are shown in the popup. The array is built once in initData and reused, so
     * its isSelected flags carry over between popup openings.
     */
    private SpinnerItemAdapter.SpinnerItemBean[] listBean;
    /**
     * This is an index into listBean for the current filter. It starts at the last entry (index 4,
     * the one created selected) and is replaced by each onItemClick.
     */
    private int position;
    /**
     * This stays null until the first onItemClick. A tab fragment created before then gets a null
     * order_time argument.
     */
    private String time;//查询时间
    @BindView(R.id.linear)
    LinearLayout linear;
    private String orderState;
    /**
     * A single bean is created on the first filter pick and then reused: later picks only call
     * setNum and post the same object again.
     */
    private OrderNumEventBusBean orderNumEventBusBean;


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_order_manage);
        action_bar.setTitleText(R.string.ordersmanage);
        action_bar.setTitleViewVisibility(true);
        action_bar.addLeftImageView(R.drawable.header_back);
        action_bar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The three option labels map to positions 0, 1 and 2 in onTitleClick's switch, so the
        // order of these calls matters.
        options.addOption("进行中");
        options.addOption("已完成");
        options.addOption("已取消");
        options.setOnOptionChanged(new OptionView.OnOptionsChangedListner() {
            @Override
            public void onOptionsChanged(int position) {
                onTitleClick(position);
            }
        });
    }

    @Override
    protected void initData() {
        orderState = getIntent().getStringExtra("orderState");
        listBean = new SpinnerItemAdapter.SpinnerItemBean[]{
                new SpinnerItemAdapter.SpinnerItemBean("今日订单", false),
                new SpinnerItemAdapter.SpinnerItemBean("本周订单", false),
                new SpinnerItemAdapter.SpinnerItemBean("本月订单", false),
                new SpinnerItemAdapter.SpinnerItemBean("三月内订单", false),
                new SpinnerItemAdapter.SpinnerItemBean("全部订单", true)
        };
        // With five entries this gives 4, so tv_time starts with the label of the entry marked
        // selected.
        position = listBean.length - 1;
        tv_time.setText(listBean[position].name);

        manager = this.getSupportFragmentManager();
        // Fragments are looked up by tag first, so ones the fragment manager already holds under
        // "going", "finish" or "cancel" are reused by onTitleClick rather than added a second
        // time.
        goingFragment = (OrderGoingFragment) manager.findFragmentByTag("going");
        finishFragment = (OrderListFragment) manager.findFragmentByTag("finish");
        cancelFragment = (OrderListFragment) manager.findFragmentByTag("cancel");
        options.setChoosed(0);
    }

    private void onTitleClick(int position) {
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing fragment is hidden before the chosen one is shown or added, so at most
        // one tab fragment stays visible in the container.
        hideFragment(transaction);
        switch (position) {
            case 0:
                if (goingFragment == null) {
                    goingFragment = new OrderGoingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderState", orderState);
                    goingFragment.setArguments(bundle);
                    // The tag passed here is the one initData looks up, which ties a reused
                    // fragment back to this field.
                    transaction.add(R.id.order_manage_fl, goingFragment, "going");
                } else {
                    transaction.show(goingFragment);
                }
                break;
            case 1:
                if (finishFragment == null) {
                    finishFragment = new OrderListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_status", "SUCCESS");
                    // time is read only when the fragment is first created. A later filter change
                    // does not touch this bundle and only reaches the fragment through the posted
                    // event.
                    bundle.putString("order_time", time);
                    finishFragment.setArguments(bundle);
                    transaction.add(R.id.order_manage_fl, finishFragment, "finish");
                } else {
                    transaction.show(finishFragment);
                }
                break;
            case 2:
                if (cancelFragment == null) {
                    cancelFragment = new OrderListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("order_status", "DROP");
                    bundle.putString("order_time", time);
                    cancelFragment.setArguments(bundle);
                    transaction.add(R.id.order_manage_fl, cancelFragment, "cancel");
                } else {
                    transaction.show(cancelFragment);
                }
                break;
        }
        // This commit is allowed even after the activity's state was saved, so the tab switch may
        // be lost if the state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 功能：切换Fragment的时候，先隐藏之前
     */
    public void hideFragment(FragmentTransaction transaction) {

        // Each null check skips tabs never opened, because only added fragments can be hidden.
        if (goingFragment != null) {
            transaction.hide(goingFragment);
        }
        if (finishFragment != null) {
            transaction.hide(finishFragment);
        }
        if (cancelFragment != null) {
            transaction.hide(cancelFragment);
        }
    }

    /**
     * This dispatches on the clicked view's id, and ids other than these two are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                JumperUtils.JumpTo(OrderManageActivity.this, OrderSearchActivity.class);
                break;
            case R.id.time_choose:
                //如果筛选条件只有一个被选中的，打开的时候使用原来的，
                if (position >= 0) {
                    // This clears every flag and then marks only listBean[position], so exactly
                    // one entry shows as selected when the popup opens.
                    for (SpinnerItemAdapter.SpinnerItemBean spinnerItemBean : listBean) {
                        spinnerItemBean.isSelected = false;
                    }
                    listBean[position].isSelected = true;
                }
                // The activity passes itself as the item listener, which is how a pick in the
                // popup reaches onItemClick.
                OrderUtils.initDropDownPopwindow2(OrderManageActivity.this, listBean, this, time_choose);
                break;

        }
    }

    @Override
    public void onItemClick(int position) {
        tv_time.setText(listBean[position].name);
        this.position = position;
        // Concatenating with "" turns whatever getDate returns for the chosen label into the
        // string carried by the event and later tab arguments.
        time = OrderUtils.getDate(listBean[position].name) + "";
        if (orderNumEventBusBean == null) {
            orderNumEventBusBean = new OrderNumEventBusBean(time);
        } else {
            orderNumEventBusBean.setNum(time);
        }
        EventBus.getDefault().post(orderNumEventBusBean, "changeordertime");
    }
}
