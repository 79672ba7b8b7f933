/*
 * onDraw derives a ring radius from the view size and stroke width. It then paints the background
 * circle, the progress arc and a centred percentage, reusing one Paint for all three. The setters
 * store values and request a redraw through postInvalidate.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.renrolix.sell.R;

/**
 * 圆环进度条：底环为 cricleColor，从 12 点方向顺时针画出 progress/max 的 cricleProgressColor 弧，
 * 中间写百分比。setProgress 可在任意线程调用。
 */
public class RoundProgressBar extends View {

    /**
     * Shared by all three drawing passes, so each pass resets the style, stroke and colour it
     * needs.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    private int max = 100;
    private int progress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cricleColor = getResources().getColor(R.color.cdcdcd);
        cricleProgressColor = getResources().getColor(R.color.beijing);
        textColor = getResources().getColor(R.color.beijing);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        roundWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Subtracting half the stroke keeps the ring inside the view: a 100x100 view with a 5 px
        // stroke gives a radius of 47.5.
        float radius = Math.min(centerX, centerY) - roundWidth / 2;
        if (radius <= 0) {
            return;
        }

        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        int max = this.max;
        // max and progress are read once into locals, so the arc and the text use the same values.
        // progress is clamped to 0..max, and setMax keeps max above 0, so the division is defined.
        int progress = Math.max(0, Math.min(this.progress, max));
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        paint.setColor(cricleProgressColor);
        // -90 degrees is 12 o'clock, so progress 25 of 100 sweeps 90 degrees clockwise.
        canvas.drawArc(oval, -90, 360f * progress / max, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        // The percentage is truncated, not rounded: 2 of 3 gives 66%.
        String text = (int) (progress * 100f / max) + "%";
        float textWidth = paint.measureText(text);
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down until
        // the glyphs sit centred on centerY.
        canvas.drawText(text, centerX - textWidth / 2, centerY - (paint.descent() + paint.ascent()) / 2, paint);
    }

    public synchronized void setMax(int max) {
        if (max <= 0) {
            // Rejecting 0 and negative values keeps onDraw free of division by zero.
            throw new IllegalArgumentException("max must be greater than 0");
        }
        this.max = max;
        postInvalidate();
    }

    /**
     * 超过 max 时按 max 画，小于 0 时按 0 画。
     */
    public synchronized void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
        postInvalidate();
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        postInvalidate();
    }

    /**
     * 百分比文字大小，单位像素。
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        postInvalidate();
    }

    /**
     * 圆环宽度，单位像素。
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
        postInvalidate();
    }
}
