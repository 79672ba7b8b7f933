/*
 * Shows a dialog-styled screen for a signed-out account, and on destruction closes other tracked
 * screens and opens LoginActivity. onCreate inflates the dialog layout, binds views, shows only
 * the second button row and fills the message from the "msg" extra. The single button just
 * finishes, so the real sign-out navigation happens in onDestroy, whatever caused the destroy.
 */
package com.renrolix.sell.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renrolix.sell.R;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.SignoutUtils;

public class SignoutActivity extends Activity {
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;
    @BindView(R.id.dialog_ll)
    LinearLayout dialogLl;
    @BindView(R.id.dialog_determine2)
    TextView dialogDetermine2;
    @BindView(R.id.dialog_ll2)
    LinearLayout dialogLl2;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_system);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content.
        unbinder = ButterKnife.bind(this);
        String msg = getIntent().getStringExtra("msg");
        // Taps outside the dialog-styled window do not close it; the button is the only way out.
        setFinishOnTouchOutside(false);
        // Only the second button row is used; the first row is hidden.
        dialogLl2.setVisibility(View.VISIBLE);
        dialogLl.setVisibility(View.GONE);
        // A null or empty "msg" extra falls back to the built-in default message.
        dialogContent.setText(TextUtils.isEmpty(msg) ? "您的账号已在其他设备登录，如不是本人操作，请及时修改密码" : msg);
        dialogDetermine2.setText("重新登录");
        dialogDetermine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing leads to onDestroy, which performs the navigation to the login screen.
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is cleared here, so the bound views must not be used after this point.
        unbinder.unbind();
        // exit() is called only while SignoutUtils reports a size above zero.
        if(SignoutUtils.getInstance().size()>0){
            SignoutUtils.getInstance().exit();
        }
        // Runs on every destroy of this activity, not only after the button is pressed.
        JumperUtils.JumpTo(this,LoginActivity.class);
    }
}
