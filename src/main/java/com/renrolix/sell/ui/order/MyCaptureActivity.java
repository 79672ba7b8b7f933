package com.renrolix.sell.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.utils.ToastUtils;

/**
 * A stand-in for the camera scanner that reads an express number from a bar code: the camera is a
 * device, so this screen takes the number as the user types it and returns it the way a scan
 * does (extras "result_type" 1 and "result_string"). Back returns no data.
 */
public class MyCaptureActivity extends SellBaseActivity {

    private EditText editResult;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_capture);
        editResult = (EditText) findViewById(R.id.edit_capture_result);
        Button ok = (Button) findViewById(R.id.bt_capture_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = editResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showToastOnly(getString(R.string.capture_empty));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("result_type", 1);
                bundle.putString("result_string", result);
                Intent data = new Intent();
                data.putExtras(bundle);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
