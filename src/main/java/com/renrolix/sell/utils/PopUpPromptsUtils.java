package com.renrolix.sell.utils;

import android.app.Activity;
import android.widget.TextView;

import com.renrolix.sell.ui.dialog.SystemDialog;

/**
 * 弹窗提示 on top of SystemDialog.
 */
public class PopUpPromptsUtils {

    /**
     * The right-hand button of the last yesOrNo dialog; the caller sets what it does.
     */
    public static TextView tvSearch;

    /**
     * A message with one button that closes it.
     */
    public static void clickAndDismiss(Activity activity, String message, String button) {
        SystemDialog dialog = new SystemDialog(activity, message, SystemDialog.TYPE_Determine, button, null);
        dialog.show();
    }

    /**
     * A message with two buttons: the left one (leftText) closes the dialog, the right one
     * (rightText) is tvSearch and also closes it unless the caller gives it another listener.
     */
    public static void yesOrNo(Activity activity, String message, String leftText, String rightText) {
        SystemDialog dialog = new SystemDialog(activity, message, SystemDialog.TYPE_Determine_Cancel, rightText, leftText);
        dialog.show();
        tvSearch = dialog.getDelete_determine();
    }
}
