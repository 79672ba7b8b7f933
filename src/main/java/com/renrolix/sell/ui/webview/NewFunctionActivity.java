/*
 * Shows the new-features page from the H5 base address. It answers the page's "GetAppVersion" call
 * with this app's version name, read through its own getVersion override.
 */
package com.renrolix.sell.ui.webview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.bridge.BridgeHandler;
import com.renrolix.sell.ui.bridge.CallBackFunction;

public class NewFunctionActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        url= SellHttp.BASE_H5_URL + "/Areas/Admin/m/benbenjieshao/html/index.html";
        loadWeb();

        webView.registerHandler("GetAppVersion", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The version name goes straight back through the page's callback, whereas the
                // base class pushes it inside the user-data JSON.
                function.onCallBack(getVersion(NewFunctionActivity.this));
            }
        });
    }

    private PackageInfo info;
//获取版本号名

    @Override
    public String getVersion(Context mContext) {
        try {
            PackageManager manager = mContext.getPackageManager();
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info.versionName;
    }
}
