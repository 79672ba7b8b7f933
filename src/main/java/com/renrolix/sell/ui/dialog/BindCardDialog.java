/*
 * Dialog with title, content texts and one confirm button. The button click, bound by annotation,
 * dismisses it, an outside tap cancels it, and any key press dismisses it and is forwarded to an
 * optional OnDialogClick callback.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;

public class BindCardDialog extends BaseDialog {
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_content2)
    TextView dialogContent2;
    @BindView(R.id.dialog_determine2)
    TextView dialogDetermine2;
    @BindView(R.id.dialog_ll2)
    LinearLayout dialogLl2;
    /**
     * Optional; onKeyDown checks it for null before use.
     */
    public OnDialogClick onDialogClick;


    public BindCardDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_card;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
    }

    /**
     * Reacts to every key, not only back, forwarding with a null third argument; returning false
     * reports the event as not consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.onKeyDown(keyCode, event, null);
        }
        return false;
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }


    @OnClick(R.id.dialog_determine2)
    public void onViewClicked() {
        dismiss();
    }
}
