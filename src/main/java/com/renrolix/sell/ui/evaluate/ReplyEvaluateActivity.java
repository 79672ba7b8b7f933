/*
 * Lets the seller reply to the evaluation of one order. The order id and any existing content come
 * from the intent extras. Tapping tv_reply checks that the text is not empty and sends it with the
 * rate result "GOOD". On success it posts the REPLAYSUCCESS event, which
 * EvaluateListActivity.Success handles by reloading its list, and then closes the screen. The back
 * arrow asks for confirmation before leaving, because typed text is not saved.
 */
package com.renrolix.sell.ui.evaluate;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrolix.sell.R;
import com.renrolix.sell.model.StringHttp;
import com.renrolix.sell.model.bean.PackResponse;
import com.renrolix.sell.model.util.HttpSubscriber;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.dialog.OnDialogClick;
import com.renrolix.sell.ui.dialog.SystemDialog;
import com.renrolix.sell.utils.ToastUtils;
import com.renrolix.sell.view.ActionBar;

import org.simple.eventbus.EventBus;

public class ReplyEvaluateActivity extends SellBaseActivity {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    private String orderid;
    private String rateresult = "";
    private String evaluatecontent;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_reply_evaluate);
        actionBar.setTitleText("回复评论");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        // The back arrow does not close the screen directly. It goes through the confirmation
        // dialog.
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    private void showDialog() {
        SystemDialog dialog = new SystemDialog(this, "确定退出吗？将不会保存评价内容", SystemDialog.TYPE_Determine_Cancel, "确定", "取消");
        dialog.setOnDialogClick(new OnDialogClick() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent keyEvent, Object o) {
                return false;
            }

            @Override
            public void setOnqueding(Object o) {
                finish();
            }

            @Override
            public void setOnquxiao(Object o) {

            }
        });
        dialog.show();

    }

    @Override
    protected void initData() {
        // If the extra is missing, orderid is null and is passed to the request as is.
        orderid = getIntent().getStringExtra("orderid");
        evaluatecontent = getIntent().getStringExtra("evaluatecontent");
        // The field is only prefilled when earlier content was passed in. Otherwise it keeps the
        // layout's default.
        if (!TextUtils.isEmpty(evaluatecontent)){
            etContent.setText(evaluatecontent);

        }

    }

    @OnClick(R.id.tv_reply)
    public void onClick() {
        String content = etContent.getText().toString();
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("请输入评价内容");
        }else{
            turntoReply(orderid,"GOOD",content);

        }
    }

    private void turntoReply (String orderid, String rateresult, String content){
        subscribe(StringHttp.getInstance().turntoReplyEvaluate(orderid,rateresult,content), new HttpSubscriber<PackResponse>() {
            @Override
            public void onNext(PackResponse pack) {
                // Unlike the list screen, an error_response is checked first. A pack with neither
                // part gives no feedback at all.
                if (pack != null) {
                    if (pack.error_response != null){
                        ToastUtils.showToast("请稍后再试");
                    }else if (pack.bool_result_response != null){
                        if(pack.bool_result_response.bool_result.equals("true")){
                            ToastUtils.showToast("回复成功");
                            // Posts an empty string under the tag REPLAYSUCCESS. Any subscriber on
                            // that tag, such as EvaluateListActivity.Success, runs its reload. The
                            // event is posted before finish so the list is refreshed when the user
                            // returns to it.
                            EventBus.getDefault().post("", "REPLAYSUCCESS");
                            finish();
                        }else{
                            ToastUtils.showToast("回复失败");
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showToast("回复失败");
            }
        });
    }

}
