/*
 * Screen that only inflates the add-staff layout in initUI, since initData does nothing.
 */
package com.renrolix.sell.ui.erp.manager;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;

public class AddStaffActivity extends SellBaseActivity {

    /**
     * Sets the content view and nothing else, so this screen has no bound fields or click
     * handling.
     */
    @Override
    protected void initUI() {
        setContentView(R.layout.activity_add_staff);
    }

    @Override
    protected void initData() {

    }
}
