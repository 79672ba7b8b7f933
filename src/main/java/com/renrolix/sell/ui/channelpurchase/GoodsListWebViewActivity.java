/*
 * Web view screen that loads its page after the base setup runs.
 */
package com.renrolix.sell.ui.channelpurchase;

import com.renrolix.sell.ui.webview.BaseWebviewActivity;

public class GoodsListWebViewActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();

        loadWeb();
    }
}
