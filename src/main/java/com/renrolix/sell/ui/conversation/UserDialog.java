/*
 * A dialog in the dialog style that closes on a back press or a touch outside it. The one-argument
 * constructor lifts the window up by a screen-scaled 250 units; the constructor that also takes a
 * type centres it instead. showUserCardDialog loads the send-card confirmation layout, fills in
 * the recipient and the card name, puts the caller's listener on both buttons and shows the
 * dialog.
 */
package com.renrolix.sell.ui.conversation;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.renrolix.sell.R;
import com.zhy.autolayout.utils.AutoUtils;

public class UserDialog extends Dialog {

    private int type;
    private Context mContext;


    public UserDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        moveUp();
    }

    /**
     * The type argument is not stored; this overload only selects the centred placement.
     */
    public UserDialog(Context context, int type) {
        super(context, R.style.dialog);
        mContext = context;
        moveUp1();
    }

    private void moveUp1() {
        Window dialogWindow = getWindow();  // 获取界面
        dialogWindow.setGravity(Gravity.CENTER);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    private void moveUp() {
        Window dialogWindow = getWindow();  // 获取界面
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A negative y moves the window up from its default position. AutoUtils scales 250 to the
        // current screen height.
        lp.y = - AutoUtils.getPercentHeightSize(250);  // 调整位置
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }


    public void showUserCardDialog(String name, String shareName, View.OnClickListener listener) {
        setContentView(R.layout.share2_dialog);
        TextView mContent = (TextView) findViewById(R.id.content);
        TextView dialogTitle = (TextView) findViewById(R.id.dialog_title);
        dialogTitle.setText("将名片发送给:" + name);
        // Card names longer than 6 characters are cut, so "ABCDEFGHI" shows as "ABCDEF...". A null
        // shareName throws here.
        if (shareName.length() > 6) {
            mContent.setText("确认发送[" + shareName.substring(0,6) + "...]的名片吗？");
        } else {
            mContent.setText("确认发送[" + shareName + "]的名片吗？");
        }
        TextView cancel = (TextView) findViewById(R.id.ok);
        TextView register = (TextView) findViewById(R.id.register);

         // Both buttons share one listener, so the caller tells them apart by view id (ok or
         // register).
         cancel.setOnClickListener(listener);
        register.setOnClickListener(listener);
        show();
    }

}
