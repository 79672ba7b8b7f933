// Stand-in for the IM kit (io.rong), written from the app's callers: a ListView that asks for
// more rows when the user pulls or scrolls past its first row (START) or its last row (END).
// One request runs at a time, until onRefreshComplete(); a page smaller than the size asked
// for means that end has no more rows.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class AutoRefreshListView extends ListView {

    public enum Mode {
        START, END, BOTH
    }

    public interface OnRefreshListener {
        void onRefreshFromStart();

        void onRefreshFromEnd();
    }

    private Mode mode = Mode.START;
    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean refreshingStart;
    private boolean startExhausted;
    private boolean endExhausted;
    private float downY;
    private final int touchSlop;
    private final ProgressBar headerProgress;
    private final ProgressBar footerProgress;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerProgress = progress(context);
        footerProgress = progress(context);
        addHeaderView(wrap(context, headerProgress), null, false);
        addFooterView(wrap(context, footerProgress), null, false);
        super.setOnScrollListener(new OnScrollListener() {
            private boolean userScroll;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                userScroll = scrollState != SCROLL_STATE_IDLE;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!userScroll || totalItemCount <= 2) {
                    return;
                }
                if (firstVisibleItem == 0) {
                    refresh(true);
                } else if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    refresh(false);
                }
            }
        });
    }

    private static ProgressBar progress(Context context) {
        ProgressBar bar = new ProgressBar(context);
        bar.setVisibility(GONE);
        return bar;
    }

    private static LinearLayout wrap(Context context, ProgressBar bar) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(bar);
        return layout;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && !canScrollVertically(-1)) {
                    refresh(true);
                } else if (dy < -touchSlop && !canScrollVertically(1)) {
                    refresh(false);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void refresh(boolean fromStart) {
        if (refreshing || onRefreshListener == null) {
            return;
        }
        if (fromStart && (mode == Mode.END || startExhausted)) {
            return;
        }
        if (!fromStart && (mode == Mode.START || endExhausted)) {
            return;
        }
        refreshing = true;
        refreshingStart = fromStart;
        (fromStart ? headerProgress : footerProgress).setVisibility(VISIBLE);
        if (fromStart) {
            onRefreshListener.onRefreshFromStart();
        } else {
            onRefreshListener.onRefreshFromEnd();
        }
    }

    /**
     * Ends the running request: count rows came for requestCount asked; fewer means that end has
     * nothing more. needOpposite lets the other end ask again even if it was found empty before.
     */
    public void onRefreshComplete(int count, int requestCount, boolean needOpposite) {
        if (refreshing && count < requestCount) {
            if (refreshingStart) {
                startExhausted = true;
            } else {
                endExhausted = true;
            }
        }
        if (needOpposite) {
            if (refreshingStart) {
                endExhausted = false;
            } else {
                startExhausted = false;
            }
        }
        refreshing = false;
        headerProgress.setVisibility(GONE);
        footerProgress.setVisibility(GONE);
    }
}
