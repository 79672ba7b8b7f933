/*
 * Swaps two child fragments inside one frame layout: the main ERP view and the basic-data view.
 * initViews recovers any children the child manager already holds under the tags "main" and
 * "basicdata", hides them, and shows the main one. After that, "changefragment" events pick which
 * child is visible. Every switch runs in one transaction that hides both children, then lazily
 * adds or shows the chosen one.
 */
package com.renrolix.sell.ui.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseFragment;

import org.simple.eventbus.Subscriber;

public class ERPFragment extends SellBaseFragment {
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * Assigned only in initViews, so changeFragment must not run before initViews.
     */
    private FragmentManager childFragmentManager;
    private ERPMainFragment erpMainFragment;
    private ERPBasicDataFragment erpBasicDataFragment;

    @Override
    protected void initViews() {
        childFragmentManager = getChildFragmentManager();
        // Lookup by tag reuses children the manager already holds instead of adding duplicates;
        // these tags must match the ones passed to add below.
        erpMainFragment = (ERPMainFragment) childFragmentManager.findFragmentByTag("main");
        erpBasicDataFragment = (ERPBasicDataFragment) childFragmentManager.findFragmentByTag("basicdata");
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);

        showErpMainFragment(fragmentTransaction);
        // Hiding and showing are queued in one transaction, so the frame never shows both children
        // or neither between steps.
        fragmentTransaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_item;

    }


    @Subscriber(tag = "changefragment")
    public void changeFragment(int index) {
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (index) {
            case 1:
                showErpMainFragment(fragmentTransaction);
                break;
            case 2:
                showErpBasicDataFragment(fragmentTransaction);
                break;
        }
        fragmentTransaction.commit();
    }

    private void showErpMainFragment(FragmentTransaction fragmentTransaction) {
        // The first call creates and adds the child under its tag; later calls only show the
        // existing instance, keeping its state.
        if (erpMainFragment == null) {
            erpMainFragment = new ERPMainFragment();
            fragmentTransaction.add(R.id.framelayout, erpMainFragment, "main");
        } else {
            fragmentTransaction.show(erpMainFragment);
        }
    }

    private void showErpBasicDataFragment(FragmentTransaction fragmentTransaction) {
        if (erpBasicDataFragment == null) {
            erpBasicDataFragment = new ERPBasicDataFragment();
            fragmentTransaction.add(R.id.framelayout, erpBasicDataFragment, "basicdata");
        } else {
            fragmentTransaction.show(erpBasicDataFragment);
        }
    }

    /**
     * Null checks skip children not created yet, such as the basic-data child before the first
     * switch to index 2.
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        if (erpMainFragment != null) {
            fragmentTransaction.hide(erpMainFragment);
        }
        if (erpBasicDataFragment != null) {
            fragmentTransaction.hide(erpBasicDataFragment);
        }
    }
}
