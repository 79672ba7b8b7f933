/*
 * Chooses which H5 page to load from the "type" intent extra: "article" loads show.html and any
 * other value loads index.html, both under SellHttp.BASE_H5_URL.
 */
package com.renrolix.sell.ui.article;

import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;

public class AboutArticleActivity extends BaseWebviewActivity {


    @Override
    protected void initData() {
        super.initData();

        String type = getIntent().getStringExtra("type");

        if (type.equals("article")){
            url = SellHttp.BASE_H5_URL + "/Areas/Admin/m/songli/html/show.html";
        }else{
            url = SellHttp.BASE_H5_URL + "/Areas/Admin/m/songli/html/index.html";
        }
        loadWeb();
    }
}
