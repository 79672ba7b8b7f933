/*
 * A FrameLayout that stacks three code-built panels over its inflated children and shows one state
 * at a time. All the setXxxShown and showContainer methods end in showStatus, which cancels any
 * pending delayed switch, notes when loading began, stores the status and calls applyStatus.
 * applyStatus then walks every child and sets its visibility from the status and the custom tag.
 * ensurePanels builds the panels once, either after inflation or inside the first setter that
 * needs one, so text and icon setters work before or after inflation. setContainerShown and
 * delayShowContainer can post showContainerTask, and any later switch removes it.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrolix.sell.R;

/**
 * 加载状态框。布局里写在它里面的子View是页面内容（container），它自己在代码里叠加三个面板：
 * 加载中（progress）、出错（error，带一个重试按钮，文字与图标由 setRepeatXxx 设置）、
 * 无数据（no，文字与图标由 setNoXxx 设置）。
 * <p>
 * 状态码与 {@link #isStatus(int)} 一致：0 内容，1 加载中，2 出错，3 自定义，4 无数据。
 * 刚加载出来时显示内容。各 setXxxShown 的第一个参数只决定是否淡入，不决定是否显示。
 * 非内容状态时内容是 INVISIBLE 而不是 GONE，所以内容仍然照常测量和布局。
 * 自定义状态显示布局里 android:tag="custom" 的子View（内容状态时它们被隐藏），没有则只剩空白。
 */
public class LoadingFrameView extends FrameLayout {

    public static final int STATUS_CONTAINER = 0;
    public static final int STATUS_PROGRESS = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_CUSTOM = 3;
    public static final int STATUS_NO = 4;

    /**
     * delayShowContainer 让加载中至少停留这么久，避免一闪而过。
     */
    private static final long MIN_PROGRESS_TIME = 500;
    private static final long FADE_TIME = 200;
    private static final String TAG_CUSTOM = "custom";

    private int status = STATUS_CONTAINER;
    /**
     * This is the uptimeMillis time of the last switch into loading; delayShowContainer measures
     * elapsed time from it.
     */
    private long progressShownAt;

    private LinearLayout progressView;
    private TextView tvProgress;

    private LinearLayout errorView;
    private ImageView ivRepeat;
    private TextView tvRepeatInfo;
    private TextView tvTry;

    private LinearLayout noView;
    private ImageView ivNo;
    private TextView tvNoInfo;

    /**
     * The task reads pendingAnimate only when it runs; each delayed request removes the previous
     * post before storing its own flag, so only the latest flag is used.
     */
    private final Runnable showContainerTask = new Runnable() {
        @Override
        public void run() {
            showStatus(STATUS_CONTAINER, pendingAnimate);
        }
    };
    private boolean pendingAnimate;

    public LoadingFrameView(Context context) {
        super(context);
    }

    public LoadingFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingFrameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 面板加在布局子View之后，叠在内容上面
        ensurePanels();
        // Applies the initial content status without fading, which hides custom-tagged children
        // right after inflation.
        applyStatus(false);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private LinearLayout newPanel() {
        LinearLayout panel = new LinearLayout(getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setBackgroundColor(getResources().getColor(R.color.white));
        panel.setVisibility(GONE);
        return panel;
    }

    private TextView newInfoText(String text) {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(14);
        tv.setTextColor(getResources().getColor(R.color.c999999));
        tv.setText(text);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        tv.setLayoutParams(lp);
        return tv;
    }

    private ImageView newIcon() {
        ImageView iv = new ImageView(getContext());
        iv.setVisibility(GONE);
        iv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return iv;
    }

    private void ensurePanels() {
        // progressView serves as the built flag; all panel fields are assigned together below, so
        // this returns early on every call after the first.
        if (progressView != null) {
            return;
        }
        // 加载中
        progressView = newPanel();
        ProgressBar progressBar = new ProgressBar(getContext());
        progressView.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));
        tvProgress = newInfoText("加载中...");
        progressView.addView(tvProgress);

        // 出错：图标、说明、重试按钮
        errorView = newPanel();
        ivRepeat = newIcon();
        errorView.addView(ivRepeat);
        tvRepeatInfo = newInfoText("网络不给力，加载失败");
        errorView.addView(tvRepeatInfo);
        tvTry = new TextView(getContext());
        tvTry.setGravity(Gravity.CENTER);
        tvTry.setTextSize(14);
        tvTry.setTextColor(getResources().getColor(R.color.white));
        tvTry.setBackgroundColor(getResources().getColor(R.color.beijing));
        tvTry.setPadding(dp(20), dp(8), dp(20), dp(8));
        tvTry.setText("重新加载");
        LinearLayout.LayoutParams tryLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tryLp.topMargin = dp(16);
        errorView.addView(tvTry, tryLp);

        // 无数据
        noView = newPanel();
        ivNo = newIcon();
        noView.addView(ivNo);
        tvNoInfo = newInfoText("暂无数据");
        noView.addView(tvNoInfo);

