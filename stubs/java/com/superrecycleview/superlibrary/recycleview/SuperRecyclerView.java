// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary), written from the app's callers.
package com.superrecycleview.superlibrary.recycleview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView with pull-to-refresh and load-more. Pulling down at the top of the list by more
 * than 64 dp and letting go calls {@link LoadingListener#onRefresh()}; reaching the last row calls
 * {@link LoadingListener#onLoadMore()}, once until {@link #completeLoadMore()}, and not at all after
 * {@link #setNoMore(boolean) setNoMore(true)} until the next refresh. No progress views are drawn:
 * the list follows the finger while pulling and slides back when the refresh completes.
 */
public class SuperRecyclerView extends RecyclerView {

    private static final float PULL_DP = 64f;

    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;
    private LoadingListener loadingListener;

    private float pullStartY = -1;
    private final float pullDistance;

    public SuperRecyclerView(Context context) {
        this(context, null);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        pullDistance = PULL_DP * context.getResources().getDisplayMetrics().density;
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    checkLoadMore();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setRefreshEnabled(boolean enabled) {
        this.refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Takes the style of the refresh progress view; this stand-in draws none. */
    public void setRefreshProgressStyle(int style) {
    }

    /** Takes the style of the load-more progress view; this stand-in draws none. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void completeRefresh() {
        refreshing = false;
        animate().translationY(0).setDuration(200).start();
    }

    public void completeLoadMore() {
        loadingMore = false;
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        loadingMore = false;
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || refreshing || noMore || loadingListener == null) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        if (!(lm instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int count = getAdapter().getItemCount();
        int last = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        if (count > 0 && last >= count - 1 && canScrollVertically(-1)) {
            loadingMore = true;
            loadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!refreshEnabled || refreshing || loadingListener == null) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pullStartY = canScrollVertically(-1) ? -1 : e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (pullStartY < 0 && !canScrollVertically(-1)) {
                    pullStartY = e.getRawY();
                }
                if (pullStartY >= 0) {
                    float pulled = e.getRawY() - pullStartY;
                    if (pulled > 0) {
                        // The list follows the finger at half speed.
                        setTranslationY(Math.min(pulled / 2, pullDistance * 1.5f));
                        return true;
                    }
                    setTranslationY(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean pulledFar = pullStartY >= 0 && getTranslationY() >= pullDistance;
                pullStartY = -1;
                if (pulledFar && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    noMore = false;
                    loadingMore = false;
                    animate().translationY(pullDistance).setDuration(100).start();
                    loadingListener.onRefresh();
                    return true;
                }
                if (getTranslationY() != 0) {
                    animate().translationY(0).setDuration(200).start();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
