/*
 * Screen that only shows the child-account list layout and loads no data.
 */
package com.renrolix.sell.ui.user;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;

public class ChildAccountListActivity extends SellBaseActivity {


    @Override
    protected void initUI() {
        setContentView(R.layout.activity_child_account_list);
    }

    @Override
    protected void initData() {

    }
}
