// Part of the stand-in for the load-more variant of Ultra Pull To Refresh
// (in.srain.cube:ptr-load-more, served by no registry here): the plain text header of
// PtrClassicFrameLayout and the load-more footer of every PtrFrameLayout, built in code.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/** A line of text telling how the pull (header) or the pull-up (footer) stands. */
class PtrTextIndicator extends TextView implements PtrUIHandler {
    private final boolean footer;
    private boolean busy;

    PtrTextIndicator(Context context, boolean footer) {
        super(context);
        this.footer = footer;
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.GRAY);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText(footer ? "上拉加载更多" : "下拉刷新");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, int offset, boolean overThreshold) {
        if (busy || (footer ? offset >= 0 : offset <= 0)) {
            return;
        }
        if (footer) {
            setText(overThreshold ? "释放立即加载" : "上拉加载更多");
        } else {
            setText(overThreshold ? "释放立即刷新" : "下拉刷新");
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame, boolean loadingMore) {
        if (loadingMore == footer) {
            busy = true;
            setText(footer ? "正在加载..." : "正在刷新...");
        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        if (busy) {
            busy = false;
            setText(footer ? "加载完成" : "刷新完成");
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        busy = false;
        setText(footer ? "上拉加载更多" : "下拉刷新");
    }
}
