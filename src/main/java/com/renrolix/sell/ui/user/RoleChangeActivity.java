/*
 * Shows a one-button notice that the user's permissions have changed, then on teardown signs out
 * and moves to MainActivity2. onCreate binds the views, shows the second button row and hides the
 * first, and fills the text from the intent's "msg" extra. The button only finishes the activity;
 * the exit and the jump both happen in onDestroy.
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
import com.renrolix.sell.ui.MainActivity2;
import com.renrolix.sell.utils.JumperUtils;
import com.renrolix.sell.utils.SignoutUtils;

public class RoleChangeActivity extends Activity {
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
    private  Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_system);
        unbinder = ButterKnife.bind(RoleChangeActivity.this);
        String content=getIntent().getStringExtra("msg");
        // Touching outside the window does not finish the activity, so it ends through the button
        // or the system back handling.
        setFinishOnTouchOutside(false);
        dialogLl2.setVisibility(View.VISIBLE);
        dialogLl.setVisibility(View.GONE);
        // A missing or empty "msg" extra falls back to the built-in permission-changed text.
        dialogContent.setText(TextUtils.isEmpty(content) ? "您的用户权限已改变，将重新获取响应权限" : content);
        dialogDetermine2.setText("确定");
        dialogDetermine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the unbinder throws if called twice, so this must run only
        // once per onCreate.
        unbinder.unbind();
        // exit is called only when SignoutUtils reports a size above zero.
        if (SignoutUtils.getInstance().size()>0) {
            SignoutUtils.getInstance().exit();
        }
        // Because the jump sits in onDestroy, it follows every way the activity ends, not only the
        // button press.
        JumperUtils.JumpTo(this, MainActivity2.class);

    }
}
