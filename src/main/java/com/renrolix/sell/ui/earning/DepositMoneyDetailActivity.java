/*
 * Sets the screen's layout and sets up the bound action bar with a title and a back image whose
 * click finishes the activity. The three RelativeLayouts and the RecyclerView are bound but are
 * not used in this code.
 */
package com.renrolix.sell.ui.earning;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.view.ActionBar;

public class DepositMoneyDetailActivity extends SellBaseActivity{
    /**
     * These fields are package-private so the generated ViewBinder in the same package can assign
     * and clear them.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.rl_1)
    RelativeLayout rl1;
    @BindView(R.id.rl_2)
    RelativeLayout rl2;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_3)
    RelativeLayout rl3;
    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        // The calls below need actionBar to be already bound; if it is still null they throw
        // NullPointerException.
        setContentView(R.layout.activity_deposit_money_detail);
        actionBar.setTitleText("押金详情");
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
