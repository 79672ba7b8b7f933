/*
 * Customer-management web page that lets the page pick a phone contact. A bridge call named
 * JumpToContacts opens the contacts picker. The picked contact's name and phone then go back to
 * the page as one comma-joined string through onContactResult.
 */
package com.renrolix.sell.ui.channelpurchase;

import android.content.Intent;
import android.net.Uri;

import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.CallBackFunction;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.SystemUtils;

public class BuyerManageWebviewActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        loadWeb();

        actionBar.setTitleText("客户管理");

        webView.registerHandler("JumpToContacts", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data and callback are unused here; the result arrives later in
                // onActivityResult.
                SystemUtils.JumpToContacts(BuyerManageWebviewActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 10086 and RESULT_OK that carries an Intent is handled.
        if (requestCode == 10086 && resultCode == RESULT_OK && data != null) {

            Uri uri = data.getData();
            String[] contacts = SystemUtils.getPhoneContacts(this, uri);
            String name = contacts[0];
            String phone = contacts[1];

            // Joined as "name,phone"; for example, Ann and 555 become "Ann,555".
            String result = name + "," + phone;

            // The page's reply to this call is ignored.
            webView.callHandler("onContactResult", result, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }
}
