/*
 * Confirmation dialog whose text is picked by type: 0 shows a customer service phone and hours
 * taken from title1 and title2, while any other value shows a prompt about ending an activity with
 * the first info line hidden. init reads the bound view fields, so they must be bound before it
 * runs. Both buttons and any key press dismiss the dialog. Only the confirm button and key events
 * report to the OnDialogClick callback.
 */
package com.renrolix.sell.ui.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.BaseDialog;

public class ContactDialog extends BaseDialog {

    private int type = 0;
    private Context context;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_determine)
    TextView dialogDetermine;
    @BindView(R.id.dialog_ll)
    LinearLayout dialogLl;

    private String title1;
    private String title2 = "";
    @BindView(R.id.tv_info1)
    TextView tvInfo1;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;

    /**
     * Leaves title1 null and title2 as the empty string; the non-zero type hides the line that
     * would show title1.
     */
    public ContactDialog(Context context, int type, OnDialogClick onDialogClick) {
        super(context);
        this.context = context;
        this.type = type;
        this.onDialogClick = onDialogClick;
    }

    public ContactDialog(Context context, int type, String title1, String title2, OnDialogClick onDialogClick) {
        super(context);
        this.context = context;
        this.type = type;
        this.title1 = title1;
        this.title2 = title2;
        this.onDialogClick = onDialogClick;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contact;
    }

    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        // Only the exact value 0 selects the contact text; every other type falls through to the
        // end-activity text.
        if (type == 0) {
            dialogTitle.setText("联系客服");
            tvInfo1.setText("客服电话:" + title1);
            tvInfo2.setText("客服时间:" + title2);
            dialogCancel.setText("暂不联系");
            dialogDetermine.setText("联系客服");
        } else {
            dialogTitle.setText("确定要立即结束此活动吗？");
            // GONE removes the first info line from the layout, so the remaining line moves up
            // into its place.
            tvInfo1.setVisibility(View.GONE);
            tvInfo2.setText("主动结束团购活动,已产生的订单将不会主动结束");
            dialogCancel.setText("暂不结束");
            dialogDetermine.setText("立即结束");
        }
    }

    public OnDialogClick onDialogClick;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.onKeyDown(keyCode, event, null);
        }
        return false;

    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_determine})
    public void onViewClicked(View view) {
        // Both buttons dismiss; only the confirm button then calls setOnqueding, passing a fixed
        // string.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                break;
            case R.id.dialog_determine:
                dismiss();
                onDialogClick.setOnqueding("123");
                break;
        }
    }


}
