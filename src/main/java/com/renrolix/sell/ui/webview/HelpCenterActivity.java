/*
 * Shows the help-center page from the H5 base address and lets it start a phone call. The page
 * sends JSON through "HtmlgoAppTelephoneAction". The number is dialled at once when CALL_PHONE is
 * granted; otherwise the intent waits in pendingPhoneIntent until the permission result arrives.
 */
package com.renrolix.sell.ui.webview;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.CallBackFunction;

public class HelpCenterActivity extends BaseWebviewActivity {

    /**
     * Call intent waiting for the CALL_PHONE answer; it is set only while a request with code 100
     * is outstanding.
     */
    private Intent pendingPhoneIntent;

    @Override
    protected void initData() {
        super.initData();
        url= SellHttp.BASE_H5_URL + "/Areas/Admin/m/helpcenter/html/index.html";
        loadWeb();

        webView.registerHandler("HtmlgoAppTelephoneAction", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (!TextUtils.isEmpty(data)) {
                    // The number is read from the "date" key of the JSON, and hyphens are removed,
                    // so "12-34-56" dials "123456".
                    JsonObject jsonObject = new JsonParser().parse(data).getAsJsonObject();
                    String phone = jsonObject.get("date").getAsString();

                    if (!TextUtils.isEmpty(phone)) {
                        Intent phoneIntent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + phone.replace("-", "")));
                        //启动
                        if (ActivityCompat.checkSelfPermission(HelpCenterActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            pendingPhoneIntent = phoneIntent;
                            ActivityCompat.requestPermissions(HelpCenterActivity.this,
                                    new String[]{Manifest.permission.CALL_PHONE},
                                    100);
                        } else {
                            //权限已经被授予，在这里直接写要执行的相应方法即可

                            startActivity(phoneIntent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && pendingPhoneIntent != null) {
                startActivity(pendingPhoneIntent);
            }
            // Cleared whether or not permission was granted, so a later grant does not place an
            // old call.
            pendingPhoneIntent = null;
        }
    }
}
