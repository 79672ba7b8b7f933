/*
 * Switches among three order lists under an option bar. initData creates three OrderListFragment
 * children, gives each an order_status argument, puts all of them in one container and then
 * selects the starting option from the orderState argument. Choosing an option makes
 * changeFragment hide every child and show the one for that position. Order counts posted on the
 * event bus under order_num are written onto the matching option.
 */
package com.renrolix.sell.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.model.bean.OrderNumEventBusBean;
import com.renrolix.sell.ui.base.SellBaseFragment;
import com.renrolix.sell.view.SmallOptionView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 订单正在进行页面
 */

public class OrderGoingFragment extends SellBaseFragment {
    @BindView(R.id.framelayout_fragments)
    FrameLayout framelayoutFragments;
    @BindView(R.id.small_options1)
    com.renrolix.sell.view.SmallOptionView smallOptions;

    private FragmentManager childFragmentManager;
    /**
     * Kept in creation order, unpaid, sent, paid, which differs from the bar order 0 WAIT_PAYING,
     * 1 PAID, 2 SEND that changeFragment and updateDatas both follow.
     */
    private List<Fragment> fragments;
    //待付款，已发货，待发货/待核销
    private OrderListFragment orderNotPaidFragment, orderSendFragment, orderPaidFragment;


    @Override
    protected void initViews() {
        smallOptions.addOption("待付款");
        smallOptions.addOption("待发货/待核销");
        smallOptions.addOption("已发货");
        smallOptions.setOnOptionChanged(new SmallOptionView.OnOptionsChangedListner() {

            @Override
            public void onOptionsChanged(int position) {
                changeFragment(position);
            }
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_going_manage;
    }


    @Override
    public void initData() {

        String orderState = getArguments().getString("orderState");
        fragments = new ArrayList<Fragment>();
        childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        orderNotPaidFragment = new OrderListFragment();
        orderSendFragment = new OrderListFragment();
        orderPaidFragment = new OrderListFragment();

        fragments.add(orderNotPaidFragment);
        fragments.add(orderSendFragment);
        fragments.add(orderPaidFragment);

        setFragmentAguments(orderNotPaidFragment, "WAIT_PAYING");
        setFragmentAguments(orderSendFragment, "SEND");
        setFragmentAguments(orderPaidFragment, "PAID");

        // All three children share one container and are then switched by hide and show. The
        // first one replaces the children restored with a recreated screen, so none stay under them.
        fragmentTransaction.replace(R.id.framelayout_fragments, orderSendFragment);
        // Added children start visible; only the hide and show calls in changeFragment narrow the
        // container to one of them.
        fragmentTransaction.add(R.id.framelayout_fragments, orderPaidFragment);

        fragmentTransaction.add(R.id.framelayout_fragments, orderNotPaidFragment);
        fragmentTransaction.commit();

        // Only an orderState of "PAID" starts on option 1, the PAID list; any other value starts
        // on option 0, the unpaid list.
        if (orderState.equals("PAID")) {
            smallOptions.setChoosed(1);

        } else {
            smallOptions.setChoosed(0);
        }
    }

    /**
     * Each child gets a fresh Bundle with its status under order_status and order_time set to "0".
     */
    private void setFragmentAguments(Fragment fragment, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("order_status", value);
        bundle.putString("order_time", "0");
        fragment.setArguments(bundle);
    }


    private void changeFragment(int position) {
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // Hiding all three first leaves exactly one visible after commit for positions 0 to 2; any
        // other position leaves all of them hidden.
        for (Fragment ft : fragments) {
            fragmentTransaction.hide(ft);

        }
        switch (position) {
            case 0:
                fragmentTransaction.show(orderNotPaidFragment);
                break;

            case 1:
                fragmentTransaction.show(orderPaidFragment);
                break;
            case 2:
                fragmentTransaction.show(orderSendFragment);
                break;
            default:
                break;
        }

        fragmentTransaction.commit();
    }

    @Subscriber(tag = "order_num")
    public void updateDatas(OrderNumEventBusBean orderNumEventBusBean) {
        // States other than the three known ones are ignored, so no option count changes.
        switch (orderNumEventBusBean.getState()) {
            case "WAIT_PAYING":
                smallOptions.setNum(0, orderNumEventBusBean.getNum());
                break;

            case "PAID":
                smallOptions.setNum(1, orderNumEventBusBean.getNum());
                break;
            case "SEND":
                smallOptions.setNum(2, orderNumEventBusBean.getNum());
                break;
            default:
                break;
        }
    }
}
