/*
 * Shows a web page for choosing customer labels and returns the chosen label ids to the caller.
 * initData builds the page URL with session, goods and isall parameters, loads it, and registers
 * two bridge handlers. One handler reads labelids from the page's JSON and finishes with result
 * code 1666; the other opens the contacts picker. A picked contact comes back in onActivityResult
 * and is sent to the page through the onContactResult handler.
 */
package com.renrolix.sell.ui.goods;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.renrolix.sell.SellApplication;
import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.CallBackFunction;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;
import com.renrolix.sell.utils.DateUtil;
import com.renrolix.sell.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPersonnerListActivity extends BaseWebviewActivity {


    /**
     * Holds the last parsed labelids. If parsing fails it keeps any earlier value, and a null or
     * empty value is returned as "0".
     */
    private String labelids;



    @Override
    protected void initData() {
        super.initData();
        String goodsid = getIntent().getStringExtra("goodsid");

        String isall = getIntent().getStringExtra("isall");



        url = SellHttp.BASE_H5_URL + "/Areas/Admin/m/customer/html/open.html";
        webView.setBridgeWebViewClient(new MyWebViewClient());
        addGetParams("session", SellApplication.getInstance().getToken());
        // A missing goodsid or isall extra is sent as "0", so the page always gets both
        // parameters.
        if (TextUtils.isEmpty(goodsid)){
            goodsid="0";
        }
        addGetParams("goodsId", goodsid);
        if (TextUtils.isEmpty(isall)){
            isall="0";
        }
        addGetParams("isall", isall);
        addGetParams("rand", DateUtil.getCurrentTime()/1000+"");
        loadWeb();

        webView.registerHandler("h5getlabelid", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                try {
                    // The bridge data must be a JSON object with a string "labelids". On a
                    // JSONException the trace is printed and the activity still finishes with the
                    // previous or default value.
                    JSONObject jsonObject = new JSONObject(data.toString());
                     labelids = jsonObject.getString("labelids");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("labelid", TextUtils.isEmpty(labelids) ?"0": labelids);
                setResult(1666, intent);
                finish();
            }
        });

        webView.registerHandler("JumpToContacts", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                SystemUtils.JumpToContacts(SetPersonnerListActivity.this);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with data for request 10086 is handled. The contact's two
        // fields are joined as "first,second" and pushed to the page, and the page's reply is
        // ignored.
        if (requestCode == 10086 && resultCode == RESULT_OK && null != data) {
            // 拿到联系人
            Uri contacts = data.getData();
            // 拿到联系人名字、电话
            String[] phoneContact = SystemUtils.getPhoneContacts(this, contacts);

            String  contacttones =phoneContact[0] + "," + phoneContact[1];

            webView.callHandler("onContactResult", contacttones, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });

        }
    }

    class MyWebViewClient extends BaseWebviewActivity.MyWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After the base handling, the container is shown and a script passes the inner HTML
            // of the first span inside the first element of that class to window.myObj.getData.
            goodsManageFv.setContainerShown(true, 0);
            String js = "javascript:window.myObj.getData(document.getElementsByClassName('quan-2he1')[0].getElementsByTagName('span')[0].innerHTML);";
            view.loadUrl(js);

        }
    }
}
