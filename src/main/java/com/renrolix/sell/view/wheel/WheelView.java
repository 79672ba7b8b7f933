/*
 * Draws a vertical picker with the current adapter item centred between two lines, and lets the
 * user drag or fling it. Touches go through a GestureDetector: onScroll moves the content directly
 * through doScroll, and onFling starts the Scroller. animationTask replays the Scroller's
 * positions on the main Handler every FRAME_DELAY ms. When a fling ends, justify runs a second
 * short Scroller animation that snaps to the nearest item, and the end of that animation calls
 * finishScrolling. The flags isScrollingPerformed and justifying decide which phase animationTask
 * is in and which listener callbacks fire.
 */
package com.renrolix.sell.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.renrolix.sell.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：显示 adapter 的若干项，中间一行是当前项。手指拖动或甩动后自动对齐到最近的一项，
 * 手势开始和停稳时通知 OnWheelScrollListener。cyclic 为 true 时首尾相接。
 */
public class WheelView extends View {

    /**
     * 同时可见的行数，当前项在正中。
     */
    private static final int VISIBLE_ITEMS = 5;
    /**
     * Delay in ms between animationTask steps, roughly one frame at 60 fps.
     */
    private static final int FRAME_DELAY = 16;
    /**
     * Length in ms of the snap animation that justify starts.
     */
    private static final int JUSTIFY_DURATION = 250;

    private WheelAdapter adapter;
    /**
     * Adapter index of the item in the centre row; doScroll and setCurrentItem keep it within
     * 0..count-1.
     */
    private int currentItem;
    private boolean cyclic;
    private String label;

    /**
     * Row height in px: the text size plus 24 dp of spacing, set once in init.
     */
    private int itemHeight;
    private float textSize;
    private Paint itemPaint;
    private Paint centerPaint;
    private Paint linePaint;

