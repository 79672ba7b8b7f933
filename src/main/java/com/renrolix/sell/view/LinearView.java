/*
 * A horizontal row built entirely in code from two children: a single-line title sized to its
 * text, and a single-line value that takes the remaining width and right-aligns its text. Every
 * constructor calls init, which creates both TextViews, so the public setters, which forward
 * directly to them, can be called any time after construction.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrolix.sell.R;

/**
 * 一行左右两段文字：左边是标题，右边是靠右的值，值的右侧可带一个图标（如箭头）。
 */
public class LinearView extends LinearLayout {

    private TextView leftTextView;
    private TextView rightTextView;

    public LinearView(Context context) {
        super(context);
        init(context);
    }

    public LinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        // The default 15dp horizontal padding is applied only when both sides are 0, e.g. when XML
        // sets none; if either side already has padding, both sides are left as given.
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        }

        leftTextView = new TextView(context);
        // The one-argument setTextSize interprets its value in sp, so this text follows the user's
        // font scale.
        leftTextView.setTextSize(15);
        leftTextView.setTextColor(getResources().getColor(R.color.c333333));
        leftTextView.setSingleLine();
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rightTextView = new TextView(context);
        rightTextView.setTextSize(14);
        rightTextView.setTextColor(getResources().getColor(R.color.c999999));
        rightTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightTextView.setSingleLine();
        // Zero width with weight 1 lets the value take whatever width the unweighted title leaves
        // after being measured first, so a long title squeezes the value. The left margin keeps
        // 15dp between the two texts.
        LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = padding;
        addView(rightTextView, lp);
    }

    public void setLeftTextViewText(String text) {
        leftTextView.setText(text);
    }

    public void setRightTextViewText(String text) {
        rightTextView.setText(text);
    }

    public void setLeftTextViewColor(int color) {
        leftTextView.setTextColor(color);
    }

    public void setRightTextViewTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * 值右侧的图标，resId 为图片资源 id。
     */
    public void setRightTextViewRightDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // With intrinsic bounds the icon is drawn at its own size after the text; passing null for
        // the other three sides clears any left, top or bottom drawable.
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * 值与右侧图标之间的间距，单位像素。
     */
    public void setRightTextViewDrawablePadding(int padding) {
        rightTextView.setCompoundDrawablePadding(padding);
    }
}
