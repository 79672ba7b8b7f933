/*
 * A Dialog whose content is built in code: a rounded, translucent black vertical box with a
 * spinner above a fixed loading label. Both constructors call init, which applies the cancelable
 * flag and installs a single cancel listener that forwards to the stored OnDialogCancel when one
 * exists. Touching outside never closes it.
 */
package com.renrolix.sell.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renrolix.sell.R;

/**
 * 网络请求时的等待框：深色圆角底上一个转圈和"加载中..."，点外面不关闭。
 * 带 OnDialogCancel 构造时可按返回键取消，取消时回调 setOnDialogCancel；
 * 带 boolean 构造时由它决定能否按返回键取消，取消时不回调任何人。
 */
public class MyProgressDialog extends Dialog {

    /**
     * Only the callback constructor sets this; with the boolean constructor it stays null, so a
     * cancel calls nothing.
     */
    private OnDialogCancel onDialogCancel;

    public MyProgressDialog(Context context, OnDialogCancel onDialogCancel) {
        super(context, R.style.dialog);
        this.onDialogCancel = onDialogCancel;
        init(context, true);
    }

    public MyProgressDialog(Context context, boolean cancelable) {
        super(context, R.style.dialog);
        init(context, cancelable);
    }

    private void init(Context context, boolean cancelable) {
        // dp sizes are converted by multiplying by density and truncating; at density 3, the 20dp
        // padding becomes 60px and the spinner 120px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * density);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An ARGB value of 0xCC000000 is black at 80% opacity, since 0xCC is 204 of 255.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        layout.setBackgroundDrawable(background);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams((int) (40 * density), (int) (40 * density)));

        TextView textView = new TextView(context);
        textView.setText("加载中...");
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = (int) (10 * density);
        layout.addView(textView, lp);

        setContentView(layout);
        // This flag controls only the back key; outside touches are turned off on the next line
        // whatever it is.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (onDialogCancel != null) {
                    onDialogCancel.setOnDialogCancel();
                }
            }
        });
    }

    /**
     * 等待框被用户取消时回调。
     */
    public interface OnDialogCancel {
        void setOnDialogCancel();
    }
}