    /**
     * 内容相对对齐位置的偏移，向下拖为正（露出前面的项），绝对值小于一行高。
     */
    private int scrollingOffset;
    /**
     * True from the first drag or fling until finishScrolling; it makes the started and finished
     * callbacks fire once per gesture.
     */
    private boolean isScrollingPerformed;
    /**
     * True while the snap animation plays, so that when it finishes animationTask ends scrolling
     * instead of justifying again.
     */
    private boolean justifying;
    /**
     * Last Scroller Y already consumed by animationTask; both animations start at Y 0, so it is
     * reset to 0 before each one.
     */
    private int lastScrollY;
    private GestureDetector gestureDetector;
    private Scroller scroller;
    private final Handler handler = new Handler();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    /**
     * Each step passes the Scroller's movement since the previous step to doScroll. It then posts
     * itself again, starts the snap after a fling, or ends scrolling after the snap.
     */
    private final Runnable animationTask = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                handler.postDelayed(this, FRAME_DELAY);
            } else if (!justifying) {
                justify();
            } else {
                finishScrolling();
            }
        }
    };

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics());
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (textSize + 24 * density);

        itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(getResources().getColor(R.color.c999999));
        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(getResources().getColor(R.color.c333333));
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.cdcdcd));
        linePaint.setStrokeWidth(Math.max(1, density));

        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // 按下时停住正在进行的甩动或对齐
                if (isScrollingPerformed) {
                    handler.removeCallbacks(animationTask);
                    scroller.forceFinished(true);
                    // Clearing justifying means the next Scroller finish leads to a fresh justify
                    // rather than ending the scroll.
                    justifying = false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous Y minus the current Y, so it is negated to make a
                // downward drag positive, matching scrollingOffset.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // The fling starts at Y 0, so the delta baseline must also be 0.
                lastScrollY = 0;
                justifying = false;
                // Fling travel is capped at one full pass of the list in either direction; with no
                // items it still allows one row.
                int max = itemHeight * Math.max(1, getItemsCount());
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -max, max);
                handler.removeCallbacks(animationTask);
                handler.post(animationTask);
                return true;
            }
        });
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // 新数据比原来短时，当前项落到最后一项上
        int count = getItemsCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /**
     * 画在当前项右侧的单位文字，如"时"。
     */
    public void setLabel(String label) {
        this.label = label;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 循环时越界的 index 按条目数取模，不循环时越界的 index 被忽略。
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps the result non-negative: with 10 items, -3 becomes 7 and 12
            // becomes 2.
            index = ((index % count) + count) % count;
        }
        currentItem = index;
        scrollingOffset = 0;
        invalidate();
    }

    /**
     * 当前项的文字，没有数据时为空串。
     */
    public String getItemValue() {
        String value = adapter == null ? null : adapter.getItem(currentItem);
        return value == null ? "" : value;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            // Iterating over a copy lets a listener add listeners during its callback without a
            // ConcurrentModificationException.
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * 内容移动 delta 像素（向下为正），跨过整行时换当前项；不循环时到头就停。
     */
    private void doScroll(int delta) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so only whole rows crossed change the item.
        // Example: itemHeight 100, an offset of 30 plus a delta of 150 gives 180, so moved is 1,
        // item 5 becomes 4 and the offset becomes 80.
        int moved = scrollingOffset / itemHeight;
        int pos = currentItem - moved;
        if (cyclic) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0) {
            // Clamp at the first item: moved shrinks to the rows actually available, so the offset
            // subtraction below stays consistent.
            moved = currentItem;
            pos = 0;
        } else if (pos >= count) {
            // Clamp at the last item: moved becomes the negative number of rows available upward.
            moved = currentItem - count + 1;
            pos = count - 1;
        }
        scrollingOffset -= moved * itemHeight;
        currentItem = pos;
        if (!cyclic) {
            // 第一项之上、最后一项之下不再拖出空白
            if (currentItem == 0 && scrollingOffset > 0) {
                scrollingOffset = 0;
            } else if (currentItem == count - 1 && scrollingOffset < 0) {
                scrollingOffset = 0;
            }
        }
        invalidate();
    }

    /**
     * 对齐到最近的一项，对齐完成后通知滚动结束。
     */
    private void justify() {
        handler.removeCallbacks(animationTask);
        int delta;
        // Snaps to the closer row. With itemHeight 100 and offset 70, delta is 30; doScroll then
        // crosses a full row, the previous item becomes current and the offset ends at 0. With
        // offset 30, delta is -30 and the current item stays.
        if (scrollingOffset > itemHeight / 2) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2) {
            delta = -itemHeight - scrollingOffset;
        } else {
            delta = -scrollingOffset;
        }
        // Set before the animation starts, so that animationTask's finish goes to finishScrolling.
        justifying = true;
        // Already aligned: finish at once without animating.
        if (delta == 0) {
            finishScrolling();
            return;
        }
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, delta, JUSTIFY_DURATION);
        handler.post(animationTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // 拖滚轮时不让外层（如 ScrollView）抢走事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Only when no fling is running; a fling started by this UP leaves the Scroller busy, and
        // that fling justifies itself when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && isScrollingPerformed && scroller.isFinished()) {
            // 拖完没有甩动：直接对齐
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
            // Width estimate: the width of "0" times the longest item length (at least 2), plus
            // the label and a gap, plus one text size of margin on each side.
            float textWidth = centerPaint.measureText("0") * Math.max(2, maxLength);
            if (label != null && label.length() > 0) {
                textWidth += itemPaint.measureText(label) + textSize / 2;
            }
            width = (int) Math.ceil(textWidth + textSize * 2) + getPaddingLeft() + getPaddingRight();
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSize);
            }
        }

        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, heightSize);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;

        // 当前项上下的两条线
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), top, getWidth() - getPaddingRight(), top, linePaint);
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, linePaint);

        if (count == 0) {
            return;
        }
        // Draws one extra row above and below the five visible rows, so rows sliding in at the
        // edges appear during a scroll; half is 3, so 7 positions are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight + scrollingOffset;
            // The centre paint goes to whichever row lies within half a row of the middle, so the
            // highlight follows the drag.
            boolean center = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            Paint paint = center ? centerPaint : itemPaint;
            // This baseline centres the text's ascent-to-descent box on itemCenterY.
            float baseline = itemCenterY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX - paint.measureText(text) / 2f, baseline, paint);
            if (center && label != null && label.length() > 0) {
                canvas.drawText(label, centerX + paint.measureText(text) / 2f + textSize / 4f, baseline, itemPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any pending animation posts and resets the scroll state; no finished callback
        // fires here.
        handler.removeCallbacks(animationTask);
        scroller.forceFinished(true);
        justifying = false;
        isScrollingPerformed = false;
        scrollingOffset = 0;
        super.onDetachedFromWindow();
    }
}
