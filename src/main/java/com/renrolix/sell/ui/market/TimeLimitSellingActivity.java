/*
 * Shows time-limited sales in three tabs (in progress, not started and ended). Each tab is a
 * TimeLimitGoingFragment placed in the goods_manage_sale_remove container. changeFragment restyles
 * the tab labels, hides every fragment that exists, then shows the chosen one or adds it on first
 * use. initUI first looks for fragments already held by the FragmentManager, by tag, so they are
 * reused rather than duplicated. The "add" button opens TimeToBuyDetailActivity with request code
 * 700. onActivityResult then uses the result code to pick a tab and reload every existing
 * fragment.
 */
package com.renrolix.sell.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.TimeLimitGoingFragment;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 *  限时抢购  limit 限时
 */
public class TimeLimitSellingActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.goingOn)
    TextView goingOn;
    @BindView(R.id.notbegin)
    TextView notbegin;
    @BindView(R.id.ended)
    TextView ended;
    @BindView(R.id.goods_manage_sale_remove)
    FrameLayout goodsManageSaleRemove;
    @BindView(R.id.activity_time_limit_selling)
    LinearLayout activityTimeLimitSelling;

    /**
     * These are the tab labels in the order in progress, not started, ended. The list is filled in
     * initData, and changeFragment loops over it, so tab switching needs initData to have run.
     */
    private List<TextView> tvs;
    private FragmentManager manager;
    private TimeLimitGoingFragment goingFragment;
    private TimeLimitGoingFragment notBeginFragment;
    private TimeLimitGoingFragment endedFragment;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_time_limit_selling);

        actionBar.setTitleText(R.string.timelimitsell);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.newadd);
        actionBar.setRightTextVisibility(true);
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("isaddoredit", "addtimelimitgoods");
                JumperUtils.JumpToForResult(TimeLimitSellingActivity.this, TimeToBuyDetailActivity.class,700,bundle);
            }
        });
        manager = getSupportFragmentManager();
        // Fragments that the manager already holds under these tags are picked up here, so
        // changeFragment shows them instead of adding a second copy.
        goingFragment = (TimeLimitGoingFragment) manager.findFragmentByTag("going");
        notBeginFragment = (TimeLimitGoingFragment) manager.findFragmentByTag("notbegin");
        endedFragment = (TimeLimitGoingFragment) manager.findFragmentByTag("ended");
    }

    @Override
    protected void initData() {
        tvs = new ArrayList<>();
        tvs.add(goingOn);
        tvs.add(notbegin);
        tvs.add(ended);

        // The screen opens on the in-progress tab.
        changeFragment(1,goingOn);
    }

    /**
     * Types 1, 2 and 3 map to the tags "going", "notbegin" and "ended" and to the "changefragment"
     * arguments 0, 1 and 2. Any other type hides every fragment and shows none.
     */
    private void changeFragment(int type,TextView tvChoosed) {
        for (TextView tx: tvs){
            // Every label gets the unselected background first, then only the chosen one is
            // switched to the selected background.
            tx.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
        }
        tvChoosed.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Hiding all existing fragments in the same transaction leaves exactly one visible after
        // the commit.
        hideFragment(fragmentTransaction);
        if (type == 1){
            if (goingFragment == null){
                goingFragment = new TimeLimitGoingFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment",0);
                goingFragment.setArguments(bundle);
                // On first use the fragment is created with its argument and tag. On later
                // switches only show is called, so its state is kept.
                fragmentTransaction.add(R.id.goods_manage_sale_remove,goingFragment,"going");
            }else {
                fragmentTransaction.show(goingFragment);
            }
        }else if(type == 2){
            if (notBeginFragment == null){
                notBeginFragment = new TimeLimitGoingFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment",1);
                notBeginFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.goods_manage_sale_remove,notBeginFragment,"notbegin");
            }else {
                fragmentTransaction.show(notBeginFragment);
            }
        }else if(type == 3){
            if (endedFragment == null){
                endedFragment = new TimeLimitGoingFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment",2);
                endedFragment.setArguments(bundle);
                fragmentTransaction.add(R.id.goods_manage_sale_remove,endedFragment,"ended");
            }else {
                fragmentTransaction.show(endedFragment);
            }
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // this change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /*
     隐藏Fragment
      */
    public void hideFragment(FragmentTransaction fragmentTransaction){
        if(goingFragment != null){
            fragmentTransaction.hide(goingFragment);
        }
        if (notBeginFragment != null){
            fragmentTransaction.hide(notBeginFragment);
        }
        if(endedFragment != null){
            fragmentTransaction.hide(endedFragment);
        }
    }

    /**
     * The clicked view's id selects the tab. Ids other than the three tab labels are ignored.
     */
    public void goNext(View view) {
        switch (view.getId()){
            case R.id.goingOn:
                changeFragment(1,goingOn);
                break;
            case R.id.notbegin:
                changeFragment(2,notbegin);
                break;
            case R.id.ended:
                changeFragment(3,ended);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch uses the result code, not the request code. 900 selects in progress, 1000
        // selects not started and 901 selects ended, and any other code does nothing. In each case
        // every fragment that exists is reloaded, not just the one now shown.
        switch (resultCode){
            case 900:
                changeFragment(1,goingOn);
                if (notBeginFragment != null){
                    notBeginFragment.initData();
                }
                if (endedFragment != null){
                    endedFragment.initData();
                }
                if (goingFragment != null){
                    goingFragment.initData();
                }
                break;
            case 1000:
                changeFragment(2,notbegin);
                if (notBeginFragment != null){
                    notBeginFragment.initData();
                }
                if (endedFragment != null){
                    endedFragment.initData();
                }
                if (goingFragment != null){
                    goingFragment.initData();
                }
                break;
            case 901:
                changeFragment(3,ended);
                if (notBeginFragment != null){
                    notBeginFragment.initData();
                }
                if (endedFragment != null){
                    endedFragment.initData();
                }
                if (goingFragment != null){
                    goingFragment.initData();
                }
                break;
        }
    }
}
