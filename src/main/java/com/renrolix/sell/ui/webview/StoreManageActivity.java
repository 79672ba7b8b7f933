package com.renrolix.sell.ui.webview;

/**
 * Shows the store management page given in the "url" extra, opened from the store functions and
 * from the pickup setting of the goods forms.
 */
public class StoreManageActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        loadWeb();
    }
}
