/*
 * Shows one of four opening-balance lists, chosen by the "begintype" intent extra: stock,
 * receivables, payables or account balance. initUI sets the layout, then calls init, which reads
 * the extra, sets the title and picks the adapter. After that it wires the action bar's back and
 * search buttons. The search button opens a BeginSearchDialog with the SEARCH_ constant that
 * matches the same begintype. Pull-to-refresh and load-more both end the refresh at once.
 */
package com.renrolix.sell.ui.erp.begin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.renrolix.sell.R;
import com.renrolix.sell.ui.base.SellBaseActivity;
import com.renrolix.sell.ui.erp.adapter.BeginPayorColleecAdapter;
import com.renrolix.sell.ui.erp.adapter.BeginStockAdapter;
import com.renrolix.sell.view.ActionBar;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Description 期初库存以及应收欠款 应付欠款
 */

public class BeginStockActivity extends SellBaseActivity {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    PtrClassicFrameLayout swipeRefreshLayout;
    private String begintype;
    private RecyclerView.Adapter adapter;

    @Override
    protected void initUI() {
        // init uses views from this layout, so the content view is set before init is called.
        setContentView(R.layout.activity_begin_stock);
        init();
        actionBar.setTitleViewVisibility(true);
        actionBar.addLeftImageView(R.drawable.header_back);
        actionBar.addRightImageView(R.drawable.icon_begin_search);
        actionBar.setRightImageListenter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is a switch on a String, so a null begintype throws NullPointerException
                // here, and any value outside the four cases opens no dialog.
                switch (begintype) {
                    case "stock":
                        new BeginSearchDialog(BeginStockActivity.this, BeginSearchDialog.SEARCH_STOCK).show();
                        break;
                    case "collec":
                        new BeginSearchDialog(BeginStockActivity.this, BeginSearchDialog.SEARCH_COLLEC).show();
                        break;
                    case "pay":
                        new BeginSearchDialog(BeginStockActivity.this, BeginSearchDialog.SEARCH_PAY).show();
                        break;
                    case "balance":
                        new BeginSearchDialog(BeginStockActivity.this, BeginSearchDialog.SEARCH_BALANCE).show();
                        break;
                }
            }
        });
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // Both handlers end the refresh immediately, so the indicator is dismissed and no
                // data is loaded.
                swipeRefreshLayout.refreshComplete();
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                swipeRefreshLayout.refreshComplete();

            }
        });


    }

    private void init() {
        // The four begintype values matched below are the same ones the search button's switch
        // maps to the dialog constants.
        begintype = getIntent().getStringExtra("begintype");
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (begintype) {
            case "stock":
                actionBar.setTitleText("期初商品库存");
                adapter = new BeginStockAdapter(this);
                break;
            case "collec":
                actionBar.setTitleText("期初应收欠款");
                // The second argument is 0 for the receivables title and 1 for the payables title,
                // and both use the same adapter class.
                adapter = new BeginPayorColleecAdapter(this, 0);
                break;
            case "pay":
                actionBar.setTitleText("期初应付欠款");
                adapter = new BeginPayorColleecAdapter(this, 1);
                break;
            case "balance":
                actionBar.setTitleText("期初账户余额");
                break;
        }
        // Set after the switch, so the list uses whichever adapter the begintype case assigned.
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
    }

}
