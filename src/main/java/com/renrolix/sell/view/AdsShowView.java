/*
 * Shows a list of image urls as a swipeable banner, with a dot indicator laid over it. setData
 * stores the urls and, when there are any, sets AdsAdapter on the ViewPager and sizes and re-adds
 * the CircleNavigationBar. With more than one url the adapter reports a near-endless page count
 * and maps each page back to a url by modulo, so swipes and the auto-advance from start() do not
 * run out of pages. Page changes move the indicator and notify the optional ViewPagerListener, and
 * stop() removes the pending auto-advance from the handler.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.renrolix.sell.R;
import com.renrolix.sell.utils.EmptyUtils;
import com.renrolix.sell.utils.FrescoUtils;
import com.renrolix.sell.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AdsShowView extends FrameLayout {

    private List<String> dataList;
    private ViewPager pager;
    private OnClickListener pageClick;
    private Handler autoHandler = new Handler();
    private OnTouchListener onGalleryTouchListener;
    private CircleNavigationBar bar;
    private ViewPagerListener viewListener;
    private Runnable runnable;
    private boolean showimg;


    public AdsShowView(Context context) {
        super(context);
        init();
    }

    public AdsShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdsShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Only the pager is added here. The bar is created now but attached later by initPromote, once
     * the page count is known.
     */
    private void init() {
        this.removeAllViews();
        pager = new ViewPager(getContext());
        pager.setBackgroundColor(0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        bar = new CircleNavigationBar(getContext());
        this.addView(pager, params);

}


    //设置圆点的属性
    public void setview(int circleRadius, int defaultColor, int checkColor){
        this.bar.setview(circleRadius,defaultColor,checkColor);
    }


    public void stop() {
        if (autoHandler != null && runnable != null) {
            autoHandler.removeCallbacks(runnable);
        }

    }

    /**
     * A null list is replaced by an empty one, which hides both the pager and the bar. The dots
     * show only when there is more than one url.
     */
    public void setData(List<String> paths, OnClickListener pageClick) {
        this.dataList = paths;
        this.pageClick = pageClick;
        if (this.dataList == null) {
            dataList = new ArrayList<String>();
        }
        if (dataList != null && dataList.size() > 0) {
            bar.setVisibility(dataList.size() > 1 ? VISIBLE : GONE);
            pager.setVisibility(VISIBLE);
            initPromote();
        } else {
            pager.setVisibility(GONE);
            bar.setVisibility(GONE);
        }
    }

    private void initPromote() {
        pager.setAdapter(new AdsAdapter());
        // Removing the bar first keeps a single indicator when setData is called again.
        removeView(bar);
        bar.setContentViewPager(dataList.size());
        bar.scrollToPosition(0, 5000.0f);
        // The bar is three radii wide per page and one diameter high. With radius 8 and 3 urls
        // that is 72 by 16 pixels, giving each dot a 24-pixel cell.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(bar.getCircleRadius() * 3 * dataList.size(), bar.getCircleRadius() * 2);
        params1.bottomMargin = (int) (5.0f * getResources().getDisplayMetrics().density);
        params1.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.addView(bar, params1);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int cur) {
                if (viewListener != null) {
                    // Pages run far past the list length, so the index is reduced modulo the size:
                    // page 7 with 3 urls is url 1.
                    viewListener.onPageSelected(cur % dataList.size());
                }
                bar.scrollToPosition(cur % dataList.size(), 5000.0f);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false when no listener is set lets the pager handle its own swipes.
                return onGalleryTouchListener != null && onGalleryTouchListener.onTouch(v, event);
            }

        });
    }

    /**
     * Reads dataList, so setData must have run first. Calling stop first keeps a single timer
     * chain; the runnable advances one page and reposts itself every 10 seconds.
     */
    public void start() {
        stop();
        if (dataList.size() > 1) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    autoHandler.postDelayed(runnable, 10 * 1000);
                }
            };
            autoHandler.postDelayed(runnable, 10 * 1000);
        }
    }

    public OnTouchListener getOnGalleryTouchListener() {
        return onGalleryTouchListener;
    }

    public void setOnGalleryTouchListener(
            OnTouchListener onGalleryTouchListener) {
        this.onGalleryTouchListener = onGalleryTouchListener;
    }

    public ViewPager getViewPager() {
        return pager;
    }

    private class AdsAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Integer.MAX_VALUE pages make swiping look endless, while a single url gives one page
            // with no wrap-around.
            return dataList.size() > 1 ? Integer.MAX_VALUE : dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object != null && container != null) {
                LogUtils.e("destroyItem", (position % dataList.size()));
                container.removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LogUtils.e("instantiateItem1", dataList.get(position % dataList.size()));
            SimpleDraweeView iv = new SimpleDraweeView(getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setAspectRatio(1.33F);
            // The tag holds the url index, the only per-item data the shared pageClick listener
            // receives through the clicked view.
            iv.setTag(position % dataList.size());
            iv.setContentDescription("");
            // An empty url falls back to a local drawable.
            if (EmptyUtils.isEmpty(dataList.get(position % dataList.size()))) {
                FrescoUtils.loadLocalImage(R.drawable.yd_gj_icon, iv);
            } else {
                FrescoUtils.loadImage(dataList.get(position % dataList.size()), iv);
            }
            iv.setOnClickListener(pageClick);
            container.addView(iv);
            LogUtils.e("instantiateItem2", dataList.get(position % dataList.size()));
            return iv;
        }

    }

    public interface ViewPagerListener {
        void onPageSelected(int cur);
    }

    public void setOnViewPagerListener(ViewPagerListener l) {
        this.viewListener = l;
    }

}
