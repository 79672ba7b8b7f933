package com.renrolix.sell.ui.article;

import com.renrolix.sell.ui.webview.BaseWebviewActivity;

/**
 * Shows one of two fixed pages. The "type" extra must be present, and "article" selects show.html.
 */
public class AboutArticleActivity extends BaseWebviewActivity {


    @Override
    protected void initData() {
        super.initData();

        String type = getIntent().getStringExtra("type");

        if (type.equals("article")){
            url = "https://platform.shop.example/Areas/Admin/m/songli/html/show.html";
        }else{
            url = "https://platform.shop.example/Areas/Admin/m/songli/html/index.html";
        }
        loadWeb();
    }
}
