/*
 * A vertical index bar that draws 28 labels in equal slots between its top and bottom padding, and
 * maps the touch Y to a slot index. dispatchTouchEvent updates the fields choose and
 * showBackground, and onDraw reads them to highlight one label and tint the background; every
 * change is followed by invalidate. The listener fires only when the slot under the finger differs
 * from the last reported one. choose is reset to -1 on release or cancel, so the next press
 * reports again.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.renrolix.sell.R;

/**
 * 通讯录右侧的字母索引条："↑"、A 到 Z、"#" 自上而下均分高度。手指按下或滑过时，
 * 每换到一个新字母回调一次 OnTouchingLetterChangedListener，按住期间背景变暗。
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
            "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * This is the index into LETTERS of the highlighted label, or -1 when none is highlighted.
     */
    private int choose = -1;
    private boolean showBackground;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterListView(Context context) {
        super(context);
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBackground) {
            canvas.drawColor(Color.parseColor("#40000000"));
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int width = getWidth();
        // Each label gets an equal share of the padded height; with 560px usable, each of the 28
        // slots is 20px tall.
        float singleHeight = height / (float) LETTERS.length;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? getResources().getColor(R.color.beijing) : getResources().getColor(R.color.c666666));
            paint.setFakeBoldText(i == choose);
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // This centers the text in its slot: ascent is negative, so subtracting half of
            // (descent + ascent) moves the baseline down from the slot's middle by about half the
            // glyph height.
            float y = getPaddingTop() + singleHeight * i + singleHeight / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // E.g. with 560px usable height, a touch 95px below the top padding gives 95 / 560 * 28 =
        // 4.75, truncated to 4, which is "D". Values between -1 and 0 also cast to 0, while height
        // <= 0 yields -1, which select rejects.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showBackground = true;
                select(index);
                break;
            case MotionEvent.ACTION_MOVE:
                select(index);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                showBackground = false;
                choose = -1;
                invalidate();
                break;
        }
        // Returning true without calling super consumes every event, so MOVE and UP keep arriving
        // here and onTouchEvent or any OnTouchListener is never reached.
        return true;
    }

    private void select(int index) {
        // Out-of-range indices and repeats of the current slot are ignored, but invalidate below
        // still runs, so the background switched on by ACTION_DOWN gets drawn.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
