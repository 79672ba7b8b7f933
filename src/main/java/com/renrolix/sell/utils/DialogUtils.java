package com.renrolix.sell.utils;

import android.content.Context;

import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;

/**
 * 对话框工具.
 */
public class DialogUtils {

    /**
     * Shows a SystemDialog: type 1 (SystemDialog.TYPE_Determine) has the single determine
     * button, type 2 (TYPE_Determine_Cancel) has determine and cancel. The listener may be null.
     */
    public static SystemDialog showChooseDialog(Context context, int type, String content, String determine,
                                                String cancel, OnDialogClick onDialogClick) {
        SystemDialog dialog = new SystemDialog(context, content, type, determine, cancel);
        dialog.setOnDialogClick(onDialogClick);
        dialog.show();
        return dialog;
    }
}
