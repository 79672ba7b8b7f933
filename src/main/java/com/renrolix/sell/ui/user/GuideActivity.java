/*
 * Shows three swipeable intro pages and then sends the user to LoginActivity, either through the
 * skip button or through Back. initUI writes "is_first" = "false" to the app cache as soon as the
 * screen is built, so the flag is set even if the user leaves without swiping. initData builds the
 * pages and ties the dot image to the selected page. Both exits start LoginActivity and finish
 * this activity.
 */
package com.renrolix.sell.ui.user;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.SellApplication;
import com.renrolix.sell.ui.adapter.GuideAdapter;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.fragment.GuideFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入app之前的介绍界面
 */
public class GuideActivity extends SellBaseActivity {
    @BindView(R.id.vp_guide)
    ViewPager mViewPager;//引导图片的viewpager


    /**
     * Holds the three GuideFragment pages, indexed 0 to 2 to match the ViewPager positions.
     */
    private List<Fragment> mFragmentList;//fragment链表
    @BindView(R.id.btn_guide_skip)
    Button btn_skip;
    @BindView(R.id.iv_guide_second)
    ImageView iv_second;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_guide);
        SellApplication.getACache().put("is_first","false");
        decide();
    }

    @Override
    protected void initData() {

        mFragmentList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Each page receives its index as a string, "0" to "2".
            GuideFragment fragment = GuideFragment.newInstance("" + i);
            mFragmentList.add(fragment);
        }
        //setAdapter
        GuideAdapter adapter = new GuideAdapter
                (getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 2 each swap in their own dot image; with three pages, no other
                // position arrives.
                switch (position) {
                    case 0:
                        iv_second.setImageResource(R.drawable.guide_1_dian);
                        break;
                    case 1:
                        iv_second.setImageResource(R.drawable.guide_2_dian);
                        break;
                    case 2:
                        iv_second.setImageResource(R.drawable.guide_3_dian);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted here instead of going to super, so it leads to the login screen
        // rather than simply closing this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void decide() {
        // Skip does the same as Back: it opens LoginActivity and finishes this screen.
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}
