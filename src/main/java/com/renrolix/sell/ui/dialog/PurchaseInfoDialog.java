/*
 * Shows a fixed info layout that closes on an outside touch, on the close icon or on any key
 * press. For a key press, an optional onDialogClick callback is told about the key after
 * dismissal.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;

public class PurchaseInfoDialog extends BaseDialog {
    private Context context;

    @BindView(R.id.iv_close)
    ImageView ivClose;


    public PurchaseInfoDialog(Context paramContext) {
        super(paramContext);
        this.context = paramContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_purchase_info;
    }

    @Override
    protected void init() {
        this.setCanceledOnTouchOutside(true);
    }

    /**
     * Optional callback set by callers. When present it receives the key code and event, with null
     * as its third argument.
     */
    public OnDialogClick onDialogClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code dismisses the dialog, and false is returned on both paths, so the event
        // is reported as unhandled.
        dismiss();
        if (this.onDialogClick != null) {
            this.onDialogClick.onKeyDown(keyCode, event, null);
            return false;
        }
        return false;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        dismiss();
    }

}
