// Stand-in for SuperRecyclerView (com.superrecycleview.superlibrary), written from the app's callers.
package com.superrecycleview.superlibrary.recycleview.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Row with a hidden menu. The first child is the content, which fills the row; the second is the
 * menu, laid out beside it (on the right, or on the left when the parent
 * {@link SuperSwipeMenuRecyclerView} swipes the other way). Dragging sideways slides the menu in;
 * letting go opens it fully if more than half is shown, otherwise closes it. A tap on the content
 * while the menu is open closes it.
 */
public class SuperSwipeMenuLayout extends FrameLayout {

    private boolean swipeEnable = true;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScroll;
    private boolean dragging;
    private boolean closingTap;

    public SuperSwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperSwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            closeMenu();
        }
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    private boolean menuOnLeft() {
        ViewParent parent = getParent();
        return parent instanceof SuperSwipeMenuRecyclerView
                && ((SuperSwipeMenuRecyclerView) parent).getSwipeDirection() < 0;
    }

    private boolean isOpen() {
        return getScrollX() != 0;
    }

    void closeMenu() {
        if (getScrollX() != 0) {
            // The menu snaps shut in one jump, unlike the library's layout, which scrolls its menu
            // closed smoothly.
            scrollTo(0, 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View menu = menu();
        if (menu == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The row takes the content's size; the menu is as tall as the row.
        View content = getChildAt(0);
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        ViewGroup.LayoutParams lp = menu.getLayoutParams();
        int menuWidthSpec = lp != null && lp.width > 0
                ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
        menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View menu = menu();
        if (menu == null) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        int width = right - left;
        int height = bottom - top;
        getChildAt(0).layout(0, 0, width, height);
        int mw = menu.getMeasuredWidth();
        if (menuOnLeft()) {
            menu.layout(-mw, 0, 0, height);
        } else {
            menu.layout(width, 0, width + mw, height);
        }
        for (int i = 2; i < getChildCount(); i++) {
            View extra = getChildAt(i);
            extra.layout(0, 0, extra.getMeasuredWidth(), extra.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                // With the menu open, a touch on the content is taken here to close the menu.
                closingTap = isOpen() && onContent(ev.getX());
                return closingTap;
            case MotionEvent.ACTION_MOVE:
                return startsDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                start(ev);
                if (closingTap) {
                    return true;
                }
                return super.onTouchEvent(ev) || swipeEnable;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsDrag(ev)) {
                    cancelPress(ev);
                }
                if (dragging) {
                    int mw = menuWidth();
                    int target = downScroll - Math.round(ev.getX() - downX);
                    target = menuOnLeft() ? Math.max(-mw, Math.min(0, target))
                            : Math.max(0, Math.min(mw, target));
                    scrollTo(target, 0);
                    return true;
                }
                if (closingTap) {
                    return true;
                }
                return super.onTouchEvent(ev) || swipeEnable;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    int mw = menuWidth();
                    if (Math.abs(getScrollX()) > mw / 2) {
                        scrollTo(menuOnLeft() ? -mw : mw, 0);
                        ViewParent parent = getParent();
                        if (parent instanceof SuperSwipeMenuRecyclerView) {
                            ((SuperSwipeMenuRecyclerView) parent).closeMenus(this);
                        }
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                if (closingTap) {
                    closingTap = false;
                    closeMenu();
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void start(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        downScroll = getScrollX();
        dragging = false;
    }

    private boolean onContent(float x) {
        // Touch x is in view coordinates; the content spans [0, width) in content coordinates.
        float contentX = x + getScrollX();
        return contentX >= 0 && contentX < getWidth();
    }

    private boolean startsDrag(MotionEvent ev) {
        if (!swipeEnable || menu() == null) {
            return false;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            dragging = true;
            closingTap = false;
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    private void cancelPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }
}
