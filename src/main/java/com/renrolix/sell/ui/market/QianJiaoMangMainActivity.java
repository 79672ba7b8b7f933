/*
 * Shows one of four lists in the goods_manage_sale_remove container, chosen by the tab views
 * goingOn, notbegin, ended and waitToReview, each backed by its own QianJiaoMangListFragment.
 * changeFragment highlights the chosen tab, hides each list fragment it knows of, then shows the
 * selected one, creating and tagging it on first use. goNext maps a tab's id to that call.
 * onActivityResult maps returned result codes to it and then reloads the lists. initUI must run
 * before initData, because changeFragment needs the FragmentManager from initUI and the tab list
 * from initData.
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
import butterknife.ButterKnife;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.QianJiaoMangListFragment;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.view.ActionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 前交惠的列表数据
 */

public class QianJiaoMangMainActivity extends SellBaseActivity {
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
    @BindView(R.id.wait_to_review)
    TextView waitToReview;

    private FragmentManager manager;
    /**
     * These fields start null and are filled either by creation in changeFragment or by a tag
     * lookup.
     */
    private QianJiaoMangListFragment goingFragment;
    private QianJiaoMangListFragment notBeginFragment;
    private QianJiaoMangListFragment endedFragment;
    private QianJiaoMangListFragment waitToReviewFragment;
    /**
     * Tab labels whose backgrounds are reset on every switch; filled in initData.
     */
    private List<TextView> tvs;

    @Override
    protected void initUI() {

        setContentView(R.layout.activity_qianjiaomang_main);
        actionBar.setTitleText(R.string.qianjiaomang1);
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QianJiaoMangMainActivity.this.finish();
            }
        });
        actionBar.addRightImageView(R.drawable.btn_addgoods);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumperUtils.JumpTo(QianJiaoMangMainActivity.this, QianJiaoMangAddOrEditActvity.class);
            }
        });
        // Kept for changeFragment, which begins a transaction on it at each switch.
        manager = getSupportFragmentManager();

    }

    @Override
    protected void initData() {
        // Must be populated before the first changeFragment call below, which iterates it; the
        // initial selection is type 1 with goingOn.
        tvs = new ArrayList<>();
        tvs.add(goingOn);
        tvs.add(notbegin);
        tvs.add(ended);
        tvs.add(waitToReview);
        changeFragment(1,goingOn);
    }

    /**
     * Example: changeFragment(2, notbegin) gives all four tabs the rarrow background, then gives
     * notbegin the arrow one. It hides every known fragment, and if no fragment tagged notBegin
     * exists it adds a new one with argument changefragment 1; otherwise it shows the existing
     * one. The argument is always type minus one. A type outside 1 to 4 leaves all fragments
     * hidden.
     */
    private void changeFragment(int type,TextView tvChoosed) {
        for (TextView tv : tvs) {
            tv.setBackgroundResource(R.drawable.shop_physical_stores_rarrow);
        }
        tvChoosed.setBackgroundResource(R.drawable.shop_physical_stores_arrow);
        FragmentTransaction transaction = manager.beginTransaction();
        // After the activity is recreated these fields are null, while the FragmentManager may
        // already hold restored fragments under these tags. Looking them up first avoids adding a
        // duplicate list to the container.
        if (goingFragment == null) goingFragment = (QianJiaoMangListFragment) manager.findFragmentByTag("going");
        if (notBeginFragment == null) notBeginFragment = (QianJiaoMangListFragment) manager.findFragmentByTag("notBegin");
        if (endedFragment == null) endedFragment = (QianJiaoMangListFragment) manager.findFragmentByTag("ended");
        if (waitToReviewFragment == null) waitToReviewFragment = (QianJiaoMangListFragment) manager.findFragmentByTag("waitToReview");
        // Hiding before the show or add in the same transaction leaves only the selected fragment
        // visible.
        hideFragment(transaction);
        //1-进行中 2-未开始 3-已结束  4-待审核
        if (type == 1) {
            if (goingFragment == null) {
                goingFragment = new QianJiaoMangListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment", 0);
                goingFragment.setArguments(bundle);
                transaction.add(R.id.goods_manage_sale_remove, goingFragment, "going");
            } else {
                transaction.show(goingFragment);
            }
        } else if (type == 2) {
            if (notBeginFragment == null) {
                notBeginFragment = new QianJiaoMangListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment", 1);
                notBeginFragment.setArguments(bundle);
                transaction.add(R.id.goods_manage_sale_remove, notBeginFragment, "notBegin");
            } else {
                transaction.show(notBeginFragment);
            }
        } else if (type == 3) {
            if (endedFragment == null) {
                endedFragment = new QianJiaoMangListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("changefragment", 2);
                endedFragment.setArguments(bundle);
                transaction.add(R.id.goods_manage_sale_remove, endedFragment, "ended");
            } else {
                transaction.show(endedFragment);
            }
        }else if (type==4){
            if (waitToReviewFragment == null){
                waitToReviewFragment=new QianJiaoMangListFragment();
                Bundle bundle=new Bundle();
                bundle.putInt("changefragment",3);
                waitToReviewFragment.setArguments(bundle);
                transaction.add(R.id.goods_manage_sale_remove,waitToReviewFragment,"waitToReview");
            }else{
                transaction.show(waitToReviewFragment);
            }
        }
        // Unlike commit, this does not throw when called after the activity's state has been
        // saved, which can happen when this runs from onActivityResult. In that case the change
        // may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();

    }

    /**
     * Only fields that are already set are hidden; fragments never created or found by tag are
     * left alone.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (goingFragment != null) {
            transaction.hide(goingFragment);
        }

        if (notBeginFragment != null) {
            transaction.hide(notBeginFragment);
        }

        if (endedFragment != null) {
            transaction.hide(endedFragment);
        }
        if (waitToReviewFragment!=null){
            transaction.hide(waitToReviewFragment);
        }
    }

    /**
     * Ids other than the four tabs fall through without switching.
     */
    public void goNext(View v) {
        switch (v.getId()) {
            case R.id.goingOn://进行中
                changeFragment(1, goingOn);
                break;

            case R.id.notbegin://未开始
                changeFragment(2,notbegin);
                break;

            case R.id.ended://已结束
                changeFragment(3,ended);
                break;
            case R.id.wait_to_review://待审核
                changeFragment(4,waitToReview);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is used, not requestCode, and codes other than 1000, 900 and 901
        // change nothing. Each handled code selects a tab, then reloads notBeginFragment,
        // endedFragment and goingFragment where they exist, so data changed on the other screen is
        // refreshed.
        switch (resultCode) {
            case 1000:
                changeFragment(2,notbegin);
                if (notBeginFragment != null) {
                    notBeginFragment.initData();
                }
                if (endedFragment != null) {
                    endedFragment.initData();
                }
                if (goingFragment != null) {
                    goingFragment.initData();
                }
                break;
            case 900:
                changeFragment(1,goingOn);
                if (notBeginFragment != null) {
                    notBeginFragment.initData();
                }
                if (endedFragment != null) {
                    endedFragment.initData();
                }
                if (goingFragment != null) {
                    goingFragment.initData();
                }
                break;
            //已经结束
            case 901:
                changeFragment(3,ended);
                if (notBeginFragment != null) {
                    notBeginFragment.initData();
                }
                if (endedFragment != null) {
                    endedFragment.initData();
                }

                if (goingFragment != null) {
                    goingFragment.initData();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields after the base class's onCreate; each lookup requires its
        // view to exist in the content view.
        ButterKnife.bind(this);
    }
}
