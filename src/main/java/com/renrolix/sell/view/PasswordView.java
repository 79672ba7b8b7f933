/*
 * Draws a six-cell PIN box over an EditText that still holds the real digits. init sets up the
 * paints and input limits, and onDraw paints the cells plus one dot per character instead of the
 * text. onTextChanged notifies the listener and redraws, and onSelectionChanged pins the caret to
 * the end.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import com.renrolix.sell.R;

/**
 * 支付密码输入框：画成 6 个连在一起的方格，每输入一位在对应格里画一个实心圆点，不显示数字。
 * 只收数字，最多 6 位；每次内容变化都回调 OnInputCompeletedListner，满 6 位时参数为 true。
 * getText() 取到的是明文数字。
 */
public class PasswordView extends EditText {

    private static final int PASSWORD_LENGTH = 6;

    private OnInputCompeletedListner onInputCompeletedListner;
    private Paint borderPaint;
    private Paint dotPaint;
    private final RectF rect = new RectF();
    /**
     * Stays false while the EditText constructor runs, because init only runs after super returns.
     * onSelectionChanged checks it so that caret pinning is skipped until init has finished.
     */
    private boolean ready;

    public PasswordView(Context context) {
        super(context);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        // At least one pixel wide even on low-density screens. On a density-3 screen it is 3 px.
        borderPaint.setStrokeWidth(Math.max(1, density));
        borderPaint.setColor(getResources().getColor(R.color.cdcdcd));
        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(R.color.c333333));

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // LengthFilter rejects anything past six characters, so the text length stays between 0
        // and 6.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundDrawable(null);
        setMinHeight((int) (48 * density));
        ready = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText never paints its own text. Only the cells
        // and dots below are drawn.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cell = width / PASSWORD_LENGTH;
        // Insetting by half the stroke keeps the outer border inside the view. For example, a 300
        // px content width gives 50 px cells, with separators 50, 100, 150, 200 and 250 px from
        // the left padding.
        float half = borderPaint.getStrokeWidth() / 2;
        rect.set(left + half, top + half, left + width - half, top + height - half);
        canvas.drawRect(rect, borderPaint);
        for (int i = 1; i < PASSWORD_LENGTH; i++) {
            float x = left + cell * i;
            canvas.drawLine(x, top, x, top + height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // The dot radius is an eighth of the smaller cell side: a 50 px cell at 48 px height gives
        // a 6 px dot, centred in its cell.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length && i < PASSWORD_LENGTH; i++) {
            canvas.drawCircle(left + cell * i + cell / 2, top + height / 2, radius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会走到这里，此时监听还没设置
        if (onInputCompeletedListner != null) {
            // Called on every change, deletions included, so the listener gets true only while
            // exactly six digits are present.
            onInputCompeletedListner.onInputCompleted(text.length() == PASSWORD_LENGTH);
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (!ready) {
            return;
        }
        // 光标总在末尾，只能从后往前删
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            // setSelection fires onSelectionChanged again, but the caret then already sits at the
            // end, so the recursion stops after one call.
            setSelection(length);
        }
    }

    public void setOnInputCompeletedListner(OnInputCompeletedListner onInputCompeletedListner) {
        this.onInputCompeletedListner = onInputCompeletedListner;
    }

    public interface OnInputCompeletedListner {
        /**
         * @param isCompelete 是否已输满 6 位
         */
        void onInputCompleted(boolean isCompelete);
    }
}
