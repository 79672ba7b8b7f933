/*
 * Pages a ViewPager through the given fragments by index. getItem returns the list's own
 * instances, and a null list counts as no pages.
 */
package com.renrolix.sell.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 引导页适配器: one page per fragment of the list, in list order.
 */
public class GuideAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public GuideAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount, since the list is indexed directly.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