        // Each panel gets its own copy of the MATCH_PARENT params so it covers the whole frame,
        // and it is added after the existing children so it draws above them.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(progressView, new LayoutParams(lp));
        addView(errorView, new LayoutParams(lp));
        addView(noView, new LayoutParams(lp));
    }

    private boolean isPanel(View child) {
        return child == progressView || child == errorView || child == noView;
    }

    /**
     * 切到某个状态，取消还没执行的延迟显示内容。
     */
    private void showStatus(int newStatus, boolean animate) {
        removeCallbacks(showContainerTask);
        ensurePanels();
        // The timestamp is set only when entering loading, so repeated setProgressShown calls
        // while already loading keep the original start time.
        if (newStatus == STATUS_PROGRESS && status != STATUS_PROGRESS) {
            progressShownAt = SystemClock.uptimeMillis();
        }
        boolean changed = status != newStatus;
        status = newStatus;
        // A fade runs only on an actual change of status; re-showing the current status never
        // restarts the animation.
        applyStatus(animate && changed);
    }

    private void applyStatus(boolean animate) {
        if (progressView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isPanel(child)) {
                continue;
            }
            boolean custom = TAG_CUSTOM.equals(child.getTag());
            // Content status shows every non-custom child, custom status shows only the
            // custom-tagged ones, and every other status hides all layout children. E.g. a child
            // tagged custom is hidden while status is 0.
            boolean show = status == STATUS_CONTAINER ? !custom : (status == STATUS_CUSTOM && custom);
            setShown(child, show, animate, INVISIBLE);
        }
        setShown(progressView, status == STATUS_PROGRESS, animate, GONE);
        setShown(errorView, status == STATUS_ERROR, animate, GONE);
        setShown(noView, status == STATUS_NO, animate, GONE);
    }

    private void setShown(View view, boolean show, boolean animate, int hiddenVisibility) {
        if (show) {
            // The fade-in starts only when a view goes from hidden to visible, so calling this on
            // a view that is already shown does nothing.
            if (view.getVisibility() != VISIBLE) {
                view.setVisibility(VISIBLE);
                if (animate) {
                    Animation fadeIn = new AlphaAnimation(0f, 1f);
                    fadeIn.setDuration(FADE_TIME);
                    view.startAnimation(fadeIn);
                }
            }
        } else {
            view.clearAnimation();
            view.setVisibility(hiddenVisibility);
        }
    }

    /**
     * 当前是否处于 status 状态（0 内容，1 加载中，2 出错，3 自定义，4 无数据）。
     */
    public boolean isStatus(int status) {
        return this.status == status;
    }

    /**
     * 显示加载中。
     */
    public void setProgressShown(boolean animate) {
        showStatus(STATUS_PROGRESS, animate);
    }

    /**
     * delay 毫秒后显示内容，delay 不大于 0 时立即显示。
     */
    public void setContainerShown(boolean animate, int delay) {
        // A positive delay first removes any earlier pending switch, so only the latest delayed
        // request fires. A status change made before it fires also cancels it, through showStatus.
        if (delay > 0) {
            removeCallbacks(showContainerTask);
            pendingAnimate = animate;
            postDelayed(showContainerTask, delay);
        } else {
            showStatus(STATUS_CONTAINER, animate);
        }
    }

    /**
     * 立即显示内容。
     */
    public void showContainer(boolean animate) {
        showStatus(STATUS_CONTAINER, animate);
    }

    /**
     * 显示内容；正在加载中时，等加载中至少显示满 MIN_PROGRESS_TIME 再切换。
     */
    public void delayShowContainer(boolean animate) {
        long delay = 0;
        if (status == STATUS_PROGRESS) {
            // E.g. if loading was shown 180ms ago, delay = 500 - 180 = 320, so content appears
            // 320ms later; after 500ms or more the delay is negative and is clamped to 0, which
            // switches immediately.
            delay = MIN_PROGRESS_TIME - (SystemClock.uptimeMillis() - progressShownAt);
        }
        // The clamped delay is between 0 and 500, so the int cast cannot overflow.
        setContainerShown(animate, (int) Math.max(0, delay));
    }

    /**
     * 显示出错面板，点重试按钮时回调 listener。
     */
    public void setErrorShown(boolean animate, OnClickListener listener) {
        ensurePanels();
        // The listener is set before switching and replaces any earlier one on the retry button;
        // passing null removes the click handler.
        tvTry.setOnClickListener(listener);
        showStatus(STATUS_ERROR, animate);
    }

    /**
     * 显示无数据面板。
     */
    public void setNoShown(boolean animate) {
        showStatus(STATUS_NO, animate);
    }

    /**
     * 显示自定义状态。
     */
    public void setCustomShown(boolean animate) {
        showStatus(STATUS_CUSTOM, animate);
    }

    public void setNoInfo(String info) {
        ensurePanels();
        // ensurePanels here lets the text be set before inflation; the panel built now is reused
        // when onFinishInflate calls ensurePanels again.
        tvNoInfo.setText(info);
    }

    public void setNoInfo(int resId) {
        setNoInfo(getResources().getString(resId));
    }

    /**
     * 同 setNoInfo。
     */
    public void setEmptyInfo(String info) {
        setNoInfo(info);
    }

    public void setNoIcon(int resId) {
        setNoIcon(getResources().getDrawable(resId));
    }

    /**
     * null 去掉无数据图标。
     */
    public void setNoIcon(Drawable drawable) {
        ensurePanels();
        setIcon(ivNo, drawable);
    }

    public void setRepeatIcon(int resId) {
        ensurePanels();
        setIcon(ivRepeat, getResources().getDrawable(resId));
    }

    public void setRepeatInfo(String info) {
        ensurePanels();
        tvRepeatInfo.setText(info);
    }

    public void setRepeatInfo(int resId) {
        setRepeatInfo(getResources().getString(resId));
    }

    /**
     * 重试按钮上的文字。
     */
    public void setRepeatBt(String text) {
        ensurePanels();
        tvTry.setText(text);
    }

    /**
     * 出错面板上的重试按钮，可直接改它的样式。
     */
    public TextView getTvTry() {
        ensurePanels();
        return tvTry;
    }

    private void setIcon(ImageView iv, Drawable drawable) {
        iv.setImageDrawable(drawable);
        // A null drawable hides the icon with GONE, so it takes no space and the text sits
        // centered alone in the panel.
        iv.setVisibility(drawable == null ? GONE : VISIBLE);
    }
}
