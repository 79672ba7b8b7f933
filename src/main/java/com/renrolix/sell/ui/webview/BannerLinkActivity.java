/*
 * Shows a page whose address comes from the intent's "link_url" extra, which replaces the "url"
 * extra that the base class reads before loading.
 */
package com.renrolix.sell.ui.webview;

public class BannerLinkActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        url = getIntent().getStringExtra("link_url");
        loadWeb();
    }
}
