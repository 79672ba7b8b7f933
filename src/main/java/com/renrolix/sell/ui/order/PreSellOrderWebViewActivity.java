/*
 * Web view screen for pre-sale orders that loads its page after the base data setup.
 */
package com.renrolix.sell.ui.order;

import com.renrolix.sell.ui.webview.BaseWebviewActivity;

public class PreSellOrderWebViewActivity extends BaseWebviewActivity {
    @Override
    protected void initData() {
        super.initData();
        loadWeb();
    }
}
