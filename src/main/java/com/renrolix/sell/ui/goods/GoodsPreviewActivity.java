package com.renrolix.sell.ui.goods;

import android.text.TextUtils;

import com.renrolix.sell.model.SellHttp;
import com.renrolix.sell.ui.webview.BaseWebviewActivity;

/**
 * The mobile goods detail page of one published item, opened with the item id under "id" and an
 * optional title under "title".
 */
public class GoodsPreviewActivity extends BaseWebviewActivity {

    @Override
    protected void initData() {
        super.initData();
        String title = getIntent().getStringExtra("title");
        actionBar.setTitleText(TextUtils.isEmpty(title) ? "商品预览" : title);
        url = SellHttp.GOOD_PREVIEW_URL + getIntent().getStringExtra("id");
        loadWeb();
    }
}
