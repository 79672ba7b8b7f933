/*
 * A confirmation dialog with an optional title, a message, and either a single confirm button or a
 * confirm-and-cancel row chosen by type. The constructors store the texts, and init copies them
 * onto the bound views. Setters called before the views exist only store values for init; after
 * binding they update the views directly. Button taps and any key press dismiss the dialog and
 * then report to onDialogClick when one is set.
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
import com.renrolix.sell.utils.EmptyUtils;

public class SystemDialog extends BaseDialog {

    @BindView(R.id.dialog_cancel)
    TextView dialog_cancel;
    @BindView(R.id.dialog_determine)
    TextView dialog_determine;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_v)
    View dialogV;
    @BindView(R.id.dialog_ll)
    LinearLayout dialogLl;
    @BindView(R.id.dialog_ll2)
    LinearLayout dialog_ll2;
    @BindView(R.id.dialog_determine2)
    TextView dialogDetermine2;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    /**
     * init acts on types 1 and 2 only; types 3 and 4 leave both button rows as the layout sets
     * them, and the title depends only on whether title is empty.
     */
    public static final int TYPE_Determine = 1;
    public static final int TYPE_Determine_Cancel = 2;
    public static final int TYPE_Determine_Cancel_title = 3;
    public static final int TYPE_Determine_title = 4;

    private String content;
    private String title;
    private String determine;
    private String cancel;
    private int type;
    private int determineColor;
    private int cancelColor;

    /**
     * title stays null here, so init hides the title view.
     */
    public SystemDialog(Context paramContext, String mcontent, int mtype, String mdetermine, String mcancel) {
        super(paramContext);
        content = mcontent;
        type = mtype;
        determine = mdetermine;
        cancel = mcancel;
    }

    public SystemDialog(Context paramContext, String mtitle, String mcontent, int mtype, String mdetermine, String mcancel) {
        super(paramContext);
        content = mcontent;
        type = mtype;
        determine = mdetermine;
        cancel = mcancel;
        title = mtitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_system;
    }


    @Override
    protected void init() {
        setCanceledOnTouchOutside(true);
        // Any other type changes neither row's visibility.
        if (type == TYPE_Determine) {
            dialog_ll2.setVisibility(View.VISIBLE);
            dialogLl.setVisibility(View.GONE);
        } else if (type == TYPE_Determine_Cancel) {
            dialog_ll2.setVisibility(View.GONE);
            dialogLl.setVisibility(View.VISIBLE);
        }
        // Empty texts are skipped, so the layout's own text stays.
        if (EmptyUtils.isNotEmpty(content)) {
            dialogContent.setText(content);
        }
        // Both confirm buttons get the text, because either row may be the visible one.
        if (EmptyUtils.isNotEmpty(determine)) {
            dialog_determine.setText(determine);
            dialogDetermine2.setText(determine);
        }

        if (EmptyUtils.isEmpty(title)) {
            dialogTitle.setVisibility(View.GONE);
        } else {
            dialogTitle.setVisibility(View.VISIBLE);
            dialogTitle.setText(title);
        }

        if (EmptyUtils.isNotEmpty(cancel)) {
            dialog_cancel.setText(cancel);
        }
        // 0 means no color was chosen; setDetermineColor(0) before init therefore leaves the
        // layout color unchanged.
        if (determineColor != 0) {
            dialog_determine.setTextColor(determineColor);
            dialogDetermine2.setTextColor(determineColor);
        }
        if (cancelColor != 0) {
            dialog_cancel.setTextColor(cancelColor);
        }
    }


    public void setCanceldOnOutside(boolean flag) {
        setCanceledOnTouchOutside(flag);
    }

    @OnClick({R.id.dialog_cancel, R.id.dialog_determine, R.id.dialog_determine2})
    public void onClick(View view) {
        // Each case dismisses first and then calls back with a null argument; both confirm buttons
        // report through setOnqueding.
        switch (view.getId()) {
            case R.id.dialog_cancel:
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.setOnquxiao(null);
                }
                break;
            case R.id.dialog_determine:
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.setOnqueding(null);
                }
                break;
            case R.id.dialog_determine2:
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.setOnqueding(null);
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key, not only Back, closes the dialog and is forwarded; returning false leaves the
        // event marked as not handled.
        dismiss();
        if (onDialogClick != null) {
            onDialogClick.onKeyDown(keyCode, event, null);
        }
        return false;
    }


    /**
     * While this is null, button taps and key presses only dismiss.
     */
    public OnDialogClick onDialogClick;

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    /**
     * Returns null until the views have been bound.
     */
    public TextView getDialogContent() {
        return dialogContent;
    }

    public TextView getDelete_cancel() {
        return dialog_cancel;
    }

    public TextView getDelete_determine() {
        return dialog_determine;
    }

    public TextView getDelete_determine2() {
        return dialogDetermine2;
    }


    /**
     * Called before binding, an empty value is stored but skipped by init; called after binding,
     * it sets the empty text directly.
     */
    public void setContent(String mcontent) {
        content = mcontent;
        if (dialogContent != null) {
            dialogContent.setText(content);
        }
    }

    public void setDetermine(String mDetermine) {
        determine = mDetermine;
        if (dialog_determine != null) {
            dialog_determine.setText(determine);
        }
        if (dialogDetermine2 != null) {
            dialogDetermine2.setText(determine);
        }
    }

    /**
     * A color set before binding is stored and applied to both confirm buttons by init.
     */
    public void setDetermineColor(int mDetermineColor) {
        determineColor = mDetermineColor;
        if (dialog_determine != null) {
            dialog_determine.setTextColor(mDetermineColor);
        }
        if (dialogDetermine2 != null) {
            dialogDetermine2.setTextColor(mDetermineColor);
        }
    }

    public void setCancelColor(int mCancelColor) {
        cancelColor = mCancelColor;
        if (dialog_cancel != null) {
            dialog_cancel.setTextColor(mCancelColor);
        }
    }

    /**
     * Like setContent, this only stores the text until dialog_cancel has been bound.
     */
    public void setCancel(String mCancel) {
        cancel = mCancel;
        if (dialog_cancel != null) {
            dialog_cancel.setText(cancel);
        }
    }
}
