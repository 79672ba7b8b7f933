/*
 * Shows a password entry dialog. init sets the window params to fill the screen, gives the action
 * bar a right-hand cancel text that dismisses, and routes the next button to doNext. doNext checks
 * that the entered password is exactly six characters long. If it is not, it shows a toast and the
 * dialog stays open; otherwise the dialog is dismissed.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;
import com.renrolix.sell.utils.ResourcesUtils;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;
import com.renrolix.sell.view.PasswordView;

public class InputPassDialog extends BaseDialog {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.password_et)
    PasswordView passwordEt;
    @BindView(R.id.next_btn)
    TextView nextBtn;
    @BindView(R.id.content_tv)
    TextView contentTv;

    public static final int SET_PASSWORD = 1;
    public static final int UPDATE_PASSWORD = 2;
    public static final int INPUT_PASSWORD = 3;

    public InputPassDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    protected void init() {
        // Tapping outside the window dismisses it, as the cancel text does.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setWindowAnimations(R.style.PopupAnimation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width =WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity= Gravity.BOTTOM|Gravity.RIGHT;


        actionBar.setTitleText("输入密码");
        actionBar.addRightTextView(R.string.button_cancel);
        actionBar.getRightTextView().setTextColor(ResourcesUtils.getColor(R.color.c666666));
        actionBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The handler only delegates, so the length check lives in doNext alone.
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
    }

    private void initUi() {

    }

    private void doNext() {
        String pwd = passwordEt.getText().toString();
        // Only the length is checked: "12345" or "1234567" show the toast, while any six
        // characters, such as "abcdef", pass.
        if (pwd.length() != 6) {
            ToastUtils.showToast("支付密码输入有误，请重试");
        } else {

            dismiss();
        }
    }

}
