/*
 * A screen that only shows the add-standard layout; initData is empty, so it loads nothing.
 */
package com.renrolix.sell.ui.erp.setting;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;

public class AddStandardActivity extends SellBaseActivity {
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_standard);
    }

    @Override
    protected void initData() {

    }
}
