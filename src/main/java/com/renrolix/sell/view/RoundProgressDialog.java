/*
 * Dialog built from the round_progress_dialog layout, showing a text line and a round progress
 * bar. getLayoutId and init override BaseDialog; init makes the window fill the screen. The
 * setters forward straight to tvText or progressbar, so they work only after those @BindView
 * fields are bound.
 */
package com.renrolix.sell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;

public class RoundProgressDialog extends BaseDialog {
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.progressbar)
    RoundProgressBar progressbar;

    public RoundProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.round_progress_dialog;
    }

    /**
     * 初始化
     */
    @Override
    protected void init() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is the value of MATCH_PARENT, so the window spans the full width and height.
        lp.width = -1;
        lp.height = -1;
        lp.gravity = Gravity.CENTER;

        window.setAttributes(lp);

        // Padding of 10 pixels on the decor view keeps the content off the window edges.
        window.getDecorView().setPadding(10, 10, 10, 10);

    }

    public void setText(String s) {
        tvText.setText(s);
    }

    /**
     * This setter and those below pass values to progressbar unchanged and do no range checks.
     */
    public void setMax(int max) {
        progressbar.setMax(max);
    }

    public void setProgress(int progress) {
        progressbar.setProgress(progress);
    }

    public void setCricleColor(int cricleColor) {
        progressbar.setCricleColor(cricleColor);
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        progressbar.setCricleProgressColor(cricleProgressColor);
    }

    public void setTextColor(int textColor) {
        progressbar.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        progressbar.setTextSize(textSize);
    }

    public void setRoundWidth(float roundWidth) {
        progressbar.setRoundWidth(roundWidth);
    }
}
