/*
 * Draws a row of circular page dots, one per page set by setContentViewPager, in equal cells
 * across its width. The dot at position is drawn in defaultColor and the rest in checkColor.
 * scrollToPosition moves that highlight and setview changes the radius or colours, and each asks
 * for a redraw.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.zhy.autolayout.utils.AutoUtils;

public class CircleNavigationBar extends LinearLayout {

    private int cun;

    private Paint paint = null;
    private int circleRadius;
    private int defaultColor;
    private int checkColor;
    private int position;
    private float offset;
    private boolean showAnimation;

    public CircleNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint = new Paint();
        circleRadius= AutoUtils.getPercentWidthSize(8);
        defaultColor= Color.parseColor("#5485ec");
        checkColor=Color.parseColor("#aaaaaa");
    }

    public CircleNavigationBar(Context context) {
        this(context, null);
    }


    public void setContentViewPager(int cun) {
        this.cun = cun;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no pages there is nothing to draw, and returning here also avoids dividing by zero
        // below.
        if (cun == 0) return;
        int cellWidth = this.getWidth() / cun;
        int centerY = this.getHeight() / 2;
        paint.setAntiAlias(true);
        for (int i = 0; i < cun; i++) {
            if (showAnimation) {
                paint.setColor(defaultColor);
            } else {
                paint.setColor(i == position ? defaultColor : checkColor);
            }
            // Dot i is centred in its cell: with cells of 24 pixels the centres are 12, 36 and 60.
            canvas.drawCircle(cellWidth / 2 + cellWidth * i, centerY, circleRadius, paint);
        }
        if (showAnimation) {
            paint.setColor(checkColor);
            // The offset shifts this moving dot by that fraction of a cell. It only affects
            // drawing while showAnimation is set.
            canvas.drawCircle(cellWidth / 2 + cellWidth * position + cellWidth * offset, centerY, circleRadius, paint);
        }
        // Reset so the colour and anti-alias settings do not carry into the next draw.
        paint.reset();
    }

    public void scrollToPosition(int position, float postionOffset) {
        this.position = position;
        this.offset = postionOffset;
        invalidate();
    }

    /**
     * A value of -1 keeps the current setting for that field.
     */
    public void setview(int circleRadius, int defaultColor, int checkColor){
        if (circleRadius!=-1){
            this.circleRadius=circleRadius;
        }
        if (defaultColor!=-1){
            this.defaultColor=defaultColor;
        }
        if (checkColor!=-1){
            this.checkColor=checkColor;
        }
        this.postInvalidate();
    }

    public int getCircleRadius() {
        return circleRadius;
    }
}
