/*
 * Shows a reminder dialog where cancel or a tap outside just closes it, while confirm closes it
 * and opens this app's page in the system settings. Both buttons are routed through onViewClicked
 * by their ids.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;

/**
 * Reminder to allow the app's notifications, shown once by NotificationUtil.showMindDialog.
 * Confirm opens the app's page in the system settings; cancel only closes.
 */
public class NotificationDialog extends BaseDialog {

    /**
     * Kept from construction because confirm needs it for getPackageName and startActivity.
     */
    private Context context;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;

    public NotificationDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_notification;
    }

    @Override
    protected void init() {
        // A tap outside the dialog closes it the same way cancel does.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_determine:
                // Dismissed first so the dialog is not still showing when the user comes back from
                // the settings screen.
                dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null));
                // Needed when context is not an Activity, since starting an activity from any
                // other context without a new task throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }
}
