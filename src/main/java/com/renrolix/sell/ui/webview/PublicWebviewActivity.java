package com.renrolix.sell.ui.webview;

/**
 * Shows the page given in the "url" extra, such as the order pickup code check that the order
 * screens and the store functions open.
 */
public class PublicWebviewActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        loadWeb();
    }
}
