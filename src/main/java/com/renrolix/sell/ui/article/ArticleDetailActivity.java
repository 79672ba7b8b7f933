/*
 * Sets the article detail layout; its data step does nothing.
 */
package com.renrolix.sell.ui.article;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;

public class ArticleDetailActivity extends SellBaseActivity {
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_article_detail);
    }

    @Override
    protected void initData() {

    }
}
